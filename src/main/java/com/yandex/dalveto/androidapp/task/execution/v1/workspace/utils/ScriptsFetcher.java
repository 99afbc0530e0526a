package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import wf.c0_2;

import wg.a_2;

public class ScriptsFetcher {

    private ScriptsFetcher() {
        // not instantiatable
    }

    /**
     * Returns the whole body with every line ended by '\n', e.g. "a\r\nb" becomes "a\nb\n". The
     * text is decoded with the platform default charset.
     */
    public static c0_2 fetch(String urlString) {
        return c0_2.fromCallable(() -> {
            StringBuilder result = new StringBuilder();
            try {
                URL url = new URL(urlString);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                for (String line; (line = in.readLine()) != null; ) {
                    result.append(line).append('\n');
                }
            } catch (IOException e) {
            }
            return result.toString();
        }).subscribeOn(a_2.c())
                .onErrorResumeNext(WorkspaceError.SCRIPT_URL_FETCH_ERROR.toResumeFunction());
    }
}
