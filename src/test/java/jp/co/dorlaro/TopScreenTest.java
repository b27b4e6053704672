/*
 * Each test sets up a fresh MainActivity, presses one top-screen button through the Play helpers
 * and checks the result: the activity started and its extras, a tooltip's text, place and timeout,
 * a toast or browser intent, or the lines the analytics and ads classes write to the log.
 */
package jp.co.dorlaro;

import static jp.co.dorlaro.Play.click;
import static jp.co.dorlaro.Play.idle;
import static jp.co.dorlaro.Play.next;
import static jp.co.dorlaro.Play.tooltip;
import static jp.co.dorlaro.Play.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.co.dorlaro.ui.activity.GamePlayingActivity;
import jp.co.dorlaro.ui.activity.LocalModeSettingActivity;
import jp.co.dorlaro.ui.activity.MainActivity;
import jp.co.dorlaro.ui.activity.TutorialActivity;

/** Jobs 2 to 6, 16 and 17: the top screen's buttons, analytics and ads. */
@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {
    static final String FORM = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform?usp=sf_link";

    private MainActivity top;

    @Before
    public void openTopScreen() {
        top = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void singlePlayOpensTheGame() throws Exception {
        click(top, R.id.top_single_play_button);
        Activity game = next(top);
        assertTrue(game instanceof GamePlayingActivity);
        assertEquals(3, game.getIntent().getIntExtra(GamePlayingActivity.INTENT_KEY_DIGIT, 0));
    }

    @Test
    public void localModeOpensItsSetting() throws Exception {
        click(top, R.id.top_local_mode_button);
        assertTrue(next(top) instanceof LocalModeSettingActivity);
    }

    @Test
    public void bluetoothAndComAreComingSoon() {
        click(top, R.id.top_bluetooth_mode_button_container);
        // TooltipView.show only posts its requestLayout, so this idle lets that pass run before
        // the bubble's position is read.
        idle(16);
        assertEquals("Coming soon!", tooltip(top));
        ViewGroup overlay = top.findViewById(android.R.id.content);
        // TooltipView.show adds its view last to the content frame, after the layout root, hence
        // index 1; the bubble TextView is that view's only child.
        View bubble = ((ViewGroup) overlay.getChildAt(1)).getChildAt(0);
        int[] bubbleAt = new int[2];
        int[] anchorAt = new int[2];
        bubble.getLocationInWindow(bubbleAt);
        top.findViewById(R.id.top_bluetooth_mode_button).getLocationInWindow(anchorAt);
        // With Gravity.TOP the bubble's y is the anchor's top minus the bubble's height, so its
        // bottom lands on the anchor's top; e.g. an anchor at 400 and a bubble 60 high give y 340,
        // and 340 + 60 = 400.
        assertEquals(anchorAt[1], bubbleAt[1] + bubble.getHeight());
        // A touch on a view that is neither the bubble nor its anchor is expected to close the
        // tooltip, which needs a close policy that closes on outside touches.
        touch(top, top.findViewById(R.id.top_opinion));
        assertNull(tooltip(top));

        click(top, R.id.top_com_mode_button_container);
        assertEquals("Coming soon!", tooltip(top));
        // Together these checks bound the timeout: the bubble outlives idle(2400) but is gone
        // within the following idle(200).
        idle(2400);
        assertEquals("Coming soon!", tooltip(top));
        idle(200);
        assertNull(tooltip(top));
    }

    @Test
    public void tutorialButtonShowsTheRules() throws Exception {
        click(top, R.id.top_tutorial_button);
        Activity tutorial = next(top);
        assertTrue(tutorial instanceof TutorialActivity);
        ViewGroup content = tutorial.findViewById(android.R.id.content);
        TextView rules = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(rules.getText().toString().contains("EAT: a right digit in the right place."));
    }

    @Test
    public void opinionOpensTheFormOrSaysNoBrowserCan() {
        click(top, R.id.top_opinion);
        assertNull(shadowOf(top).getNextStartedActivity());
        assertEquals("No browser can open this page.", ShadowToast.getTextOfLatestToast());

        Play.installAppFor(new Intent(Intent.ACTION_VIEW, Uri.parse(FORM)));
        click(top, R.id.top_opinion);
        Intent browser = shadowOf(top).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(FORM, browser.getDataString());
    }

    @Test
    public void screensAndPressesReachTheAnalyticsStandIns() {
        assertTrue(Play.log("FirebaseAnalytics").contains("screen: MainActivity"));
        String screens = Play.log("GoogleAnalytics");
        // Tracker.send writes the tracking id, then " screen=" and the screen name, then the hit
        // map, which ScreenViewBuilder's map prints as {type=screenview}.
        assertTrue(screens.endsWith(" screen=MainActivity {type=screenview}\n"));
        // split drops the trailing empty string, so one line ending in a newline counts as 1;
        // exactly one hit may have been sent by setup.
        assertEquals(1, screens.split("\n").length);
        click(top, R.id.top_tutorial_button);
        assertTrue(Play.log("FirebaseAnalytics").contains(
                "event: select_content content_type=MainActivity item_id=top_tutorial_button"));
        // EventBuilder keeps keys in insertion order with type first, so this text only matches
        // when the category is set before the action.
        assertTrue(Play.log("GoogleAnalytics").contains(
                "{type=event, category=MainActivity, action=top_tutorial_button}"));
    }

    @Test
    public void bannersLoadThroughTheAdStandIn() throws Exception {
        click(top, R.id.top_single_play_button);
        next(top);
        click(top, R.id.top_local_mode_button);
        next(top);
        String ads = Play.log("Ads");
        for (String screen : new String[]{"MainActivity", "GamePlayingActivity", "LocalModeSettingActivity"}) {
            // AdView.loadAd logs "loadAd on " and its context's simple class name, so each
            // screen's banner is told apart by that name.
            assertTrue(ads.contains("loadAd on " + screen));
        }
    }
}
