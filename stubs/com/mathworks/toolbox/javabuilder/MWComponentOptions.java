/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder;

/**
 * Options of a component's runtime: where its archive is read from and where it is put.
 */
public class MWComponentOptions
{
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private MWCtfSource fCtfSource;

    /**
     * Makes options from any mix of one extract location and one CTF source.
     */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation)
                fExtractLocation = (MWCtfExtractLocation) option;
            else
                fCtfSource = (MWCtfSource) option;
        }
    }

    /**
     * Makes a copy of the given options.
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        fExtractLocation = options.fExtractLocation;
        fCtfSource = options.fCtfSource;
    }

    /**
     * Returns the CTF source, or <code>null</code> when there is none.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * Sets the CTF source.
     */
    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    /**
     * Returns the extract location.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
