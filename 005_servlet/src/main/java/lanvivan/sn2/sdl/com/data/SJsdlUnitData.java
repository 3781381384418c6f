/*
 * Wraps one unit's DKCInfo together with its ID. Its getters read the info on every call. Two
 * values are set later by callers: the media firmware version and the placed micro name. The
 * constructor turns each function entry of the info into a SJsdlServiceStatusData once, so the
 * detail list shows the info as it was at construction. Status text and status description share
 * the number-to-text mapping in SJsdlServiceStatusData.getStatusGuidance, each with its own array
 * of text IDs.
 */
package lanvivan.sn2.sdl.com.data;

import java.util.ArrayList;

import lanvivan.manage.server.dataimpl.DKCInfo;
import lanvivan.sn2.sdl.servlet.consts.SJsdlwConstants;

/**
 * ユニット（管理対象のDKC）の情報を保持するデータクラス
 */
public class SJsdlUnitData {

    /** ユニットID（DKC ID） */
    private final String unitID;

    /** DKCの情報 */
    private final DKCInfo info;

    /** 機能ごとのサービス状態 */
    private final ArrayList<SJsdlServiceStatusData> detailStatus = new ArrayList<SJsdlServiceStatusData>();

    /** メディアのファームウェアバージョン */
    private String firmwareVersion = "";

    /** 配置したマイクロの名前 */
    private String fileName = null;

    /**
     * コンストラクタ
     * @param unitID ユニットID
     * @param info DKCの情報（dkc.properties）
     */
    public SJsdlUnitData(String unitID, DKCInfo info) {
        this.unitID = unitID;
        this.info = info;
        // Each entry is read as code, status number and error code at positions 0 to 2. For
        // example, F02,6,21041-005020 becomes code F02, status 6 and that error code.
        for (String[] function : info.getFunctions()) {
            detailStatus.add(new SJsdlServiceStatusData(function[0], DKCInfo.toInt(function[1]), function[2]));
        }
    }

    /** @return ユニットID */
    public String getUnitID() {
        return unitID;
    }

    /** @return 機種コード */
    public String getUnitType() {
        return info.getModelType();
    }

    /** @return シリアル番号 */
    public String getSerialNum() {
        return info.getSerialNum();
    }

    /** @return 表示名（ニックネーム） */
    public String getUnitViewName() {
        return info.getSystemName();
    }

    /** @return GUMのログインユーザID */
    public String getUserID() {
        return info.getUserName();
    }

    /** @return GUMのログインパスワード */
    public String getPass() {
        return info.getPassword();
    }

    /**
     * @param index 0:GUM1 1:GUM2
     * @return GUMのアドレス
     */
    public String getGumIP(int index) {
        return info.getGumAddr(index);
    }

    /**
     * @param index 0:GUM1 1:GUM2
     * @return GUMのアドレス種別（IPv4/IPv6）
     */
    public String getGumIPType(int index) {
        return info.getGumType(index);
    }

    /** @return 表示用ファームウェアバージョン */
    public String getMicroVersionView() {
        return info.getMicroVersion();
    }

    /** @return 表示用Configurationバージョン */
    public String getConfigVersionView() {
        return info.getConfigVersion();
    }

    /** @return 説明 */
    public String getDescription() {
        return info.getDescription();
    }

    /** @return サービス状態番号 */
    public int getStatusNum() {
        return info.getStatus();
    }

    /** @return サービス状態の表示文言 */
    public String getStatus() {
        // Status 5 is shown like 4, so both give Warning; 6 is not in the icon list and falls to
        // the error text.
        return SJsdlServiceStatusData.getStatusGuidance(getStatusNum(), SJsdlwConstants.SERVICE_STATUS_HEADER_TEXT);
    }

    /** @return サービス状態の説明 */
    public String getStatusDescription() {
        return SJsdlServiceStatusData.getStatusGuidance(getStatusNum(), SJsdlwConstants.SERVICE_STATUS_DESC_TEXT);
    }

    /** @return 機能ごとのサービス状態 */
    public ArrayList<SJsdlServiceStatusData> getDetailStatus() {
        // This is the stored list itself, so changes a caller makes to it show in this unit.
        return detailStatus;
    }

    /** @return メディアのファームウェアバージョン */
    public String getFirmwareVersion() {
        // Empty until setFirmwareVersion is called.
        return firmwareVersion;
    }

    /** @param firmwareVersion メディアのファームウェアバージョン */
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /** @return 配置したマイクロの名前 */
    public String getFileName() {
        // Null until a placed micro's name has been set.
        return fileName;
    }

    /** @param fileName 配置したマイクロの名前 */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
