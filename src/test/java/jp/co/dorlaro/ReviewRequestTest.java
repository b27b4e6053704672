/*
 * Checks when the top screen shows its rating request dialog and what each way out of it stores.
 * The count of completed single games is written to the app's shared preferences before
 * MainActivity is built, so the resume decides from that count. resumeAfter returns the dialog
 * only while it is showing. DONE ends the requests for good, and LATER stops them until
 * Application.onCreate runs again. resumeAfterFlagsCleared wipes both flags so that one test can
 * get a fresh dialog.
 */
package jp.co.dorlaro;

import static jp.co.dorlaro.Play.click;
import static jp.co.dorlaro.Play.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.co.dorlaro.ui.activity.MainActivity;

/** Job 7: the top screen asks for a review after every second completed game. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRequestTest {
    /**
     * These key names must match the ones the app writes; otherwise every read here returns its
     * default.
     */
    private static final String DONE = "pref_key_is_completed_showing_review_requesting";
    private static final String LATER = "pref_key_review_requesting_later";

    private ActivityController<MainActivity> screen;
    private MainActivity top;

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref_name_app_data", 0);
    }

    /** Opens the top screen after {@code count} completed games; the review dialog or null. */
    private Dialog resumeAfter(int count) {
        // commit() writes synchronously, so the count is stored before the activity reads it on
        // resume.
        prefs().edit().putInt("pref_key_count_of_completed_single_mode", count).commit();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        top = screen.get();
        // The latest dialog may be one left by an earlier call in the same test, so isShowing
        // filters out a dismissed one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void rateNowSetsTheFlagAndOpensTheStore() {
        Dialog dialog = resumeAfter(2);
        click(dialog.findViewById(R.id.review_requesting_dialog_positive));
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean(DONE, false));
        // No store is installed yet, so a toast appears, but DONE is set anyway.
        assertEquals("The store could not be opened.", ShadowToast.getTextOfLatestToast());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.dorlaro"));
        Play.installAppFor(store);
        // After clearing, 4 completed games asks again; this time a store takes the intent.
        click(resumeAfterFlagsCleared().findViewById(R.id.review_requesting_dialog_positive));
        assertEquals(store.getData(), shadowOf(top).getNextStartedActivity().getData());
    }

    private Dialog resumeAfterFlagsCleared() {
        prefs().edit().clear().commit();
        return resumeAfter(4);
    }

    @Test
    public void laterStopsTheRequestUntilTheAppStartsAgain() {
        Dialog dialog = resumeAfter(2);
        // Pausing and resuming with the dialog up must leave the original dialog's buttons
        // working.
        screen.pause().resume();
        click(dialog.findViewById(R.id.review_requesting_dialog_negative));
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean(LATER, false));
        assertFalse(prefs().getBoolean(DONE, false));
        // Reset so that only a dialog put up by the next build can be found.
        ShadowDialog.reset();
        assertNull(resumeAfter(2));

        // Running the Application's onCreate again stands for a new app start. It stores LATER as
        // false, which a default of true proves, and the request shows again.
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(prefs().getBoolean(LATER, true));
        assertTrue(resumeAfter(2) != null);
    }

    @Test
    public void opinionBackAndCancelEachEndTheRequests() {
        // The form URL comes from TopScreenTest; registering a handler lets the opinion button's
        // intent start.
        Play.installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(TopScreenTest.FORM)));
        click(resumeAfter(2).findViewById(R.id.review_requesting_dialog_opinion));
        assertEquals(TopScreenTest.FORM, shadowOf(top).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean(DONE, false));

        Dialog dialog = resumeAfterFlagsCleared();
        // The back key dismisses the dialog and, like the other exits, sets DONE.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(16);
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean(DONE, false));

        resumeAfterFlagsCleared().cancel();
        idle(16);
        assertTrue(prefs().getBoolean(DONE, false));
        ShadowDialog.reset();
        // With DONE set, even a positive even count such as 6 asks nothing.
        assertNull(resumeAfter(6));
    }

    @Test
    public void onlyAPositiveEvenCountAsks() {
        // 0 is even but not positive, 3 is odd, and only 4 asks.
        assertNull(resumeAfter(0));
        assertNull(resumeAfter(3));
        assertTrue(resumeAfter(4) != null);
    }
}
