/*
 * Runs PreCheck end to end against a temporary SVP home and a temporary media folder. Two
 * GumStandIn servers run for the whole class. setUp builds one managed unit, DKC1, with a matching
 * micro and writes PreCheck.ini. Each test then spoils one input, calls preCheck and checks three
 * things: the text PreCheck writes back into the ini file, the status it prints on standard
 * output, and whether the environment handle was released. Output is captured by swapping
 * System.out in setUp and restoring it in tearDown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.manage.server.data.util.FileAccessUtility;
import lanvivan.manage.server.dataimpl.com.EnvHandleLock;
import stubs.gum.GumStandIn;

/**
 * PreCheck run the way its start runs it, against an SVP home, a media folder and the GUM stand-in.
 */
public class PreCheckTest {

    /**
     * Turns the multi-DKC function bit on; the same text is used for the SVP, the unit and the
     * media, so by default they all agree.
     */
    private static final String MULTI = DKCManServerDef.FUNCBIT_MULTI_DKC + "=true\n";

    private static GumStandIn gumWithSessions;

    private static GumStandIn gumWithoutSessions;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String home;

    private File ini;

    private final PrintStream stdout = System.out;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void startGums() throws Exception {
        // The two servers differ only in the last argument; with "1" the result carries
        // CreateSessionSupport=1, and with "0" it carries the login lines instead.
        gumWithSessions = new GumStandIn(0, "maint", "p\"w", "1");
        gumWithoutSessions = new GumStandIn(0, "maint", "p\"w", "0");
    }

    @AfterClass
    public static void stopGums() throws Exception {
        gumWithSessions.stop();
        gumWithoutSessions.stop();
    }

