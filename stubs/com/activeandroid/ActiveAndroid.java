// A small working replacement for ActiveAndroid (not served here): it opens the app's SQLite
// database and, when that is first created, runs the script assets/migrations/1.sql.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

public final class ActiveAndroid {
    private static SQLiteDatabase database;

    public static void initialize(final Context context) {
        database = new SQLiteOpenHelper(context, "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (Scanner scanner = new Scanner(context.getAssets().open("migrations/1.sql"), "UTF-8")) {
                    scanner.useDelimiter(";\\s*(\\n|$)");
                    while (scanner.hasNext()) {
                        db.execSQL(scanner.next());
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }
}
