/*
 * Shows one reward image passed in through the launching Intent, loads an interstitial ad and
 * shows it the moment it arrives, then reports the task to the server once that ad is dismissed.
 * onCreate reads the extras into fields, attaches the ad listener and starts loading the ad. The
 * listener records clicks in adClicked and calls submitTask on dismissal. submitTask uses
 * imageIndex, adClicked and the installed-app count to choose which updateTask flags to send. On
 * success it opens HomeActivity with finishAffinity, so the task screens leave the back stack.
 */
package com.calmedor.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calmedor.app.R;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.fragment.NativeBannerAdFragment;
import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.storage.SharedPrefManager;
import com.calmedor.app.utils.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import retrofit2.Call;
import retrofit2.Response;

public class ImageViewerActivity extends AppCompatActivity {
    /**
     * Holds a drawable resource id, not a URL: it is read from an int extra and handed straight to
     * Glide's load.
     */
    int imageLink;
    ImageView imageView;
    /**
     * Set to 1 only by onAdClicked in the ad listener; submitTask reads it to gate the image-6
     * branch, and it stays 0 when the user just closes the ad.
     */
    int adClicked = 0;
    /**
     * Passed unchanged as the last argument of updateTask in both branches of submitTask.
     */
    int taskCompleted;
    /**
     * Chooses the branch in submitTask: indexes up to 5 take the first branch, 6 the second, and
     * any other value sends nothing.
     */
    int imageIndex;
    /**
     * Installed-application count passed in by the previous screen; submitTask compares it, plus
     * one, with the count taken at submit time.
     */
    int appsInstalled;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        imageView = findViewById(R.id.image);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extras are read only when all three keys are present, and AppsInstalled may be
        // absent and defaults to 0; if the check fails every field keeps its default 0, so
        // submitTask would take the imageIndex <= 5 branch.
        if (getIntent().getExtras().containsKey("ImageLink") && getIntent().getExtras().containsKey("Image") && getIntent().getExtras().containsKey("TaskCompleted")) {
            imageLink = getIntent().getExtras().getInt("ImageLink", 0);
            Glide.with(imageView.getContext()).load(imageLink).centerCrop().into(imageView);
            taskCompleted = getIntent().getExtras().getInt("TaskCompleted", 0);
            imageIndex = getIntent().getExtras().getInt("Image", 0);
            appsInstalled = getIntent().getExtras().getInt("AppsInstalled", 0);

        }
        // The ad placement id comes from the stored ad-unit settings rather than a constant.
        interstitialAd = new InterstitialAd(this, SharedPrefManager.getInstance(this).getAdUnit().getInterstitial1());
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal, not display, triggers the report, so the task is sent only after the
                // user closes the ad; onError is empty, so if the ad fails to load submitTask is
                // never reached.
                submitTask();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, with no extra tap from the user.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                adClicked = 1;
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading starts only after the listener is attached, so the onAdLoaded callback cannot be
        // missed.
        interstitialAd.loadAd();
        getSupportFragmentManager().beginTransaction().add(R.id.nativeBannerAd, new NativeBannerAdFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad before the superclass tears the activity down.
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void submitTask() {
        Call<DefaultResponse> call;
        // Example: imageIndex 3 sends flags (1, 0); imageIndex 6 sends (0, 1) only under the
        // conditions below; imageIndex 7 matches neither branch, so nothing is sent.
        if (imageIndex <= 5) {
            call = ApiClient.getInstance().getApi().updateTask(SharedPrefManager.getInstance(this).getUser().getEmail(), 1, 0, taskCompleted);
            call.enqueue(new retrofit2.Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.body() != null) {
                        Toast.makeText(ImageViewerActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // finishAffinity clears this screen and the ones below it in the task, so
                        // pressing back from HomeActivity does not return to the image.
                        startActivity(new Intent(ImageViewerActivity.this, HomeActivity.class));
                        finishAffinity();
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    // A network failure only shows its message; the user stays on this screen and
                    // no retry is made.
                    Toast.makeText(ImageViewerActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        // image 6 only counts after an ad click and exactly one newly installed app
        } else if (imageIndex == 6 && adClicked == 1 && appsInstalled + 1 == getPackageManager().getInstalledApplications(0).size()) {
            call = ApiClient.getInstance().getApi().updateTask(SharedPrefManager.getInstance(this).getUser().getEmail(), 0, 1, taskCompleted);
            call.enqueue(new retrofit2.Callback<DefaultResponse>() {
                @Override
                public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                    if (response.body() != null) {
                        Toast.makeText(ImageViewerActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        // The dialog cannot be cancelled, so points are requested only through its
                        // Ok button; addPoints is keyed by the stored user id, not by the email
                        // that updateTask uses.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImageViewerActivity.this);
                        alertDialogBuilder.setTitle("Task Completed Successfully");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        ApiClient.getInstance().getApi().addPoints(AppUtils.getUserId(ImageViewerActivity.this)).enqueue(new retrofit2.Callback<DefaultResponse>() {
                                            @Override
                                            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                                if (response.body() != null) {
                                                    Toast.makeText(ImageViewerActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                                    startActivity(new Intent(ImageViewerActivity.this, HomeActivity.class));
                                                    finishAffinity();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                                Toast.makeText(ImageViewerActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<DefaultResponse> call, Throwable t) {
                    // As above, a failure only shows the error text, and neither the dialog nor
                    // addPoints runs.
                    Toast.makeText(ImageViewerActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
