/*
 * Supplies the logic for a digit-guessing game: secret numbers made of distinct digits, guesses
 * read from on-screen views or pickers, and hit and blow counts that compare the two. The create
 * methods build the secret string and the createInput methods build the guess string. checkHit and
 * checkBlow then walk both strings by position, so they expect the two to have the same length.
 */
package jp.co.dorlaro.utils;

import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.dorlaro.ui.view.RandomNumberView;

public class EatBiteUtils {

    /**
     * 重複しないランダムな数字を作成
     *
     * @param digit 生成する数字の桁数
     * @return 重複しない数字
     */
    public static String createTargetNumber(int digit) {
        // Pool of the ten digit strings "0" to "9". Drawing without replacement keeps the result
        // free of repeats, so digit must be at most 10.
        List<String> nums = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            nums.add(String.valueOf(i));
        }
        StringBuilder builder = new StringBuilder();
        // Math.random() times the pool size truncates to an index from 0 to size-1. Removing the
        // drawn entry shrinks the pool each round, so the third draw picks among 8 digits.
        for (int i = 0; i < digit; i++) {
            // ランダムに選択
            int index = (int) (Math.random() * nums.size());
            builder.append(nums.get(index));
            // リストから選択した値を削除し、重複を避ける
            nums.remove(index);
        }
        return builder.toString();
    }

    /**
     * 2番目のUIに表示中の数字を除いた、重複しないランダムな数字を作成
     *
     * @param digit 生成する数字の桁数
     * @return 重複しない数字
     */
    public static String createNotCompleteTargetNumber(int digit, List<RandomNumberView> answerViews) {
        List<String> nums = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            nums.add(String.valueOf(i));
        }
        // List.remove(Object) drops the digit shown in the second view by equality, leaving 9 in
        // the pool, so digit must be at most 9. If that text is not one of "0" to "9", nothing is
        // removed.
        nums.remove(answerViews.get(1).getText().toString());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digit; i++) {
            // ランダムに選択
            int index = (int) (Math.random() * nums.size());
            builder.append(nums.get(index));
            // リストから選択した値を削除し、重複を避ける
            nums.remove(index);
        }
        return builder.toString();
    }

    /**
     * ヒットしている箇所数を取得
     *
     * @param target 入力されたナンバー
     * @param random ランダムに生成されたナンバー
     * @return ヒットしている箇所数
     */
    public static int checkHit(String target, String random) {
        int count = 0;
        for (int i = 0; i < target.length(); i++) {
            // Counts positions where both strings hold the same digit. The loop follows target's
            // length, so random must be at least as long. For example, "123" against "132" gives
            // 1.
            if (target.charAt(i) == random.charAt(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * 合っているが場所違いの箇所数を取得
     *
     * @param target 入力されたナンバー
     * @param random ランダムに生成されたナンバー
     * @return 合っているが場所違いの箇所数
     */
    public static int checkBlow(String target, String random) {
        int count = 0;
        for (int i = 0; i < target.length(); i++) {
            // A blow is a digit of random that appears somewhere in target but not at this
            // position. For "123" against "132", index 0 is a hit while indexes 1 ('3') and 2
            // ('2') count, giving 2.
            if (target.contains(String.valueOf(random.charAt(i))) && target.charAt(i) != random.charAt(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * UIから入力値を作成
     *
     * @param randomNumberViews 数字を表示しているUIコンポーネントのリスト(TextView)
     * @return 入力値
     */
    public static String createInputNumberFromSlots(List<RandomNumberView> randomNumberViews) {
        StringBuilder builder = new StringBuilder();
        for (TextView textView : randomNumberViews) {
            // Appends each view's text in list order, so the list order fixes the digit order of
            // the guess.
            builder.append(textView.getText());
        }
        return builder.toString();
    }

    /**
     * UIから入力値を作成
     *
     * @param digit         入力する値の桁数
     * @param numberPickers 数字を選択しているUIコンポーネントのリスト(NumberPicker)
     * @return 入力値 [重複していたらnull]
     */
    public static String createInputNumberFromPickers(int digit, List<NumberPicker> numberPickers) {
        Set<String> duplicate = new HashSet<>();
        for (NumberPicker picker : numberPickers) {
            duplicate.add(String.valueOf(picker.getValue()));
        }
        // The number of distinct values must equal digit. Pickers 1, 1, 3 with digit 3 give a set
        // of size 2 and so null, and a picker count other than digit also fails this check.
        if (duplicate.size() != digit) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (NumberPicker picker : numberPickers) {
            builder.append(picker.getValue());
        }
        return builder.toString();
    }
}
