/*
 * Triggers the device vibrator, either once for a given number of milliseconds or following an
 * off/on pattern, fetching the vibrator system service on each call.
 */
package jp.co.dorlaro.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {

    /**
     * 長さ指定の振動
     * @param milliSecond       一度振動する時間
     */
    public static void vibrationMilliSecond(Context context, long milliSecond) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliSecond);
    }

    /**
     * パターン振動
     * @param pattern           OFFとONを交互に配列で指定（ミリ秒）
     * @param repeat            振動をリピートしない場合は値を「-1」にする
     */
    public static void vibrationPattern(Context context, long[] pattern, int repeat) {
        // repeat is the pattern index to loop back to, and -1 plays the pattern once, so {0, 200,
        // 100, 200} waits 0 ms, then vibrates twice with a 100 ms gap.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // OFFとONを交互に配列で指定（ミリ秒）
        vibrator.vibrate(pattern, repeat);
    }
}
