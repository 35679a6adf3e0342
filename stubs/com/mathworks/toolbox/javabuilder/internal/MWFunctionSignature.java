// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function's name and the outputs and inputs it takes; the runtime reads the name. */
public class MWFunctionSignature
{
    final String fName;

    /**
     * @param maxOutputs Most outputs
     * @param hasVarargout Whether it has varargout
     * @param name Function name
     * @param maxInputs Most inputs
     * @param hasVarargin Whether it has varargin
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fName = name;
    }
}
