package lanvivan.sn2.sdl.com.util.log;

import java.io.File;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * ログ出力先クラス<br>
 * ログディレクトリを保持し、その中のログファイルへ行を追記する。
 */
public class SJsdlLogger {

    /** ログディレクトリパス */
    private static String logPath = null;

    /**
     * ログディレクトリパスを設定する。
     * @param path ログディレクトリパス
     */
    public static void setLogPath(String path) {
        logPath = path;
    }

    /**
     * ログファイルへ1行追記する。ログディレクトリまたはファイル名が未設定の場合は何もしない。
     * @param fileName ログファイル名
     * @param line 行
     */
    public static void write(String fileName, String line) {
        // If either the directory or the file name is null, the line is dropped without notice.
        if (logPath != null && fileName != null) {
            SJcLogUty.appendLine(new File(logPath, fileName), line);
        }
    }
}
