/*
 * Builds the button rows shown on task items. Each public builder inflates one layout resource
 * without a parent and looks up buttons in that view by id. It wraps each button in an object
 * bound to the given action and returns a holder pairing the root view with those buttons. Private
 * helpers tie each button type to one view id, so every layout used with a helper must contain
 * that id with a matching view type.
 */
package com.yandex.dalveto.androidapp.tasks.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.tasks.control.view.AddToBookmarksButton;
import com.yandex.dalveto.androidapp.tasks.control.view.AvailableControls;
import com.yandex.dalveto.androidapp.tasks.control.view.BookmarkControls;
import com.yandex.dalveto.androidapp.tasks.control.view.FinishingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.ForceSubmitButton;
import com.yandex.dalveto.androidapp.tasks.control.view.GetDirectionsButton;
import com.yandex.dalveto.androidapp.tasks.control.view.InstructionsButton;
import com.yandex.dalveto.androidapp.tasks.control.view.OpenMapButton;
import com.yandex.dalveto.androidapp.tasks.control.view.PendingControls;
import com.yandex.dalveto.androidapp.tasks.control.view.ReserveButton;
import com.yandex.dalveto.androidapp.tasks.control.view.ReservedControls;
import com.yandex.dalveto.androidapp.tasks.control.view.ResumeButton;
import com.yandex.dalveto.androidapp.tasks.control.view.ReturnToActiveButton;
import com.yandex.dalveto.androidapp.tasks.control.view.TakeButton;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.addtobookmarks.BookmarksActions;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.choosemaptask.ChooseMapTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.getdirections.GetDirectionsAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.reservetask.ReserveTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.returntoactive.ReturnToActiveAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.showinstructions.ShowInstructionAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.taketask.TakeTaskAction;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.tasksubmit.SubmitTaskAction;

public class ItemControlsFactory {

    /**
     * Only static builders are offered, and the private constructor blocks instantiation.
     */
    private ItemControlsFactory() {}

