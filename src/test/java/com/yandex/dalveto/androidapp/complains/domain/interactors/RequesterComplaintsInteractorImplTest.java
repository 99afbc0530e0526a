/*
 * Wires the interactor with real repositories over an in-memory DAO. It checks that the exit
 * complaint dialog is offered for project 7 before anything is saved, and not after
 * saveDialogShown(7). It is not offered for project 8 either. The DAO keeps its rows in a plain
 * list, so the test can also check that saving wrote exactly one row with project id 7.
 */
package com.yandex.dalveto.androidapp.complains.domain.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl;
import com.yandex.dalveto.androidapp.complains.data.InMemoryComplaintsHistoryRepositoryImpl;
import com.yandex.dalveto.androidapp.complains.data.RequesterComplaintsHistoryRepositoryImpl;
import com.yandex.dalveto.androidapp.complains.data.dao.ComplaintsHistoryDao;
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl;
import com.yandex.dalveto.androidapp.complains.domain.entities.ComplaintEntity;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl;

import org.junit.Test;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public class RequesterComplaintsInteractorImplTest {

    /**
     * JUnit makes a new test object for each test, so every test starts with an empty list.
     */
    private final List<ComplaintEntity> rows = new ArrayList<>();

    private final ComplaintsHistoryDao dao = new ComplaintsHistoryDao() {
        @Override
        public void insertComplaint(ComplaintEntity complaint) {
            rows.add(complaint);
        }

        @Override
        public void deleteOldComplaints(Instant minAllowedTimestamp) {
            // Removes only rows shown strictly before the cutoff; a row at exactly the cutoff
            // stays.
            rows.removeIf(row -> row.getShownTimestamp().isBefore(minAllowedTimestamp));
        }

        @Override
        public List<ComplaintEntity> getAllComplaints() {
            // Returns a copy, so a caller iterating the result is unaffected by later inserts or
            // deletes.
            return new ArrayList<>(rows);
        }
    };

    @Test
    public void theExitDialogIsOfferedOnceThenHeldBackForEveryProject() {
        RequesterComplaintsInteractorImpl interactor = new RequesterComplaintsInteractorImpl(
                new ComplaintsTilesRepositoryImpl(), new RequesterComplaintsHistoryRepositoryImpl(dao),
                new InMemoryComplaintsHistoryRepositoryImpl(), new DateTimeProviderImpl(), new RequesterComplaintsConfigImpl());

        assertTrue(interactor.shouldShowComplaintDialogOnExit(7).blockingGet());
        interactor.saveDialogShown(7).blockingAwait();

        assertEquals(1, rows.size());
        assertEquals(7, rows.get(0).getProjectId());
        assertFalse(interactor.shouldShowComplaintDialogOnExit(7).blockingGet());
        // Project 8 has no row of its own, so the false here comes from the single row saved for
        // project 7.
        assertFalse(interactor.shouldShowComplaintDialogOnExit(8).blockingGet());
    }
}
