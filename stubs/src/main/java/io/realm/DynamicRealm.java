// Stand-in for Realm Java: the realm handed to RealmMigration.migrate.
package io.realm;

public final class DynamicRealm {
    private DynamicRealm() {
    }
}
