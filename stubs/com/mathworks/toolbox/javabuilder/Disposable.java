// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/** An object that holds resources to be freed by {@link #dispose()}. */
public interface Disposable
{
    /** Frees the resources held by this object. */
    void dispose();
}
