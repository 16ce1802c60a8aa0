// Stand-in for Realm Java: a configuration, which also holds its in-memory tables (class -> key -> row).
package io.realm;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RealmConfiguration {
    final long schemaVersion;
    final RealmMigration migration;
    // Rows are never changed once written, so a copy of these maps is a snapshot.
    Map<Class<?>, LinkedHashMap<Object, Map<String, Object>>> tables = new HashMap<>();

    private RealmConfiguration(long schemaVersion, RealmMigration migration) {
        this.schemaVersion = schemaVersion;
        this.migration = migration;
    }

    LinkedHashMap<Object, Map<String, Object>> table(Class<?> clazz) {
        LinkedHashMap<Object, Map<String, Object>> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    public static class Builder {
        private long schemaVersion;
        private RealmMigration migration;

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(schemaVersion, migration);
        }
    }
}
