// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/** An error of the runtime or of the MATLAB code it runs. */
public class MWException extends Exception
{
    /** @param message What went wrong, such as Octave's error message */
    public MWException(String message)
    {
        super(message);
    }
}
