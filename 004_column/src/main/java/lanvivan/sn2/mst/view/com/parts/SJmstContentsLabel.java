/*
 * A JLabel placed at fixed bounds and drawn in the shared contents text colour.
 */
package lanvivan.sn2.mst.view.com.parts;

import java.awt.Rectangle;

import javax.swing.JLabel;

import lanvivan.sn2.mst.com.SJmstConst;

/**
 * コンテンツ表示用ラベルです。<br>
 */
public class SJmstContentsLabel extends JLabel {

    // シリアルバージョンの設定
    private static final long serialVersionUID = 1L;

    /**
     * コンストラクタです。<br>
     * @param text 表示文字列
     * @param bounds 表示位置
     */
    public SJmstContentsLabel(String text, Rectangle bounds) {
        super(text);
        // Fixed bounds only take effect in a parent with no layout manager, such as the
        // progress-list column panels.
        this.setBounds(bounds);
        this.setForeground(SJmstConst.COLOR_CONTENTS_TEXT);
    }
}
