/*
 * Builds MWMCR runtime instances for the hello_world component, filling in a class-loader CTF
 * source when the caller's options lack one.
 */
package hello_world;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class Hello_worldMCRFactory
{   
    /** Component's uuid */
    private static final String sComponentId = "hello_world_7DA4FCAD0C7AC3EACCAB3FEE5DA11BC7";
    
    /**
     * Name of the exported CTF (without file extension)
     */
    private static final String sComponentName = "hello_world";

    
    /** Default options: extract to cache, load the CTF through the class loader */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(Hello_worldMCRFactory.class)
        );

    private Hello_worldMCRFactory()
    {
        // Never called.
    }
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) 
        throws MWException
    {
        // Options with no CTF source fall back to the default source read through this class's
        // class loader, while their extract location is kept.
        if (null == componentOptions.getCtfSource()) {
            // The source is set on a new options object built from the caller's, not on the
            // caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance( 
            componentOptions, 
            Hello_worldMCRFactory.class, 
            sComponentName, 
            sComponentId,  
            new int[]{9,4,0}
        );
    }
    
    /**
     * Passes the defaults, which already carry a CTF source, so the fallback above is not taken.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
