/*
 * Reads the list of managed DKC ids and each unit's dkc.properties, both located under the SVP
 * home. Every call reads the files again, so nothing is cached between calls. getManagedDKCInfo
 * combines the two reads: it checks membership in the list first, then loads the properties. Each
 * failure becomes a DKCManServerException carrying FUNC_CODE and MODULE_CODE.
 */
package lanvivan.manage.server.dataimpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.dataimpl.com.util.DKCManServerUtility;

/**
 * 目的：管理対象DKCの一覧（dkclist.txt）と各DKCの情報（dkc.properties）の読み込み（シングルトン）。
 *
 */
public class DKCListManager {

	/** 唯一のインスタンス */
	private static final DKCListManager INSTANCE = new DKCListManager();

	/**
	 * コンストラクタ
	 */
	private DKCListManager() {
	}

	/**
	 * インスタンスを返します。
	 *
	 * @return インスタンス
	 */
	public static DKCListManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 管理対象のDKC IDを一覧の順に返します。
	 *
	 * @return DKC IDのリスト
	 * @throws DKCManServerException 一覧を読めない場合
	 */
	public List<String> getDKCList() throws DKCManServerException {
		// Lines are trimmed and blank ones are dropped. Order and duplicates are kept, so a file
		// containing "DKC1", an empty line and " DKC2 " gives [DKC1, DKC2].
		List<String> list = new ArrayList<String>();
		try {
			for (String line : FileAccessUtility.readFile(DKCManServerUtility.getSvpHome() + DKCManServerDef.FILE_DKC_LIST)) {
				if (!line.trim().isEmpty()) {
					list.add(line.trim());
				}
			}
		} catch (IOException e) {
			// Failing to read the list file is reported with the same detail code as failing to
			// read a unit's info.
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_READ_DKC_INFO, e);
		}
		return list;
	}

	/**
	 * 管理対象のDKCの情報を返します。
	 *
	 * @param dkcId DKC ID
	 * @return DKCの情報
	 * @throws DKCManServerException 一覧にない場合（ERR_NO_MATCH_DKC_ID）、情報を読めない場合
	 */
	public DKCInfo getManagedDKCInfo(String dkcId) throws DKCManServerException {
		// This reads the list file on every call, and the id must match a trimmed line exactly,
		// including case.
		if (!getDKCList().contains(dkcId)) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_NO_MATCH_DKC_ID, null);
		}
		DKCInfo info = getDKCInfo(dkcId);
		// A listed id whose dkc.properties is missing gets ERR_FAILED_TO_READ_DKC_INFO with no
		// cause, which separates it from the not-listed case.
		if (info == null) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_READ_DKC_INFO, null);
		}
		return info;
	}

	/**
	 * 一覧にあるかどうかにかかわらず、DKCの情報を dkc.properties から読み込みます。
	 *
	 * @param dkcId DKC ID
	 * @return DKCの情報（dkc.properties がない場合は null）
	 * @throws DKCManServerException 情報を読めない場合
	 */
	public DKCInfo getDKCInfo(String dkcId) throws DKCManServerException {
		// getSvpHome already ends with a separator, so the path is home, then id, then
		// PATH_DELIMITER, then the file name.
		String path = DKCManServerUtility.getSvpHome() + dkcId + DKCManServerDef.PATH_DELIMITER + DKCManServerDef.FILE_DKC_PROP;
		if (!FileAccessUtility.exists(path)) {
			// A missing file gives null rather than an exception; callers that need the info must
			// check for it.
			return null;
		}
		try {
			return new DKCInfo(FileAccessUtility.getProperties(path));
		} catch (IOException e) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_READ_DKC_INFO, e);
		}
	}
}
