/*
 * Shows the signed-in user's referral code from stored preferences and lets the user share it or
 * copy it. The share button sends a plain-text ACTION_SEND containing the code and a store link
 * for this app's package. Tapping either the copy label or the code itself puts the code on the
 * clipboard.
 */
package com.calmedor.app.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calmedor.app.R;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.storage.SharedPrefManager;

public class InviteFriendActivity extends AppCompatActivity {
    String referCode;
    ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read once at creation, and the share and copy handlers both use this field; a later
        // change to the stored user shows up only after the screen is recreated.
        referCode = SharedPrefManager.getInstance(this).getUser().getReferCode();

        TextView refercode = findViewById(R.id.refercode);
        refercode.setText(referCode);

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The code is wrapped in asterisks, and the link ends with getPackageName, so it
                // follows the installed package id.
                String shareBody = getString(R.string.app_share_text1) + " *" + referCode + "*\n" + "https://play.google.com/store/apps/details" + "?id=" + getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(shareIntent);
            }
        });


        // Fetched once here and used by both copy handlers below.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        findViewById(R.id.taptocopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip label is the app's preference-name string; only the referral code
                // becomes the clip text.
                ClipData clipData = ClipData.newPlainText(getString(R.string.sharedpref_name), referCode);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteFriendActivity.this, "Refer Code Copied", Toast.LENGTH_SHORT).show();
            }
        });
        // Repeats the copy label's action, so tapping the code text itself also copies it.
        refercode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipData clipData = ClipData.newPlainText(getString(R.string.sharedpref_name), referCode);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(InviteFriendActivity.this, "Refer Code Copied", Toast.LENGTH_SHORT).show();
            }
        });
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }
}
