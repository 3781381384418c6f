package lanvivan.manage.server.dataimpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.manage.server.data.DKCManServerDef;

/**
 * 目的：DKCの情報（dkc.properties の内容）。
 *
 */
public class DKCInfo {

	/** GUMログインユーザ名のキー */
	public static final String KEY_GUM_USER = "gum.user";
	/** GUMログインパスワードのキー */
	public static final String KEY_GUM_PASSWORD = "gum.password";
	/** サービス状態番号のキー */
	public static final String KEY_STATUS = "status";
	/** 機能ごとの状態のキーの接頭辞（function.1, function.2, ... = 機能コード,状態番号,エラーコード） */
	public static final String KEY_FUNCTION = "function.";

	/** dkc.properties の内容 */
	private final Properties props;

	/**
	 * コンストラクタ
	 *
	 * @param props dkc.properties の内容
	 */
	public DKCInfo(Properties props) {
		this.props = props;
	}

	/**
	 * SVP起動時にサービスを開始するかどうかを返します。
	 *
	 * @return true:開始する
	 */
	public boolean isEnable() {
		// The comparison is exact and case-sensitive; a missing key means not enabled.
		return DKCManServerDef.VALUE_PROP_ENABLE.equals(props.getProperty(DKCManServerDef.KEY_SERVICE_ENABLE));
	}

	/**
	 * 機種コードを返します。
	 *
	 * @return 機種コード
	 */
	public String getModelType() {
		return props.getProperty(DKCManServerDef.KEY_MODEL_TYPE, "");
	}

	/**
	 * シリアル番号を返します。
	 *
	 * @return シリアル番号
	 */
	public String getSerialNum() {
		return props.getProperty(DKCManServerDef.KEY_SERIAL_NUM, "");
	}

	/**
	 * ニックネームを返します。
	 *
	 * @return ニックネーム
	 */
	public String getSystemName() {
		return props.getProperty(DKCManServerDef.KEY_SYSTEM_NAME, "");
	}

	/**
	 * 説明を返します。
	 *
	 * @return 説明
	 */
	public String getDescription() {
		return props.getProperty(DKCManServerDef.KEY_DESCRIPTION, "");
	}

	/**
	 * ソフトウェアバージョンを返します。
	 *
	 * @return ソフトウェアバージョン
	 */
	public String getMicroVersion() {
		return props.getProperty(DKCManServerDef.KEY_MICRO_VER, "");
	}

	/**
	 * 構成バージョンを返します。
	 *
	 * @return 構成バージョン
	 */
	public String getConfigVersion() {
		return props.getProperty(DKCManServerDef.KEY_CNF_VER, "");
	}

	/**
	 * GUMのアドレス種別（IPv4/IPv6）を返します。
	 *
	 * @param index 0:GUM1 1:GUM2
	 * @return アドレス種別
	 */
	public String getGumType(int index) {
		// Any index other than 0 selects GUM2. A missing type defaults to IPv4.
		return props.getProperty(index == 0 ? DKCManServerDef.KEY_GUM1_TYPE : DKCManServerDef.KEY_GUM2_TYPE,
				DKCManServerDef.VALUE_PROP_IPV4);
	}

	/**
	 * GUMのアドレスを返します。
	 *
	 * @param index 0:GUM1 1:GUM2
	 * @return アドレス
	 */
	public String getGumAddr(int index) {
		return props.getProperty(index == 0 ? DKCManServerDef.KEY_GUM1_ADDR : DKCManServerDef.KEY_GUM2_ADDR, "");
	}

	/**
	 * GUMのログインユーザ名を返します。
	 *
	 * @return ユーザ名（未設定時は DEFAULT_USER_NAME）
	 */
	public String getUserName() {
		return props.getProperty(KEY_GUM_USER, DKCManServerDef.DEFAULT_USER_NAME);
	}

	/**
	 * GUMのログインパスワードを返します。
	 *
	 * @return パスワード（未設定時は DEFAULT_PASSWORD）
	 */
	public String getPassword() {
		return props.getProperty(KEY_GUM_PASSWORD, DKCManServerDef.DEFAULT_PASSWORD);
	}

	/**
	 * サービス状態番号を返します。
	 *
	 * @return 状態番号（未設定または数値でない場合は 0）
	 */
	public int getStatus() {
		return toInt(props.getProperty(KEY_STATUS));
	}

	/**
	 * 機能ごとの状態を function.1 から順に返します。
	 *
	 * @return {機能コード, 状態番号, エラーコード} のリスト
	 */
	public List<String[]> getFunctions() {
		List<String[]> functions = new ArrayList<String[]>();
		String entry;
		// Reading stops at the first missing number: function.1 and function.3 without function.2
		// yield only function.1.
		for (int i = 1; (entry = props.getProperty(KEY_FUNCTION + i)) != null; i++) {
			// The limit -1 keeps trailing empty fields, and missing fields become "". For example,
			// "F1, 2" gives {"F1", "2", ""}.
			String[] parts = entry.split(",", -1);
			functions.add(new String[] { parts[0].trim(), parts.length > 1 ? parts[1].trim() : "",
					parts.length > 2 ? parts[2].trim() : "" });
		}
		return functions;
	}

	/**
	 * 文字列を数値に変換します。
	 *
	 * @param value 文字列
	 * @return 数値（変換できない場合は 0）
	 */
	public static int toInt(String value) {
		try {
			// A null value, " 12 " and "1.5" give 0, 12 and 0; a null falls into the
			// NullPointerException catch.
			return Integer.parseInt(value.trim());
		} catch (NullPointerException | NumberFormatException e) {
			return 0;
		}
	}
}
