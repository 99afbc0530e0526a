/*
 * Builds attribute maps that describe a task pool, its assignment, tags, complaints and rewards,
 * and hands each map with an event name to ErrorReporter.report. Each public track method creates
 * a fresh HashMap, fills it through the overloaded append helpers, and reports it once. The
 * three-argument pool/execution helper is the base set, and the four-argument overload adds tag
 * info and complaints on top of it. One shared instance is built lazily from the application's
 * injection component, and setInstance can replace it. Experiment flags decide whether tag, label
 * and custom execution flow attributes appear at all.
 */
package com.yandex.dalveto.androidapp.utils.task;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.common.Range;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroup;
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTag;
import com.yandex.dalveto.androidapp.resources.v2.model.group.tags.ProjectTags;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TrainingDetails;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightAssignmentIssuing;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.LightweightRequesterInfo;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.analytics.ProjectComplaintsTracker;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.entities.ProjectComplaint;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionActivityState;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import reporting.ErrorReporter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-event state: every attribute map is local to one call, so the only shared data are
 * the injected collaborators and the static instance.
 */
public final class TaskTracker {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed tracker, not a partly initialised one.
     */
    private static volatile TaskTracker INSTANCE;

    /**
     * The only public event name, and it is reused by trackTaskDone, so code outside this class
     * can refer to the same string that is reported.
     */
    public static final String EVENT_TASK_DONE = "task_done";

    /**
     * Top-level attribute keys; changing any value changes the key under which existing events are
     * reported.
     */
    private static final String ATTR_SOURCE = "source";
    private static final String ATTR_PROJECT_ID = "project_id";
    private static final String ATTR_PROJECT_NAME = "project_name";
    private static final String ATTR_PROJECT_TAG = "project_tag";
    private static final String ATTR_PROJECT_CLASS = "project_class";
    private static final String ATTR_PROJECT_DIFFICULTY = "project_difficulty";
    private static final String ATTR_START_METHOD = "start_method";
    private static final String ATTR_ISSUING_TYPE = "issuing_type";
    private static final String ATTR_IS_BOOKMARKED = "is_bookmarked";
    private static final String ATTR_ASSIGNMENT_ID = "assignment_id";
    private static final String ATTR_POOL_ID = "pool_id";
    private static final String ATTR_REQUESTER = "requester";
    private static final String ATTR_IS_TRAINING = "is_training";
    private static final String ATTR_DEVICE_ORIENTATION = "device_orientation";
    private static final String ATTR_POOL_TYPE = "pool_type";
    private static final String ATTR_REAL_TASK_REWARD = "real_task_reward";
    private static final String ATTR_HAS_AVERAGE_SUBMIT_TIME = "has_average_submit_time";
    private static final String ATTR_AVERAGE_EARNING_PER_HOUR = "average_earning_per_hour";
    private static final String ATTR_MIN_TASK_REWARD_WITH_BONUS = "min_task_reward_with_bonus";
    private static final String ATTR_MAX_TASK_REWARD_WITH_BONUS = "max_task_reward_with_bonus";
    private static final String ATTR_COMPLAINTS = "complaints";
    private static final String ATTR_IS_ONLINE = "is_online";
    private static final String ATTR_USER_CHOICE = "user_choice";
    private static final String ATTR_WITH_DIALOG = "with_dialog";
    private static final String ATTR_HAS_COMPLAINTS = "has_complaints";
    private static final String ATTR_TAG_INFO = "tag_info";
    private static final String ATTR_FAKE_GPS = "fakegps";

    /**
     * Keys for the nested requester map built by getRequesterParams; they live in their own map,
     * so the short "id" and "name" never collide with top-level keys.
     */
    private static final String ATTR_REQUESTER_ID = "id";
    private static final String ATTR_REQUESTER_NAME = "name";
    private static final String ATTR_REQUESTER_TRUSTED = "trusted";

    /**
     * Used only by trackTaskAttachment.
     */
    private static final String ATTR_FILES_COUNT = "file_count";
    private static final String ATTR_FILE_TYPE = "file_type";
    private static final String ATTR_FILE_SOURCE = "file_source";

