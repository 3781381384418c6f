package lanvivan.sn2.sdl.servlet.base.mainscreen;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.servlet.base.SJsdlwLabel;
import lanvivan.sn2.sdl.servlet.base.SJsdlwRefreshButton;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.dialog.error.SJsdlwErrorPseudoDialog;
import lanvivan.sn2.sdl.servlet.unitList.SJsdlwUnitList;

/**
 * メインルームの構成要素のうち、情報表示領域以外を表すクラスです。<br>
 */
public class SJsdlwMainPanel extends SJsdlwHTMLComponent {

    private static final String CLASS_NAME = SJsdlwMainPanel.class.getSimpleName();

    /**
     * コンストラクタです。<br>
     * 
     * @param serverName
     *            リクエストを受けたサーバ名。
     */
    public SJsdlwMainPanel(String serverName) {
        super("MainPanel");
        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwMainPanel", "Start.");

        // タイトル
        SJsdlwLabel titleLabel = new SJsdlwLabel("Title", "SJsdlwTitleLabel", SJsdlFunctionManager
                .getGuidance("UNITLIST_TITLE"));
        child.add(titleLabel);
        // コピーライト部分の表示
        SJsdlwLabel copyrightLabel = new SJsdlwLabel("CopyRight", "SJsdlwCopyRightLabel", SJsdlFunctionManager
                .getGuidance("COPYRIGHT"));
        child.add(copyrightLabel);
        // リフレッシュボタン
        SJsdlwRefreshButton button = new SJsdlwRefreshButton();
        child.add(button);
        // ユニットリスト
        try {
            // Passes on the server name that `SJsdlwBody` received from its own constructor.
            SJsdlwUnitList unitList = new SJsdlwUnitList(serverName);
            child.add(unitList);
        } catch (SJsdlException e) {
            // エラー発生時には、エラー文言を表示する。
            SJsdlwErrorPseudoDialog errorDailog = new SJsdlwErrorPseudoDialog(e);
            child.add(errorDailog);
        } catch (Exception e) {
            // 未定義例外エラー時には、エラー文言を表示する。
            SJsdlwErrorPseudoDialog errorDailog = new SJsdlwErrorPseudoDialog(SJsdlFunctionManager.createException());
            child.add(errorDailog);
            // ログ出力
            SJsdlLogUty.putError(CLASS_NAME, CLASS_NAME, "Exception occured in Main Screen", e);
        }

        SJsdlFunctionManager.putLog(CLASS_NAME, "SJsdlwMainPanel", "End.");
    }

    /**
     * HTMLのテキストを取得します。<br>
     */
    @Override
    public String toHTML() {
        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");

        StringBuffer sb = new StringBuffer();
        // The id and class are written literally instead of through `getProperty`, so changes made
        // with `setCssClassName` do not affect this output.
        sb.append("<div id='MainPanel' class='SJsdlwMainPanel'>");
        sb.append(getChildHTML());
        sb.append("</div>\n");

        SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");

        return sb.toString();
    }

}
