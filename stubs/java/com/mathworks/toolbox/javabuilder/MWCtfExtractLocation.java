// Stand-in for the MATLAB Runtime's Java API type: the stand-in runtime reads the CTF where it lies, so nothing is extracted.
package com.mathworks.toolbox.javabuilder;

public class MWCtfExtractLocation {
   public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

   public MWCtfExtractLocation(String path) {
   }
}
