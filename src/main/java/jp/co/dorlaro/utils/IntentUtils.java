/*
 * Opens other apps, the Play Store or a browser through intents. Each launch first checks with
 * isExist that some activity resolves the intent, and shows a short error toast otherwise.
 * launchApp by package name falls back to launchMarket for that package, which itself shows a
 * toast if nothing handles the store link.
 */
package jp.co.dorlaro.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.util.List;

import jp.co.dorlaro.R;
import jp.co.dorlaro.constant.Url;

public class IntentUtils {

    /**
     * 端末内にIntentに対応したアプリが存在するかチェック
     *
     * @return 存在する場合はtrue、しない場合はfalse
     */
    private static boolean isExist(@NonNull Context context, @NonNull Intent intent) {
        // Flags of 0 ask for every matching activity. A null or empty result means startActivity
        // would find no handler, so callers show a toast instead.
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        return infos != null && infos.size() > 0;
    }

    /**
     * PlayStoreを起動
     *
     * @param packageName アプリを開きたい場合に指定
     */
    public static void launchMarket(@NonNull Context context, @NonNull String packageName) {
        // The store URI is Url.MARKET followed directly by the package name, with no separator
        // added here.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(Url.MARKET + packageName));
        if (isExist(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.common_error_launch_play_store, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ブラウザを立ち上げる
     *
     * @param url 遷移先URL
     */
    public static void launchBrowser(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isExist(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.common_error_launch_browser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 他のアプリを立ち上げる
     *
     * @param packageName パッケージ名
     */
    public static void launchApp(@NonNull Context context, @NonNull String packageName) {
        // getLaunchIntentForPackage gives null when the package has no launchable activity, for
        // example when it is not installed. That case goes to the store page for the package.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // 未インストールの場合はnullになるため、PlayStoreを開く
        if (intent != null && isExist(context, intent)) {
            context.startActivity(intent);
        } else {
            launchMarket(context, packageName);
        }
    }

    /**
     * 他のアプリを立ち上げる
     *
     * @param intent インテント
     */
    public static void launchApp(@NonNull Context context, @NonNull Intent intent) {
        // Unlike the package-name overload, a missing handler here ends in a toast rather than the
        // store.
        if (isExist(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.common_error_not_exist_app, Toast.LENGTH_SHORT).show();
        }
    }
}
