/*
 * Emits one hidden form input that carries a fixed string under the component's ID. The
 * constructor stores the value. toHTML writes the ID into both the id and name attributes and
 * writes the value through escapeAttribute.
 */
package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * <p>
 * 非表示領域のコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * value    　　　: String　値</br>
 * </p>
 * 
 */
public class SJsdlwHiddenElement extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwHiddenElement.class.getSimpleName();

    /** 値 */
    private  String value;

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * パラメータで指定されたコンポーネントのIDや値を設定する
     * </p>
     *
     * @param id コンポーネントのID
     * @param value コンポーネントの値
     * 
     */
    public SJsdlwHiddenElement(String id, String value)
    {
        super(id);
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start(value=" + value + ")");
        this.value = value;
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
        builder.append("<input");
        builder.append(" type");
        builder.append("=\"hidden\"");
        builder.append(" id");
        // Using the ID as the name as well makes the browser submit the value under that ID as the
        // form parameter name.
        builder.append("=\"" + this.id + "\"");
        builder.append(" name");
        builder.append("=\"" + this.id + "\"");
        builder.append(" value");
        // Escaping keeps a value such as a"b<c inside the double-quoted attribute: it becomes
        // a&quot;b&lt;c.
        builder.append("=\"" + escapeAttribute(this.value) + "\"");
        builder.append(">\n");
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
        // String.valueOf turns a null value into the four-letter text null, which is then written
        // as the attribute value.
        if (text == null) {
            return String.valueOf(text);
        }
        // Capacity starts at the input length; each replaced character grows the output, for
        // example & becomes five characters.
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
