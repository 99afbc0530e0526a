/*
 * Fills three self-hiding text views (title, subtitle and description) from task data, choosing
 * between suite-level and task-level texts. The constructor can lift the line limits once, and
 * init can then be called with each new data set.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModel;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.tasks.taskitem.TaskSuiteData;

import textutils.TextFormatting;

public class TextFieldsInitializer {
    private final SelfhiddingTextView title;
    private final SelfhiddingTextView subTitle;
    private final SelfhiddingTextView description;

    public TextFieldsInitializer(SelfhiddingTextView title, SelfhiddingTextView subTitle,
                                 SelfhiddingTextView description,
                                 boolean showHiddenText) {
        this.title = title;
        this.subTitle = subTitle;
        this.description = description;

        // Integer.MAX_VALUE removes the line cap so the full text shows. When the flag is false,
        // the views keep the max lines they already have.
        if (showHiddenText) {
            description.setMaxLines(Integer.MAX_VALUE);
            title.setMaxLines(Integer.MAX_VALUE);
            subTitle.setMaxLines(Integer.MAX_VALUE);
        }
    }

    public void init(GroupCommonDataViewModel data, TaskSuiteData suiteData) {
        final boolean isRtl = data.isRtl();
        // For a map task with suite data, the formatted suite title goes on top, the task title
        // drops to the subtitle and the suite description is shown. A map task with null suiteData
        // falls to the else branch, which uses the task texts and blanks the subtitle.
        if (data.isMapTask() && suiteData != null) {
            title.init(TextFormatting.formatText(suiteData.getTaskSuiteTitle()), isRtl);
            subTitle.init(data.getTitle(), isRtl);
            description.init(TextFormatting.formatText(suiteData.getTaskSuiteDescription()), isRtl);
        } else {
            title.init(data.getTitle(), isRtl);
            subTitle.init("", isRtl);
            description.init(data.getDescription(), isRtl);
        }
    }
}
