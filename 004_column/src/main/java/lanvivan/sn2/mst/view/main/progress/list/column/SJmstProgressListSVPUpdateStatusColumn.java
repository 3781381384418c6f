/*
 * Shows one unit's SVP microcode update state in a progress-list cell, using a status icon, a text
 * label and a mini progress bar. setParam registers this column as the unit data's SVP update
 * status handler, sets the first status, then adds the three parts. Later calls to setStatus,
 * setScore and endProcess change what the parts show. Each status change sets the label text and
 * position, shows or hides the bar, repaints the table and asks the application manager to check
 * whether everything is complete. setException underlines the label, attaches error mouse
 * listeners and, in CLI mode, writes an error file.
 */
package lanvivan.sn2.mst.view.main.progress.list.column;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.border.Border;

import lanvivan.sn2.mst.com.SJmstConst;
import lanvivan.sn2.mst.com.data.SJmstUnitData;
import lanvivan.sn2.mst.com.data.SJmstUpdateStatusHandleInterface;
import lanvivan.sn2.mst.com.exception.SJmstException;
import lanvivan.sn2.mst.com.manager.SJmstApplicationManager;
import lanvivan.sn2.mst.view.com.parts.SJmstContentsLabel;
import lanvivan.sn2.mst.view.main.progress.list.parts.SJmstErrorStatusMouseListner;
import lanvivan.sn2.mst.view.main.progress.list.parts.SJmstMiniProgressBar;
import lanvivan.sn2.mst.view.main.progress.list.parts.SJmstUpdateStatusIcon;

/**
 * 進捗一覧（SVP更新状況）カラム描画部定義クラス<br>
 * <br>
 *
 */
