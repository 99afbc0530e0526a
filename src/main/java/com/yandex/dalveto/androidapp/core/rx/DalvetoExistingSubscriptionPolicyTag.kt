/*
 * Defines a sealed set of RxKey tags, each pairing a string key with a Class token for the result
 * type T. Fixed operations are singleton objects. Operations tied to an entity are subclasses with
 * private constructors, built only through withId, which writes the id into the key so different
 * ids give different tags. The type parameter is Class<in T>, so a raw class such as
 * List::class.java can stand for List<InvitedCountItem>.
 */
package com.yandex.dalveto.androidapp.core.rx

import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult
import com.yandex.dalveto.androidapp.profile.data.LanguageCache
import com.yandex.dalveto.androidapp.resources.Worker
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentUploadResult
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentExecutionAction
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentsSubmitResult
import com.yandex.dalveto.androidapp.support.referral.InvitedCountItem
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapFetchResult
import com.yandex.dalveto.androidapp.versions.CheckResultData

import rxkey.RxKey

import org.json.JSONObject

sealed class DalvetoExistingSubscriptionPolicyTag<T>(
    private val key: String,
    private val type: Class<in T>
) : RxKey {
    /**
     * Two tags are equal only when their runtime class, key and type token all match. FetchInvited
     * and LoadInvited share List::class.java but still differ by key and class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the javaClass check above already returned false for null
        // or any other class.
        other as DalvetoExistingSubscriptionPolicyTag<*>

        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines key and type with the usual 31 multiplier. Tags that equals treats as equal
     * therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString() = "DalvetoExistingSubscriptionPolicyTag(key='$key', type=$type)"

    object FetchMapTasks : DalvetoExistingSubscriptionPolicyTag<MapFetchResult>(
        "fetch_map_tasks",
        MapFetchResult::class.java
    )

    object FetchWorker : DalvetoExistingSubscriptionPolicyTag<Worker>(
        "fetch_worker",
        Worker::class.java
    )

    /**
     * Several ids map to a single tag whose key lists them in their given order.
     */
    class FetchNearby private constructor(key: String) :
        DalvetoExistingSubscriptionPolicyTag<Unit>(
            key,
            Unit::class.java
        ) {

        companion object {

            @JvmStatic
            fun withId(ids: Collection<Long>): FetchNearby {
                return FetchNearby("fetch_nearby: ${ids.joinToString()}")
            }
        }
    }

    object ShareInviteLink : DalvetoExistingSubscriptionPolicyTag<String>(
        "share_invite_link",
        String::class.java
    )

    /**
     * The List token is erased, so this tag and LoadInvited are told apart only by key and class,
     * not by element type.
     */
    object FetchInvited : DalvetoExistingSubscriptionPolicyTag<List<InvitedCountItem>>(
        "fetch_invited",
        List::class.java
    )

    object LoadInvited : DalvetoExistingSubscriptionPolicyTag<List<InvitedCountItem>>(
        "load_invited",
        List::class.java
    )

    class FetchSkill private constructor(key: String) : DalvetoExistingSubscriptionPolicyTag<Skill>(
        key,
        Skill::class.java
    ) {

        companion object {

            @JvmStatic
            fun withId(id: Long): FetchSkill {
                return FetchSkill("fetch_skill: $id")
            }
        }
    }


    class SubmitAssignment private constructor(key: String) :
        DalvetoExistingSubscriptionPolicyTag<AssignmentExecutionAction>(
            key,
            AssignmentExecutionAction::class.java
        ) {

        companion object {

            @JvmStatic
            fun withId(id: String): SubmitAssignment {
                return SubmitAssignment("submit_assignment: $id")
            }
        }
    }

    class SubmitAttachment private constructor(key: String) :
        DalvetoExistingSubscriptionPolicyTag<AttachmentUploadResult>(
            key,
            AttachmentUploadResult::class.java
        ) {
        companion object {

            @JvmStatic
            fun withId(id: String): SubmitAttachment {
                return SubmitAttachment("submit_attachment: $id")
            }
        }
    }

    object SendCaptcha : DalvetoExistingSubscriptionPolicyTag<Unit>(
        "send_captcha",
        Unit::class.java
    )

    object CheckVersion : DalvetoExistingSubscriptionPolicyTag<CheckResultData>(
        "check_version",
        CheckResultData::class.java
    )

    object RequestLocation : DalvetoExistingSubscriptionPolicyTag<Unit>(
        "request_location",
        Unit::class.java
    )

    /**
     * Class objects carry no nullability; String::class.java describes the String result.
     */
    object ResolveProfileUrl : DalvetoExistingSubscriptionPolicyTag<String>(
        "resolve_profile_url",
        String::class.java
    )

    object UpgradeVersion : DalvetoExistingSubscriptionPolicyTag<Unit>(
        "upgrade_version",
        Unit::class.java
    )

    /**
     * Equality compares the key string, not the object name, so any other tag meant to match this
     * one must use the same key text.
     */
    object SubmitAssignments : DalvetoExistingSubscriptionPolicyTag<AssignmentsSubmitResult>(
        "sync_pending_assigments",
        AssignmentsSubmitResult::class.java
    )

    object AgreementsDialogShown : DalvetoExistingSubscriptionPolicyTag<AgreementsAcceptResult>(
        "agreements_dialog_shown",
        AgreementsAcceptResult::class.java
    )

    object SyncIncomes : DalvetoExistingSubscriptionPolicyTag<Unit>(
        "sync_incomes",
        Unit::class.java
    )

    object FetchUser: DalvetoExistingSubscriptionPolicyTag<JSONObject>(
        "fetch_user",
        JSONObject::class.java
    )

    object FetchLanguages: DalvetoExistingSubscriptionPolicyTag<LanguageCache>(
        "fetch_languages",
        LanguageCache::class.java
    )

}
