/*
 * Serves SQLite rows through the ContentProvider API, using each URI's last path segment as the
 * table name. onCreate only builds the SQLiteOpenHelper; the database file and its tables are made
 * on first access, when the helper runs SCHEMA. Query, update and delete pass the selection and
 * its arguments through unchanged.
 */
package com.belrelia.sdk.core.database.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The SDK's cache (database axs_sdk_db): orders, products, tickets, events and venues, one table
 * each, rows keyed by their id (a row saved again replaces the old one). The host app declares a
 * subclass in its manifest with the authority {@link #authority}.
 */
public class AXSContentProvider extends ContentProvider {
    public static final String DATABASE_NAME = "axs_sdk_db";
    /**
     * Raising this number runs onUpgrade, which does nothing, so existing tables would keep their
     * old columns.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The helper runs these statements in order, and only when the database file does not exist
     * yet.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE orders (order_id TEXT PRIMARY KEY, order_number TEXT, user_id TEXT, order_date TEXT,"
                    + " order_status TEXT, is_multi_day INTEGER, product_ids TEXT)",
            "CREATE TABLE products (product_id TEXT PRIMARY KEY, product_code TEXT, mobile_tickets_enabled INTEGER,"
                    + " mobile_tickets_enabled_message TEXT, ticket_ids TEXT, event_ids TEXT)",
            "CREATE TABLE tickets (ticket_id TEXT PRIMARY KEY, barcode_is_valid INTEGER, item_number INTEGER, name TEXT,"
                    + " seat_section TEXT, seat_row TEXT, seat_number TEXT, forward_allowed INTEGER, seat_state TEXT,"
                    + " fulfillment_id TEXT, barcode_status_id INTEGER, barcode_original_customer_name TEXT,"
                    + " barcode_status TEXT, barcode_image_data TEXT, barcode_forwarded_email TEXT,"
                    + " barcode_forwarded_first_name TEXT, barcode_forwarded_last_name TEXT)",
            "CREATE TABLE events (event_id TEXT PRIMARY KEY, title TEXT, additional_dates TEXT, door_date TEXT,"
                    + " start_date TEXT, end_date TEXT, event_image_url TEXT, event_venue_id TEXT)",
            "CREATE TABLE venues (venue_id TEXT PRIMARY KEY, title TEXT, address TEXT, city TEXT, country TEXT,"
                    + " latitude REAL, longitude REAL, state TEXT, timezone_name TEXT, venue_image_url TEXT, postalcode TEXT)"
    };

    private SQLiteOpenHelper helper;

    /** The provider's authority in the host app. */
    public static String authority(Context context) {
        // For example, package com.example.app gives com.example.app.axssdk; the manifest
        // authority must match for contentUri's URIs to reach this provider.
        return context.getPackageName() + ".axssdk";
    }

    /** A table's content URI. */
    public static Uri contentUri(Context context, String table) {
        return Uri.parse("content://" + authority(context) + "/" + table);
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : SCHEMA) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        return uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No GROUP BY or HAVING is applied, and a null projection returns every column.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertWithOnConflict returns the new rowid, or -1 on failure, so a failed insert yields
        // a URI ending in /-1.
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the count of rows removed; a null selection deletes every row of the table.
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the count of rows changed; a null selection updates every row.
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
