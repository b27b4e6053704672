package jp.co.dorlaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import it.sephiroth.android.library.tooltip.Tooltip;

/** What a player does on a screen, as Android delivers it. */
final class Play {
    private static final long FRAME = 16;
    static final int[] SLOTS = {R.id.playing_number_slot0, R.id.playing_number_slot1, R.id.playing_number_slot2};
    static final int[] CARDS = {R.id.playing_number_card0, R.id.playing_number_card1, R.id.playing_number_card2,
            R.id.playing_number_card3, R.id.playing_number_card4, R.id.playing_number_card5,
            R.id.playing_number_card6, R.id.playing_number_card7, R.id.playing_number_card8,
            R.id.playing_number_card9};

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

    static List<View> slots(View board) {
        List<View> slots = new ArrayList<>();
        for (int id : SLOTS) {
            slots.add(board.findViewById(id));
        }
        return slots;
    }

    /**
     * Touches {@code dragged} and drags it onto {@code slot} of the board, or outside every slot
     * when it is null.
     */
    static void drag(Activity activity, View board, View dragged, View slot) {
        List<View> slots = slots(board);
        touch(activity, dragged);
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

    /** Drags cards, or digits already in a slot, until the board's first slots read {@code digits}. */
    static void fill(Activity activity, View board, String digits) {
        List<View> slots = slots(board);
        for (int i = 0; i < digits.length(); i++) {
            String digit = digits.substring(i, i + 1);
            View from = board.findViewById(CARDS[digit.charAt(0) - '0']);
            for (View slot : slots) {
                from = ((TextView) slot).getText().toString().equals(digit) ? slot : from;
            }
            if (from != slots.get(i)) {
                drag(activity, board, from, slots.get(i));
            }
        }
    }

    static DragEvent event(int action, boolean result) {
        return DragEvent.obtain(action, 0, 0, 0, 0, 0, null, null, null, null, null, result);
    }

    /** The input and result of the newest row of the board's history. */
    static String lastRow(View board) {
        RecyclerView list = board.findViewById(R.id.input_data_list);
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return ((TextView) row.findViewById(R.id.row_input_text)).getText() + " "
                + ((TextView) row.findViewById(R.id.row_result_text)).getText();
    }

    /** Lets an app take the intent, as an installed browser or store would. */
    static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** What the app wrote to the log under {@code tag}, a line an entry. */
    static String log(String tag) {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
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
