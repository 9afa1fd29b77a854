/* Stand-in for LitePal 2.x (not served here): rows of mapped classes in the platform's SQLite. */
package org.litepal;

import android.content.Context;

import org.litepal.crud.Tables;

import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Tables.init(context);
    }

    /** All rows of the class. */
    public static <T> List<T> findAll(Class<T> type) {
        return Tables.find(type, null, null);
    }
}
