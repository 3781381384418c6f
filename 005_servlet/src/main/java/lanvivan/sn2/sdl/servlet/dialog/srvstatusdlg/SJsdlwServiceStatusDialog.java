/*
 * Builds the service status dialog for one unit ID. The constructor looks up the unit's data, then
 * fills a body panel with a summary legend table and the main status table built from that data.
 * Any failure in the lookup or construction is caught. The body is then cleared and shows an error
 * message area instead, and the dialog shrinks to the message dialog size. In every case the body
 * panel is added as the dialog's child at the end of the constructor.
 */
package lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.servlet.base.SJsdlwErrorMessageArea;
import lanvivan.sn2.sdl.servlet.base.SJsdlwPanel;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;
import lanvivan.sn2.sdl.servlet.dialog.SJsdlwDialog;

/**
 * サービス状態を表示するダイアログ
 *
 */
public class SJsdlwServiceStatusDialog extends SJsdlwDialog {
  private static final String CLASS_NAME = SJsdlwServiceStatusDialog.class.getSimpleName();

  /**
   * コンストラクタ
   * @param panelID ダイアログパネルのID
   * @param title ダイアログパネルのタイトル
   * @param className ダイアログパネルに適用するCSSクラス名
   * @param width ダイアログパネルの幅
   * @param heigth ダイアログパネルの高さ
   * @param unitId 表示対象の装置ID
   */
  public SJsdlwServiceStatusDialog(String panelID, String title, String className, int width,
      int heigth, String unitId)
  {
    // The frame is created with the caller's size first; displayException may later overwrite
    // width and height.
    super(panelID, title, className, width, heigth);

    // インスタンス生成開始ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "Start" + "(unitId=" + unitId + ")");
    // サービス状態表示ダイアログの本体(body)部のパネル
    SJsdlwPanel bodyPanel = new SJsdlwPanel("statusDialogBodyPanel");
    // bodyにCSS Classを適用
    bodyPanel.setCssClassName("SJsdlwStatusDialog-body");
    // 装置属性情報を取得
    try {
      // 取得対象に関する装置IDが未指定の場合
      if(unitId == null) {
        // A null unit ID is rejected with the invalid-parameter error ID, which the catch below
        // turns into a displayed message.
        throw SJsdlFunctionManager.createException(
            SJsdlwConstants.INVALID_PARAM_ERROR_ID
            );
      }
      // 装置属性情報をキャッシュから取得
      SJsdlUnitData unitData = SJsdlFunctionManager.getSpecifiedUnitInfo(unitId);
      // 装置属性情報が取得できなかった場合
      if(unitData == null) {
        // A unit missing from the cache raises the default exception rather than leaving the body
        // empty.
        throw SJsdlFunctionManager.createException();
      }

      /* ダイアログパネルのBodyに装置属性及びステータス情報を表示 */

      // Summary部テーブル
      SJsdlwServiceStatusSummaryTable summaryTable =
          new SJsdlwServiceStatusSummaryTable("statusDialogSummaryTable");
      // テーブルにCSS Classを適用
      summaryTable.setCssClassName("SJsdlwSummaryTable");
      // テーブルの配置パネル
      SJsdlwPanel summaryTablePanel = new SJsdlwPanel("statusDialogSummaryTablepanel");
      // パネルにCSS Classを適用
      summaryTablePanel.setCssClassName("SJsdlwSummaryTableContainer");
      // サマリテーブルをパネルに追加
      summaryTablePanel.add(summaryTable);
      // サマリパネルをbodyパネルに追加
      bodyPanel.add(summaryTablePanel);
      
      // サービス状態情報から機能状態ステータス一覧セクションを生成
      bodyPanel.add(new SJsdlwServiceStatusMainTable("statusDialogMainTable", unitData));
    // 装置情報の取得または画面生成に失敗した場合
    } catch(SJsdlException ex) {
      // エラーメッセージをダイアログに表示
      displayException(bodyPanel, ex);
    } catch(Exception ex) {
      // エラーメッセージをダイアログに表示
      displayException(bodyPanel, SJsdlFunctionManager.createException());
      // エラーログIII発行
      SJsdlLogUty.putError(CLASS_NAME, CLASS_NAME,
          "Exception occured in Service Status Dialog", ex);
    }
    // This runs after both success and failure, so the dialog always has a body, holding either
    // the status tables or the error message.
    child.add(bodyPanel);

    // インスタンス生成終了ログII発行
    SJsdlFunctionManager.putLog(CLASS_NAME, CLASS_NAME, "End.");
  }

  /**
   * 引数で指定された例外をダイアログパネルに表示する。
   * @param panel ダイアログパネル
   * @param ex 表示する例外
   */
  private void displayException(SJsdlwPanel panel, SJsdlException ex) {
    // ダイアログの幅と高さを定義
    this.width = SJsdlwConstants.MESSAGE_DIALOG_WIDTH;
    // removeAll drops anything added before the failure, such as the summary panel when the main
    // table constructor throws, so only the error area remains.
    this.height = SJsdlwConstants.MESSAGE_DIALOG_HEIGHT;
    // コンテンツ削除
    panel.removeAll();
    // CSS Class変更
    panel.setCssClassName("SJsdlwStatusDialog-body-Error");
    // エラーメッセージ追加
    panel.add(new SJsdlwErrorMessageArea(this.width, this.height, ex));
  }
}
