package lanvivan.sn2.sdl.servlet.consts;

/**
 * 定数を表すクラスです。<br>
 */
public class SJsdlwConstants {
    /** サービス状態ダイアログの幅。 */
    public static final int SERVICE_STATUS_DIALOG_WIDTH = 396;

    /** サービス状態ダイアログの高さ。 */
    public static final int SERVICE_STATUS_DIALOG_HEIGHT = 528;

    /** メッセージダイアログの幅。 */
    public static final int MESSAGE_DIALOG_WIDTH = 396;

    /** メッセージダイアログの高さ。 */
    public static final int MESSAGE_DIALOG_HEIGHT = 200;

    /** ダイアログのヘッダーの高さ。 */
    public static final int DIALOG_HEADER_HEIGHT = 31;
    /** ダイアログのフッターの高さ。 */
    public static final int DIALOG_FOOTER_HEIGHT = 29;

    /** ダイアログのヘッダーの左側の"枠"の幅。 */
    public static final int DIALOG_HEADER_LEFT_WIDTH = 2;
    /** ダイアログのヘッダーの右側の"枠"の幅。 */
    public static final int DIALOG_HEADER_RIGHT_WIDTH = 2;
    /** ダイアログのフッターの左側の"枠"の幅。 */
    public static final int DIALOG_FOOTER_LEFT_WIDTH = 2;
    /** ダイアログのフッターの右側の"枠"の幅。 */
    public static final int DIALOG_FOOTER_RIGHT_WIDTH = 2;

    /** コンテンツタイプ。 */
    public static final String CONTENT_TYPE = "text/html; charset=UTF-8";

    /** デフォルトのサービス状態ダイアログのID。 */
    public static final String DEFAULT_WINDOWID_SERVICE_STATUS_DLG = "servicestatuspopup";

    /** デフォルトのメッセージダイアログのID。 */
    public static final String DEFAULT_WINDOWID_MESSAGE_DLG = "messagepopup";

    /** 小なり記号。 */
    public static final String SYMBOL_LESS_THAN = "<";

    /** 大なり記号。 */
    public static final String SYMBOL_MORE_THAN = ">";

    /** アンパサンド記号。 */
    public static final String SYMBOL_AMPERSAND = "&";

    /** シングルクオート記号。 */
    public static final String SYMBOL_SINGLE_QUOTE = "'";

    /** ダブルクオート記号。 */
    public static final String SYMBOL_DOUBLE_QUOTE = "\"";

    /** スラッシュ記号。 */
    public static final String SYMBOL_SOLIDUS = "/";

    /** 小なり記号置換用文字列。 */
    public static final String SYMBOL_LESS_THAN_REPLACE = "&lt;";

    /** 大なり記号置換用文字列。 */
    public static final String SYMBOL_MORE_THAN_REPLACE = "&gt;";

    /** アンパサンド記号置換用文字列。 */
    public static final String SYMBOL_AMPERSAND_REPLACE = "&amp;";

    /** シングルクオート記号置換用文字列。 */
    public static final String SYMBOL_SINGLE_QUOTE_REPLACE = "&#x27;";

    /** ダブルクオート記号置換用文字列。 */
    public static final String SYMBOL_DOUBLE_QUOTE_REPLACE = "&quot;";

    /** スラッシュ記号置換用文字列。 */
    public static final String SYMBOL_SOLIDUS_REPLACE = "&#x2F;";

    /** 開き丸括弧記号。 */
    public static final String SYMBOL_OPEN_PARENTHESIS = "(";

    /** 閉じ丸括弧記号。 */
    public static final String SYMBOL_CLOSE_PARENTHESIS = ")";

    /** ダイアログのコンテンツのDivのID。 */
    public static final String DIALOG_CONTENTS_DIV_ID = "divDialogContents";

    /** デフォルトのサーブレット名。 */
    public static final String DEFAULT_SERVLET = "SJsdlwStorageDeviceList";

    /** サービス状態ダイアログの最上段のタイトルのプロパティ名。 */
    public static final String PROPERTY_TITLE_SN = "TITLE_SN";

    /** サービス状態ダイアログのタイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_DIALOG_TITLE = "SERVICESTATUS_TITLE";

    /** サービス状態ダイアログの一覧部分のヘッダタイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_MAIN_TABLE_HEADER_TITLE = "SERVICESTATUS_LISTTITLE";

    /** サービス状態ダイアログの一覧部分のフッタータイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_MAIN_TABLE_FOOTER_TITLE = "SERVICESTATUS_FOOTER";

    /** サービス状態ダイアログの一覧部分のカラム（サービス）タイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_MAIN_TABLE_COLUMN_HEADER_SERVICE = "SERVICESTATUS_HEADER_SERVICENAME";

    /** サービス状態ダイアログの一覧部分のカラム（ステータス）タイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_MAIN_TABLE_COLUMN_HEADER_STATUS = "SERVICESTATUS_HEADER_STATUS";

    /** サービス状態ダイアログの一覧部分のカラム（エラーコード）タイトルのプロパティ名。 */
    public static final String PROPERTY_SERVICE_STATUS_MAIN_TABLE_COLUMN_HEADER_ERROR_CODE = "SERVICESTATUS_HEADER_ERROR_CODE";

    /** エラーダイアログのタイトルのプロパティ名。 */
    public static final String PROPERTY_ERROR_DIALOG_TITLE = "ERROR_TITLE";

    /** ワーニングのタイトルのプロパティ名。 */
    public static final String PROPERTY_WARNING_DIALOG_TITLE = "WARNING_TITLE";

    /** ブラウザのタイトルバー（Webサーバ名）のプロパティ名。 */
    public static final String PROPERTY_BROWSER_TITLE_WEB = "TITLE_WEB";

    /** ブラウザのタイトルバー（IPアドレス）のプロパティ名。 */
    public static final String PROPERTY_BROWSER_TITLE_IP = "TITLE_IP";

    /** タブ/ウィンドウクローズ時の確認文言のプロパティ名 */
    public static final String BROWSER_CLOSE_OR_REFRESH_CONFIRM = "BROWSER_CLOSE_OR_REFRESH_CONFIRM";

    /** 状態ヘッダのアイコン。 */
    public static final int[] SERVICE_STATUS_HEADER_ICON = {1, 2, 3, 4, 6, 7};

    /** 状態ヘッダのテキスト。 */
    public static final String[] SERVICE_STATUS_HEADER_TEXT = {"SERVICESTATUS_STATUS_READY",
            "SERVICESTATUS_STATUS_PROCESS", "SERVICESTATUS_STATUS_STOP", "SERVICESTATUS_STATUS_WARNING",
            "SERVICESTATUS_STATUS_ERROR", "SERVICESTATUS_STATUS_UNKNOWN"};

    /** 状態のテキスト。 */
    public static final String[] SERVICE_STATUS_DESC_TEXT = {"SERVICESTATUS_STATUS_READY_DESC",
            "SERVICESTATUS_STATUS_PROCESS_DESC", "SERVICESTATUS_STATUS_STOP_DESC",
            "SERVICESTATUS_STATUS_WARNING_DESC", "SERVICESTATUS_STATUS_ERROR_DESC",
            "SERVICESTATUS_STATUS_UNKNOWN_DESC"};

    /** 不正なパラメータが渡されたときのエラーID */
    public static final String INVALID_PARAM_ERROR_ID = "21041-007011";

}
