/*
 * Plays the single game screen with its tutorial marked done, so the normal intro and board are
 * used. startGame stores the tutorial flag, opens the top screen, clicks single play and keeps the
 * GamePlayingActivity it starts. Most tests then idle 8000 ms so that the intro has finished
 * before they act. The whole content view serves as the board for the Play helpers. The hidden
 * target is read from the activity's mTargetNumber field, so guesses and expected results can be
 * worked out from it.
 */
package jp.co.dorlaro;

import static jp.co.dorlaro.Play.click;
import static jp.co.dorlaro.Play.drag;
import static jp.co.dorlaro.Play.idle;
import static jp.co.dorlaro.Play.lastRow;
import static jp.co.dorlaro.Play.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import jp.co.dorlaro.ui.activity.GamePlayingActivity;
import jp.co.dorlaro.ui.activity.MainActivity;

/** Jobs 8 to 12: the single game, once its tutorial has been done. */
@RunWith(RobolectricTestRunner.class)
public class SingleGameTest {
    private MainActivity top;
    private GamePlayingActivity game;

    @Before
    public void startGame() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The flag is stored before the top screen is built, so the single game opens without its
        // tutorial.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_name_app_data", 0).edit()
                .putBoolean("pref_key_first_play_single_mode", false).commit();
        top = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(top, R.id.top_single_play_button);
        game = next(top);
    }

    private View board() {
        return game.findViewById(android.R.id.content);
    }

    private TextView slot(int i) {
        return game.findViewById(Play.SLOTS[i]);
    }

    private TextView card(int i) {
        return game.findViewById(Play.CARDS[i]);
    }

    private void put(String digits) {
        Play.fill(game, board(), digits);
    }

    /**
     * Each getDrawable call returns a new Drawable, but ones loaded from the same resource share a
     * ConstantState, so comparing states tells which resource is shown.
     */
    private boolean background(View view, int drawable) {
        return view.getBackground().getConstantState().equals(game.getDrawable(drawable).getConstantState());
    }

    @Test
    public void introRollsTheSlotsThenDealsTheCards() throws InterruptedException {
        // This background covers the board during the intro; it must be GONE at the end for the
        // board to take touches.
        View blocker = game.findViewById(R.id.playing_complete_window_background);
        Thread.sleep(300); // the slots roll on a timer of their own
        idle(300);
        assertTrue(slot(0).getText().toString().matches("[0-9]"));
        assertEquals(View.INVISIBLE, slot(2).getVisibility());
        assertEquals(View.VISIBLE, blocker.getVisibility());
        // Slots read "?" by about 1800 ms, the cards are dealt by about 4800 ms and the slots are
        // blank by about 7800 ms. That timing is why the other tests idle 8000 ms first.
        idle(1500);
        assertEquals("?", slot(0).getText().toString());
        assertEquals(View.VISIBLE, slot(1).getVisibility());
        assertEquals(View.INVISIBLE, card(9).getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, card(9).getVisibility());
        assertEquals(View.VISIBLE, blocker.getVisibility());
        idle(3000);
        for (int i = 0; i < 3; i++) {
            assertEquals("", slot(i).getText().toString());
        }
        assertEquals(View.GONE, blocker.getVisibility());
    }

    @Test
    public void cardsAndSlotsMoveByDragAndDrop() {
        idle(8000);
        // Puts 3 in slot 0 and 5 in slot 1; a card is hidden while its digit sits in a slot.
        put("35");
        assertEquals("3", slot(0).getText().toString());
        assertEquals(View.INVISIBLE, card(3).getVisibility());
        // Dropping card 7 on slot 0 replaces the 3, and card 3 comes back.
        drag(game, board(), card(7), slot(0));
        assertEquals("7", slot(0).getText().toString());
        assertEquals(View.VISIBLE, card(3).getVisibility());
        assertEquals(View.INVISIBLE, card(7).getVisibility());

        // Dragging slot 0 onto a filled slot 1 swaps their digits, 7 and 5.
        drag(game, board(), slot(0), slot(1));
        assertEquals("5", slot(0).getText().toString());
        assertEquals("7", slot(1).getText().toString());
        // Dragging onto an empty slot moves the digit and leaves the source slot empty, unlike a
        // swap.
        drag(game, board(), slot(1), slot(2));
        assertEquals("", slot(1).getText().toString());
        assertEquals("7", slot(2).getText().toString());

        // A drop outside every slot changes nothing: the slot keeps its digit and the card stays
        // visible.
        drag(game, board(), slot(2), null);
        assertEquals("7", slot(2).getText().toString());
        drag(game, board(), card(4), null);
        assertEquals(View.VISIBLE, card(4).getVisibility());

        // A slot is highlighted while a drag is over it and gets its normal background back on
        // exit.
        slot(1).dispatchDragEvent(Play.event(DragEvent.ACTION_DRAG_ENTERED, false));
        assertTrue(background(slot(1), R.drawable.stroke_slot_locationed));
        slot(1).dispatchDragEvent(Play.event(DragEvent.ACTION_DRAG_EXITED, false));
        assertTrue(background(slot(1), R.drawable.background_common_view_primary));
    }

    @Test
    public void callChecksTheSlotsAndAddsAResultRow() {
        idle(8000);
        // With only two slots filled, the call is refused: the phone vibrates, the empty slot gets
        // an empty stroke, the filled slots keep their usual background, and no row is added.
        put("12");
        click(game, R.id.playing_call_button);
        Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{0, 100, 50, 100}, shadowOf(vibrator).getPattern());
        assertTrue(background(slot(2), R.drawable.stroke_slot_empty));
        assertTrue(background(slot(0), R.drawable.background_common_view_primary));
        slot(2).dispatchDragEvent(Play.event(DragEvent.ACTION_DRAG_ENTERED, false));
        assertTrue(background(slot(2), R.drawable.stroke_slot_locationed_empty));
        slot(2).dispatchDragEvent(Play.event(DragEvent.ACTION_DRAG_EXITED, false));
        assertTrue(background(slot(2), R.drawable.stroke_slot_empty));
        RecyclerView list = game.findViewById(R.id.input_data_list);
        assertEquals(0, list.getAdapter().getItemCount());

        String target = ReflectionHelpers.getField(game, "mTargetNumber");
        String guess = "120".equals(target) ? "210" : "120";
        drag(game, board(), card(0), slot(2));
        // Each call with the same slots adds one row; after eight calls the list has scrolled so
        // that the newest row, at position 7, is visible.
        for (int call = 1; call <= 8; call++) {
            click(game, R.id.playing_call_button);
            idle(100);
        }
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
        // Eat and bite are recomputed here without the app's code; for target "102" against "120",
        // the 1 is in place (1 eat) and the 2 and 0 are elsewhere (2 bites).
        int eat = 0;
        int bite = 0;
        for (int i = 0; i < 3; i++) {
            eat += target.charAt(i) == guess.charAt(i) ? 1 : 0;
            bite += target.indexOf(guess.charAt(i)) >= 0 && target.charAt(i) != guess.charAt(i) ? 1 : 0;
        }
        assertEquals(guess + " " + eat + " EAT " + bite + " BITE", lastRow(board()));
    }

    private void win() {
        idle(8000);
        // Calling the target itself gives three eats and ends the game.
        put(ReflectionHelpers.<String>getField(game, "mTargetNumber"));
        click(game, R.id.playing_call_button);
        idle(1200);
    }

    @Test
    public void threeEatsClearTheGameAndAverageEveryStoredResult() throws Exception {
        win();
        View window = game.findViewById(R.id.playing_complete_window);
        assertEquals(View.VISIBLE, window.getVisibility());
        // A translation of 0 means the complete window has slid fully into place.
        assertEquals(0f, window.getTranslationX(), 0f);
        // One turn, and with only this stored result the average is also 1.00.
        assertEquals("Turns: 1 (average 1.00)",
                ((TextView) game.findViewById(R.id.playing_complete_window_count)).getText().toString());
        assertTrue(((TextView) game.findViewById(R.id.playing_complete_window_time)).getText().toString()
                .matches("Time: 0 s \\(average 0\\.00 s\\)"));
        // Each cleared game adds one to the completed count in the shared preferences.
        assertEquals(1, game.getSharedPreferences("pref_name_app_data", 0)
                .getInt("pref_key_count_of_completed_single_mode", 0));

        click(game, R.id.playing_complete_retry);
        assertTrue(game.isFinishing());
        game = next(game);
        idle(8000);
        String target = ReflectionHelpers.getField(game, "mTargetNumber");
        // Removing the target's digits from 0 to 9 and taking the first three gives a first guess
        // with no digit in common; for target "102" it is "345".
        put("0123456789".replaceAll("[" + target + "]", "").substring(0, 3));
        click(game, R.id.playing_call_button);
        idle(1000);
        put(target);
        click(game, R.id.playing_call_button);
        idle(1200);
        // A miss and then a win make 2 turns, and averaged with the earlier 1 that gives (1+2)/2 =
        // 1.50 over every stored result.
        assertEquals("Turns: 2 (average 1.50)",
                ((TextView) game.findViewById(R.id.playing_complete_window_count)).getText().toString());
        assertEquals(2, game.getSharedPreferences("pref_name_app_data", 0)
                .getInt("pref_key_count_of_completed_single_mode", 0));

        click(game, R.id.playing_complete_top);
        Intent back = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void backAsksBeforeLeaving() {
        idle(8000);
        // Back once the intro is over opens a confirmation dialog: the negative button keeps
        // playing and the positive button finishes the activity.
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        click(again.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(game.isFinishing());
    }
}
