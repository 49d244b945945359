// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a component's CTF archive as a resource beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    /** @param clazz The class */
    public MWCtfClassLoaderSource(Class<?> clazz)
    {
        fClass = clazz;
    }

    /** {@inheritDoc} */
    @Override
    public InputStream openCtf(String componentName) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(componentName + ".ctf");
        if (in == null) {
            throw new FileNotFoundException(componentName + ".ctf");
        }
        return in;
    }
}
