package DalvoNix;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CalculateDS extends MWComponentInstance<CalculateDS>
{
    /**
     * Set of all instances on all classloaders and threads
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * DalvoNix returns at most one output, takes at most one input and has no varargs.
     */
    private static final MWFunctionSignature sDalvoNixSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "DalvoNix",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    /**
     * syms returns no outputs, takes one fixed input and accepts further inputs through varargin.
     */
    private static final MWFunctionSignature sSymsSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                                /* has varargout = */ false,
                                /* function name = */ "syms",
                                /* max inputs = */ 1,
                                /* has varargin = */ true);
    
    /**
     * Registration comes after super(mcr), so a failed runtime setup never leaves an entry in
     * sInstances.
     */
    private CalculateDS(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(CalculateDS.class) {
            sInstances.add(this);
        }
    }
    
    /** Constructs a new instance of the CalculateDS component. */
    public CalculateDS() throws MWException
    {
        this(DalvoNixMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extract location and the archive directory.
        return new MWComponentOptions(
                   new MWCtfExtractLocation(
                       path),
                   new MWCtfDirectorySource(
                       path));
    }
    
    /** Constructs a new instance of the CalculateDS component, using the specified path.
     * This path should point to the directory where the component CTF archive 
     * is installed.
     *
     * @param path Path to where the CTF archive is installed
     */
    public CalculateDS(final String path) throws MWException
    {
        this(DalvoNixMCRFactory.newInstance(getPathToComponentOptions(path)));
    }
    
    /** Constructs a new instance of the CalculateDS component, using the specified
     * options.
     *
     * @param options Options to be passed to the CalculateDS component
     */
    public CalculateDS(final MWComponentOptions options) throws MWException
    {
        this(DalvoNixMCRFactory.newInstance(options));
    }


    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // The finally block removes the instance from sInstances even if the native dispose
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized(CalculateDS.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the <code>DalvoNix</code> function as a standalone component with the
     * given command-line arguments.
     *
     * @param args Command-line arguments
     */
    public static void main(final String[] args)
    {
        // Every Throwable is printed rather than rethrown, so main returns normally on failure.
        try {
            MWMCR mcr = DalvoNixMCRFactory.newInstance();
            mcr.runMain(sDalvoNixSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
 

    /**
     * Call dispose method on all instances
     */
    public static void disposeAllInstances()
    {
        // This takes the lock used by the constructors and dispose, so no other thread can register or
        // unregister an instance while the loop runs; each dispose still removes its own entry under
        // this re-entrant lock, so the loop runs over a copy.
        synchronized(CalculateDS.class) {
            for(Disposable d : sInstances.toArray(new Disposable[0])) {
                d.dispose();
            }
            sInstances.clear();
        }
    }
            

    /**
     * Provides the interface for calling the <code>DalvoNix</code> method 
     * with a list of 1 input argument. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param lhs List in which to return outputs.
     * @param rhs List containing inputs 
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void DalvoNix(List lhs, List rhs) throws MWException
    {
        
        fMCR.invoke(lhs, rhs, sDalvoNixSignature);
        
    }
    
    /**
     * Provides the interface for calling the <code>DalvoNix</code> method 
     * with an array containing 1 input argument. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param lhs Array array in which to return outputs.
     * @param rhs Array array containing inputs 
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void DalvoNix(Object[] lhs, Object[] rhs) throws MWException
    {
        
        // Arrays.asList writes through to the array, so outputs stored by invoke appear in the
        // caller's lhs. The list is fixed-size, so lhs.length is the number of outputs requested.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDalvoNixSignature);
        
    }
    
    /**
     * Provides the interface for calling the <code>DalvoNix</code> method 
     * with an array containing 1 input argument. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param nargout Number of outputs to return.
     * @param rhs Array array containing inputs 
     *
     * @return Array containing outputs
     *
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] DalvoNix(int nargout, Object... rhs) throws MWException
    {
        // nargout sets how many outputs are requested. For example, 1 gives a one-slot array for
        // invoke to fill, 0 returns an empty array, and a negative value throws
        // NegativeArraySizeException before the call.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sDalvoNixSignature), 
                    sDalvoNixSignature);
        return lhs;
    }
    

    /**
     * Provides the interface for calling the <code>syms</code> method 
     * with a list of input arguments. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param lhs List in which to return outputs.
     * @param rhs List containing inputs 
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void syms(List lhs, List rhs) throws MWException
    {
        
        fMCR.invoke(lhs, rhs, sSymsSignature);
        
    }
    
    /**
     * Provides the interface for calling the <code>syms</code> method 
     * with an array of input arguments. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param lhs Array array in which to return outputs.
     * @param rhs Array array containing inputs 
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void syms(Object[] lhs, Object[] rhs) throws MWException
    {
        
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sSymsSignature);
        
    }
    
    /**
     * Provides the interface for calling the <code>syms</code> method 
     * with an array of input arguments. Input arguments may be passed as Java 
     * types or MATLAB types, such as MWJavaObjectRef or MWNumericArray, 
     * and primitive Java types such as <code>int</code>, <code>double</code>, and <code>String</code>.
     *
     * @param rhs Array array containing inputs 
     *
     * @return Array containing outputs
     *
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] syms(Object... rhs) throws MWException
    {
        // syms declares zero outputs, so the returned array is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sSymsSignature), 
                    sSymsSignature);
        return lhs;
    }
}
