// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component, which runs its functions in its runtime.
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The component's runtime. */
    protected final MWMCR fMCR;

    /** @param mcr The component's runtime */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /** Disposes the runtime. */
    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
