package learning.gestograma.calculators;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Class to manage database preloading from a APP built-in sql file
 */

public class GestogramaDatabase extends SQLiteAssetHelper {
    /**
     * The helper uses this name for the database it copies from assets. DbBackend also queries a
     * table of the same name.
     */
    private static final String DATABASE_NAME = "gestodb";

    /**
     * Raising this makes the helper apply its upgrade handling on installs that already hold the
     * database.
     */
    private static final int DATABASE_VERSION = 5;

    public GestogramaDatabase(Context context) {
        super(context,DATABASE_NAME,null, DATABASE_VERSION);
    }
}
