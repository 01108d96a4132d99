/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * An error of the runtime or of a function that it runs.
 */
public class MWException extends Exception
{
    /**
     * Makes an exception with the given message.
     */
    public MWException(String message)
    {
        super(message);
    }

    /**
     * Makes an exception with the given message and cause.
     */
    public MWException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
