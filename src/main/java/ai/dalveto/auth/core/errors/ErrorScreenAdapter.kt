package ai.dalveto.auth.core.errors

import io.reactivex.Maybe

/**
 * What an error screen asks of its host: where "contact us" leads, and what its buttons do. Each
 * call carries the tag of the screen's config.
 */
interface ErrorScreenAdapter {

    /**
     * Empty when there is no page to contact support on.
     */
    fun buildContactUsUrl(tag: String): Maybe<String>

    fun onSubmitClicked(tag: String)

    fun onContactUsClicked(tag: String)

    fun onCloseClicked(tag: String)
}
