package lanvivan.manage.server.data.util.file;

import java.util.HashMap;
import java.util.Map;

/**
 * 目的：ファイルロックの管理（シングルトン）。<br>
 * パスごとに1つの FileLock を保持し、getFileLock と removeFileLock の対で利用者数を数えます。
 * 利用者がいなくなったロックは破棄されます。
 */
public class FileAccessManager {

	/** 唯一のインスタンス */
	private static final FileAccessManager INSTANCE = new FileAccessManager();

	/** パスとロックの対応 */
	private final Map<String, FileLock> locks = new HashMap<String, FileLock>();

	/**
	 * コンストラクタ
	 */
	private FileAccessManager() {
	}

	/**
	 * インスタンスを返します。
	 *
	 * @return インスタンス
	 */
	public static FileAccessManager getInstance() {
		return INSTANCE;
	}

	/**
	 * パスのロックを返します。利用中のロックがあればそれを共有します。
	 *
	 * @param path ファイルパス
	 * @return ロック
	 */
	public synchronized FileLock getFileLock(String path) {
		// Locks are keyed by the exact path string, so two spellings of the same file get separate
		// locks.
		FileLock lock = locks.get(path);
		if (lock == null) {
			lock = new FileLock(path);
			locks.put(path, lock);
		}
		// Every getFileLock must be matched by one removeFileLock with the same path, or the entry
		// is never dropped.
		lock.users++;
		return lock;
	}

	/**
	 * パスのロックの利用を終えます。最後の利用者が終えるとロックを破棄します。
	 *
	 * @param path ファイルパス
	 */
	public synchronized void removeFileLock(String path) {
		FileLock lock = locks.get(path);
		// A call with no entry for the path does nothing; the entry is dropped only when the count
		// reaches zero.
		if (lock != null && --lock.users <= 0) {
			locks.remove(path);
		}
	}
}
