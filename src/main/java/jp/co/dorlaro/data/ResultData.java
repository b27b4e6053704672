package jp.co.dorlaro.data;

/**
 * Plain copy of one stored game result, made by ResultDataRealm.convert().
 */
public class ResultData {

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

    public ResultData(int digit, boolean isThisGame, int time, int turn, int score) {
        this.digit = digit;
        this.isThisGame = isThisGame;
        this.time = time;
        this.turn = turn;
        this.score = score;
    }
}
