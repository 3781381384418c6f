/*
 * Reads one function bit for one DKC from that unit's own supervisor file.
 */
package lanvivan.manage.tools;

import java.io.IOException;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;

/**
 * 目的：DKCの機能ビット（supervisor.properties）の参照（static）。
 *
 */
public class FuncBitUtility {

	/**
	 * DKCの機能ビットを返します。
	 *
	 * @param svpHome SVPホーム（末尾に区切り文字を含む）
	 * @param key 機能ビットのキー
	 * @param dkcId DKC ID
	 * @return 機能ビット（ファイルまたはキーがない場合は false）
	 * @throws DKCManServerException supervisor.properties を読めない場合
	 */
	public static boolean getFuncBit(String svpHome, String key, String dkcId) throws DKCManServerException {
		// svpHome must already end with a separator, because nothing is inserted between it and
		// dkcId.
		String path = svpHome + dkcId + DKCManServerDef.PATH_DELIMITER + DKCManServerDef.FILE_NAME_SUPERVISOR_VER;
		if (!FileAccessUtility.exists(path)) {
			// A missing file means false instead of an error, which is the same result as a
			// missing key or any value other than "true".
			return false;
		}
		try {
			return Boolean.parseBoolean(FileAccessUtility.getProperties(path).getProperty(key));
		} catch (IOException e) {
			// Only read failures of a file that exists reach this point.
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_GET_SUPERVISOR_VER, e);
		}
	}
}
