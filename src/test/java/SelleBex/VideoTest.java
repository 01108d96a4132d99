/*
 * Checks a Video component: its constructors (default, with options, from a folder of functions),
 * the three call forms of getVedio and isQuit (output count with inputs, List outputs and inputs,
 * Object[] outputs and inputs), errors surfacing as MWException, disposeAllInstances, and what
 * main prints. Each test that makes a Video frees it with dispose or disposeAllInstances at its
 * end.
 */
package SelleBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VideoTest
{
    /** A two-frame GIF, 2 pixels high and 3 wide, named relative to the working directory. */
    static final String GIF = "src/test/resources/SelleBex/two.gif";

    @Test
    void optionsWithoutCtfSourceRunOnTheClassLoaderSource() throws Exception
    {
        // These options carry an extract location but no CTF source; the Video must still run, and
        // the null check after the call shows the given options object is left unchanged.
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE);
        Video video = new Video(options);
        assertEquals(true, video.isQuit(1, "q")[0]);
        assertNull(options.getCtfSource());
        video.dispose();
    }

    @Test
    void pathRunsTheFunctionsInThatFolder(@TempDir Path folder) throws Exception
    {
        // A folder that does not exist is expected to fail at construction, not at the first call.
        assertThrows(MWException.class, () -> new Video(folder.resolve("missing").toString()));
        Files.copy(Path.of("src/main/resources/SelleBex/getVedio.m"), folder.resolve("getVedio.m"));
        // This isQuit.m answers true for 'x' rather than 'q', so the true result below proves the
        // folder's own function ran, not the packaged one.
        Files.writeString(folder.resolve("isQuit.m"), "function quit = isQuit(key)\nquit = key == 'x';\nend\n");
        Video video = new Video(folder.toString());
        assertEquals(true, video.isQuit(1, "x")[0]);
        video.dispose();
    }

    @Test
    void getVedioReturnsAllFramesInEachCallForm() throws Exception
    {
        Video video = new Video();
        // The list holds one null slot because its size sets how many outputs are asked for, and
        // each output is stored into its slot by index; an empty list would ask for none.
        List<Object> lhs = new ArrayList<>(Arrays.asList((Object) null));
        video.getVedio(lhs, List.of(GIF));
        Object[] lhsArray = new Object[1];
        video.getVedio(lhsArray, new Object[] {GIF});
        // All three call forms must give equal values.
        Object frames = video.getVedio(1, GIF)[0];
        assertEquals(frames, lhs.get(0));
        assertEquals(frames, lhsArray[0]);
        // height x width x channels x frames
        List<?> rows = (List<?>) frames;
        // pixel is rows[0][0], a list over channels whose first entry lists frames; for this GIF
        // the sizes come out 2, 3, 1, 2.
        List<?> pixel = (List<?>) ((List<?>) rows.get(0)).get(0);
        assertEquals(List.of(2, 3, 1, 2), List.of(rows.size(), ((List<?>) rows.get(0)).size(),
                                               pixel.size(), ((List<?>) pixel.get(0)).size()));
        video.dispose();
    }

    @Test
    void isQuitAnswersForTheQuitKeyInEachCallForm() throws Exception
    {
        Video video = new Video();
        List<Object> lhs = new ArrayList<>(Arrays.asList((Object) null));
        video.isQuit(lhs, List.of("q"));
        assertEquals(true, lhs.get(0));
        Object[] lhsArray = new Object[1];
        // "Q" is also expected to quit, so the key is compared without case; "x" gives false.
        video.isQuit(lhsArray, new Object[] {"Q"});
        assertEquals(true, lhsArray[0]);
        assertEquals(false, video.isQuit(1, "x")[0]);
        video.dispose();
    }

    @Test
    void callErrorsThrowMWException() throws Exception
    {
        Video video = new Video();
        // A second input exceeds getVedio's inputs, so the message is expected to name the
        // function.
        assertTrue(assertThrows(MWException.class, () -> video.getVedio(1, GIF, GIF))
                   .getMessage().contains("getVedio"));
        // Octave's error text for a file it cannot read is expected to carry "error".
        assertTrue(assertThrows(MWException.class, () -> video.getVedio(1, "missing.gif"))
                   .getMessage().contains("error"));
        video.dispose();
    }

    @Test
    void disposeAllInstancesDisposesEveryLiveVideo() throws Exception
    {
        Video first = new Video();
        Video second = new Video();
        // After this, calls on both instances must fail, as a disposed runtime refuses every call.
        Video.disposeAllInstances();
        assertThrows(MWException.class, () -> first.isQuit(1, "q"));
        assertThrows(MWException.class, () -> second.isQuit(1, "q"));
    }

    @Test
    void mainShowsTheResultOrPrintsTheError() throws Exception
    {
        // The original streams are kept so the finally block can put them back for later tests.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(shown, true));
            System.setErr(new PrintStream(errors, true));
            Video.main(new String[] {GIF});
            // Two inputs make this run fail; main is expected to print the MWException to standard
            // error instead of throwing, while the first run prints its result with "ans" as the
            // prompt would.
            Video.main(new String[] {GIF, GIF});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(shown.toString().contains("ans"));
        assertTrue(errors.toString().contains("MWException"));
    }
}
