/*
 * Shows the referral program screen: an HTML description whose links open through webRouter, an
 * invite button, and a list of invited-friend counts. As a ReferralBonusesView, it is driven by
 * the presenter created in setupWithInjections, which calls showInvitedList, shareLink,
 * enableUi/disableUi and showLoading/hideLoading. onCreate binds every view before creating the
 * presenter, so those lateinit fields are set when the presenter first gets the view. Lifecycle
 * events are forwarded to the presenter: resume goes to onViewResumed and window detach goes to
 * onViewDetached.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.crowd.core.ui.view.LoadingView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import html.HtmlText
import web.WebRouter
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import androidx.appcompat.content.res.AppCompatResources

class ReferralBonusesActivity : BaseSupportViewActivity(), ReferralBonusesView {

    private lateinit var presenter: ReferralBonusesPresenter

    private lateinit var adapter: InvitedFriendsAdapter

    /**
     * Not assigned in this class. It must be set before a link in the description is tapped, or
     * the lateinit access throws.
     */
    lateinit var webRouter: WebRouter

    private lateinit var inviteFriendsButton: Button

    private lateinit var loadingView: LoadingView

    private lateinit var invitedListTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?, injector: WorkerComponent) {
        super.onCreate(savedInstanceState, injector)
        injector.inject(this)

        setContentView(R.layout.activity_referral_bonuses)
        ActivityUtils.setupToolbar(this, R.id.toolbar)

        val description = findViewById<TextView>(R.id.description)

        // The referral program URL is inserted into the description's format string before the
        // text is parsed as HTML.
        description.text = HtmlText.fromHtml(
                getString(R.string.invite_friends_description, getString(R.string.referral_program_info_url))
        )
        // Link taps are routed to webRouter instead of the default handler, and returning true
        // marks the tap as handled.
        BetterLinkMovementMethod.linkifyHtml(description)
                .setOnLinkClickListener { textView: TextView, url: String -> webRouter.openUrl(textView.context, url); true }

        inviteFriendsButton = findViewById(R.id.invite_friends)
        inviteFriendsButton.setOnClickListener { presenter.onInviteFriendsButtonClicked() }

        findViewById<ImageView>(R.id.piggy_bank_image).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_referral_dollar_sign))

        val list = findViewById<RecyclerView>(R.id.invited_list)
        list.layoutManager = LinearLayoutManager(this)

        adapter = InvitedFriendsAdapter()
        list.adapter = adapter

        loadingView = findViewById(R.id.loading_view)

        invitedListTitle = findViewById(R.id.invited_list_title)

        // This runs last, so every view field is initialized before the presenter exists.
        setupWithInjections(injector)
    }

    override fun createStandardErrorView(): StandardErrorsView {
        return SimpleStandardErrorsView.createNotNull(this)
    }

    override fun setupWithInjections(injector: WorkerComponent) {
        presenter = ReferralBonusesPresenterImpl(this, injector)
    }

    /**
     * Presenter teardown is tied to window detach, not to onDestroy.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.onViewDetached()
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    /**
     * Opens the system chooser with the link as plain text.
     */
    override fun shareLink(link: String) {
        ShareCompat.IntentBuilder.from(this)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.invite_friend_chooser_title))
                .setText(link)
                .startChooser()
    }

    override fun showInvitedList(list: List<InvitedCountItem>) {
        adapter.submitList(list)

        // The total across all items, so counts of 2 and 3 give 5. The title is hidden when the
        // total is 0.
        val invitedFriendcount = list.map { it.count }.sum()

        invitedListTitle.visibility = if (invitedFriendcount > 0) View.VISIBLE else View.GONE
        // The plurals are nested: the inner one formats the friends count and the outer one picks
        // the title wording, both using the same total.
        invitedListTitle.text = resources.getQuantityString(
                R.plurals.referral_invited_friends_title,
                invitedFriendcount,
                resources.getQuantityString(R.plurals.friends_count_text, invitedFriendcount, invitedFriendcount))
    }

    /**
     * Only the invite button is toggled, and the list stays interactive.
     */
    override fun disableUi() {
        inviteFriendsButton.isEnabled = false
    }

    override fun enableUi() {
        inviteFriendsButton.isEnabled = true
    }

    override fun showLoading() {
        loadingView.show()
    }

    override fun hideLoading() {
        loadingView.hide()
    }

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, ReferralBonusesActivity::class.java)
    }
}
