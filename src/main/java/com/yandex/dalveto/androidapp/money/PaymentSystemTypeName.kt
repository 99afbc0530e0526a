package com.yandex.dalveto.androidapp.money

/**
 * A payment system's registered name, such as "PAYPAL", which keys its settings.
 */
typealias PaymentSystemTypeName = String
