package com.calmedor.app;

import static com.calmedor.app.TestSupport.await;
import static com.calmedor.app.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calmedor.app.activities.HomeActivity;
import com.calmedor.app.activities.ImageViewerActivity;
import com.calmedor.app.adapters.ImagesAdapter;
import com.calmedor.app.api.Api;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.User;
import com.calmedor.app.models.imagelink.Imagelink;
import com.calmedor.app.utils.AppUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private User user;
    private Api api;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        api = ApiClient.getInstance().getApi();
        user = TestSupport.signUp("Kiran", "");
    }

    /** Opens the viewer for an image as Home does and waits for its interstitial to show. */
    private ImageViewerActivity view(int image) {
        Intent intent = new Intent(context(), ImageViewerActivity.class)
                .putExtra("ImageLink", R.drawable.imgone)
                .putExtra("Image", image)
                .putExtra("TaskCompleted", 0)
                .putExtra("AppsInstalled", context().getPackageManager().getInstalledApplications(0).size());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        return viewer;
    }

    private static View interstitial() {
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void closeInterstitial() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        shadowOf(context().getPackageManager()).installPackage(app);
    }

    @Test
    public void closingTheInterstitialRecordsAnImpressionAndReturnsHome() throws Exception {
        ImageViewerActivity viewer = view(2);

        closeInterstitial();

        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Impression Recorded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) api.taskAllData(user.getEmail(), 0).execute().body().getTaskdata().get(0).getImpression());
    }

    @Test
    public void installTaskNeedsAnAdClickAndOneNewAppThenAddsPoints() throws Exception {
        view(6);
        installApp("com.example.first");
        closeInterstitial();
        assertNull(ShadowToast.getTextOfLatestToast());

        ImageViewerActivity viewer = view(6);
        interstitial().performClick();
        installApp("com.example.second");
        closeInterstitial();

        await(() -> TestSupport.latestAlert() != null);
        assertEquals("Task Completed", ShadowToast.getTextOfLatestToast());
        assertEquals("Task Completed Successfully", TestSupport.title(TestSupport.latestAlert()));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        assertEquals("10 Points Added", ShadowToast.getTextOfLatestToast());
        assertEquals(10, (int) api.displayBalance(AppUtils.getDeviceId(context())).execute().body().getMessage().get(0).getCurrentBalance());
    }

    @Test
    public void imageLinkRowsShowThreeImagesAndOpenTheTappedOne() {
        Imagelink row = new Imagelink();
        row.setImageurl1("https://images.example/1.png");
        row.setImageurl2("https://images.example/2.png");
        row.setImageurl3("https://images.example/3.png");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        SpinKitView progress = new SpinKitView(home, null);
        ImagesAdapter adapter = new ImagesAdapter(home, Collections.singletonList(row), progress);

        ImagesAdapter.ImageViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.image2).performClick();

        assertEquals(1, adapter.getItemCount());
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(0, ShadowToast.shownToastCount());
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://images.example/2.png", intent.getStringExtra("ImageLink"));
    }
}
