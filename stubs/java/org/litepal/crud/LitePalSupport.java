/* Stand-in for LitePal 2.x (not served here): base of mapped classes; one row per object. */
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

public class LitePalSupport {
    long baseObjId;

    /** Inserts the object, or updates its row once it has one. */
    public boolean save() {
        try {
            SQLiteDatabase db = Tables.db(getClass());
            if (baseObjId > 0 && db.update(Tables.name(getClass()), Tables.values(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0)
                return true;
            baseObjId = db.insert(Tables.name(getClass()), null, Tables.values(this));
            return baseObjId != -1;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** Updates the rows matching conditions[0] (placeholders bound to the rest), else saves a new row. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) return save();
        String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
        SQLiteDatabase db = Tables.db(getClass());
        Cursor c = db.query(Tables.name(getClass()), new String[]{"id"}, conditions[0], args, null, null, "id");
        try {
            if (!c.moveToFirst()) return save();
            baseObjId = c.getLong(0);
            return db.update(Tables.name(getClass()), Tables.values(this), conditions[0], args) > 0;
        } catch (IllegalAccessException e) {
            return false;
        } finally {
            c.close();
        }
    }
}
