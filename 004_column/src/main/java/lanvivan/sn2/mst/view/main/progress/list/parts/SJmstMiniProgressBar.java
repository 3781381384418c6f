/*
 * A progress bar fixed to the range 0 to 100 with the percentage text shown.
 */
package lanvivan.sn2.mst.view.main.progress.list.parts;

import javax.swing.JProgressBar;

/**
 * 小型のプログレスバーです。<br>
 */
public class SJmstMiniProgressBar extends JProgressBar {

    // シリアルバージョンの設定
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタです。<br>
     */
    public SJmstMiniProgressBar() {
        // The range matches the 0 to 100 score scale, so a score maps to the value directly.
        super(0, 100);
        this.setStringPainted(true);
    }

    /**
     * 進捗のスコアを設定します。<br>
     * @param score スコア（0～100）
     */
    public void setScore(int score) {
        // Out-of-range scores are clamped by the bar's model, so 120 shows as 100.
        this.setValue(score);
    }

    /**
     * 進捗を終了します（満了にします）。<br>
     */
    public void endProcess() {
        // Fills the bar whatever score was last set.
        this.setValue(this.getMaximum());
    }
}
