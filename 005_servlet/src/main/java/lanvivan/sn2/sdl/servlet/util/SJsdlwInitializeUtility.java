/*
 * Startup setup that runs only once. On the first call, init points the logger, the RMI connection
 * manager's supervisor directory and the settings utility at fixed paths under
 * "../../wk/supervisor" relative to the working directory. It then sets the log file name,
 * function and subdirectory, and reads the settings. Later calls return immediately.
 */
package lanvivan.sn2.sdl.servlet.util;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.sdl.com.SJsdlRMIConnectionManager;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.com.util.SJsdlSettingUtility;
import lanvivan.sn2.sdl.com.util.log.SJsdlLogger;

/**
 * 初期化ユーティリティークラス アプリ起動時に行う初期化処理を集約
 *
 */
public class SJsdlwInitializeUtility {

	/**
	 * 初期化済みフラグ true:初期化済み
	 */
	private static boolean initialized = false;

	/** ログファイル名 */
	private static final String LOGFILENAME = "StorageDeviceListWeb_Log.log";
	/** ログファイル関数名 */
	private static final String LOGFUNCTION = "SJsdlStorageDeviceListWeb";

	/** コンストラクタ */
	public SJsdlwInitializeUtility() {
	}

	/**
	 * 初期化処理実行 既に実行済みの場合はなにもせずリターンする
	 */
	public static void init() {

		if (initialized) {
			return;
		}

		// The flag is set before any setup step runs, so if a later step throws, further calls
		// still return early and do not retry.
		initialized = true;

		// ログパスを設定
		SJsdlLogger.setLogPath(System.getProperty("user.dir")
				+ "/../../wk/supervisor/comweb/logs/");

		// SN2ログ出力オブジェクトにsupervisorディレクトリパスを設定
		SJsdlRMIConnectionManager
		.setSupervisorDir(System.getProperty("user.dir")
				+ "/../../wk/supervisor/");

		// 設定ファイルパス指定
				SJsdlSettingUtility.setConfPath(System.getProperty("user.dir")
						+ "/../../wk/supervisor/sdlist/cnf/");

		// ログファイルパス指定
		SJsdlLogUty.logFileName = LOGFILENAME;
		// The settings are read last, after the configuration path above has been set.
		SJsdlLogUty.logFunction = LOGFUNCTION;

		// ログファイルのサブディレクトリ指定
			SJcLogUty.setSubDirectory("sdl");

		// 設定値読み込み
		SJsdlSettingUtility.readSettings();
	}
}
