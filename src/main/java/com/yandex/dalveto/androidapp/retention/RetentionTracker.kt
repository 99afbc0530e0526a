package com.yandex.dalveto.androidapp.retention

/**
 * The one-argument report passes null attributes, so implementations only need to provide the
 * two-argument form.
 */
interface RetentionTracker {

    /**
     * Report stat event
     *
     * @param event Dalveto event with parameters
     */
    fun report(event: RetentionEvent) = report(event, null)

    fun track(event: RetentionEvent) = report(event)

    /**
     * Report stat event
     *
     * @param event Dalveto event with parameters
     * @param attributes additional attributes
     */
    fun report(event: RetentionEvent, attributes: Map<String, Any>?)

    /**
     * Report user acquisition event
     *
     * @param source Call context
     */
    fun reportUserAcquisition(source: String)
}
