/*
 * Provides shared checks for a micro staged in a named folder under DIR_MICRO_STORED, each check
 * run against that folder's zip and info file. Subclasses call these checks in turn: whether the
 * id is listed, whether both files exist, whether the SVP's function bits are satisfied by the
 * media, and whether the checksum matches. Each failure is raised through createException, so
 * every one carries FUNC_CODE and MODULE_CODE, and only the detail code changes.
 */
package lanvivan.manage.server.dataimpl.exe;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.dataimpl.DKCListManager;
import lanvivan.manage.server.dataimpl.com.util.DKCManServerUtility;

/**
 * 目的：サービス実行処理の基底クラス。<br>
 * DIR_MICRO_STORED に名前を付けて置かれたマイクロ（FILE_MICRO と FILE_MICRO_INF）を検査します。
 * 失敗はすべて FUNC_CODE と MODULE_CODE を持つ DKCManServerException です。
 */
public abstract class ServiceExecutorBase {

	/** SVPとメディアで一致を検査する機能ビット */
	private static final String[] FUNCBITS = { DKCManServerDef.FUNCBIT_SERVICE_STOP, DKCManServerDef.FUNCBIT_SERVICE_SMIS,
			DKCManServerDef.FUNCBIT_SURV_SN2, DKCManServerDef.FUNCBIT_SERVICE_COMMUN, DKCManServerDef.FUNCBIT_MULTI_DKC,
			DKCManServerDef.FUNCBIT_SURVE_STATUS_FILE, DKCManServerDef.FUNCBIT_ASSIST_SUPPORT };

	/**
	 * DKCが管理対象の一覧にあるかどうかを返します。
	 *
	 * @param dkcId DKC ID
	 * @return true:一覧にある
	 * @throws DKCManServerException 一覧を読めない場合
	 */
	protected boolean containsId(String dkcId) throws DKCManServerException {
		// This reads dkclist.txt again through DKCListManager on each call.
		return DKCListManager.getInstance().getDKCList().contains(dkcId);
	}

	/**
	 * 置かれたマイクロの2つのファイルが存在することを確認します。
	 *
	 * @param microName マイクロの名前
	 * @throws DKCManServerException どちらかがない場合（ERR_NO_MICRO_FILE）
	 */
	protected void chkFileExists(String microName) throws DKCManServerException {
		// isFile is false both for missing paths and for directories, so a folder with the micro's
		// name also fails.
		if (!getMicroFile(microName, DKCManServerDef.FILE_MICRO).isFile()
				|| !getMicroFile(microName, DKCManServerDef.FILE_MICRO_INF).isFile()) {
			throw createException(DKCManServerErrorDef.ERR_NO_MICRO_FILE, null);
		}
	}

	/**
	 * 置かれたマイクロのzipに含まれる supervisor.properties を返します。
	 *
	 * @param microName マイクロの名前
	 * @return メディアの機能ビット
	 * @throws DKCManServerException 読めない場合（ERR_FAILED_TO_READ_MEDIA）
	 */
	protected Properties getMediaFuncBitProp(String microName) throws DKCManServerException {
		// The zip entry is read as properties; any IOException, including one from a corrupt zip,
		// becomes ERR_FAILED_TO_READ_MEDIA.
		try {
			return FileAccessUtility.getPropertiesFromZip(getMicroFile(microName, DKCManServerDef.FILE_MICRO).getPath());
		} catch (IOException e) {
			throw createException(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA, e);
		}
	}

	/**
	 * SVPで有効な機能ビットがメディアでもすべて有効であることを確認します。
	 *
	 * @param microName マイクロの名前
	 * @throws DKCManServerException 有効でない機能ビットがある場合（ERR_UNMATCHED_MICRO）、
	 *             読めない場合（ERR_FAILED_TO_READ_MEDIA）
	 */
	protected void chkFuncBit(String microName) throws DKCManServerException {
		Properties svp;
		try {
			// The SVP-wide supervisor file is read before the media, so a failure here surfaces as
			// a media read error without the zip ever being opened.
			svp = FileAccessUtility.getProperties(DKCManServerUtility.getSvpHome() + DKCManServerDef.FILE_SUPERVISOR_VER);
		} catch (IOException e) {
			throw createException(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA, e);
		}
		Properties media = getMediaFuncBitProp(microName);
		for (String key : FUNCBITS) {
			// Only bits that are true on the SVP constrain the media. For example, SVP multi=true
			// against an empty media file gives parseBoolean(null)=false, which means a mismatch.
			// Extra bits on the media are allowed, and any value other than "true", ignoring case,
			// counts as off.
			if (Boolean.parseBoolean(svp.getProperty(key)) && !Boolean.parseBoolean(media.getProperty(key))) {
				throw createException(DKCManServerErrorDef.ERR_UNMATCHED_MICRO, null);
			}
		}
	}

	/**
	 * マイクロのzipのチェックサムが情報ファイルの INDEX_MICRO_SUM 位置の値と一致することを確認します。
	 *
	 * @param microName マイクロの名前
	 * @throws DKCManServerException 一致しない場合（ERR_FAILED_TO_COPY_FILE）、
	 *             読めない場合（ERR_FAILED_TO_READ_MEDIA）
	 */
	protected void checkSumValue(String microName) throws DKCManServerException {
		// calcCheckSum is called without a try, so a failure inside it is not wrapped in a
		// DKCManServerException here.
		byte[] sum = FileAccessUtility.calcCheckSum(getMicroFile(microName, DKCManServerDef.FILE_MICRO).getPath());
		byte[] inf;
		try {
			inf = FileAccessUtility.readFileToByte(getMicroFile(microName, DKCManServerDef.FILE_MICRO_INF).getPath());
		} catch (IOException e) {
			throw createException(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA, e);
		}
		// end marks one past the last checksum byte. An info file shorter than end is reported as
		// unreadable rather than indexed past its end.
		int end = DKCManServerDef.INDEX_MICRO_SUM + DKCManServerDef.BYTE_CHK_SUM_MICRO;
		if (inf.length < end) {
			throw createException(DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA, null);
		}
		// Arrays.equals also needs the computed sum to be exactly BYTE_CHK_SUM_MICRO bytes long; a
		// mismatch is reported as ERR_FAILED_TO_COPY_FILE.
		if (!Arrays.equals(sum, Arrays.copyOfRange(inf, DKCManServerDef.INDEX_MICRO_SUM, end))) {
			throw createException(DKCManServerErrorDef.ERR_FAILED_TO_COPY_FILE, null);
		}
	}

	/**
	 * 置かれたマイクロのファイルを返します。
	 *
	 * @param microName マイクロの名前
	 * @param fileName ファイル名
	 * @return ファイル
	 */
	public static File getMicroFile(String microName, String fileName) {
		// The path is home, DIR_MICRO_STORED, then microName, joined with no separator added, so
		// DIR_MICRO_STORED must supply its own.
		return new File(DKCManServerUtility.getSvpHome() + DKCManServerDef.DIR_MICRO_STORED + microName, fileName);
	}

	/**
	 * 管理サーバの例外を生成します。
	 *
	 * @param errorCode 詳細エラーコード
	 * @param cause 原因
	 * @return 例外
	 */
	private static DKCManServerException createException(String errorCode, Throwable cause) {
		return new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE, errorCode, cause);
	}
}
