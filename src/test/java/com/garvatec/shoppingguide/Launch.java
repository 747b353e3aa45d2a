/*
 * Starts a GuideServer and, when /usr/sbin/mosquitto exists, a broker on a free port, then
 * publishes their addresses as the guide.server and guide.mqtt properties before LaunchScreen runs
 * through JUnitCore. Failure traces go to stderr, both processes are stopped afterwards, and the
 * exit code is 0 only if every test passed.
 */
package com.garvatec.shoppingguide;

import guideserver.GuideServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Start" command: starts the MQTT broker (Debian's mosquitto, on 127.0.0.1) and the replacement
 * API server, points the app at them, and runs {@link LaunchScreen} (a Robolectric JUnit class)
 * without surefire.
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        // Set only when absent, so a -D value given at start wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Process broker = null;
        if (new File("/usr/sbin/mosquitto").exists()) {
            int port;
            // Port 0 lets the OS pick a free port, and the socket closes before mosquitto binds
            // it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(port)).start();
            System.setProperty("guide.mqtt", "tcp://127.0.0.1:" + port);
        }
        GuideServer server = GuideServer.start(0);
        System.setProperty("guide.server", server.baseUrl());
        System.out.println("Server:      " + server.baseUrl() + "  broker: " + System.getProperty("guide.mqtt"));
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        if (broker != null) {
            broker.destroy();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
