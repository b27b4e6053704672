/*
 * Checks both launchApp overloads against a package manager that starts with no handlers and gains
 * them step by step. The package-name form is tried three times: with nothing installed, then with
 * only a store handler from Play.installAppFor, then with a launcher activity registered for the
 * package. The intent form is tried before and after a handler exists. The next started activity
 * and the latest toast show which branch each call took.
 */
package jp.co.dorlaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import jp.co.dorlaro.ui.activity.MainActivity;
import jp.co.dorlaro.utils.IntentUtils;

/** Job 18: another app opens when one takes the intent, else its store page or a toast. */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed top screen.
     */
    private final Activity top = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchByPackageOpensTheAppElseItsStorePage() {
        IntentUtils.launchApp(top, "other.app");
        // When nothing can take the call, no activity starts and the toast is the only visible
        // result.
        assertNull(shadowOf(top).getNextStartedActivity());
        assertEquals("The store could not be opened.", ShadowToast.getTextOfLatestToast());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=other.app"));
        Play.installAppFor(store);
        IntentUtils.launchApp(top, "other.app");
        // With only a store handler present, the store intent is started; it is matched by its
        // data URI.
        assertEquals(store.getData(), shadowOf(top).getNextStartedActivity().getData());

        ComponentName main = new ComponentName("other.app", "other.app.Main");
        ShadowPackageManager packages = shadowOf(top.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN action with the LAUNCHER category is how Android finds an app's launch activity.
        // Once it is registered, the same call starts that component instead of the store page.
        packages.addIntentFilterForActivity(main, launcher);
        IntentUtils.launchApp(top, "other.app");
        assertEquals(main, shadowOf(top).getNextStartedActivity().getComponent());
    }

    @Test
    public void launchByIntentOpensAnAppThatTakesItElseSaysNone() {
        // A text share intent matches nothing until installAppFor registers a handler for this
        // exact intent.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        IntentUtils.launchApp(top, share);
        assertNull(shadowOf(top).getNextStartedActivity());
        assertEquals("No app can open this.", ShadowToast.getTextOfLatestToast());

        Play.installAppFor(share);
        IntentUtils.launchApp(top, share);
        assertEquals(Intent.ACTION_SEND, shadowOf(top).getNextStartedActivity().getAction());
    }
}
