/*
 * Renders the per-function status rows of the service status dialog as a table inside a div. The
 * constructor stores the unit data and rejects null. toHTML walks the unit's detail status list
 * and writes one row per entry with three cells: function name, status icon with label, and error
 * code. For status numbers 4 and 6 only, the error code cell gets an onclick that opens a message
 * dialog for that code. escapeHtml turns the script and the error code into HTML text before they
 * are written.
 */
package lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlServiceStatusData;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.servlet.base.SJsdlwIconLabel;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.util.SJsdlwJavascriptUtility;
import lanvivan.sn2.sdl.servlet.util.SJsdlwStatusIconUtility;

/**
 * 機能状態情報を表示するステータス明細コンテナ
 * 
 */
public class SJsdlwServiceStatusMainTableDataContainer extends SJsdlwHTMLComponent {
  private static final String CLASS_NAME = SJsdlwServiceStatusMainTableDataContainer.class
      .getSimpleName();

  /*
   * 機能状態情報を保持する装置属性データ
   */
  private SJsdlUnitData unitData;


  /**
   * コンストラクタ
   * @param id CSSに付与するID(ライブラリは使用しない)
   * @param unitData 明細を表示する装置の装置属性データ
   * @throws SJsdlException 装置属性データが無い場合
   */
  public SJsdlwServiceStatusMainTableDataContainer(String id, SJsdlUnitData unitData)
      throws SJsdlException
  {
    super(id);

    // インスタンス生成開始ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");
    // 装置属性情報が無ければ例外を発行
    if (unitData == null) {
      throw SJsdlFunctionManager.createException();
    }
    // The stored unit data is read again on every toHTML call, so later changes to its detail
    // status list show up in the output.
    this.unitData = unitData;

    // インスタンス生成終了ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
  }
  
  /*
   * (非 Javadoc)
   * 
   * @see lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent#toHTML()
   */
  @Override
  public String toHTML() {
    // HTML変換開始IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");

    // count only advances for rows that get a link, so each link gets a unique dialog ID within
    // one toHTML call.
    int count = 0;
    StringBuilder strb = new StringBuilder();
    // コンテナのスタイル定義
    strb.append("<div");
    strb.append(this.getProperty());
    strb.append(">\n");
    strb.append("<table cellpadding='0' cellspacing='0' class='SJsdlwMainTable' style='width:100%'>");
    // ステータス明細部
    for (SJsdlServiceStatusData col : unitData.getDetailStatus()) {
      // For a unit ID "U1" with rows of status 1, 4 and 6, the first row gets no link, and the
      // other two get dialog IDs "U10" and "U11", each passing its error code, the unit type and
      // the serial number.
      strb.append("<tr>");
      // 機能の名称
      strb.append("<td class='SJsdlwMainTableData' style='width: 156px'>"
          + SJsdlFunctionManager.getFunctionName(col.getFuncCode()) + "</td>");
      // ステータスのアイコン及び名
      strb.append("<td class='SJsdlwMainTableData' style='width: 80px'>");
      // リンク押下後に実行するJavascriptを宣言
      String js = null;
      // エラーコードを宣言
      String error_code = "";
      // ステータス番号が4または6の場合はリンク動作を追加
      if (col.getStatusNum() == 4
          || col.getStatusNum() == 6) {
        // エラーコードを取得
        error_code = col.getErrCode();
        // リンクで実行するJavascriptを生成
        js = SJsdlwJavascriptUtility.frameMessageDialogFn(
            unitData.getUnitID() + String.valueOf(count++),
            new String[] { "messageId", error_code },
            new String[] { "unitType", unitData.getUnitType() },
            new String[] { "serialNum", unitData.getSerialNum() });
      }

      // The icon's CSS class comes from the status number, and the label text comes from the
      // status string of the same entry.
      SJsdlwIconLabel icon = new SJsdlwIconLabel("StatusIconLabel",
          "StatusIcon", SJsdlwStatusIconUtility.getStatusIconClass(col
              .getStatusNum()), "StatusLabel",
          "SJsdlwLabel-status SJsdlwLabel-status-text", col.getStatus(), null);
      String htmlicon = icon.toHTML();
      // A null icon HTML is skipped, so the cell is closed with no content.
      if (htmlicon != null) {
        strb.append(htmlicon);
      }
      strb.append("</td>");
      // エラーコード
      strb.append("<td class='SJsdlwMainTableData' style='width: *; border-right: none'>");
      // 小ダイアログを表示するリンク
      strb.append("<span class='SJsdlwStatusIconLabel-hyperlinkBlack'");
      // js is non-null only for status 4 or 6, so all other rows get a span with no click action.
      if (js != null) {
        // The attribute is quoted with single quotes, so escapeHtml turning ' into &#39; keeps a
        // quote in the script from ending the attribute early.
        strb.append(" onclick='" + escapeHtml(js) + ";'");
      }
      strb.append(">");
      // For rows other than status 4 or 6, error_code stays "", so the cell shows an empty span.
      strb.append(escapeHtml(error_code));
      strb.append("</span>");
      strb.append("</td>");
      SJsdlFunctionManager.getFunctionName(col.getFuncCode());

      strb.append("</tr>");
    }// for end

    strb.append("</table>");
    strb.append("</div>\n");
    // HTML変換終了IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");

    return strb.toString();
  }

  /*
   * HTML特殊文字を文字参照に変換する
   */
  private static String escapeHtml(String value) {
    // A null value becomes an empty string instead of the text "null".
    if (value == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each of the five characters & < > " ' becomes its entity and every other character is
      // copied unchanged. For example, a<'b becomes a&lt;&#39;b.
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c); break;
      }
    }
    return sb.toString();
  }
}
