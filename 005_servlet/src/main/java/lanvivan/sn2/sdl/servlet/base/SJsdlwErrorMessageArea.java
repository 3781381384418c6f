/*
 * Renders an exception as a framed message box in HTML. The constructor reduces the given dialog
 * size by fixed margins and keeps the SJsdlException. toHTML wraps a body built by
 * getMessageContents in corner, top and bottom divs whose widths derive from that reduced width.
 * The body holds an icon chosen from the exception's icon ID, the escaped main message and
 * sub-message, and the exception's code.
 */
package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.util.SJsdlwHTMLUtility;

/**
 * <p>
 * エラー情報を表示するためのパネルコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * width        : int 幅</br>
 * height       : int　高さ</br>
 * exception    : SJsdlException　例外</br>
 * </p>
 *
 */
public class SJsdlwErrorMessageArea extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwErrorMessageArea.class.getSimpleName();

    /** エラーメッセージ表示領域の幅 */
    protected int width = 300;

    /** エラーメッセージ表示領域の高さ */
    protected int height = 100;

    /** 例外オブジェクト */
    private SJsdlException exception;

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * パラメータで指定された幅や高さに基づき、表示するエラーメッセージ領域の幅や高さを調整する
     * また、エラーメッセージに表示すべき例外を保持する。
     * </p>
     *
     * @param width 表示領域の幅
     * @param height 表示領域の高さ
     * @param e 例外オブジェクト
     */
    public SJsdlwErrorMessageArea(int width, int height, SJsdlException e)
    {
        super("MessageArea");

        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start(width=" + width + ",height=" + height + ")");

        // Example: a 300 by 200 dialog is stored as width 282 and height 124; inputs below 18 or
        // 76 give negative values, which are stored unchanged.
        this.width = width - 18;
        this.height = height - 76;
        // The exception must be non-null before toHTML is called, since getMessageContents
        // dereferences it without a check.
        this.exception = e;

        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME,"End.");
    }

    /**
     * <p>
     * 持っている情報をHTMLに変換して返す
     * </p>
     *
     * @return 変換後のHTML文字列
     *
     */
    @Override
    public String toHTML()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("<div class='SJsdlwDialog-MessageArea'>");
        sb.append("<div class='SJsdlwDialog-MessageArea-topleft'></div>\n");
        // The top and bottom strips are 16 px narrower than the stored width, so a 300 px dialog
        // gives 282 minus 16, that is 266 px.
        sb.append("<div class='SJsdlwDialog-MessageArea-top' "
                  + "style='width: " + (this.width - 16) + "px;' ></div>\n");
        sb.append("<div class='SJsdlwDialog-MessageArea-topright'></div>\n");
        // getMessageContents runs during each toHTML call, so the output reflects the exception's
        // message, sub-message and code at render time.
        sb.append("<div class='SJsdlwDialog-MessageArea-body'>"
                  + getMessageContents() + "</div>\n");
        sb.append("<div class='SJsdlwDialog-MessageArea-bottomleft'></div>\n");
        sb.append("<div class='SJsdlwDialog-MessageArea-bottom' "
                  + "style='width: " + (this.width - 16) + "px;' ></div>\n");
        sb.append("<div class='SJsdlwDialog-MessageArea-bottomright'></div>\n");
        sb.append("</div>\n");

        return sb.toString();
    }

    /**
     * <p>
     * セットされた例外情報でメッセージエリアの内容をHTML文字列に変換して返す。
     * </p>
     * @return 変換されたHTML文字列
     *
     */
    private String getMessageContents(){

        //アイコンの情報を指定
        String iconClassName = null;
        // Only the exact, case-sensitive IDs ERROR and WARNING select an icon class; any other ID,
        // or null, leaves iconClassName null.
        String iconId = this.exception.getIconID();
        if(null != iconId)
        {
            if(iconId.equals("ERROR"))
            {
                iconClassName = "SJsdlwMessageArea-img SJsdlwMessageArea-img-error";
            }
            else if(iconId.equals("WARNING"))
            {
                iconClassName = "SJsdlwMessageArea-img SJsdlwMessageArea-img-warning";
            }
        }

        StringBuilder sb = new StringBuilder();

        //アイコンのクラスを指定
        sb.append("<div class='" + iconClassName + "'></div>\n");

        //メッセージ部分を構成
        sb.append("<div class='SJsdlwMessageArea-messageArea'>");

        sb.append("<div class='SJsdlwMessageArea-messageArea-message "
                  + "SJsdlwMessageArea-messageArea-message-text "
                  + "SJsdlwLabel-single-line-height'>");
        // The main message and the sub-message both pass through escapeHTMLCharacters with the
        // flag true before they are inserted into the markup.
        sb.append(SJsdlwHTMLUtility.escapeHTMLCharacters(this.exception.getMessage(), true));
        sb.append("</div>\n");

        sb.append("<div style='height:8px;'></div>\n");

        sb.append("<div class='SJsdlwMessageArea-messageArea-measure "
                  + "SJsdlwMessageArea-messageArea-measure-text "
                  + "SJsdlwLabel-single-line-height'>");
        sb.append(SJsdlwHTMLUtility.escapeHTMLCharacters(this.exception.getSubMessage(), true));
        sb.append("</div>\n");

        sb.append("</div>\n");

        //メッセージIDの部分を構成
        sb.append("<div style='height:8px;'></div>\n");

        sb.append("<div class='SJsdlwMessageArea-messageId SJsdlwMessageArea-messageId-text'>");
        // The code is appended as getCode returns it, in its own div below the message block and
        // an 8 px spacer.
        sb.append(this.exception.getCode());
        sb.append("</div>\n");

        return sb.toString();
    }
}
