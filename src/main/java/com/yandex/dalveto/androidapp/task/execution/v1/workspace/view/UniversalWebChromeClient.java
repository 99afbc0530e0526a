package com.yandex.dalveto.androidapp.task.execution.v1.workspace.view;

/**
 * What the workspace asks of a chrome client: the page load progress.
 */
public interface UniversalWebChromeClient extends UniversalPageLoadProgressListener {
}
