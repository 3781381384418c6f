/*
 * Provides a single, process-wide environment handle, implemented as an exclusive lock on
 * svp_env.ini under the SVP home. getLock either returns a holder that owns both the open channel
 * and the lock, or it returns null. unlock releases the lock and closes the channel, which lets
 * the next getLock succeed, whether it comes from this JVM or another one.
 */
package lanvivan.manage.server.dataimpl.com;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import lanvivan.manage.server.dataimpl.com.util.DKCManServerUtility;

/**
 * 目的：SVPの環境ハンドル。<br>
 * SVPホームのロックファイルに対する排他ロックで、プロセスをまたいで1つの保持者だけが取得できます。
 */
public class EnvHandleLock {

	/** ロックファイル名（SVPホーム直下） */
	private static final String LOCK_FILE = "svp_env.ini";

	/** ロックファイルのチャネル */
	private final FileChannel channel;

	/** 排他ロック */
	private final FileLock lock;

	/**
	 * コンストラクタ
	 *
	 * @param channel ロックファイルのチャネル
	 * @param lock 排他ロック
	 */
	private EnvHandleLock(FileChannel channel, FileLock lock) {
		// The constructor is private, so a handle only ever exists with a channel that is open and
		// a lock that is actually held.
		this.channel = channel;
		this.lock = lock;
	}

	/**
	 * 環境ハンドルを取得します。
	 *
	 * @return 環境ハンドル（他の保持者が取得中、または取得に失敗した場合は null）
	 */
	public static EnvHandleLock getLock() {
		FileChannel channel = null;
		try {
			// CREATE makes the lock file on first use. The file's content is never read or
			// written; only the lock on it matters.
			channel = FileChannel.open(Paths.get(DKCManServerUtility.getSvpHome() + LOCK_FILE),
					StandardOpenOption.CREATE, StandardOpenOption.WRITE);
			// tryLock returns null when another process holds the lock, and throws
			// OverlappingFileLockException when this JVM already holds it; both cases end in null.
			FileLock lock = channel.tryLock();
			if (lock != null) {
				return new EnvHandleLock(channel, lock);
			}
		} catch (IOException | OverlappingFileLockException e) {
			// 他の保持者が取得中
		}
		// Closing the channel on every failed path keeps repeated failed attempts from leaving
		// open file handles behind.
		if (channel != null) {
			try {
				channel.close();
			} catch (IOException e) {
			}
		}
		return null;
	}

	/**
	 * 環境ハンドルを返却します。
	 *
	 * @param handle 環境ハンドル
	 */
	public static void unlock(EnvHandleLock handle) {
		try {
			// The lock is released before the channel is closed. handle must not be null, and an
			// IOException from either step is ignored.
			handle.lock.release();
			handle.channel.close();
		} catch (IOException e) {
			// 返却済み
		}
	}
}
