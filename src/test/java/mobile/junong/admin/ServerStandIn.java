package mobile.junong.admin;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Starts the server stand-in (stubs/server/server.py) once per test JVM, on the port of the "app.server" setting
 * (or a free port when it is not set), and points the app at it
 * through its one setting, the system property "app.server". Call start() before the code under test talks to the
 * back end (e.g. in @BeforeClass). The process ends with the JVM.
 */
public final class ServerStandIn {

    /** Set once the server runs; a system property because Robolectric loads this class once per sandbox. */
    private static final String RUNNING = "app.server.standin";

    private ServerStandIn() {
    }

    /** The server's base URL (ending in "/"), starting the server if this JVM has none yet. */
    public static synchronized String start() {
        String url = System.getProperty(RUNNING);
        if (url == null) {
            // the build sets the port (surefire's app.server), so the app's settings point at it from the first use
            String setting = System.getProperty("app.server");
            int port = setting != null ? java.net.URI.create(setting).getPort() : freePort();
            ProcessBuilder builder = new ProcessBuilder("python3", script().getPath(), String.valueOf(port));
            builder.environment().put("APP_SERVER_QUIET", "1");
            builder.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT);
            final Process process;
            try {
                process = builder.start();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start python3 " + script(), e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            waitForPort(process, port);
            url = "http://127.0.0.1:" + port + "/";
            System.setProperty(RUNNING, url);
        }
        System.setProperty("app.server", url);
        return url;
    }

    private static File script() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/server/server.py");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/server/server.py not found above " + System.getProperty("user.dir"));
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void waitForPort(Process process, int port) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (!process.isAlive()) {
                throw new IllegalStateException("server stand-in exited with " + process.exitValue());
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        process.destroy();
        throw new IllegalStateException("server stand-in did not listen on port " + port);
    }
}
