/*
 * Shows a variable number of text tags inside a Flow, using a pool of TextViews that only grows.
 * updateTags keeps the tags that have a text resource, makes sure the pool is large enough, fills
 * the first views and hides the rest with GONE.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.tags

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.OptionalTag

class OptionalTags : ConstraintLayout {
    private val layoutInflater: LayoutInflater
    private val optionalTagsList = mutableListOf<TextView>()

    private val flow: Flow

    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.optional_tags, this, true)
        flow = findViewById(R.id.flow_tags_optional)
    }

    private fun createNewOptionalTag(): TextView {
        // attachToRoot false gives the view this parent's layout params without adding it;
        // verifyEnoughTagViews adds it.
        val tagView = layoutInflater.inflate(R.layout.optional_tag, this, false)
        // Flow references its members by id, so each inflated tag needs a unique one.
        tagView.id = View.generateViewId()
        return tagView as TextView
    }

    private fun verifyEnoughTagViews(tagsVisibleCount: Int) {
        if (optionalTagsList.size >= tagsVisibleCount) return

        // Example: with 2 views pooled and 5 needed, this adds 3 and then points the Flow at all 5
        // ids.
        val tagsToAdd = tagsVisibleCount - optionalTagsList.size
        for (index in 0 until tagsToAdd) {
            val newTag = createNewOptionalTag()
            addView(newTag)

            optionalTagsList.add(newTag)
        }

        flow.referencedIds = optionalTagsList.map { it.id }.toIntArray()
    }

    /**
     * @return true if any optional tags where added
     */
    fun updateTags(optionalTags: List<OptionalTag>): Boolean {
        val tagsTextsRes = optionalTags.asSequence()
                .map { it.prioratizable.tagTextRes }
                .filterNotNull()
                .toList()

        // With no texts, the existing views are left as they are and false is returned.
        if (tagsTextsRes.isEmpty()) return false

        verifyEnoughTagViews(tagsTextsRes.size)

        for (index in tagsTextsRes.indices) {
            optionalTagsList[index].apply {
                visibility = View.VISIBLE
                setText(tagsTextsRes[index])
            }
        }

        // Extra views stay in the pool but are hidden; with 5 pooled and 3 texts, indices 3 and 4
        // become GONE.
        for (index in tagsTextsRes.size until optionalTagsList.size) {
            optionalTagsList[index].visibility = View.GONE
        }

        return true
    }
}
