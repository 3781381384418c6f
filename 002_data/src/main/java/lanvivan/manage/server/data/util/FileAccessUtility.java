/*
 * Static helpers for server-side file work: checks, directory creation, recursive copy and delete,
 * reading and writing text, properties and bytes, unpacking zip and tar.gz archives, and a
 * four-byte XOR checksum. Methods that lock take a per-path FileLock from the FileAccessManager
 * singleton and always hand it back with removeFileLock in a finally block, so a failure never
 * leaves the manager's entry behind. Archive methods also bracket the source with
 * beginRead/endRead and each extracted file with beginWrite/endWrite. unTgz chains unGzip and
 * unTar through a temporary tar file. Writers first create missing parent directories through
 * mkDirs.
 */
package lanvivan.manage.server.data.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.utils.IOUtils;

import lanvivan.manage.server.data.DKCManServerErrorDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.file.FileAccessManager;
import lanvivan.manage.server.data.util.file.FileLock;
import lanvivan.manage.server.data.util.file.TextFileAccessor;

/**
 * 目的：ファイルアクセスユーティリティ（static）。
 *
 */
public class FileAccessUtility {

	/**
	 * ファイルの参照に先立ってチェックします。
	 *
	 * @param f
	 * @return
	 */
	public static boolean checkBeforeReadfile(File f) {
		// 存在しない場合または、ファイルでない場合
		if (!f.exists() || !f.isFile()) {
			return false;
		}
		// 参照できない場合
		if (!f.canRead()) {
			return false;
		}
		// Only an existing, readable regular file passes; a readable directory still returns
		// false.
		return true;
	}

	/**
	 * ファイルの更新に先立ってチェックします。
	 *
	 * @param f
	 * @return
	 */
	public static boolean checkBeforeWritefile(File f) {

		// 存在しない場合または、ファイルでない場合
		if (!f.exists() || !f.isFile()) {
			return false;
		}

		// 更新できない場合
		if (!f.canWrite()) {
			return false;
		}
		// A file that does not exist yet returns false, so this check cannot approve a file about
		// to be created.
		return true;
	}

	/**
	 * ファイルが存在するかどうか
	 *
	 * @param path
	 * @return
	 */
	public static boolean exists(String path) {
		File file = new File(path);
		// True for directories as well as files.
		return file.exists();
	}

	/**
	 * ディレクトリを作成します。
	 *
	 * @param path
	 * @return
	 */
	public static boolean mkDir(String path) {
		File file = new File(path);
		// An existing directory counts as success; mkdir creates only the last component, so it
		// returns false when the parent is missing or the path is already a regular file.
		if (file.exists() && file.isDirectory()) {
			return true;
		}
		return file.mkdir();
	}

	/**
	 * ディレクトリ(複合)を作成します。
	 *
	 * @param path
	 * @return
	 */
	public static boolean mkDirs(String path) {
		File file = new File(path);
		File dir = file.getParentFile();
		// Only the parent of path is created, never path itself, so a caller passes a file path. A
		// path with no parent component lies in the working directory, which needs no creating.
		if (dir == null || (dir.exists() && dir.isDirectory())) {
			return true;
		}
		// mkdirs creates every missing ancestor, e.g. "a/b/c.txt" with nothing present creates a
		// and a/b but not c.txt; it returns false if a component cannot be made, such as one that
		// is a regular file.
		return dir.mkdirs();
	}

	/**
	 * ファイル／ディレクトリのコピー
	 *
	 * @param source
	 * @param target
	 * @throws IOException
	 */
	public static void copyFiles(File source, File target) throws IOException {
		// The type check runs only when both exist, e.g. a directory copied onto an existing file
		// throws; a missing target simply takes the source's type.
		if(source.exists() && target.exists()){
			if(source.isDirectory() ^ target.isDirectory()){
				throw new IOException("File-Directory copy:" + source.getAbsolutePath()+" to "+target.getAbsolutePath());
			}
		}
		if (source.isDirectory()) {
			if (!target.exists())
				target.mkdir();
			// Directories are copied recursively; list() returns null when the directory cannot be
			// read, which stops the copy with an IOException.
			String[] files = source.list();
			if (files == null) {
				throw new IOException("Directory read error:" + source.getAbsolutePath());
			}
			for (int i = 0; i < files.length; i++) {
				copyFiles(new File(source, files[i]), new File(target, files[i]));
			}
		} else {
			FileInputStream fi = null;
			FileOutputStream fo = null;
			try {
				fi = new FileInputStream(source);
				fo = new FileOutputStream(target);
				IOUtils.copy(fi, fo);
				// The copy keeps the source's modification time.
				target.setLastModified(source.lastModified());
				// Closing explicitly lets a close failure surface as IOException; closeQuietly in
				// finally covers the exception path, and a second close does nothing.
				fi.close();
				fo.close();
			} finally {
				IOUtils.closeQuietly(fi);
				IOUtils.closeQuietly(fo);
			}
		}
	}

