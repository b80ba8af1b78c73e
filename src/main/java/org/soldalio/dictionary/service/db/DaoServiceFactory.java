/*
 * Holds the one SQLiteOpenHelper for dictionary.db; init must run first. On the first open the
 * database is built by running the asset script one statement at a time. query runs raw SQL and
 * maps each row, and getService makes a service through its no-arg constructor.
 */
package org.soldalio.dictionary.service.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Opens the dictionary database, created from the assets' dictionary.sql, and makes its services. */
public class DaoServiceFactory {

    private static DaoServiceFactory instance;

    private final SQLiteOpenHelper helper;

    private DaoServiceFactory(Context context) {
        helper = new SQLiteOpenHelper(context, "dictionary.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (Scanner statements = new Scanner(context.getAssets().open("dictionary.sql"), "UTF-8")) {
                    // A statement ends at a semicolon followed only by whitespace up to a line
                    // end. A semicolon with more text after it on the same line does not split,
                    // and the last statement needs no terminator.
                    statements.useDelimiter(";\\s*\n");
                    while (statements.hasNext()) {
                        db.execSQL(statements.next());
                    }
                } catch (IOException e) {
                    // A missing or unreadable asset makes the first open fail instead of going on
                    // with a partial script.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void init(Context context) {
        // Holds the application context, so this long-lived singleton never keeps an activity
        // alive.
        instance = new DaoServiceFactory(context.getApplicationContext());
    }

    public static DaoServiceFactory getInstance() {
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getReadableDatabase();
    }

    public <T> List<T> query(String sql, RowMapper<T> mapper, String... args) {
        List<T> models = new ArrayList<>();
        // args bind to the ? placeholders in order. The cursor is closed even if a mapper throws,
        // and no rows give an empty list.
        try (Cursor cursor = getDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                models.add(mapper.map(cursor));
            }
        }
        return models;
    }

    public <T> T getService(Class<T> serviceClass) {
        try {
            // Each call makes a new instance. A class without an accessible no-arg constructor
            // fails with IllegalArgumentException.
            return serviceClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public interface RowMapper<T> {
        T map(Cursor cursor);
    }
}
