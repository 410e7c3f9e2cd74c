/*
 * Poolable view of KS: the varargs ES3 and JQ_kuosan forms plus dispose, each able to throw
 * RemoteException.
 */
package RalvaRa;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface KSRemote extends Poolable {
   Object[] ES3(int nargout, Object... rhs) throws RemoteException;

   Object[] JQ_kuosan(int nargout, Object... rhs) throws RemoteException;

   void dispose() throws RemoteException;
}
