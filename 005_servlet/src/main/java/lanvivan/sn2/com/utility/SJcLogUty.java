package lanvivan.sn2.com.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SN2共通ログ出力ユーティリティクラス<br>
 * エラーをsupervisorディレクトリ配下のサブディレクトリにある共通ログへ出力する。
 */
public class SJcLogUty {

    /** 共通ログファイル名 */
    private static final String LOG_FILE_NAME = "SN2Common.log";

    /** supervisorディレクトリパス */
    private static String supervisorDirectory = null;

    /** ログファイルのサブディレクトリ */
    private static String subDirectory = "";

    /**
     * supervisorディレクトリパスを設定する。
     * @param dir supervisorディレクトリパス
     */
    public static void setSupervisorDirectory(String dir) {
        supervisorDirectory = dir;
    }

    /**
     * ログファイルのサブディレクトリを設定する。
     * @param dir サブディレクトリ名
     */
    public static void setSubDirectory(String dir) {
        subDirectory = dir;
    }

    /**
     * 共通ログにエラーを出力する。supervisorディレクトリが未設定の場合は何もしない。
     * @param function 機能名
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     * @param e 例外
     */
    public static void putError(String function, String className, String methodName, String message, Throwable e) {
        // Nothing is written until a supervisor directory is set. The subdirectory is placed
        // between that directory and the log file name.
        if (supervisorDirectory != null) {
            appendLine(new File(new File(supervisorDirectory, subDirectory), LOG_FILE_NAME),
                    formatLine(function, className, methodName, "[ERROR] " + message, e));
        }
    }

    /**
     * ログの1行を組み立てる。
     * @param function 機能名
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     * @param e 例外（null可）
     * @return ログの行（例外がある場合はスタックトレースが続く）
     */
    public static String formatLine(String function, String className, String methodName, String message, Throwable e) {
        // A new formatter is created on each call because SimpleDateFormat must not be shared
        // between threads. The line is time, function, Class#method, then message.
        String line = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS").format(new Date()) + " " + function + " "
                + className + "#" + methodName + " " + message;
        if (e != null) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // The stack trace follows on the next lines, so one entry can span several lines.
            line += System.lineSeparator() + trace;
        }
        return line;
    }

    /**
     * ファイルに1行追記する。ログディレクトリがないなど書き込めない場合は何もしない。
     * @param file ログファイル
     * @param line 行
     */
    public static synchronized void appendLine(File file, String line) {
        // Opens in append mode and closes after every line. UTF-8 is used regardless of the
        // platform default. If the directory is missing, the IOException is swallowed and the line
        // is lost.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            out.write(line + System.lineSeparator());
        } catch (IOException e) {
            // ログを出力できない場合は処理を続ける
        }
    }
}
