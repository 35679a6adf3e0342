/*
 * Creates MWMCR runtime instances for the component, supplying the default class-loader CTF source
 * when the given options have none.
 */
package DalvoNix;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class DalvoNixMCRFactory
{
    // Component id
    private static final String sComponentId = "CalDs_8C7D403E4289B934FCD80A06A34093A6";
    
    // Component name
    private static final String sComponentName = "DalvoNix";
    
    // Options file and CTF archive used if none passed in.
    
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            new Object[]{ MWCtfExtractLocation.EXTRACT_TO_CACHE,
                   new MWCtfClassLoaderSource(DalvoNixMCRFactory.class) });
    
    private DalvoNixMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Options lacking a CTF source are copied first, so the default source is set on the copy
        // rather than on the caller's object.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // Hands the options, this class, the component name and id, and a three-element int array
        // to the runtime.
        return MWMCR.newInstance(
            componentOptions, DalvoNixMCRFactory.class, sComponentName, 
            sComponentId,
            new int[]{9,0,1}
        );
    }
    
    /**
     * The defaults already hold a CTF source, so the copy branch is skipped.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
