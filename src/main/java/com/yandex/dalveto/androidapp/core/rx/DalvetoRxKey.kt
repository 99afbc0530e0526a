/*
 * Defines typed keys that tag Rx work by a name string and an expected result class. Two keys
 * match only when the name, the class and the concrete subclass all agree. Fixed operations are
 * singleton objects. Per-item operations are built through withId, which folds the id into the
 * name so that each item gets its own key.
 */
package com.yandex.dalveto.androidapp.core.rx

import kotlin.Unit
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploadResult
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentsSubmitResult
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem
import com.yandex.dalveto.androidapp.versions.CheckResultData
import com.yandex.dalveto.androidapp.versions.PlatformVersion
import rxkey.RxKey
import org.json.JSONObject

/**
 * The class is taken as Class<in T>, so a raw class such as List can stand for a generic result
 * after an unchecked cast.
 */
sealed class DalvetoRxKey<T>(private val key: String, private val type: Class<in T>) : RxKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means keys of two different subclasses never match, even when
        // their name and type are equal.
        if (javaClass != other?.javaClass) return false

        other as DalvetoRxKey<*>

        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so equal keys always hash alike.
        return 31 * key.hashCode() + type.hashCode()
    }

    override fun toString(): String {
        return "DalvetoExistingSubscriptionPolicyTag(key='$key', type=$type)"
    }

    object ShareInviteLink : DalvetoRxKey<String>("share_invite_link", String::class.java)

    /**
     * LoadInvited and FetchInvited share the erased List class, so only their name strings tell
     * them apart.
     */
    object LoadInvited :
        DalvetoRxKey<List<InvitedCountItem>>("load_invited", List::class.java as Class<List<InvitedCountItem>>)

    object FetchInvited : DalvetoRxKey<List<InvitedCountItem>>("fetch_invited", List::class.java as Class<List<InvitedCountItem>>)

    object Logout : DalvetoRxKey<Unit>("logout", Unit::class.java)

    object RequestLocation : DalvetoRxKey<Unit>("request_location", Unit::class.java)

    object SubmitAssignments :
        DalvetoRxKey<AssignmentsSubmitResult>("sync_pending_assigments", AssignmentsSubmitResult::class.java)

    object CheckVersion : DalvetoRxKey<CheckResultData>("check_version", CheckResultData::class.java)

    object UpgradeVersion : DalvetoRxKey<Unit>("upgrade_version", Unit::class.java)

    class SubmitAttachment private constructor(key: String) : DalvetoRxKey<AttachmentUploadResult>(
        key,
        AttachmentUploadResult::class.java
    ) {
        companion object {
            /**
             * withId("42") yields the name "submit_attachment: 42", giving each attachment its own
             * key; the private constructor keeps callers on this format.
             */
            @JvmStatic
            fun withId(id: String) = SubmitAttachment("submit_attachment: $id")
        }
    }

    object FetchWorker : DalvetoRxKey<Worker>("fetch_worker", Worker::class.java)

    object FetchUser : DalvetoRxKey<JSONObject>("fetch_user", JSONObject::class.java)

    object ResolveProfileUrl : DalvetoRxKey<String>("resolve_profile_url", String::class.java)

    object SendCaptcha : DalvetoRxKey<Unit>("send_captcha", Unit::class.java)

    class FetchSkill private constructor(key: String) : DalvetoRxKey<Skill>(key, Skill::class.java) {
        companion object {
            /**
             * The Long id is written in decimal, so withId(7) yields "fetch_skill: 7".
             */
            @JvmStatic
            fun withId(id: Long) = FetchSkill("fetch_skill: $id")
        }
    }

    class FetchNearby private constructor(key: String) : DalvetoRxKey<Unit>(key, Unit::class.java) {
        companion object {
            /**
             * Ids are joined with the default ", " separator in iteration order, so listOf(3, 5)
             * gives "fetch_nearby: 3, 5" while listOf(5, 3) gives a different key, and an empty
             * collection gives "fetch_nearby: ".
             */
            @JvmStatic
            fun withId(ids: Collection<Long>) = FetchNearby("fetch_nearby: ${ids.joinToString()}")
        }
    }

    class SubmitAssignment private constructor(key: String) : DalvetoRxKey<AssignmentExecutionAction>(
        key, AssignmentExecutionAction::class.java
    ) {
        companion object {
            /**
             * The prefix and subclass differ from SubmitAttachment, so the same id still produces
             * a distinct key here.
             */
            @JvmStatic
            fun withId(id: String) = SubmitAssignment("submit_assignment: $id")
        }
    }

    object FetchPlatformVersion : DalvetoRxKey<PlatformVersion>("fetch_platform_version", PlatformVersion::class.java)

    object AgreementsDialogShown : DalvetoRxKey<AgreementsAcceptResult>(
        "agreements_dialog_shown",
        AgreementsAcceptResult::class.java
    )

    object SyncIncomes : DalvetoRxKey<Unit>("sync_incomes", Unit::class.java)
}
