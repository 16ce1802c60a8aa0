// Stand-in for Realm Java: the realm handed to RealmMigration.migrate.
package io.realm;

public final class DynamicRealm {
    private final RealmConfiguration configuration;

    DynamicRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Deletes every stored object of every class. */
    public void deleteAll() {
        synchronized (configuration) {
            configuration.tables.clear();
        }
    }
}
