/*
 * Builds the complete HTML documents for three responses: the main screen, the service status
 * dialog and the message dialog. Each method logs a start entry and works out a title through
 * SJsdlwTitleUtility. It then writes a fixed head with stylesheets, icon and script, and appends
 * the markup returned by a body or dialog object's toHTML. Finally it closes the html element,
 * logs an end entry and returns the text. The methods are static and share no state beyond
 * CLASS_NAME. The two dialog responses link extra stylesheets, and the message dialog takes its
 * title prefix from the icon ID of an exception built from the message ID.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.sdl.com.SJsdlException;
import lanvivan.sn2.sdl.com.SJsdlFunctionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.servlet.base.mainscreen.SJsdlwBody;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;
import lanvivan.sn2.sdl.servlet.dialog.msgdlg.SJsdlwMessageDialog;
import lanvivan.sn2.sdl.servlet.dialog.srvstatusdlg.SJsdlwServiceStatusDialog;

public class SJsdlwResponseUtility {
    /**
     * Log category for the start and end entries of every method here.
     */
    private static final String CLASS_NAME = SJsdlwResponseUtility.class.getSimpleName();

    /**
     * <ul>
     * <li>tag: createMainScreenResponse</li>
     * <li>description: メイン画面のレスポンスHTML応答を組み立て、返す。</li>
     * </ul>
     * @param _serverName      リクエストを受けたサーバ名
     * @return                 メイン画面の応答HTMLデータ
     */
    public static String createMainScreenResponse( final String _serverName ) {
        // ログ登録
        SJsdlLogUty.putLog( CLASS_NAME, "createMainScreenResponse", "Start." );
        
        // タイトル文字列を取得する。
        String title = SJsdlwTitleUtility.getBrowserTitle();
        // A null title becomes empty so the page shows an empty title element; string
        // concatenation would otherwise write the text "null" into it.
        if ( title == null ) {
            title = "";
        }
        
        // 応答HTMLを組み立てる。
        final StringBuffer body = new StringBuffer();
        // The head markup is fixed apart from the title, which is inserted as received.
        body.append( "<!DOCTYPE html>\n" );
        body.append( "<html>\n" );
        body.append( "	<head>\n" );
        body.append( "		<meta http-equiv='content-type' content='text/html; charset=UTF-8'>\n" );
        body.append( "		<meta http-equiv='X-UA-Compatible' content='IE=Edge'>\n" );
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWeb.css'>\n" );
        body.append( "		<link rel='shortcut icon' href='./favicon.ico'>\n" );
        body.append( "		<script src='SJStorageDeviceList.js'></script>\n" );
        body.append( "		<title>" + title + "</title>\n" );
        body.append( "	</head>\n" );
        // The server name is passed to the body unchanged. The body markup follows the
        // head, so the document order stays head, body, closing html.
        final SJsdlwBody bodyInfo = new SJsdlwBody( _serverName );
        final String bodyInfoStr = bodyInfo.toHTML();
        // A null from toHTML is skipped, so the document still ends with the closing html tag and
        // holds only the head.
        if ( bodyInfoStr != null ) {
            body.append( bodyInfoStr );
        }
        body.append( "</html>\n" );
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "createMainScreenResponse", "End." );
        
        return body.toString();
    }

    /**
     * <ul>
     * <li>tag: createServiceStatusDialogResponse</li>
     * <li>description: 運用ステータスダイアログのレスポンスHTML応答を組み立て、返す。</li>
     * </ul>
     * @param _unitId          ノードのユニークID
     * @param _modelCode       機種コード
     * @param _serialNumber    シリアル番号
     * @return                 運用ステータスダイアログの応答HTMLデータ
     */
    public static String createServiceStatusDialogResponse( final String _unitId, final String _modelCode, final String _serialNumber ) {
        // ログ登録
        final StringBuilder logStr = new StringBuilder();
        // The start entry records all three arguments; a null argument is written as the text
        // "null" by StringBuilder.append.
        logStr.append( "Start(" );
        logStr.append( "unitId=" ).append( _unitId );
        logStr.append( ",unitType=" ).append( _modelCode );
        logStr.append( ",serialNum=" ).append( _serialNumber );
        logStr.append( ")" );
        SJsdlLogUty.putLog( CLASS_NAME, "createServiceStatusDialogResponse", logStr.toString() );
        
        // タイトル文字列を取得する。
        String title = SJsdlwTitleUtility.frameDialogTitle(
            SJsdlFunctionManager.getGuidance( "SERVICESTATUS_TITLE" ),
            _modelCode,
            _serialNumber );
        // frameDialogTitle returns an empty string when any of its three parts is null or empty,
        // so a missing model code or serial number leaves the page title blank.
        if ( title == null ) {
            title = "";
        }
        
        // 応答HTMLを組み立てる。
        final StringBuilder body = new StringBuilder();
        body.append( "<!DOCTYPE html>\n" );
        body.append( "<html>\n" );
        body.append( "	<head>\n" );
        body.append( "		<meta http-equiv='content-type' content='text/html; charset=UTF-8'>\n" );
        body.append( "		<meta http-equiv='X-UA-Compatible' content='IE=Edge'>\n" );
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWeb.css'>\n" );
        // Adds the service status dialog's own stylesheet after the shared one.
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWebSrvStatusDlg.css'>\n" );
        body.append( "		<link rel='shortcut icon' href='./favicon.ico'>\n" );
        body.append( "		<script src='SJStorageDeviceList.js'></script>\n" );
        body.append( "		<title>" + title + "</title>\n" );
        body.append( "	</head>\n" );
        // The dialog gets fixed element names, the plain SERVICESTATUS_TITLE guidance as its
        // heading, size constants and the unit ID; only the browser title carries the model and
        // serial number.
        final SJsdlwServiceStatusDialog dialog = new SJsdlwServiceStatusDialog(
            "statusDialogBody",
            "SJsdlwStatusDialog",
            SJsdlFunctionManager.getGuidance( "SERVICESTATUS_TITLE" ),
            SJsdlwConstants.SERVICE_STATUS_DIALOG_WIDTH,
            SJsdlwConstants.SERVICE_STATUS_DIALOG_HEIGHT,
            _unitId );
        final String dialogStr = dialog.toHTML();
        if ( dialogStr != null ) {
            body.append( dialogStr );
        }
        body.append( "</html>\n" );
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "createServiceStatusDialogResponse", "End." );
        
        return body.toString();
    }

    /**
     * <ul>
     * <li>tag: createMessageDialogResponse</li>
     * <li>description: メッセージダイアログのレスポンスHTML応答を組み立て、返す。</li>
     * </ul>
     * @param _msgId           エラーコード
     * @param _modelCode       機種コード
     * @param _serialNumber    シリアル番号
     * @return                 メッセージダイアログの応答HTMLデータ
     */
    public static String createMessageDialogResponse( final String _msgId, final String _modelCode, final String _serialNumber ) {
        // ログ登録
        StringBuilder logStr = new StringBuilder();
        logStr.append( "Start(" );
        logStr.append( "messageId=" ).append( _msgId );
        logStr.append( ",unitType=" ).append( _modelCode );
        logStr.append( ",serialNum=" ).append( _serialNumber );
        logStr.append( ")" );
        SJsdlLogUty.putLog( CLASS_NAME, "createMessageDialogResponse", logStr.toString() );
        
        // A null message ID is replaced by the invalid-parameter ID, so the request still produces
        // a dialog, built from that ID's exception.
        String guidanceCode = _msgId;
        if ( guidanceCode == null ) {
            guidanceCode = SJsdlwConstants.INVALID_PARAM_ERROR_ID;
        }
        
        // エラー情報を取得する。
        final SJsdlException exception = SJsdlFunctionManager.createException( guidanceCode );
        
        // タイトル文字列を取得する。
        String mode = "";
        // The icon ID picks the title prefix: "ERROR" gives the ERROR_TITLE guidance and "WARNING"
        // gives WARNING_TITLE. Any other ID, null included, leaves the prefix empty, which also
        // makes the framed title empty.
        final String iconStat = exception.getIconID();
        if ( "ERROR".equals( iconStat ) ) {
            mode = SJsdlFunctionManager.getGuidance( "ERROR_TITLE" );
        } else if ( "WARNING".equals( iconStat ) ) {
            mode = SJsdlFunctionManager.getGuidance( "WARNING_TITLE" );
        }
        String title = SJsdlwTitleUtility.frameDialogTitle(
            mode,
            _modelCode,
            _serialNumber );
        if ( title == null ) {
            title = "";
        }
        
        // 応答HTMLを組み立てる。
        final StringBuilder body = new StringBuilder();
        body.append( "<!DOCTYPE html>\n" );
        body.append( "<html>\n" );
        body.append( "	<head>\n" );
        body.append( "		<meta http-equiv='content-type' content='text/html; charset=UTF-8'>\n" );
        body.append( "		<meta http-equiv='X-UA-Compatible' content='IE=Edge'>\n" );
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWeb.css'>\n" );
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWebSrvStatusDlg.css'>\n" );
        // The message dialog links all three stylesheets: the shared, the status dialog and its
        // own.
        body.append( "		<link type='text/css' rel='stylesheet' href='SJStorageDeviceListWebMsgDlg.css'>\n" );
        body.append( "		<link rel='shortcut icon' href='./favicon.ico'>\n" );
        body.append( "		<script src='SJStorageDeviceList.js'></script>\n" );
        body.append( "		<title>" + title + "</title>\n" );
        body.append( "	</head>\n" );
        // The chosen prefix becomes the dialog heading, and the exception is passed whole so the
        // dialog can render its details.
        final SJsdlwMessageDialog dialog = new SJsdlwMessageDialog(
            "messageDialogBody",
            "SJsdlwMessageDialog",
            mode,
            SJsdlwConstants.MESSAGE_DIALOG_WIDTH,
            SJsdlwConstants.MESSAGE_DIALOG_HEIGHT,
            exception );
        final String dialogStr = dialog.toHTML();
        if ( dialogStr != null ) {
            body.append( dialogStr );
        }
        body.append( "</html>\n" );
        
        // ログ登録
        SJsdlFunctionManager.putLog( CLASS_NAME, "createMessageDialogResponse", "End." );
        
        return body.toString();
    }
}
