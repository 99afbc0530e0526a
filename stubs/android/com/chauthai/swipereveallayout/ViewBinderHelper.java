// Replacement for swipe-reveal-layout's binder (the library is not served): keeps the open and locked state of
// recycled rows by item id, so a row shows its item's state again when bound; with openOnlyOne, opening a row
// closes the others.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final boolean openOnlyOne;
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private final Set<String> lockedIds = new HashSet<>();

    public ViewBinderHelper(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setLockDrag(lockedIds.contains(id));
        layout.setOpenListener((changed, opened) -> {
            if (opened) {
                if (openOnlyOne) {
                    for (String other : new HashSet<>(openIds)) {
                        closeLayout(other);
                    }
                }
                openIds.add(id);
            } else {
                openIds.remove(id);
            }
        });
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    /** Forgets a row's view, as when it is recycled; the item's state is kept. */
    public void unbind(SwipeRevealLayout layout) {
        layout.setOpenListener(null);
        layouts.values().remove(layout);
    }

    public boolean isOpened(String id) {
        return openIds.contains(id);
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void closeAll() {
        for (String id : new HashSet<>(openIds)) {
            closeLayout(id);
        }
    }

    public void lockSwipe(String id) {
        lockedIds.add(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.setLockDrag(true);
        }
    }

    public void unlockSwipe(String id) {
        lockedIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.setLockDrag(false);
        }
    }
}