    /**
     * ATTR_AUTO_OPEN is used by trackTaskInstructionOpened, while ATTR_TASK_DURATION goes into the
     * nested tag_info map through appendProjectLabelsParams.
     */
    private static final String ATTR_AUTO_OPEN = "auto_open";
    private static final String ATTR_TASK_DURATION = "task_duration";

    /**
     * Gates the optional tag, label and custom_execution_flow attributes, so the same call can
     * report different keys depending on active experiments.
     */
    private final SyncExperimentsInteractor experimentsInteractor;
    private final DeviceOrientationService deviceOrientationService;
    private final LocalizationService localizationService;
    private final RewardUtils rewardUtils;
    /**
     * Passed into every TaskSuitePool method that derives data (meta info, issuing type, training
     * details, pool type, map check).
     */
    private final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver;

    public TaskTracker(final SyncExperimentsInteractor experimentsInteractor,
                       final DeviceOrientationService deviceOrientationService,
                       final LocalizationService localizationService,
                       final RewardUtils rewardUtils,
                       final CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {

        this.experimentsInteractor = experimentsInteractor;
        this.deviceOrientationService = deviceOrientationService;
        this.localizationService = localizationService;
        this.rewardUtils = rewardUtils;
        this.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    /**
     * Uses double-checked locking: the second null check inside the lock stops two threads that
     * both saw null from building two trackers. The first call reads its collaborators from the
     * application's main component, so it cannot succeed before that component is available.
     */
    public static TaskTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (TaskTracker.class) {
                if (INSTANCE == null) {
                    DalvetoApplicationComponent mainComponent = DalvetoApplication.getInjectManager().getMainComponent();
                    INSTANCE = new TaskTracker(
                            mainComponent.getSyncExperimentsInteractor(),
                            mainComponent.getDeviceOrientationService(),
                            mainComponent.getLocalizationService(),
                            mainComponent.getRewardUtils(),
                            mainComponent.getCommonTaskDerivedDataResolver()
                    );
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Replaces the shared instance without locking; a later getInstance returns this object, and
     * passing null makes the next getInstance build a new one from the main component.
     */
    public static void setInstance(final TaskTracker taskTracker) {
        INSTANCE = taskTracker;
    }

    /**
     * Returns only the base pool/execution attributes, without source, tags, complaints or custom
     * flow, for callers that need the map rather than a reported event.
     */
    public Map<String, Object> buildProjectInfoParams(final TaskSuitePool pool, final AssignmentExecution execution) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution);
        return attributes;
    }

    /**
     * Same attributes as trackGroupTaskMapOpened; only the event name differs, and
     * trackTaskMapOpened picks between the two.
     */
    public void trackGeneralTaskMapOpened(final Source source, final long projectId, final String projectName) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, source, projectId, projectName);

        ErrorReporter.report("run_general_task_map", attributes);
    }

