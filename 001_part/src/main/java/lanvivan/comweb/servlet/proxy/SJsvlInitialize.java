/*
 * Points the shared logging, supervisor-directory and settings utilities at folders under
 * wk/supervisor, two levels above the Jetty home directory. The log file name and function are
 * then set, and the settings are read last, after every path has been assigned. initEnv is
 * private, so these steps run only from code inside this class.
 */
package lanvivan.comweb.servlet.proxy;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.sdl.com.SJsdlRMIConnectionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.com.util.SJsdlSettingUtility;
import lanvivan.sn2.sdl.com.util.log.SJsdlLogger;

/**
 * 初期化クラス<br>
 * Jetty のホームディレクトリ（システムプロパティ jetty.home）を基点に共通ユーティリティ機能を初期化する。
 */
public class SJsvlInitialize {

    /** ログファイル名 */
    private static final String LOGFILENAME = "ComWebProxy_Log.log";
    /** ログファイル関数名 */
    private static final String LOGFUNCTION = "SJsvlComWebProxy";

    /** コンストラクタ */
    public SJsvlInitialize() {
    }

    /**
     * 共通ユーティリティ機能の初期化処理を実行する。
     */
    private void initEnv() {
        // If jetty.home is unset, getProperty returns null and every path below begins with the
        // text "null".
        String jettyHome = System.getProperty("jetty.home");

        // ログパスを設定
        SJsdlLogger.setLogPath(jettyHome + "/../../wk/supervisor/comweb/logs/");
        // SN2ログ出力オブジェクトにsupervisorディレクトリパスを設定
        SJsdlRMIConnectionManager.setSupervisorDir(jettyHome + "/../../wk/supervisor/");
        // 設定ファイルパス指定
        SJsdlSettingUtility.setConfPath(jettyHome + "/../../wk/supervisor/sdlist/cnf/");
        // ログファイルパス指定
        SJsdlLogUty.logFileName = LOGFILENAME;
        // Both values go into static fields of SJsdlLogUty, so they apply to the whole process,
        // not just to this instance.
        SJsdlLogUty.logFunction = LOGFUNCTION;
        // ログファイルのサブディレクトリ指定
        SJcLogUty.setSubDirectory("sdl");
        // 設定値読み込み
        SJsdlSettingUtility.readSettings();
    }
}
