/*
 * Drives the two-player mode from the top screen through its setting screen and into the playing
 * screen, using the Play helpers to click, drag and let looper time pass. openSetting runs before
 * every test and leaves the setting activity open. startGame enters 123 for player 1 and 456 for
 * player 2 and then starts, so the later tests know both secret numbers. The playing screen shows
 * one board per player and switches which board is visible after each call.
 */
package jp.co.dorlaro;

import static jp.co.dorlaro.Play.click;
import static jp.co.dorlaro.Play.idle;
import static jp.co.dorlaro.Play.lastRow;
import static jp.co.dorlaro.Play.next;
import static jp.co.dorlaro.Play.tooltip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import jp.co.dorlaro.ui.activity.LocalModePlayingActivity;
import jp.co.dorlaro.ui.activity.LocalModeSettingActivity;
import jp.co.dorlaro.ui.activity.MainActivity;

/** Jobs 14 and 15: two players set their numbers, then guess each other's in turn. */
@RunWith(RobolectricTestRunner.class)
public class LocalModeTest {
    /**
     * The order matters: player p's digit i sits at index p*3+i, so player 1 uses entries 0 to 2
     * and player 2 uses entries 3 to 5.
     */
    private static final int[] PICKERS = {R.id.player_mode_local_setting_picker_0,
            R.id.player_mode_local_setting_picker_1, R.id.player_mode_local_setting_picker_2,
            R.id.player_mode_local_setting_picker_3, R.id.player_mode_local_setting_picker_4,
            R.id.player_mode_local_setting_picker_5};

    private MainActivity top;
    private LocalModeSettingActivity setting;

    @Before
    public void openSetting() throws Exception {
        ShadowChoreographer.setPaused(true);
        top = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(top, R.id.top_local_mode_button);
        setting = next(top);
        // One frame lets the setting screen put up its help tooltip, which the first test reads
        // straight away.
        idle(16);
    }

