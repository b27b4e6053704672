/*
 * Tooltip settings for each step of the single mode tutorial, one enum constant per step, declared
 * in the order drag, drop, fill, call, hit/blow, example, try. Each constant bundles its tooltip
 * id from TooltipIDs, its gravity, a text string resource, close and consume flags for touches
 * inside and outside the tooltip, arrow and overlay switches and an animation. The constructor
 * sets the display duration itself, so every step shares the same duration. Fields are final and
 * only have getters, so the values never change at runtime.
 */
package jp.co.dorlaro.constant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import it.sephiroth.android.library.tooltip.Tooltip;

import jp.co.dorlaro.R;

import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_CALL;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DRAG_CARD;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DROP_CARD;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_EXAMPLE;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_FILL_SLOT;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_HIT_BLOW;
import static jp.co.dorlaro.constant.TooltipIDs.TOOLTIP_ID_SINGLE_MODE_TUTORIAL_TRY;

public enum SingleModeTutorialData {

    /**
     * Never closes on touch; touches outside are consumed while touches on the tooltip are not,
     * and it shows an arrow and an overlay.
     */
    DRAG_CARD(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DRAG_CARD,
            Tooltip.Gravity.TOP,
            R.string.single_mode_tutorial_drag_card,
            false,
            false,
            false,
            true,
            true,
            true,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Never closes on touch; it consumes touches on itself, lets outside touches through and shows
     * an arrow and an overlay.
     */
    DROP_CARD(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DROP_CARD,
            Tooltip.Gravity.TOP,
            R.string.single_mode_tutorial_drop_card,
            false,
            true,
            false,
            false,
            true,
            true,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Same touch handling as DROP_CARD, but with no arrow and no overlay.
     */
    FILL_SLOT(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_FILL_SLOT,
            Tooltip.Gravity.TOP,
            R.string.single_mode_tutorial_fill_slot,
            false,
            true,
            false,
            false,
            false,
            false,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Consumes no touches and never closes on them, so input reaches the screen beneath; it shows
     * an arrow and an overlay.
     */
    CALL(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_CALL,
            Tooltip.Gravity.TOP,
            R.string.single_mode_tutorial_call,
            false,
            false,
            false,
            false,
            true,
            true,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Every flag is true: any touch, inside or outside, closes the tooltip and is consumed, and it
     * sits below its anchor.
     */
    HIT_BLOW(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_HIT_BLOW,
            Tooltip.Gravity.BOTTOM,
            R.string.single_mode_tutorial_hit_blow,
            true,
            true,
            true,
            true,
            true,
            true,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Same settings as HIT_BLOW, differing only in id and text.
     */
    EXAMPLE(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_EXAMPLE,
            Tooltip.Gravity.BOTTOM,
            R.string.single_mode_tutorial_example,
            true,
            true,
            true,
            true,
            true,
            true,
            Tooltip.AnimationBuilder.DEFAULT),

    /**
     * Closes on any touch and consumes it, like HIT_BLOW, but sits above its anchor with no arrow
     * and no overlay.
     */
    TRY(
            TOOLTIP_ID_SINGLE_MODE_TUTORIAL_TRY,
            Tooltip.Gravity.TOP,
            R.string.single_mode_tutorial_try,
            true,
            true,
            true,
            true,
            false,
            false,
            Tooltip.AnimationBuilder.DEFAULT);

    /**
     * One of the single mode tutorial ids in TooltipIDs, 2000 to 2006.
     */
    private final int tooltipID;
    private final Tooltip.Gravity gravity;
    @StringRes
    private final int textID;
    /**
     * The four close and consume flags are passed in the order inside close, inside consume,
     * outside close, outside consume, which the constructor arguments must follow.
     */
    private final boolean insideClose;
    private final boolean insideConsume;
    private final boolean outsideClose;
    private final boolean outsideConsume;
    /**
     * Not a constructor argument; the constructor sets it.
     */
    private final int duration;
    private final boolean withArrow;
    private final boolean withOverlay;
    private final Tooltip.AnimationBuilder animation;

    SingleModeTutorialData(int tooltipID, @NonNull Tooltip.Gravity gravity, @StringRes int textID, boolean insideClose, boolean insideConsume, boolean outsideClose, boolean outsideConsume, boolean withArrow, boolean withOverlay, @Nullable Tooltip.AnimationBuilder animation) {
        this.tooltipID = tooltipID;
        this.gravity = gravity;
        this.textID = textID;
        this.insideClose = insideClose;
        this.insideConsume = insideConsume;
        this.outsideClose = outsideClose;
        this.outsideConsume = outsideConsume;
        // Integer.MAX_VALUE is 2147483647, so no step gets a shorter timeout; read as
        // milliseconds, that is about 24.8 days.
        this.duration = Integer.MAX_VALUE;
        this.withArrow = withArrow;
        this.withOverlay = withOverlay;
        // May be null per its annotation, though every constant passes
        // Tooltip.AnimationBuilder.DEFAULT.
        this.animation = animation;
    }

    public int getTooltipID() {
        return tooltipID;
    }

    public Tooltip.Gravity getGravity() {
        return gravity;
    }

    public int getTextID() {
        return textID;
    }

    public boolean isInsideClose() {
        return insideClose;
    }

    public boolean isInsideConsume() {
        return insideConsume;
    }

    public boolean isOutsideClose() {
        return outsideClose;
    }

    public boolean isOutsideConsume() {
        return outsideConsume;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isWithArrow() {
        return withArrow;
    }

    public boolean isWithOverlay() {
        return withOverlay;
    }

    public Tooltip.AnimationBuilder getAnimation() {
        return animation;
    }
}
