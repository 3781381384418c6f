/*
 * Tests FileAccessUtility on real files in a temporary folder, covering four areas: properties and
 * text round trips, zip and tgz extraction, the checksum fold, and tree copy and delete. Archives
 * are built in place from alternating name and content arguments. The extraction test also checks
 * that entries pointing outside the destination are refused and leave nothing behind.
 */
package lanvivan.manage.server.data.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * FileAccessUtility のテスト。
 */
public class FileAccessUtilityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** 名前と内容の組からzipを作成します。 */
	public static File zip(File file, String... entries) throws IOException {
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
			// The arguments are read in name/content pairs, so an odd count fails with an index
			// error on the last name.
			for (int i = 0; i < entries.length; i += 2) {
				out.putNextEntry(new ZipEntry(entries[i]));
				out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		return file;
	}

	/** 名前と内容の組からtgzを作成します。 */
	private File tgz(String name, String... entries) throws IOException {
		File file = new File(tmp.getRoot(), name);
		try (TarArchiveOutputStream out = new TarArchiveOutputStream(new GzipCompressorOutputStream(new FileOutputStream(file)))) {
			for (int i = 0; i < entries.length; i += 2) {
				byte[] data = entries[i + 1].getBytes(StandardCharsets.UTF_8);
				TarArchiveEntry entry = new TarArchiveEntry(entries[i]);
				// The tar header has to carry the entry size before the data is written, so the
				// size is set ahead of putArchiveEntry.
				entry.setSize(data.length);
				out.putArchiveEntry(entry);
				out.write(data);
				out.closeArchiveEntry();
			}
		}
		return file;
	}

	private static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void propertiesAndLinesAreWrittenAndReadBack() throws Exception {
		String propPath = new File(tmp.getRoot(), "a.properties").getPath();
		Properties props = new Properties();
		props.setProperty("key", "value");
		FileAccessUtility.storeProperties(props, propPath, "test");
		assertEquals("value", FileAccessUtility.getProperties(propPath).getProperty("key"));

		// The sub/dir parents do not exist yet, so writeFile is expected to create them.
		String textPath = new File(tmp.getRoot(), "sub/dir/list.txt").getPath();
		FileAccessUtility.writeFile(textPath, Arrays.asList("one", "two"));
		assertEquals(Arrays.asList("one", "two"), FileAccessUtility.readFile(textPath));
	}

	@Test
	public void unZipAndUnTgzExtractAndRefuseEntriesOutsideTheDestination() throws Exception {
		File out = new File(tmp.getRoot(), "zipout");
		FileAccessUtility.unZip(zip(tmp.newFile("a.zip"), "dir/x.txt", "X", "y.txt", "Y").getPath(), out.getPath(), null);
		assertEquals("X", read(new File(out, "dir/x.txt")));
		assertEquals("Y", read(new File(out, "y.txt")));

		File tout = new File(tmp.getRoot(), "tgzout");
		FileAccessUtility.unTgz(tgz("a.tgz", "dir/z.txt", "Z").getPath(), tout.getPath());
		assertEquals("Z", read(new File(tout, "dir/z.txt")));
		// unTgz must not leave its intermediate .tar file next to the extracted output.
		assertFalse(new File(tout, "a.tgz__.tar").exists());

		try {
			// An entry named ../evil.txt would land beside the destination; extraction must throw
			// IOException and must not create that file.
			FileAccessUtility.unZip(zip(tmp.newFile("evil.zip"), "../evil.txt", "E").getPath(), out.getPath(), null);
			fail();
		} catch (IOException e) {
			assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
		}
		try {
			FileAccessUtility.unTgz(tgz("evil.tgz", "../evil2.txt", "E").getPath(), tout.getPath());
			fail();
		} catch (IOException e) {
			assertFalse(new File(tmp.getRoot(), "evil2.txt").exists());
		}
	}

	@Test
	public void calcCheckSumFoldsEveryFileFromTheFirstByte() throws Exception {
		File a = tmp.newFile("a.bin");
		File b = tmp.newFile("b.bin");
		Files.write(a.toPath(), new byte[] { 1, 2, 3, 4, 5 });
		Files.write(b.toPath(), new byte[] { 0x10, 0x20 });
		// Bytes are XOR-folded into four positions, one after another. For a = 1,2,3,4,5, position
		// 0 gets 1^5 = 4, giving 4,2,3,4. Adding b restarts from position 0, so the sum becomes
		// 4^0x10 = 0x14 and 2^0x20 = 0x22.
		assertArrayEquals(new byte[] { 4, 2, 3, 4 }, FileAccessUtility.calcCheckSum(a.getPath()));
		assertArrayEquals(new byte[] { 0x14, 0x22, 3, 4 }, FileAccessUtility.calcCheckSum(a.getPath(), b.getPath()));
		// Folding the same file twice cancels every byte, giving all zeros.
		assertArrayEquals(new byte[] { 0, 0, 0, 0 }, FileAccessUtility.calcCheckSum(a.getPath(), a.getPath()));
	}

	@Test
	public void copyFilesCopiesATreeAndFileDeleteAllRemovesIt() throws Exception {
		File src = tmp.newFolder("src");
		new File(src, "sub").mkdir();
		Files.write(new File(src, "sub/f.txt").toPath(), "F".getBytes(StandardCharsets.UTF_8));
		File dst = new File(tmp.getRoot(), "dst");
		FileAccessUtility.copyFiles(src, dst);
		assertEquals("F", read(new File(dst, "sub/f.txt")));

		try {
			// Copying a plain file onto an existing directory must throw, and the directory must
			// be left in place.
			FileAccessUtility.copyFiles(new File(src, "sub/f.txt"), dst);
			fail();
		} catch (IOException e) {
			assertTrue(dst.isDirectory());
		}

		FileAccessUtility.fileDeleteAll(dst);
		assertFalse(dst.exists());
	}
}