public class SJmstProgressListSVPUpdateStatusColumn
        extends SJmstProgressListColumnBase
        implements SJmstUpdateStatusHandleInterface {

    // シリアルバージョンの設定
    private static final long serialVersionUID = -5743371808934532005L;

    // このクラスのクラス名
    private static final String CLASSNAME = SJmstProgressListSVPUpdateStatusColumn.class.getSimpleName();

    // メッセージリソース関連
    private static final String MESSAGE_ID_HEADER = "PROGRESS_LIST_COLUMN_SOFTSTS";

    // このカラムに付随する子パーツの描画位置を定義
    private static Rectangle BOUNDS_ICON= new Rectangle(2, 2, 16, 16);
    /**
     * Starts at x=20 so the label sits 2 pixels right of the 16-pixel icon, which spans x=2 to 18;
     * it ends at x=140.
     */
    private static Rectangle BOUNDS_LABEL = new Rectangle(20, 2, 120, 16);
    /**
     * Used only for status 0, where the label moves left to the icon's x=2 position.
     */
    private static Rectangle BOUNDS_LABEL_NOICON = new Rectangle(2, 2, 120, 16);
    /**
     * Spans x=90 to 140 over the right end of the label, and is shown only for status 2.
     */
    private static Rectangle BOUNDS_PROGRESS = new Rectangle(90, 2, 50, 20);

    // このカラムに表示するパーツを宣言
    private SJmstUpdateStatusIcon icon = null;
    /**
     * The label and progress bar are built on first use by their getters, so other code reaches
     * them through the getters, not these fields.
     */
    private SJmstContentsLabel label = null;
    private SJmstMiniProgressBar progress = null;

    /**
     * コンストラクタです。<br>
     * デフォルトコンストラクタS<br>
     */
    public SJmstProgressListSVPUpdateStatusColumn() {
        SJmstApplicationManager.putViewLog(CLASSNAME, CLASSNAME, "Created.");
    }

    /**
     * セルパラメータ初期化メソッド<br>
     * @param data 行データ格納オブジェクト
     */
    @Override
    public void setParam(SJmstUnitData data) {
        SJmstApplicationManager.putViewLog(CLASSNAME, "init", "Start.");

        // 自分がステータスハンドラとして処理するよう設定
        data.setSVPUpdateStatusHandler(this);

        // 属性が1でなく、micro変更対象でもない場合
        if (data.getAttr() != 1 && !data.isSvpMicroChange()) {
            // SV(microcode)の更新をしない場合
            this.setStatus(0);
        } else {
            // SV(microcode)の更新待ち
            this.setStatus(1);
        }

        // 子パーツをカラムに置く
        this.add(this.getIcon());
        // The parts already exist here, because setStatus above built them through the getters, so
        // they are added with their status layout applied; setStatus has also repainted the table
        // and run the completion check.
        this.add(this.getLabel());
        this.add(this.getProgressBar());

        SJmstApplicationManager.putViewLog(CLASSNAME, "init", "End.");
    }

    /**
     * ステータスの設定を行います。<br>
     * @param status ステータスコード
     */
    @Override
    public void setStatus(int status) {
        SJmstApplicationManager.putViewLog(CLASSNAME, "setStatus", "Start(status:" + status + ")");

        // ステータスにより処理分岐
        switch(status) {
        // Status 0 is chosen when the attribute is not 1 and the unit is not a micro-change
        // target; for example, attribute 2 with the flag false gives 0, while attribute 1 gives 1
        // whatever the flag is.
        case 0:
            // 未実施時
            this.getIcon().setStatus(status);
            this.getLabel().setText(SJmstApplicationManager.getGuidance("MICROSTATUS_NA"));
            this.getProgressBar().setVisible(false);
            this.getLabel().setBounds(BOUNDS_LABEL_NOICON);
            break;
        case 1:
            // 待ち時
            this.getIcon().setStatus(status);
            this.getLabel().setText(SJmstApplicationManager.getGuidance("MICROSTATUS_WAITING"));
            this.getProgressBar().setVisible(false);
            this.getLabel().setBounds(BOUNDS_LABEL);
            break;
        case 2:
            // 実行時
            this.getIcon().setStatus(status);
            this.getLabel().setText(SJmstApplicationManager.getGuidance("MICROSTATUS_PROGRESS"));
            this.getProgressBar().setVisible(true);
            this.getLabel().setBounds(BOUNDS_LABEL);
            break;
        case 3:
            // 成功時
            this.getIcon().setStatus(status);
            this.getLabel().setText(SJmstApplicationManager.getGuidance("MICROSTATUS_COMPLETE"));
            this.getProgressBar().setVisible(false);
            this.getLabel().setBounds(BOUNDS_LABEL);
            break;
        // Codes 4 and 5 both pass 5 to the icon, so a warning and an error show the same icon and
        // fail text.
        case 4:
        case 5:
            // 警告/誤り時
            this.getIcon().setStatus(5);
            this.getLabel().setText(SJmstApplicationManager.getGuidance("MICROSTATUS_FAIL"));
            this.getProgressBar().setVisible(false);
            this.getLabel().setBounds(BOUNDS_LABEL);
            break;
        // An unknown code is passed to the icon unchanged, and the label shows the literal text
        // N/A instead of guidance text.
        default:
            // 不明なステータス時
            this.getIcon().setStatus(status);
            this.getLabel().setText("N/A");
            this.getProgressBar().setVisible(false);
            this.getLabel().setBounds(BOUNDS_LABEL);
            break;
        }

        // テーブル単位の再描画
        this.updateTable();

        // 全処理が完了しているか判定処理
        SJmstApplicationManager.checkComplete();

        SJmstApplicationManager.putViewLog(CLASSNAME, "setStatus", "End.");
    }

    /**
     * アイコン部を取得します。<br>
     * @return 1つ目のアイコン部
     */
    public SJmstUpdateStatusIcon getIcon() {
        // Once created, the same instance is returned on every call, so setStatus and setException
        // act on the part that setParam added.
        if (this.icon == null) {
            this.icon = new SJmstUpdateStatusIcon();
            this.icon.setBounds(BOUNDS_ICON);
        }
        return this.icon;
    }

    /**
     * ラベル部を取得します。<br>
     * @return 2つ目のラベル部
     */
    public SJmstContentsLabel getLabel() {
        if (this.label == null) {
            // The label gets its bounds through its constructor, while the icon and bar get theirs
            // through setBounds.
            this.label = new SJmstContentsLabel("N/A", BOUNDS_LABEL);
        }
        return this.label;
    }

    /**
     * プログレスバー部を取得します。<br>
     * @return 3つ目のプログレスバー部
     */
    public SJmstMiniProgressBar getProgressBar() {
        if (this.progress == null) {
            this.progress = new SJmstMiniProgressBar();
            this.progress.setBounds(BOUNDS_PROGRESS);
        }
        return this.progress;
    }

    /**
     * ヘッダに表示するメッセージの出力項目IDの取得を行います。<br>
     * @return ヘッダに表示するメッセージの出力項目ID
     */
    @Override
    public String getHeaderID() {
        return MESSAGE_ID_HEADER;
    }

    /**
     * このカラムに対するソートキーを取得します。<br>
     * @return ソートキーになる文字列
     */
    @Override
    public String getSortKey() {
        // Rows sort by the displayed guidance text rather than the numeric status, so the order
        // follows the wording, and unknown states sort as N/A.
        return this.getLabel().getText();
    }
    /**
     * カラムの幅を返します。<br>
     * @return カラムの幅
     */
    @Override
    public int getColumnWidth() {
        // A fixed 240 pixels, which is wider than the rightmost part edge at x=140.
        return 240;
    }

    /**
     * プログレスバーのスコアを設定します。<br>
     * @param score 設定値
     */
    @Override
    public void setScore(int score) {
        // Each score update repaints the whole table but does not change the status, text or bar
        // visibility.
        this.getProgressBar().setScore(score);
        this.updateTable();
    }

    /**
     * プログレスバーの進捗を終了します。<br>
     */
    @Override
    public void endProcess() {
        // This only ends the bar's progress; the status, label and table repaint are left to
        // setStatus.
        this.getProgressBar().endProcess();
    }

    /**
     * このカラムへの例外を通知します。<br>
     * @param e スローされた例外
     */
    @Override
    public void setException(SJmstException e) {
        // This replaces any border the label had with a one-pixel underline, which marks the
        // status text as having an error.
        this.getLabel().setBorder(new Border() {

            /* (非 Javadoc)
             * @see javax.swing.border.Border#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
             */
            @Override
            public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
                //下線のサイズを求める（状態名の幅）
                int lineWidth = SJmstProgressListSVPUpdateStatusColumn.this.getLabel().getPreferredSize().width;
                // The line width is the label's preferred width, which is the width of its text,
                // and it is drawn on the label's last pixel row; for a height of 16 that is y+15.
                int labelHeight = SJmstProgressListSVPUpdateStatusColumn.this.getLabel().getSize().height;

                g.setColor(SJmstConst.COLOR_CONTENTS_TEXT);
                g.fillRect(x, (y + labelHeight - 1), lineWidth, 1);

            }

            /* (非 Javadoc)
             * @see javax.swing.border.Border#isBorderOpaque()
             */
            @Override
            public boolean isBorderOpaque() {
                // It paints only the one-pixel line, so the label's background shows through the
                // rest of the border.
                return false;
            }

            /* (非 Javadoc)
             * @see javax.swing.border.Border#getBorderInsets(java.awt.Component)
             */
            @Override
            public Insets getBorderInsets(Component c) {
                //下辺だけを１として、それ以外は０
                return new Insets(0, 0, 1, 0);
            }
        });

        // Each call adds one more listener to both the icon and the label, and each listener holds
        // the exception passed in that call.
        this.getIcon().addMouseListener(new SJmstErrorStatusMouseListner(e));
        this.getLabel().addMouseListener(new SJmstErrorStatusMouseListner(e));

        // When the application runs from the command line, the exception is also written to the
        // CLI-mode error file.
        if (SJmstApplicationManager.getCommandLine().isCli) {
            SJmstApplicationManager.writeCLIModeErrorFile(e);
        }
    }
}

// end of SJmstProgressListSVPUpdateStatusColumn.java
