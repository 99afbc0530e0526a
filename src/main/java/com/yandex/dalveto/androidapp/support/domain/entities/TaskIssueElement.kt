/*
 * Builds the task-complaint part of a support form URL. formInfo starts with from=task and
 * type=complaint, the setters add assignment, project, reason and requester keys, and writeTo
 * emits form-subject=tasks_authors, the JSON as form-info, then
 * form-task_questions=incorrect_actions, in that order.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import okhttp3.HttpUrl
import org.json.JSONObject

@SupportFormUrlElementMarker
class TaskIssueElement : SupportFormUrlBuilder.Element() {
    /**
     * Prefilled, so the object is never empty; for example project("p1") gives
     * {"from":"task","type":"complaint","project":"p1"}.
     */
    private val formInfo = JSONObject().apply {
        put(ANSWER_TYPE_FROM, ANSWER_FROM_TASK)
        put(ANSWER_TYPE_TYPE, ANSWER_TYPE_COMPLAINT)
    }

    /**
     * Each setter overwrites its key on a repeated call and returns this for chaining.
     */
    fun assignment(assignment: String) = apply { formInfo.put(ANSWER_ASSIGNMENT, assignment) }

    fun project(project: String) = apply { formInfo.put(ANSWER_PROJECT, project) }

    fun reason(reason: String) = apply { formInfo.put(ANSWER_REASON, reason) }

    fun requester(requester: String) = apply { formInfo.put(ANSWER_REQUESTER, requester) }

    override fun writeTo(destination: HttpUrl.Builder) {
        // The constant is non-blank, so this parameter is always written.
        destination.writeNotNullQueryParameterTo(FORM_SUBJECT, TASK_ISSUE)
        destination.writeNotEmptyQueryParameterTo(FORM_INFO, formInfo)
        destination.writeNotNullQueryParameterTo(FORM_TASK_QUESTIONS, TASK_QUESTION_INCORRECT_ACTIONS)
    }

    companion object {
        private const val TASK_ISSUE = "tasks_authors"
        private const val ANSWER_TYPE_FROM = "from"
        private const val ANSWER_FROM_TASK = "task"
        private const val ANSWER_TYPE_TYPE = "type"
        private const val ANSWER_TYPE_COMPLAINT = "complaint"
        private const val ANSWER_ASSIGNMENT = "assignment"
        private const val ANSWER_PROJECT = "project"
        private const val ANSWER_REASON = "reason"
        private const val ANSWER_REQUESTER = "requester"
        private const val FORM_SUBJECT = "form-subject"
        private const val FORM_TASK_QUESTIONS = "form-task_questions"
        private const val TASK_QUESTION_INCORRECT_ACTIONS = "incorrect_actions"
        private const val FORM_INFO = "form-info"

        @Suppress("unused")
        fun SupportFormUrlBuilder.taskIssue(builderAction: TaskIssueElement.() -> Unit): SupportFormUrlBuilder =
            addElement(TaskIssueElement().apply(builderAction))
    }
}
