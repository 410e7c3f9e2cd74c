// Stand-in for the MATLAB Runtime's Java API type of the same name.
package com.mathworks.toolbox.javabuilder;

public class MWCtfDirectorySource {
   public final String fPath;

   public MWCtfDirectorySource(String path) {
      this.fPath = path;
   }
}
