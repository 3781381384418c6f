/*
 * Builds a pseudo dialog that shows one SJsdlException as an error message. The constructor picks
 * the title from the exception's icon ID, fixes the size to the message dialog constants, and adds
 * a single SJsdlwErrorMessageArea sized to match.
 */
package lanvivan.sn2.sdl.servlet.dialog.error;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.base.SJsdlwErrorMessageArea;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;
import lanvivan.sn2.sdl.servlet.dialog.SJsdlwPseudeDialog;

/**
 * エラーメッセージを表示する疑似ダイアログ
 *
 */
public class SJsdlwErrorPseudoDialog extends SJsdlwPseudeDialog {

    // クラス名
    private static final String CLASS_NAME = SJsdlwErrorPseudoDialog.class
            .getSimpleName();

    /**
     * エラーメッセージを表示する疑似ダイアログを生成するコンストラクタ
     * @param ex エラー情報
     */
    public SJsdlwErrorPseudoDialog(SJsdlException ex) {

        // インスタンス生成開始ログII発行
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwErrorPseudoDialog",
                "Start.");


        /* タイトル及びサイズを設定する */
        String iconLevel = ex.getIconID();
        // Only the "ERROR" and "WARNING" icon IDs set a guidance title; any other value, null
        // included, leaves the title unchanged by this constructor.
        if ("ERROR".equals(iconLevel)) {
            title = SJsdlFunctionManager
                    .getGuidance("ERROR_TITLE");
        } else if ("WARNING".equals(iconLevel)) {
            title = SJsdlFunctionManager
                    .getGuidance("WARNING_TITLE");
        }
        // The width and height are set before the message area is built, because the area receives
        // these same values.
        this.width = SJsdlwConstants.MESSAGE_DIALOG_WIDTH;
        this.height = SJsdlwConstants.MESSAGE_DIALOG_HEIGHT;
        this.child.add(new SJsdlwErrorMessageArea(this.width, this.height, ex));

        // インスタンス生成終了ログII発行
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwErrorPseudoDialog",
                "End.");
    }
}
