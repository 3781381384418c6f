/*
 * Renders the single heading row of the service status list: service name, status and error code,
 * each taken from guidance strings. The constructor only logs, and toHTML wraps a one-row table in
 * a div that carries this component's properties.
 */
package lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * サービス状態一覧のヘッダを表示するコンテナ
 *
 */
public class SJsdlwServiceStatusMainTableHeaderContainer extends SJsdlwHTMLComponent {
  private static final String CLASS_NAME =
      SJsdlwServiceStatusMainTableHeaderContainer.class.getSimpleName();


  /**
   * @param id CSSに付与するID(ライブラリは使用しない)
   */
  public SJsdlwServiceStatusMainTableHeaderContainer(String id) {
    super(id);
    // インスタンス生成開始ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");
    // インスタンス生成終了ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
  }

  /**
   * The first two cell widths, 156px and 80px, match the data rows in
   * SJsdlwServiceStatusMainTableDataContainer, and the third column takes the remaining width
   * there as well, so the headings sit over their data.
   */
  @Override
  public String toHTML() {

    // HTML変換開始IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");

    StringBuilder strb = new StringBuilder();
    // コンテナのスタイル定義
    strb.append("<div");
    strb.append(this.getProperty());
    strb.append(">\n");
    // ヘッダ用テーブルを生成
    strb.append("<table cellpadding='0' cellspacing='0' class='SJsdlwMainTable'>");
    // header
    strb.append("<tr>");
    // サービス名
    strb.append("<td class='SJsdlwMainTableDataHeader' style='width: 156px'>"
        + SJsdlFunctionManager.getGuidance("SERVICESTATUS_HEADER_SERVICENAME") + "</td>");
    // ステータス
    strb.append("<td class='SJsdlwMainTableDataHeader' style='width: 80px'>"
        + SJsdlFunctionManager.getGuidance("SERVICESTATUS_HEADER_STATUS") + "</td>");
    // エラーコード
    strb.append("<td class='SJsdlwMainTableDataHeader' style='width: *'>"
        + SJsdlFunctionManager.getGuidance("SERVICESTATUS_HEADER_ERROR_CODE") + "</td>");
    strb.append("</tr>");
    strb.append("</table>");
    strb.append("</div>");

    // HTML変換終了IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");

    return strb.toString();

  }
}