    /**
     * The add and remove buttons come from one layout and share the same manager. The layout must
     * therefore hold both add_to_favourites and remove_from_favourites as MaterialButtons.
     */
    public static BookmarkControls buildAddToBookmarksControl(
            Context context,
            BookmarksActions manager
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_add_to_bookmarks_controls);
        return new BookmarkControls(
                controlsView,
                new AddToBookmarksButton(
                        findMaterialButton(controlsView, R.id.add_to_favourites),
                        findMaterialButton(controlsView, R.id.remove_from_favourites),
                        manager
                )
        );
    }

    /**
     * The map layout must contain both reserve_task and take_task, since both buttons are looked
     * up in the same inflated view.
     */
    public static AvailableControls buildAvailableForMapTask(
            Context context,
            ReserveTaskAction reserve,
            TakeTaskAction take
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_map);
        return new AvailableControls(controlsView,
            buildReserveButton(controlsView, reserve),
            buildTakeButton(controlsView, take)
        );
    }

    public static AvailableControls buildAvailableSingle(
            Context context,
            TakeTaskAction action
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls);
        return new AvailableControls(
                controlsView,
                buildTakeButton(controlsView, action));
    }

    /**
     * Same wiring as buildAvailableSingle with only the inflated layout changed, so take_task must
     * exist in this layout too.
     */
    public static AvailableControls buildAvailableSingleForPartnerUrlTasks(
            Context context,
            TakeTaskAction action
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_open_web);
        return new AvailableControls(
                controlsView,
                buildTakeButton(controlsView, action));
    }

    private static ForceSubmitButton buildForceSubmitButton(View item, SubmitTaskAction submit) {
        return new ForceSubmitButton(findButton(item, R.id.force_submit), submit);
    }

    private static GetDirectionsButton buildGetDirectionsButton(View item, GetDirectionsAction getDirectionsAction) {
        return new GetDirectionsButton(findButton(item, R.id.get_directions), getDirectionsAction);
    }

    private static InstructionsButton buildInstructionsButton(View item, ShowInstructionAction show) {
        return new InstructionsButton(findButton(item, R.id.instructions_button), show);
    }

    public static ReservedControls buildMapReserved(
            Context context,
            ResumeTaskAction resume,
            GetDirectionsAction getDirectionsAction
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_map_reserved);
        return new ReservedControls(controlsView,
                buildResumeButton(controlsView, resume),
                buildGetDirectionsButton(controlsView, getDirectionsAction));
    }

    /**
     * enabled is passed to OpenMapButton unchanged; this builder does not work it out.
     */
    public static AvailableControls buildOpenMap(
            Context context,
            boolean enabled,
            ChooseMapTaskAction action
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_open_map);
        return new AvailableControls(controlsView,
                buildOpenMapButton(controlsView, enabled, action)
        );
    }

    private static OpenMapButton buildOpenMapButton(
            View controlsView,
            boolean enabled,
            ChooseMapTaskAction action
    ) {
        return new OpenMapButton(findButton(controlsView, R.id.choose_task), enabled, action);
    }

    public static AvailableControls buildPreviewInstructionsControl(
            Context context,
            ShowInstructionAction action
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_instructions);
        return new AvailableControls(
                controlsView,
                buildInstructionsButton(controlsView, action));
    }

    private static ReserveButton buildReserveButton(View item, ReserveTaskAction reserve) {
        return new ReserveButton(findButton(item, R.id.reserve_task), reserve);
    }

    /**
     * This layout needs resume_task, open_web_hint and instructions_button, because
     * buildResumeButton reads two views and buildInstructionsButton reads one.
     */
    public static ReservedControls buildReserved(
            Context context,
            ResumeTaskAction resume,
            ShowInstructionAction instructions
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_reserved);
        return new ReservedControls(controlsView,
            buildResumeButton(controlsView, resume),
            buildInstructionsButton(controlsView, instructions)
        );
    }
    
    /**
     * Even with a single button, the layout still needs open_web_hint as a TextView, since
     * buildResumeButton always looks it up.
     */
    public static ReservedControls buildReservedSingle(
            Context context,
            ResumeTaskAction resume
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_item_controls_reserved_single);
        return new ReservedControls(controlsView,
                buildResumeButton(controlsView, resume)
        );
    }

    /**
     * Unlike most helpers, this one needs a MaterialButton plus a TextView hint. findViewById
     * returns null when an id is absent, so a layout without open_web_hint hands null to
     * ResumeButton.
     */
    private static ResumeButton buildResumeButton(View item, ResumeTaskAction resume) {
        return new ResumeButton(findMaterialButton(item, R.id.resume_task),
                findTextView(item, R.id.open_web_hint),
                resume);
    }

    private static ReturnToActiveButton buildReturnToActiveButton(View item, ReturnToActiveAction returnToActive) {
        return new ReturnToActiveButton(findButton(item, R.id.return_to_active), returnToActive);
    }

    private static TakeButton buildTakeButton(View item, TakeTaskAction take) {
        return new TakeButton(findButton(item, R.id.take_task), take);
    }

    /**
     * No action is wired here; the inflated view is wrapped as it is.
     */
    public static FinishingControls buildTaskFinishingControls(Context context) {
        View controlsView = inflateLayout(context, R.layout.map_submitting_task_text_view);
        return new FinishingControls(controlsView);
    }

    /**
     * Pending controls pair return_to_active with force_submit from a single layout.
     */
    public static PendingControls buildTaskPendingControls(
            Context context,
            ReturnToActiveAction returnToActive,
            SubmitTaskAction submit
    ) {
        View controlsView = inflateLayout(context, R.layout.tasks_task_pending_item_controls);
        return new PendingControls(controlsView,
                buildReturnToActiveButton(controlsView, returnToActive),
                buildForceSubmitButton(controlsView, submit)
        );
    }

    /**
     * findViewById is generic, so its result is cast to the declared return type. A view of
     * another class under this id fails with ClassCastException, and a missing id yields null.
     */
    private static Button findButton(View controlsView, int buttonResId) {
        return controlsView.findViewById(buttonResId);
    }

    private static MaterialButton findMaterialButton(View controlsView, int buttonResId) {
        return controlsView.findViewById(buttonResId);
    }

    private static TextView findTextView(View controlsView, int textViewResId) {
        return controlsView.findViewById(textViewResId);
    }

    /**
     * With a null root, the view comes back unattached and the layout_ attributes on its XML root
     * are not applied. The container the caller adds it to supplies layout parameters instead.
     */
    private static View inflateLayout(Context context, int layoutResId) {
        return View.inflate(context, layoutResId, null);
    }
}
