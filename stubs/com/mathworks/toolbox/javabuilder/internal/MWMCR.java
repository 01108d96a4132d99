/* Stand-in for the MATLAB Runtime's Java API: it runs the component's functions in GNU Octave (see README). */
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

/**
 * A component's runtime: runs the component's MATLAB functions, each in its own
 * <code>octave-cli</code> process started in the caller's working directory.
 */
public class MWMCR implements Disposable
{
    private static final Gson sGson = new Gson();

    private final MWCtfSource fCtfSource;
    private final File fDirectory;
    private boolean fDisposed;

    private MWMCR(MWCtfSource source, File directory)
    {
        fCtfSource = source;
        fDirectory = directory;
    }

    /**
     * Makes a runtime that reads the component's archive from the options' CTF source and puts
     * it in the options' extract location.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String name,
                                    String id, int[] version) throws MWException
    {
        options.getCtfSource().check();
        File directory = options.getExtractLocation().getDirectory(id);
        directory.mkdirs();
        return new MWMCR(options.getCtfSource(), directory);
    }

    /**
     * Returns the inputs as the list that {@link #invoke} takes.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the values in <code>rhs</code> as its inputs and sets the entries
     * of <code>lhs</code> to its outputs.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        signature.check(lhs.size(), rhs.size());
        StringJoiner inputs = new StringJoiner(",");
        for (Object input : rhs)
            inputs.add("jsondecode(" + quote(sGson.toJson(input)) + ")");
        try {
            File outputs = File.createTempFile("outputs", ".json");
            try {
                run(signature, "out = cell(1," + lhs.size() + "); [out{:}] = " + signature.fName
                    + "(" + inputs + "); fid = fopen(" + quote(outputs.getPath()) + ", 'w');"
                    + " fputs(fid, jsonencode(out)); fclose(fid);");
                List<?> values = sGson.fromJson(Files.readString(outputs.toPath()), List.class);
                for (int i = 0; i < lhs.size(); i++)
                    lhs.set(i, values.get(i));
            } finally {
                outputs.delete();
            }
        } catch (IOException e) {
            throw new MWException(signature.fName + ": " + e.getMessage(), e);
        }
    }

    /**
     * Runs the function as the MATLAB prompt runs a call with no closing semicolon, with the
     * strings as its char inputs.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        signature.check(0, args.length);
        StringJoiner inputs = new StringJoiner(",");
        for (String arg : args)
            inputs.add(quote(arg));
        try {
            run(signature, signature.fName + "(" + inputs + ")");
        } catch (IOException e) {
            throw new MWException(signature.fName + ": " + e.getMessage(), e);
        }
    }

    /**
     * Frees this runtime, which refuses every call after it.
     */
    @Override
    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * Puts the function in the extract location and runs the code in Octave, its output going to
     * standard output.
     */
    private void run(MWFunctionSignature signature, String code) throws MWException, IOException
    {
        if (fDisposed)
            throw new MWException(signature.fName + ": the runtime has been disposed");
        String file = signature.fName + ".m";
        Files.write(new File(fDirectory, file).toPath(), fCtfSource.read(file));
        Process octave = new ProcessBuilder("octave-cli", "--quiet", "--eval",
            "addpath(" + quote(fDirectory.getAbsolutePath()) + "); " + code).start();
        octave.getInputStream().transferTo(System.out);
        String errors = new String(octave.getErrorStream().readAllBytes());
        try {
            if (octave.waitFor() != 0)
                throw new MWException(signature.fName + ": " + errors.trim());
        } catch (InterruptedException e) {
            throw new MWException(signature.fName + ": interrupted", e);
        }
    }

    private static String quote(String text)
    {
        return "'" + text.replace("'", "''") + "'";
    }
}
