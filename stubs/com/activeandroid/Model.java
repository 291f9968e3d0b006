// A small working replacement for ActiveAndroid's Model: it fills each @Column field from a row.
package com.activeandroid;

import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {
    public final void loadFromCursor(Cursor cursor) throws IllegalAccessException {
        for (Field field : getClass().getFields()) {
            Column column = field.getAnnotation(Column.class);
            if (column == null) continue;
            int index = cursor.getColumnIndexOrThrow(column.name());
            if (field.getType() == int.class) {
                field.setInt(this, cursor.getInt(index));
            } else if (field.getType() == double.class) {
                field.setDouble(this, cursor.getDouble(index));
            } else {
                // Types besides int and double get a String here; ActiveAndroid converts many
                // more.
                field.set(this, cursor.getString(index));
            }
        }
    }
}
