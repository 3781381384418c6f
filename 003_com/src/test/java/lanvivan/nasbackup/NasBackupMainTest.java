/*
 * A fake DKC root is built under a temporary folder: the NAS backup function bit is on, the
 * OpenSSL folders sit two levels above the DKC folder, and there are libxml2 and iconv bin
 * folders. A shell script named NASBackup.exe writes its PATH to ran.txt and exits with 7. The
 * tests check that NasBackupMain.run returns the script's exit code with the DLL folders first on
 * PATH. They check that a missing root, a missing DLL folder or an off function bit returns
 * ERROR_EXIT without starting anything. They also check how the oss_version file picks the OpenSSL
 * folder. The script needs /bin/sh to run.
 */
package lanvivan.nasbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.nasbackup.com.DkcDirectoryManager;

/**
 * The NAS backup program's start and the rules of its DKC directory manager.
 */
public class NasBackupMainTest {

    /**
     * A fresh temporary folder keeps ran.txt from one test out of another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;

    /**
     * The fake program writes this file, so its absence proves the program was never started.
     */
    private File ran;

    /**
     * Parent folders are created first, since the supervisor and oss_version files sit in folders
     * that may not exist yet.
     */
    private void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** A DKC root with the func bit on, the DLL folders and a program that notes its PATH. */
    @Before
    public void setUp() throws Exception {
        root = new File(tmp.getRoot(), "svp/DKC1");
        write(new File(root, "supervisor.properties"), "com.hitachi.lanvivan.funcbit.nasbackup.start=true\n");
        // Both OpenSSL folders exist, so the DLL lookup succeeds whichever version the oss_version
        // file selects.
        new File(tmp.getRoot(), "OSS/openssl").mkdirs();
        new File(tmp.getRoot(), "OSS/openssl1.1").mkdirs();
        new File(root, "DKC200/OSS/libxml2/bin").mkdirs();
        new File(root, "DKC200/OSS/iconv/bin").mkdirs();
        ran = new File(tmp.getRoot(), "ran.txt");
        File exe = new File(root, "DKC200/mp/pc/NASBackup.exe");
        // The script echoes its PATH and exits with 7; setExecutable is needed for ProcessBuilder
        // to start it.
        write(exe, "#!/bin/sh\necho \"$PATH\" > '" + ran.getPath() + "'\nexit 7\n");
        exe.setExecutable(true);
    }

    @Test
    public void startsTheBackupProgramWithTheDllFoldersOnPath() throws Exception {
        // Only the root is given, so the program gets no extra arguments, and run passes the
        // script's 7 straight back.
        assertEquals(7, NasBackupMain.run(new String[] { root.getPath() }));
        String path = new String(Files.readAllBytes(ran.toPath()), StandardCharsets.UTF_8);
        String[] dll = new DkcDirectoryManager(root.getPath()).getDLLPathStrings();
        // run puts the DLL folders, joined by pathSeparator, in front of the inherited PATH, so
        // the recorded PATH must start with them plus one more separator.
        assertTrue(path, path.startsWith(String.join(File.pathSeparator, dll) + File.pathSeparator));
    }

    @Test
    public void endsWithAnErrorAndStartsNothing() throws Exception {
        // These are three separate failures: a root that does not exist, then a removed iconv bin
        // folder, then the function bit set to false. Each returns ERROR_EXIT.
        assertEquals(NasBackupMain.ERROR_EXIT, NasBackupMain.run(new String[] { new File(tmp.getRoot(), "none").getPath() }));
        new File(root, "DKC200/OSS/iconv/bin").delete();
        assertEquals(NasBackupMain.ERROR_EXIT, NasBackupMain.run(new String[] { root.getPath() }));
        write(new File(root, "supervisor.properties"), "com.hitachi.lanvivan.funcbit.nasbackup.start=false\n");
        assertEquals(NasBackupMain.ERROR_EXIT, NasBackupMain.run(new String[] { root.getPath() }));
        // The file is still absent after all three runs, so no failing run started the program.
        assertFalse(ran.exists());
    }

    @Test
    public void opensslFolderFollowsOssVersion() throws Exception {
        // One manager is reused; its later results change as the file changes, so oss_version is
        // read on every call.
        DkcDirectoryManager manager = new DkcDirectoryManager(root.getPath());
        assertTrue(manager.getDLLPathStrings()[0].endsWith(File.separator + "openssl"));
        File ossVersion = new File(root, "DKC200/OSS/cnf/oss_version.properties");
        write(ossVersion, "com.hitachi.lanvivan.ossver.openssl=1.1\n");
        List<String> dll = List.of(manager.getDLLPathStrings());
        assertTrue(dll.get(0).endsWith(File.separator + "openssl1.1"));
        assertTrue(dll.get(1).endsWith("libxml2" + File.separator + "bin"));
        assertTrue(dll.get(2).endsWith("iconv" + File.separator + "bin"));
        write(ossVersion, "com.hitachi.lanvivan.ossver.openssl=3.0\n");
        // An OpenSSL version with no matching folder makes the whole DLL lookup return null.
        assertNull(manager.getDLLPathStrings());
    }
}
