/*
 * Room entity and Parcelable model for one complaint about a project. It is keyed by complaint
 * type plus project id, so a project holds at most one complaint of each type. The Type enum
 * carries a string resource for display and separate values for storage, the network and
 * analytics. Parcelling writes and reads the fields in one fixed order through the nested Creator,
 * which is exposed as CREATOR.
 */
package com.yandex.dalveto.androidapp.tasks.complaints.domain.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import com.yandex.dalveto.androidapp.R
import java.util.Date

@Entity(
    tableName = ProjectComplaint.TABLE_NAME,
    primaryKeys = ["type", "project_id"]
)
data class ProjectComplaint(
    val type: ProjectComplaint.Type,
    @ColumnInfo(name = "project_id")
    val projectId: Long,
    val exportDate: Date
) : Parcelable {
    /**
     * The persistenceValue numbers run from 1 to 7 in declaration order, and networkValue equals
     * trackingValue for every constant.
     */
    enum class Type(
        val strRes: Int,
        val persistenceValue: Int,
        val networkValue: String,
        val trackingValue: String
    ) {
        UNCOMPLETABLE_TASK(
            R.string.requester_complaint_uncompletable_task,
            1,
            "requester_complaint_uncompletable_task",
            "requester_complaint_uncompletable_task"
        ),
        INCONVENIENT_INTERFACE(
            R.string.requester_complaint_inconvenient_interface,
            2,
            "requester_complaint_inconvenient_interface",
            "requester_complaint_inconvenient_interface"
        ),
        CONTROLS_DONT_FIT(
            R.string.requester_complaint_controls_dont_fit,
            3,
            "requester_complaint_controls_dont_fit",
            "requester_complaint_controls_dont_fit"
        ),
        EMPTY_SCREEN(
            R.string.requester_complaint_empty_screen,
            4,
            "requester_complaint_empty_screen",
            "requester_complaint_empty_screen"
        ),
        OBSCURE_LANGUAGE(
            R.string.requester_complaint_obscure_language,
            5,
            "requester_complaint_obscure_language",
            "requester_complaint_obscure_language"
        ),
        INSTRUCTION(
            R.string.requester_complaint_instruction,
            6,
            "requester_complaint_instruction",
            "requester_complaint_instruction"
        ),
        REQUESTER_DOES_NOT_RESPOND(
            R.string.requester_complaint_requester_does_not_respond,
            7,
            "requester_complaint_requester_does_not_respond",
            "requester_complaint_requester_does_not_respond"
        )
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The type is written by enum name and read back with valueOf, so the name must exist on the
     * reading side. The field order here must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeLong(projectId)
        out.writeSerializable(exportDate)
    }

    class Creator : Parcelable.Creator<ProjectComplaint> {
        override fun createFromParcel(parcel: Parcel): ProjectComplaint {
            return ProjectComplaint(
                ProjectComplaint.Type.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readSerializable() as Date
            )
        }


        override fun newArray(size: Int): Array<ProjectComplaint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val TABLE_NAME = "project_complaints"

        @JvmField
        val CREATOR: Parcelable.Creator<ProjectComplaint> = Creator()
    }
}
