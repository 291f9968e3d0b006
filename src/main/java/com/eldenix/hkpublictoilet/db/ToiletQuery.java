/*
 * Loads every toilet row from the database, in the order the query returns them.
 */
package com.eldenix.hkpublictoilet.db;

import com.activeandroid.query.Select;
import com.eldenix.hkpublictoilet.model.TmToilet;

import java.util.List;

public class ToiletQuery {
    public static List<TmToilet> getAllToilets() {
        return new Select().from(TmToilet.class).execute();
    }
}
