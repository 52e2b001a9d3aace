package com.calmedor.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmedor.app.R;
import com.calmedor.app.storage.SharedPrefManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one native banner ad, using the placement ID stored through SharedPrefManager, and shows
 * it shortly after loading.
 */
public class NativeBannerAdFragment extends Fragment{

    View view;
    private final String TAG = "TAG";

    private NativeBannerAd nativeBannerAd;


    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Drops any earlier view registration before new views are registered for this ad.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = view.findViewById(R.id.native_banner_ad_container);
        // The layout is inflated with attachToRoot false and then added by hand, so the
        // LinearLayout cast gets the inflated view itself.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeBannerAd, nativeAdLayout);
        // The container is cleared first so it holds only one AdOptionsView.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button receive clicks. The icon view is passed
        // separately.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_native_banner_ad, container, false);
        // The chained call throws if getAdUnit() returns null, so an ad unit must already be
        // stored before this fragment is created.
        nativeBannerAd = new NativeBannerAd(getActivity(), SharedPrefManager.getInstance(getActivity()).getAdUnit().getNativebanner());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                showAdWithDelay();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        };
        // The listener is attached before loadAd so no load callback is missed.
        nativeBannerAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeBannerAd.loadAd();

        return view;
    }


    @Override
    public void onDestroyView() {
        // A new ad is made and loaded when the view is created again.
        nativeBannerAd.destroy();
        nativeBannerAd = null;
        super.onDestroyView();
    }

    private void showAdWithDelay() {
        // Wait for a short delay before showing the ad
        final int delay = 1000; // in milliseconds
        // new Handler() binds to the looper of the calling thread, and the Runnable runs there
        // after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Rechecks after the delay, because the ad may have been cleared, unloaded or
                // invalidated in that second; onDestroyView clears it when the screen is left.
                if (nativeBannerAd == null || !nativeBannerAd.isAdLoaded()) {
                    return;
                }
                if (nativeBannerAd.isAdInvalidated()) {
                    return;
                }

                inflateAd(nativeBannerAd);
            }
        }, delay);
    }




}
