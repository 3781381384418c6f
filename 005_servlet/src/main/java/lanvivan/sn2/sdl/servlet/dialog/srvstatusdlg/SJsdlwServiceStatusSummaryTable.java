/*
 * Renders the legend at the top of the service status dialog as a two-column table. One row is
 * made for each entry of SJsdlwConstants.SERVICE_STATUS_HEADER_ICON: a status icon with a guidance
 * label, then a guidance description. The constructor only logs, and all content is built in
 * toHTML.
 */
package lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg;

import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.servlet.base.SJsdlwIconLabel;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;
import lanvivan.sn2.sdl.servlet.util.SJsdlwStatusIconUtility;

/**
 * サービス状態を表示するダイアログのサマリ部を表すテーブル
 *
 */
public class SJsdlwServiceStatusSummaryTable extends SJsdlwHTMLComponent {
  private static final String CLASS_NAME = SJsdlwServiceStatusSummaryTable.class.getSimpleName();



  /**
   * サマリ部を構成するコンストラクタ
   * @param id ID(ライブラリを使用しないため、適当な文字列を入力)
   */
  public SJsdlwServiceStatusSummaryTable(String id)
  {
    super(id);
    // インスタンス生成開始ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");
    // インスタンス生成終了ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
  }

  /**
   * @see lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent#toHTML()
   */
  @Override
  public String toHTML()
  {
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "Start.");
    StringBuilder builder = new StringBuilder();

    // The component's own properties from getProperty go on the table element itself, not on a
    // wrapping div.
    builder.append("\t<table cellspacing='0' cellpadding='0'");
    builder.append(this.getProperty());
    builder.append(">\n");
    // 行要素の個数分だけループ
    for (int i = 0; i < SJsdlwConstants.SERVICE_STATUS_HEADER_ICON.length; i++) {
      // 1列目のステータスアイコン
      builder.append("\t\t<tr>\n");
      builder.append("\t\t\t<td class='SJsdlwSummaryTableStatusColumn'>\n");

      // SERVICE_STATUS_HEADER_TEXT and SERVICE_STATUS_DESC_TEXT are indexed with the same i as the
      // icon array, so each must be at least as long as it. The "_" + i suffix keeps icon and
      // label IDs distinct across rows.
      SJsdlwIconLabel iconLabel = new SJsdlwIconLabel("statusIconLabelServiceStatus", "StatusIcon_" + i,
          SJsdlwStatusIconUtility.getStatusIconClass(SJsdlwConstants.SERVICE_STATUS_HEADER_ICON[i]),
          "StatusLabel_" + i, "SJsdlwSummaryTableStatusData",
          SJsdlFunctionManager.getGuidance(SJsdlwConstants.SERVICE_STATUS_HEADER_TEXT[i]),
          null);
      iconLabel.setCssClassName("SJsdlwStatusIconLabel");
      String html = iconLabel.toHTML();
      if (html != null) {
        builder.append(html);
      }
      builder.append("\t\t\t</td>\n");
      // 2列目の説明文
      builder.append("\t\t\t<td class='SJsdlwSummaryTableDescriptionColumn'>\n");
      // The description is the guidance string for this row's key, written as it is into the
      // second cell.
      builder.append(SJsdlFunctionManager.getGuidance(SJsdlwConstants.SERVICE_STATUS_DESC_TEXT[i]));
      builder.append("\t\t\t</td>\n");
      builder.append("\t\t</tr>\n");
    }
    builder.append("\t</table>\n");

    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML", "End.");
    return builder.toString();
  }
}
