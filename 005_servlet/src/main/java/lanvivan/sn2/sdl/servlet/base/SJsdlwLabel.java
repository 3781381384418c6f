package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * <p>
 * ラベルを付けるためのコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * </p>
 * 
 */
public class SJsdlwLabel extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwLabel.class.getSimpleName();

    /** ラベルに表示するメッセージ */
    private String message = null;

    /** ツールチップ */
    private String toolTipText;

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * パラメータで指定されたID、CSSクラス名、ラベルに表示するテキスト情報を設定する。
     * </p>
     * 
     * @param id コンポーネントのID
     * @param cssClassName CSSクラス名
     * @param message ラベルに表示するテキスト情報
     * 
     */
    public SJsdlwLabel(String id, String cssClassName, String message)
    {
        // The tooltip defaults to null, so no title attribute is written.
        this(id, cssClassName, message, null);
    }

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * パラメータで指定されたID、CSSクラス名、ラベルに表示するテキスト情報、ツールチップを設定する。
     * </p>
     * 
     * @param id コンポーネントのID
     * @param cssClassName CSSクラス名
     * @param message ラベルに表示するテキスト情報
     * @param toolTipText ツールチップ文字列
     * 
     */
    public SJsdlwLabel(String id, String cssClassName, String message, String toolTipText)
    {
        super(id);

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwLabel", "Start(message=" + message
            + ",toolTipText=" + toolTipText + ")");

        this.message = message;
        this.cssClassName = cssClassName;
        this.toolTipText = toolTipText;

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwLabel", "End.");
    }

    /**
     * <p>
     * 持っている情報をHTMLに変換して返す
     * </p>
     * <p>
     * ツールチップ文字列設定されているとその文字列が表示される。
     * </p>
     *
     * @return 変換後のHTML文字列
     * 
     */
    @Override
    public String toHTML()
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");
        StringBuffer sb = new StringBuffer();
        sb.append("<div");
        sb.append(getProperty());
        if (this.toolTipText != null) {
            // The tooltip is escaped for the single-quoted attribute; a trailing space comes
            // before ">".
            sb.append(" title='" + escapeAttribute(this.toolTipText) + "' ");
        }
        sb.append(">");
        if (this.message != null) {
            // The message is appended as it is, so the caller supplies text that is already valid
            // HTML. A null message gives an empty div.
            sb.append(this.message);
        }
        sb.append("</div>\n");
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
        return sb.toString();
    }

    /**
     * 属性値として出力する文字列のHTML特殊文字を文字参照に変換する
     *
     * @param text 変換対象の文字列
     * @return 変換後の文字列
     */
    private static String escapeAttribute(String text)
    {
        // text must be non-null; toHTML only calls this after checking toolTipText.
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
