/*
 * Reads a media productname.inf file into SJsdlProductInfoData, keeping the trimmed Version value
 * and the folder that holds the file.
 */
package lanvivan.sn2.sdl.com.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import lanvivan.sn2.sdl.com.data.SJsdlProductInfoData;

/**
 * ファイル読み込みユーティリティクラス
 */
public class SJsdlFileUtility {

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlFileUtility.class.getSimpleName();

    /** productname.inf のバージョンのキー */
    private static final String KEY_VERSION = "Version";

    /**
     * メディアの productname.inf（Key=Value 形式）を読み込む。
     * @param file productname.inf
     * @return 製品情報（読めない場合は空の製品情報）
     */
    public static SJsdlProductInfoData readProductInfo(File file) {
        SJsdlLogUty.putLog(CLASS_NAME, "readProductInfo", "Start(file=" + file + ")");
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            SJsdlLogUty.putError(CLASS_NAME, "readProductInfo", "Failed to read " + file, e);
            return new SJsdlProductInfoData();
        }
        SJsdlLogUty.putLog(CLASS_NAME, "readProductInfo", "End.");
        // A missing Version key gives an empty string. The absolute path is taken so that a bare
        // file name still has a parent folder.
        return new SJsdlProductInfoData(props.getProperty(KEY_VERSION, "").trim(), file.getAbsoluteFile().getParentFile());
    }
}
