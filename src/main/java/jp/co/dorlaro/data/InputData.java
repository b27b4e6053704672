package jp.co.dorlaro.data;

/**
 * One call of a game: the number entered and its eat/bite result text, as a history row shows it.
 */
public class InputData {

    // 入力値
    private String input;

    // 判定結果
    private String result;

    public InputData(String input, String result) {
        this.input = input;
        this.result = result;
    }

    public String getInput() {
        return input;
    }

    public String getResult() {
        return result;
    }
}
