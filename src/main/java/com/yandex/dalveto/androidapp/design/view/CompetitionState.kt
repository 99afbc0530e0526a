package com.yandex.dalveto.androidapp.design.view

/**
 * Selects the figure CompetitionProgressBar draws and measures for.
 */
enum class CompetitionState {

    /**
     * Текущее состояние погони - прогресс
     */
    IN_PROGRESS,

    /**
     * Текущее состояние погони - проиграл
     */
    LOST,

    /**
     * Текущее состояние погони - выиграл
     */
    WON
}
