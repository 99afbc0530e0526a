/*
 * Payoneer wallet card whose withdraw label follows the account status instead of editable fields.
 * setupWithdrawView picks the enabled or disabled card image and takes the label and an optional
 * error icon from the status in the wallet data. It attaches one withdraw listener to both the
 * label and the whole card, and hides the wallet id, mobile fields and menu. The tax line shows
 * either a no-tax message or the configured USD tax rate. Nothing is editable: validation returns
 * a new PayoneerValidationResult, and extractData builds new Payoneer data from the associated
 * flag alone.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.accounts.associated.Account.PayoneerDetails.Status
import com.yandex.dalveto.androidapp.money.activities.views.PayoneerValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.WalletView
import com.yandex.dalveto.androidapp.money.systems.PayoneerPaymentSystem
import com.yandex.dalveto.androidapp.money.systems.WalletConfig
import com.yandex.dalveto.androidapp.utils.MoneyFormatter

class Payoneer(
    payoneerPaymentSystem: PayoneerPaymentSystem,
    walletData: WalletData.Payoneer,
    walletConfig: WalletConfig?,
    private val moneyFormatter: MoneyFormatter
) :
    SimpleWalletView<WalletData.Payoneer>(
        payoneerPaymentSystem,
        walletData,
        walletConfig,
        R.color.text,
        R.color.new_design_light_blue,
        R.drawable.payoneer_card_with_background,
        R.drawable.payoneer_card_disabled_with_background,
        R.drawable.payoneer_card_mini_with_background,
        R.drawable.three_dots_menu_vertical_dark,
        R.drawable.three_dots_menu_vertical_light,
        R.string.empty

    ) {

    override fun getEditableTextViews(view: View): List<TextView> {
        return emptyList()
    }

    override fun setupTaxDescription(taxInfoView: TextView) {
        taxInfoView.visibility = View.VISIBLE
        // A missing config and a missing rate both fall through to the no-tax message.
        val taxRateUsd = walletConfig?.getTaxRateUsd(paymentSystem)
        val description = if (taxRateUsd == null) {
            taxInfoView.context.getString(R.string.money_payoneer_wallet_no_tax)
        } else {
            taxInfoView.context.getString(
                R.string.money_payoneer_wallet_with_tax,
                moneyFormatter.format(taxRateUsd)
            )
        }
        taxInfoView.text = description
    }

    override fun setupWithdrawView(
        cardView: View,
        withdrawListener: WalletView.OnClickListener?,
        editListener: WalletView.OnClickListener?,
        deleteListener: WalletView.OnClickListener?,
        withdrawEnabled: Boolean,
        walletsEditEnabled: Boolean,
        gridLayoutMode: Boolean
    ): View {
        val cardImageResId = if (withdrawEnabled) cardDrawableResId else cardDisabledDrawableResId
        getCardImageView(cardView).setImageResource(cardImageResId)

        val resources = cardView.resources
        // The listener is declared nullable; setting null on a reused card view also clears a
        // listener left from an earlier bind.
        val withdrawClickListener: View.OnClickListener? =
            getWithdrawOnClickListener(withdrawEnabled, withdrawListener)
        val status = getStatus()
        val withdrawButtonText = resolveWithdrawText(status, resources)
        val leftDrawable = resolveWithdrawLeftDrawable(status, cardView.context)

        val withdrawTextView = getWithdrawTextView(cardView)
        withdrawTextView.text = withdrawButtonText
        // When withdrawing is disabled the label is hidden, but the card still receives the same
        // listener value.
        withdrawTextView.visibility = if (withdrawEnabled) View.VISIBLE else View.GONE
        // A null icon here also removes an error icon left on a reused card view.
        withdrawTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null)
        setTextColorToViews(withdrawEnabled, resources, withdrawTextView)
        withdrawTextView.setOnClickListener(withdrawClickListener)

        cardView.setOnClickListener(withdrawClickListener)

        // The adapter binds every wallet type to the same card layout, so these parts are set
        // explicitly each time to undo what another wallet's bind may have shown.
        getWalletIdView(cardView).visibility = View.GONE
        getMobileFieldsLayout(cardView).visibility = View.GONE
        getMenuView(cardView).visibility = View.GONE
        getSimpleWalletLayout(cardView).visibility = View.VISIBLE
        return cardView
    }

    override fun validateFields(view: View): WalletValidationResult {
        return PayoneerValidationResult()
    }

    override fun extractData(view: View, associated: Boolean): WalletData.Payoneer {
        return WalletData.Payoneer(associated, true, null)
    }

    override fun buildWalletAlertText(resources: Resources): String? {
        return null
    }

    override fun buildWalletDescriptionText(resources: Resources): String? {
        return null
    }

    private fun resolveWithdrawLeftDrawable(localStatus: Status, context: Context): Drawable? {
        // Only the FAILED status gets an error icon; every other status clears it.
        return if (localStatus == Status.FAILED) {
            ContextCompat.getDrawable(context, R.drawable.ic_wallet_error)
        } else {
            null
        }
    }

    private fun resolveWithdrawText(
        status: Status,
        resources: Resources
    ): String {
        // IDLE, NEW and REQUESTED share one label and only ACTIVE shows the withdraw text; the
        // when is an expression, so adding a Status value will not compile until it is mapped
        // here.
        val textResId = when (status) {
            Status.IDLE, Status.NEW, Status.REQUESTED -> R.string.money_payoneer_status_idle
            Status.PENDING -> R.string.money_payoneer_status_pending
            Status.FAILED -> R.string.money_payoneer_status_failed
            Status.ACTIVE -> R.string.money_do_withdraw
        }
        return resources.getString(textResId)
    }

    override fun setupEditableView(view: View) {
    }

    override fun setupFieldsValidation(view: View) {
    }

    /**
     * Converted on every bind from the raw status in the current wallet data, so a data update
     * changes the label on the next bind.
     */
    private fun getStatus(): Status = Status.statusOf(data.status)
}
