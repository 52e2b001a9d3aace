/*
 * Robolectric tests of app start-up against the test backend. They cover SplashActivity's ad-unit
 * and device lookups and the register extra for unknown devices. They also cover registration from
 * Home, which uses the AccountKit and GoogleSignIn sign-ins plus values set in preferences
 * beforehand. The last test checks the Authorization header and base URL that ApiClient sends.
 */
package com.calmedor.app;

import static com.calmedor.app.TestSupport.await;
import static com.calmedor.app.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.calmedor.app.activities.HomeActivity;
import com.calmedor.app.activities.SplashActivity;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.User;
import com.calmedor.app.models.adunit.AdUnitResponse;
import com.calmedor.app.storage.SharedPrefManager;
import com.facebook.accountkit.AccountKit;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
    }

    /**
     * Runs the splash until it finishes and checks that Home started. Both device outcomes open
     * Home, so tests tell them apart by the extra.
     */
    private Intent start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        await(splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    @Test
    public void knownDeviceStoresUserAndAdUnitAndOpensHome() throws Exception {
        User user = TestSupport.signUp("Asha", "");
        // Clears the stored user first, so the refer code read below can only come from the
        // splash's 201 branch.
        SharedPrefManager.getInstance(context()).saveUser(new User(null, null, null, null));

        Intent home = start();

        assertFalse(home.hasExtra("RegisterActivity"));
        assertEquals(user.getReferCode(), SharedPrefManager.getInstance(context()).getUser().getReferCode());
        // The first ad unit of the backend's reply is the one stored.
        assertEquals("placeholder-interstitial-1", SharedPrefManager.getInstance(context()).getAdUnit().getInterstitial1());
    }

    @Test
    public void unknownDeviceOpensHomeToRegister() {
        // The backend has not seen this device id, so the lookup does not answer 201.
        TestSupport.newDevice();

        assertEquals("RegisterUser", start().getStringExtra("RegisterActivity"));
    }

    /**
     * Home started with the register extra registers by itself; the first toast marks the reply.
     */
    private void register(Intent intent) {
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void registrationSendsSignInDetailsAndStoresTheUser() {
        TestSupport.newDevice();
        // The sign-ins supply the mobile number, name and email. The refer code and gender go
        // straight into the app's preferences file for registration to read.
        AccountKit.logIn("9123456780");
        GoogleSignIn.signIn("Ravi Kumar", "ravi@example.com");
        context().getSharedPreferences(context().getString(R.string.sharedpref_name), Context.MODE_PRIVATE)
                .edit().putString("ReferCodeEntered", "CAL00001").putString("Gender", "Male").apply();
        Intent intent = start();

        register(intent);

        assertEquals("User Created Successfully", ShadowToast.getTextOfLatestToast());
        User user = SharedPrefManager.getInstance(context()).getUser();
        assertEquals("Ravi Kumar", user.getUsername());
        assertEquals("ravi@example.com", user.getEmail());
        assertEquals("9123456780", user.getMobileNumber());

        // The reset makes the wait see the new toast. Registering the same device a second time is
        // refused.
        ShadowToast.reset();
        register(intent);
        assertEquals("User Already Exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registrationWithoutAccountKitAccountShowsError() {
        TestSupport.newDevice();
        // With no AccountKit account signed in, registration ends in the error toast.
        AccountKit.logOut();

        register(start());

        assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apiClientSendsBasicAuthToTheConfiguredServer() throws Exception {
        Response<AdUnitResponse> response = ApiClient.getInstance().getApi().adunit().execute();

        assertEquals(200, response.code());
        // The header is Basic plus the unwrapped Base64 of the user:password pair. The URL is the
        // api.base.url property followed by the displayadunit path.
        assertEquals("Basic " + Base64.encodeToString("YOUR_USERNAME:YOUR_PASSWORD".getBytes(), Base64.NO_WRAP),
                response.raw().request().header("Authorization"));
        assertEquals(System.getProperty("api.base.url") + "displayadunit", response.raw().request().url().toString());
    }
}
