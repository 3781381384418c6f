package lanvivan.sn2.sdl.com.data;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 * 機能ごとのサービス状態データクラス
 */
public class SJsdlServiceStatusData {

    /** 機能コード */
    private final String funcCode;

    /** 状態番号 */
    private final int statusNum;

    /** エラーコード */
    private final String errCode;

    /**
     * コンストラクタ
     * @param funcCode 機能コード
     * @param statusNum 状態番号
     * @param errCode エラーコード
     */
    public SJsdlServiceStatusData(String funcCode, int statusNum, String errCode) {
        this.funcCode = funcCode;
        this.statusNum = statusNum;
        this.errCode = errCode;
    }

    /**
     * 機能コードを返す。
     * @return 機能コード
     */
    public String getFuncCode() {
        return funcCode;
    }

    /**
     * 状態番号を返す。
     * @return 状態番号
     */
    public int getStatusNum() {
        return statusNum;
    }

    /**
     * 状態の表示文言を返す。
     * @return 状態の表示文言
     */
    public String getStatus() {
        return getStatusGuidance(statusNum, SJsdlwConstants.SERVICE_STATUS_HEADER_TEXT);
    }

    /**
     * エラーコードを返す。
     * @return エラーコード
     */
    public String getErrCode() {
        return errCode;
    }

    /**
     * 状態番号に対応する文言を、状態アイコンと同じ対応（1 準備完了、2 処理中、3 停止、4・5 警告、
     * 7 不明、それ以外はエラー）で返す。
     * @param statusNum 状態番号
     * @param guidanceIds SERVICE_STATUS_HEADER_ICON の順に並んだ文言ID
     * @return 文言
     */
    static String getStatusGuidance(int statusNum, String[] guidanceIds) {
        // Status 5 is shown as 4, so both warning states share one text. A number missing from the
        // icon table keeps index 4. Examples: 6 gives Error and 5 gives Warning. guidanceIds must
        // follow the icon table's order and length, and have at least five entries.
        int shown = statusNum == 5 ? 4 : statusNum;
        int index = 4;
        // There is no break, so if the icon table held a number twice, the last position would
        // win.
        for (int i = 0; i < SJsdlwConstants.SERVICE_STATUS_HEADER_ICON.length; i++) {
            if (SJsdlwConstants.SERVICE_STATUS_HEADER_ICON[i] == shown) {
                index = i;
            }
        }
        return SJsdlFunctionManager.getGuidance(guidanceIds[index]);
    }
}
