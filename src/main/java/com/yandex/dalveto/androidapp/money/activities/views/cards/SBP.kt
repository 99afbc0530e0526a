package com.yandex.dalveto.androidapp.money.activities.views.cards

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.activities.views.SBPValudationResult
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult
import com.yandex.dalveto.androidapp.money.systems.SBPPaymentSystem
import com.yandex.dalveto.androidapp.money.systems.WalletConfig

/**
 * Card view for an SBP wallet. Its id is the chosen bank; the bank, phone and INN are edited in the
 * complex wallet screen, never on the card.
 */
class SBP(
    paymentSystem: SBPPaymentSystem,
    walletData: WalletData.SBP,
    walletConfig: WalletConfig?
) : SimpleWalletView<WalletData.SBP>(
    paymentSystem,
    walletData,
    walletConfig,
    R.color.text,
    R.color.new_design_light_blue,
    R.drawable.sbp_card,
    R.drawable.sbp_card_disabled,
    R.drawable.sbp_card_mini,
    R.drawable.three_dots_menu_vertical_dark,
    R.drawable.three_dots_menu_vertical_light,
    R.string.empty
) {

    override fun buildWalletAlertText(resources: Resources): String? = null

    /**
     * The common text, then the fixed rate when a RUB rate is known, else the dynamic-rate text.
     */
    override fun buildWalletDescriptionText(resources: Resources): String {
        val rubRate = getFormattedExchangeRateRub(resources)
        val currencyInfo = if (rubRate != null) {
            resources.getString(R.string.money_sbp_wallet_info_exchange_rate_fixed, rubRate)
        } else {
            resources.getString(R.string.money_sbp_wallet_info_exchange_rate_dynamic)
        }
        return resources.getString(R.string.money_sbp_wallet_info_common) +
            resources.getString(R.string.separator_dot) + currencyInfo
    }

    override fun getEditableTextViews(view: View): List<TextView> = emptyList()

    override fun validateFields(view: View): WalletValidationResult = SBPValudationResult

    override fun extractData(view: View, associated: Boolean): WalletData.SBP {
        throw IllegalStateException("SBP is edited in its own complex wallet screen, never extracted from the card")
    }

    override fun setupEditableView(view: View) {
    }

    override fun setupFieldsValidation(view: View) {
    }
}
