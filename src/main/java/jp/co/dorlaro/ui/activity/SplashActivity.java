/*
 * Shows the app icon as a splash screen: each onResume starts a fade-in and fade-out of the icon,
 * and when that sequence stops, MainActivity opens and this screen finishes. onPause cancels the
 * running sequence after removing its stop listener, so leaving early does not navigate. Returning
 * to the screen starts the animation again from the beginning.
 */
package jp.co.dorlaro.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import jp.co.dorlaro.R;

public class SplashActivity extends BaseActivity {
    private ViewAnimator mIconAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIconAnimator = animate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelAnimation();
    }

    /**
     * Fades the icon in over 1000 ms, waits 600 ms, then fades it out over 600 ms. The started
     * animator is returned and kept in mIconAnimator so that onPause can cancel it.
     */
    private ViewAnimator animate() {
        return ViewAnimator.animate(findViewById(R.id.ic_app))
                .fadeIn()
                .duration(1000L)
                .thenAnimate(findViewById(R.id.ic_app))
                .fadeOut()
                .duration(600L)
                .startDelay(600L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        startMainActivity();
                    }
                }).start();
    }

    private void cancelAnimation() {
        if (mIconAnimator != null) {
            // Drops the stop listener first, so cancelling cannot open MainActivity.
            mIconAnimator.onStop(null);
            mIconAnimator.cancel();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        // Called after finish, this replaces the default transition into MainActivity with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
