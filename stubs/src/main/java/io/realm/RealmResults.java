// Stand-in for Realm Java: the objects a query found, which can also be deleted from the store.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Holds fixed copies with their keys; unlike Realm's results, it does not follow later store
 * changes.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object> keys;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz, List<Object> keys, List<E> objects) {
        this.realm = realm;
        this.clazz = clazz;
        this.keys = keys;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkWrite();
        if (keys.isEmpty()) {
            return false;
        }
        synchronized (realm.configuration) {
            realm.configuration.table(clazz).keySet().removeAll(keys);
        }
        keys.clear();
        objects.clear();
        return true;
    }
}
