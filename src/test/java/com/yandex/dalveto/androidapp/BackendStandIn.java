package com.yandex.dalveto.androidapp;

import com.yandex.dalveto.androidapp.di.application.AppEnvModule;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;

/**
 * Starts the backend stand-in of stubs/backend with the README's command, as its own process, where the setting
 * dalveto.backend points (the pom sets it for every test run): once a JVM, unless one answers there already.
 * It runs until the JVM ends; its console (SMS codes, captcha answers) goes to target/backend-stand-in.log.
 */
public final class BackendStandIn {

    private static final String STARTED = "dalveto.backend.started";

    private BackendStandIn() {
    }

    /** Returns the stand-in's base URL. */
    public static String start() throws Exception {
        String url = AppEnvModule.localBackendUrl();
        if (url == null) {
            throw new IllegalStateException("dalveto.backend is not set");
        }
        URI uri = URI.create(url);
        synchronized (System.class) {
            if (System.getProperty(STARTED) == null && !answers(uri)) {
                Process process = new ProcessBuilder("mvn", "-q", "-B", "-f", "stubs/backend/pom.xml", "compile", "exec:java",
                        "-Dport=" + uri.getPort())
                        .redirectErrorStream(true).redirectOutput(new File("target/backend-stand-in.log")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                for (int wait = 0; !answers(uri); wait++) {
                    if (!process.isAlive() || wait > 600) {
                        throw new IllegalStateException("the backend stand-in did not start: see target/backend-stand-in.log");
                    }
                    Thread.sleep(100);
                }
            }
            System.setProperty(STARTED, url);
        }
        return url;
    }

    private static boolean answers(URI uri) {
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
