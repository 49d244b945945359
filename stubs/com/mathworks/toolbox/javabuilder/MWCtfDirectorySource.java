// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads a component's CTF archive from a folder.
 */
public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fDirectory;

    /** @param directory The folder */
    public MWCtfDirectorySource(String directory)
    {
        fDirectory = directory;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream openCtf(String componentName) throws IOException
    {
        return Files.newInputStream(Paths.get(fDirectory, componentName + ".ctf"));
    }
}
