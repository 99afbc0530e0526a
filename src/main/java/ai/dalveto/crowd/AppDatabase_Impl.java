package ai.dalveto.crowd;

import java.util.HashMap;

import persistence.ChangeTracker;

/**
 * Declared final, so this implementation cannot be subclassed; AppDatabase is extended here
 * instead.
 */
public final class AppDatabase_Impl extends AppDatabase {
    // Tracks only the "auth_migration" table; both maps stay empty
    @Override
    public final ChangeTracker createChangeTracker() {
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        return new ChangeTracker(this, shadowTables, viewTables, "auth_migration");
    }
}
