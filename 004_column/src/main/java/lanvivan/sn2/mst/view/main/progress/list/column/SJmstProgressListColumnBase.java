/*
 * Base panel for progress-list column cells, with no layout manager and no opaque background.
 * Subclasses supply the row binding, header id, sort key and width. updateTable repaints the
 * enclosing JTable, or only this panel when it sits outside a table.
 */
package lanvivan.sn2.mst.view.main.progress.list.column;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import lanvivan.sn2.mst.com.data.SJmstUnitData;

/**
 * 進捗一覧のカラム描画部の基底クラスです。<br>
 * 子パーツは setBounds で配置します。
 */
public abstract class SJmstProgressListColumnBase extends JPanel {

    // シリアルバージョンの設定
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタです。<br>
     */
    public SJmstProgressListColumnBase() {
        // With a null layout, child parts appear only where setBounds puts them.
        super(null);
        // Not opaque, so the background behind the cell shows through.
        this.setOpaque(false);
    }

    /**
     * セルパラメータ初期化メソッド<br>
     * @param data 行データ格納オブジェクト
     */
    public abstract void setParam(SJmstUnitData data);

    /**
     * ヘッダに表示するメッセージの出力項目IDの取得を行います。<br>
     * @return 出力項目ID
     */
    public abstract String getHeaderID();

    /**
     * このカラムに対するソートキーを取得します。<br>
     * @return ソートキー
     */
    public abstract String getSortKey();

    /**
     * カラムの幅を返します。<br>
     * @return カラムの幅
     */
    public abstract int getColumnWidth();

    /**
     * このカラムを置いたテーブルを再描画します。テーブルに置かれていない場合はカラム自身を再描画します。<br>
     */
    public void updateTable() {
        // getAncestorOfClass walks the parent chain and gives null outside a JTable, as in the
        // example's plain GridLayout panel.
        JTable table = (JTable) SwingUtilities.getAncestorOfClass(JTable.class, this);
        if (table != null) {
            table.repaint();
        } else {
            this.repaint();
        }
    }
}
