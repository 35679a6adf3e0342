// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: the folder its archive is extracted to, whose MATLAB functions each call
 * runs in a new {@code octave-cli} with the symbolic package loaded.
 */
public class MWMCR implements Disposable
{
    private final Path fDirectory;
    private volatile boolean fDisposed;

    private MWMCR(Path directory)
    {
        fDirectory = directory;
    }

    /**
     * Extracts the archive {@code <componentName>.ctf} into the folder componentId under the
     * extract location, or the cache where the options name none.
     *
     * @throws MWException The archive is missing or cannot be extracted
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        MWCtfExtractLocation location = options.getExtractLocation() != null
            ? options.getExtractLocation() : MWCtfExtractLocation.EXTRACT_TO_CACHE;
        Path directory = Paths.get(location.getPath(), componentId);
        try (InputStream archive = options.getCtfSource().open(componentName)) {
            if (archive == null) {
                throw new MWException("No " + componentName + ".ctf in " + options.getCtfSource());
            }
            Files.createDirectories(directory);
            ZipInputStream zip = new ZipInputStream(archive);
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Files.copy(zip, directory.resolve(entry.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
        return new MWMCR(directory);
    }

    /** Gives the inputs as the list that {@link #invoke} takes. */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Runs a function once, with as many outputs as lhs has slots, and sets each output into its
     * slot as its text; strings go in as char, numbers as numbers.
     *
     * @throws MWException The function failed, with Octave's message, or the runtime is disposed
     */
    public void invoke(List<Object> lhs, List<?> rhs, MWFunctionSignature signature) throws MWException
    {
        int nargout = lhs.size();
        String call = call(signature, rhs);
        String[] outputs = run(nargout == 0 ? call + ";" : "[r{1:" + nargout + "}] = " + call
            + "; for i = 1:" + nargout + ", fwrite(fid, [disp(r{i})(1:end-1), char(0)]); end").split("\0", -1);
        for (int i = 0; i < nargout; i++) {
            lhs.set(i, outputs[i]);
        }
    }

    /**
     * Runs a function with the arguments as char inputs and no outputs, its result shown on
     * standard output.
     *
     * @throws MWException The function failed, with Octave's message, or the runtime is disposed
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        run(call(signature, Arrays.asList(args)));
    }

    /** Refuses further calls. */
    @Override
    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List<?> rhs)
    {
        return signature.fName + "(" + rhs.stream().map(MWMCR::toOctave).collect(Collectors.joining(", ")) + ")";
    }

    private static String toOctave(Object value)
    {
        return value instanceof Number ? value.toString() : "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    // Runs the statement in octave-cli, its standard output copied to System.out, and returns what
    // it wrote to the file fid.
    private String run(String statement) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed");
        }
        try {
            Path out = Files.createTempFile("mcr", ".out");
            try {
                Process octave = new ProcessBuilder("octave-cli", "--quiet", "--no-history", "--eval",
                    "pkg load symbolic; sympref quiet on; addpath(" + toOctave(fDirectory) + "); fid = fopen("
                    + toOctave(out) + ", 'w');\ntry\n" + statement
                    + "\ncatch e\nfputs(fid, e.message); fclose(fid); exit(1);\nend\nfclose(fid);")
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
                octave.getInputStream().transferTo(System.out);
                System.out.flush();
                int exitCode = octave.waitFor();
                String text = Files.readString(out);
                if (exitCode != 0) {
                    throw new MWException(text);
                }
                return text;
            } finally {
                Files.delete(out);
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
    }
}
