// Stand-in for Realm's RealmFieldType, kept only so the first commit's generated proxy compiles.
package io.realm;

/**
 * The column types the generated proxies declare.
 */
public enum RealmFieldType {
    INTEGER,
    STRING,
    LIST
}
