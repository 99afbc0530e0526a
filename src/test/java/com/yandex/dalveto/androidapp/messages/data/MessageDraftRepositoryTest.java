/*
 * Checks that message drafts are kept per thread and that saving a blank draft deletes it.
 * MessageDraftRepositoryImpl works over InMemoryDrafts, whose editor collects changes and writes
 * them into the drafts map on apply. The test saves to two threads, overwrites one, then blanks it
 * and reads both back.
 */
package com.yandex.dalveto.androidapp.messages.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MessageDraftRepositoryTest {

    /** Drafts kept in memory; an editor's changes land on apply(), as with SharedPreferences. */
    private static class InMemoryDrafts implements MessageDraftPreferences {
        /**
         * Drafts keyed by thread id; a missing key reads back as null.
         */
        final Map<Long, String> drafts = new HashMap<>();

        @Override
        public String getMessage(long id) {
            return drafts.get(id);
        }

        @Override
        public Editor edit() {
            // Each editor has its own pending map, so nothing reaches drafts until apply.
            Map<Long, String> pending = new HashMap<>();
            return new Editor() {
                @Override
                public Editor setMessage(long id, String message) {
                    pending.put(id, message);
                    return this;
                }

                @Override
                public Editor removeMessage(long id) {
                    // A null value marks the id for removal; HashMap allows null values.
                    pending.put(id, null);
                    return this;
                }

                @Override
                public void apply() {
                    // Each id holds only its last pending change, since put replaces, so a set
                    // followed by a remove on one editor ends in removal.
                    pending.forEach((id, message) -> {
                        if (message == null) drafts.remove(id); else drafts.put(id, message);
                    });
                }
            };
        }
    }

    @Test
    public void aDraftIsKeptPerThreadAndABlankOneDeletesIt() {
        MessageDraftRepository repository = new MessageDraftRepositoryImpl(new InMemoryDrafts());

        repository.save(1, "Hello");
        repository.save(2, "Other thread");
        // Saving again to thread 1 replaces its draft.
        repository.save(1, "Hello again");
        assertEquals("Hello again", repository.load(1));

        // Text of only spaces and a newline counts as blank: the draft is removed and thread 2 is
        // left as it was.
        repository.save(1, "  \n");
        assertNull(repository.load(1));
        assertEquals("Other thread", repository.load(2));
    }
}
