/*
 * Tests drive HelloWorldMatlab through its entry points and check the greeting it returns. The
 * entry points are main with its output captured, calls with counted outputs, with arrays and with
 * lists, a CTF archive copied into a folder, options with a null CTF source, and an RMI stub.
 * Failing calls and disposed runtimes are expected to raise MWException.
 */
package hello_world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelloWorldMatlabTest
{
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * Points System.out and System.err at one buffer so the returned string holds both the
     * greeting and any error text; the finally block restores the real streams even when main
     * throws, so later tests do not print into a dead buffer.
     */
    private static String runMain(String... args)
    {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        System.setErr(new PrintStream(captured, true));
        try {
            HelloWorldMatlab.main(args);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }

    @Test
    public void mainGreetsItsArgumentAndRefusesTwo()
    {
        assertEquals("Hello, Ada!", runMain("Ada").trim());
        // runMain catches nothing, so with two names main must print a message containing this
        // phrase rather than let an exception escape.
        assertTrue(runMain("Ada", "Lin").contains("too many inputs"));
    }

    @Test
    public void defaultComponentReturnsGreeting() throws Exception
    {
        HelloWorldMatlab component = new HelloWorldMatlab();
        try {
            assertEquals("Hello, Ada!", component.hello_world(1, "Ada")[0]);
        } finally {
            component.dispose();
        }
    }

    @Test
    public void componentFromCtfFolderAnswersThroughList() throws Exception
    {
        Path folder = fFolder.getRoot().toPath();
        // Copies the archive beside Hello_worldMCRFactory into the temporary folder, and closes
        // the stream, before the folder constructor reads hello_world.ctf from there.
        try (InputStream ctf = Hello_worldMCRFactory.class.getResourceAsStream("hello_world.ctf")) {
            Files.copy(ctf, folder.resolve("hello_world.ctf"));
        }
        HelloWorldMatlab component = new HelloWorldMatlab(folder.toString());
        // One null slot asks for one output; the call writes the result into slot 0.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
        component.hello_world(lhs, Arrays.asList((Object) "Lin"));
        // Disposing before the assert shows that the result already in lhs stays usable
        // afterwards.
        component.dispose();
        assertEquals("Hello, Lin!", lhs.get(0));
    }

    @Test
    public void optionsWithoutCtfSourceFallBackToDefault() throws Exception
    {
        HelloWorldMatlab component = new HelloWorldMatlab(
            new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null));
        Object[] lhs = new Object[1];
        component.hello_world(lhs, new Object[] {"Ada"});
        component.dispose();
        assertEquals("Hello, Ada!", lhs[0]);
    }

    @Test
    public void badCallsAndMissingCtfThrow() throws Exception
    {
        HelloWorldMatlab component = new HelloWorldMatlab();
        assertThrows(MWException.class, () -> component.hello_world(1, "Ada", "Lin"));
        component.dispose();
        // The temporary folder holds no hello_world.ctf, so the constructor itself must throw.
        assertThrows(MWException.class, () -> new HelloWorldMatlab(fFolder.getRoot().getPath()));
    }

    @Test
    public void disposeAllInstancesDisposesEveryComponent() throws Exception
    {
        HelloWorldMatlab first = new HelloWorldMatlab();
        HelloWorldMatlab second = new HelloWorldMatlab();
        HelloWorldMatlab.disposeAllInstances();
        // Neither component was disposed on its own, so these throws show that disposeAllInstances
        // reached both.
        assertThrows(MWException.class, () -> first.hello_world(1, "Ada"));
        assertThrows(MWException.class, () -> second.hello_world(1, "Ada"));
    }

    @Test
    public void componentIsServedThroughRemoteContract() throws Exception
    {
        // Makes the exported stub advertise the loopback address so the call stays on this
        // machine.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        HelloWorldMatlab component = new HelloWorldMatlab();
        // The proxy forwards each HelloWorldMatlabRemote call by reflection to the
        // HelloWorldMatlab method with the same name and parameter types; exporting with port 0
        // lets RMI choose a free port.
        HelloWorldMatlabRemote proxy = (HelloWorldMatlabRemote) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {HelloWorldMatlabRemote.class},
            (p, method, args) -> HelloWorldMatlab.class
                .getMethod(method.getName(), method.getParameterTypes()).invoke(component, args));
        HelloWorldMatlabRemote stub =
            (HelloWorldMatlabRemote) UnicastRemoteObject.exportObject(proxy, 0);
        try {
            assertEquals("Hello, Ada!", stub.hello_world(1, "Ada")[0]);
        } finally {
            // Passing true unexports even if calls are still in progress, and it happens before
            // the component is disposed.
            UnicastRemoteObject.unexportObject(proxy, true);
            component.dispose();
        }
    }
}
