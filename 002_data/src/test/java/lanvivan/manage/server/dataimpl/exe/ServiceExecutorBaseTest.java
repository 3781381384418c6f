/*
 * Tests point SVP_HOME at a fresh temporary folder and write a DKC list, a property file for DKC1
 * only and a supervisor version file into it. They then check DKC list reading, managed-info
 * lookup, the environment handle lock, function bits and the disk-capacity check. The micro checks
 * run through an empty anonymous ServiceExecutorBase against a folder built by stage. Failure
 * cases damage that folder one piece at a time and read back the error code of each
 * DKCManServerException. setUp runs before every test, so no test sees another's files.
 */
package lanvivan.manage.server.dataimpl.exe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.DKCManServerException;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.data.util.FileAccessUtilityTest;
import lanvivan.manage.server.dataimpl.DKCInfo;
import lanvivan.manage.server.dataimpl.DKCListManager;
import lanvivan.manage.server.dataimpl.com.EnvHandleLock;
import lanvivan.manage.server.dataimpl.com.util.DKCManServerUtility;
import lanvivan.manage.tools.FuncBitUtility;

/**
 * 管理サーバのクラス（DKC一覧、環境ハンドル、機能ビット、マイクロの検査）のテスト。
 */
public class ServiceExecutorBaseTest {

	/**
	 * Each test gets its own root folder, which JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String home;

	/**
	 * The empty anonymous subclass gives an instance whose check methods the tests call with a
	 * micro folder name.
	 */
	private final ServiceExecutorBase executor = new ServiceExecutorBase() {
	};

