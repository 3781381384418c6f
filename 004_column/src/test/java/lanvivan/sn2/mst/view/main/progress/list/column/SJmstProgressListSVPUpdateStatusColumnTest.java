/*
 * Tests the SVP update status column by building it for a unit data row and then driving it mostly
 * through the status handler that setParam registers on that row. The checks cover the label text,
 * progress bar, icon and label border the column shows. Each test gets a fresh column from the
 * column helper. SJmstApplicationManager holds the command line and unit data list statically, so
 * tearDown resets both and one test's error-file setting or row list does not reach the next. The
 * last test checks how checkComplete answers as row statuses change.
 */
package lanvivan.sn2.mst.view.main.progress.list.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.HeadlessException;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lanvivan.sn2.mst.com.SJmstCommandLine;
import lanvivan.sn2.mst.com.data.SJmstUnitData;
import lanvivan.sn2.mst.com.exception.SJmstException;
import lanvivan.sn2.mst.com.manager.SJmstApplicationManager;

/**
 * The SVP update status column, driven through its row's handler.
 */
public class SJmstProgressListSVPUpdateStatusColumnTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs after every test and puts back an empty command line and an empty unit data list in
     * place of what a test set.
     */
    @After
    public void tearDown() {
        SJmstApplicationManager.setCommandLine(new SJmstCommandLine());
        SJmstApplicationManager.setUnitDataList(Arrays.asList());
    }

    /**
     * setParam is the step that registers the column as the row's handler, so later handler calls
     * on the row reach this column.
     */
    private static SJmstProgressListSVPUpdateStatusColumn column(SJmstUnitData data) {
        SJmstProgressListSVPUpdateStatusColumn column = new SJmstProgressListSVPUpdateStatusColumn();
        column.setParam(data);
        return column;
    }

    @Test
    public void setParamGivesWaitingOrNotApplicable() {
        // The constructor arguments are used as they stand; with (1, false) the row starts as
        // Waiting, which is also the sort key, and the column holds three components.
        SJmstUnitData target = new SJmstUnitData(1, false);
        SJmstProgressListSVPUpdateStatusColumn column = column(target);
        assertSame(column, target.getSVPUpdateStatusHandler());
        assertEquals("Waiting", column.getSortKey());
        assertEquals(3, column.getComponentCount());
        // With 0 as the first argument the second decides: true still gives Waiting, while false
        // gives Not applicable, whose label sits at x = 2.
        assertEquals("Waiting", column(new SJmstUnitData(0, true)).getLabel().getText());
        SJmstProgressListSVPUpdateStatusColumn na = column(new SJmstUnitData(0, false));
        assertEquals("Not applicable", na.getLabel().getText());
        assertEquals(2, na.getLabel().getX());
    }

    @Test
    public void eachStatusHasItsTextAndTheBarOnlyWhileRunning() {
        SJmstUnitData data = new SJmstUnitData(1, false);
        SJmstProgressListSVPUpdateStatusColumn column = column(data);
        // Expected label text indexed by status number: 4 and 5 both read Failed, and 6 reads N/A.
        String[] texts = { "Not applicable", "Waiting", "Updating", "Completed", "Failed", "Failed", "N/A" };
        for (int status = 0; status <= 6; status++) {
            data.getSVPUpdateStatusHandler().setStatus(status);
            assertEquals(texts[status], column.getLabel().getText());
            // The bar is visible only at status 2 (Updating), and every other status hides it
            // again.
            assertEquals(status == 2, column.getProgressBar().isVisible());
        }
        // Status 4 shows the icon of status 5, so the two failure codes share one icon as well as
        // one text.
        data.getSVPUpdateStatusHandler().setStatus(4);
        assertEquals(5, column.getIcon().getStatus());
        // setScore moves the bar to the given value, and endProcess then fills it to 100 whatever
        // score came before.
        data.getSVPUpdateStatusHandler().setScore(40);
        assertEquals(40, column.getProgressBar().getValue());
        data.getSVPUpdateStatusHandler().endProcess();
        assertEquals(100, column.getProgressBar().getValue());
    }

    @Test
    public void exceptionUnderlinesTheLabelAndAClickReachesTheListener() throws Exception {
        // In CLI mode with an error file set, setException writes the code and message to that
        // file as one line.
        File errors = new File(tmp.getRoot(), "errors.txt");
        SJmstCommandLine cli = new SJmstCommandLine();
        cli.isCli = true;
        cli.errorFile = errors.getPath();
        SJmstApplicationManager.setCommandLine(cli);

        SJmstProgressListSVPUpdateStatusColumn column = column(new SJmstUnitData(1, false));
        // No border before an exception; afterwards a border with a bottom inset of 1 underlines
        // the label.
        assertNull(column.getLabel().getBorder());
        column.setException(new SJmstException("E-1", "update failed"));
        assertEquals(1, column.getLabel().getBorder().getBorderInsets(column.getLabel()).bottom);
        assertEquals("E-1 update failed" + System.lineSeparator(),
                new String(Files.readAllBytes(errors.toPath()), StandardCharsets.UTF_8));
        // The label's click listener opens a dialog, which throws HeadlessException on a headless
        // run, so catching it shows the click reached the listener.
        try {
            column.getLabel().dispatchEvent(new MouseEvent(column.getLabel(), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            fail("the listener shows the message in a dialog");
        } catch (HeadlessException e) {
            // reached the listener, which has no screen to show its dialog on here
        }
    }

    @Test
    public void checkCompleteOnlyWhenNoRowIsWaitingOrRunning() {
        // Rows built as (1, false) and (0, false); checkComplete stays false with no columns
        // bound, after binding (the first row Waiting) and at status 2, and turns true at 5 while
        // the second row stays Not applicable.
        SJmstUnitData first = new SJmstUnitData(1, false);
        SJmstUnitData second = new SJmstUnitData(0, false);
        SJmstApplicationManager.setUnitDataList(Arrays.asList(first, second));
        assertFalse(SJmstApplicationManager.checkComplete());
        column(first);
        column(second);
        assertFalse(SJmstApplicationManager.checkComplete());
        first.getSVPUpdateStatusHandler().setStatus(2);
        assertFalse(SJmstApplicationManager.checkComplete());
        first.getSVPUpdateStatusHandler().setStatus(5);
        assertTrue(SJmstApplicationManager.checkComplete());
    }
}
