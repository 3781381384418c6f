/*
 * Gives the storage device list one place for logging, for texts from the SJsdlTexts.properties
 * resource loaded once into the static TEXTS table, for building SJsdlException objects from those
 * texts, and for reading units through DKCListManager. Text lookups fall back to the key they were
 * given, so a missing resource or entry shows the ID instead of failing. Unit reads log Start and
 * End lines and turn DKCManServerException into the generic-error SJsdlException after logging the
 * cause. Debug logging and the server address list read static values that
 * SJsdlSettingUtility.readSettings fills, so that call has to come first.
 */
package lanvivan.sn2.sdl.com;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.dataimpl.DKCInfo;
import lanvivan.manage.server.dataimpl.DKCListManager;
import lanvivan.manage.server.dataimpl.exe.ServiceExecutorBase;
import lanvivan.sn2.sdl.com.data.SJsdlProductInfoData;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.com.util.SJsdlSettingUtility;

/**
 * ストレージデバイスリストの共通機能クラス<br>
 * ログ、文言、例外の生成、管理対象ユニットの情報の取得を提供する。
 */
public class SJsdlFunctionManager {

    /** クラス名 */
    private static final String CLASS_NAME = SJsdlFunctionManager.class.getSimpleName();

    /** 文言リソース */
    private static final String TEXTS_RESOURCE = "SJsdlTexts.properties";

    /** 汎用エラーのメッセージID */
    public static final String GENERIC_ERROR_ID = "21041-007001";

    /** 文言（文言ID、MODEL.機種コード、FUNCTION.機能コード、ERROR.メッセージID.MESSAGE/MEASURE/ICON） */
    private static final Properties TEXTS = loadTexts();

    /**
     * 文言リソースを読み込む。
     * @return 文言
     */
    private static Properties loadTexts() {
        // Runs once, from the static initializer of TEXTS; a failure leaves the table empty rather
        // than stopping class loading.
        Properties texts = new Properties();
        // getResourceAsStream resolves the name against this class's package and returns null when
        // it is absent, which makes the InputStreamReader constructor throw NullPointerException;
        // that is why it is caught with IOException. Reading through a UTF-8 Reader lets the file
        // hold non-Latin text directly.
        try (InputStream in = SJsdlFunctionManager.class.getResourceAsStream(TEXTS_RESOURCE);
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            texts.load(reader);
        } catch (IOException | NullPointerException e) {
            SJsdlLogUty.putError(CLASS_NAME, "loadTexts", "Failed to read " + TEXTS_RESOURCE, e);
        }
        // When loading failed this table is empty, so every lookup below returns its fallback ID
        // or code.
        return texts;
    }

    /**
     * ログを出力する。
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     */
    public static void putLog(String className, String methodName, String message) {
        SJsdlLogUty.putLog(className, methodName, message);
    }

    /**
     * 設定でデバッグログが有効な場合のみログを出力する。
     * @param className クラス名
     * @param methodName メソッド名
     * @param message メッセージ
     */
    public static void putDebugLog(String className, String methodName, String message) {
        // The flag is false until readSettings loads a true value, so debug lines passed in before
        // that are dropped.
        if (SJsdlSettingUtility.isDebugLog()) {
            SJsdlLogUty.putLog(className, methodName, "[DEBUG] " + message);
        }
    }

    /**
     * 文言を取得する。
     * @param id 文言ID
     * @return 文言（未定義の場合は文言ID）
     */
    public static String getGuidance(String id) {
        // An ID with no entry is returned as is, so a screen shows the ID rather than null.
        return TEXTS.getProperty(id, id);
    }

    /**
     * 機種名を取得する。
     * @param code 機種コード
     * @return 機種名（未定義の場合は機種コード）
     */
    public static String getModelTypeName(String code) {
        // An undefined model code comes back unchanged.
        return TEXTS.getProperty("MODEL." + code, code);
    }

    /**
     * 機能名を取得する。
     * @param code 機能コード
     * @return 機能名（未定義の場合は機能コード）
     */
    public static String getFunctionName(String code) {
        // Example from the tests: F01 maps to its function name, while the undefined F99 comes
        // back as F99.
        return TEXTS.getProperty("FUNCTION." + code, code);
    }

    /**
     * 汎用エラーの例外を生成する。
     * @return 例外
     */
    public static SJsdlException createException() {
        return createException(GENERIC_ERROR_ID);
    }

    /**
     * メッセージIDの例外を生成する。未定義のメッセージIDは汎用エラーの文言とする。
     * @param code メッセージID
     * @return 例外
     */
    public static SJsdlException createException(String code) {
        // The exception always keeps the requested code; only the text key falls back. For
        // example, 99999-999999 has no MESSAGE entry, so it carries its own code with the generic
        // message and measure.
        String key = "ERROR." + code;
        if (!TEXTS.containsKey(key + ".MESSAGE")) {
            key = "ERROR." + GENERIC_ERROR_ID;
        }
        // Any ICON value other than WARNING, including a missing one, gives ERROR.
        return new SJsdlException(code, TEXTS.getProperty(key + ".MESSAGE"), TEXTS.getProperty(key + ".MEASURE"),
                "WARNING".equals(TEXTS.getProperty(key + ".ICON")) ? "WARNING" : "ERROR");
    }

