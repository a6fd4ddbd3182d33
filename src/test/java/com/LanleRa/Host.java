/*
 * Both helpers are static. idleUntil alternates short sleeps with draining the main looper, so
 * that results posted from background threads get delivered. serveThemes starts an HTTP server on
 * a free local port and writes a settings file whose base_url points to that server.
 */
package com.LanleRa;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests: the main looper run until what worker threads posted has come,
 * and the remote theme host, served from stubs/themes on 127.0.0.1.
 */
final class Host {

    private Host() {
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds of sleep, before the final assertion
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Serves stubs/themes and points the remote-config settings at it. */
    static HttpServer serveThemes(File settings) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Example: a request for /caller_video_1.mp4 reads stubs/themes/caller_video_1.mp4,
            // relative to the working directory.
            File file = new File("stubs/themes", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 means no body, so a missing file is answered with a bare 404, and an
            // empty file with a bare 200.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Files.writeString(settings.toPath(), "base_url=http://127.0.0.1:" + server.getAddress().getPort()
                + "/\nvideo_number=3\n");
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_FILE_PROPERTY, settings.getPath());
        return server;
    }
}
