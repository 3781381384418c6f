package lanvivan.manage.server.data.util.file;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 目的：テキストファイルの読み書き。<br>
 * 各操作は与えられたロックの読み込みロックまたは書き込みロックを取得して行います。
 */
public class TextFileAccessor {

	/** 対象ファイルのロック */
	private final FileLock lock;

	/**
	 * コンストラクタ
	 *
	 * @param lock 対象ファイルのロック
	 */
	public TextFileAccessor(FileLock lock) {
		this.lock = lock;
	}

	/**
	 * プロパティファイルを読み込みます。
	 *
	 * @return プロパティ
	 * @throws FileNotFoundException ファイルが存在しない場合
	 * @throws IOException 読み込みに失敗した場合
	 */
	public Properties getProperties() throws FileNotFoundException, IOException {
		Properties props = new Properties();
		// The lock is taken before the file is opened, and finally releases it even when the open
		// throws FileNotFoundException.
		lock.beginRead();
		try (FileInputStream in = new FileInputStream(lock.getFilePath())) {
			props.load(in);
		} finally {
			lock.endRead();
		}
		return props;
	}

	/**
	 * プロパティファイルを書き込みます。
	 *
	 * @param props プロパティ
	 * @param description ファイル先頭のコメント
	 * @throws FileNotFoundException ファイルを作成できない場合
	 * @throws IOException 書き込みに失敗した場合
	 */
	public void storeProperties(Properties props, String description) throws FileNotFoundException, IOException {
		lock.beginWrite();
		// FileOutputStream truncates the file when it opens, which happens only under the write
		// lock, so no reader sees a half-written file.
		try (FileOutputStream out = new FileOutputStream(lock.getFilePath())) {
			props.store(out, description);
		} finally {
			lock.endWrite();
		}
	}

	/**
	 * テキストファイルを行ごとに読み込みます。
	 *
	 * @return 行のリスト
	 * @throws FileNotFoundException ファイルが存在しない場合
	 * @throws IOException 読み込みに失敗した場合
	 */
	public List<String> readFile() throws FileNotFoundException, IOException {
		List<String> lines = new ArrayList<String>();
		lock.beginRead();
		// FileReader and FileWriter use the platform default charset. readLine strips line
		// endings, and an empty file gives an empty list.
		try (BufferedReader reader = new BufferedReader(new FileReader(lock.getFilePath()))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
		} finally {
			lock.endRead();
		}
		return lines;
	}

	/**
	 * テキストファイルに行を書き込みます。
	 *
	 * @param out 行のリスト
	 * @throws FileNotFoundException ファイルを作成できない場合
	 * @throws IOException 書き込みに失敗した場合
	 */
	public void writeFile(List<String> out) throws FileNotFoundException, IOException {
		lock.beginWrite();
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(lock.getFilePath()))) {
			for (String line : out) {
				writer.write(line);
				// newLine writes the platform separator after every line, including the last.
				writer.newLine();
			}
		} finally {
			lock.endWrite();
		}
	}
}
