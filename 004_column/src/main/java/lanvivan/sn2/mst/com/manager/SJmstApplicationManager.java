/*
 * Static application state for the update tool. Guidance text is loaded once when the class
 * initialises, with the message id as the fallback. View messages go to a logger at FINE. The
 * class holds the progress-list rows and the command-line settings, and appends exception lines to
 * the CLI error file. checkComplete reads each row's state from the icon of its SVP update status
 * column, so it can only return true after setUnitDataList has been given rows whose handler is
 * that column.
 */
package lanvivan.sn2.mst.com.manager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import lanvivan.sn2.mst.com.SJmstCommandLine;
import lanvivan.sn2.mst.com.data.SJmstUnitData;
import lanvivan.sn2.mst.com.exception.SJmstException;
import lanvivan.sn2.mst.view.main.progress.list.column.SJmstProgressListSVPUpdateStatusColumn;

/**
 * 更新ツールのアプリケーション管理クラスです。<br>
 * ログ、文言、進捗一覧の行、コマンドライン指定を管理します。
 */
public class SJmstApplicationManager {

    // このクラスのクラス名
    private static final String CLASSNAME = SJmstApplicationManager.class.getSimpleName();

    // 文言リソース
    private static final String GUIDANCE_RESOURCE = "SJmstGuidance.properties";

    // 画面ログ
    private static final Logger VIEW_LOGGER = Logger.getLogger("lanvivan.sn2.mst.view");

    // 文言
    private static final Properties GUIDANCE = loadGuidance();

    // 進捗一覧の行
    private static List<SJmstUnitData> unitDataList = new ArrayList<SJmstUnitData>();

    // コマンドライン指定
    private static SJmstCommandLine commandLine = new SJmstCommandLine();

    /**
     * 文言リソースを読み込みます。<br>
     * @return 文言
     */
    private static Properties loadGuidance() {
        // This runs while static fields are being initialised, and VIEW_LOGGER is declared above
        // GUIDANCE so it already exists when a failure is logged.
        Properties guidance = new Properties();
        // A missing resource gives null, which makes the reader constructor throw
        // NullPointerException; that is caught, and the empty Properties makes every lookup fall
        // back to its id.
        try (InputStream in = SJmstApplicationManager.class.getResourceAsStream(GUIDANCE_RESOURCE);
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            guidance.load(reader);
        } catch (IOException | NullPointerException e) {
            VIEW_LOGGER.log(Level.SEVERE, "Failed to read " + GUIDANCE_RESOURCE, e);
        }
        return guidance;
    }

    /**
     * 画面のログを出力します。<br>
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     */
    public static void putViewLog(String className, String methodName, String message) {
        // Messages are joined as "Class#method message" and logged at FINE, which the default
        // java.util.logging setup does not print.
        VIEW_LOGGER.fine(className + "#" + methodName + " " + message);
    }

    /**
     * 文言を取得します。<br>
     * @param id 文言ID
     * @return 文言（未定義の場合は文言ID）
     */
    public static String getGuidance(String id) {
        // For example, an id absent from the resource, such as "X", returns "X" itself.
        return GUIDANCE.getProperty(id, id);
    }

    /**
     * 進捗一覧の行を設定します。<br>
     * @param list 行データのリスト
     */
    public static void setUnitDataList(List<SJmstUnitData> list) {
        // The list is copied, so later changes to the caller's list do not change the rows; the
        // row objects themselves are shared.
        unitDataList = new ArrayList<SJmstUnitData>(list);
    }

    /**
     * 全行の処理が完了しているか（待ちまたは実行中の行がないか）を判定し、完了時はログを出力します。<br>
     * 行の状態は、その行のSVP更新状況カラムのアイコンが表すステータスです。
     * @return true:全行完了
     */
    public static boolean checkComplete() {
        // No rows counts as not complete, so a list that was never set never reports completion.
        if (unitDataList.isEmpty()) {
            return false;
        }
        for (SJmstUnitData data : unitDataList) {
            // A row whose handler is null or another implementation has no icon to read and keeps
            // the result false.
            if (!(data.getSVPUpdateStatusHandler() instanceof SJmstProgressListSVPUpdateStatusColumn)) {
                return false;
            }
            // Codes 1 (waiting) and 2 (running) mean a row is still open; 0, 3, 5 and any other
            // code count as ended.
            int status = ((SJmstProgressListSVPUpdateStatusColumn) data.getSVPUpdateStatusHandler()).getIcon().getStatus();
            if (status == 1 || status == 2) {
                return false;
            }
        }
        putViewLog(CLASSNAME, "checkComplete", "All rows have ended.");
        return true;
    }

    /**
     * コマンドライン指定を設定します。<br>
     * @param line コマンドライン指定
     */
    public static void setCommandLine(SJmstCommandLine line) {
        // Replaces the whole settings object; writeCLIModeErrorFile reads errorFile from whichever
        // object is set at call time.
        commandLine = line;
    }

    /**
     * コマンドライン指定を取得します。<br>
     * @return コマンドライン指定
     */
    public static SJmstCommandLine getCommandLine() {
        return commandLine;
    }

    /**
     * コマンドラインモードのエラーファイルに例外のエラーコードとメッセージを追記します。<br>
     * @param e 例外
     */
    public static void writeCLIModeErrorFile(SJmstException e) {
        // The file is opened in append mode, so each call adds one line. A null errorFile makes
        // FileOutputStream throw NullPointerException, which is logged.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(commandLine.errorFile, true), StandardCharsets.UTF_8)) {
            // For example, code "21041-009001" with message "The SVP update failed." writes that
            // code, a space, the message and the platform line separator.
            out.write(e.getCode() + " " + e.getMessage() + System.lineSeparator());
        } catch (IOException | NullPointerException ex) {
            VIEW_LOGGER.log(Level.SEVERE, "Failed to write the error file " + commandLine.errorFile, ex);
        }
    }
}
