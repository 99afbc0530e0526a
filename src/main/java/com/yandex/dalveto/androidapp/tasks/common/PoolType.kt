/*
 * Maps a pool kind string to one of four constants, each of which supplies its own user-facing
 * texts from Android string resources. Callers turn a raw value into a constant with from(), then
 * ask that constant for its spec, action, training-finished and paid-task texts. Every text is
 * read through the passed Context, so a valid Context is needed on each call. Any value that
 * from() does not recognise falls back to OTHER and its generic texts.
 */
package com.yandex.dalveto.androidapp.tasks.common

import android.content.Context

import com.yandex.dalveto.androidapp.R

enum class PoolType {
    EXAM {
        override fun specText(context: Context): String = context.getString(R.string.pool_type_spec_exam)

        override fun takeActionText(context: Context): String = context.getString(R.string.pool_type_action_exam)

        override fun trainingFinishedContentText(context: Context): String =
            context.getString(R.string.pool_type_training_content_exam)

        // The reward is inserted unchanged as the format argument of the resource string, so the
        // caller must format it before passing it in.
        override fun trainingFinishedPaidTaskContentText(context: Context, reward: String): String =
            context.getString(R.string.training_finished_paid_exam_content, reward)
    },

    SELF_TEST {
        override fun specText(context: Context): String = context.getString(R.string.pool_type_spec_self_test)

        override fun takeActionText(context: Context): String = context.getString(R.string.pool_type_action_self_test)

        override fun trainingFinishedContentText(context: Context): String =
            context.getString(R.string.pool_type_training_content_self_test)

        // Unlike the other paid texts, self-test uses the training paid-content string rather than
        // one named for its own pool type.
        override fun trainingFinishedPaidTaskContentText(context: Context, reward: String): String =
            context.getString(R.string.training_finished_paid_training_content, reward)
    },

    REHABILITATION {
        override fun specText(context: Context): String =
            context.getString(R.string.pool_type_spec_rehabilitation)

        override fun takeActionText(context: Context): String =
            context.getString(R.string.pool_type_action_rehabilitation)

        override fun trainingFinishedContentText(context: Context): String =
            context.getString(R.string.pool_type_training_content_rehabilitation)

        override fun trainingFinishedPaidTaskContentText(context: Context, reward: String): String =
            context.getString(R.string.training_finished_paid_rehabilitation_content, reward)
    },

    /**
     * from() returns this constant for null and for every unmatched value, so its texts act as the
     * fallback for unknown pool kinds.
     */
    OTHER {
        override fun specText(context: Context): String =
            context.getString(R.string.empty)

        override fun takeActionText(context: Context): String =
            context.getString(R.string.start_now)

        override fun trainingFinishedContentText(context: Context): String =
            context.getString(R.string.pool_type_training_content_other)

        override fun trainingFinishedPaidTaskContentText(context: Context, reward: String): String =
            context.getString(R.string.training_finished_content, reward)
    };

    abstract fun specText(context: Context): String

    abstract fun takeActionText(context: Context): String

    abstract fun trainingFinishedContentText(context: Context): String

    abstract fun trainingFinishedPaidTaskContentText(context: Context, reward: String): String

    companion object {

        /**
         * Matching is exact and case-sensitive: "EXAM" gives EXAM, but "exam" or null gives OTHER.
         */
        @JvmStatic
        fun from(value: String?): PoolType =
            when (value) {
                "EXAM" -> EXAM
                "SELF_TEST" -> SELF_TEST
                "REHABILITATION" -> REHABILITATION
                else -> OTHER
            }
    }
}
