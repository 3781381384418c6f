/*
 * Renders an empty anchor that calls the page's JavaScript function refresh() when clicked. The
 * button is built with the fixed ID RefreshButton, and its look comes only from its CSS classes.
 */
package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * <p>
 * JavaScriptのrefresh()を呼び出す更新ボタンコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * </p>
 * 
 */
public class SJsdlwRefreshButton extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwRefreshButton.class.getSimpleName();

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * 更新ボタンのIDを設定する。
     * </p> 
     */
    public SJsdlwRefreshButton()
    {
        super("RefreshButton");
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwRefreshButton", "Created.");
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
        StringBuffer sb = new StringBuffer();
        // Assigned on every call before getProperty, so any class set earlier on this component is
        // overwritten by these two.
        this.cssClassName = "SJsdlwRefreshButton " + "SJsdlwRefreshButton-img";
        sb.append("<a href='javascript:refresh()'");
        sb.append(this.getProperty());
        sb.append(">\n");
        // The anchor has no content between its tags, so what the user sees depends on the CSS
        // classes set above.
        sb.append("</a>\n");
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
        return sb.toString();
    }
}
