package lanvivan.sn2.mst.com.exception;

/**
 * 更新ツールの例外クラスです。<br>
 * エラーコードとメッセージを保持します。
 */
public class SJmstException extends Exception {

    // シリアルバージョンの設定
    private static final long serialVersionUID = 1L;

    // エラーコード
    private final String code;

    /**
     * コンストラクタです。<br>
     * @param code エラーコード
     * @param message メッセージ
     */
    public SJmstException(String code, String message) {
        super(message);
        // The code is kept apart from the message. The error dialog uses it as its title, and the
        // CLI error file writes it in front of the message.
        this.code = code;
    }

    /**
     * エラーコードを取得します。<br>
     * @return エラーコード
     */
    public String getCode() {
        return this.code;
    }
}
