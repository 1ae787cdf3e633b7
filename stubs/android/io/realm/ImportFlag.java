// Stand-in for Realm's ImportFlag, kept only so the first commit's generated proxy compiles.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
