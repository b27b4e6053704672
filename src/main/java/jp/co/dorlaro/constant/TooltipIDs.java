/*
 * Integer ids for the app's tooltips, grouped by screen in blocks of a thousand: 1000s for the top
 * screen, 2000s for the single mode tutorial and 3000s for the local mode setting screen.
 */
package jp.co.dorlaro.constant;

public class TooltipIDs {

    // トップ画面
    public static final int TOOLTIP_ID_TOP_VS_COM_MODE_BUTTON = 1000;
    public static final int TOOLTIP_ID_TOP_BLUETOOTH_MODE_BUTTON = 1001;

    // シングルモードチュートリアル画面
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DRAG_CARD = 2000;
    /**
     * The tutorial ids run 2000 to 2006 in the same order as the SingleModeTutorialData constants
     * that use them.
     */
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_DROP_CARD = 2001;
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_FILL_SLOT = 2002;
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_CALL = 2003;
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_HIT_BLOW = 2004;
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_EXAMPLE = 2005;
    public static final int TOOLTIP_ID_SINGLE_MODE_TUTORIAL_TRY = 2006;

    // ローカルモード設定画面
    public static final int TOOLTIP_ID_LOCAL_MODE_SETTING_IS_DUPLICATED_PLAYER1 = 3000;
    public static final int TOOLTIP_ID_LOCAL_MODE_SETTING_IS_DUPLICATED_PLAYER2 = 3001;
    public static final int TOOLTIP_ID_LOCAL_MODE_SETTING_HELP = 3002;

}
