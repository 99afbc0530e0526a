/*
 * Shows a pager of onboarding pages that only the presenter can move, and turns the presenter's
 * OnboardingView calls into view updates. Clicks and page selections go to the presenter. Scroll
 * progress goes to the decoration view, and page changes go to the paging indicator. When the
 * presenter calls goToNextActivity, the Intent given to getStartIntent is started and the activity
 * finishes.
 */
package com.yandex.dalveto.androidapp.welcome.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter
import com.yandex.crowd.core.adapterdelegates.DiffItem
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback
import com.yandex.crowd.core.adapterdelegates.createDelegationAdapter
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.PagingIndicator
import com.yandex.dalveto.androidapp.core.utils.VISIBLE_INVISIBLE_TRANSFORMER
import com.yandex.dalveto.androidapp.welcome.onboarding.list.CommonOnboardingAdapterDelegate
import com.yandex.dalveto.androidapp.welcome.onboarding.list.IncomeInfoOnboardingAdapterDelegate
import views.setVisible

internal class OnboardingActivity : BaseActivity(), OnboardingView {

    private lateinit var presenter: OnboardingPresenter
    private lateinit var viewPager: ViewPager2
    private lateinit var mainButton: Button
    private lateinit var skipButton: Button
    private lateinit var decorationView: BottomAnimatedDecorationView
    private lateinit var pagingIndicator: PagingIndicator

    /**
     * The cast holds because onCreate installs a DelegationAdapter; reading this before onCreate
     * throws, since viewPager is lateinit.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter: DelegationAdapter<DiffItem>
        get() = viewPager.adapter as DelegationAdapter<DiffItem>

    /**
     * Null when the activity was started without the extra written by getStartIntent.
     */
    private val nextActivityIntent: Intent?
        get() = intent.getParcelableExtra(NEXT_ACTIVITY_KEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        viewPager = findViewById(R.id.view_pager)
        // Swiping is off, so pages change only when the presenter calls setCurrentPage.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = createDelegationAdapter(
            DiffItemCallback(),
            IncomeInfoOnboardingAdapterDelegate(),
            CommonOnboardingAdapterDelegate()
        )
        // The callback reads presenter and pagingIndicator, which are assigned further down in
        // onCreate, so no page event may be delivered before onCreate returns.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
                pagingIndicator.setCurrentPage(position, animation = true)
            }

            // positionOffset runs from 0 to 1 toward the next page; for example position 1 with
            // offset 0.5 puts the decoration halfway between pages 1 and 2.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                decorationView.setAnimationState(position, positionOffset)
            }
        })

        mainButton = findViewById(R.id.main_action)
        skipButton = findViewById(R.id.secondary_action)
        decorationView = findViewById(R.id.decoration_view)
        pagingIndicator = findViewById(R.id.paging_indicator)

        val component = DalvetoApplication.getInjectManager().mainComponent
        // Built after every view field is assigned, because the view methods the presenter calls
        // use those fields.
        presenter = OnboardingPresenterImpl(this, component)
        // Reports the starting page so the presenter can set up button text and skip visibility
        // before any page event arrives.
        presenter.onPageSelected(viewPager.currentItem)

        skipButton.setOnClickListener {
            presenter.onSkipButtonClicked()
        }

        mainButton.setOnClickListener {
            presenter.onNextButtonClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter.onDestroy()
    }

    /**
     * The user can leave the screen only through goToNextActivity.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun setButtonText(textResId: Int) {
        mainButton.setText(textResId)
    }

    override fun setSkipButtonVisibility(isVisible: Boolean) {
        skipButton.setVisible(isVisible, VISIBLE_INVISIBLE_TRANSFORMER)
    }

    override fun setCurrentPage(position: Int) {
        // This animated fake drag is the only way pages move, because user input is disabled.
        viewPager.setCurrentItem(position, duration = 400, interpolator = AccelerateDecelerateInterpolator())
    }

    override fun setDecorationIcons(data: List<Int>) {
        decorationView.setupImages(data)
    }

    override fun submitList(data: List<DiffItem>) {
        adapter.submitList(data)
        // Both counts equal the list size, so each page has exactly one indicator.
        pagingIndicator.indicatorsCount = data.size
        pagingIndicator.pagesCount = data.size
    }

    override fun goToNextActivity() {
        // If no next Intent was supplied, the activity still finishes and nothing else is started.
        nextActivityIntent?.let { startActivity(it) }
        finishWithoutOverridingAnimation()
    }

    companion object {
        private const val NEXT_ACTIVITY_KEY = "next_activity_key"

        /**
         * Wraps the activity to open after onboarding as a Parcelable extra in the Intent that
         * starts this screen.
         */
        fun getStartIntent(context: Context, nextActivity: Intent): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(NEXT_ACTIVITY_KEY, nextActivity)
            return intent
        }
    }
}
