/*
 * Downloads a text resource over HttpURLConnection and emits its body as a String. The download
 * runs on subscription, on the io scheduler.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ScriptsFetcher {
    private ScriptsFetcher() {
    }

    public static Single<String> fetch(String url) {
        // Reads line by line and appends '\n' after each line, so "a\r\nb" yields "a\nb\n". The
        // reader uses the platform default charset.
        return Single.fromCallable(() -> {
            StringBuilder stringBuilder = new StringBuilder();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            BufferedReader bufferedReader = null;
            try {
                // HttpURLConnection throws here for HTTP error statuses. The reader then stays
                // null, and only disconnect runs.
                bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine);
                    stringBuilder.append('\n');
                }
            } finally {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                connection.disconnect();
            }
            return stringBuilder.toString();
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(WorkspaceError.SCRIPT_URL_FETCH_ERROR.wrapSingle());
    }
}
