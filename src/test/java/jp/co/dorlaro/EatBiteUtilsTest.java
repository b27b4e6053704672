/*
 * Calls EatBiteUtils directly, with Robolectric supplying a Context for the slot and picker views
 * some of its methods read. It covers counting eats and bites by place, random targets that never
 * repeat a digit, the tutorial's first target built from slot views, and reading a guess from
 * number pickers. The random methods are sampled 200 times each, so those checks hold over many
 * draws rather than by proof.
 */
package jp.co.dorlaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.dorlaro.ui.view.RandomNumberView;
import jp.co.dorlaro.utils.EatBiteUtils;

/** The rules that every game rests on: counting eats and bites, and the numbers to find. */
@RunWith(RobolectricTestRunner.class)
public class EatBiteUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Digits are distinct exactly when the count of distinct chars equals the length; "121" gives
     * 2 against 3.
     */
    private static boolean distinct(String number) {
        return number.chars().distinct().count() == number.length();
    }

    @Test
    public void eatsAndBitesAreCountedByPlace() {
        // For "123" against "312", no place matches, so there are 0 eats, yet every digit sits
        // elsewhere, so there are 3 bites. A digit in place is never also counted as a bite, as
        // "456" against itself shows with 3 and 0.
        assertEquals(0, EatBiteUtils.checkHit("123", "312"));
        assertEquals(3, EatBiteUtils.checkBlow("123", "312"));
        assertEquals(1, EatBiteUtils.checkHit("123", "132"));
        assertEquals(2, EatBiteUtils.checkBlow("123", "132"));
        assertEquals(3, EatBiteUtils.checkHit("456", "456"));
        assertEquals(0, EatBiteUtils.checkBlow("456", "456"));
        assertEquals(0, EatBiteUtils.checkHit("456", "789") + EatBiteUtils.checkBlow("456", "789"));
    }

    @Test
    public void targetsHaveDistinctDigits() {
        for (int i = 0; i < 200; i++) {
            String target = EatBiteUtils.createTargetNumber(3);
            assertTrue(target.matches("[0-9]{3}") && distinct(target));
        }
        // Ten digits use all of 0 to 9 once, the longest target that can have distinct digits.
        assertTrue(distinct(EatBiteUtils.createTargetNumber(10)));
    }

    @Test
    public void firstTutorialTargetLeavesOutTheMiddleSlotsDigit() {
        List<RandomNumberView> slots = new ArrayList<>();
        // The slots read 4, 7 and 1; the 7 in the middle slot must never appear in the target.
        for (String digit : new String[]{"4", "7", "1"}) {
            RandomNumberView slot = new RandomNumberView(context);
            slot.setText(digit);
            slots.add(slot);
        }
        for (int i = 0; i < 200; i++) {
            String target = EatBiteUtils.createNotCompleteTargetNumber(3, slots);
            assertTrue(distinct(target));
            assertFalse(target.contains("7"));
        }
        // With the 7 left out, nine digits remain, so a length of 9 uses every remaining digit
        // once.
        assertEquals(9, EatBiteUtils.createNotCompleteTargetNumber(9, slots).length());
    }

    /**
     * The pickers span 0 to 9, so setValue accepts any single digit.
     */
    private List<NumberPicker> pickers(int... values) {
        List<NumberPicker> pickers = new ArrayList<>();
        for (int value : values) {
            NumberPicker picker = new NumberPicker(context);
            picker.setMinValue(0);
            picker.setMaxValue(9);
            picker.setValue(value);
            pickers.add(picker);
        }
        return pickers;
    }

    @Test
    public void pickerEntriesWithRepeatedDigitsAreRefused() {
        assertNull(EatBiteUtils.createInputNumberFromPickers(3, pickers(1, 2, 1)));
        assertNull(EatBiteUtils.createInputNumberFromPickers(3, pickers(0, 0, 0)));
        // The result is a string, so a leading zero is kept: 0, 9, 8 gives "098".
        assertEquals("098", EatBiteUtils.createInputNumberFromPickers(3, pickers(0, 9, 8)));
    }
}