	/**
	 * プロパティファイルの読み込み
	 *
	 * @param path
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static Properties getProperties(String path) throws FileNotFoundException, IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		// The lock stays registered only while the accessor works; the finally removes it whether
		// loading succeeds or throws.
		TextFileAccessor accessor = new TextFileAccessor(manager.getFileLock(path));
		try {
			return accessor.getProperties();
		} finally {
			manager.removeFileLock(path);
		}
	}

	/**
	 * プロパティファイルの書き込み
	 *
	 * @param props
	 * @param path
	 * @param description
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static void storeProperties(Properties props, String path, String description) throws FileNotFoundException, IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		TextFileAccessor accessor = new TextFileAccessor(manager.getFileLock(path));
		try {
			accessor.storeProperties(props, description);
		} finally {
			manager.removeFileLock(path);
		}
	}

	/**
	 * 絶対パスを返します
	 *
	 * @param path
	 * @return
	 */
	public static String getAbsolutePass(String path) {
		File file = new File(path);
		return file.getAbsolutePath();
	}

	/* -- Methods for TextFile r/w-- */

	/**
	 * List型で読み込みます
	 *
	 * @param path
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public static List<String> readFile(String path) throws FileNotFoundException, IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		TextFileAccessor accessor = new TextFileAccessor(manager.getFileLock(path));
		try {
			return accessor.readFile();
		} finally {
			manager.removeFileLock(path);
		}
	}

	/**
	 * byte型で読み込みます
	 *
	 * @param <b>path</b>
	 * @return byte配列
	 * @throws FileNotFoundException
	 * @throws IOException
	 */

	public static byte[] readFileToByte(String path) throws FileNotFoundException, IOException {
		// The one-byte buffer makes each read return 1 or -1, so every loop pass appends exactly
		// one byte. Unlike readFile, no FileLock is taken here.
		byte[] buf = new byte[1];
		FileInputStream fi = new FileInputStream(path);
		ByteArrayOutputStream bao = new ByteArrayOutputStream();

		try {
			while (fi.read(buf) > 0) {
				bao.write(buf);
			}
			bao.close();
			fi.close();
		} finally {
			IOUtils.closeQuietly(bao);
			IOUtils.closeQuietly(fi);
		}

		// ByteArrayOutputStream.close has no effect, so its contents are still returned after it
		// is closed.
		return bao.toByteArray();
	}

	/**
	 * Listの内容をファイルに書き込みます
	 *
	 * @param path
	 * @param out
	 * @throws DKCManServerException
	 */

