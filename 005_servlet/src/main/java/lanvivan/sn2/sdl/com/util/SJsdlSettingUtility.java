/*
 * Holds the debug-log flag and the server address list as static values loaded from
 * setting.properties in the folder given by setConfPath, so setConfPath must come before
 * readSettings. Each readSettings call replaces both values, so a later call made without the file
 * sets them back to their defaults.
 */
package lanvivan.sn2.sdl.com.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 設定ファイル（setting.properties）の読み込みユーティリティクラス
 */
public class SJsdlSettingUtility {

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlSettingUtility.class.getSimpleName();

    /** 設定ファイル名 */
    private static final String SETTING_FILE = "setting.properties";

    /** デバッグログ出力有無のキー */
    private static final String KEY_DEBUG_LOG = "debugLog";

    /** サーバのIPアドレス（カンマ区切り）のキー */
    private static final String KEY_SERVER_IP_ADDRESS = "serverIPAddress";

    /** 設定ファイルのディレクトリパス */
    private static String confPath = null;

    /** デバッグログ出力有無 */
    private static boolean debugLog = false;

    /** サーバのIPアドレス */
    private static String[] serverIPAddress = new String[0];

    /**
     * 設定ファイルのディレクトリパスを設定する。
     * @param path ディレクトリパス
     */
    public static void setConfPath(String path) {
        confPath = path;
    }

    /**
     * 設定ファイルを読み込む。ファイルがない場合は既定値（デバッグログなし、IPアドレスなし）とする。
     */
    public static void readSettings() {
        SJsdlLogUty.putLog(CLASS_NAME, "readSettings", "Start.");
        Properties props = new Properties();
        // With confPath still null, the file name resolves against the working directory.
        File file = new File(confPath, SETTING_FILE);
        // With no file, props stays empty and the defaults below apply; a read error is logged,
        // not thrown.
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                SJsdlLogUty.putError(CLASS_NAME, "readSettings", "Failed to read " + file, e);
            }
        }
        // Only the text true, in any letter case, turns debug logging on; any other value gives
        // false.
        debugLog = Boolean.parseBoolean(props.getProperty(KEY_DEBUG_LOG, "false").trim());
        String addresses = props.getProperty(KEY_SERVER_IP_ADDRESS, "").trim();
        // Commas together with any spaces around them split the list, so "a, b" gives a and b. An
        // empty value gives an empty array rather than split's single empty element.
        serverIPAddress = addresses.isEmpty() ? new String[0] : addresses.split("\\s*,\\s*");
        SJsdlLogUty.putLog(CLASS_NAME, "readSettings", "End.");
    }

    /**
     * デバッグログを出力するかどうかを返す。
     * @return true:出力する
     */
    public static boolean isDebugLog() {
        return debugLog;
    }

    /**
     * サーバのIPアドレスを返す。
     * @return IPアドレスの配列（設定がない場合は空）
     */
    public static String[] getServerIPAddress() {
        // A copy, so callers cannot change the stored addresses.
        return serverIPAddress.clone();
    }
}
