// Stand-in for the MATLAB Runtime: hands each call to GNU Octave's octave-cli, with the values as JSON.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import org.json.JSONArray;
import org.json.JSONObject;

public class MWMCR {
   // octave-cli 7.3 prints this on stderr at every exit, success too.
   private static final String sExitNoise = "error: ignoring const execution_exception& while preparing to exit";
   private final String fCode;
   private boolean fDisposed;

   private MWMCR(String code) {
      this.fCode = code;
   }

   public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id, int[] version) throws MWException {
      String file = name + ".ctf";
      Object source = options.getCtfSource();
      try (InputStream in = source instanceof MWCtfDirectorySource
            ? new FileInputStream(new File(((MWCtfDirectorySource) source).fPath, file))
            : ((MWCtfClassLoaderSource) source).fClass.getResourceAsStream(file)) {
         if (in == null) {
            throw new FileNotFoundException(file);
         }
         // This stub reads the whole CTF as plain Octave source and prepends it to every call,
         // whereas the real runtime treats a CTF as a packaged archive it extracts.
         return new MWMCR(new String(in.readAllBytes()));
      } catch (IOException e) {
         throw new MWException("Cannot read the CTF " + file + ": " + e.getMessage());
      }
   }

   public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
      return Arrays.asList(rhs);
   }

   public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
      StringJoiner call = new StringJoiner(", ", "o = cell(1, " + lhs.size() + "); [o{:}] = " + signature.fName + "(", "); disp(jsonencode(o))");
      for (Object arg : rhs) {
         call.add("jsondecode('" + JSONObject.valueToString(arg).replace("'", "''") + "')");
      }
      List<Object> outputs = new JSONArray(this.run(call.toString())).toList();
      for (int i = 0; i < lhs.size(); i++) {
         lhs.set(i, outputs.get(i));
      }
   }

   public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
      StringJoiner call = new StringJoiner(", ", signature.fName + "(", ")");
      for (String arg : args) {
         call.add("'" + arg.replace("'", "''") + "'");
      }
      System.out.print(this.run(call.toString()));
   }

   private String run(String call) throws MWException {
      if (this.fDisposed) {
         throw new MWException("The runtime has been disposed");
      }
      try {
         Process process = new ProcessBuilder("octave-cli", "-qf", "--eval", this.fCode + "\n" + call).start();
         String out = new String(process.getInputStream().readAllBytes());
         String err = new String(process.getErrorStream().readAllBytes());
         if (process.waitFor() != 0) {
            throw new MWException(err.replace(sExitNoise, "").trim());
         }
         return out;
      } catch (IOException | InterruptedException e) {
         throw new MWException(e.toString());
      }
   }

   public void dispose() {
      // In this stub dispose only sets a flag so later calls fail; the real runtime also releases
      // its resources.
      this.fDisposed = true;
   }
}
