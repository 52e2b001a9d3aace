#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources). Maven puts no AAR on a class path,
# so this unpacks each AAR that it copied to target/aar: the classes of the app's AARs go to
# target/classes, those of androidx.test (Robolectric's own) to target/test-classes. Debian's aapt
# then makes R (target/generated-sources/r) and the resource table (target/resources.ap_) from the
# app's and the AARs' resources; Robolectric reads them through test_config.properties.
set -e
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -qo "$aar" -d "$d"
    case ${d##*/} in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$out"
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.calmedor.app
END
