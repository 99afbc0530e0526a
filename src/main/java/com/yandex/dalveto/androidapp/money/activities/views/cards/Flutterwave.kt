/*
 * Wallet card that shows its wallet id formatted as a phone number and, for a given amount, a
 * two-line estimate of the converted sum and the fee. generateDescriptionFor returns null unless
 * the data is Flutterwave data with an exchange rate, currency code and fee ratio. It multiplies
 * the amount by the rate and that result by the fee ratio, then formats both lines. The card has
 * no editable fields: validation returns the shared FlutterwaveValidationResult object and
 * extractData throws, so editing must happen on another screen.
 */
package com.yandex.dalveto.androidapp.money.activities.views.cards

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.activities.views.FlutterwaveValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.DefaultCodeToPhoneMaskProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.formatText
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem
import com.yandex.dalveto.androidapp.money.systems.WalletConfig
import com.yandex.dalveto.androidapp.utils.MoneyFormatter
import java.math.BigDecimal
import java.math.RoundingMode

class Flutterwave(
    paymentSystem: PaymentSystem<*, *>,
    walletData: WalletData.Flutterwave,
    walletConfig: WalletConfig?
) :
    SimpleWalletView<WalletData.Flutterwave>(
        paymentSystem, walletData,
        walletConfig,
        R.color.text,
        R.color.transparent,
        R.drawable.flutterwave_card_with_background,
        R.drawable.flutterwave_card_disabled_with_background,
        R.drawable.flutterwave_card_mini,
        R.drawable.three_dots_menu_vertical_dark,
        R.drawable.three_dots_menu_vertical_light,
        R.string.empty
    ) {
    /**
     * Alert text equals the description text, which is always empty for this card.
     */
    override fun buildWalletAlertText(resources: Resources): String {
        return buildWalletDescriptionText(resources)
    }

    private val mobilePhoneTextHelper: MobilePhoneTextHelper =
        MobilePhoneTextHelper(DefaultCodeToPhoneMaskProvider)

    override fun formatWalletId(walletIdValue: String?): String {
        // A null wallet id is formatted as an empty string rather than passed on as null.
        return mobilePhoneTextHelper.formatText(walletIdValue ?: "")
    }

    override fun generateDescriptionFor(
        resources: Resources,
        amount: BigDecimal,
        walletData: WalletData,
        moneyFormatter: MoneyFormatter
    ): String? {
        if (walletData !is WalletData.Flutterwave) return null
        val flutterwave: WalletData.Flutterwave = walletData

        var exchangeRate: BigDecimal? = flutterwave.paymentSystemDetails.exchangeRate
        if (exchangeRate == null) return null
        val currencyCode: String? = flutterwave.paymentSystemDetails.currencyCode
        if (currencyCode == null) return null
        var feeRatio: BigDecimal? = flutterwave.feeRatio
        if (feeRatio == null) return null

        // The fee is taken from the converted sum, so it is in the destination currency: amount 10
        // at rate 450 gives 4500, and a fee ratio of 0.015 gives a fee of 67.5.
        var convertedAmount: BigDecimal = amount.multiply(exchangeRate)
        var feeAmount: BigDecimal = convertedAmount.multiply(feeRatio)

        return generateConvertedAmountString(
            moneyFormatter,
            amount,
            convertedAmount,
            currencyCode
        ) +
            "\n" +
            generateFeeAmountString(resources, feeAmount, currencyCode, feeRatio)
    }

    private fun generateConvertedAmountString(
        moneyFormatter: MoneyFormatter,
        amount: BigDecimal,
        destenationAmount: BigDecimal,
        currencyCode: String
    ): String {
        // Produces "<formatted amount> = ~4500.00 <code>"; HALF_EVEN rounds a tie to the even
        // digit, so 4500.125 becomes 4500.12 and 4500.135 becomes 4500.14.
        return String.format(
            CONVERTED_AMOUNT_PATTERN, moneyFormatter.format(amount),
            destenationAmount.setScale(2, RoundingMode.HALF_EVEN),
            currencyCode
        )
    }

    private fun generateFeeAmountString(
        resources: Resources,
        feeAmount: BigDecimal,
        currencyCode: String,
        feeRatio: BigDecimal
    ): String {
        // A ratio of 0.015 becomes 1.500 and is shown as "1.5"; toPlainString keeps a stripped 100
        // from printing as "1E+2".
        val feePercent: BigDecimal = feeRatio.multiply(BigDecimal(100))
        return resources.getString(
            R.string.flutterwave_fee_format,
            feeAmount.setScale(2, RoundingMode.HALF_EVEN).toString(),
            currencyCode,
            feePercent.stripTrailingZeros().toPlainString()
        )
    }

    /**
     * No fields are editable, so callers that iterate editable views do nothing for this card.
     */
    override fun getEditableTextViews(view: View): List<TextView> {
        return ArrayList()
    }

    override fun validateFields(view: View): WalletValidationResult {
        return FlutterwaveValidationResult
    }

    /**
     * Always throws IllegalStateException, so no caller may reach this for a Flutterwave card.
     */
    override fun extractData(view: View, associated: Boolean): WalletData.Flutterwave {
        throw IllegalStateException(
            "Flutterwave has it's own custom editing screen, " +
                "so we would never extract data from here"
        )
    }

    override fun buildWalletDescriptionText(resources: Resources) = ""

    override fun setupEditableView(view: View) {

    }

    override fun setupFieldsValidation(view: View) {
    }

    companion object {
        private const val CONVERTED_AMOUNT_PATTERN = "%s = ~%s %s"
    }
}
