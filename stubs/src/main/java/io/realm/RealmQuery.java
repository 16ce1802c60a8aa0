// Stand-in for Realm Java: a query over one class's stored rows.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Matching happens in findAll, and the results are a snapshot, not live as in Realm.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<Object> keys = new ArrayList<>();
        List<E> objects = new ArrayList<>();
        synchronized (realm.configuration) {
            for (Map.Entry<Object, Map<String, Object>> row : realm.configuration.table(clazz).entrySet()) {
                if (matches(row.getValue())) {
                    keys.add(row.getKey());
                    objects.add(realm.<E>get(clazz, row.getKey()));
                }
            }
        }
        return new RealmResults<>(realm, clazz, keys, objects);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(Map<String, Object> row) {
        for (int i = 0; i < fields.size(); i++) {
            // An unknown field name throws only here, when a row is checked, not in equalTo as in
            // Realm.
            if (!Objects.equals(Realm.valueOf(row, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
