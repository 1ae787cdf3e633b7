// Stand-in for Realm's BaseRealm, kept only so the first commit's generated proxy compiles.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.List;

/**
 * The base of Realm, with the members the generated proxies call.
 */
public abstract class BaseRealm {

    /**
     * Every Realm instance stands for the one in-memory store, so all report the name of the
     * default Realm file.
     */
    private static final String PATH = "default.realm";

    /**
     * The context a proxy picks up in its constructor, through realm$injectObjectContext.
     */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    /**
     * The thread that opened this instance.
     */
    final long threadId = Thread.currentThread().getId();

    BaseRealm() {
    }

    abstract void checkIfValid();

    public String getPath() {
        return PATH;
    }

    public RealmSchema getSchema() {
        throw new UnsupportedOperationException("Realm's native schema is not available on the JVM");
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
