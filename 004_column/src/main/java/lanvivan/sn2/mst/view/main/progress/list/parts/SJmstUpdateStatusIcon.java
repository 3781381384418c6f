/*
 * Component that paints a status mark and keeps the code it shows, which
 * SJmstApplicationManager.checkComplete reads back. Code 0 paints nothing. 1 is a gray ring, and
 * 2, 3 and 5 are filled circles in blue, green and red. Any other code, including 4, shows a gray
 * question mark.
 */
package lanvivan.sn2.mst.view.main.progress.list.parts;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;

/**
 * 更新状況アイコンです。<br>
 * ステータスごとの印を描画します（0 は印なし、1 待ち、2 実行中、3 成功、5 失敗、その他は不明）。
 */
public class SJmstUpdateStatusIcon extends JComponent {

    // シリアルバージョンの設定
    private static final long serialVersionUID = 1L;

    // 表示中のステータス
    private int status = 0;

    /**
     * ステータスを設定します。<br>
     * @param status ステータスコード
     */
    public void setStatus(int status) {
        // The repaint makes a status change visible without the caller redrawing.
        this.status = status;
        this.repaint();
    }

    /**
     * 表示中のステータスを取得します。<br>
     * @return ステータスコード
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * ステータスの印を描画します。<br>
     */
    @Override
    protected void paintComponent(Graphics g) {
        // Status 0 paints nothing, leaving the cell empty.
        if (this.status == 0) {
            return;
        }
        // A copy of the graphics context is used, so the antialiasing hint and colour do not leak
        // into later painting; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The mark fits the shorter side with a 2-pixel margin all round: for example, a 40×26
        // component gives a 22-pixel circle at (2, 2).
        int size = Math.min(this.getWidth(), this.getHeight()) - 4;
        if (this.status == 1) {
            g2.setColor(Color.GRAY);
            g2.drawOval(2, 2, size, size);
        } else if (this.status == 2 || this.status == 3 || this.status == 5) {
            g2.setColor(this.status == 2 ? new Color(0x2a, 0x7a, 0xb8)
                    : this.status == 3 ? new Color(0x2e, 0x9d, 0x3a) : new Color(0xd2, 0x22, 0x22));
            g2.fillOval(2, 2, size, size);
        } else {
            g2.setColor(Color.GRAY);
            // The "?" uses size as its baseline, so it sits near the bottom of the area.
            g2.drawString("?", 4, size);
        }
        g2.dispose();
    }
}
