/*
 * Holds the label and footer tag flags plus the order of the footer tags.
 */
package com.yandex.dalveto.androidapp.resources.experiments.domain.entities

data class TagsExperimentState(
    val isLabelsEnabled: Boolean,
    val isFooterTagsEnabled: Boolean,
    val footerTagsOrder: List<String>,
)
