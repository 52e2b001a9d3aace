/*
 * Robolectric tests for the secondary screens, each run against the test backend with a user
 * signed up in setUp. They cover the delayed native banner ad, invite sharing and copying,
 * contact-form checks, the referral and redeem-history lists, redeeming points and notifications.
 * Server state is seeded through the app's own Api with synchronous execute calls before a screen
 * opens. await then polls until the screen's asynchronous replies have shown up in its views or
 * toasts.
 */
package com.calmedor.app;

import static com.calmedor.app.TestSupport.await;
import static com.calmedor.app.TestSupport.context;
import static com.calmedor.app.TestSupport.latestAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmedor.app.activities.ContactUsActivity;
import com.calmedor.app.activities.HomeActivity;
import com.calmedor.app.activities.InviteFriendActivity;
import com.calmedor.app.activities.LevelOneDisplayActivity;
import com.calmedor.app.activities.NotificationActivity;
import com.calmedor.app.activities.RedeemActivity;
import com.calmedor.app.activities.RedeemHistoryActivity;
import com.calmedor.app.api.Api;
import com.calmedor.app.databinders.api.ApiClient;
import com.calmedor.app.models.User;
import com.calmedor.app.storage.SharedPrefManager;
import com.calmedor.app.utils.AppUtils;
import com.facebook.ads.NativeAdLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private User user;
    private Api api;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        api = ApiClient.getInstance().getApi();
        user = TestSupport.signUp("Farah", "");
    }

    /**
     * Reads a TextView's text under any view, such as a list row.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window from the decor view, for fields that sit directly on a screen.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the list's rows and lays them out; gives the first. */
    private static View firstRow(RecyclerView list) {
        // The adapter is set only once the screen's request has answered, so its presence marks
        // the data as loaded.
        await(() -> list.getAdapter() != null);
        // In Robolectric the list has no size, and a RecyclerView creates rows only when laid out.
        // An exact 480 by 800 pass gives the first row a view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    /**
     * One finished task followed by addPoints for this device leaves a balance of 10, which the
     * redeem tests rely on.
     */
    private void earnTenPoints() throws Exception {
        api.updateTask(user.getEmail(), 5, 1, 0).execute();
        api.addPoints(AppUtils.getDeviceId(context())).execute();
    }

    @Test
    public void nativeBannerAdIsFilledASecondAfterLoading() {
        InviteFriendActivity invite = Robolectric.setupActivity(InviteFriendActivity.class);
        // After the first idle the ad layout is not inflated yet, so its title view is still
        // absent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(invite.findViewById(R.id.native_ad_title) == null);

        // Advancing the clock one second runs the delayed fill. The title and the button then both
        // take clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Placeholder Advertiser", text(invite, R.id.native_ad_title));
        assertEquals("Placeholder ad", text(invite, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(invite, R.id.native_ad_sponsored_label));
        assertEquals("Learn More", text(invite, R.id.native_ad_call_to_action));
        assertTrue(invite.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertTrue(invite.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
    }

    @Test
    public void nativeBannerAdIsNotFilledWhenTheScreenIsLeftWithinTheSecond() {
        ActivityController<InviteFriendActivity> controller = Robolectric.buildActivity(InviteFriendActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdLayout container = controller.get().findViewById(R.id.native_banner_ad_container);

        // The screen is destroyed before the one-second delay ends, and the clock then passes it.
        // An empty container shows that the late fill does nothing on a destroyed screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, container.getChildCount());
    }

    @Test
    public void inviteShowsSharesAndCopiesTheReferCode() {
        InviteFriendActivity invite = Robolectric.setupActivity(InviteFriendActivity.class);
        // The code shown is the one the backend gave at sign-up.
        assertEquals(user.getReferCode(), text(invite, R.id.refercode));

        invite.findViewById(R.id.share).performClick();
        String shared = shadowOf(invite).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The shared text puts the code between asterisks and ends with the store page address for
        // this package.
        assertTrue(shared.contains("*" + user.getReferCode() + "*"));
        assertTrue(shared.endsWith("https://play.google.com/store/apps/details?id=com.calmedor.app"));

        // Copying puts the bare code on the clipboard and confirms with a toast.
        invite.findViewById(R.id.taptocopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getReferCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Refer Code Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsChecksEachFieldThenSendsAndClears() {
        ContactUsActivity contact = Robolectric.setupActivity(ContactUsActivity.class);
        EditText title = contact.findViewById(R.id.title);
        EditText description = contact.findViewById(R.id.description);

        // "Help" has 4 characters and is refused as a title, while "Help!" with 5 passes. A
        // 5-character description such as "short" is still refused.
        title.setText("Help");
        description.setText("short");
        contact.findViewById(R.id.send).performClick();
        assertEquals("Enter a Meaningful Title", title.getError().toString());

        // With the title accepted, the description is checked next; each click reports only one
        // error.
        title.setText("Help!");
        contact.findViewById(R.id.send).performClick();
        assertEquals("Enter Complete Info About Problem", description.getError().toString());

        description.setText("My points did not arrive.");
        contact.findViewById(R.id.send).performClick();
        // A successful send clears both fields, so the emptied title shows that the reply arrived.
        await(() -> title.length() == 0);
        assertEquals("Your Message Has Been Sent", ShadowToast.getTextOfLatestToast());
        assertEquals(0, description.length());
    }

    @Test
    public void contactUsRefusedSaysSomeErrorOccur() {
        // Stores the user again with no mobile number; the send that follows is answered with the
        // error toast.
        SharedPrefManager.getInstance(context()).saveUser(new User(user.getReferCode(), user.getUsername(), user.getEmail(), null));
        ContactUsActivity contact = Robolectric.setupActivity(ContactUsActivity.class);
        ((EditText) contact.findViewById(R.id.title)).setText("Payment missing");
        ((EditText) contact.findViewById(R.id.description)).setText("My points did not arrive.");

        contact.findViewById(R.id.send).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referralsListTheUsersWhoJoinedWithTheReferCode() throws Exception {
        // The second sign-up passes the first user's refer code, which makes it that user's
        // referral.
        User friend = TestSupport.signUp("Imran", user.getReferCode());
        // Stores the first user again before the list opens, so the screen shows that user's
        // referrals.
        SharedPrefManager.getInstance(context()).saveUser(user);

        LevelOneDisplayActivity referrals = Robolectric.setupActivity(LevelOneDisplayActivity.class);
        View row = firstRow(referrals.findViewById(R.id.recyclerView));

        assertEquals(friend.getUsername(), text(row, R.id.name));
        // The date column shows today in ISO form, the day the friend registered.
        assertEquals(LocalDate.now().toString(), text(row, R.id.date));
    }

    @Test
    public void noReferralsShowsTheDialog() {
        // The user from setUp has no referrals, so the screen shows a dialog instead of rows.
        Robolectric.setupActivity(LevelOneDisplayActivity.class);

        await(() -> latestAlert() != null);
        assertEquals("No Referrals Present!", TestSupport.title(latestAlert()));
    }

    @Test
    public void redeemShowsBalancesAndMovesTheChosenAmount() throws Exception {
        earnTenPoints();
        RedeemActivity redeem = Robolectric.setupActivity(RedeemActivity.class);
        // Current and income balances both read the 10 from earnTenPoints.
        await(() -> text(redeem, R.id.currentbal).equals("10"));
        assertEquals("10", text(redeem, R.id.incomebal));
        assertEquals("Redeem from 10 points to Paytm; it reaches you within 48 hours.", text(redeem, R.id.min_redeem_txt));

        redeem.findViewById(R.id.button).performClick();
        // Clicking before any amount is chosen only opens a dialog.
        assertEquals("Please Select Amount", TestSupport.title(latestAlert()));

        // Each setSelection is followed by idle so the selection listener runs before the click.
        // Position 2 is refused with the balance message.
        Spinner amount = redeem.findViewById(R.id.spinner);
        amount.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        redeem.findViewById(R.id.button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Not Enough Balance Or Enter Valid Amount", ShadowToast.getTextOfLatestToast());

        // Position 1 redeems the whole 10: withdrawn becomes 10 and the current balance falls to
        // 0.
        amount.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        redeem.findViewById(R.id.button).performClick();
        await(() -> text(redeem, R.id.withdraw).equals("10"));
        assertEquals("Redeem Request Received", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(redeem, R.id.currentbal));
    }

    @Test
    public void redeemAnsweredWithAServerErrorHidesTheSpinnerAndSaysSo() throws Exception {
        RedeemActivity redeem = Robolectric.setupActivity(RedeemActivity.class);
        // The page's own load finishes before the backend is switched to 500, so only the redeem
        // request meets the error.
        await(() -> redeem.findViewById(R.id.progress2).getVisibility() == View.GONE);
        TestSupport.backendFailsWith(500);

        ((Spinner) redeem.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        redeem.findViewById(R.id.button).performClick();

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Some Error Occur", ShadowToast.getTextOfLatestToast());
        // The redeem progress view is hidden again after the error.
        assertEquals(View.GONE, redeem.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void redeemHistoryListsTheUsersRedeems() throws Exception {
        earnTenPoints();
        // A redeem of 10 sent straight through the Api gives the history exactly one row.
        api.sendRedeemRequest(AppUtils.getDeviceId(context()), "10", "PayTM", user.getMobileNumber(), user.getUsername()).execute();

        RedeemHistoryActivity history = Robolectric.setupActivity(RedeemHistoryActivity.class);
        View row = firstRow(history.findViewById(R.id.recyclerView));

        assertEquals(user.getMobileNumber(), text(row, R.id.paymentDetails));
        assertEquals("\u20B9 10", text(row, R.id.amount));
        // The date column starts with today and may carry a time after it.
        assertTrue(text(row, R.id.date).startsWith(LocalDate.now().toString()));
    }

    @Test
    public void noRedeemHistoryShowsTheDialogAndGoesBack() {
        // With no redeems for this user, the dialog's positive button closes the screen.
        RedeemHistoryActivity history = Robolectric.setupActivity(RedeemHistoryActivity.class);

        await(() -> latestAlert() != null);
        assertEquals("No Redeem is done by you", TestSupport.title(latestAlert()));
        TestSupport.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(history.isFinishing());
    }

    @Test
    public void redeemHistoryOfflineHidesTheSpinnerAndShowsTheError() {
        // With the backend stopped the request fails, which shows a toast and hides the progress
        // view.
        TestSupport.stopBackend();
        RedeemHistoryActivity history = Robolectric.setupActivity(RedeemHistoryActivity.class);

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, history.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void notificationsListTheServersNotesAndTheButtonOpensHome() {
        NotificationActivity notifications = Robolectric.setupActivity(NotificationActivity.class);
        View row = firstRow(notifications.findViewById(R.id.recyclerView));

        // Row texts come from the backend's notification list, with date and time joined into one
        // labelled string.
        assertEquals("Welcome", text(row, R.id.title));
        assertEquals("Finish three tasks a day to earn points.", text(row, R.id.message));
        assertEquals("Date: 2026-12-01 Time: 10:00", text(row, R.id.date));

        // The button starts Home.
        notifications.findViewById(R.id.btn).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(notifications).getNextStartedActivity().getComponent().getClassName());
    }
}
