package SelleBex;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The SelleBexMCRFactory class provides static methods to construct the MATLAB Runtime
 * for the <em>SelleBex</em> component.
 *
 * @see MWMCR
 */
public class SelleBexMCRFactory 
{
    /**
     * Component Identifier. The MCC-generated component identifier is:
     * <em>MatlabVideo_720FAFEDF43748DE14501C544C3424BE</em>.
     */
    private static final String sComponentId = "MatlabVideo_720FAFEDF43748DE14501C544C3424BE";

    /**
     * Component name: <em>SelleBex</em>.
     */
    private static final String sComponentName = "SelleBex";
    
    /**
     * Default options: extract the CTF archive to the cache and load it through this
     * class's class loader.
     */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            new Object[] {
                MWCtfExtractLocation.EXTRACT_TO_CACHE,
                new MWCtfClassLoaderSource(SelleBexMCRFactory.class), 
                
            }            
        );
    
    /**
     * Disallow instantiation of this class.
     */
    private SelleBexMCRFactory()
    {
        
    }

    /**
     * Creates a new <code>MWMCR</code> instance for the <em>SelleBex</em> component.
     * If the options have no CTF source, a copy using the default CTF source is used.
     *
     * @param options Initialization options for the MCR.  See {@link MWComponentOptions} for details.
     *                This value must not be <code>null</code>.
     * @throws MWException An error occurred during MCR construction.
     * @return A <code>MWMCR</code> instance.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {        
        // A null options argument fails here with a NullPointerException. A caller-supplied CTF
        // source is kept as given.
        if (null == options.getCtfSource()) {
            // Work on a copy so that the caller's options object is not changed by the next line.
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        return MWMCR.newInstance(
            options,
            SelleBexMCRFactory.class,
            sComponentName,
            sComponentId, 
            new int[]{9,2,0}            
        );
    }
    
    /**
     * Creates a new <code>MWMCR</code> instance for the <em>SelleBex</em> component
     * using the default options.
     * 
     * @throws MWException An error occurred during MCR construction.
     * 
     * @return A <code>MWMCR</code> instance.
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options are built with a class-loader CTF source, so newInstance uses them
        // as they are and makes no copy.
        return newInstance(sDefaultComponentOptions);
    }
}
