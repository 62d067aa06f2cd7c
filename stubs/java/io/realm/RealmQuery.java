/*
 * Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not load on the JVM):
 * filters the stored rows of one class by field values and sorts them by a field.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, Object> equals = new LinkedHashMap<>();
    private String sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        equals.put(fieldName, value);
        return this;
    }

    /**
     * Ascending; null values come first.
     */
    public RealmQuery<E> sort(String fieldName) {
        sortField = fieldName;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            boolean matches = true;
            for (Map.Entry<String, Object> e : equals.entrySet()) {
                matches &= Objects.equals(Realm.fieldValue(row, e.getKey()), e.getValue());
            }
            if (matches) found.add((E) row);
        }
        if (sortField != null) {
            found.sort(Comparator.comparing(row -> (Comparable<Object>) Realm.fieldValue(row, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
