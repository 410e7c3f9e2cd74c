// Stand-in for the MATLAB Runtime's Java API type of the same name.
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote {
}
