/*
 * Remote, poolable contract for calling hello_world and disposing, where each call may throw
 * RemoteException.
 */
package hello_world;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface HelloWorldMatlabRemote extends Poolable
{
    void dispose() throws RemoteException;

    public Object[] hello_world(int nargout, Object... rhs)
        throws RemoteException;
}
