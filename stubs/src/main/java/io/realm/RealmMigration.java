// Stand-in for Realm Java: schema migration hook (never called: the in-memory store starts empty each run).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