    public void trackGroupTaskMapOpened(final Source source, final long projectId, final String projectName) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, source, projectId, projectName);

        ErrorReporter.report("run_task_group_map", attributes);
    }

    /**
     * project_tag is added only while the public tags experiment is on, and is true when at least
     * one optional tag is visible.
     */
    public void trackPinTaskInfoOpened(final Source source,
                                       final long projectId,
                                       final String projectName,
                                       final ProjectTags projectTags) {

        Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, source, projectId, projectName);
        appendProjectTagsParams(attributes, projectTags);

        ErrorReporter.report("run_pin_task_info", attributes);

    }

    /**
     * Reports just the source, since no project is chosen yet on a list screen.
     */
    public void trackPinTaskListOpened(final Source source) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ATTR_SOURCE, source.getTrackingValue());

        ErrorReporter.report("run_pin_task_list", attributes);
    }

    /**
     * Adds source, start method, bookmark state and custom flow on top of the full common set.
     * Source is put after appendCommonTaskParams, which never writes that key, so nothing is
     * overwritten. Example: startedByReserve true gives start_method "reserve", false gives
     * "start_now".
     */
    public void trackTask(final TaskSuitePool pool,
                          final AssignmentExecution execution,
                          final List<ProjectComplaint> complaints,
                          final Source source,
                          final boolean startedByReserve) {

        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);
        attributes.put(ATTR_SOURCE, source.getTrackingValue());
        attributes.put(ATTR_START_METHOD, startedByReserve ? "reserve" : "start_now");
        attributes.put(ATTR_IS_BOOKMARKED, pool.projectMetaInfo(commonTaskDerivedDataResolver).isBookmarked());

        appendCustomExecutionFlow(attributes, pool);

        ErrorReporter.report("task", attributes);
    }

    /**
     * filesCount is always present, even when it is zero.
     */
    public void trackTaskAttachment(
            final TaskSuitePool pool,
            final AssignmentExecution execution,
            int filesCount,
            String fileType,
            String fileSmartSource) {

        Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution);

        attributes.put(ATTR_FILES_COUNT, filesCount);

        // Null type or source leaves the key out instead of storing a null value.
        if (fileType != null) {
            attributes.put(ATTR_FILE_TYPE, fileType);
        }

        if (fileSmartSource != null) {
            attributes.put(ATTR_FILE_SOURCE, fileSmartSource);
        }

        ErrorReporter.report("task_attachment", attributes);
    }

    /**
     * Uses the lighter WebView set: project id and name, assignment id and orientation, with no
     * pool id, requester or reward data.
     */
    public void trackTaskCaptureScreenshot(final TaskSuitePool pool, final String assignmentId) {
        final Map<String, Object> attributes = new HashMap<>();
        appendWebViewTaskParams(attributes, pool, assignmentId);

        ErrorReporter.report("task_webview_capture_screenshot", attributes);
    }

    public void trackTaskDone(final TaskSuitePool pool,
                              final AssignmentExecution execution,
                              final List<ProjectComplaint> complaints,
                              final boolean fakeGpsDetected) {

        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);
        // fakegps is written only as true, and only for map tasks; when GPS was not faked, or the
        // task is not a map task, the key is absent rather than false.
        if (pool.isMapTask(commonTaskDerivedDataResolver) && fakeGpsDetected) {
            attributes.put(ATTR_FAKE_GPS, true);
        }

        appendCustomExecutionFlow(attributes, pool);
        ErrorReporter.report(EVENT_TASK_DONE, attributes);
    }

    /**
     * userChoice goes in as given; HashMap accepts a null value, so a null choice is reported as a
     * present key with no value.
     */
    public void trackTaskExit(final TaskSuitePool pool,
                              final AssignmentExecution execution,
                              final String userChoice,
                              final boolean withDialog) {

        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution);
        attributes.put(ATTR_USER_CHOICE, userChoice);
        attributes.put(ATTR_WITH_DIALOG, withDialog);

        ErrorReporter.report("back_from_task", attributes);
    }

    /**
     * Reports the full common set, including tags and complaints, with no extra keys.
     */
    public void trackTaskExpire(final TaskSuitePool pool,
                                final AssignmentExecution execution,
                                final List<ProjectComplaint> complaints) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);

        ErrorReporter.report("task_expire", attributes);
    }

    /**
     * Differs from trackTaskExpire only by is_online and the event name.
     */
    public void trackTaskFinish(final TaskSuitePool pool,
                                final AssignmentExecution execution,
                                final List<ProjectComplaint> complaints,
                                final boolean isOnline) {

        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);
        attributes.put(ATTR_IS_ONLINE, isOnline);

        ErrorReporter.report("task_finish", attributes);
    }

    /**
     * issuingType must be non-null, because its enum name() is read to form the value.
     */
    public void trackTaskGroupInfoOpened(final Source source,
                                         final long projectId,
                                         final String projectName,
                                         final LightweightAssignmentIssuing.IssuingType issuingType,
                                         final ProjectTags projectTags) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, source, projectId, projectName);
        appendProjectTagsParams(attributes, projectTags);
        // Stored as the enum constant name, which matches how appendCommonTaskParams reports
        // issuing_type for pools.
        attributes.put(ATTR_ISSUING_TYPE, issuingType.name());

        ErrorReporter.report("run_task_group_info", attributes);
    }

    /**
     * Builds its map entirely from the instruction screen state, so no pool or execution is
     * needed; source comes from that state's own source type via getTrackValue.
     */
    public void trackTaskInstructionOpened(final InstructionActivityState instructionActivityState) {
        final Map<String, Object> attributes = new HashMap<>();
        attributes.put(ATTR_SOURCE, instructionActivityState.getSource().getTrackValue());
        attributes.put(ATTR_ASSIGNMENT_ID, instructionActivityState.getAssignmentId());
        attributes.put(ATTR_POOL_ID, instructionActivityState.getPoolId());
        attributes.put(ATTR_PROJECT_ID, instructionActivityState.getProjectId());
        attributes.put(ATTR_AUTO_OPEN, instructionActivityState.isAutoOpen());

        ErrorReporter.report("instruction_shown", attributes);
    }

    /**
     * A null source throws here, since switching on a null enum fails. Example: LIST or
     * BOOKMARKED_LIST reports "run_task_group_map", while any other source reports
     * "run_general_task_map".
     */
    public void trackTaskMapOpened(final Source source, final long projectId, final String projectName) {

        switch (source) {
            case LIST:
            case BOOKMARKED_LIST:
                // Карта списка заданий
                trackGroupTaskMapOpened(source, projectId, projectName);
                break;
            default:
                trackGeneralTaskMapOpened(source, projectId, projectName);
        }
    }

    /**
     * Same attributes as trackTaskCaptureScreenshot, reported under a separate event name.
     */
    public void trackTaskMissingScreenshotField(final TaskSuitePool pool, final String assignmentId) {
        final Map<String, Object> attributes = new HashMap<>();
        appendWebViewTaskParams(attributes, pool, assignmentId);

        ErrorReporter.report("task_webview_missing_screenshot_field", attributes);
    }

    /**
     * Same keys as trackTaskFinish plus custom_execution_flow, which trackTaskFinish does not add.
     */
    public void trackTaskResumed(final TaskSuitePool pool,
                                 final AssignmentExecution execution,
                                 final List<ProjectComplaint> complaints,
                                 final boolean isOnline) {

        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);
        attributes.put(ATTR_IS_ONLINE, isOnline);

        appendCustomExecutionFlow(attributes, pool);

        ErrorReporter.report("task_resumed", attributes);
    }

    /**
     * Same attribute set as trackTaskExpire, reported under its own event name.
     */
    public void trackTaskSkip(final TaskSuitePool pool,
                              final AssignmentExecution execution,
                              final List<ProjectComplaint> complaints) {
        final Map<String, Object> attributes = new HashMap<>();
        appendCommonTaskParams(attributes, pool, execution, complaints);

        ErrorReporter.report("task_skip", attributes);
    }


    // Private methods

    private void appendCustomExecutionFlow(final Map<String, Object> attributes, final TaskSuitePool pool) {
        // Pools without a partner URL get no custom_execution_flow key. With a URL, the experiment
        // flag picks the value: client submission required gives "partner_url_v1.5", otherwise
        // "partner_url_v1.6".
        if (pool.getPartnerUrl() != null) {
            if (experimentsInteractor.isCustomExecutionAssignmentClientSubmissionRequired()) {
                attributes.put("custom_execution_flow", "partner_url_v1.5");
            } else {
                attributes.put("custom_execution_flow", "partner_url_v1.6");
            }
        }
    }

    /**
     * Nests complaint data in its own map under the "complaints" key, which also holds an inner
     * "complaints" entry. An empty list gives has_complaints false; complaints must not be null,
     * because isEmpty is called on it.
     */
    private void appendProjectComplaintsParams(final Map<String, Object> attributes,
                                               final List<ProjectComplaint> complaints) {
        Map<String, Object> complaintsAttributes = new HashMap<>();
        complaintsAttributes.put(ATTR_HAS_COMPLAINTS, !complaints.isEmpty());
        complaintsAttributes.put(ATTR_COMPLAINTS, getComplaintsParams(complaints));

        attributes.put(ATTR_COMPLAINTS, complaintsAttributes);
    }

    /**
     * Shared by trackPinTaskInfoOpened, trackTaskGroupInfoOpened and the tag_info builder, so the
     * experiment check applies to all three.
     */
    private void appendProjectTagsParams(final Map<String, Object> attributes, final ProjectTags projectTags) {
        if (experimentsInteractor.isPublicProjectTagsEnabled()) {
            final List<? extends ProjectTag> optionalTags = projectTags.getOptionalTags();
            attributes.put(ATTR_PROJECT_TAG, anyTagVisible(optionalTags));
        }
    }

    /**
     * Each flag is false when the primary tag is missing or hidden, so the three keys are always
     * present together once the labels experiment is on.
     */
    private void appendProjectLabelsParams(final Map<String, Object> attributes, final ProjectTags projectTags) {
        if (experimentsInteractor.isPublicProjectLabelsEnabled()) {
            attributes.put(ATTR_PROJECT_CLASS, isTagVisible(projectTags.getPrimaryClassTag()));
            attributes.put(ATTR_PROJECT_DIFFICULTY, isTagVisible(projectTags.getPrimaryDifficultyTag()));
            attributes.put(ATTR_TASK_DURATION, isTagVisible(projectTags.getPrimaryDurationTag()));
        }
    }

    /**
     * Stops at the first visible tag; an empty list yields false.
     */
    private boolean anyTagVisible(final List<? extends ProjectTag> tags) {
        for (ProjectTag tag : tags) {
            if (isTagVisible(tag)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Treats a null tag as not visible, so callers can pass optional primary tags directly.
     */
    private boolean isTagVisible(final ProjectTag tag) {
        return (tag != null && tag.isVisible());
    }

    /**
     * Collects tag and label flags in a separate map and attaches it as tag_info only when it is
     * non-empty. Example: with both the tags and the labels experiments off, neither helper writes
     * anything, so the event has no tag_info key at all.
     */
    private void appendProjectTagsParams(final Map<String, Object> attributes, final TaskSuitePool pool) {
        final ProjectTags projectTags = pool.projectMetaInfo(commonTaskDerivedDataResolver).getProjectTags();
        final Map<String, Object> tagInfoAttributes = new HashMap<>();
        appendProjectTagsParams(tagInfoAttributes, projectTags);
        appendProjectLabelsParams(tagInfoAttributes, projectTags);
        if (!tagInfoAttributes.isEmpty()) {
            attributes.put(ATTR_TAG_INFO, tagInfoAttributes);
        }
    }

    /**
     * assignmentId is passed in directly because callers here have an id rather than an
     * AssignmentExecution.
     */
    private void appendWebViewTaskParams(final Map<String, Object> attributes,
                                         final TaskSuitePool pool,
                                         final String assignmentId) {

        attributes.put(ATTR_PROJECT_ID, pool.getProjectId());
        attributes.put(ATTR_PROJECT_NAME, getProjectName(pool));
        attributes.put(ATTR_ASSIGNMENT_ID, assignmentId);
        attributes.put(ATTR_DEVICE_ORIENTATION, getDeviceOrientation());
    }

    /**
     * Source-based base set for screens that know only a project id and name, not a pool.
     */
    private void appendCommonTaskParams(final Map<String, Object> attributes,
                                        final Source source,
                                        final long projectId,
                                        final String projectName) {

        attributes.put(ATTR_SOURCE, source.getTrackingValue());
        attributes.put(ATTR_PROJECT_ID, projectId);
        attributes.put(ATTR_PROJECT_NAME, projectName);
    }

    /**
     * Builds the base set first, then tag_info and complaints; none of these steps writes a key
     * another has written.
     */
    private void appendCommonTaskParams(final Map<String, Object> attributes, final TaskSuitePool pool,
                                        final AssignmentExecution execution,
                                        final List<ProjectComplaint> complaints) {
        appendCommonTaskParams(attributes, pool, execution);
        appendProjectTagsParams(attributes, pool);
        appendProjectComplaintsParams(attributes, complaints);
    }

    /**
     * Writes the identity, requester, issuing, training and orientation keys unconditionally.
     * pool_type, real_task_reward and the min/max reward keys are added only when their source
     * value is non-null.
     */
    private void appendCommonTaskParams(final Map<String, Object> attributes, TaskSuitePool pool,
                                        AssignmentExecution execution) {
        attributes.put(ATTR_PROJECT_ID, pool.getProjectId());
        attributes.put(ATTR_PROJECT_NAME, getProjectName(pool));
        attributes.put(ATTR_ASSIGNMENT_ID, execution.getId());
        attributes.put(ATTR_POOL_ID, pool.getPoolId());
        attributes.put(ATTR_REQUESTER, getRequesterParams(pool));
        attributes.put(ATTR_ISSUING_TYPE, pool.issuingType(commonTaskDerivedDataResolver).name());
        attributes.put(ATTR_IS_TRAINING, pool.trainingDetails(commonTaskDerivedDataResolver).isTraining());
        attributes.put(ATTR_DEVICE_ORIENTATION, getDeviceOrientation());

        final String poolType = getPoolType(pool);
        if (poolType != null) {
            attributes.put(ATTR_POOL_TYPE, poolType);
        }

        final BigDecimal realReward = getRealReward(pool);
        if (realReward != null) {
            attributes.put(ATTR_REAL_TASK_REWARD, convertToMoneyString(realReward));
        }

        // has_average_submit_time is always written and tells whether an hourly estimate exists.
        // Example: a null average reward gives has_average_submit_time false and no
        // average_earning_per_hour key; a non-null one gives true plus the formatted amount.
        final BigDecimal averageReward = getAverageReward(pool);
        if (averageReward != null) {
            attributes.put(ATTR_HAS_AVERAGE_SUBMIT_TIME, true);
            attributes.put(ATTR_AVERAGE_EARNING_PER_HOUR, convertToMoneyString(averageReward));
        } else {
            attributes.put(ATTR_HAS_AVERAGE_SUBMIT_TIME, false);
        }

        final Range<BigDecimal> rewardRange = getVisibleReward(pool);


        // A null range leaves out both bounds together, so min and max are always present or
        // absent as a pair.
        if (rewardRange != null) {
            attributes.put(ATTR_MIN_TASK_REWARD_WITH_BONUS, convertToMoneyString(rewardRange.getLower()));
            attributes.put(ATTR_MAX_TASK_REWARD_WITH_BONUS, convertToMoneyString(rewardRange.getUpper()));
        }
    }

    private String getPoolType(TaskSuitePool pool) {
        return pool.getLightweightTec().poolType(commonTaskDerivedDataResolver);
    }

    private String getProjectName(TaskSuitePool pool) {
        return pool.getLightweightTec().getTitle();
    }

    /**
     * For a training pool this reports the regular pool's reward from the training details, not
     * the pool's own assignment reward. Example: a training pool whose regular pool pays 0.05
     * reports 0.05 even if the training assignment itself pays differently.
     */
    private BigDecimal getRealReward(TaskSuitePool pool) {
        TrainingDetails trainingDetails = pool.trainingDetails(commonTaskDerivedDataResolver);
        if (trainingDetails.isTraining()) {
            return trainingDetails.getRegularPoolReward();
        } else {
            return pool.getLightweightTec().getAssignmentConfig().getReward();
        }
    }

    private BigDecimal getAverageReward(final TaskSuitePool pool) {
        return pool.getAverageReward();
    }

    /**
     * Creates a new MoneyFormatter on each call, so reward strings use whatever that formatter
     * produces by default.
     */
    private String convertToMoneyString(final BigDecimal value) {
        return new MoneyFormatter().format(value);
    }

    /**
     * The requester name goes through localizeForTracking before being stored, and the three
     * requester values are nested under the single requester key.
     */
    private Map<String, Object> getRequesterParams(final TaskSuitePool pool) {
        final LightweightRequesterInfo requesterInfo = pool.getLightweightTec().getRequesterInfo();
        final String localizedName = localizationService.localizeForTracking(requesterInfo.getName());

        final Map<String, Object> attributes = new HashMap<>();
        attributes.put(ATTR_REQUESTER_ID, requesterInfo.getId());
        attributes.put(ATTR_REQUESTER_NAME, localizedName);
        attributes.put(ATTR_REQUESTER_TRUSTED, requesterInfo.isTrusted());

        return attributes;
    }

    /**
     * Reports only two states: anything that is not landscape is reported as portrait.
     */
    private String getDeviceOrientation() {
        return deviceOrientationService.isLandscape() ? "landscape" : "portrait";
    }

    /**
     * Wraps the single pool in a group so the group-based reward helper can compute the range
     * shown to the user; its first argument is passed as null.
     */
    private Range<BigDecimal> getVisibleReward(TaskSuitePool pool) {
        final TaskSuitePoolsGroup poolsGroup = TaskSuitePoolsGroup.fromPool(pool);
        return rewardUtils.getVisibleRewardRangeForUser(null, poolsGroup);
    }

    /**
     * Delegates to ProjectComplaintsTracker so complaint keys match that tracker's format.
     */
    private Map<String, Boolean> getComplaintsParams(final List<ProjectComplaint> complaints) {
        return ProjectComplaintsTracker.buildComplaintsAttribute(complaints);
    }
}
