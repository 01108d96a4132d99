package SelleBex;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * The README's example: calls the component directly, then serves it over RMI on localhost and
 * calls it through <code>VideoRemote</code>.
 */
public class VideoExample
{
    /**
     * Serves the video on the registry under the given name as a <code>VideoRemote</code> that
     * forwards each call to the video's method of the same name; returns the served object.
     */
    static VideoRemote serve(Video video, Registry registry, String name) throws RemoteException
    {
        VideoRemote remote = (VideoRemote) Proxy.newProxyInstance(VideoRemote.class.getClassLoader(),
            new Class<?>[] {VideoRemote.class}, (proxy, method, args) -> {
                try {
                    return Video.class.getMethod(method.getName(), method.getParameterTypes()).invoke(video, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof MWException)
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    throw e.getCause();
                }
            });
        registry.rebind(name, UnicastRemoteObject.exportObject(remote, 0));
        return remote;
    }

    /**
     * Returns a free port on this machine.
     */
    static int freePort() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Runs the example on the video file that the first argument names.
     */
    public static void main(String[] args) throws Exception
    {
        Video video = new Video();
        System.out.println("getVedio: " + Arrays.deepToString(video.getVedio(1, args[0])));
        System.out.println("isQuit(q): " + video.isQuit(1, "q")[0]);

        System.setProperty("java.rmi.server.hostname", "localhost");
        int port = freePort();
        Registry registry = LocateRegistry.createRegistry(port);
        VideoRemote served = serve(video, registry, "Video");
        VideoRemote client = (VideoRemote) LocateRegistry.getRegistry("localhost", port).lookup("Video");
        System.out.println("over RMI, getVedio: " + Arrays.deepToString(client.getVedio(1, args[0])));
        System.out.println("over RMI, isQuit(x): " + client.isQuit(1, "x")[0]);
        client.dispose();
        UnicastRemoteObject.unexportObject(served, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }
}
