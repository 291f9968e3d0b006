// A small working replacement for ActiveAndroid's From: runs the query and builds one model a row.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> table;

    From(Class<? extends Model> table) {
        this.table = table;
    }

    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        List<T> models = new ArrayList<>();
        String name = table.getAnnotation(Table.class).name();
        // Always selects every row, unordered; ActiveAndroid's From also applies where, order and
        // limit clauses.
        try (Cursor cursor = ActiveAndroid.getDatabase().rawQuery("SELECT * FROM " + name, null)) {
            while (cursor.moveToNext()) {
                Model model = table.getDeclaredConstructor().newInstance();
                model.loadFromCursor(cursor);
                models.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return models;
    }
}
