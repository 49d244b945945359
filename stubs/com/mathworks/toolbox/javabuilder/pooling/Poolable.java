// Stand-in for the MATLAB runtime's Java API; see README.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component contract that is served over RMI.
 */
public interface Poolable extends Remote
{
}
