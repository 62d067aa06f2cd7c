/*
 * Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load on the JVM):
 * the base of the stand-in Realm's rows, which it stores serialized.
 */
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Serializable {
}
