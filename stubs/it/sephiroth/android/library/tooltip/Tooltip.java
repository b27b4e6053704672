/*
 * Replacement of the tooltip library, written for this app: a text bubble above or below its
 * anchor in the activity's window, closed by touches as its close policy says or when its
 * duration has passed.
 */
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class Tooltip {

    /**
     * Only TOP and BOTTOM exist here; the library's gravity also offers LEFT, RIGHT and CENTER.
     */
    public enum Gravity {
        TOP, BOTTOM
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class ClosePolicy {
        private boolean mInsideClose;
        private boolean mInsideConsume;
        private boolean mOutsideClose;
        private boolean mOutsideConsume;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            mInsideClose = close;
            mInsideConsume = consume;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            mOutsideClose = close;
            mOutsideConsume = consume;
            return this;
        }
    }

    public interface Callback {
        void onTooltipClose(TooltipView view, boolean fromUser, boolean containsTouch);

        void onTooltipFailed(TooltipView view);

        void onTooltipShown(TooltipView view);

        void onTooltipHidden(TooltipView view);
    }

    public static final class Builder {
        private int mStyleId;
        private View mAnchor;
        private Gravity mGravity;
        private CharSequence mText;
        private ClosePolicy mClosePolicy = new ClosePolicy();
        private long mDuration;
        private Callback mCallback;

        public Builder(int id) {
        }

        public Builder withStyleId(int styleId) {
            mStyleId = styleId;
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            mAnchor = view;
            mGravity = gravity;
            return this;
        }

        public Builder text(Resources resources, int stringId) {
            mText = resources.getString(stringId);
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long duration) {
            mClosePolicy = policy;
            mDuration = duration;
            return this;
        }

        /**
         * Ignored, so no arrow is drawn, unlike the library, which draws an arrow pointing at the
         * anchor when asked.
         */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        /**
         * Ignored, so nothing is drawn over the anchor, unlike the library, whose overlay marks
         * it.
         */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        /**
         * Ignored, so the bubble stays still, while the library moves it back and forth with this
         * animation.
         */
        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder withCallback(Callback callback) {
            mCallback = callback;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /**
     * Covers the activity's content to see every touch; the bubble is its only child.
     */
    public static class TooltipView extends FrameLayout {
        private final Builder mBuilder;
        private final TextView mBubble;
        private final Runnable mTimeout = new Runnable() {
            @Override
            public void run() {
                close(false, false);
            }
        };

        TooltipView(Context context, Builder builder) {
            super(context);
            mBuilder = builder;
            mBubble = new TextView(context, null, 0, builder.mStyleId);
            mBubble.setText(builder.mText);
            addView(mBubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public void show() {
            Callback callback = mBuilder.mCallback;
            if (mBuilder.mAnchor == null || !(getContext() instanceof Activity)) {
                if (callback != null) {
                    callback.onTooltipFailed(this);
                }
                return;
            }
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Shown during a layout pass, as when a step follows a new history row, it is laid out
            // in the next pass.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
            postDelayed(mTimeout, mBuilder.mDuration);
            if (callback != null) {
                callback.onTooltipShown(this);
            }
        }

        /**
         * Removes the bubble; onTooltipHidden follows once the current event has finished.
         */
        public void hide() {
            if (getParent() == null) {
                return;
            }
            removeCallbacks(mTimeout);
            ((ViewGroup) getParent()).removeView(this);
            final Callback callback = mBuilder.mCallback;
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTooltipHidden(TooltipView.this);
                    }
                });
            }
        }

        @Override
        public boolean isShown() {
            return getParent() != null;
        }

        private void close(boolean fromUser, boolean containsTouch) {
            if (mBuilder.mCallback != null) {
                mBuilder.mCallback.onTooltipClose(this, fromUser, containsTouch);
            }
            hide();
        }

        /**
         * The anchor's left, top, right and bottom in this view's coordinates.
         */
        private int[] anchorBounds() {
            int[] anchor = new int[2];
            int[] self = new int[2];
            mBuilder.mAnchor.getLocationInWindow(anchor);
            getLocationInWindow(self);
            int left = anchor[0] - self[0];
            int top = anchor[1] - self[1];
            return new int[]{left, top, left + mBuilder.mAnchor.getWidth(), top + mBuilder.mAnchor.getHeight()};
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int[] anchor = anchorBounds();
            int width = mBubble.getMeasuredWidth();
            int height = mBubble.getMeasuredHeight();
            int x = Math.max(0, Math.min((anchor[0] + anchor[2] - width) / 2, getWidth() - width));
            int y = mBuilder.mGravity == Gravity.TOP ? anchor[1] - height : anchor[3];
            mBubble.layout(x, y, x + width, y + height);
        }

        /**
         * Takes a touch as the close policy says; a touch on the anchor itself is never taken.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return true;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean inside = x >= mBubble.getLeft() && x < mBubble.getRight()
                    && y >= mBubble.getTop() && y < mBubble.getBottom();
            int[] anchor = anchorBounds();
            boolean onAnchor = x >= anchor[0] && x < anchor[2] && y >= anchor[1] && y < anchor[3];
            ClosePolicy policy = mBuilder.mClosePolicy;
            boolean consume = inside ? policy.mInsideConsume : policy.mOutsideConsume && !onAnchor;
            if (inside ? policy.mInsideClose : policy.mOutsideClose) {
                close(true, inside);
            }
            return consume;
        }
    }
}
