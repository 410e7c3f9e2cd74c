// Stand-in for the MATLAB Runtime's Java API type: keeps the name; Octave itself refuses too many inputs or outputs.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
   final String fName;

   public MWFunctionSignature(int nargout, boolean varargout, String name, int nargin, boolean varargin) {
      this.fName = name;
   }
}
