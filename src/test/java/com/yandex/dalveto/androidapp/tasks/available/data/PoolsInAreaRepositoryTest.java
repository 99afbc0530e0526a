/*
 * Checks that the in-memory PoolsInAreaRepositoryImpl treats save(requested, found) as a fresh
 * answer for the requested pool ids only. Ids that were requested but not found are dropped, and
 * ids that were not requested stay. load returns only the stored ids among those it is asked for.
 */
package com.yandex.dalveto.androidapp.tasks.available.data;

import static org.junit.Assert.assertEquals;

import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class PoolsInAreaRepositoryTest {

    @Test
    public void aNewAnswerReplacesTheStoredOneForTheRequestedPoolsOnly() {
        PoolsInAreaRepository repository = new PoolsInAreaRepositoryImpl();
        repository.save(Arrays.asList(1L, 2L), Arrays.asList(1L, 2L));

        // Pool 2 was asked for again and not found, so it is dropped; pool 1 was not asked for, so
        // it stays, which leaves {1, 3}.
        repository.save(Arrays.asList(2L, 3L), Collections.singletonList(3L));

        // Results are compared as sets, so their order and any duplicates do not matter.
        assertEquals(new HashSet<>(Arrays.asList(1L, 3L)), new HashSet<>(repository.loadAll()));
        assertEquals(new HashSet<>(Collections.singletonList(3L)), new HashSet<>(repository.load(Arrays.asList(2L, 3L, 4L))));
    }
}
