/*
 * Tests the storage device list's common layer against unit, list and setting data placed through
 * SvpHomeFixture on a temporary folder. It checks the order and fields of getUnitList, the lookup
 * of a single unit, exception codes and texts, and how the settings control debug logging and the
 * server address list. The settings test points both the logger and the settings utility at the
 * temporary folder. Its finally block deletes setting.properties and reads the settings again, so
 * the static defaults are back for later tests.
 */
package lanvivan.sn2.sdl.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.manage.server.data.DKCManServerDef;
import lanvivan.sn2.sdl.com.data.SJsdlServiceStatusData;
import lanvivan.sn2.sdl.com.data.SJsdlUnitData;
import lanvivan.sn2.sdl.com.util.SJsdlLogUty;
import lanvivan.sn2.sdl.com.util.SJsdlSettingUtility;
import lanvivan.sn2.sdl.com.util.log.SJsdlLogger;

/**
 * The storage device list's common layer: units, texts, exceptions and settings.
 */
public class SJsdlFunctionManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private SvpHomeFixture svp;

    @Before
    public void setUp() {
        // The fixture is rebuilt over each test's new temporary root, so no test sees another
        // test's files.
        svp = new SvpHomeFixture(tmp.getRoot());
    }

    @Test
    public void unitListFollowsTheDkcList() throws Exception {
        // The order DKC2, DKC1, DKC3 is not name order, and DKC3 gets no unit data, so the test
        // checks that list order is kept and that a unit without info still appears.
        svp.list("DKC2", "DKC1", "DKC3");
        svp.unit("DKC1", 1, "gum.user=admin", "gum.password=secret", DKCManServerDef.KEY_GUM1_ADDR + "=10.0.0.1",
                DKCManServerDef.KEY_GUM2_TYPE + "=IPv6", DKCManServerDef.KEY_GUM2_ADDR + "=fe80::1",
                DKCManServerDef.KEY_MICRO_VER + "=80-01-01", DKCManServerDef.KEY_CNF_VER + "=1/2",
                DKCManServerDef.KEY_DESCRIPTION + "=first", "function.1=F01,1,", "function.2=F02,6,21041-005020");
        // DKC2 has status 5 and no login keys, so it shows Warning with the default user name and
        // password.
        svp.unit("DKC2", 5);
        ArrayList<SJsdlUnitData> units = SJsdlFunctionManager.getUnitList();
        assertEquals(3, units.size());
        assertEquals("DKC2", units.get(0).getUnitID());
        assertEquals("Warning", units.get(0).getStatus());
        assertEquals(DKCManServerDef.DEFAULT_USER_NAME, units.get(0).getUserID());
        assertEquals(DKCManServerDef.DEFAULT_PASSWORD, units.get(0).getPass());
        // DKC3 has no info and falls to the error text.
        assertEquals("Error", units.get(2).getStatus());

        SJsdlUnitData unit = units.get(1);
        assertEquals("M1", unit.getUnitType());
        assertEquals("Unit DKC1", unit.getUnitViewName());
        assertEquals("admin", unit.getUserID());
        assertEquals("secret", unit.getPass());
        assertEquals("10.0.0.1", unit.getGumIP(0));
        // GUM1 has no type key and is expected to read IPv4; GUM2's IPv6 key comes through.
        assertEquals("IPv4", unit.getGumIPType(0));
        assertEquals("IPv6", unit.getGumIPType(1));
        assertEquals("80-01-01", unit.getMicroVersionView());
        assertEquals("1/2", unit.getConfigVersionView());
        assertEquals("first", unit.getDescription());
        assertEquals("Ready", unit.getStatus());
        assertEquals("The service is running and ready to use.", unit.getStatusDescription());
        // The second function entry has status 6, which is not in the icon list, so its text is
        // Error, and it keeps its error code.
        SJsdlServiceStatusData failed = unit.getDetailStatus().get(1);
        assertEquals(2, unit.getDetailStatus().size());
        assertEquals("F02", failed.getFuncCode());
        assertEquals(6, failed.getStatusNum());
        assertEquals("Error", failed.getStatus());
        assertEquals("21041-005020", failed.getErrCode());
        assertEquals("Management Service", SJsdlFunctionManager.getFunctionName("F01"));
        assertEquals("F99", SJsdlFunctionManager.getFunctionName("F99"));
        assertEquals("Storage Model 1", SJsdlFunctionManager.getModelTypeName("M1"));
        assertEquals("https://host/DKC1/", SJsdlFunctionManager.getSN2URL(unit, "host"));
    }

    @Test
    public void specifiedUnitIsReadWhetherListedOrNot() throws Exception {
        svp.list("DKC1");
        // DKC7 has unit data but is not listed, while DKC1 is listed without data: the first is
        // read, and the second gives null.
        svp.unit("DKC7", 3);
        assertEquals("Stopped", SJsdlFunctionManager.getSpecifiedUnitInfo("DKC7").getStatus());
        assertNull(SJsdlFunctionManager.getSpecifiedUnitInfo("DKC1"));
    }

    @Test
    public void unreadableDkcListIsAnException() {
        // No DKC list was set up in this test, so reading it fails and the generic-error code
        // comes back.
        try {
            SJsdlFunctionManager.getUnitList();
            fail();
        } catch (SJsdlException e) {
            assertEquals(SJsdlFunctionManager.GENERIC_ERROR_ID, e.getCode());
        }
    }

    @Test
    public void exceptionsCarryTheirTexts() {
        // A known ID takes its own message and the WARNING icon. An unknown ID keeps its code but
        // borrows the generic message and measure.
        SJsdlException known = SJsdlFunctionManager.createException("21041-005010");
        assertEquals("WARNING", known.getIconID());
        assertEquals("A function of the storage unit reported a warning.", known.getMessage());
        SJsdlException generic = SJsdlFunctionManager.createException();
        assertEquals(SJsdlFunctionManager.GENERIC_ERROR_ID, generic.getCode());
        assertEquals("ERROR", generic.getIconID());
        SJsdlException unknown = SJsdlFunctionManager.createException("99999-999999");
        assertEquals("99999-999999", unknown.getCode());
        assertEquals(generic.getMessage(), unknown.getMessage());
        assertEquals(generic.getSubMessage(), unknown.getSubMessage());
    }

    @Test
    public void settingsGiveAddressesAndDebugLines() throws Exception {
        // Logger and settings both point at the temporary folder, so the debug output can be read
        // back from one file.
        File log = new File(tmp.getRoot(), "log.log");
        SJsdlLogger.setLogPath(tmp.getRoot().getPath());
        SJsdlLogUty.logFileName = log.getName();
        SJsdlSettingUtility.setConfPath(tmp.getRoot().getPath());
        try {
            // With no setting file yet, debug logging is off and the address list is empty. The
            // hidden line is therefore not written, and getServerIPAddress throws the generic
            // error.
            SJsdlSettingUtility.readSettings();
            SJsdlFunctionManager.putDebugLog("C", "m", "hidden line");
            try {
                SJsdlFunctionManager.getServerIPAddress();
                fail();
            } catch (SJsdlException e) {
                assertEquals(SJsdlFunctionManager.GENERIC_ERROR_ID, e.getCode());
            }

            // The space after the comma checks that the split trims each address.
            svp.write("setting.properties", "debugLog=true", "serverIPAddress=192.0.2.1, 192.0.2.2");
            SJsdlSettingUtility.readSettings();
            SJsdlFunctionManager.putDebugLog("C", "m", "shown line");
            assertArrayEquals(new String[] { "192.0.2.1", "192.0.2.2" }, SJsdlFunctionManager.getServerIPAddress());
            String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(text.contains("shown line"));
            assertFalse(text.contains("hidden line"));
        } finally {
            // Deleting the file and reading again sets the static settings back to their defaults
            // for other tests.
            new File(tmp.getRoot(), "setting.properties").delete();
            SJsdlSettingUtility.readSettings();
        }
    }
}
