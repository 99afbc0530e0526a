/*
 * Defines one-off events for the project categories screen. The only event is stateless and shared
 * as a singleton INSTANCE.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires;

public abstract class ProjectCategoriesEvent {
    private ProjectCategoriesEvent() {
        /*no op*/
    }

    public static final class ShowNoOneSelectedMessage extends ProjectCategoriesEvent {
        public static final ShowNoOneSelectedMessage INSTANCE = new ShowNoOneSelectedMessage();

        private ShowNoOneSelectedMessage() {
            super();
        }
    }
}
