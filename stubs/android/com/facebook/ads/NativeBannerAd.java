// Stand-in for the Facebook Audience Network ad SDK (no network): loadAd reports onAdLoaded through
// the main looper, the ad then gives placeholder texts, and clicks on the views registered with
// registerViewForInteraction report onAdClicked. destroy unregisters the views, and a destroyed ad
// no longer loads and is invalidated.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {

    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private List<View> registeredViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                listener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public String getAdvertiserName() {
        return "Placeholder Advertiser";
    }

    public String getAdSocialContext() {
        return "Placeholder ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        registeredViews = clickableViews;
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeBannerAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews = new ArrayList<>();
    }

    public void destroy() {
        unregisterView();
        loaded = false;
        destroyed = true;
    }
}
