/*
 * Two Room migrations: 1→2 creates cached_products (step 0), 2→3 cached_blobs (step 1).
 */
package app.database.internal;

public abstract class Migrations {

    public static final VersionMigration MIGRATION_1_2 = new VersionMigration(1, 2, 0);

    public static final VersionMigration MIGRATION_2_3 = new VersionMigration(2, 3, 1);
}
