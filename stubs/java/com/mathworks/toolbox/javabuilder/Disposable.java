// Stand-in for the MATLAB Runtime's Java API type of the same name.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
   void dispose();
}
