/*
 * Stand-in for Realm's Realm (Realm's native store does not load on the JVM): one in-memory store
 * shared by the whole process, with the members the app calls. Objects are kept by class, in the
 * order they were first written; a class whose field carries @PrimaryKey keeps one object per key.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends BaseRealm {

    /**
     * The stored objects of each class. Every instance reads and writes this one map, so what one
     * thread or screen writes, every other instance sees.
     */
    private static final Map<Class<?>, List<RealmModel>> STORE = new LinkedHashMap<>();

    private static boolean initialized;

    private boolean inTransaction;
    private boolean closed;

    /**
     * The work run by executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * Must run once before getDefaultInstance, as with Realm. The store is kept as it is: objects
     * written earlier in the process stay readable.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        initialized = true;
    }

    public static synchronized Realm getDefaultInstance() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    /**
     * Runs the transaction under the store's lock. If it throws, every write it made is undone and
     * the exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkIfValid();
        synchronized (STORE) {
            Map<Class<?>, List<RealmModel>> before = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : STORE.entrySet()) {
                before.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                STORE.clear();
                STORE.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Stores the object. When its class has a @PrimaryKey field, an object stored earlier with the
     * same key is replaced in its place; otherwise the object is added at the end.
     */
    public void insertOrUpdate(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException(
                "Cannot modify managed objects outside of a write transaction.");
        }
        synchronized (STORE) {
            List<RealmModel> stored = STORE.get(object.getClass());
            if (stored == null) {
                stored = new ArrayList<>();
                STORE.put(object.getClass(), stored);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object value = fieldValue(object, key);
                for (int i = 0; i < stored.size(); i++) {
                    if (Objects.equals(fieldValue(stored.get(i), key), value)) {
                        stored.set(i, object);
                        return;
                    }
                }
            }
            stored.add(object);
        }
    }

    /**
     * Stores the object and returns it, as insertOrUpdate does, except that an object whose
     * @PrimaryKey value is already stored is refused rather than replacing the stored one.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (STORE) {
            Field key = primaryKey(object.getClass());
            List<RealmModel> stored = STORE.get(object.getClass());
            if (key != null && stored != null) {
                Object value = fieldValue(object, key);
                for (RealmModel other : stored) {
                    if (Objects.equals(fieldValue(other, key), value)) {
                        throw new IllegalArgumentException("Primary key value already exists: " + value);
                    }
                }
            }
            insertOrUpdate(object);
        }
        return object;
    }

    /**
     * Realm creates a managed object in a row of its native table, which does not exist here.
     */
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("Realm's native table is not available on the JVM");
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("Realm's native table is not available on the JVM");
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        closed = true;
    }

    /**
     * A copy of the objects stored for the class, in stored order.
     */
    <E extends RealmModel> List<E> stored(Class<E> clazz) {
        checkIfValid();
        synchronized (STORE) {
            List<E> copy = new ArrayList<>();
            List<RealmModel> stored = STORE.get(clazz);
            if (stored != null) {
                for (RealmModel object : stored) {
                    copy.add(clazz.cast(object));
                }
            }
            return copy;
        }
    }

    @Override
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException(
                "This Realm instance has already been closed, making it unusable.");
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * The value of the named field of the object, looked up on its class and superclasses.
     */
    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return fieldValue(object, c.getDeclaredField(fieldName));
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new IllegalArgumentException(
            "Invalid query: field '" + fieldName + "' not found in class '"
                + object.getClass().getSimpleName() + "'.");
    }

    private static Object fieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
