package lanvivan.sn2.sdl.com;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lanvivan.manage.server.data.DKCManServerDef;

/**
 * An SVP home for the tests: the DKC list and each DKC's dkc.properties, where the code looks.
 */
public class SvpHomeFixture {

    /** The SVP home, with the separator appended. */
    public final String home;

    /**
     * Points SVP_HOME at the folder.
     * @param dir the SVP home
     */
    public SvpHomeFixture(File dir) {
        // This property is JVM-wide, and Jetty runs in the same JVM, so the servlets read the
        // folder that was set most recently.
        System.setProperty(DKCManServerDef.DIR_SVP_HOME, dir.getPath());
        // The trailing separator lets write() and the DKC paths be joined to home by plain
        // concatenation.
        this.home = dir.getPath() + File.separator;
    }

    /**
     * Writes a file under the SVP home.
     * @param path the path under the SVP home
     * @param lines the lines
     * @throws IOException when it cannot be written
     */
    public void write(String path, String... lines) throws IOException {
        // Every line is ended with "\n", including the last one, so list("") writes a file holding
        // a single empty line.
        Files.write(new File(home + path).toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes the DKC list.
     * @param ids the DKC IDs
     * @throws IOException when it cannot be written
     */
    public void list(String... ids) throws IOException {
        write(DKCManServerDef.FILE_DKC_LIST, ids);
    }

    /**
     * Writes a DKC's dkc.properties: model M1, serial, nickname, status and its function entries.
     * @param id the DKC ID
     * @param status the service status number
     * @param extra more property lines
     * @throws IOException when it cannot be written
     */
    public void unit(String id, int status, String... extra) throws IOException {
        // Five fixed lines come first and the extra lines follow in the given order, e.g. two
        // extras give seven lines.
        String[] lines = new String[extra.length + 5];
        lines[0] = DKCManServerDef.KEY_DKC_ID + "=" + id;
        lines[1] = DKCManServerDef.KEY_MODEL_TYPE + "=M1";
        lines[2] = DKCManServerDef.KEY_SERIAL_NUM + "=410001";
        lines[3] = DKCManServerDef.KEY_SYSTEM_NAME + "=Unit " + id;
        lines[4] = "status=" + status;
        System.arraycopy(extra, 0, lines, 5, extra.length);
        write(id + DKCManServerDef.PATH_DELIMITER + DKCManServerDef.FILE_DKC_PROP, lines);
    }
}
