// Stand-in for the MATLAB Runtime's Java API type of the same name: keeps only the CTF source.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
   private Object fCtfSource;

   public MWComponentOptions(Object... options) {
      for (Object option : options) {
         if (option instanceof MWComponentOptions) {
            this.fCtfSource = ((MWComponentOptions) option).fCtfSource;
         } else if (option instanceof MWCtfDirectorySource || option instanceof MWCtfClassLoaderSource) {
            this.fCtfSource = option;
         }
      }
   }

   public Object getCtfSource() {
      return this.fCtfSource;
   }

   public void setCtfSource(Object source) {
      this.fCtfSource = source;
   }
}
