/*
 * Defines the full set of actions the achievements-and-skills screen handles, split into two
 * branches: Wish, for what the user asks for, and Effect, for work requests and their outcomes.
 * Both branches extend one abstract root, so a single handler can accept either and branch on the
 * concrete class. Actions without data are singletons reached through INSTANCE; the rest are
 * immutable holders whose final fields are set once in the constructor and returned by plain
 * getters. The two failure effects implement HasThrowable, so error handling can read the cause
 * without knowing which action failed.
 */
package com.yandex.dalveto.androidapp.achievements.presentation.skills;

import com.yandex.crowd.core.mvi.HasThrowable;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Achievement;
import com.yandex.dalveto.androidapp.achievements.domain.entities.Award;
import com.yandex.dalveto.androidapp.achievements.domain.interactors.CachePolicy;
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.Skill;
import com.yandex.dalveto.androidapp.resources.skill.domain.entities.SkillsSortOrder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AchievementsSkillsAction {
    /**
     * Subclasses call this with null; the marker type only gives it a signature distinct from the
     * private no-argument constructor it delegates to.
     */
    public AchievementsSkillsAction(DefaultConstructorMarker marker) {
        this();
    }

    private AchievementsSkillsAction() {
    }

    /**
     * User-originated requests; the skills adapter passes instances of this branch to its
     * interaction listener.
     */
    public static abstract class Wish extends AchievementsSkillsAction {
        public Wish(DefaultConstructorMarker marker) {
            this();
        }

        private Wish() {
            super(null);
        }

        /**
         * Holds no data, so one shared instance serves every send; matching by type and by
         * identity agree.
         */
        public static final class Refresh extends Wish {
            public static final Refresh INSTANCE = new Refresh();

            private Refresh() {
                super(null);
            }
        }

        public static final class ShowSkillsSortDialog extends Wish {
            public static final ShowSkillsSortDialog INSTANCE = new ShowSkillsSortDialog();

            private ShowSkillsSortDialog() {
                super(null);
            }
        }

        public static final class ShowRatingInfo extends Wish {
            public static final ShowRatingInfo INSTANCE = new ShowRatingInfo();

            private ShowRatingInfo() {
                super(null);
            }
        }

        public static final class NavigateToAchievementsScreen extends Wish {
            public static final NavigateToAchievementsScreen INSTANCE = new NavigateToAchievementsScreen();

            private NavigateToAchievementsScreen() {
                super(null);
            }
        }

        public static final class ShowAchievementDetails extends Wish {
            private final String id;

            public ShowAchievementDetails(String id) {
                super(null);
                this.id = id;
            }

            public final String getId() {
                return this.id;
            }
        }

        /**
         * Identifies the viewed award by its award id, whereas TrackAwardViewed carries an
         * achievement id and name, so the two are not interchangeable.
         */
        public static final class AwardViewed extends Wish {
            private final String awardId;

            public AwardViewed(String awardId) {
                super(null);
                this.awardId = awardId;
            }

            public final String getAwardId() {
                return this.awardId;
            }
        }

        public static final class AwardsClosed extends Wish {
            private final boolean isCancelled;

            /**
             * The flag is the only data carried and is stored unchanged.
             */
            public AwardsClosed(boolean isCancelled) {
                super(null);
                this.isCancelled = isCancelled;
            }

            public final boolean isCancelled() {
                return this.isCancelled;
            }
        }

        /**
         * The chosen order is stored as passed; LoadItemsFinishedWithSuccess also carries a sort
         * order next to the loaded skills.
         */
        public static final class SkillsSortOrderSelected extends Wish {
            private final SkillsSortOrder sortOrder;

            public SkillsSortOrderSelected(SkillsSortOrder sortOrder) {
                super(null);
                this.sortOrder = sortOrder;
            }

            public final SkillsSortOrder getSortOrder() {
                return this.sortOrder;
            }
        }
    }

    /**
     * Work requests and their results, sharing the root with Wish so the same handler can receive
     * both.
     */
    public static abstract class Effect extends AchievementsSkillsAction {
        public Effect(DefaultConstructorMarker marker) {
            this();
        }

        private Effect() {
            super(null);
        }

        public static final class LoadItems extends Effect {
            private final CachePolicy cachePolicy;

            /**
             * The policy is stored and returned unchanged; nothing here decides how it affects
             * loading.
             */
            public LoadItems(CachePolicy cachePolicy) {
                super(null);
                this.cachePolicy = cachePolicy;
            }

            public final CachePolicy getCachePolicy() {
                return this.cachePolicy;
            }
        }

        /**
         * Gathers every result of one successful load into one action so they arrive together
         * rather than as separate updates.
         */
        public static final class LoadItemsFinishedWithSuccess extends Effect {
            private final List<Achievement> achievements;
            private final List<AwardItem> awards;
            private final double rating;
            private final List<Skill> skills;
            private final SkillsSortOrder sortOrder;

            /**
             * Parameter order is awards, achievements, rating, skills, sortOrder, which differs
             * from field declaration order; the two lists have different element types, so
             * swapping them fails to compile.
             */
            public LoadItemsFinishedWithSuccess(List<AwardItem> awards, List<Achievement> achievements, double rating, List<Skill> skills, SkillsSortOrder sortOrder) {
                super(null);
                this.awards = awards;
                this.achievements = achievements;
                this.rating = rating;
                this.skills = skills;
                this.sortOrder = sortOrder;
            }

            public final List<Achievement> getAchievements() {
                return this.achievements;
            }

            public final List<AwardItem> getAwards() {
                return this.awards;
            }

            public final double getRating() {
                return this.rating;
            }

            public final List<Skill> getSkills() {
                return this.skills;
            }

            public final SkillsSortOrder getSortOrder() {
                return this.sortOrder;
            }
        }

        /**
         * A failed load: the cause is exposed through HasThrowable, and isLoadingTerminated is a
         * flag passed through as given for the handler to branch on.
         */
        public static final class LoadItemsFinishedWithError extends Effect implements HasThrowable {
            private final boolean isLoadingTerminated;
            private final Throwable throwable;

            public LoadItemsFinishedWithError(Throwable throwable, boolean isLoadingTerminated) {
                super(null);
                this.throwable = throwable;
                this.isLoadingTerminated = isLoadingTerminated;
            }

            public final boolean isLoadingTerminated() {
                return this.isLoadingTerminated;
            }

            @Override
            public Throwable getThrowable() {
                return this.throwable;
            }
        }

        public static final class LocaleChanged extends Effect {
            private final Locale locale;

            public LocaleChanged(Locale locale) {
                super(null);
                this.locale = locale;
            }

            public final Locale getLocale() {
                return this.locale;
            }
        }

        public static final class MarkAsRead extends Effect {
            private final List<Award> awards;

            /**
             * The unchecked cast lets a list of any Award subtype be stored as List<Award>; the
             * list is kept, not copied, so code reading getAwards must not add to it or the
             * caller's list could hold the wrong element type.
             */
            public MarkAsRead(List<? extends Award> awards) {
                super(null);
                this.awards = (List<Award>) awards;
            }

            public final List<Award> getAwards() {
                return this.awards;
            }
        }

        /**
         * Reports success with no data, as one shared instance.
         */
        public static final class MarkAsReadSuccessful extends Effect {
            public static final MarkAsReadSuccessful INSTANCE = new MarkAsReadSuccessful();

            private MarkAsReadSuccessful() {
                super(null);
            }
        }

        /**
         * Failure counterpart of MarkAsReadSuccessful, exposing its cause through HasThrowable.
         */
        public static final class MarkAsReadFailure extends Effect implements HasThrowable {
            private final Throwable throwable;

            public MarkAsReadFailure(Throwable throwable) {
                super(null);
                this.throwable = throwable;
            }

            @Override
            public Throwable getThrowable() {
                return this.throwable;
            }
        }

        public static final class TrackAwardViewed extends Effect {
            private final String achievementId;
            private final String achievementName;

            /**
             * Both strings are stored as given; no check ties the id to the name.
             */
            public TrackAwardViewed(String achievementId, String achievementName) {
                super(null);
                this.achievementId = achievementId;
                this.achievementName = achievementName;
            }

            public final String getAchievementId() {
                return this.achievementId;
            }

            public final String getAchievementName() {
                return this.achievementName;
            }
        }

        public static final class TrackAwardsClosed extends Effect {
            private final int ignoredCount;
            private final boolean isClosed;
            private final boolean seenAll;
            private final Map<String, String> shownAchievementsIdToName;
            private final int shownCount;

            /**
             * Parameters come in a different order from the fields: new TrackAwardsClosed(true,
             * false, 3, 1, map) gives isClosed true, seenAll false, shownCount 3 and ignoredCount
             * 1; nothing checks that the counts match the map's size.
             */
            public TrackAwardsClosed(boolean isClosed, boolean seenAll, int shownCount, int ignoredCount, Map<String, String> shownAchievementsIdToName) {
                super(null);
                this.isClosed = isClosed;
                this.seenAll = seenAll;
                this.shownCount = shownCount;
                this.ignoredCount = ignoredCount;
                this.shownAchievementsIdToName = shownAchievementsIdToName;
            }

            public final int getIgnoredCount() {
                return this.ignoredCount;
            }

            public final boolean getSeenAll() {
                return this.seenAll;
            }

            public final Map<String, String> getShownAchievementsIdToName() {
                return this.shownAchievementsIdToName;
            }

            public final int getShownCount() {
                return this.shownCount;
            }

            public final boolean isClosed() {
                return this.isClosed;
            }
        }

        /**
         * Carries no data and exists as a single shared instance, like the other data-free
         * actions.
         */
        public static final class ResetAwardsList extends Effect {
            public static final ResetAwardsList INSTANCE = new ResetAwardsList();

            private ResetAwardsList() {
                super(null);
            }
        }
    }
}
