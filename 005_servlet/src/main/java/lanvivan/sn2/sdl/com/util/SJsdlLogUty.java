package lanvivan.sn2.sdl.com.util;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.sdl.com.util.log.SJsdlLogger;

/**
 * ストレージデバイスリストのログ出力ユーティリティクラス
 */
public class SJsdlLogUty {

    /** ログファイル名 */
    public static String logFileName = null;

    /** ログに出力する機能名 */
    public static String logFunction = "";

    /**
     * ログを出力する。
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     */
    public static void putLog(String className, String methodName, String message) {
        // With no log file name, SJsdlLogger drops the line.
        SJsdlLogger.write(logFileName, SJcLogUty.formatLine(logFunction, className, methodName, message, null));
    }

    /**
     * エラーログを出力する。エラーはSN2共通ログにも出力する。
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     * @param e 例外
     */
    public static void putError(String className, String methodName, String message, Throwable e) {
        // The error goes to this function's log with an "[ERROR]" prefix. It also goes to the
        // common log, which adds its own prefix and is written even when this log is not
        // configured.
        SJsdlLogger.write(logFileName, SJcLogUty.formatLine(logFunction, className, methodName, "[ERROR] " + message, e));
        SJcLogUty.putError(logFunction, className, methodName, message, e);
    }
}
