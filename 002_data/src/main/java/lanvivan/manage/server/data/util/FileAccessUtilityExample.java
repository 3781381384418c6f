package lanvivan.manage.server.data.util;

/**
 * 目的：FileAccessUtility の使用例。<br>
 * zipアーカイブを展開し、そのチェックサムを表示します。<br>
 * 使い方：FileAccessUtilityExample アーカイブ 展開先
 */
public class FileAccessUtilityExample {

	/**
	 * アーカイブを展開し、チェックサムを16進数で表示します。
	 *
	 * @param args アーカイブのパス、展開先のパス
	 * @throws Exception 展開に失敗した場合
	 */
	public static void main(String[] args) throws Exception {
		FileAccessUtility.unZip(args[0], args[1], null);
		StringBuilder hex = new StringBuilder();
		// The checksum covers the archive itself, not the extracted files. The %02x format prints
		// a negative byte unsigned, so -1 prints as "ff".
		for (byte b : FileAccessUtility.calcCheckSum(args[0])) {
			hex.append(String.format("%02x", b));
		}
		System.out.println("extracted " + args[0] + " to " + args[1] + ", checksum " + hex);
	}
}
