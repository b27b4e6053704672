/*
 * TextView that, once scheduled and started, shows a random digit from 0 to 9 at a fixed period,
 * driven by a background timer. Each change is posted to the thread that called setSchedule. end
 * stops the timer and notifies the listener on that same thread.
 */
package jp.co.dorlaro.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class RandomNumberView extends TextView {
    private Timer mTimer;
    private Handler mHandler;

    private int mCount = 0;
    private long mDelay;
    private long mPeriod;

    private boolean isShowing;

    private OnEndListener mListener;

    public RandomNumberView(Context context) {
        super(context);
    }

    public RandomNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RandomNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called before start or end, on a thread that has a Looper. It also creates a fresh
     * timer, which is needed to start again after end.
     */
    public void setSchedule (long delay, long period) {
        mDelay = delay;
        mPeriod = period;
        mTimer = new Timer(true);
        mHandler = new Handler();
    }

    public void setOnEndListener (OnEndListener listener) {
        mListener = listener;
    }

    public boolean isShowing () {
        return isShowing;
    }

    public void start() {
        isShowing = true;
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(() -> {
                        // Math.random() is always below 1, so the cast gives 0 to 9.
                        setText(String.valueOf((int)(Math.random() * 10)));
                });
            }
        }, mDelay, mPeriod);
    }

    public void end() {
        isShowing = false;
        // A cancelled Timer rejects new tasks, so start throws until setSchedule runs again.
        mTimer.cancel();

        if (mListener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.OnEnd();
                }
            });
        }
    }

    public interface OnEndListener {
        void OnEnd ();
    }
}
