/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;

/**
 * Where a component's archive is read from.
 */
public abstract class MWCtfSource
{
    /**
     * Reads the file of the archive with the given name.
     */
    public abstract byte[] read(String name) throws IOException;

    /**
     * Throws an exception when the archive cannot be found.
     */
    public void check() throws MWException
    {
    }
}
