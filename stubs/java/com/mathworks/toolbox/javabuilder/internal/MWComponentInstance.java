// Stand-in for the MATLAB Runtime's Java API type of the same name.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

public class MWComponentInstance<T> implements Disposable {
   protected final MWMCR fMCR;

   protected MWComponentInstance(MWMCR mcr) {
      this.fMCR = mcr;
   }

   public void dispose() {
      this.fMCR.dispose();
   }
}
