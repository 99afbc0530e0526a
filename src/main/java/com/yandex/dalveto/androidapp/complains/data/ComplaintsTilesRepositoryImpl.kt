/*
 * Supplies the fixed list of complaint choices, each pairing a string resource id with a constant
 * key, as a one-shot Observable. The list lives in the companion object, so every instance shares
 * it and it is built once on first use.
 */
package com.yandex.dalveto.androidapp.complains.data

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintTile
import com.yandex.dalveto.androidapp.complains.domain.gateways.ComplaintsTilesRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.LazyThreadSafetyMode

class ComplaintsTilesRepositoryImpl : ComplaintsTilesRepository {

    companion object {
        /**
         * With LazyThreadSafetyMode.NONE there is no lock, so two threads reading it for the first
         * time at once may each build the list.
         */
        private val complaintTiles by lazy(LazyThreadSafetyMode.NONE) {
            // The order here is the order the tiles are emitted in.
            listOf(
                    ComplaintTile(R.string.feedback_uninteresting, "uninteresting"),
                    ComplaintTile(R.string.dialog_requester_complaint_controls_dont_fit, "controls_dont_fit"),
                    ComplaintTile(R.string.dialog_requester_complaint_empty_screen, "empty_screen"),
                    ComplaintTile(R.string.feedback_obscure_language, "obscure_language"),
                    ComplaintTile(R.string.dialog_requester_complaint_requester_does_not_respond, "requester_does_not_respond"),
                    ComplaintTile(R.string.dialog_requester_complaint_instruction, "instruction"),
                    ComplaintTile(R.string.dialog_requester_complaint_uncompletable_task, "uncompletable_task"),
                    ComplaintTile(R.string.dialog_requester_complaint_inconvenient_interface, "inconvenient_interface")
            )
        }
    }

    // Emits the whole tile list once, subscribed on the background scheduler
    override fun complainsTilesUpdates() =
            Observable.just(complaintTiles).subscribeOn(Schedulers.io())

}