    /**
     * 管理対象のユニットをDKC一覧の順に取得する。
     * @return ユニットのリスト
     * @throws SJsdlException DKC一覧を読めない場合
     */
    public static ArrayList<SJsdlUnitData> getUnitList() throws SJsdlException {
        putLog(CLASS_NAME, "getUnitList", "Start.");
        ArrayList<SJsdlUnitData> units = new ArrayList<SJsdlUnitData>();
        try {
            // Units keep the DKC list's order. A listed unit whose info is missing gets an empty
            // DKCInfo and still appears, instead of being dropped.
            for (String dkcId : DKCListManager.getInstance().getDKCList()) {
                DKCInfo info = DKCListManager.getInstance().getDKCInfo(dkcId);
                units.add(new SJsdlUnitData(dkcId, info == null ? new DKCInfo(new Properties()) : info));
            }
        } catch (DKCManServerException e) {
            // One read failure ends the whole call; no partial list is returned.
            SJsdlLogUty.putError(CLASS_NAME, "getUnitList", "Failed to read the unit list", e);
            throw createException();
        }
        putLog(CLASS_NAME, "getUnitList", "End.");
        return units;
    }

    /**
     * DKC一覧にあるかどうかにかかわらず、ユニットの情報を取得する。
     * @param unitId ユニットID
     * @return ユニットの情報（dkc.properties がない場合は null）
     * @throws SJsdlException 情報を読めない場合
     */
    public static SJsdlUnitData getSpecifiedUnitInfo(String unitId) throws SJsdlException {
        putLog(CLASS_NAME, "getSpecifiedUnitInfo", "Start(unitId=" + unitId + ")");
        try {
            DKCInfo info = DKCListManager.getInstance().getDKCInfo(unitId);
            // Unlike getUnitList, missing info gives null rather than an empty unit, and the ID
            // does not have to be in the DKC list.
            return info == null ? null : new SJsdlUnitData(unitId, info);
        } catch (DKCManServerException e) {
            SJsdlLogUty.putError(CLASS_NAME, "getSpecifiedUnitInfo", "Failed to read the unit " + unitId, e);
            throw createException();
        }
    }

    /**
     * ユニットの画面のURLを、クライアントが使用したサーバ名で組み立てる。
     * @param unit ユニット
     * @param serverName リクエストを受けたサーバ名
     * @return URL
     */
    public static String getSN2URL(SJsdlUnitData unit, String serverName) {
        return "https://" + serverName + "/" + unit.getUnitID() + "/";
    }

    /**
     * 設定されたサーバのIPアドレスを取得する。
     * @return IPアドレスの配列
     * @throws SJsdlException 設定がない場合
     */
    public static String[] getServerIPAddress() throws SJsdlException {
        // The utility hands back a copy. An empty array means no address was set and becomes the
        // generic-error exception.
        String[] addresses = SJsdlSettingUtility.getServerIPAddress();
        if (addresses.length == 0) {
            throw createException();
        }
        return addresses;
    }

    /**
     * メディアのファームウェアバージョンをユニットに設定する。
     * @param unit ユニット
     * @param product メディアの製品情報
     */
    public static void setFirmwareVersion(SJsdlUnitData unit, SJsdlProductInfoData product) {
        unit.setFirmwareVersion(product.getVersion());
    }

    /**
     * メディアのマイクロ（FILE_MICRO と FILE_MICRO_INF）を DIR_MICRO_STORED に
     * ユニットIDとファームウェアバージョンから作った名前で配置する。メディアにないファイルは配置しない。
     * @param unit ユニット
     * @param product メディアの製品情報
     * @return 配置したマイクロの名前
     * @throws IOException コピーに失敗した場合
     */
    @SuppressWarnings("unused")
    private String copyMicroFile(SJsdlUnitData unit, SJsdlProductInfoData product) throws IOException {
        // The name joins unit ID and firmware version with an underscore, so DKC1 with 80-01-01
        // gives DKC1_80-01-01. setFirmwareVersion must run first, or the version part is empty.
        String name = unit.getUnitID() + "_" + unit.getFirmwareVersion();
        putLog(CLASS_NAME, "copyMicroFile", "Start(name=" + name + ")");
        for (String fileName : new String[] { DKCManServerDef.FILE_MICRO, DKCManServerDef.FILE_MICRO_INF }) {
            File source = new File(product.getMediaDir(), fileName);
            // Each of the two files is copied only when the media folder is known and the file
            // exists there; a missing file is skipped without error.
            if (product.getMediaDir() != null && source.isFile()) {
                File target = ServiceExecutorBase.getMicroFile(name, fileName);
                // Parent folders are created first so the copy has somewhere to write.
                target.getParentFile().mkdirs();
                FileAccessUtility.copyFiles(source, target);
            }
        }
        putLog(CLASS_NAME, "copyMicroFile", "End.");
        return name;
    }
}
