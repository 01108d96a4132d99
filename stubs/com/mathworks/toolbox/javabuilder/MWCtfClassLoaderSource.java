/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a component's archive beside a class, through its class loader.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    /**
     * Reads the archive beside the given class.
     */
    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    @Override
    public byte[] read(String name) throws IOException
    {
        try (InputStream in = fClass.getResourceAsStream(name)) {
            if (in == null)
                throw new FileNotFoundException(name + " is not beside " + fClass.getName());
            return in.readAllBytes();
        }
    }
}
