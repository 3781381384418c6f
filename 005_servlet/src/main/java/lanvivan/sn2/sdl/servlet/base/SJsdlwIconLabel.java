package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * <p>
 * アイコン及びラベルを付けるためのコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * </p>
 * 
 */
public class SJsdlwIconLabel extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwIconLabel.class.getSimpleName();

    /** ハイパーリンクのアクション */
    private String hyperLinkAction;

    /**
     * ツールチップ
     * 
     */
    private String toolTipText;

    /**
     * <p>
     * コンストラクタ(ラベルのハイパーリンクは無効とする場合)
     * </p> 
     * <p>
     * パラメータで指定されたID、CSSクラス名、ラベルに表示するテキスト情報を設定し、ハイパーリンクは無効とする。
     * </p> 
     * 
     * @param id コンポーネントのID
     * @param iconLabelId アイコンのHTML要素のID
     * @param iconCssClassName アイコンのCSSクラス名
     * @param labelId ラベルのHTML要素のID
     * @param labelCssClassName ラベルのCSSクラス名
     * @param labelText ラベルに表示するテキスト情報
     * @param toolTipText ツールチップ
     * 
     */
    public SJsdlwIconLabel(String id, String iconLabelId, String iconCssClassName, String labelId,
        String labelCssClassName, String labelText, String toolTipText)
    {
        //ハイパーリンクは無効とし、ハイパーリンクのCSSクラス名とアクションはnullとする
        this(id, iconLabelId, iconCssClassName, labelId, labelCssClassName, labelText, toolTipText,
            null, null);
    }

    /**
     * <p>
     * コンストラクタ(ラベルのハイパーリンクは有効とする場合)
     * </p> 
     * <p>
     * パラメータで指定されたID、CSSクラス名、ラベルに表示するテキスト情報を設定し、
     * ハイパーリンクのアクションが指定された場合はハイパーリンクを有効とする。
     * </p>
     * 
     * @param id コンポーネントのID
     * @param iconLabelId アイコンのHTML要素のID
     * @param iconCssClassName アイコンのCSSクラス名
     * @param labelId ラベルのHTML要素のID
     * @param labelCssClassName ラベルのCSSクラス名
     * @param labelText ラベルに表示するテキスト情報
     * @param toolTipText ツールチップ
     * @param hyperLinkCssClassName ハイパーリンクのCSSクラス名
     * @param hyperLinkAction ハイパーリンクのアクション
     * 
     */
    public SJsdlwIconLabel(String id, String iconLabelId, String iconCssClassName, String labelId,
        String labelCssClassName, String labelText, String toolTipText, String hyperLinkCssClassName,
        String hyperLinkAction)
    {
        super(id);

        SJsdlFunctionManager.putLog(
            CLASS_NAME,
            CLASS_NAME,
            "Start(labelText=" + labelText + ",hyperLinkAction=" + hyperLinkAction + ")");

        //ハイパーリンクのアクションを設定
        this.hyperLinkAction = hyperLinkAction;
        // The hyperlink CSS class replaces cssClassName only when an action is given; otherwise
        // the value left by the superclass stays.
        if (hyperLinkAction != null) {
            //ハイパーリンクのCSSクラス名を設定
            this.cssClassName = hyperLinkCssClassName;
        }

        //ツールチップを設定
        this.toolTipText = toolTipText;

        //アイコンラベルを設定
        this.child.add(new SJsdlwLabel(iconLabelId, iconCssClassName, null));

        //ラベルを設定
        this.child.add(new SJsdlwLabel(labelId, labelCssClassName, labelText));

        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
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
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");
        StringBuilder builder = new StringBuilder();
        builder.append("<div");
        builder.append(this.getProperty());
        // The title attribute is emitted only for a non-null tooltip, which is also what
        // escapeAttribute needs.
        if (this.toolTipText != null) {
            builder.append(" title='" + escapeAttribute(this.toolTipText) + "'");
        }
        if (this.hyperLinkAction != null) {
            // The action is inserted unescaped into a single-quoted onclick and gets ";" appended,
            // so the action text must not contain a single quote.
            builder.append(" onclick='" + hyperLinkAction + ";'");
        }
        builder.append(">\n");
        // Children render in the order they were added: the icon label first, then the text label.
        builder.append(getChildHTML());
        builder.append("</div>\n");
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
        return builder.toString();
    }

    /**
     * 属性値として出力する文字列のHTML特殊文字を文字参照に変換する
     *
     * @param text 変換対象の文字列
     * @return 変換後の文字列
     */
    private static String escapeAttribute(String text)
    {
        // text must be non-null, because length() is called on it; toHTML checks this before
        // calling.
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
