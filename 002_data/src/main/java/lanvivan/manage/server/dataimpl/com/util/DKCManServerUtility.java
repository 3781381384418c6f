/*
 * Provides static helpers that locate the SVP home and decide whether its drive has enough free
 * space to install a micro.
 */
package lanvivan.manage.server.dataimpl.com.util;

import java.io.File;
import java.io.IOException;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;

/**
 * 目的：管理サーバの共通ユーティリティ（static）。
 *
 */
public class DKCManServerUtility {

	/** 1GB のバイト数 */
	private static final double BYTES_PER_GB = 1024d * 1024d * 1024d;

	/**
	 * SVPホーム（システムプロパティ SVP_HOME）を、末尾に区切り文字を付けて返します。
	 *
	 * @return SVPホーム
	 */
	public static String getSvpHome() {
		// Callers append file names straight onto this value, so the trailing separator is
		// required.
		return System.getProperty(DKCManServerDef.DIR_SVP_HOME) + File.separator;
	}

	/**
	 * マイクロのインストールに必要な空き容量がSVPホームのドライブにあるかどうかを返します。
	 * 必要量は設定ファイルの KEY_REQ_DISK_CAP [GB]、未設定時は MIN_DISK_CAP_TO_ADD_SERVICE [GB] です。
	 *
	 * @return true:空き容量あり false:不足
	 * @throws DKCManServerException 設定ファイルを読めない場合
	 */
	public static boolean checkDiskCapacityForMicroInstoll() throws DKCManServerException {
		// This default applies when the settings file is absent or has no KEY_REQ_DISK_CAP entry.
		double required = DKCManServerDef.MIN_DISK_CAP_TO_ADD_SERVICE;
		String settingPath = getSvpHome() + DKCManServerDef.FILE_SETTING_PROP;
		try {
			if (FileAccessUtility.exists(settingPath)) {
				String value = FileAccessUtility.getProperties(settingPath).getProperty(DKCManServerDef.KEY_REQ_DISK_CAP);
				if (value != null) {
					// The value is read as gigabytes and may be fractional; text that is not a
					// number fails below as ERR_FAILED_TO_EXECUTE.
					required = Double.parseDouble(value.trim());
				}
			}
		} catch (IOException | NumberFormatException e) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_EXECUTE, e);
		}
		// With a setting of 2, the drive needs at least 2 × 1073741824 = 2147483648 usable bytes.
		// A setting of 0 always passes. getUsableSpace returns 0 for a path it cannot resolve.
		return new File(getSvpHome()).getUsableSpace() >= required * BYTES_PER_GB;
	}
}
