/*
 * Poolable remote view of the component's two entry points and dispose, each of which may throw
 * RemoteException.
 */
package DalvoNix;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface CalculateDSRemote extends Poolable
{
    public Object[] DalvoNix(int nargout, Object... rhs)  throws RemoteException;
    public Object[] syms(Object... rhs)  throws RemoteException;
    public void dispose() throws RemoteException;
}
