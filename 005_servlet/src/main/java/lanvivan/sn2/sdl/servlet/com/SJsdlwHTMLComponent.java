/*
 * Base of the server-side HTML tree. Each node holds an id, an optional CSS class and an ordered
 * list of child nodes. Subclasses add children in their constructors and implement `toHTML`. That
 * implementation usually combines `getProperty` for its own attributes with `getChildHTML`, which
 * renders the children depth-first in insertion order.
 */
package lanvivan.sn2.sdl.servlet.com;

import java.util.ArrayList;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;

/**
 * HTML構成要素を表す基底クラスです。<br>
 * 
 */
public abstract class SJsdlwHTMLComponent {

    private static final String CLASS_NAME = SJsdlwHTMLComponent.class.getSimpleName();

    /**
     * 子要素のリスト
     */
    protected ArrayList<SJsdlwHTMLComponent> child;

    /**
     * class要素
     */
    protected String cssClassName;

    /**
     * id
     */
    protected String id;

    /**
     * コンストラクタです。
     * 
     * @param id
     *            要素ID
     */
    public SJsdlwHTMLComponent(String id) {
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwHTMLComponent", "Start(id=" + id + ")");

        // A fresh list per instance, created here so that subclass constructors can add to it
        // right after `super` returns.
        child = new ArrayList<SJsdlwHTMLComponent>();

        // Null means no class attribute; subclasses assign the class after calling `super`.
        this.cssClassName = null;
        this.id = id;

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwHTMLComponent", "End.");
    }

    /**
     * HTMLのテキストを取得します。
     * 
     * @return HTMLのテキスト
     */
    public abstract String toHTML();

    /**
     * 子要素のHTMLのテキストを取得します。<br>
     * 
     * @return 要素のリストに含まれる子要素のHTMLのテキスト
     */
    protected String getChildHTML() {
        SJsdlFunctionManager.putLog(CLASS_NAME, "getChildHTML", "Start.");

        StringBuffer sbBuffer = new StringBuffer();
        // Children render in the order they were added. A null result is skipped, and an empty
        // list yields "".
        for (SJsdlwHTMLComponent objHTML : this.child) {
            String strHTML = objHTML.toHTML();
            if (strHTML != null) {
                sbBuffer.append(strHTML);
            }
        }

        SJsdlFunctionManager.putLog(CLASS_NAME, "getChildHTML", "End.");

        return sbBuffer.toString();
    }

    /**
     * プロパティを取得します。<br>
     * 部品ID、CLASS指定時の文字列を取得します。
     * 
     * @return HTML属性値（＊先頭にスペースを付加）
     */
    protected String getProperty() {
        SJsdlFunctionManager.putLog(CLASS_NAME, "getProperty", "Start.");

        // With id "Dialog" and class "SJsdlwDialog", the result is ` id='Dialog'
        // class='SJsdlwDialog'`. With both null it is "". The values are inserted as they are.
        StringBuffer sb = new StringBuffer();
        if (this.id != null) {
            sb.append(" " + "id='" + this.id + "'");
        }
        if (this.cssClassName != null) {
            sb.append(" " + "class='" + this.cssClassName + "'");
        }

        SJsdlFunctionManager.putLog(CLASS_NAME, "getProperty", "End.");

        return sb.toString();
    }

    /**
     * class要素を取得します。
     * 
     * @return class要素
     */
    public String getCssClassName() {
        return this.cssClassName;
    }

    /**
     * class要素を設定します。
     * 
     * @param strCssClassName
     *            class要素
     */
    public void setCssClassName(String strCssClassName) {
        // Only takes effect if it is set before `toHTML`, and only for subclasses that emit their
        // class through `getProperty`.
        this.cssClassName = strCssClassName;
    }

}
