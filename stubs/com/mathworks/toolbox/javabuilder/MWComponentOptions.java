// Stand-in for the MATLAB Runtime's Java API, written for this project: runs the MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive comes from and where it is extracted. */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation;

    /** @param options An archive source and an extract location, in any order; either may be left out */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            } else if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    /** @param options Options to copy */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fCtfSource, options.fExtractLocation);
    }

    /** @return The archive source, or null */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /** @param source The archive source */
    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    /** @return The extract location, or null */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
