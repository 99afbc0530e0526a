package com.yandex.dalveto.androidapp.skills.presentation

// True once loading is over or there is already something to show
internal object ContentVisibilityCheck: Function1<SkillsState, Boolean> {
    override fun invoke(state: SkillsState): Boolean {
        // Content is hidden only while loading with an empty list, so existing items stay visible.
        return !state.showLoading || !state.listItems.isEmpty()
    }
}
