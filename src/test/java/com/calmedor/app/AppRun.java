package com.calmedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.calmedor.app.activities.HomeActivity;
import com.calmedor.app.activities.SplashActivity;
import com.facebook.accountkit.AccountKit;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric, its host here, against the backend at api.base.url (start the
 * backend stand-in first): the launcher activity, then Home, printing what they show. It signs in
 * to the sign-in stand-ins with a demo account, for registration. Not part of the test run:
 * mvn test -Dtest=AppRun -Dapi.base.url=http://127.0.0.1:8080/ [-Ddevice.id=...]
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        Settings.Secure.putString(TestSupport.context().getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("device.id", "run-device"));
        AccountKit.logIn("9876543210");
        GoogleSignIn.signIn("Demo User", "demo@example.com");

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TestSupport.await(splash::isFinishing);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        System.out.println("Start opened " + intent.getComponent().getShortClassName() + " with " + intent.getExtras());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        TestSupport.await(() -> home.findViewById(R.id.progress2).getVisibility() == View.GONE || TestSupport.latestAlert() != null);
        StringBuilder images = new StringBuilder();
        for (int id : new int[]{R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6}) {
            images.append(home.findViewById(id).getVisibility() == View.VISIBLE ? " shown" : " hidden");
        }
        System.out.println("Home images:" + images + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
