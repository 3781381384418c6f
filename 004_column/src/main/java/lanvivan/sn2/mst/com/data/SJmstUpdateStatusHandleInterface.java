package lanvivan.sn2.mst.com.data;

import lanvivan.sn2.mst.com.exception.SJmstException;

/**
 * 更新状況の通知先インタフェースです。<br>
 * 更新処理はこのインタフェースを通じて行の状態を通知します。
 */
public interface SJmstUpdateStatusHandleInterface {

    /**
     * ステータスを設定します（0:対象外 1:待ち 2:実行中 3:成功 4:警告 5:失敗）。<br>
     * @param status ステータスコード
     */
    void setStatus(int status);

    /**
     * 進捗のスコアを設定します。<br>
     * @param score スコア（0～100）
     */
    void setScore(int score);

    /**
     * 進捗を終了します。<br>
     */
    void endProcess();

    /**
     * 例外を通知します。<br>
     * @param e 例外
     */
    void setException(SJmstException e);
}
