/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * Where a component's archive is put before it is run.
 */
public class MWCtfExtractLocation
{
    /**
     * Puts the archive in a folder of the component's own under <code>java.io.tmpdir</code>.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    /**
     * Puts the archive in the folder with the given path.
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * Returns the folder that the archive of the component with the given identifier is put in.
     */
    public File getDirectory(String componentId)
    {
        return fPath != null ? new File(fPath) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
