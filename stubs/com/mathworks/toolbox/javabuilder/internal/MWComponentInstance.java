/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * A component instance, backed by its own runtime.
 *
 * @param <T> the component's class
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /**
     * The runtime that runs this instance's functions.
     */
    protected MWMCR fMCR;

    /**
     * Makes an instance that runs on the given runtime.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}
