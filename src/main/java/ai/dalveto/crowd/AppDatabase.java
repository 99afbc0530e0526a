/*
 * Abstract app database type that adds no members to BaseDatabase.
 */
package ai.dalveto.crowd;

import persistence.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {
}
