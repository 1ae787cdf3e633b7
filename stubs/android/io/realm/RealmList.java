/*
 * Stand-in for Realm's RealmList: a plain list of stored models or values.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
