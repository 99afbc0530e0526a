/*
 * Defines the support section's navigation destinations as a sealed family of Cicerone screens.
 * Each destination either builds an Intent for an activity (ActivityScreen) or creates a fragment
 * (FragmentScreen). trackNavigationEvent is a separate hook that nothing here calls. Some screens
 * report a fixed event name through ErrorReporter, and others report an optional event given at
 * construction. The email screen builds a mailto intent and, when a log file is attached, grants
 * read access to it before returning the intent.
 */
package com.yandex.dalveto.androidapp.support.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.dalveto.androidapp.support.presentation.about.AboutActivity
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity
import com.yandex.dalveto.androidapp.support.presentation.support.SupportFragment
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity
import com.yandex.dalveto.androidapp.support.structure.model.dto.HelpItem
import com.yandex.dalveto.androidapp.support.structure.model.dto.SupportItem
import com.yandex.dalveto.androidapp.support.structure.view.activities.faq.SupportFaqViewActivity
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity
import reporting.ErrorReporter
import web.WebRouter

internal sealed class SupportScreen : Screen {

    /**
     * Does nothing by default, so screens that don't override it report nothing when navigated to.
     */
    open fun trackNavigationEvent() {}

    object TolokersSupportHolderScreen : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return SupportActivity.getStartIntent(context)
        }
    }

    object TolokersSupportScreen : SupportScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return SupportFragment.getNewInstance()
        }
    }

    object AboutScreen : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return AboutActivity.getStartIntent(context)
        }

        override fun trackNavigationEvent() {
            ErrorReporter.report("run_about")
        }
    }

    @Suppress("ArrayInDataClass")
    class ContactUsWriteEmailScreen(
            val email: Array<String?>,
            val subject: String?,
            val text: String?,
            val logFile: Uri?
    ) : SupportScreen(), ActivityScreen {

        override fun createIntent(context: Context): Intent {
            // ACTION_SENDTO with a bare mailto: URI resolves only to apps that handle mailto
            // links, and the recipients travel in EXTRA_EMAIL rather than in the URI.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            intent.putExtra(Intent.EXTRA_EMAIL, email)
            // A null subject, text or logFile leaves that extra out of the intent entirely, rather
            // than putting a null value in it.
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (text != null) {
                intent.putExtra(Intent.EXTRA_TEXT, text)
            }
            if (logFile != null) {
                intent.putExtra(Intent.EXTRA_STREAM, logFile)
            }
            // The read grant happens here, while the intent is built, so it applies to whichever
            // matching app the user later picks. If no app matches, nothing is granted.
            logFile?.also { grantUriPermission(context, intent, it) }
            return intent
        }

        // Lets every app that can handle the intent read the attached file.
        private fun grantUriPermission(context: Context, intent: Intent, fileUri: Uri) {
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
            // ones an implicit startActivity can reach.
            val resolvedActivities: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolvedActivity in resolvedActivities) {
                context.grantUriPermission(resolvedActivity.activityInfo.packageName,
                        fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        /**
         * Written by hand because arrays compare by identity; email is compared by content.
         * logFile is not compared, so two screens that differ only in the attached file are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ContactUsWriteEmailScreen
            if (!email.contentEquals(other.email)) return false
            if (subject != other.subject) return false
            if (text != other.text) return false
            return true
        }

        /**
         * Uses the same three fields as equals and skips logFile. A null field adds 0, so with
         * subject and text both null the result is 961 times email.contentHashCode().
         */
        override fun hashCode(): Int {
            var result = email.contentHashCode()
            result = 31 * result + (subject?.hashCode() ?: 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * The generated equals and hashCode cover title, resId and event. The event is reported only
     * when it is non-null.
     */
    data class HelpScreen(
            private val title: String,
            private val resId: Int,
            private val event: String? = null
    ) : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return SupportHelpViewActivity.getStartIntent(context, title, resId)
        }

        override fun trackNavigationEvent() {
            event?.let { ErrorReporter.report(it) }
        }
    }

    /**
     * webRouter is a constructor property, so it is part of data-class equality. The url string is
     * parsed only when the intent is built, and the router decides which intent opens it.
     */
    data class ExternalUrlScreen(
            private val webRouter: WebRouter,
            private val url: String,
            private val event: String? = null
    ) : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return webRouter.buildIntent(Uri.parse(url))
        }

        override fun trackNavigationEvent() {
            event?.let { ErrorReporter.report(it) }
        }
    }

    /**
     * A single shared instance that always reports the same fixed event name.
     */
    object ReferralScreen : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return ReferralBonusesActivity.getStartIntent(context)
        }

        override fun trackNavigationEvent() {
            ErrorReporter.report("run_referral_bonuses")
        }
    }

    /**
     * Passes the question and answer resource ids through to the FAQ activity unchanged.
     */
    data class FaqScreen(
            private val title: String,
            private val questionResId: Int,
            private val answerResId: Int,
            private val event: String? = null
    ) : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return SupportFaqViewActivity.getStartIntent(context, title, questionResId, answerResId)
        }

        override fun trackNavigationEvent() {
            event?.let { ErrorReporter.report(it) }
        }
    }

    /**
     * The HelpItem list is handed to the activity's start intent as it is, and it also takes part
     * in screen equality.
     */
    data class CompositeHelpScreen(
            private val title: String,
            private val items: List<HelpItem>,
            private val event: String? = null
    ) : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return SupportCompositeHelpViewActivity.getStartIntent(context, title, items)
        }

        override fun trackNavigationEvent() {
            event?.let { ErrorReporter.report(it) }
        }
    }

    /**
     * Works the same way as CompositeHelpScreen, but passes SupportItem entries to the group
     * activity.
     */
    data class SupportGroupScreen(
            private val title: String,
            private val items: List<SupportItem>,
            private val event: String? = null
    ) : SupportScreen(), ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return SupportGroupViewActivity.getStartIntent(context, title, items)
        }

        override fun trackNavigationEvent() {
            event?.let { ErrorReporter.report(it) }
        }
    }
}
