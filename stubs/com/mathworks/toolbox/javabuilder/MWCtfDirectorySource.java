/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads a component's archive from a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final File fDirectory;

    /**
     * Reads the archive from the folder with the given path.
     */
    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    @Override
    public byte[] read(String name) throws IOException
    {
        return Files.readAllBytes(new File(fDirectory, name).toPath());
    }

    @Override
    public void check() throws MWException
    {
        if (!fDirectory.isDirectory())
            throw new MWException("No such folder: " + fDirectory);
    }
}
