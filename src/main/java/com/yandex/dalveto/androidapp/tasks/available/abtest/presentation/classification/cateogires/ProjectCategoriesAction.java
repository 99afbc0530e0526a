/*
 * Defines the closed set of actions for the project categories screen. They are split into user
 * interactions coming from list items and side effects reporting the results of loading and
 * saving. Private constructors on the root and on both branches mean only the nested classes can
 * extend them, so a handler can match on every case.
 */
package com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires;

import com.yandex.dalveto.androidapp.tasks.available.abtest.presentation.classification.cateogires.item.ProjectCategoryListItem;

import java.util.List;

public abstract class ProjectCategoriesAction {

    /**
     * Private, so the only subclasses possible are the nested UserInteraction and SideEffect
     * branches.
     */
    private ProjectCategoriesAction() {
        /*no op*/
    }

    public static abstract class UserInteraction extends ProjectCategoriesAction {

        private UserInteraction() {
            super();
        }

        public static final class CategoryCheckedChanged extends UserInteraction {
            /**
             * Identifies the category whose checkbox changed. isChecked holds the new state.
             */
            private final String id;
            private final boolean isChecked;

            public CategoryCheckedChanged(String id, boolean isChecked) {
                super();
                this.id = id;
                this.isChecked = isChecked;
            }

            public final String getId() {
                return id;
            }

            public final boolean isChecked() {
                return isChecked;
            }
        }

        /**
         * Carries the new state of the control that checks or unchecks every category at once.
         */
        public static final class AllCheckedChanged extends UserInteraction {
            private final boolean isChecked;

            public AllCheckedChanged(boolean isChecked) {
                super();
                this.isChecked = isChecked;
            }

            public final boolean isChecked() {
                return isChecked;
            }
        }

        public static final class DonePressed extends UserInteraction {
            public DonePressed() {
                super();
            }
        }

        public static final class BackPressed extends UserInteraction {
            public BackPressed() {
                super();
            }
        }
    }

    public static abstract class SideEffect extends ProjectCategoriesAction {

        private SideEffect() {
            super();
        }

        /**
         * Holds the list items that were loaded. The list reference is stored as given, not
         * copied.
         */
        public static final class FetchProjectCategoryListItemsSuccessful extends SideEffect {
            private final List<ProjectCategoryListItem> listItems;

            public FetchProjectCategoryListItemsSuccessful(List<ProjectCategoryListItem> listItems) {
                super();
                this.listItems = listItems;
            }

            public final List<ProjectCategoryListItem> getListItems() {
                return listItems;
            }
        }

        /**
         * This and the failure action carry no data; only their type tells the outcome of a save.
         */
        public static final class SaveProjectCategoriesSuccessful extends SideEffect {
            public SaveProjectCategoriesSuccessful() {
                super();
            }
        }

        public static final class SaveProjectCategoriesFailed extends SideEffect {
            public SaveProjectCategoriesFailed() {
                super();
            }
        }
    }
}
