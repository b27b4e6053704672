/*
 * Starts the app through the launch intent that the package manager reports for it, as a home
 * screen would, and checks where the splash activity leads. Both tests drive the main looper
 * through Play.idle, so only the test decides how much time passes. The first test follows the
 * started intent into MainActivity. The second pauses the splash before the hand-off and expects
 * nothing to start.
 */
package jp.co.dorlaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import jp.co.dorlaro.ui.activity.MainActivity;

/** Job 1: the app starts from its launcher activity and reaches the top screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Class.forName yields a Class<?>, and the cast to Class<Activity> cannot be checked at run
     * time.
     */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // This fails here if the package has no launcher activity, because the intent would then
        // be null.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> type = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        // setup() runs the activity to the resumed state, so the splash is in the foreground
        // before any looper time passes.
        return Robolectric.buildActivity(type, launcher).setup();
    }

    @Test
    public void splashOpensTheTopScreen() throws Exception {
        ActivityController<Activity> splash = launch();
        // 2500 ms of looper time is enough for the splash to have started the top screen.
        Play.idle(2500);

        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The first entry under the "Ads" tag must be the initialize line, so ad setup logs before
        // anything else under that tag.
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.startsWith("initialize"));
        // Building from the captured intent carries whatever the splash put on it into
        // MainActivity.
        MainActivity top = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Stage stage = ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(top);
        assertEquals(Stage.RESUMED, stage);
        System.out.println("Screen reached: " + top.getClass().getSimpleName() + " (" + stage + ")");
    }

    @Test
    public void pausedSplashOpensNothing() throws Exception {
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity> splash = launch();
        Play.idle(1500);
        // The splash is paused after 1500 ms, and the looper then runs 3000 ms more, to 4500 ms,
        // well past the 2500 ms that is enough in the first test. Even so, nothing starts once the
        // splash has left the foreground.
        splash.pause();
        Play.idle(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
