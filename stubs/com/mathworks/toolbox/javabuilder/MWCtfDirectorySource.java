// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The archive {@code <component name>.ctf} in a directory. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final File fDirectory;

    /** @param directory Directory that holds the archive */
    public MWCtfDirectorySource(String directory)
    {
        fDirectory = new File(directory);
    }

    @Override
    public InputStream open(String componentName) throws IOException
    {
        File archive = new File(fDirectory, componentName + ".ctf");
        return archive.isFile() ? new FileInputStream(archive) : null;
    }

    @Override
    public String toString()
    {
        return "directory " + fDirectory.getAbsolutePath();
    }
}
