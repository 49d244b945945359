// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Names a function of a component; Octave enforces the function's own counts of inputs and outputs.
 */
public class MWFunctionSignature
{
    private final String fName;

    /** Takes the most outputs, varargout, name, most inputs and varargin of the function. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
        boolean hasVarargin)
    {
        fName = name;
    }

    /** @return Function name */
    public String getName()
    {
        return fName;
    }
}
