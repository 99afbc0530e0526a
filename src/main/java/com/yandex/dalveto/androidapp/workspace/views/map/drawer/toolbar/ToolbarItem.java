/*
 * A toolbar entry is the command it triggers plus an enabled flag. The Companion builds IconItems
 * with a preset drawable for each editor action, and ColorItems for colours.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.Command;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.ColorItem;
import com.yandex.dalveto.androidapp.workspace.views.map.drawer.toolbar.items.IconItem;

public interface ToolbarItem {
    /**
     * Single shared factory instance, reached as ToolbarItem.Companion.
     */
    public static final Companion Companion = new Companion();
    Command getCommand();

    boolean isEnabled();

    final class Companion {

        private Companion() {
        }

        /**
         * Apply, remove, text and undo items take enabled from the caller, so they can be greyed
         * out.
         */
        public final IconItem applyItemOf(Command command, boolean enabled) {
            return new IconItem(R.drawable.ic_editor_apply, command, enabled);
        }

        public final IconItem backItemOf(Command command) {

            // The mask 4 with a null marker follows the same defaulting pattern as
            // MapObjectSelector: the third argument, enabled, is replaced by IconItem's own
            // default. The literal false is therefore not what the item receives. The same holds
            // for the pin and polyline items.
            return new IconItem(R.drawable.ic_editor_cancel, command, false, 4, null);
        }

        public final ColorItem colorItemOf(Command command, int color) {
            // Here mask 4 again selects ColorItem's default for its third argument, enabled, and
            // the colour is kept as given.
            return new ColorItem(command, color, false, 4, null);
        }

        public final IconItem pinItemOf(Command command) {
            return new IconItem(R.drawable.ic_editor_pin, command, false, 4, null);
        }

        public final IconItem polylineItemOf(Command command) {
            return new IconItem(R.drawable.ic_editor_polyline, command, false, 4, null);
        }

        public final IconItem removeItemOf(Command command, boolean enabled) {
            return new IconItem(R.drawable.ic_editor_delete, command, enabled);
        }


        public final IconItem textItemOf(Command command, boolean enabled) {
            return new IconItem(R.drawable.ic_editor_pin_text, command, enabled);
        }

        public final IconItem undoItemOf(Command command, boolean enabled) {
            return new IconItem(R.drawable.ic_editor_undo, command, enabled);
        }
    }
}
