import hello_world.HelloWorldMatlab;

/**
 * Greets each command-line argument through a HelloWorldMatlab component.
 */
public class Greet
{
    /**
     * @param args Names to greet
     * @throws Exception The component failed
     */
    public static void main(String[] args) throws Exception
    {
        HelloWorldMatlab component = new HelloWorldMatlab();
        try {
            for (String name : args) {
                // Asks for one output; element 0 holds it.
                System.out.println("Result: " + component.hello_world(1, name)[0]);
            }
        } finally {
            // Frees the component even when a call throws.
            component.dispose();
        }
    }
}
