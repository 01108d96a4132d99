package SelleBex;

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

/**
 * The <code>Video</code> class provides a Java interface to the
 * MATLAB functions <code>getVedio</code> and <code>isQuit</code>.
 * Each instance is backed by a MCR created when the instance is constructed.
 *
 * @see MWComponentInstance 
 */
public class Video extends MWComponentInstance<Video>
{
    /**
     * Keep track of all the live instances of this class so that their
     * <code>dispose()</code> methods can be called when {@link #disposeAllInstances} is called.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Signature of the <code>getVedio</code> MATLAB function.
     */
    private static final MWFunctionSignature sGetVedioSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "getVedio",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);


    /**
     * Signature of the isQuit MATLAB function: at most one input and one output, with no varargin
     * or varargout.
     */
    private static final MWFunctionSignature sIsQuitSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "isQuit",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);

    /**
     * Internal constructor takes an instance of MWMCR, the API of which is used
     * to manage the interface with the MCR.  This constructor is the core 
     * constructor; all others chain to this one.
     *
     * @param mcr MATLAB Compiler Runtime (MCR) used for managing the C shared
     * library interface
     */
    private Video(MWMCR mcr) throws MWException
    {
        // Registration happens only after the MCR exists and super(mcr) returns, so a failed
        // construction leaves nothing in sInstances. The set holds strong references, so an
        // instance stays reachable until it is disposed.
        super(mcr);
        // Add ourselves to the list of all instances
        synchronized(Video.class) { sInstances.add(this); }
    }

    /**
     * Constructs a new instance of the <code>Video</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public Video() throws MWException
    {        
        // Every instance gets its own MCR, built from the factory's default options.
        this(SelleBexMCRFactory.newInstance());
    }

    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path serves as both the extraction location and the directory the CTF archive
        // is read from.
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>Video</code> class.  This
     * instance will use a CTF archive found at the specified path.
     * @param path A path indicating location of the CTF archive.
     * @throws MWException An error has occurred during the function call.
     */
    public Video(String path) throws MWException
    {
        // These options always carry a directory source, so the factory uses them without
        // substituting the class-loader source.
        this(SelleBexMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructs a new instance of the <code>Video</code> class.  This
     * instance will use the specified {@link MWComponentOptions} instance
     * to configure the MCR.
     * @param options Initialization options for the MCR.  See {@link MWComponentOptions} for details.
     *                This value must not be <code>null</code>.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public Video(MWComponentOptions options) throws MWException
    {
        // If these options have no CTF source, the factory works on a copy with the class-loader
        // source added, and the caller's object is left as it was.
        this(SelleBexMCRFactory.newInstance(options));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() 
    {
        // The removal sits in finally so the instance leaves sInstances even if super.dispose()
        // throws.
        try {
            super.dispose();
        } finally {
            synchronized(Video.class) { sInstances.remove(this); }
        }
    }

    /**
     * Invoke the "main" entry point of the MATLAB library from a command line,
     * passing the arguments to the <code>getVedio</code> function.
     *
     * @param args Command-line arguments 
     */
    public static void main(String[] args)
    {

        // Any failure, including MCR construction, is printed and not rethrown, so main always
        // returns normally.
        try {
            MWMCR mcr = SelleBexMCRFactory.newInstance();
            // The command-line strings go to getVedio through its signature, which allows at most
            // one input.
            mcr.runMain( sGetVedioSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
    
    /**
     * Calls dispose() for all objects created and still in existence.
     */
    public static void disposeAllInstances()
    {
        // This locks the same monitor as the constructor and dispose(), so no instance can
        // register while the set is being walked.
        synchronized(Video.class) {
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose();
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>getVedio</code> MATLAB function.
     *
     * @param lhs List in which to place the instance(s) returned
     * by the MATLAB function.
     * @param rhs List containing the inputs being passed to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void getVedio(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sGetVedioSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>getVedio</code> MATLAB function.
     *
     * @param lhs Array in which to place the instance(s) returned
     * by the MATLAB function.
     * @param rhs Array containing the inputs being passed to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void getVedio(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size views backed by the arrays, so outputs written into the
        // list land directly in lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sGetVedioSignature);
    }

    /**
     * Provides an interface for calling the <code>getVedio</code> MATLAB function
     * where the first argument specifies the number of output arguments to return
     * and the remaining arguments are the inputs to the function.
     *
     * @param numArgsOut Number of outputs the MATLAB function should return.
     * @param rhs Array containing the input arguments being passed to the MATLAB function.
     *
     * @return Array containing the output arguments returned by the MATLAB function.
     * <code>result.length</code> will be equal to <code>numArgsOut</code>.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] getVedio(int numArgsOut, Object... rhs) throws MWException
    {
        // The result length equals numArgsOut, and a negative count throws
        // NegativeArraySizeException. The signature allows at most one output.
        Object[] lhs = new Object[numArgsOut];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sGetVedioSignature),
                    sGetVedioSignature);
        // The entries were filled through the list view passed to invoke.
        return lhs;
    }

    /**
     * Provides the standard interface for calling the <code>isQuit</code> MATLAB function.
     *
     * @param lhs List in which to place the instance(s) returned
     * by the MATLAB function.
     * @param rhs List containing the inputs being passed to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void isQuit(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sIsQuitSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>isQuit</code> MATLAB function.
     *
     * @param lhs Array in which to place the instance(s) returned
     * by the MATLAB function.
     * @param rhs Array containing the inputs being passed to the MATLAB function.
     *
     * @throws MWException An error has occurred during the function call.
     */
    public void isQuit(Object[] lhs, Object[] rhs) throws MWException
    {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sIsQuitSignature);
    }

    /**
     * Provides an interface for calling the <code>isQuit</code> MATLAB function
     * where the first argument specifies the number of output arguments to return
     * and the remaining arguments are the inputs to the function.
     *
     * @param numArgsOut Number of outputs the MATLAB function should return.
     * @param rhs Array containing the input arguments being passed to the MATLAB function.
     *
     * @return Array containing the output arguments returned by the MATLAB function.
     * <code>result.length</code> will be equal to <code>numArgsOut</code>.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] isQuit(int numArgsOut, Object... rhs) throws MWException
    {
        // Same contract as getVedio(int, Object...): the length is numArgsOut, and at most one
        // output is declared.
        Object[] lhs = new Object[numArgsOut];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sIsQuitSignature),
                    sIsQuitSignature);
        // The entries were filled through the list view passed to invoke.
        return lhs;
    }

}
