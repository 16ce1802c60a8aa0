// Stand-in for Realm Java: an in-memory database. Objects are copied in as rows (upsert by @PrimaryKey,
// cascading into linked objects and lists, @Ignore fields left out) and copied out as new objects.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Copies objects into in-memory tables shared by everyone using one configuration, and hands back
 * detached copies. Changes to those copies are not stored, unlike Realm's managed objects.
 */
public final class Realm implements Closeable {
    private static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final RealmConfiguration configuration;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Gives a new instance on each call, not Realm's reference-counted instance per thread, so
        // close affects only this one.
        return new Realm(defaultConfiguration);
    }

    @Override
    public void close() {
        closed = true;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the transaction alone; if it throws, every table is as it was before. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (configuration) {
            Map<Class<?>, LinkedHashMap<Object, Map<String, Object>>> before = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, Map<String, Object>>> e : configuration.tables.entrySet()) {
                before.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
            // A nested executeTransaction runs here instead of throwing as Realm does, and its
            // finally clears inTransaction before the outer transaction ends.
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                configuration.tables = before;
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkWrite();
        synchronized (configuration) {
            // Returns a fresh copy read back from the table, not a managed object, so later edits
            // to it are not saved.
            return get(object.getClass(), write(object, false));
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite();
        List<E> managed = new ArrayList<>();
        synchronized (configuration) {
            for (E object : objects) {
                if (primaryKey(object.getClass()) == null) {
                    throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey");
                }
                managed.add(get(object.getClass(), write(object, true)));
            }
        }
        return managed;
    }

    /** Objects read from this realm are already detached copies. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Returns the same instance even for an object never stored, where Realm throws.
        return object;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Stores the object and, first, the objects it links to; gives its key. */
    private Object write(Object object, boolean update) {
        Class<?> clazz = object.getClass();
        Map<String, Object> row = new HashMap<>();
        try {
            for (Field field : fields(clazz)) {
                row.put(field.getName(), toRow(field.get(object), update));
            }
            Field keyField = primaryKey(clazz);
            Object key = keyField == null ? new Object() : keyField.get(object);
            LinkedHashMap<Object, Map<String, Object>> table = configuration.table(clazz);
            if (!update && table.containsKey(key)) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
            table.put(key, row);
            return key;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object toRow(Object value, boolean update) {
        if (value instanceof RealmObject) {
            return new Link(value.getClass(), write(value, update));
        } else if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toRow(item, update));
            }
            return list;
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    /** A new object from the stored row, or null if there is none under that key. */
    @SuppressWarnings("unchecked")
    <E> E get(Class<?> clazz, Object key) {
        Map<String, Object> row = configuration.table(clazz).get(key);
        if (row == null) {
            return null;
        }
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Field field : fields(clazz)) {
                Object value = fromRow(row.get(field.getName()));
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(object, value);
                }
            }
            return (E) object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    private Object fromRow(Object value) {
        if (value instanceof Link) {
            return get(((Link) value).clazz, ((Link) value).key);
        } else if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                Object object = fromRow(item);
                // A deleted linked object drops out of the list.
                if (object != null || !(item instanceof Link)) {
                    list.add(object);
                }
            }
            return list;
        } else if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    static Object valueOf(Map<String, Object> row, String fieldName) {
        if (!row.containsKey(fieldName)) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName);
        }
        return row.get(fieldName);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields: those of the class and its superclasses below RealmObject, less @Ignore. */
    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static final class Link {
        final Class<?> clazz;
        final Object key;

        Link(Class<?> clazz, Object key) {
            this.clazz = clazz;
            this.key = key;
        }
    }
}
