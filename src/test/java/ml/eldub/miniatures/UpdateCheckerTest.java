/*
 * Tests the update check by serving a fixed version string from a local HTTP server, writing its
 * address into config.yml as updateCheckerUrl, then starting a 1.8.8 server and reading the
 * console and chat output. The expected messages take v1.0.3 as the running version, so an answer
 * of 1.0.4 counts as newer and 1.0.3 as current. Each test stops its HTTP server in finally, so a
 * failing assertion still frees the port.
 */
package ml.eldub.miniatures;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class UpdateCheckerTest extends ServerTest {

    /** A local update server answering the version, in place of the real one. */
    static HttpServer answering(String version) throws IOException {
        // Port 0 lets the system pick a free port, which the tests read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = version.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static void checkAt(String address) throws IOException {
        write("config.yml", "options:\n  updateChecker: true\n  updateCheckerUrl: " + address + "\n");
    }

    @Test
    void theConsoleAndOpsLearnOfANewerVersion() throws IOException {
        // The trailing newline is expected to be dropped, since the asserted message shows v1.0.4
        // with nothing after it.
        HttpServer server = answering("1.0.4\n");
        try {
            checkAt("http://127.0.0.1:" + server.getAddress().getPort() + "/version");

            assertTrue(start("1.8.8").contains("\n[CubeMiniatures] A new version is available: v1.0.4 (running v1.0.3)\n"));
            String out = run("join Alice op", "join Bob");
            assertTrue(out.contains("[Alice] §b[CubeMiniatures] §6A new version is available: v1.0.4 (running v1.0.3)"), out);
            // Bob joined without op, so no message in the plug-in's colours may reach him.
            assertTrue(!out.contains("[Bob] §b"), out);
        } finally {
            server.stop(0);
        }
    }

    @Test
    void theRunningVersionIsUpToDate() throws IOException {
        HttpServer server = answering("1.0.3");
        try {
            checkAt("http://127.0.0.1:" + server.getAddress().getPort() + "/");

            assertTrue(start("1.8.8").contains("[CubeMiniatures] You are running the latest version (v1.0.3)"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    void anAddressThatAnswersNothingFailsTheCheckOnly() throws IOException {
        int port;
        // Binding port 0 and closing the socket at once yields a port that nothing listens on, so
        // the check's connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        checkAt("http://127.0.0.1:" + port + "/");

        String log = start("1.8.8");

        assertTrue(log.contains("[CubeMiniatures] The update check failed: java.net.ConnectException"), log);
        assertTrue(log.contains("[CubeMiniatures] Plugin enabled correctly"));
        assertTrue(run("join Alice op", "chat Alice /cm").contains("[Alice] §b[CubeMiniatures] §6The update check failed"));
    }
}
