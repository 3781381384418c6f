/*
 * Renders a complete `body` element for a dialog shown in its own browser window. The layout is a
 * header bar with the title, a blurred background div, the children's markup, and a footer with a
 * close button. Width and height are fixed at construction and drive every size in the markup: the
 * body's minimum height, and the widths of the header and footer strips less their edge pieces.
 * All content sits inside one wrapper div whose id is also passed to the `resizeWindow` script on
 * load.
 */
package lanvivan.sn2.sdl.servlet.dialog;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 * ダイアログの基底クラスです。<br>
 *
 */
public abstract class SJsdlwDialog extends SJsdlwHTMLComponent {

    private static final String CLASS_NAME = SJsdlwDialog.class.getSimpleName();

    /**
     * ダイアログのタイトルです。
     */
    private String title;

    /**
     * ダイアログの幅です。
     */
    protected int width;

    /**
     * ダイアログの高さです。
     */
    protected int height;

    /**
     * コンストラクタです。<br>
     * 
     * @param divId
     *            IDに設定する文字列
     * @param strCssClassName
     *            CLASS指定時の文字列
     * @param title
     *            ダイアログ名
     * @param width
     *            ダイアログの幅
     * @param height
     *            ダイアログの高さ
     */
    public SJsdlwDialog(String divId, String strCssClassName, String title, int width, int height) {
        super(divId);
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start(title=" + title + ",width=" + width + ",height="
                + height + ")");
        this.title = title;
        this.width = width;
        this.height = height;
        this.cssClassName = strCssClassName;

        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
    }

    /**
     * HTMLのテキストを取得します。
     * 
     * @return HTMLのテキスト
     */
    @Override
    public String toHTML() {
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");
        StringBuilder sb = new StringBuilder();

        // A null title renders as an empty span instead of the text "null".
        String displayTitle = this.title == null ? "" : this.title;
        // ヘッダ・フッタの高さに加え、さらに16px差し引く
        int iBodyHeight = this.height - SJsdlwConstants.DIALOG_HEADER_HEIGHT - SJsdlwConstants.DIALOG_FOOTER_HEIGHT
                - 16;

        // The id passed to `resizeWindow` and the id of the wrapper div below both come from the
        // same constant, so the script finds the element it resizes.
        sb.append("<body onload='javascript:resizeWindow(\"" + SJsdlwConstants.DIALOG_CONTENTS_DIV_ID + "\")' "
                + "onunload='javascript:closeHandler()' " + "onkeydown='handleKeyPressEvent(event)'");
        // Adds the id given as `divId` and the class given at construction after the handler
        // attributes.
        sb.append(getProperty());
        // The minimum height is the dialog height less the header, the footer and 16px more. A
        // 528px service status dialog gives 528-31-29-16 = 452px, and a 200px message dialog gives
        // 124px.
        sb.append(" style='width: " + this.width + "px; min-height: " + iBodyHeight + "px'>\n");

        sb.append("<div id='" + SJsdlwConstants.DIALOG_CONTENTS_DIV_ID + "'>\n");

        // ヘッダ部分
        sb.append("<div class='SJsdlwDialog-header'>\n");
        sb.append("\t<div class='SJsdlwDialog-title-left'></div>\n");
        // The title strip fills the width between its left and right edge pieces: 396-2-2 = 392px
        // for the standard dialog widths.
        sb.append("\t<div class='SJsdlwDialog-title-body' style='width: "
                + (this.width - SJsdlwConstants.DIALOG_HEADER_LEFT_WIDTH - SJsdlwConstants.DIALOG_HEADER_RIGHT_WIDTH)
                + "px'>\n");
        sb.append("\t\t<span class='SJsdlwDialogTitleLabel'>" + displayTitle + "</span>\n");
        sb.append("\t</div>\n");
        sb.append("\t<div class='SJsdlwDialog-title-right'></div>\n");
        sb.append("</div>\n");

        // バックグラウンド
        sb.append("<div id='BodyBackGround' class='SJsdlwBodyBackground-Blur'></div>\n");

        // メインコンテンツ
        sb.append(getChildHTML());

        // フッタ
        sb.append("<div class='SJsdlwDialog-footer' style='width: " + this.width + "px; '>\n");
        sb.append("\t<div class='SJsdlwDialog-footer-left'></div>\n");
        // Same arithmetic as the header: 396 wide gives a 392px footer body between the 2px edges.
        sb.append("\t<div class='SJsdlwDialog-footer-body' style='width: "
                + (this.width - SJsdlwConstants.DIALOG_FOOTER_LEFT_WIDTH - SJsdlwConstants.DIALOG_FOOTER_RIGHT_WIDTH)
                + "px'>\n");
        sb.append("\t\t<div class='SJsdlwDialog-footer-rightbutton'>\n");

        // The button closes the browser window itself. Its value is empty, so it shows no text,
        // and its look comes from its CSS classes.
        sb.append("\t\t\t<input type='submit' onclick='javascript:window.close()' value='' class='SJsdlwDialog-footer-close-button "
                + "SJsdlwDialog-footer-close-button-img "
                + "'" + ">\n");

        sb.append("\t\t</div>\n");
        sb.append("\t</div>\n");
        sb.append("\t<div class='SJsdlwDialog-footer-right'></div>\n");
        sb.append("</div>\n");

        // Closes the content wrapper opened before the header, so the header, background, children
        // and footer all sit inside the element that `resizeWindow` measures.
        sb.append("</div>\n");

        sb.append("</body>\n");

        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");

        return sb.toString();
    }
}
