package lanvivan.sn2.mst.com.data;

/**
 * 進捗一覧の行データ（更新対象の装置）クラスです。<br>
 */
public class SJmstUnitData {

    // 属性（1:SVP更新対象）
    private final int attr;

    // micro変更対象かどうか
    private final boolean svpMicroChange;

    // SVP更新状況の通知先
    private SJmstUpdateStatusHandleInterface svpUpdateStatusHandler = null;

    /**
     * コンストラクタです。<br>
     * @param attr 属性（1:SVP更新対象）
     * @param svpMicroChange micro変更対象かどうか
     */
    public SJmstUnitData(int attr, boolean svpMicroChange) {
        // attr 1 marks an SVP update target; the example uses only 0 and 1.
        this.attr = attr;
        this.svpMicroChange = svpMicroChange;
    }

    /**
     * 属性を取得します。<br>
     * @return 属性
     */
    public int getAttr() {
        return this.attr;
    }

    /**
     * micro変更対象かどうかを取得します。<br>
     * @return true:対象
     */
    public boolean isSvpMicroChange() {
        return this.svpMicroChange;
    }

    /**
     * SVP更新状況の通知先を設定します。<br>
     * @param handler 通知先
     */
    public void setSVPUpdateStatusHandler(SJmstUpdateStatusHandleInterface handler) {
        // checkComplete counts a row as finished only when this handler is the SVP update status
        // column.
        this.svpUpdateStatusHandler = handler;
    }

    /**
     * SVP更新状況の通知先を取得します。更新処理はこれを通じて行の状態を通知します。<br>
     * @return 通知先（未設定の場合は null）
     */
    public SJmstUpdateStatusHandleInterface getSVPUpdateStatusHandler() {
        // Null until set, and a row with no handler never counts as finished.
        return this.svpUpdateStatusHandler;
    }
}
