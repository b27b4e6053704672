package jp.co.dorlaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;

import it.sephiroth.android.library.tooltip.Tooltip;

/** What a player does on a screen, as Android delivers it. */
final class Play {
    private static final long FRAME = 16;

    /** Starts the activity that {@code from} asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets {@code millis} pass on the main looper, a frame at a time so that animations run. */
    static void idle(long millis) {
        for (long left = millis; left > 0; left -= FRAME) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(FRAME, left)));
        }
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        idle(FRAME);
    }

    /** A tap through the window, so that a tooltip over the screen sees it first. */
    static void touch(Activity activity, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        idle(FRAME);
    }

    /** Touches {@code card} and drags it onto {@code slot}, or outside every slot when it is null. */
    static void drag(Activity activity, View card, View slot, List<? extends View> slots) {
        touch(activity, card);
        for (View each : slots) {
            each.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED, false));
        }
        idle(FRAME);
        boolean dropped = false;
        if (slot != null) {
            slot.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENTERED, false));
            dropped = slot.dispatchDragEvent(event(DragEvent.ACTION_DROP, false));
        }
        for (View each : slots) {
            each.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED, dropped));
        }
        idle(300);
    }

    static DragEvent event(int action, boolean result) {
        return DragEvent.obtain(action, 0, 0, 0, 0, 0, null, null, null, null, null, result);
    }

    /** The text of the tooltip shown last over the activity, or null. */
    static String tooltip(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof Tooltip.TooltipView
                ? ((TextView) ((ViewGroup) last).getChildAt(0)).getText().toString() : null;
    }

    private Play() {
    }
}
