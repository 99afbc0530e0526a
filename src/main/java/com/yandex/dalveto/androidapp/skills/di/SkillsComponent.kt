/*
 * Declares the component that injects a SkillsFragment's dependencies once it has been built.
 */
package com.yandex.dalveto.androidapp.skills.di

import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment

interface SkillsComponent {
    interface Builder {
        fun build(): SkillsComponent
    }

    fun inject(skillsFragment: SkillsFragment)
}
