/*
 * Runs a two-player game on one device, switching between two fragment containers as turns change.
 * createIntent packs both players' numbers into the intent, onCreate makes player 1 current, and
 * initView builds one LocalModePlayingFragment per number with this activity as listener. Through
 * that listener, onClickCallButton flips mCurrentPlayer and slides one container out and the other
 * in, and onCompleteGame shows the result window naming the current player. Back asks for
 * confirmation; the result buttons reopen setup or return to MainActivity.
 */
package jp.co.dorlaro.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import jp.co.dorlaro.R;
import jp.co.dorlaro.analytics.FirebaseAnalyticsUtils;
import jp.co.dorlaro.analytics.GoogleAnalyticsUtils;
import jp.co.dorlaro.ui.fragment.LocalModePlayingFragment;

public class LocalModePlayingActivity extends BaseActivity
    implements LocalModePlayingFragment.LocalModePlayingFragmentListener {

  private static final String KEY_INTENT_INPUT_PLAYER1 = "INTENT_INPUT_PLAYER1";
  private static final String KEY_INTENT_INPUT_PLAYER2 = "INTENT_INPUT_PLAYER2";

  @BindView(R.id.turn_state_indicator)
  TextView mIndicator;
  @BindView(R.id.container_player1)
  View mContainerPlayer1;
  @BindView(R.id.container_player2)
  View mContainerPlayer2;

  @BindView(R.id.playing_complete_window_background)
  View mCompleteWindowBackground;
  @BindView(R.id.playing_complete_window)
  View mCompleteWindow;
  @BindView(R.id.playing_winner)
  TextView mWinner;

  /**
   * Starts as PLAYER1 and is changed only by onClickCallButton. Turn and winner labels are both
   * read from it, so the winner shown is whoever's turn it is when the result window starts to
   * appear.
   */
  private Player mCurrentPlayer;

  /**
   * Both numbers go into extras. They are read back in initView() when the two fragments are
   * created.
   */
  public static Intent createIntent(@NonNull BaseActivity activity,
      @NonNull String player1Number, @NonNull String player2Number) {
    Intent intent = new Intent(activity, LocalModePlayingActivity.class);
    intent.putExtra(KEY_INTENT_INPUT_PLAYER1, player1Number);
    intent.putExtra(KEY_INTENT_INPUT_PLAYER2, player2Number);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_local_mode_playing);
    // Must be set before initView(), which reads it for the first indicator text.
    mCurrentPlayer = Player.PLAYER1;

    initView();
  }

  private void initView() {
    ButterKnife.bind(this);

    // Crossed on purpose or not, the fragment built from player 2's number goes into
    // container_player1 and the one from player 1's number into container_player2.
    LocalModePlayingFragment player2Fragment =
        LocalModePlayingFragment.newInstance(getIntent().getStringExtra(KEY_INTENT_INPUT_PLAYER2));
    LocalModePlayingFragment player1Fragment =
        LocalModePlayingFragment.newInstance(getIntent().getStringExtra(KEY_INTENT_INPUT_PLAYER1));
    player2Fragment.setListener(this);
    player1Fragment.setListener(this);
    // Both fragments are added once; changeTurn only toggles container visibility, so neither
    // fragment is removed during the game.
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.container_player1, player2Fragment);
    fragmentTransaction.add(R.id.container_player2, player1Fragment);
    fragmentTransaction.commit();

    mIndicator.setText(mCurrentPlayer.getTurnResID());
    ViewAnimator
        .animate(mIndicator)
        .startDelay(500)
        .pulse()
        .duration(300)
        .start();
  }

  /**
   * Two chained 300 ms phases. With translationX -300: the outgoing container and the indicator
   * fade from 1 to 0 while moving from 0 to -300; then the container goes GONE and the indicator
   * text switches to mCurrentPlayer, which the caller has already flipped. Next the incoming
   * container and indicator fade in while moving from 300 back to 0, and a final pulse marks the
   * new turn.
   */
  private void changeTurn(int translationX, @NonNull View disappearView,
      @NonNull View appearView) {
    ViewAnimator
        .animate(disappearView, mIndicator)
        .alpha(1, 0)
        .translationX(0, translationX)
        .duration(300)
        .onStop(new AnimationListener.Stop() {
          @Override
          public void onStop() {
            disappearView.setVisibility(View.GONE);
            mIndicator.setText(mCurrentPlayer.getTurnResID());
          }
        })
        .thenAnimate(appearView, mIndicator)
        .alpha(0, 1)
        .translationX(-translationX, 0)
        .duration(300)
        .onStart(new AnimationListener.Start() {
          @Override
          public void onStart() {
            appearView.setVisibility(View.VISIBLE);
          }
        })
        .onStop(new AnimationListener.Stop() {
          @Override
          public void onStop() {
            ViewAnimator
                .animate(mIndicator)
                .pulse()
                .duration(300)
                .start();
          }
        })
        .start();
  }

  /**
   * Inflated without a parent, so layout params on dialog_title's root view are not applied.
   */
  @Override
  protected View createDialogTitle() {
    TextView title = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_title, null, false);
    title.setText(R.string.player_mode_local_playing_finishing_confirmation);
    return title;
  }

  @Override
  protected AlertDialog.Builder createDialog() {
    return super.createDialog()
                 .setPositiveButton(R.string.common_yes, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                     finish();
                     // Must follow finish() directly to replace the default exit animation; the
                     // same holds after the startActivity calls below.
                     overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                   }
                 })
                 .setNegativeButton(R.string.common_no, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                   }
                 });
  }

  /**
   * Flips the player first, then animates: from PLAYER1 the views slide left (-300) to reveal
   * container_player2, from PLAYER2 they slide right (+300) back. The enum has two values, so the
   * switch covers each case.
   */
  @Override
  public void onClickCallButton() {
    switch (mCurrentPlayer) {
      case PLAYER1:
        mCurrentPlayer = Player.PLAYER2;
        changeTurn(-300, mContainerPlayer1, mContainerPlayer2);
        break;
      case PLAYER2:
        mCurrentPlayer = Player.PLAYER1;
        changeTurn(300, mContainerPlayer2, mContainerPlayer1);
        break;
    }
  }

  @Override
  public void onCompleteGame() {
    // new Handler() binds to the calling thread's Looper, so this must be called on a thread that
    // has one. The result window starts sliding in 500 ms later and takes 500 ms; it and its
    // background become visible, and the winner text is set, when the slide starts.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ViewAnimator
            .animate(mCompleteWindow)
            .slideRight()
            .duration(500)
            .onStart(new AnimationListener.Start() {
              @Override
              public void onStart() {
                mCompleteWindowBackground.setVisibility(View.VISIBLE);
                mCompleteWindow.setVisibility(View.VISIBLE);
                mWinner.setText(mCurrentPlayer.getWinnerResID());
              }
            })
            .start();
      }
    }, 500);
  }

  /**
   * Logs the tap to both analytics services under the button's id, opens the setup screen and
   * finishes this one, so back from setup does not return to the ended game.
   */
  @OnClick(R.id.playing_complete_retry)
  void onClickRetryButton() {
    FirebaseAnalyticsUtils.selectContent(this, R.id.playing_complete_retry);
    GoogleAnalyticsUtils.selectContent(this, R.id.playing_complete_retry);
    startActivity(LocalModeSettingActivity.createIntent(LocalModePlayingActivity.this));
    finish();
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  /**
   * With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in this task, every activity above
   * it, this one included, is closed. There is no finish() here, so if MainActivity is not in the
   * task this activity stays underneath the new one.
   */
  @OnClick(R.id.playing_complete_top)
  void onClickTopButton() {
    FirebaseAnalyticsUtils.selectContent(this, R.id.playing_complete_top);
    GoogleAnalyticsUtils.selectContent(this, R.id.playing_complete_top);
    Intent intent = new Intent(LocalModePlayingActivity.this, MainActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }

  /**
   * Does not call super, so back never closes the game directly; only the dialog's Yes does.
   */
  @Override
  public void onBackPressed() {
    createDialog().show();
  }

  /**
   * Pairs each player with its turn and winner string resources.
   */
  private enum Player {
    PLAYER1(R.string.player_mode_local_playing_player1_turn,
        R.string.player_mode_local_playing_player1_win),
    PLAYER2(R.string.player_mode_local_playing_player2_turn,
        R.string.player_mode_local_playing_player2_win);

    @StringRes
    final int mTurnResID;
    @StringRes
    final int mWinnerResID;

    Player(@StringRes int turnResID, @StringRes int winnerResID) {
      mTurnResID = turnResID;
      mWinnerResID = winnerResID;
    }

    public int getTurnResID() {
      return mTurnResID;
    }

    public int getWinnerResID() {
      return mWinnerResID;
    }
  }
}
