/*
 * Reads the ruble exchange rate from the first environment update. It takes the first string of
 * the config's exchange_rate_RUB array, converts it to a decimal and wraps it as optional, so a
 * missing config, array or element gives an empty value.
 */
package com.yandex.dalveto.androidapp.money

import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import decimal.DecimalConverter
import com.yandex.dalveto.androidapp.utils.Optional
import com.yandex.dalveto.androidapp.utils.Optional as OptionalFactory
import java.math.BigDecimal
import io.reactivex.Single

class ExchangeRateInteractorImpl(private val envInteractor: EnvInteractor) : ExchangeRateInteractor {

    override fun rub(): Single<Optional<BigDecimal>> {
        // firstOrError keeps only the first emission. onErrorReturnItem turns any error into an
        // empty optional, including an empty stream or a throw inside map, so callers never
        // receive an error.
        return envInteractor.envUpdates()
            .map { env ->
                env.config
                        ?.optJSONArray("exchange_rate_RUB")
                        ?.optString(0, null)
                        ?.let(DecimalConverter::convert)
                        .let { OptionalFactory.ofNullable(it) }
            }
            .firstOrError()
            .onErrorReturnItem(Optional.empty())
    }
}
