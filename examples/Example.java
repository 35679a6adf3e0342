// Example of the DalvoNix component for a Java caller, locally and served over RMI on localhost.
// After the build: java -cp target/classes examples/Example.java "x^2"
import DalvoNix.CalculateDS;
import DalvoNix.CalculateDSRemote;
import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

public class Example
{
    public static void main(String[] args) throws Exception
    {
        CalculateDS ds = new CalculateDS();
        try {
            System.out.println("local ds = " + ds.DalvoNix(1, args[0])[0]);
            System.out.println("local syms gave " + Arrays.toString(ds.syms("x", "y")));

            // The host's part: serve the instance as CalculateDSRemote, each call forwarded to the
            // CalculateDS method of the same name and parameter types.
            CalculateDSRemote served = (CalculateDSRemote) Proxy.newProxyInstance(
                Example.class.getClassLoader(), new Class<?>[]{CalculateDSRemote.class}, (proxy, method, rhs) -> {
                    try {
                        return CalculateDS.class.getMethod(method.getName(), method.getParameterTypes()).invoke(ds, rhs);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw cause instanceof MWException ? new RemoteException(cause.getMessage()) : cause;
                    }
                });
            Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
            registry.bind("CalculateDS", UnicastRemoteObject.exportObject(served, 0));

            // The client's part.
            CalculateDSRemote remote = (CalculateDSRemote) LocateRegistry.getRegistry("localhost").lookup("CalculateDS");
            System.out.println("remote ds = " + remote.DalvoNix(1, args[0])[0]);
            System.out.println("remote syms gave " + Arrays.toString(remote.syms("x", "y")));
            remote.dispose();
        } catch (MWException | RemoteException e) {
            System.out.println(e.getMessage());
        }
        System.exit(0);
    }
}
