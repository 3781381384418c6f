/*
 * Runs the web application from the folder named by the webapp.dir system property in an embedded
 * Jetty, once for the whole class, and drives its servlets over plain HTTP. Before each test a
 * fresh temporary folder becomes the SVP home, and each test writes the DKC list and
 * dkc.properties files it needs before calling the server. The get helper records the status and
 * the Location header in fields that the assertions then read.
 */
package lanvivan.sn2.sdl.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.sdl.com.SvpHomeFixture;

/**
 * The four servlets, joined by web.xml in a real Jetty.
 */
public class SJsdlwServletsTest {

    /**
     * Shared by all tests; started once in startJetty and stopped in stopJetty.
     */
    private static Server server;

    /**
     * Ends with a slash, so get appends servlet names and resource paths directly.
     */
    private static String base;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SvpHomeFixture svp;

    /**
     * Set by every get call, so it always holds the status of the latest request.
     */
    private int status;

    private String location;

    @BeforeClass
    public static void startJetty() throws Exception {
        // Port 0 lets the system choose a free port; the port actually bound is read back below.
        server = new Server(0);
        WebAppContext context = new WebAppContext(System.getProperty("webapp.dir"), "/");
        // Classes are looked up in the test's own class loader first, before the webapp's.
        context.setParentLoaderPriority(true);
        server.setHandler(context);
        server.start();
        base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
    }

    @AfterClass
    public static void stopJetty() throws Exception {
        server.stop();
    }

    @Before
    public void setUp() {
        // A new fixture per test sets the SVP home to this test's empty folder, so files from one
        // test never reach another.
        svp = new SvpHomeFixture(tmp.getRoot());
    }

    private String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        // Redirects are not followed, so a 302 and its Location stay visible to the test.
        connection.setInstanceFollowRedirects(false);
        status = connection.getResponseCode();
        location = connection.getHeaderField("Location");
        // For a status of 400 or more, HttpURLConnection throws from getInputStream, so the body
        // is taken from the error stream.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    @Test
    public void listPageShowsTheUnitsAndItsResourcesAreServed() throws Exception {
        svp.list("DKC1", "DKC2");
        svp.unit("DKC1", 1);
        svp.unit("DKC2", 3);
        String page = get("SJsdlwStorageDeviceList");
        assertEquals(200, status);
        assertTrue(page.contains("id='UnitPanel_DKC1'"));
        // The page escapes each slash of the link as &#x2F;.
        assertTrue(page.contains("<a href='https:&#x2F;&#x2F;127.0.0.1&#x2F;DKC1&#x2F;'"));
        assertTrue(page.contains("id='UnitPanel_DKC2' class='SJsdlwUnitPanel SJsdlwUnitPanel-bg-default'"));
        assertTrue(page.contains("Unit DKC2"));
        assertTrue(page.contains("Storage Model 1"));
        assertTrue(page.indexOf("UnitPanel_DKC1") < page.indexOf("UnitPanel_DKC2"));
        for (String resource : new String[] { "SJStorageDeviceList.js", "SJStorageDeviceListWeb.css",
                "SJStorageDeviceListWebSrvStatusDlg.css", "SJStorageDeviceListWebMsgDlg.css" }) {
            get(resource);
            assertEquals(resource, 200, status);
        }
    }

    @Test
    public void listPageShowsTheEmptyMessageOrTheError() throws Exception {
        // A list holding only an empty line should give the empty-list message.
        svp.list("");
        assertTrue(get("SJsdlwStorageDeviceList").contains("No storage device is registered."));
        // Deleting the SVP home leaves nothing to read, so the page shows the 21041-007001 dialog
        // and no unit panels.
        tmp.delete();
        String page = get("SJsdlwStorageDeviceList");
        assertTrue(page.contains("class='SJsdlwDialog'"));
        assertTrue(page.contains("21041-007001"));
        assertFalse(page.contains("UnitPanel_"));
    }

    @Test
    public void rootRedirectsToTheOnlyActiveUnit() throws Exception {
        svp.list("DKC1", "DKC2", "DKC3");
        svp.unit("DKC1", 3);
        svp.unit("DKC2", 4);
        svp.unit("DKC3", 5);
        get("");
        // With statuses 3, 4 and 5, DKC2 is the unit the root redirects to.
        assertEquals(302, status);
        assertEquals("https://127.0.0.1/DKC2/", location);

        // After DKC3 changes to status 2, the root renders the list page instead of redirecting.
        svp.unit("DKC3", 2);
        String page = get("");
        assertEquals(200, status);
        assertTrue(page.contains("UnitPanel_DKC3"));
    }

    @Test
    public void serviceStatusDialogListsFunctionsAndLinksTheirErrors() throws Exception {
        svp.list("DKC1");
        // Each function entry is name, status and message code; the page should link 21041-005010
        // and leave out 21041-005099.
        svp.unit("DKC1", 4, "function.1=F01,1,", "function.2=F02,4,21041-005010", "function.3=F03,3,21041-005099");
        String page = get("SJsdlwServiceStatusDialogServlet?unitId=DKC1&unitType=M1&serialNum=123");
        assertTrue(page.contains("<title>Service Status (Storage Model 1 S/N 123)</title>"));
        assertTrue(page.contains("Management Service"));
        assertTrue(page.contains("Backup Service"));
        assertTrue(page.contains("Number of services: 3"));
        assertTrue(page.contains("openPopup(&quot;SJsdlwMessageDialogServlet&quot;,{messageId:&quot;21041-005010&quot;"));
        assertFalse(page.contains("21041-005099"));

        // A request with no parameters gets the invalid-parameter message.
        assertTrue(get("SJsdlwServiceStatusDialogServlet").contains("The request has an invalid parameter."));
        String unknown = get("SJsdlwServiceStatusDialogServlet?unitId=DKC9");
        assertTrue(unknown.contains("SJsdlwStatusDialog-body-Error"));
        assertTrue(unknown.contains("21041-007001"));
    }

    @Test
    public void messageDialogShowsTheMessageOfACode() throws Exception {
        String page = get("SJsdlwMessageDialogServlet?messageId=21041-005010&unitType=M1&serialNum=123");
        assertTrue(page.contains("<title>Warning (Storage Model 1 S/N 123)</title>"));
        assertTrue(page.contains("A function of the storage unit reported a warning."));
        assertTrue(page.contains("SJsdlwMessageArea-img-warning"));
        assertTrue(get("SJsdlwMessageDialogServlet").contains("The request has an invalid parameter."));
    }
}
