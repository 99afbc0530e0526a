/*
 * Selects which edge of the tooltip shows the pointer arrow; TooltipItemViewHolder reads it to
 * choose top_arrow or bottom_arrow.
 */
package com.yandex.dalveto.androidapp.tasks.common;

enum ArrowGravity {
    TOP,
    BOTTOM
}
