/*
 * Builds the page's `body` element for the main screen. The constructor adds a single main panel,
 * built from the request's server name, as this element's only child. `toHTML` writes the `body`
 * tag with its id and class attributes and browser event handlers. It then writes a blurred
 * background div, followed by the panel's markup.
 */
package lanvivan.sn2.sdl.servlet.base.mainscreen;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 * コンテンツ表示領域を表すクラスです。<br>
 *
 */
public class SJsdlwBody extends SJsdlwHTMLComponent {

    private static final String CLASS_NAME = SJsdlwBody.class.getSimpleName();

    /**
     * コンストラクタです。<br>
     * 
     * @param serverName
     *            リクエストを受けたサーバ名。
     */
    public SJsdlwBody(String serverName) {
        super("Body");
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwBody", "Start.");

        // Set after `super`, because the base constructor resets the class to null. `getProperty`
        // then emits `class='SJsdlwBody'` next to `id='Body'`.
        this.cssClassName = "SJsdlwBody";

        // メインパネル
        SJsdlwMainPanel mainPanel = new SJsdlwMainPanel(serverName);
        child.add(mainPanel);

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwBody", "End.");
    }

    /**
     * HTMLのテキストを取得します。<br>
     */
    @Override
    public String toHTML() {
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");

        StringBuffer sb = new StringBuffer();
        // Looked up on every render. The text becomes the second, double-quoted argument of
        // `displayWarningMessage` inside the single-quoted `onbeforeunload` attribute.
        String warningMessage = SJsdlFunctionManager.getGuidance(SJsdlwConstants.BROWSER_CLOSE_OR_REFRESH_CONFIRM);
        sb.append("<body");
        // `getProperty` output already starts with a space, so this gives `<body id='Body'
        // class='SJsdlwBody'` followed by the handlers.
        sb.append(getProperty());
        sb.append(" onload='onResize()' ");
        sb.append("onresize='onResize()' ");
        sb.append("onunload='closeHandler()' ");
        sb.append("onkeydown='handleTabKeyEvent(event)' ");
        sb.append("onbeforeunload='displayWarningMessage(event,"
                + "\"" + warningMessage + "\")'>\n");
        // The background div is written before the children, so it comes first in document order.
        sb.append("<div id='BodyBackGround' class='SJsdlwBodyBackground-Blur'></div>");
        sb.append(getChildHTML());
        sb.append("</body>\n");

        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");

        return sb.toString();
    }
}