    /** Picks {@code digits} on one player's pickers and presses that player's enter button. */
    private TextView enter(int player, String digits) {
        // Only the first three chars are read; a char minus '0' gives the picker value, so '7'
        // becomes 7.
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = setting.findViewById(PICKERS[player * 3 + i]);
            picker.setValue(digits.charAt(i) - '0');
        }
        int button = player == 0 ? R.id.player_mode_local_setting_enter_button_1p
                : R.id.player_mode_local_setting_enter_button_2p;
        click(setting, button);
        // The button is returned so that callers can check its enabled state and text color after
        // the click.
        return setting.findViewById(button);
    }

    private LocalModePlayingActivity startGame() throws Exception {
        enter(0, "123");
        enter(1, "456");
        click(setting, R.id.player_mode_local_setting_start_button);
        return next(setting);
    }

    @Test
    public void playersEnterDistinctDigitsThenStart() throws Exception {
        assertEquals(setting.getString(R.string.player_mode_local_setting_help), tooltip(setting));
        View start = setting.findViewById(R.id.player_mode_local_setting_start_button);

        // "121" repeats a digit, so the entry is refused. The refusal shows as a vibration pattern
        // (0 ms wait, 100 on, 50 off, 100 on), a tooltip, and an enter button that stays enabled.
        TextView enter1 = enter(0, "121");
        Vibrator vibrator = (Vibrator) setting.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{0, 100, 50, 100}, shadowOf(vibrator).getPattern());
        assertEquals("Use three different digits.", tooltip(setting));
        assertTrue(enter1.isEnabled());

        // An accepted entry disables the button, greys its text and shows "*" on the pickers, so
        // the other player cannot read the number.
        enter(0, "123");
        assertFalse(enter1.isEnabled());
        assertEquals(setting.getColor(R.color.common_text_color_second), enter1.getCurrentTextColor());
        NumberPicker picker = setting.findViewById(PICKERS[1]);
        assertEquals("*", picker.getDisplayedValues()[picker.getValue()]);
        // Start stays disabled until both players have entered a number.
        assertFalse(start.isEnabled());
        enter(1, "456");
        assertTrue(start.isEnabled());

        click(setting, R.id.player_mode_local_setting_help);
        assertEquals(setting.getString(R.string.player_mode_local_setting_help), tooltip(setting));

        click(setting, R.id.player_mode_local_setting_start_button);
        Intent game = shadowOf(setting).getNextStartedActivity();
        assertEquals(LocalModePlayingActivity.class.getName(), game.getComponent().getClassName());
        // The two numbers reach the playing screen as intent extras under these keys.
        assertEquals("123", game.getStringExtra("INTENT_INPUT_PLAYER1"));
        assertEquals("456", game.getStringExtra("INTENT_INPUT_PLAYER2"));
        assertTrue(setting.isFinishing());

        // A second visit to the setting screen shows no tooltip on its own, so the automatic help
        // appears only once.
        click(top, R.id.top_local_mode_button);
        LocalModeSettingActivity again = next(top);
        idle(16);
        assertNull(tooltip(again));
    }

    /**
     * Fills the given player's board, not the screen as a whole, before pressing that board's call
     * button.
     */
    private void call(LocalModePlayingActivity game, View board, String digits) {
        Play.fill(game, board, digits);
        click(board.findViewById(R.id.playing_call_button));
    }

    @Test
    public void turnsPassUntilAPlayerWins() throws Exception {
        LocalModePlayingActivity game = startGame();
        // 1000 ms passes before the first call.
        idle(1000);
        View player1 = game.findViewById(R.id.container_player1);
        View player2 = game.findViewById(R.id.container_player2);
        TextView indicator = game.findViewById(R.id.turn_state_indicator);
        assertEquals("Player 1's turn", indicator.getText().toString());
        assertEquals(View.GONE, player2.getVisibility());
        // The screen is reported to analytics under the fragment name, which the test checks
        // through the log.
        assertTrue(Play.log("GoogleAnalytics").contains("screen=LocalModePlayingFragment"));

        // 457 against 456: the 4 and 5 are in place, giving 2 EAT; the 7 is absent, giving 0 BITE.
        call(game, player1, "457");
        assertEquals("457 2 EAT 0 BITE", lastRow(player1));
        // After 1500 ms the turn passes: the caller's board is hidden and the other board is
        // shown.
        idle(1500);
        assertEquals(View.GONE, player1.getVisibility());
        assertEquals(View.VISIBLE, player2.getVisibility());
        assertEquals("Player 2's turn", indicator.getText().toString());

        // 321 against 123: the 2 is in place, giving 1 EAT; the 3 and 1 sit elsewhere, giving 2
        // BITE.
        call(game, player2, "321");
        assertEquals("321 1 EAT 2 BITE", lastRow(player2));
        idle(1500);
        assertEquals(View.VISIBLE, player1.getVisibility());
        assertEquals("Player 1's turn", indicator.getText().toString());

        call(game, player1, "456");
        // 1200 ms lets the complete window appear after the winning call; the winner's board stays
        // visible.
        idle(1200);
        assertEquals(View.VISIBLE, game.findViewById(R.id.playing_complete_window).getVisibility());
        assertEquals("Player 1 wins!", ((TextView) game.findViewById(R.id.playing_winner)).getText().toString());
        assertEquals(View.VISIBLE, player1.getVisibility());

        // Retry opens the setting screen again and finishes the game activity.
        click(game, R.id.playing_complete_retry);
        assertTrue(next(game) instanceof LocalModeSettingActivity);
        assertTrue(game.isFinishing());
        click(game, R.id.playing_complete_top);
        Intent back = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Exact equality means the intent back to the top screen carries CLEAR_TOP and no other
        // flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
    }

    @Test
    public void backAsksBeforeLeavingTheGame() throws Exception {
        LocalModePlayingActivity game = startGame();
        // Back does not leave at once. It opens a dialog in which the negative button keeps the
        // game and the positive button finishes it.
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(game.isFinishing());
    }
}
