/*
 * Stand-in for Realm's RealmModel: the marker of a class that the in-memory Realm stand-in stores.
 */
package io.realm;

public interface RealmModel {
}
