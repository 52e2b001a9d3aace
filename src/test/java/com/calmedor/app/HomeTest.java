/*
 * Robolectric tests of the Home screen against the test backend. Each test signs up a user and
 * seeds that user's task progress through the same Api the app calls, using synchronous execute.
 * It then opens Home, waits until Home's task request settles, and checks which of the six images
 * show, the intent a tap sends, the back dialog and the menu intents.
 */
package com.calmedor.app;

import static com.calmedor.app.TestSupport.await;
import static com.calmedor.app.TestSupport.context;
import static com.calmedor.app.TestSupport.latestAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.calmedor.app.activities.HomeActivity;
import com.calmedor.app.activities.ImageViewerActivity;
import com.calmedor.app.activities.WebViewActivity;
import com.calmedor.app.api.Api;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Visibility strings follow this order, one character per image from image1 to image6.
     */
    private static final int[] IMAGES = {R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6};

    private User user;
    private Api api;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        api = ApiClient.getInstance().getApi();
        // The second argument is where ScreensTest passes a refer code; here none is given.
        user = TestSupport.signUp("Meera", "");
    }

    /** Opens Home and waits for its task state, as on every resume. */
    private HomeActivity home() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Either the hidden progress view or an alert ends the wait, so tests expecting a dialog
        // do not hang.
        await(() -> home.findViewById(R.id.progress2).getVisibility() == View.GONE || latestAlert() != null);
        return home;
    }

    /**
     * Gives, for example, "--VVVV" when only images 3 to 6 are visible.
     */
    private String visibility(HomeActivity home) {
        StringBuilder shown = new StringBuilder();
        for (int id : IMAGES) {
            shown.append(home.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : '-');
        }
        return shown.toString();
    }

    @Test
    public void impressionsOfTheCurrentTaskHideThatManyImages() throws Exception {
        api.updateTask(user.getEmail(), 0, 1, 0).execute();
        api.updateTask(user.getEmail(), 2, 0, 1).execute();

        HomeActivity home = home();

        // Two images are hidden, matching the 2 given in the second updateTask call.
        assertEquals("--VVVV", visibility(home));
        // Visible images must also finish loading: the wait ends only when no visible image lacks
        // a drawable.
        await(() -> {
            for (int id : IMAGES) {
                ImageView image = home.findViewById(id);
                if (image.getVisibility() == View.VISIBLE && image.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void threeFinishedTasksHideAllImagesAndSayComeBackTomorrow() throws Exception {
        // Marks tasks 0, 1 and 2 as finished, which hides every image and brings up the closing
        // dialog.
        for (int task = 0; task < 3; task++) {
            api.updateTask(user.getEmail(), 5, 1, task).execute();
        }

        HomeActivity home = home();

        assertEquals("------", visibility(home));
        assertEquals("Your Today's All Task are Completed Come back tomorrow", TestSupport.title(latestAlert()));
    }

    @Test
    public void tappingAnImageOpensTheViewerWithTheTaskState() throws Exception {
        api.updateTask(user.getEmail(), 5, 1, 0).execute();
        HomeActivity home = home();

        home.findViewById(R.id.image3).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping the third image sends its drawable, its 1-based position 3, the one finished
        // task set up above, and the installed-app count from the package manager.
        assertEquals(R.drawable.imgthree, intent.getIntExtra("ImageLink", 0));
        assertEquals(3, intent.getIntExtra("Image", 0));
        assertEquals(1, intent.getIntExtra("TaskCompleted", 0));
        assertEquals(context().getPackageManager().getInstalledApplications(0).size(), intent.getIntExtra("AppsInstalled", -1));
    }

    @Test
    public void backAsksBeforeClosingEveryActivity() {
        HomeActivity home = home();

        // The first back press is declined with the negative button and leaves Home open; the
        // second is confirmed and finishes it.
        home.onBackPressed();
        TestSupport.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());

        home.onBackPressed();
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void telegramOpensTheChannelInANewDocument() {
        HomeActivity home = home();

        shadowOf(home).clickMenuItem(R.id.telegram);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(context().getString(R.string.telegram), intent.getDataString());
        // The mask keeps any other flags on the intent from failing the check, while still
        // requiring all three.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void rateUsOpensTheStorePage() {
        HomeActivity home = home();

        shadowOf(home).clickMenuItem(R.id.rateUs);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store-scheme intent is the one recorded, so AppUtils.rateApp did not reach its
        // browser branch.
        assertEquals("market://details?id=com.calmedor.app", intent.getDataString());
    }

    @Test
    public void privacyPolicyLoadsThePolicyPage() {
        HomeActivity home = home();

        shadowOf(home).clickMenuItem(R.id.privacyPolicy);

        Intent intent = shadowOf(home).getNextStartedActivity();
        WebViewActivity policy = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // WebViewActivity's content view is the WebView itself, so it is the first child of the
        // content frame; Robolectric's shadow keeps the last URL loaded.
        WebView webView = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(context().getString(R.string.privacy_policy), shadowOf(webView).getLastLoadedUrl());
    }
}
