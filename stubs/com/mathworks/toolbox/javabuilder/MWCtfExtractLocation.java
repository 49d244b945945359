// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Folder under which a component's CTF archive is extracted.
 */
public class MWCtfExtractLocation
{
    /** A folder under the system's temporary folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final Path fPath;

    /** @param path The folder */
    public MWCtfExtractLocation(String path)
    {
        fPath = Paths.get(path);
    }

    /** @return The folder */
    public Path getPath()
    {
        return fPath;
    }
}
