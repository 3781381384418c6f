/*
 * Builds the status list section of the service status dialog as a container div. The constructor
 * rejects null unit data, then adds four child sections in order: a title header, the column
 * heading row, the per-function data rows and a footer showing the row count. toHTML wraps the
 * children's HTML in a div that carries this component's properties.
 */
package lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.servlet.base.SJsdlwLabel;
import lanvivan.sn2.sdl.servlet.base.SJsdlwPanel;
import lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent;

/**
 * 機能状態情報を表示するステータス一覧セクション
 *
 */
public class SJsdlwServiceStatusMainTable extends SJsdlwHTMLComponent {
  private static final String CLASS_NAME
    = SJsdlwServiceStatusMainTable.class.getSimpleName();

  /**
   * コンストラクタ
   * @param id CSSに付与するID(ライブラリは使用しない)
   * @param unitData 明細を表示する装置の装置属性情報
   * @throws SJsdlException 装置属性情報が無い場合
   */
  public SJsdlwServiceStatusMainTable(String id, SJsdlUnitData unitData) throws SJsdlException {
    // The CSS class is assigned to the field directly, before the null check, so the container is
    // styled even though the constructor may then throw.
    super(id);
    // インスタンス生成開始ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start.");

    // コンテナにCSS Classを適用
    this.cssClassName = "SJsdlwMainTableContainer";

    // 装置属性情報が無ければ例外を発行
    if(unitData == null) {
      // Null unit data raises the default exception; the status dialog catches it and shows an
      // error message in place of the section.
      throw SJsdlFunctionManager.createException();
    }

    // 機能状態一覧セクションであることを表すヘッダ
    SJsdlwPanel header = new SJsdlwPanel("statusDialogMainTableHeaderpanel");
    header.setCssClassName("SJsdlwMainTableHeader");
    // ヘッダテキストを表示
    header.add(new SJsdlwLabel("statusDialogMainTableHeaderText",
                               "SJsdlwMainTableHeaderText",
                               SJsdlFunctionManager.getGuidance(
                                   "SERVICESTATUS_LISTTITLE"
                                   )
                               )
               );

    // ステータスヘッダ部コンテナ
    SJsdlwServiceStatusMainTableHeaderContainer statusHeaderContainer =
        new SJsdlwServiceStatusMainTableHeaderContainer("statusDialogHeaderContainer");
    // ステータスヘッダ部コンテナにCSS Classを適用
    statusHeaderContainer.setCssClassName("SJsdlwMainTableHeaderContainer");

    // ステータス明細部コンテナ
    SJsdlwServiceStatusMainTableDataContainer mainTableDataContainer =
        new SJsdlwServiceStatusMainTableDataContainer(
            "statusDialogDataContainer", unitData);
    // ステータス明細部コンテナにCSS Classを適用
    mainTableDataContainer.setCssClassName("SJsdlwMainTableDataContainer");

    // フッタ
    SJsdlwPanel footer = new SJsdlwPanel("statusDialogMainTableFooterpanel");
    footer.setCssClassName("SJsdlwMainTableFooter");

    // The footer text is the guidance string, one space, then the number of detail status entries.
    // For example, 3 entries give "<footer guidance> 3".
    footer.add(new SJsdlwLabel("statusDialogMainTableFooterText",
        "SJsdlwMainTableFooterText", SJsdlFunctionManager.getGuidance(
            "SERVICESTATUS_FOOTER")
        + " " + unitData.getDetailStatus().size()));

    // コンテナに各セクションを追加
    child.add(header);
    // The column headings and the data rows are separate components whose fixed column widths
    // (156px and 80px) match, so the headings line up over the data.
    child.add(statusHeaderContainer);
    child.add(mainTableDataContainer);
    child.add(footer);

    // インスタンス生成終了ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
  }

  /**
   * @see lanvivan.sn2.sdl.servlet.com.SJsdlwHTMLComponent#toHTML()
   */
  @Override
  public String toHTML()
  {
    // HTML変換開始IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML",
        "Start.");
    // The output is "<div", the attributes from getProperty, ">", a newline, the children's HTML,
    // then "</div>".
    StringBuilder strb = new StringBuilder();

    strb.append("<div");
    strb.append(this.getProperty());
    strb.append(">\n");
    strb.append(this.getChildHTML());
    strb.append("</div>");

    // HTML変換終了IIログ発行
    SJsdlFunctionManager.putLog(CLASS_NAME, "toHTML",
        "End.");
    return strb.toString();
  }
  
}
