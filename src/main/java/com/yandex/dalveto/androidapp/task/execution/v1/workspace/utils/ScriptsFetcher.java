/*
 * Downloads a text resource from a URL as a String on the io scheduler and hands any failure to
 * WorkspaceError.SCRIPT_URL_FETCH_ERROR.wrapSingle().
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class ScriptsFetcher {

    private ScriptsFetcher() {
        // not instantiatable
    }

    public static Single<String> fetch(String urlString) {
        // Nothing runs until subscription, and each subscription repeats the download.
        return Single.fromCallable(() -> {
            StringBuilder result = new StringBuilder();
            HttpURLConnection conn = null;
            try {
                URL url = new URL(urlString);
                conn = (HttpURLConnection) url.openConnection();
                // getInputStream throws for HTTP error statuses, so 4xx and 5xx responses end in
                // the error path.
                try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {

                    // Every line, the last one included, gets '\n' appended, so CRLF endings
                    // become LF and a body without a final newline gains one.
                    for (String line; (line = in.readLine()) != null; ) {
                        result.append(line).append('\n');
                    }
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result.toString();
        }).subscribeOn(Schedulers.io())
                .onErrorResumeNext(WorkspaceError.SCRIPT_URL_FETCH_ERROR.wrapSingle());
    }
}
