package com.yandex.dalveto.androidapp.retention

/**
 * A first-time step of the user, tracked once under its value. None of these counts repeats or
 * conflicts with or implies another event.
 */
enum class RetentionEvent(val value: String) {
    FIRST_LAUNCH("first_launch"),
    FIRST_AUTH("first_auth"),
    FIRST_GUEST_AUTHORIZED("first_guest_authorized"),
    FIRST_LOGIN_WITH_ALREADY_REGISTERED_USER("first_login_with_already_registered_user"),
    FIRST_TASKS_VIEW_IN_LIST("first_tasks_view_in_list"),
    FIRST_PIN_TASKS_VIEW("first_pin_tasks_view"),
    FIRST_MAP_TASK_VIEW("first_map_task_view"),
    FIRST_NONMAP_TASK_VIEW("first_nonmap_task_view"),
    FIRST_MAP_ASSIGNMENT("first_map_assignment"),
    FIRST_NONMAP_ASSIGNMENT("first_nonmap_assignment"),
    FIRST_REAL_ASSIGNMENT("first_real_assignment"),
    FIRST_TRAINING_ASSIGNMENT("first_training_assignment"),
    FIRST_MAP_TASK_DONE("first_map_task_done"),
    FIRST_NONMAP_TASK_DONE("first_nonmap_task_done"),
    FIRST_REAL_TASK_DONE("first_real_task_done"),
    FIRST_TRAINING_TASK_DONE("first_training_task_done"),
    FIRST_GREEN_BALANCE("first_green_balance"),
    FIRST_WITHDRAW("first_withdraw");

    val conflictingEvents: List<RetentionEvent>
        get() = emptyList()

    val relatedEvents: List<RetentionEvent?>
        get() = emptyList()

    fun hasCounter(): Boolean = false

    /**
     * The pattern of the counted names [getValue] gives this event, such as first_withdraw_2; null
     * for an event without a counter, which is only ever tracked under its value.
     */
    val regexMatcher: String?
        get() = if (hasCounter()) "^${value}_\\d+$" else null

    fun shouldTrackForCount(count: Int): Boolean = count == 1

    fun getValue(count: Int): String = if (count == 1) value else "${value}_$count"
}
