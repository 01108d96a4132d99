/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources to be freed.
 */
public interface Disposable
{
    /**
     * Frees the resources that this object holds.
     */
    void dispose();
}
