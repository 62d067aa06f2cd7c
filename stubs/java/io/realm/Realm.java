/*
 * Stand-in for Realm's io.realm.Realm, whose native library is built for Android only and does not
 * load on the JVM. It does Realm's work for DataManager: rows kept by class and @PrimaryKey,
 * upserted as copies, queried, copied out detached and deleted, and written after each transaction
 * to the file that the configuration names, under the app's files folder, so that the next start
 * reads them. Only the members that the app calls are here.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public class Realm {
    private static File filesDir;

    private final RealmConfiguration configuration;
    private final File file;
    /**
     * Rows by class name, then by primary key, in the order they were first stored.
     */
    private LinkedHashMap<String, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        filesDir = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (filesDir == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return new Realm(configuration);
    }

    @SuppressWarnings("unchecked")
    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.file = new File(filesDir, configuration.name);
        if (!file.exists()) return;
        try (ObjectInputStream in = input(new FileInputStream(file))) {
            if (in.readLong() != configuration.schemaVersion) throw new IOException("Schema version changed");
            tables = (LinkedHashMap<String, LinkedHashMap<Object, RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A file of an older schema (or unreadable) is dropped only when the configuration says so.
            if (!configuration.deleteRealmIfMigrationNeeded) throw new IllegalStateException("Migration is required", e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeLong(configuration.schemaVersion);
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of object, replacing the row with the same primary key; returns the stored row.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E row = copy(object);
        tables.computeIfAbsent(row.getClass().getName(), k -> new LinkedHashMap<>()).put(primaryKey(row), row);
        return row;
    }

    public <E extends RealmObject> E copyFromRealm(E row) {
        return copy(row);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> rows) {
        List<E> copies = new ArrayList<>();
        for (E row : rows) copies.add(copy(row));
        return copies;
    }

    Collection<RealmObject> rows(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz.getName());
        return table == null ? new ArrayList<>() : table.values();
    }

    void delete(RealmObject row) {
        LinkedHashMap<Object, RealmObject> table = tables.get(row.getClass().getName());
        if (table != null) table.remove(primaryKey(row));
    }

    static Object fieldValue(Object row, String name) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "'");
    }

    private static Object primaryKey(RealmObject row) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return fieldValue(row, field.getName());
            }
        }
        throw new IllegalArgumentException(row.getClass().getSimpleName() + " has no primary key");
    }

    /**
     * Reads rows back with their Booleans as Boolean.valueOf gives them, as Realm hands them out:
     * the app compares flags with == Boolean.TRUE.
     */
    private static ObjectInputStream input(InputStream stream) throws IOException {
        return new ObjectInputStream(stream) {
            {
                enableResolveObject(true);
            }

            @Override
            protected Object resolveObject(Object object) {
                return object instanceof Boolean ? Boolean.valueOf((Boolean) object) : object;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E row) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(row);
            }
            try (ObjectInputStream in = input(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot copy " + row, e);
        }
    }
}
