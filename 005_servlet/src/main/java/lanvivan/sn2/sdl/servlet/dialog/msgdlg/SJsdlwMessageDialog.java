/*
 * Builds a dialog whose body panel holds one error message area for the given exception. The
 * parent constructor takes the panel ID, title, CSS class and size. The body gets its own CSS
 * class and is then added as the dialog's only child.
 */
package lanvivan.sn2.sdl.servlet.dialog.msgdlg;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.base.SJsdlwErrorMessageArea;
import lanvivan.sn2.sdl.servlet.base.SJsdlwPanel;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;
import lanvivan.sn2.sdl.servlet.dialog.SJsdlwDialog;

/**
 * エラーメッセージを表示するダイアログ
 *
 */
public class SJsdlwMessageDialog extends SJsdlwDialog {

    // クラス名
    private static final String CLASS_NAME = SJsdlwMessageDialog.class
            .getSimpleName();

    /**
     *  エラーメッセージを表示するダイアログ
     * @param panelID ID
     * @param title タイトル
     * @param className CSS CLASS
     * @param width 幅
     * @param heigth 高さ
     * @param ex エラー情報
     */
    public SJsdlwMessageDialog(String panelID, String title, String className,
            int width, int heigth, SJsdlException ex) {
        // The caller's width and height go to the dialog frame only.
        super(panelID, title, className, width, heigth);

        // インスタンス生成開始ログII発行
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");
        // メッセージダイアログの本体(Body)部のパネル
        SJsdlwPanel bodyPanel = new SJsdlwPanel("messageDialogBodyPanel");
        // BodyにCSS Classを適用
        bodyPanel.setCssClassName("SJsdlwDialog-body");
        // The message area is sized with the fixed message dialog constants, not with the width
        // and heigth arguments, so the frame and its content can differ in size.
        bodyPanel.add(new SJsdlwErrorMessageArea(SJsdlwConstants.MESSAGE_DIALOG_WIDTH, SJsdlwConstants.MESSAGE_DIALOG_HEIGHT, ex));

        // The body is attached only after it is fully filled, so the dialog holds a single
        // complete child.
        this.child.add(bodyPanel);

        // インスタンス生成終了ログII発行
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
    }

}
