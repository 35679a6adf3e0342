// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * An instance of a component, whose functions run in its runtime.
 *
 * @param <T> The component's class
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /** The runtime that runs this component's functions. */
    protected final MWMCR fMCR;

    /** @param mcr The runtime of this instance */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the runtime of this instance. */
    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
