/*
 * Pairs four optional grades with the project, pool and call place they were gathered for, keeping
 * the grades as flat fields of its own.
 */
package com.yandex.dalveto.androidapp.resources.project.rating

data class RatingGatherResult(
    val projectId: Long,
    val poolId: Long,
    val callPlace: CallPlace,
    val commonGrade: Int?,
    val instructionsGrade: Int?,
    val specificationGrade: Int?,
    val requesterCommunicationGrade: Int?
) {

    /**
     * Copies each grade from a RatingData unchanged, so a result can be built straight from
     * gathered ratings plus the project, pool and call place.
     */
    constructor(
        projectId: Long,
        poolId: Long,
        callPlace: CallPlace,
        ratingData: RatingData
    ) : this(
        projectId = projectId,
        poolId = poolId,
        callPlace = callPlace,
        commonGrade = ratingData.commonGrade,
        instructionsGrade = ratingData.instructionsGrade,
        specificationGrade = ratingData.specificationGrade,
        requesterCommunicationGrade = ratingData.requesterCommunicationGrade
    )

}
