/*
 * Link constants; PLUS_ONE, MARKET and TWITTER_SHARE end at a query parameter, so callers append a
 * package id or message text.
 */
package jp.co.dorlaro.constant;

public class Url {
    // グーグルマーケットリンク
    public static final String PLUS_ONE = "https://market.android.com/details?id=";
    /**
     * The market scheme opens the Play Store app, while the https form above opens in a browser.
     */
    public static final String MARKET = "market://details?id=";

    // グーグルプレイストア
    public static final String NUM_MARKET = "https://play.google.com/store/apps/details?id=jp.co.dorlaro";

    // ツイッターリンク
    public static final String TWITTER_SHARE = "twitter://post?message=";

    // ご意見・ご希望リンク
    public static final String OPINION = "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=sf_link";
}
