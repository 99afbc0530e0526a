package com.yandex.dalveto.androidapp.app.persistence

/**
 * The store of the personal data anonymizer's statistics, which the application component hands out.
 */
interface StatisticsRepository
