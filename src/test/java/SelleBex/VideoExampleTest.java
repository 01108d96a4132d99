/*
 * Serves a fresh Video over RMI through VideoExample.serve on a registry at a free localhost port,
 * then looks it up as a client and checks that one call answers and that a failing call reaches
 * the client as RemoteException.
 */
package SelleBex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;

class VideoExampleTest
{
    @Test
    void videoServedOverRmiAnswersAndTurnsErrorsIntoRemoteException() throws Exception
    {
        // Set before exporting, so the stub that the client looks up points at localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port = VideoExample.freePort();
        Registry registry = LocateRegistry.createRegistry(port);
        VideoRemote served = VideoExample.serve(new Video(), registry, "Video");
        try {
            VideoRemote client = (VideoRemote) LocateRegistry.getRegistry("localhost", port).lookup("Video");
            assertEquals(true, client.isQuit(1, "q")[0]);
            // Two inputs are expected to fail inside Video; serve turns that MWException cause
            // into RemoteException.
            assertThrows(RemoteException.class, () -> client.getVedio(1, VideoTest.GIF, VideoTest.GIF));
            client.dispose();
        } finally {
            // Runs even when an assertion fails; true forces the unexport with calls pending, so
            // the registry and port are not left open.
            UnicastRemoteObject.unexportObject(served, true);
            UnicastRemoteObject.unexportObject(registry, true);
        }
    }
}
