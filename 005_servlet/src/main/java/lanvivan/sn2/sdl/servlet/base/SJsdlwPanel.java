/*
 * A generic div container. Children are added with add and dropped with removeAll. toHTML wraps
 * the HTML returned by getChildHTML in a div whose opening-tag text comes from getProperty.
 */
package lanvivan.sn2.sdl.servlet.base;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * <p>
 * パネルコンポーネントクラス
 * </p>
 * <p>
 * フィールドインデックス:</br>
 * CLASS_NAME   : String クラス名</br>
 * </p>
 * 
 */
public class SJsdlwPanel extends SJsdlwHTMLComponent
{
    /** クラス名 */
    private static final String CLASS_NAME = SJsdlwPanel.class.getSimpleName();

    /**
     * <p>
     * コンストラクタ
     * </p>
     * <p>
     * パラメータで指定されたIDをコンポーネントに設定する。
     * </p> 
     * 
     * @param id コンポーネントのID
     * 
     */
    public SJsdlwPanel(String id)
    {
        super(id);
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");
        SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
    }

    /**
     * 子コンポーネント(SJsdlwHTMLComponent)を追加する。
     * 
     * @param component 子コンポーネント
     * 
     */
    public void add(SJsdlwHTMLComponent component)
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "add", "Start.");
        // Children are kept in the inherited child collection and included in every later toHTML
        // call until removeAll clears them.
        child.add(component);
        SJsdlFunctionManager.putLog(CLASS_NAME, "add", "End.");
    }

    /**
     * 子コンポーネントをすべて削除する
     * 
     */
    public void removeAll()
    {
        SJsdlFunctionManager.putLog(CLASS_NAME, "removeAll", "Start.");
        // Clearing lets one panel be refilled between renders without creating a new instance.
        child.clear();
        SJsdlFunctionManager.putLog(CLASS_NAME, "removeAll", "End.");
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
        builder.append(">\n");
        // Child markup is generated at call time, so changes made to a child after add still
        // appear in the output.
        builder.append(getChildHTML());
        builder.append("</div>\n");
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
        return builder.toString();
    }
}
