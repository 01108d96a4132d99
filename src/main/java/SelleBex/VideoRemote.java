package SelleBex;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>VideoRemote</code> interface provides a remote interface to 
 * the <em>SelleBex</em> component.
 */
public interface VideoRemote extends Poolable
{
    /**
     * Mirrors Video.getVedio(int, Object...), with RemoteException in place of MWException.
     */
    Object[] getVedio(int nargout, Object... rhs)
      throws RemoteException;
    Object[] isQuit(int nargout, Object... rhs)
      throws RemoteException;

    /**
     * Releases the remote component.
     */
    void dispose()
      throws RemoteException;

}
