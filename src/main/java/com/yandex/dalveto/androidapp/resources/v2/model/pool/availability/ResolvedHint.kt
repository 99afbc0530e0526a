/*
 * Holds an availability verdict merged from several inputs: a support flag, one joined message
 * text and the union of hint cases. The Builder folds inputs in call order, with an AND on the
 * flag, delimiter-joined non-empty messages and a set merge of cases. patchMessage returns a copy
 * whose text is transformed and whose flag and cases are kept.
 */
package com.yandex.dalveto.androidapp.resources.v2.model.pool.availability

data class ResolvedHint(val isSupported: Boolean,
                        val message: String,
                        val hintCases: Set<AvailabilityHintCase>) {
    companion object {

        @JvmStatic
        fun builder(messageDelimeter: String): Builder = Builder(messageDelimeter)
    }

    class Builder(private val messageDelimeter: String) {
        private val messageBuilder = StringBuilder()
        private val hintCases = mutableSetOf<AvailabilityHintCase>()
        /**
         * Starts true, so a builder with no appends builds a supported hint with an empty message.
         */
        private var isSupported = true

        fun append(message: String, isSupported: Boolean, hintCases: Set<AvailabilityHintCase>): Builder {
            if (message.isNotEmpty()) {
                // The delimiter goes only between non-empty messages; with ", " the inputs "a",
                // empty, "b" give "a, b".
                if (messageBuilder.isNotEmpty()) messageBuilder.append(messageDelimeter)
                messageBuilder.append(message)
            }

            // Once any input is unsupported, the result stays unsupported.
            this.isSupported = this.isSupported && isSupported

            this.hintCases.addAll(hintCases)

            return this
        }

        fun append(item: ResolvedHint): Builder {
            return append(item.message, item.isSupported, item.hintCases)
        }

        fun build(): ResolvedHint {
            // Passes the builder's own set instance, so appends made after build also show up in
            // the built hint's cases.
            return ResolvedHint(isSupported, messageBuilder.toString(), hintCases)
        }
    }

    fun patchMessage(patchFu: (String) -> String): ResolvedHint {
        return ResolvedHint(
                isSupported = this.isSupported,
                message = patchFu(this.message),
                hintCases = this.hintCases)
    }
}
