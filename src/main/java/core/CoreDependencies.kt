package core

import android.content.Context
import dialogs.Dialogs
import web.WebRouter

/** What the application component hands to the maker's modules: the context, dialogs and web pages. */
interface CoreDependencies {

    fun context(): Context

    fun dialogs(): Dialogs

    fun getWebRouter(): WebRouter
}
