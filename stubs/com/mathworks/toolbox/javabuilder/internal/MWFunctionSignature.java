/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWException;

/**
 * The name of a MATLAB function and how many inputs and outputs it takes.
 */
public class MWFunctionSignature
{
    final int fMaxOutputs;
    final boolean fHasVarargout;
    final String fName;
    final int fMaxInputs;
    final boolean fHasVarargin;

    /**
     * Describes a function.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }

    /**
     * Throws an exception when the function takes fewer outputs or inputs than these.
     */
    void check(int outputs, int inputs) throws MWException
    {
        if (outputs > fMaxOutputs && !fHasVarargout)
            throw new MWException(fName + ": too many outputs");
        if (inputs > fMaxInputs && !fHasVarargin)
            throw new MWException(fName + ": too many inputs");
    }
}
