// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/** The folder under which a component's archive is extracted. */
public class MWCtfExtractLocation
{
    /** A folder under the system's temporary directory. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(
        new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fPath;

    /** @param path Folder to extract to */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** @return Folder to extract to */
    public String getPath()
    {
        return fPath;
    }
}
