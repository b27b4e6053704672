/*
 * Plays the first single game from start to finish with frame callbacks paused, checking that each
 * tutorial tooltip appears in turn as cards are dragged into slots and Call is pressed, that the
 * first-play flag is then cleared, and that calling the target number logs tutorial_complete.
 */
package jp.co.dorlaro;

import static jp.co.dorlaro.Play.drag;
import static jp.co.dorlaro.Play.idle;
import static jp.co.dorlaro.Play.tooltip;
import static jp.co.dorlaro.Play.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import jp.co.dorlaro.ui.activity.GamePlayingActivity;

/** Job 13: the first single game walks the player through the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    private GamePlayingActivity game;

    private View view(int id) {
        return game.findViewById(id);
    }

    /**
     * Card and slot are indexes into Play.CARDS and Play.SLOTS; e.g. drop(2, 1) drags the third
     * card's view onto the second slot.
     */
    private void drop(int card, int slot) {
        drag(game, view(android.R.id.content), view(Play.CARDS[card]), view(Play.SLOTS[slot]));
    }

    @Test
    public void firstGameShowsEachStepInTurn() {
        // Paused before the activity is built, so its animations advance only as the test moves
        // the clock.
        ShadowChoreographer.setPaused(true);
        game = Robolectric.buildActivity(GamePlayingActivity.class).setup().get();
        assertTrue(Play.log("FirebaseAnalytics").contains("event: tutorial_begin"));
        idle(8000);
        assertEquals("Touch a card and drag it.", tooltip(game));
        touch(game, view(Play.CARDS[5]));
        assertEquals(View.VISIBLE, view(Play.CARDS[5]).getVisibility());

        drop(2, 1);
        assertEquals("Fill all three slots.", tooltip(game));
        drop(4, 0);
        drop(7, 2);
        assertEquals("Press Call to guess.", tooltip(game));

        touch(game, view(R.id.playing_call_button));
        idle(100);
        // The target is read by reflection so the test can enter the exact answer below and finish
        // the game.
        String target = ReflectionHelpers.getField(game, "mTargetNumber");
        assertFalse(target.contains("2"));
        assertEquals("EAT: right digit, right place. BITE: right digit, wrong place.", tooltip(game));
        touch(game, view(R.id.playing_call_button));
        assertEquals("Answer 123 and call 132: 1 EAT 2 BITE.", tooltip(game));
        touch(game, view(R.id.playing_call_button));
        assertEquals("Now find the number!", tooltip(game));
        touch(game, view(R.id.input_data_list));
        assertEquals(null, tooltip(game));
        // Defaulting to true makes a missing key fail; the flag must be stored as false once the
        // tutorial ends.
        assertFalse(game.getSharedPreferences("pref_name_app_data", 0)
                .getBoolean("pref_key_first_play_single_mode", true));

        Play.fill(game, view(android.R.id.content), target);
        touch(game, view(R.id.playing_call_button));
        assertTrue(Play.log("FirebaseAnalytics").contains("event: tutorial_complete"));
    }
}
