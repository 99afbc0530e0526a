package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistoryComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule;
import com.yandex.dalveto.androidapp.feedback.di.FeedbackComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionComponent;
import com.yandex.dalveto.androidapp.profile.di.area.AreaSelectionModule;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.ProfileEditModule;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneComponent;
import com.yandex.dalveto.androidapp.profile.di.edit.phone.ChangePhoneModule;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileModule;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsModule;
import com.yandex.dalveto.androidapp.settings.di.SettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule;
import com.yandex.dalveto.androidapp.support.di.OtherComponent;
import com.yandex.dalveto.androidapp.support.di.OtherModule;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyComponent;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule;
import com.yandex.dalveto.androidapp.task.preview.di.TaskPreviewComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewComponent;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewModule;
import com.yandex.dalveto.androidapp.tasks.done.di.DoneTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView;
import com.yandex.dalveto.androidapp.tasks.instruction.di.InstructionComponent;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di.ReservedTasksListComponent;
import dagger.internal.Preconditions;

/**
 * Builders for the subcomponents below the application component. Builders without setters need
 * nothing from the caller. Builders with setters reject null when a value is set and check again
 * at build() that every required value was set.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Each builder keeps the application component and the worker component it was created with
     * and passes both to every child it builds. All children from one builder therefore share the
     * same two parents.
     */
    private static final class EarningsGoalComponentFactory implements EarningsGoalComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private EarningsGoalComponentFactory(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                             WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public EarningsGoalComponent build() {
            // A new EarningsGoalModule is created on every call, so two components built from one
            // builder never share a module instance.
            return new EarningsGoalComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new EarningsGoalModule());
        }
    }
    private static final class NewbieSurveyComponentBuilder implements NewbieSurveyComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private NewbieSurveyComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                             WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public NewbieSurveyComponent build() {
            return new NewbieSurveyComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new NewbieSurveyModule());
        }
    }
    private static final class EventsHistoryComponentBuilder implements EventsHistoryComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private EventsHistoryComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public EventsHistoryComponent build() {
            return new EventsHistoryComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new EventsHistroryModule());
        }
    }
    private static final class EditLocalConfigComponentBuilder implements EditLocalConfigComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        /**
         * Stays null until module(...) is called. build() refuses to run while it is null.
         */
        private EditLocalConfigModule editLocalConfigModule;

        private EditLocalConfigComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public EditLocalConfigComponentBuilder module(EditLocalConfigModule editLocalConfigModule) {
            // checkNotNull throws NullPointerException at once, so a null module fails here rather
            // than at build(). Calling this again replaces the earlier module.
            this.editLocalConfigModule = Preconditions.checkNotNull(editLocalConfigModule);
            return this;
        }


        @Override
        public EditLocalConfigComponent build() {
            // Throws IllegalStateException if module(...) was never called. The stored module is
            // reused by every later build() on this builder.
            Preconditions.checkBuilderRequirement(editLocalConfigModule, EditLocalConfigModule.class);
            return new EditLocalConfigComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, editLocalConfigModule);
        }
    }
    private static final class LocalConfigComponentBuilder implements LocalConfigComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private LocalConfigComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public LocalConfigComponent build() {
            // No setter exists for LocalConfigModule, so the caller cannot supply one. Each
            // build() gets a fresh instance.
            return new LocalConfigComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new LocalConfigModule());
        }
    }
    private static final class SettingsComponentBuilder implements SettingsComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private SettingsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                         WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public SettingsComponent build() {
            return new SettingsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new SettingsModule());
        }
    }
    private static final class SkillsComponentBuilder implements SkillsComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private SkillsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                       WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public SkillsComponent build() {
            return new SkillsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new SkillsModule());
        }
    }
    private static final class AvailableFiltersSortComponentBuilder implements AvailableFiltersSortComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private AvailableFiltersSortModule availableFiltersSortModule;

        private AvailableFiltersSortComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                     WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AvailableFiltersSortComponentBuilder plus(AvailableFiltersSortModule availableFiltersSortModule) {
            this.availableFiltersSortModule = Preconditions.checkNotNull(availableFiltersSortModule);
            return this;
        }


        @Override
        public AvailableFiltersSortComponent build() {
            // Building without calling plus(...) first throws IllegalStateException.
            Preconditions.checkBuilderRequirement(availableFiltersSortModule, AvailableFiltersSortModule.class);
            return new AvailableFiltersSortComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, availableFiltersSortModule);
        }
    }
    private static final class FeedbackComponentBuilder implements FeedbackComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private FeedbackComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                         WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public FeedbackComponent build() {
            // Feedback takes no module and no caller input. build() only passes on the two parent
            // components, and every call returns a new component.
            return new FeedbackComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }
    private static final class InstructionComponentBuilder implements InstructionComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        /**
         * Required input. It is null until view(...) is called.
         */
        private InstructionView view;

        private InstructionComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public InstructionComponentBuilder view(InstructionView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }


        @Override
        public InstructionComponent build() {
            // Building before view(...) throws IllegalStateException. The same view is handed to
            // every component this builder produces.
            Preconditions.checkBuilderRequirement(view, InstructionView.class);
            return new InstructionComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, view);
        }
    }
    private static final class TaskPreviewComponentBuilder implements TaskPreviewComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private TaskPreviewComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public TaskPreviewComponent build() {
            // Task preview, done tasks and reserved tasks work like feedback: nothing is set by
            // the caller, and only the parent components are passed.
            return new TaskPreviewComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }
    private static final class DoneTasksListComponentBuilder implements DoneTasksListComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private DoneTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public DoneTasksListComponent build() {
            return new DoneTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }
    private static final class ReservedTasksListComponentBuilder implements ReservedTasksListComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private ReservedTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                  WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public ReservedTasksListComponent build() {
            return new ReservedTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl);
        }
    }
    private static final class AvailableTasksListComponentBuilder implements AvailableTasksListComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private AvailableItemsType availableItemsType;
        /**
         * Each of these three fields starts as null, and build() refuses to run until all of them
         * are set.
         */
        private Runnable onBookmarksUpdated;
        private BookmarkedTasksCountManager bookmarkedTasksCountManager;

        private AvailableTasksListComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                   WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AvailableTasksListComponentBuilder availableItemsType(AvailableItemsType availableItemsType) {
            this.availableItemsType = Preconditions.checkNotNull(availableItemsType);
            return this;
        }

        @Override
        public AvailableTasksListComponentBuilder onBookmarksUpdated(Runnable onBookmarksUpdated) {
            // The callback is stored as given and passed into the component. A null callback is
            // rejected here with NullPointerException.
            this.onBookmarksUpdated = Preconditions.checkNotNull(onBookmarksUpdated);
            return this;
        }

        @Override
        public AvailableTasksListComponentBuilder bookmarkedTasksCountManager(BookmarkedTasksCountManager bookmarkedTasksCountManager) {
            this.bookmarkedTasksCountManager = Preconditions.checkNotNull(bookmarkedTasksCountManager);
            return this;
        }


        @Override
        public AvailableTasksListComponent build() {
            // All three inputs must be set before building. The first missing one throws
            // IllegalStateException naming its type, so the order of these checks decides which
            // input is reported when several are absent.
            Preconditions.checkBuilderRequirement(availableItemsType, AvailableItemsType.class);
            Preconditions.checkBuilderRequirement(onBookmarksUpdated, Runnable.class);
            Preconditions.checkBuilderRequirement(bookmarkedTasksCountManager, BookmarkedTasksCountManager.class);
            // The tab type, bookmark callback and count manager are passed on as the same
            // references the caller supplied. Building twice from one builder gives two components
            // that share them.
            return new AvailableTasksListComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, availableItemsType, onBookmarksUpdated, bookmarkedTasksCountManager);
        }
    }
    private static final class PinViewTypeSettingsComponentBuilder implements PinViewTypeSettingsComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private PinViewTypeSettingsComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                                    WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public PinViewTypeSettingsComponent build() {
            // A new PinViewTypeSettingsModule is made on every build(), so settings components
            // from one builder do not share module state.
            return new PinViewTypeSettingsComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new PinViewTypeSettingsModule());
        }
    }
    private static final class OtherComponentBuilder implements OtherComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private OtherComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                      WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public OtherComponent build() {
            return new OtherComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new OtherModule());
        }
    }
    private static final class StatusViewComponentBuilder implements StatusViewComponent.Builder {
        private final WorkerComponentImpl workerComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;

        private StatusViewComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                           WorkerComponentImpl workerComponentImpl) {
            this.workerComponentImpl = workerComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }


        @Override
        public StatusViewComponent build() {
            return new StatusViewComponentImpl(dalvetoApplicationComponentImpl, workerComponentImpl, new StatusViewModule());
        }
    }
    /**
     * This builder is a child of the profile component rather than the worker component. Its
     * parent is the ProfileComponentImpl it was created with.
     */
    private static final class ChangePhoneComponentBuilder implements ChangePhoneComponent.Builder {
        private final ProfileComponentImpl profileComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private ChangePhoneModule changePhoneModule;

        private ChangePhoneComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ChangePhoneComponentBuilder changePhoneModule(ChangePhoneModule changePhoneModule) {
            // A null argument throws NullPointerException even though the module itself is
            // optional. Leave the setter uncalled to get the default module.
            this.changePhoneModule = Preconditions.checkNotNull(changePhoneModule);
            return this;
        }


        @Override
        public ChangePhoneComponent build() {
            // The phone module is the only optional one in this file. When changePhoneModule(...)
            // was never called, a default module is created and also stored in the field, so a
            // second build() on the same builder reuses that instance instead of creating another.
            if (changePhoneModule == null) {
                this.changePhoneModule = new ChangePhoneModule();
            }
            return new ChangePhoneComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, changePhoneModule);
        }
    }
    private static final class ProfileEditComponentBuilder implements ProfileEditComponent.Builder {
        private final ProfileComponentImpl profileComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private ProfileEditModule profileEditModule;

        private ProfileEditComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                            ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ProfileEditComponentBuilder profileEditModule(ProfileEditModule profileEditModule) {
            this.profileEditModule = Preconditions.checkNotNull(profileEditModule);
            return this;
        }


        @Override
        public ProfileEditComponent build() {
            // The edit module is required. Building without profileEditModule(...) throws
            // IllegalStateException, and no default is created.
            Preconditions.checkBuilderRequirement(profileEditModule, ProfileEditModule.class);
            return new ProfileEditComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, profileEditModule);
        }
    }
    private static final class AreaSelectionComponentBuilder implements AreaSelectionComponent.Builder {
        private final ProfileComponentImpl profileComponentImpl;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private AreaSelectionModule areaSelectionModule;

        private AreaSelectionComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                                              ProfileComponentImpl profileComponentImpl) {
            this.profileComponentImpl = profileComponentImpl;
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public AreaSelectionComponentBuilder areaSelectionModule(AreaSelectionModule areaSelectionModule) {
            this.areaSelectionModule = Preconditions.checkNotNull(areaSelectionModule);
            return this;
        }


        @Override
        public AreaSelectionComponent build() {
            // The area-selection module is required as well. A missing module throws
            // IllegalStateException instead of falling back to a default.
            Preconditions.checkBuilderRequirement(areaSelectionModule, AreaSelectionModule.class);
            return new AreaSelectionComponentImpl(dalvetoApplicationComponentImpl, profileComponentImpl, areaSelectionModule);
        }
    }
    /**
     * This builder hangs directly off the application component, with no worker component. The
     * change-phone, profile-edit and area-selection builders take a ProfileComponentImpl as their
     * parent instead of a WorkerComponentImpl.
     */
    private static final class ProfileComponentBuilder implements ProfileComponent.Builder {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private ProfileModule profileModule;

        private ProfileComponentBuilder(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
        }

        @Override
        public ProfileComponentBuilder profileModule(ProfileModule profileModule) {
            // The module is stored by reference and passed to the ProfileComponentImpl. Calling
            // this setter again before build() replaces it.
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }


        @Override
        public ProfileComponent build() {
            // Unlike the phone module, the profile module has no default. build() throws
            // IllegalStateException unless profileModule(...) was called first.
            Preconditions.checkBuilderRequirement(profileModule, ProfileModule.class);
            return new ProfileComponentImpl(dalvetoApplicationComponentImpl, profileModule);
        }
    }
}
