/*
 * Contract for a one-shot ruble exchange rate lookup that may yield no value.
 */
package com.yandex.dalveto.androidapp.money

import java.math.BigDecimal
import com.yandex.dalveto.androidapp.utils.Optional
import io.reactivex.Single

interface ExchangeRateInteractor {
    fun rub(): Single<Optional<BigDecimal>>
}
