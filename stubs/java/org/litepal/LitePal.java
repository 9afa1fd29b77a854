/* Stand-in for LitePal 2.x (not served here): rows of mapped classes in the platform's SQLite. */
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** All rows of the class, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> type, long... ids) {
        if (ids.length == 0) return Tables.find(type, null, null);
        String[] args = new String[ids.length];
        StringBuilder in = new StringBuilder("id in (");
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            in.append(i == 0 ? "?" : ",?");
        }
        return Tables.find(type, in.append(")").toString(), args);
    }
}
