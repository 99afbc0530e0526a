/*
 * Summarizes one upload's attachments: how many there are in total and how many have reached the
 * LOADED state.
 */
package com.yandex.dalveto.androidapp.resources.attachment

class AttachmentsUploadInfo constructor(
    val progressType: ProgressType,
    val attachmentsInfo: List<AttachmentInfo>
) {

    fun isEmpty(): Boolean = attachmentsInfo.isEmpty()

    val attachmentsToLoadCount: Int
        get() = attachmentsInfo.size

    val loadedAttachmentsCount: Int
        get() {
            // Linear scan: for states [LOADED, other, LOADED] the count is 2.
            var count = 0
            for (attachment in attachmentsInfo) {
                if (attachment.state == LoadingState.LOADED) {
                    count++
                }
            }
            return count
        }

    companion object {
        /**
         * Uses ATTACH with no entries, so both counts are 0.
         */
        fun empty(): AttachmentsUploadInfo = AttachmentsUploadInfo(
            ProgressType.ATTACH,
            emptyList()
        )
    }
}
