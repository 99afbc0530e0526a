package com.yandex.dalveto.androidapp.money.activities.views.cards.mobile

/**
 * Masks for Qiwi wallet numbers: only the calling codes of the countries Qiwi wallets are opened
 * in, each with the same mask DefaultCodeToPhoneMaskProvider gives it. Other numbers take the
 * default mask.
 */
object QiwiCodeToPhoneMaskProvider : CodeToPhoneMaskProvider {

    private val QIWI_CODES = setOf(
        "7", "370", "371", "372", "373", "374", "375", "380", "992", "993", "994", "995", "996", "998"
    )

    override val codeToMaskMap: Map<String, String> =
        DefaultCodeToPhoneMaskProvider.codeToMaskMap.filterKeys { it in QIWI_CODES }

    override val defaultMask: String = DefaultCodeToPhoneMaskProvider.defaultMask

    override val maxCodeLength: Int = codeToMaskMap.keys.maxOf { it.length }
}
