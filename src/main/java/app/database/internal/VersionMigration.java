/*
 * Applies one schema step to the given database when Room moves it from startVersion to
 * endVersion, with the step chosen by the version field. Steps 0 and 1 create the cached_products
 * and cached_blobs tables that Migrations uses; the other steps change the SystemIdInfo,
 * WorkProgress, worktag and workspec tables. Each step only runs its execSQL calls in order.
 */
package app.database.internal;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class VersionMigration extends Migration {
    /**
     * Chooses the switch case independently of the start and end versions; for example, Migrations
     * builds 2→3 with version 1, which creates cached_blobs.
     */
    public final int version;

    public VersionMigration(int startVersion, int endVersion, int version) {
        super(startVersion, endVersion);
        this.version = version;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        // version picks the schema change this migration applies
        switch (version) {
            case 0:
                // IF NOT EXISTS lets this run on a database that already has the table without
                // failing; imageUrl is the only nullable column, which matches the NULL check in
                // the product mapping.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cached_products` (\n    `id` INTEGER NOT NULL,\n    `name` TEXT NOT NULL,\n    `description` TEXT NOT NULL,\n    `price` INTEGER NOT NULL,\n    `discount` INTEGER NOT NULL,\n    `finalPrice` INTEGER NOT NULL,\n    `imageUrl` TEXT,\n    `categoryName` TEXT NOT NULL,\n    `sortName` TEXT NOT NULL,\n    `isFavorited` INTEGER NOT NULL,\n    `stock` INTEGER NOT NULL,\n    `sortOrder` INTEGER NOT NULL,\n    PRIMARY KEY(`id`)\n)");
                return;
            case 1:
                db.execSQL("CREATE TABLE IF NOT EXISTS `cached_blobs` (\n    `key` TEXT NOT NULL,\n    `json` TEXT NOT NULL,\n    PRIMARY KEY(`key`)\n)");
                return;
            case 2:
                // Order matters: SystemIdInfo must exist and be filled from alarmInfo before
                // alarmInfo is dropped, or those rows are lost; each alarm_id is carried over as
                // system_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("INSERT INTO SystemIdInfo(work_spec_id, system_id) SELECT work_spec_id, alarm_id AS system_id FROM alarmInfo");
                db.execSQL("DROP TABLE IF EXISTS alarmInfo");
                // OR IGNORE skips rows that would duplicate an existing worktag entry instead of
                // failing the step; each workspec row gets a tag equal to its worker class name.
                db.execSQL("INSERT OR IGNORE INTO worktag(tag, work_spec_id) SELECT worker_class_name AS tag, id AS work_spec_id FROM workspec");
                return;
            case 3:
                // Only rows with schedule_requested_at of -1, a nonzero interval_duration and a
                // state other than 2, 3 or 5 are set to 0; every other row is left unchanged.
                db.execSQL("UPDATE workspec SET schedule_requested_at=0 WHERE state NOT IN (2, 3, 5) AND schedule_requested_at=-1 AND interval_duration<>0");
                return;
            case 4:
                // SQLite needs a default to add a NOT NULL column to a table that already has
                // rows, so existing rows get -1 in both columns.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.execSQL("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                return;
            case 5:
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                return;
            case 6:
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec` (`period_start_time`)");
                return;
            case 7:
                // Existing rows take the default 0.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                return;
            default:
                // Any version above 7 falls through to this step.
                db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                return;
        }
    }
}
