/*
 * Stand-in for Realm's io.realm.RealmResults (Realm's native library does not load on the JVM):
 * the stored rows that a query found.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> rows) {
        super(rows);
        this.realm = realm;
    }

    /**
     * Deletes these rows from the Realm; call it inside a transaction.
     */
    public boolean deleteAllFromRealm() {
        for (E row : this) {
            realm.delete(row);
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
