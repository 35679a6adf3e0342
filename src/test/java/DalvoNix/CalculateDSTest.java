/*
 * Tests the generated CalculateDS class against the Octave-backed runtime: the command-line main,
 * the three calling forms of DalvoNix and syms, loading the archive from a directory or from
 * options, and disposal. Each expected DalvoNix result equals sqrt(1 + f'(x)^2) in Octave's
 * printed form: x^2 gives sqrt(4*x**2 + 1), 3*x gives sqrt(10), and a constant gives 1. Every
 * instance is disposed in a finally block or at the end of its test.
 */
package DalvoNix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CalculateDSTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainPrintsTheDsAndReturnsOnOctaveErrors()
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        // Both streams go into one buffer, so the answer and the error text can be searched
        // together wherever main prints them.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(new PrintStream(printed, true));
        try {
            CalculateDS.main(new String[]{"x^2"});
            // With no argument the call fails inside Octave. The assertion below needs that
            // message in the printed output, so main must report the error and return rather than
            // throw.
            CalculateDS.main(new String[0]);
        } finally {
            // Restoring in finally keeps later tests printing to the console even if main throws.
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(printed.toString(), printed.toString().contains("ans = sqrt(4*x**2 + 1)"));
        assertTrue(printed.toString(), printed.toString().contains("MWException: 'y' undefined"));
    }

    @Test
    public void dalvoNixGivesTheDsInAllThreeForms() throws MWException
    {
        CalculateDS ds = new CalculateDS();
        try {
            // One null slot asks for one output, which is written back into that slot.
            List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
            ds.DalvoNix(lhs, Arrays.asList("x^2"));
            assertEquals("sqrt(4*x**2 + 1)", lhs.get(0));
            Object[] out = new Object[1];
            // A constant has zero derivative, so the result is sqrt(1) printed as 1.
            ds.DalvoNix(out, new Object[]{3});
            assertEquals("1", out[0]);
            assertArrayEquals(new Object[]{"sqrt(cos(x)**2 + 1)"}, ds.DalvoNix(1, "sin(x)"));
            assertEquals(0, ds.DalvoNix(0, "x").length);
            // A malformed expression must fail, and the message must quote it.
            MWException e = assertThrows(MWException.class, () -> ds.DalvoNix(1, "x^"));
            assertTrue(e.getMessage(), e.getMessage().contains("x^"));
        } finally {
            ds.dispose();
        }
    }

    @Test
    public void componentLoadsFromADirectoryOrFromOptions() throws Exception
    {
        File dir = tmp.newFolder();
        // The archive resource is copied out so that a directory source can find DalvoNix.ctf
        // there.
        Files.copy(CalculateDS.class.getResourceAsStream("DalvoNix.ctf"), dir.toPath().resolve("DalvoNix.ctf"));
        CalculateDS fromDir = new CalculateDS(dir.getPath());
        assertEquals("sqrt(2)", fromDir.DalvoNix(1, "x")[0]);
        fromDir.dispose();

        File extract = tmp.newFolder();
        CalculateDS fromOptions =
            new CalculateDS(new MWComponentOptions(new MWCtfExtractLocation(extract.getPath())));
        assertEquals("sqrt(10)", fromOptions.DalvoNix(1, "3*x")[0]);
        fromOptions.dispose();
        // Extraction goes into a subfolder named after the component id, so the whole tree is
        // walked.
        assertTrue(Files.walk(extract.toPath()).anyMatch(p -> p.endsWith("DalvoNix.m")));

        File empty = tmp.newFolder();
        // A folder without the archive must fail, and the message must name the folder.
        MWException e = assertThrows(MWException.class, () -> new CalculateDS(empty.getPath()));
        assertTrue(e.getMessage(), e.getMessage().contains(empty.getPath()));
    }

    @Test
    public void symsDeclaresVariablesInAllThreeFormsAndRejectsBadNames() throws MWException
    {
        CalculateDS ds = new CalculateDS();
        try {
            assertEquals(0, ds.syms("x", "y").length);
            ds.syms(new ArrayList<Object>(), Arrays.asList("x"));
            ds.syms(new Object[0], new Object[]{"x", "y"});
            // A name starting with a digit is not a valid variable.
            assertThrows(MWException.class, () -> ds.syms("1x"));
        } finally {
            ds.dispose();
        }
    }

    @Test
    public void disposeAllInstancesDisposesEveryLiveInstance() throws MWException
    {
        CalculateDS first = new CalculateDS();
        CalculateDS second = new CalculateDS();
        CalculateDS third = new CalculateDS();
        // Disposing one instance stops only that instance; disposeAllInstances then stops the two
        // still live.
        third.dispose();
        assertThrows(MWException.class, () -> third.DalvoNix(1, "x"));
        CalculateDS.disposeAllInstances();
        assertThrows(MWException.class, () -> first.DalvoNix(1, "x"));
        assertThrows(MWException.class, () -> second.syms("x"));
    }
}
