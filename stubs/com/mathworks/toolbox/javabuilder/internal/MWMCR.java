// Stand-in for the MATLAB runtime's Java API; see README. It runs functions with octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A runtime for one component: the folder its CTF archive is extracted to.
 */
public class MWMCR
{
    private final Path fFolder;
    private volatile boolean fDisposed;

    private MWMCR(Path folder)
    {
        fFolder = folder;
    }

    /**
     * Extracts the component's CTF archive into a folder of its own under the extract location.
     *
     * @throws MWException The archive is missing or can't be read
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
        String name, String id, int[] version) throws MWException
    {
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().openCtf(name))) {
            Path root = Files.createDirectories(options.getExtractLocation().getPath());
            MWMCR mcr = new MWMCR(Files.createTempDirectory(root, id));
            ZipEntry entry = zip.getNextEntry();
            if (entry == null) {
                mcr.dispose();
                throw new IOException("not a zip archive");
            }
            for (; entry != null; entry = zip.getNextEntry()) {
                Path target = mcr.fFolder.resolve(entry.getName());
                Files.createDirectories(entry.isDirectory() ? target : target.getParent());
                if (!entry.isDirectory()) {
                    Files.copy(zip, target);
                }
            }
            return mcr;
        } catch (IOException e) {
            throw new MWException("Can't read " + name + ".ctf: " + e.getMessage(), e);
        }
    }

    /** Runs a function with the command-line strings as its inputs and no outputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /**
     * Runs a function in Octave, with numbers as numbers and other inputs as char arrays. What it
     * prints reaches System.out, and each slot of lhs receives an output's displayed text.
     *
     * @throws MWException The runtime is disposed, or Octave failed, with its message
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime has been disposed", null);
        }
        String marker = UUID.randomUUID().toString();
        StringJoiner outputs = new StringJoiner(",", "[", "]=").setEmptyValue("");
        String shows = "";
        for (int i = 0; i < lhs.size(); i++) {
            outputs.add("o" + i);
            shows += "disp('" + marker + "');disp(o" + i + ");";
        }
        StringJoiner inputs = new StringJoiner(",", signature.getName() + "(", ");");
        for (Object arg : (List<?>) rhs) {
            // Inputs other than numbers become char arrays of their text here, unlike the MATLAB
            // Runtime, which converts arrays and other Java types to matching MATLAB types.
            inputs.add(arg instanceof Number ? arg.toString()
                : "'" + String.valueOf(arg).replace("'", "''") + "'");
        }
        String code = outputs + inputs.toString() + shows;
        try {
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history",
                "--eval", code).directory(fFolder.toFile()).start();
            String out = new String(octave.getInputStream().readAllBytes());
            String[] parts = out.split(marker + "\n", -1);
            String err = new String(octave.getErrorStream().readAllBytes());
            if (octave.waitFor() != 0) {
                throw new MWException(err.trim(), null);
            }
            System.out.print(parts[0]);
            for (int i = 0; i < lhs.size(); i++) {
                // Outputs come back as Strings of Octave's displayed text, unlike the MATLAB
                // Runtime, which returns MWArray objects.
                lhs.set(i, parts[i + 1].replaceAll("\n$", ""));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Can't run Octave: " + e.getMessage(), e);
        }
    }

    /** @return The caller's inputs as the list that invoke takes */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Deletes the extracted archive; later calls throw MWException. */
    public void dispose()
    {
        fDisposed = true;
        try (Stream<Path> paths = Files.walk(fFolder)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException e) {
            // The folder is already gone.
        }
    }
}
