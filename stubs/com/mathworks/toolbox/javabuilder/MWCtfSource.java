// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's archive, {@code <component name>.ctf}, is read from. */
public interface MWCtfSource
{
    /**
     * Opens the archive of the named component.
     *
     * @param componentName Name of the component
     * @return The archive, or null where there is none
     * @throws IOException The archive could not be opened
     */
    InputStream open(String componentName) throws IOException;
}
