/*
 * Renders a dialog as a div inside the current page, not as a separate window. The div has the
 * fixed id "Dialog", the class "SJsdlwDialog", a default size of 300x100 and an empty title.
 * Subclasses may change the size and title before `toHTML` is called. The markup is a header with
 * the title, a body div that wraps the children, and a footer with no buttons. The body div's size
 * is derived from the dialog size by subtracting fixed amounts.
 */
package lanvivan.sn2.sdl.servlet.dialog;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 * 擬似ダイアログの基底クラスです。<br>
 *
 */
public abstract class SJsdlwPseudeDialog extends SJsdlwHTMLComponent {

    private static final String CLASS_NAME = SJsdlwPseudeDialog.class.getSimpleName();

    /**
     * ダイアログの幅です。
     */
    protected int width = 300;

    /**
     * ダイアログの高さです。
     */
    protected int height = 100;

    /**
     * ダイアログのタイトルです。
     */
    protected String title = "";

    /**
     * コンストラクタです。<br>
     */
    public SJsdlwPseudeDialog() {
        // Every pseudo-dialog gets the id "Dialog".
        super("Dialog");
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwPseudeDialog", "Start.");
        this.cssClassName = "SJsdlwDialog";

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwPseudeDialog", "End.");
    }

    /**
     * HTMLのテキストを取得します。<br>
     */
    @Override
    public String toHTML() {
        StringBuffer sbBuffer = new StringBuffer();

        // ボディ部分の高さ・幅をダイアログの高さ・幅から算出
        int bodyHeight = this.height - SJsdlwConstants.DIALOG_HEADER_HEIGHT - SJsdlwConstants.DIALOG_FOOTER_HEIGHT
                - 16;
        // With the defaults, the body is 300-16-2 = 282px wide, and its minimum height is
        // 100-31-29-16 = 24px.
        int bodyWidth = this.width - 16 - 2;

        // ダイアログのラッパ
        sbBuffer.append("<div");
        sbBuffer.append(getProperty());
        // The wrapper keeps the full height as its minimum; only the inner body div gets the
        // reduced value.
        sbBuffer.append(" style='width: " + this.width + "px; " + "min-height: " + this.height + "px' >\n");

        // タイトル部分
        sbBuffer.append("\t<div class='SJsdlwDialog-header'>\n");
        sbBuffer.append("\t\t<div class='SJsdlwDialog-title-left'></div>\n");
        sbBuffer.append("\t\t<div class='SJsdlwDialog-title-body' style='width: "
                + (this.width - SJsdlwConstants.DIALOG_HEADER_LEFT_WIDTH - SJsdlwConstants.DIALOG_HEADER_RIGHT_WIDTH)
                + "px'>\n");
        // The title is inserted as it is; the default "" gives an empty span.
        sbBuffer.append("\t\t\t<span class='SJsdlwDialogTitleLabel'>" + this.title + "</span>\n");
        sbBuffer.append("\t\t</div>\n");
        sbBuffer.append("\t\t<div class='SJsdlwDialog-title-right'></div>\n");
        sbBuffer.append("\t</div>\n");

        // ダイアログの中身
        sbBuffer.append("<div class='SJsdlwDialog-body' ");
        sbBuffer.append("style='width: " + bodyWidth + "px; min-height: " + bodyHeight + "px'>\n");
        sbBuffer.append(getChildHTML());
        sbBuffer.append("</div>\n");

        // フッター部分
        sbBuffer.append("\t<div class='SJsdlwDialog-footer'>\n");
        sbBuffer.append("\t\t<div class='SJsdlwDialog-footer-left'></div>\n");
        // Evaluated left to right, the subtraction finishes before the string is appended: 300-2-2
        // = 296, which gives "296px'></div>".
        sbBuffer.append("\t\t<div class='SJsdlwDialog-footer-body' style='width: "
                + (this.width
                        - SJsdlwConstants.DIALOG_FOOTER_LEFT_WIDTH - SJsdlwConstants.DIALOG_FOOTER_RIGHT_WIDTH + "px'></div>\n"));
        sbBuffer.append("\t\t<div class='SJsdlwDialog-footer-right'></div>\n");
        sbBuffer.append("\t</div>\n");

        // Closes the wrapper div opened at the top, which contains the header, the body and the
        // footer.
        sbBuffer.append("</div>\n");

        return sbBuffer.toString();
    }

}
