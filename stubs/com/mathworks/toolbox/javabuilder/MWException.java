// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder;

/**
 * Reports a failure of the runtime or of a function that it runs.
 */
public class MWException extends Exception
{
    /** Takes the message and the cause, or null. */
    public MWException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
