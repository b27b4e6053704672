package jp.co.dorlaro.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

/**
 * Every call opens the file given by name with MODE_PRIVATE, so only this app can read it. Use
 * Name.APP_DATA with the Key constants.
 */
public class SharedPreferenceUtils {

    public class Name {
        /** アプリデータ格納用SharedPreferenceの名前 */
        public static final String APP_DATA = "pref_name_app_data";
    }

    public class Key {
        /** 初プレイかどうか */
        public static final String FIRST_PLAY_SINGLE_MODE = "pref_key_first_play_single_mode";
        public static final String FIRST_PLAY_LOCAL_BATTLE_MODE = "pref_key_first_play_local_battle_mode";

        /** シングルモードでのクリア回数 */
        public static final String COUNT_OF_COMPLETED_SINGLE_MODE = "pref_key_count_of_completed_single_mode";

        /** 今後リクエストを表示しない */
        public static final String IS_COMPLETED_SHOWING_REVIEW_REQUESTING = "pref_key_is_completed_showing_review_requesting";
        /** 今回は表示しない */
        public static final String REVIEW_REQUESTING_LATER = "pref_key_review_requesting_later";
    }

    /**
     * SharedにBoolean値を保存
     *
     * @param name       取得するテーブルの名前
     * @param key        保存用キー
     * @param value      保存したい値
     */
    public static void putBoolean(@NonNull Context context, @NonNull String name, @NonNull String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Sharedからboolean値を取得
     *
     * @param name       取得するテーブルの名前
     * @param key        取得用キー
     * @param defaultVal 取得する際のデフォルト値
     * @return key値に対応した値、存在しない場合はデフォルト値
     */
    public static boolean getBoolean(@NonNull Context context, @NonNull String name, @NonNull String key, boolean defaultVal) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // defaultVal is returned only when the key is absent. A key stored with another type
        // throws ClassCastException.
        return sp.getBoolean(key, defaultVal);
    }

    /**
     * SharedにInt値を保存
     *
     * @param name       取得するテーブルの名前
     * @param key        保存用キー
     * @param value      保存したい値
     */
    public static void putInt(@NonNull Context context, @NonNull String name, @NonNull String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).apply();
    }

    /**
     * Sharedからint値を取得
     *
     * @param name       取得するテーブルの名前
     * @param key        取得用キー
     * @return key値に対応した値、存在しない場合は0
     */
    public static int getInt(@NonNull Context context, @NonNull String name, @NonNull String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key reads as 0, so a count that was never saved starts from zero.
        return sp.getInt(key, 0);
    }
}
