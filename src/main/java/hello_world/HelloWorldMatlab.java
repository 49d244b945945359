package hello_world;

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
 * Component wrapper whose live instances are tracked in a class-wide set, so that
 * disposeAllInstances can release every one of them.
 */
public class HelloWorldMatlab extends MWComponentInstance<HelloWorldMatlab>
{
    /**
     * Holds the instances that have not been disposed yet. It is only touched while holding the
     * lock on HelloWorldMatlab.class, because HashSet is not thread-safe.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    

    /**
     * Component's internal constructor used by all the other constructors
     * to instantiate the instance.
     *
     * @param mcr The MCR instance in which to instantiate the component
     */
    private HelloWorldMatlab(final MWMCR mcr) throws MWException
    {
        // The runtime instance has to exist before this object is registered, so a failed
        // construction never leaves an entry in sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(HelloWorldMatlab.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance using the default component options.
     *
     * @throws MWException An error has occurred during the function call
     */
    public HelloWorldMatlab() throws MWException
    {
        this(Hello_worldMCRFactory.newInstance());
    }
   
    /**
     * @param ctfSource - Location of ctf archive to install from
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfSource)
    {
        // The same path serves both as the extraction location and as the CTF directory source.
        return new MWComponentOptions(
            new MWCtfExtractLocation(ctfSource),
            new MWCtfDirectorySource(ctfSource));
    }

    /**
     * @param ctfSource - Location of ctf archive to install from
     * @throws MWException An error has occurred during the function call
     */
    public HelloWorldMatlab(String ctfSource) throws MWException
    {
        this(Hello_worldMCRFactory.newInstance(getPathToComponentOptions(ctfSource)));
    }
    
    /**
     * @param componentOptions - Options for the MATLAB runtime
     * @throws MWException An error has occurred during the function call
     */
    public HelloWorldMatlab(MWComponentOptions componentOptions) throws MWException
    {
        this(Hello_worldMCRFactory.newInstance(componentOptions));
    }

    /** Frees native resources associated with this object */
    @Override
    public void dispose()
    {
        try {
            // The finally block takes the instance out of the set even when the native dispose
            // throws, so a failed dispose never leaves a stale entry behind.
            super.dispose();
        } finally {
            synchronized(HelloWorldMatlab.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the {@code hello_world} function as a program, passing in the
     * command-line arguments.
     *
     * @param args Command-line arguments
     */
    public static void main (String[] args)
    {
        try {
            // The runtime used here is created separately from any component instance, so it is
            // not tracked in sInstances and has to be disposed right here.
            MWMCR mcr = Hello_worldMCRFactory.newInstance();
            mcr.runMain( sHello_worldSignature, args);
            // This is skipped when runMain throws. The exception is then only printed and never
            // rethrown.
            mcr.dispose();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Disposes of all live instances created by this class or a
     * subclass.  This cleans up all native data structures associated with
     * these instances.
     */
    public static void disposeAllInstances()
    {
        synchronized(HelloWorldMatlab.class) {
            // Each dispose removes its own entry from sInstances, so the loop walks a copy. If one
            // dispose throws, the rest are skipped and the set is not cleared.
            for(Disposable disp : sInstances.toArray(new Disposable[0])) {
                disp.dispose();
            }            
            // Clearing after the loop drops every reference even though each dispose already
            // removed its own entry.
            sInstances.clear();
        }
    }


    /*
     * The interface functions
     */
    private static final MWFunctionSignature sHello_worldSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                             /* has varargout = */ false,
                             /* function name = */ "hello_world",
                             /* max inputs = */ 1,
                             /* has varargin = */ false);


    /**
     * Provides the standard interface for calling the <code>hello_world</code>
     * Compiler function with 
     * MATLAB data types. 

     * Output arrays must be passed in.
     * The number of inputs and outputs must match the declared
     * number of inputs and outputs for the MATLAB function.
     *
     * @param lhs List to receive MATLAB output.
     *               
     *
     * @param rhs The inputs to the MATLAB function.
     *               
     *
     */
    public void hello_world(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sHello_worldSignature);
    }

    /**
     * Provides the standard interface for calling the <code>hello_world</code>
     * Compiler function with 
     * MATLAB data types. 

     * Output arrays must be passed in.
     * The number of inputs and outputs must match the declared
     * number of inputs and outputs for the MATLAB function.
     *
     * @param lhs Array to receive MATLAB output.
     *               
     *
     * @param rhs The inputs to the MATLAB function.
     *               
     *
     */
    public void hello_world(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by the array, so outputs written into the
        // list end up in the caller's lhs.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sHello_worldSignature);
    }

    /**
     * Provides the interface for calling the <code>hello_world</code> Compiler
     * function with 
     * MATLAB data types. 
     *
     * The number of inputs and outputs must match the declared
     * number of inputs and outputs for the MATLAB function.
     *
     * @param nargout Number of outputs.
     *
     * @param rhs The inputs to the MATLAB function.
     *               
     * @return Array of length nargout containing the output from the Compiler
     * function.
     *
     */

    public Object[] hello_world(int nargout, Object... rhs)
        throws MWException
    {

        // The array length tells the runtime how many outputs are wanted. For example, nargout of
        // 1 gives a one-slot array, while 0 gives an empty array.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                       MWMCR.getRhsCompat(rhs, sHello_worldSignature), 
                       sHello_worldSignature);
        return lhs;
    }


}
