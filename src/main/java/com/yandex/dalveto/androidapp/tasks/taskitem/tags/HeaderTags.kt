/*
 * Fills a header of three tag views (class, duration and difficulty) from ProjectTags. The views
 * are inflated once in the constructor and reused on every update. updateTags runs one setup per
 * tag, and each setup hides its view with GONE when there is nothing to show. It then aligns the
 * Flow helper for the layout direction. In right-to-left mode the difficulty icon is also
 * mirrored.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectClassTag
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectDifficultyTag
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.TaskDurationTag

class HeaderTags : ConstraintLayout {
    private val tagViewClass: TagView
    private val tagViewDifficulty: TagView
    private val tagViewTime: TagView

    private val flowHelper: Flow

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // attachToRoot true adds the inflated children directly to this view, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.header_tags, this, true)
        tagViewClass = findViewById(R.id.tag_label_class)
        tagViewDifficulty = findViewById(R.id.tag_label_difficulty)
        tagViewTime = findViewById(R.id.tag_label_time)
        flowHelper = findViewById(R.id.flow_helper)
    }

    /**
     * A scaleX of -1 flips the icon horizontally. Passing false restores it, which matters because
     * the same view is reused across updates.
     */
    private fun TagView.mirrorView(flip: Boolean) {
        iconView.scaleX = if (flip) -1f else 1f
    }

    private fun setRtl(isRtl: Boolean) {
        // A bias of 1 pushes the Flow's content to the right edge and 0 to the left.
        val flowHelperBias = if (isRtl) 1f else 0f
        flowHelper.setHorizontalBias(flowHelperBias)
    }

    private fun setupClass(classTag: ProjectClassTag?) {
        val displayedClass = classTag?.prioratizable

        // The view is shown only when the prioritized class exists and reports isVisible; a null
        // tag or null value leads to GONE.
        if (displayedClass?.isVisible == true) {
            tagViewClass.visibility = View.VISIBLE
            tagViewClass.setImageResource(displayedClass.iconRes)
            tagViewClass.setTextResource(displayedClass.textRes)
        } else {
            tagViewClass.visibility = View.GONE
        }
    }

    private fun setupDifficulty(difficultyTag: ProjectDifficultyTag?, isRtl: Boolean) {
        val displayedDifficulty = difficultyTag?.prioratizable
        val iconRes = displayedDifficulty?.iconRes
        val textRes = displayedDifficulty?.textRes
        // Visibility depends on the icon alone; when the text resource is null, the view keeps
        // whatever text it had before.
        if (iconRes == null) {
            tagViewDifficulty.visibility = View.GONE
        } else {
            tagViewDifficulty.visibility = View.VISIBLE
            tagViewDifficulty.setImageResource(iconRes)
            tagViewDifficulty.mirrorView(isRtl)
            textRes?.let { tagViewDifficulty.setTextResource(it) }
        }
    }

    private fun setupDuration(durationTag: TaskDurationTag?) {
        val resId = durationTag?.prioratizable?.tagTextRes

        if (resId == null) {
            tagViewTime.visibility = View.GONE
        } else {
            tagViewTime.visibility = View.VISIBLE
            tagViewTime.setTextResource(resId)
        }
    }

    fun updateTags(projectTags: ProjectTags, isRtl: Boolean) {
        setupClass(projectTags.primaryClassTag)
        setupDuration(projectTags.primaryDurationTag)
        setupDifficulty(projectTags.primaryDifficultyTag, isRtl)
        setRtl(isRtl)
    }
}
