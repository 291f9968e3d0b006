// A small working replacement for ActiveAndroid's Select: `new Select().from(Type.class)`.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
