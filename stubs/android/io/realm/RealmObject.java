/*
 * Stand-in for Realm's RealmObject (Realm's native store does not load on the JVM): the base of the
 * app's stored models, in Realm's package, with only the members the app calls.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
