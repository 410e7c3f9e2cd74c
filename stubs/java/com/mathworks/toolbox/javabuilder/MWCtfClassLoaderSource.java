// Stand-in for the MATLAB Runtime's Java API type of the same name.
package com.mathworks.toolbox.javabuilder;

public class MWCtfClassLoaderSource {
   public final Class fClass;

   public MWCtfClassLoaderSource(Class cls) {
      this.fClass = cls;
   }
}
