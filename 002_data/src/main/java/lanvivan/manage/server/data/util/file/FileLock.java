package lanvivan.manage.server.data.util.file;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 目的：1つのファイルパスに対する読み書きロック。<br>
 * 読み込みは複数同時に、書き込みは1つだけ行えます。FileAccessManager がパスごとに1つ生成し、
 * 使用中の呼び出し元すべてで共有されます。
 */
public class FileLock {

	/** 対象ファイルのパス（FileAccessManager のキー） */
	private final String filePath;

	/** 読み書きロック */
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	/** このロックを取得している利用者数（FileAccessManager が管理） */
	int users = 0;

	/**
	 * コンストラクタ
	 *
	 * @param filePath 対象ファイルのパス
	 */
	FileLock(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * 読み込みを開始します。書き込み中であれば終了まで待ちます。
	 */
	public void beginRead() {
		// Begin and end must run on the same thread; unlocking a lock this thread does not hold
		// throws IllegalMonitorStateException.
		lock.readLock().lock();
	}

	/**
	 * 読み込みを終了します。
	 */
	public void endRead() {
		lock.readLock().unlock();
	}

	/**
	 * 書き込みを開始します。読み込み中または書き込み中であれば終了まで待ちます。
	 */
	public void beginWrite() {
		lock.writeLock().lock();
	}

	/**
	 * 書き込みを終了します。
	 */
	public void endWrite() {
		lock.writeLock().unlock();
	}

	/**
	 * 対象ファイルのパスを返します。
	 *
	 * @return 対象ファイルのパス
	 */
	public String getFilePath() {
		return filePath;
	}
}