	private void write(String path, String text) throws Exception {
		// Files.write creates or truncates the file, so a second write to the same path replaces
		// the first.
		Files.write(new File(home + path).toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** SVPホームにマイクロ M を置きます。 */
	private File stage(String mediaFuncBits) throws Exception {
		// The micro folder is DIR_MICRO_STORED plus the name "M", the same name every micro check
		// below is given.
		File dir = new File(home + DKCManServerDef.DIR_MICRO_STORED + "M");
		dir.mkdirs();
		// The text passed in becomes the content that getMediaFuncBitProp later reads back.
		File zip = FileAccessUtilityTest.zip(new File(dir, DKCManServerDef.FILE_MICRO), "supervisor.properties", mediaFuncBits);
		// Only the 4 checksum bytes at INDEX_MICRO_SUM are filled; the rest of the 32 bytes stay
		// zero.
		byte[] inf = new byte[32];
		System.arraycopy(FileAccessUtility.calcCheckSum(zip.getPath()), 0, inf, DKCManServerDef.INDEX_MICRO_SUM, 4);
		Files.write(new File(dir, DKCManServerDef.FILE_MICRO_INF).toPath(), inf);
		return dir;
	}

	/**
	 * fail throws an AssertionError, which this catch does not take, so a call that returns
	 * normally fails the test. The code is taken from characters 8 to 13 of the exception's
	 * toString.
	 */
	private static void assertCode(String code, Runnable0 r) throws Exception {
		try {
			r.run();
			fail("expected " + code);
		} catch (DKCManServerException e) {
			assertEquals(code, e.toString().substring(8, 14));
		}
	}

	/**
	 * Unlike Runnable, this lets the lambdas throw checked exceptions.
	 */
	private interface Runnable0 {
		void run() throws Exception;
	}

	@Before
	public void setUp() throws Exception {
		// The property must be set before getSvpHome so that the home resolves to the temporary
		// root.
		System.setProperty("SVP_HOME", tmp.getRoot().getPath());
		home = DKCManServerUtility.getSvpHome();
		write(DKCManServerDef.FILE_DKC_LIST, "DKC1\n\nDKC2\n");
		// Only DKC1 gets a property file, which makes DKC2 a listed DKC without managed info.
		write("DKC1" + DKCManServerDef.PATH_DELIMITER + DKCManServerDef.FILE_DKC_PROP,
				DKCManServerDef.KEY_SERVICE_ENABLE + "=enable\n" + DKCManServerDef.KEY_SERIAL_NUM + "=410001\n");
		write(DKCManServerDef.FILE_SUPERVISOR_VER, DKCManServerDef.FUNCBIT_MULTI_DKC + "=true\n");
	}

	@Test
	public void dkcListAndManagedInfo() throws Exception {
		assertEquals(tmp.getRoot().getPath() + File.separator, home);
		assertEquals(Arrays.asList("DKC1", "DKC2"), DKCListManager.getInstance().getDKCList());
		DKCInfo info = DKCListManager.getInstance().getManagedDKCInfo("DKC1");
		assertTrue(info.isEnable());
		assertEquals("410001", info.getSerialNum());
		assertEquals(DKCManServerDef.DEFAULT_USER_NAME, info.getUserName());
		// DKC9 is not listed and gives 005001. DKC2 is listed but has no properties and gives
		// 005015, yet containsId still finds it because it is in the list.
		assertCode("005001", () -> DKCListManager.getInstance().getManagedDKCInfo("DKC9"));
		assertCode("005015", () -> DKCListManager.getInstance().getManagedDKCInfo("DKC2"));
		assertTrue(executor.containsId("DKC2"));
		assertFalse(executor.containsId("DKC9"));
	}

	@Test
	public void envHandleIsExclusiveUntilUnlocked() {
		// The lock is exclusive: a second getLock returns null until the holder passes its lock to
		// unlock.
		EnvHandleLock first = EnvHandleLock.getLock();
		assertNotNull(first);
		assertNull(EnvHandleLock.getLock());
		EnvHandleLock.unlock(first);
		EnvHandleLock again = EnvHandleLock.getLock();
		assertNotNull(again);
		EnvHandleLock.unlock(again);
	}

	@Test
	public void funcBitAndDiskCapacity() throws Exception {
		// Key a is true, b is false, and c is missing, which reads as false. DKC2 has no such
		// file, so its bits read as false.
		write("DKC1" + DKCManServerDef.PATH_DELIMITER + DKCManServerDef.FILE_NAME_SUPERVISOR_VER, "a=true\nb=false\n");
		assertTrue(FuncBitUtility.getFuncBit(home, "a", "DKC1"));
		assertFalse(FuncBitUtility.getFuncBit(home, "b", "DKC1"));
		assertFalse(FuncBitUtility.getFuncBit(home, "c", "DKC1"));
		assertFalse(FuncBitUtility.getFuncBit(home, "a", "DKC2"));

		// A required capacity of 0 passes, while 1000000000 is expected to exceed what the
		// temporary folder's disk offers.
		write(DKCManServerDef.FILE_SETTING_PROP, DKCManServerDef.KEY_REQ_DISK_CAP + "=0\n");
		assertTrue(DKCManServerUtility.checkDiskCapacityForMicroInstoll());
		write(DKCManServerDef.FILE_SETTING_PROP, DKCManServerDef.KEY_REQ_DISK_CAP + "=1000000000\n");
		assertFalse(DKCManServerUtility.checkDiskCapacityForMicroInstoll());
	}

	@Test
	public void stagedMicroPassesEveryCheck() throws Exception {
		// With the multi-DKC bit set to true in the staged media, every check passes and the
		// property reads back as "true".
		stage(DKCManServerDef.FUNCBIT_MULTI_DKC + "=true\n");
		executor.chkFileExists("M");
		executor.chkFuncBit("M");
		executor.checkSumValue("M");
		assertEquals("true", executor.getMediaFuncBitProp("M").getProperty(DKCManServerDef.FUNCBIT_MULTI_DKC));
	}

	@Test
	public void stagedMicroFailures() throws Exception {
		// Media without the multi-DKC key fails the function-bit check with 005013.
		File dir = stage("other=true\n");
		assertCode("005013", () -> executor.chkFuncBit("M"));

		// An all-zero info file no longer matches the zip's checksum (005016); an 8-byte file
		// gives 005012 instead.
		Files.write(new File(dir, DKCManServerDef.FILE_MICRO_INF).toPath(), new byte[32]);
		assertCode("005016", () -> executor.checkSumValue("M"));
		Files.write(new File(dir, DKCManServerDef.FILE_MICRO_INF).toPath(), new byte[8]);
		assertCode("005012", () -> executor.checkSumValue("M"));

		// Once the zip is removed, the existence check gives 005024 and the checks that read it
		// give 005012.
		new File(dir, DKCManServerDef.FILE_MICRO).delete();
		assertCode("005024", () -> executor.chkFileExists("M"));
		assertCode("005012", () -> executor.chkFuncBit("M"));
		assertCode("005012", () -> executor.getMediaFuncBitProp("M"));
	}
}
