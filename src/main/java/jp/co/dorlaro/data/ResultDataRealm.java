/*
 * Realm-stored record of one game result: digit count, whether it belongs to the current game,
 * time, turn count and score, with plain accessors. convert copies those five values into a
 * ResultData.
 */
package jp.co.dorlaro.data;

import io.realm.RealmObject;

public class ResultDataRealm extends RealmObject {

    // 桁
    private int digit;

    // 今回のゲームのデータか
    private boolean isThisGame;

    // タイム
    private int time;

    // ターン
    private int turn;

    // スコア
    private int score;

    /**
     * Realm requires a public no-argument constructor on model classes.
     */
    public ResultDataRealm() {
    }

    public int getDigit() {
        return digit;
    }

    public void setDigit(int digit) {
        this.digit = digit;
    }

    public boolean isThisGame() {
        return isThisGame;
    }

    public void setThisGame(boolean isThisGame) {
        this.isThisGame = isThisGame;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Arguments go in the order digit, isThisGame, time, turn, score, which must match
     * ResultData's constructor.
     */
    public ResultData convert() {
        return new ResultData(digit, isThisGame, time, turn, score);
    }
}
