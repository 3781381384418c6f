package lanvivan.sn2.sdl.com;

/**
 * ストレージデバイスリストの例外クラス<br>
 * メッセージID、メッセージ、対処、アイコン種別（ERROR または WARNING）を保持する。
 */
public class SJsdlException extends Exception {

    /** シリアル番号 */
    private static final long serialVersionUID = 1L;

    /** メッセージID */
    private final String code;

    /** 対処 */
    private final String subMessage;

    /** アイコン種別 */
    private final String iconID;

    /**
     * コンストラクタ
     * @param code メッセージID
     * @param message メッセージ
     * @param subMessage 対処
     * @param iconID アイコン種別（ERROR または WARNING）
     */
    public SJsdlException(String code, String message, String subMessage, String iconID) {
        // The message goes to Exception, so getMessage returns it. The icon ID is stored as given,
        // and createException only ever passes WARNING or ERROR.
        super(message);
        this.code = code;
        this.subMessage = subMessage;
        this.iconID = iconID;
    }

    /**
     * メッセージIDを返す。
     * @return メッセージID
     */
    public String getCode() {
        return code;
    }

    /**
     * 対処を返す。
     * @return 対処
     */
    public String getSubMessage() {
        return subMessage;
    }

    /**
     * アイコン種別を返す。
     * @return ERROR または WARNING
     */
    public String getIconID() {
        return iconID;
    }
}
