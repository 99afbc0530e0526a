/*
 * Holds four optional project grades; average() uses only the non-null ones, so with all four null
 * it returns NaN.
 */
package com.yandex.dalveto.androidapp.resources.project.rating

data class RatingData(
    val commonGrade: Int?,
    val instructionsGrade: Int?,
    val specificationGrade: Int?,
    val requesterCommunicationGrade: Int?
) {

    // Averages only the grades that are set
    fun average(): Double = listOfNotNull(commonGrade, instructionsGrade, specificationGrade, requesterCommunicationGrade).average()

}
