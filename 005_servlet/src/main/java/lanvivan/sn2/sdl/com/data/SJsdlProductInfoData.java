package lanvivan.sn2.sdl.com.data;

import java.io.File;

/**
 * メディアの製品情報（productname.inf）を保持するデータクラス
 */
public class SJsdlProductInfoData {

    /** ファームウェアバージョン */
    private final String version;

    /** productname.inf のあるメディアのフォルダ（読めなかった場合は null） */
    private final File mediaDir;

    /**
     * 空の製品情報を作成する。
     */
    public SJsdlProductInfoData() {
        // Used when productname.inf cannot be read. The version is empty and there is no media
        // folder.
        this("", null);
    }

    /**
     * コンストラクタ
     * @param version ファームウェアバージョン
     * @param mediaDir メディアのフォルダ
     */
    public SJsdlProductInfoData(String version, File mediaDir) {
        this.version = version;
        this.mediaDir = mediaDir;
    }

    /** @return ファームウェアバージョン */
    public String getVersion() {
        return version;
    }

    /** @return メディアのフォルダ（読めなかった場合は null） */
    public File getMediaDir() {
        return mediaDir;
    }
}
