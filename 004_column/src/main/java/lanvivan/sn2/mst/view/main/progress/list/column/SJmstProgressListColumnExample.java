/*
 * Shows four SVP update status columns in a window, one per row, and registers the rows with
 * SJmstApplicationManager. A Swing Timer then drives each row's status through the handler the row
 * returns after setParam. It runs in place of a real update process, and the third row is never
 * touched.
 */
package lanvivan.sn2.mst.view.main.progress.list.column;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import lanvivan.sn2.mst.com.data.SJmstUnitData;
import lanvivan.sn2.mst.com.data.SJmstUpdateStatusHandleInterface;
import lanvivan.sn2.mst.com.exception.SJmstException;
import lanvivan.sn2.mst.com.manager.SJmstApplicationManager;

/**
 * SVP更新状況カラムの使用例です。<br>
 * 4行のカラムをウィンドウに表示し、行データの通知先を通じて状態を変えます：
 * 1行目は待ち、実行中（スコア）、成功、2行目は実行中から失敗（例外）、3行目は対象外、4行目は最後まで待ちの後に成功。
 */
public class SJmstProgressListColumnExample {

    /**
     * ウィンドウを表示し、更新処理の代わりにタイマーで状態を通知します。<br>
     * @param args 使用しません
     */
    public static void main(String[] args) {
        // The window is built on the event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(() -> {
            List<SJmstUnitData> rows = Arrays.asList(new SJmstUnitData(1, false), new SJmstUnitData(0, true),
                    new SJmstUnitData(0, false), new SJmstUnitData(1, false));
            SJmstApplicationManager.setUnitDataList(rows);
            JPanel list = new JPanel(new GridLayout(rows.size(), 1));
            for (SJmstUnitData row : rows) {
                SJmstProgressListSVPUpdateStatusColumn column = new SJmstProgressListSVPUpdateStatusColumn();
                column.setPreferredSize(new Dimension(column.getColumnWidth(), 26));
                column.setParam(row);
                list.add(column);
            }
            // A spare column supplies the header id for the title; getGuidance returns the id
            // itself if the resource has no text for it.
            JFrame frame = new JFrame(SJmstApplicationManager.getGuidance(new SJmstProgressListSVPUpdateStatusColumn().getHeaderID()));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(list);
            frame.pack();
            frame.setVisible(true);

            SJmstUpdateStatusHandleInterface first = rows.get(0).getSVPUpdateStatusHandler();
            SJmstUpdateStatusHandleInterface second = rows.get(1).getSVPUpdateStatusHandler();
            SJmstUpdateStatusHandleInterface last = rows.get(3).getSVPUpdateStatusHandler();
            // The counter lives in a one-element array because the lambda can only capture
            // effectively final variables.
            int[] step = { 0 };
            // Ticks come every 250 ms on the event thread. At tick 4 the first two rows start.
            // Ticks 5 to 24 move the first row 5 to 100 and the second 3 to 60. Tick 25 ends them,
            // and tick 40 (about 10 s) finishes the last row and stops the timer.
            new Timer(250, event -> {
                int s = step[0]++;
                if (s == 4) {
                    first.setStatus(2);
                    second.setStatus(2);
                } else if (s > 4 && s <= 24) {
                    first.setScore((s - 4) * 5);
                    second.setScore((s - 4) * 3);
                } else if (s == 25) {
                    first.endProcess();
                    first.setStatus(3);
                    second.setException(new SJmstException("21041-009001", "The SVP update failed."));
                    second.setStatus(5);
                } else if (s == 40) {
                    last.setStatus(3);
                    ((Timer) event.getSource()).stop();
                }
            }).start();
        });
    }
}
