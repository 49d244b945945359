// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * A place from which a component's CTF archive is read.
 */
public abstract class MWCtfSource
{
    /** @return The bytes of {@code <componentName>.ctf} */
    public abstract InputStream openCtf(String componentName) throws IOException;
}