	public static void writeFile(String path, List<String> out) throws FileNotFoundException, IOException, DKCManServerException {
		FileAccessManager manager = FileAccessManager.getInstance();
		TextFileAccessor accessor = new TextFileAccessor(manager.getFileLock(path));
		try {
			// Parent directories are made while the lock is held; if that fails,
			// ERR_FAILED_TO_OUTPUT_DKC_INFO is thrown and the finally still removes the lock.
			if (!mkDirs(path)) {
				throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
						DKCManServerErrorDef.ERR_FAILED_TO_OUTPUT_DKC_INFO, null);
			}
			accessor.writeFile(out);
		} finally {
			manager.removeFileLock(path);
		}
	}

	/**
	 * ByteをFileに書き込みます
	 *
	 * @param path
	 * @param b
	 *            byte配列
	 * @throws DKCManServerException
	 */

	public static void writeFile(String path, byte[] b) throws FileNotFoundException, IOException, DKCManServerException {
		FileOutputStream fo = null;
		try {
			if (!mkDirs(path)) {
				throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
						DKCManServerErrorDef.ERR_FAILED_TO_OUTPUT_DKC_INFO, null);
			}
			// FileOutputStream truncates an existing file, so the bytes replace its contents; this
			// overload takes no FileLock.
			fo = new FileOutputStream(path);
			fo.write(b);
			fo.close();
			// Clearing fo after a successful close tells the finally there is nothing left to
			// close, while an error from that close still propagates.
			fo = null;
		} finally {
			if (null != fo) {
				try {
					fo.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * ファイル削除
	 * 
	 * @param file
	 * @throws DKCManServerException
	 */

	public static void fileDeleteAll(File file) throws DKCManServerException {
		if (!file.exists()) {
			// A missing path is a no-op, so calling again on an already deleted tree succeeds.
			return;
		}
		if (file.isFile()) {
			if (!file.delete()) {
				throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
						DKCManServerErrorDef.ERR_FAILE_DELETE, null);
			}
		}
		if (file.isDirectory()) {
			// Children go first, depth-first, because File.delete removes only empty directories;
			// e.g. for d holding x, x is deleted, then d. The first failed delete throws
			// ERR_FAILE_DELETE and leaves the rest in place.
			File[] c = file.listFiles();
			for (int i = 0; i < c.length; i++) {
				fileDeleteAll(c[i]);
			}
			if (!file.delete()) {
				throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
						DKCManServerErrorDef.ERR_FAILE_DELETE, null);
			}
		}
	}

	/**
	 * 圧縮ファイルからプロパティを読み取ります. ただし、特定の仕様(パス、ファイル名)でしか対応できない
	 * 
	 * @param zippath
	 * @return プロパティオブジェクト
	 */
	@SuppressWarnings("resource")
	public static Properties getPropertiesFromZip(String zippath) throws IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		FileLock fileLock = manager.getFileLock(zippath);
		Properties properties = new Properties();
		BufferedInputStream bi = null;
		ZipFile zipFile = null;
		// The read lock is held from before the archive opens until after it closes; endRead runs
		// before removeFileLock.
		fileLock.beginRead();
		try {
			zipFile = new ZipFile(zippath);
			// The stream is looked up by this entry's name, so only a file of exactly this name at
			// the archive root is read.
			ZipEntry zipEntry = new ZipEntry("supervisor.properties");
			bi = new BufferedInputStream(zipFile.getInputStream(zipEntry));
			properties.load(bi);
			zipFile.close();
			bi.close();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
			IOUtils.closeQuietly(bi);
			fileLock.endRead();
			manager.removeFileLock(fileLock.getFilePath());
		}
		return properties;
	}

	/**
	 * 圧縮ファイルの中に指定したファイルが存在するかチェックします
	 * 
	 * @param zippath
	 * @param filepath
	 * @return true|false
	 * @throws IOException
	 */
	@SuppressWarnings("resource")
	public static boolean isFileExistinZip(String zippath, String filepath) throws IOException {
		boolean result = false;
		FileAccessManager manager = FileAccessManager.getInstance();
		FileLock fileLock = manager.getFileLock(zippath);
		ZipFile zipFile = null;
		fileLock.beginRead();
		try {
			zipFile = new ZipFile(zippath);
			// getEntry matches the full name as stored in the archive, e.g. "dir/file.txt", and
			// returns null when absent.
			ZipEntry zipEntry = zipFile.getEntry(filepath);
			if (null != zipEntry) {
				result = true;
			}
			zipFile.close();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
			fileLock.endRead();
			manager.removeFileLock(fileLock.getFilePath());
		}
		return result;
	}

	/**
	 * 解凍
	 * 
	 * @param zipPath
	 *            解凍対象のZIPファイル
	 * @param destDir
	 *            解凍ファイルの出力先
	 * @param charset
	 *            ZIPファイルの文字エンコーディング
	 * @throws IOException
	 */

	@SuppressWarnings("resource")
	public static void unZip(String zipPath, String destDir, String charset) throws IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		FileLock zipfile_lock = manager.getFileLock(zipPath);
		zipfile_lock.beginRead();
		FileLock file_lock = null;
		ZipArchiveInputStream in = null;
		OutputStream os = null;
		InputStream is = null;

		try {
			File f = new File(zipPath);
			File dest_dir = new File(destDir);
			// The destination must be a directory or absent; it is created with its parents.
			if (dest_dir.exists() && !dest_dir.isDirectory()) {
				throw new IOException("[" + dest_dir + "] is not directory");
			}
			dest_dir.mkdirs();
			String root_dir = dest_dir.getAbsolutePath();
			// Canonical paths resolve ".." and symbolic links, so the check below compares real
			// locations.
			String root_canonical = dest_dir.getCanonicalPath();

			is = new FileInputStream(f);
			// With no charset the library's default encoding decodes entry names; otherwise the
			// given charset is used and the true flag also reads Unicode extra fields.
			if (charset == null) {
				in = new ZipArchiveInputStream(is);
			} else {
				in = new ZipArchiveInputStream(is, charset, true);
			}
			ZipArchiveEntry zip_entry;

			while ((zip_entry = in.getNextZipEntry()) != null) {
				File out_file = new File(root_dir, zip_entry.getName());
				// 出力先ディレクトリの外に展開されるエントリは拒否する
				String out_canonical = out_file.getCanonicalPath();
				// Example: with root /data/out, entry "../x" becomes /data/x and fails both tests;
				// adding the separator keeps /data/outside from passing as a child of /data/out.
				if (!out_canonical.equals(root_canonical) && !out_canonical.startsWith(root_canonical + File.separator)) {
					throw new IOException("[" + zip_entry.getName() + "] is outside of destination directory");
				}
				if (zip_entry.isDirectory()) {
					out_file.mkdirs();
				} else {
					if (!out_file.getParentFile().exists()) {
						out_file.getParentFile().mkdirs();
					}
					// The lock is keyed by the absolute path, as the other methods key it.
					file_lock = manager.getFileLock(out_file.getAbsolutePath());
					file_lock.beginWrite();
					os = new FileOutputStream(out_file);
					// The archive stream reports end-of-data at the end of the current entry, so
					// copy writes just this entry.
					IOUtils.copy(in, os);
					os.close();
					// Clearing os and file_lock after each file lets the finally close or release
					// only what a failure left open mid-entry.
					os = null;
					file_lock.endWrite();
					manager.removeFileLock(file_lock.getFilePath());
					file_lock = null;

				}
				// Directories get the entry's time too; for files it is set after the stream is
				// closed.
				out_file.setLastModified(zip_entry.getLastModifiedDate().getTime());
			}
			in.close();
			is.close();

		} finally {
			zipfile_lock.endRead();
			manager.removeFileLock(zipfile_lock.getFilePath());
			if (file_lock != null) {
				file_lock.endWrite();
				manager.removeFileLock(file_lock.getFilePath());
			}

			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(is);
			IOUtils.closeQuietly(os);

		}
	}

	/**
	 * Every file's bytes are XORed into four slots by position, each file restarting at position
	 * 0; e.g. bytes 01 02 03 04 05 give 04 02 03 04. XOR makes the file order irrelevant, and no
	 * paths give four zero bytes.
	 */
	public static byte[] calcCheckSum(String... path) throws DKCManServerException {

		byte[] cs = new byte[4];
		Arrays.fill(cs, (byte) 0);
		for (String p : path) {
			cs = calcSubCheckSum(cs, p);
		}

		return cs;
	}

	private static byte[] calcSubCheckSum(byte[] cs, String path) throws DKCManServerException {
		FileInputStream is = null;
		try {
			is = new FileInputStream(path);
			byte[] b = new byte[256];
			Arrays.fill(b, (byte) 0);
			int l = 0, istream_index = 0;
			// ファイルの読み込み エラーが発生しなければ読み込んだデータを返す。
			while ((l = is.read(b)) != -1) {
				for (int i = 0; i < l; i++) {
					// The byte's position modulo 4 picks the slot; the same array is updated in
					// place and returned.
					cs[istream_index % cs.length] = (byte) (cs[istream_index % cs.length] ^ b[i]);
					istream_index++;
				}
				Arrays.fill(b, (byte) 0);
			}
			is.close();
		} catch (FileNotFoundException e) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_NO_MICRO_FILE, e);
		} catch (IOException e) {
			throw new DKCManServerException(DKCManServerErrorDef.FUNC_CODE, DKCManServerErrorDef.MODULE_CODE,
					DKCManServerErrorDef.ERR_FAILED_TO_READ_MEDIA, e);
		} finally {
			IOUtils.closeQuietly(is);
		}
		return cs;
	}

	/**
	 * 解凍
	 * 
	 * @param tgzPath
	 *            解凍対象のtgzファイル
	 * @param destDir
	 *            解凍ファイルの出力先
	 * @throws IOException
	 */

	public static void unTgz(String tgzPath, String destDir) throws IOException {
		File f = new File(tgzPath);
		File tarfile = null;
		try {
			// The intermediate tar is written into destDir itself, created first, and is always
			// deleted afterwards, even when extraction fails. A failed delete is ignored.
			tarfile = new File(destDir, f.getName() + "__.tar");
			new File(destDir).mkdirs();
			unGzip(f, tarfile);
			unTar(tarfile, destDir);
		} finally {
			try {
				if (null != tarfile) {
					tarfile.delete();
				}
			} catch (Exception e) {
			}
		}

	}

	@SuppressWarnings("resource")
	public static void unGzip(File zipFile, File tarFile) throws IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		FileLock zipfile_lock = manager.getFileLock(zipFile.getAbsolutePath());
		// Both locks are taken before any stream opens and released in reverse order in the
		// finally, each removed from the manager.
		zipfile_lock.beginRead();
		FileLock file_lock = manager.getFileLock(tarFile.getAbsolutePath());
		file_lock.beginWrite();
		GzipCompressorInputStream in = null;
		OutputStream os = null;
		InputStream is = null;
		try {
			is = new FileInputStream(zipFile);
			os = new FileOutputStream(tarFile);
			in = new GzipCompressorInputStream(is);

			IOUtils.copy(in, os);
			in.close();
			is.close();
			os.close();
		} finally {
			IOUtils.closeQuietly(os);
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(is);
			file_lock.endWrite();
			manager.removeFileLock(file_lock.getFilePath());
			zipfile_lock.endRead();
			manager.removeFileLock(zipfile_lock.getFilePath());
		}
	}

	@SuppressWarnings("resource")
	public static void unTar(File tarFile, String destDir) throws IOException {
		FileAccessManager manager = FileAccessManager.getInstance();
		FileLock zipfile_lock = manager.getFileLock(tarFile.getAbsolutePath());
		zipfile_lock.beginRead();
		FileLock file_lock = null;
		File dest_dir = new File(destDir);
		String root_dir = dest_dir.getAbsolutePath();
		TarArchiveInputStream in = null;
		OutputStream os = null;
		InputStream is = null;
		try {
			if (dest_dir.exists() && !dest_dir.isDirectory()) {
				throw new IOException("[" + dest_dir + "] is not directory");
			}
			dest_dir.mkdirs();
			// Same destination and escape rules as unZip; root_dir stays absolute while the check
			// uses canonical form.
			String root_canonical = dest_dir.getCanonicalPath();
			is = new FileInputStream(tarFile);
			in = new TarArchiveInputStream(is);
			TarArchiveEntry tar_entry;
			// getNextTarEntry skips any unread data of the previous entry, and copy below stops at
			// the current entry's end.
			while ((tar_entry = in.getNextTarEntry()) != null) {
				File out_file = new File(root_dir, tar_entry.getName());
				// 出力先ディレクトリの外に展開されるエントリは拒否する
				String out_canonical = out_file.getCanonicalPath();
				if (!out_canonical.equals(root_canonical) && !out_canonical.startsWith(root_canonical + File.separator)) {
					throw new IOException("[" + tar_entry.getName() + "] is outside of destination directory");
				}
				if (tar_entry.isDirectory()) {
					out_file.mkdirs();
				} else {
					if (!out_file.getParentFile().exists()) {
						out_file.getParentFile().mkdirs();
					}
					file_lock = manager.getFileLock(out_file.getAbsolutePath());
					file_lock.beginWrite();
					os = new FileOutputStream(out_file);
					IOUtils.copy(in, os);
					os.close();
					os = null;
					file_lock.endWrite();
					manager.removeFileLock(file_lock.getFilePath());
					file_lock = null;
				}
				// The tar entry's modification time is applied to both files and directories.
				out_file.setLastModified(tar_entry.getModTime().getTime());
			}
			in.close();
			is.close();
		} finally {
			zipfile_lock.endRead();
			manager.removeFileLock(zipfile_lock.getFilePath());
			if (file_lock != null) {
				file_lock.endWrite();
				manager.removeFileLock(file_lock.getFilePath());
			}
			IOUtils.closeQuietly(os);
			IOUtils.closeQuietly(in);
			IOUtils.closeQuietly(is);

		}
	}
}
