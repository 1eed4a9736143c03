package learning.gestograma.calculators;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * DatabaseObject class which simply connects the app to the database
 * other activities can then extend this method to execute a query of interest
 */

public class DbObject{
    /**
     * This is static and is replaced by every new DbObject.
     */
    private static GestogramaDatabase dbHelper;
    private SQLiteDatabase db;

    /**
     * Opens a read-only connection. The caller ends it with closeDbConnection.
     */
    public DbObject(Context context) {
        //create a database connection to the defined db helper
        dbHelper = new GestogramaDatabase(context);
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection() { return db; }

    public void closeDbConnection() { if(db!=null) { db.close(); } }

}
