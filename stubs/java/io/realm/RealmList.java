/*
 * Stand-in for Realm's io.realm.RealmList (Realm's native library does not load on the JVM): a
 * list field of a row, stored with it.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
