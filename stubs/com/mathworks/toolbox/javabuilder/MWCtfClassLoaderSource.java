// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/** The archive {@code <component name>.ctf} as a resource beside a class. */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /** @param cls Class whose package holds the archive */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String componentName)
    {
        return fClass.getResourceAsStream(componentName + ".ctf");
    }

    @Override
    public String toString()
    {
        return "class path beside " + fClass.getName();
    }
}