    private void write(String path, String text) throws Exception {
        Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Writes the micro beside the media's productname.inf, its .inf carrying the checksum. */
    private void media(String funcBits, boolean goodSum) throws Exception {
        // The zip holds a single supervisor.properties entry, which supplies the media's function
        // bits.
        File zip = new File(tmp.getRoot(), DKCManServerDef.FILE_MICRO);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("supervisor.properties"));
            out.write(funcBits.getBytes(StandardCharsets.UTF_8));
        }
        // The info file is 32 zero bytes with the 4-byte checksum placed at INDEX_MICRO_SUM, so
        // that index plus 4 must not exceed 32.
        byte[] inf = new byte[32];
        byte[] sum = FileAccessUtility.calcCheckSum(zip.getPath());
        // For a bad checksum, the lowest bit of the first byte is flipped (for example 0x04
        // becomes 0x05), which is enough to break the comparison.
        sum[0] ^= goodSum ? 0 : 1;
        System.arraycopy(sum, 0, inf, DKCManServerDef.INDEX_MICRO_SUM, 4);
        Files.write(new File(tmp.getRoot(), DKCManServerDef.FILE_MICRO_INF).toPath(), inf);
    }

    private void unit(String dkcId, GumStandIn gum) throws Exception {
        // Points both GUM addresses at the same local server and sets the service as enabled, with
        // a password that contains a double quote.
        write(home + dkcId + "\\dkc.properties", DKCManServerDef.KEY_SERVICE_ENABLE + "=enable\n"
                + DKCManServerDef.KEY_GUM1_ADDR + "=127.0.0.1:" + gum.getPort() + "\n"
                + DKCManServerDef.KEY_GUM2_ADDR + "=127.0.0.1:" + gum.getPort() + "\ngum.user=maint\ngum.password=p\"w\n");
        write(home + dkcId + "\\supervisor.properties", MULTI);
    }

    @Before
    public void setUp() throws Exception {
        File svp = new File(tmp.getRoot(), "svp");
        svp.mkdir();
        // SVP_HOME is a process-wide property, so each test starts from its own fresh temporary
        // home.
        System.setProperty("SVP_HOME", svp.getPath());
        home = svp.getPath() + File.separator;
        write(home + DKCManServerDef.FILE_DKC_LIST, "DKC1\n");
        write(home + DKCManServerDef.FILE_SUPERVISOR_VER, MULTI);
        // A required disk capacity of 0 GB makes the free-space check pass on any drive.
        write(home + DKCManServerDef.FILE_SETTING_PROP, DKCManServerDef.KEY_REQ_DISK_CAP + "=0\n");
        unit("DKC1", gumWithSessions);
        File media = new File(tmp.getRoot(), "media");
        write(media.getPath() + "\\software\\productname.inf", "Version=83-01-01\n");
        media(MULTI, true);
        // PreCheck reads DkcId and MediaFullPath from this file and writes its result back into
        // the same file; run() returns that result.
        ini = new File(svp.getPath() + "\\wk\\Supervisor\\rmapi\\PreCheck.ini");
        write(ini.getPath(), "DkcId=DKC1\nMediaFullPath=" + media.getPath() + "\n");
        // Autoflush is on, so the printed status is in the buffer as soon as preCheck returns.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    private String run() throws Exception {
        new PreCheck().preCheck();
        return new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8);
    }

    private String printed() {
        return printed.toString().trim();
    }

    private void replace(String path, String from, String to) throws Exception {
        write(path, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).replace(from, to));
    }

    private void assertHandleFree() {
        // A non-null lock here proves PreCheck gave the handle back; it is released at once so
        // later tests can take it.
        EnvHandleLock free = EnvHandleLock.getLock();
        assertNotNull(free);
        EnvHandleLock.unlock(free);
    }

    @Test
    public void goodMediaPassesAndLeavesNoStagedMicro() throws Exception {
        String result = run();
        assertTrue(result, result.contains("CreateSessionSupport=1\r\n"));
        assertTrue(result, result.contains("IpAddress1=127.0.0.1:" + gumWithSessions.getPort() + "\r\n"));
        assertTrue(result, result.contains("[ERRORINFO]\r\nErrorNum=0\r\n"));
        assertEquals("0", printed());
        // The micro is staged under the unit id joined to the media version, and it must be gone
        // after a successful run.
        assertFalse(new File(home + DKCManServerDef.DIR_MICRO_STORED + "DKC1_83-01-01").exists());
        // PreCheck must not leave a process-wide default hostname verifier that accepts the local
        // address.
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("127.0.0.1", null));
    }

    @Test
    public void heldEnvironmentHandleIsTheOnlyError() throws Exception {
        EnvHandleLock held = EnvHandleLock.getLock();
        try {
            String result = run();
            // This test already holds the handle in the same JVM, so PreCheck cannot take it; the
            // result must end with only error 005031 and its trace, and the printed status must be
            // 1.
            assertTrue(result, result.endsWith("[ERRORINFO]\r\nErrorNum=1\r\nErrorCode=005031\r\nTrace1=Error - Enviroment handle locked.\r\n"));
            assertEquals("1", printed());
        } finally {
            EnvHandleLock.unlock(held);
        }
    }

    @Test
    public void unreadableInputAndUnknownUnitReleaseTheEnvironmentHandle() throws Exception {
        // DKC7 is neither listed nor has a dkc.properties, so preCheck is expected to throw, yet
        // the handle must still be freed.
        replace(ini.getPath(), "DkcId=DKC1", "DkcId=DKC7");
        try {
            run();
            fail();
        } catch (Exception e) {
            assertHandleFree();
        }

        // With no ini file to read, preCheck prints -1 instead of throwing.
        ini.delete();
        new PreCheck().preCheck();
        assertEquals("-1", printed());
        assertHandleFree();
    }

    @Test
    public void unmanagedDkcIsReported() throws Exception {
        // DKC1 stays in the ini but the list names only DKC9, so the expected result is two 005001
        // errors.
        write(home + DKCManServerDef.FILE_DKC_LIST, "DKC9\n");
        String result = run();
        assertTrue(result, result.contains("ErrorNum=2\r\nErrorCode1=005001\r\nErrorCode2=005001\r\n"));
        assertTrue(result, result.contains("Trace1=Error - Dkc Id  mismatch.\r\n"));
        assertEquals("1", printed());
    }

    @Test
    public void checksumMismatchIsInvalidMedia() throws Exception {
        // Rewrites the media with a spoiled checksum; the expected result is a single 005036
        // invalid-media error.
        media(MULTI, false);
        String result = run();
        assertTrue(result, result.contains("ErrorNum=1\r\nErrorCode1=005036\r\nTrace1=Error - invalid Media(SVP).\r\n"));
    }

    @Test
    public void missingMicroIsReported() throws Exception {
        new File(tmp.getRoot(), DKCManServerDef.FILE_MICRO).delete();
        String result = run();
        assertTrue(result, result.contains("ErrorNum=4\r\nErrorCode1=005012\r\nErrorCode2=005012\r\nErrorCode3=005024\r\nErrorCode4=005024\r\n"));
        assertTrue(result, result.contains("Error - Microfile not found."));
    }

    @Test
    public void funcBitDroppedByTheMediaIsReported() throws Exception {
        // The media's supervisor.properties is empty while the SVP has the multi-DKC bit on, so
        // the expected result is a microfile mismatch together with the version-down error.
        media("", true);
        String result = run();
        assertTrue(result, result.contains("ErrorNum=2\r\nErrorCode1=005013\r\nErrorCode2=005036\r\n"));
        assertTrue(result, result.contains("Trace1=Error - Microfile mismatch.\r\nTrace2=Error - Versiondown with start set.\r\n"));
    }

    @Test
    public void gumWithoutSessionSupportGetsTheLogin() throws Exception {
        // Rewrites DKC1 to use the server without session support.
        unit("DKC1", gumWithoutSessions);
        String result = run();
        assertTrue(result, result.contains("UserId=maint\r\nLoginPass=p\"w\r\n"));
        assertFalse(result, result.contains("CreateSessionSupport"));
        assertEquals("0", printed());
    }

    @Test
    public void refusedLoginGetsTheLoginAndTheErrorInfo() throws Exception {
        replace(home + "DKC1\\dkc.properties", "gum.password=p\"w", "gum.password=other");
        String result = run();
        // A refused login still writes UserId and LoginPass and reports no error; the expected
        // text has a bare line feed before [ERRORINFO].
        assertTrue(result, result.contains("UserId=maint\r\nLoginPass=other\r\n\n[ERRORINFO]\r\nErrorNum=0\r\n"));
        assertEquals("0", printed());
    }
}
