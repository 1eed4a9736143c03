/*
 * Reads the recommendations table "gestodb" through the readable connection that the DbObject
 * constructor opens. One query returns every row's _id as text; another builds one
 * RecommendationObject from the row with a given _id and first reformats its Momentosrelevantes
 * column into one sentence per line with splitNSeparate. Each method closes its cursor before
 * returning.
 */
package learning.gestograma.calculators;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Class that extends DbObject and defines database actions for querying the recommendations data set
 */

public class DbBackend extends DbObject{

    public DbBackend(Context context) {
        super(context);
    }

    /**
     * Returns one string per row, in the order the cursor yields them, and an empty array when the
     * table has no rows.
     */
    public String[] recomendationsIDs() {
        //define a table
        String table = "gestodb";
        String query="Select * from "+table;
        Cursor cursor = getDbConnection().rawQuery(query, null);
        ArrayList<String> recomIDs=new ArrayList<>();

        // moveToFirst is false on an empty result, so the do-while body runs only when there is at
        // least one row.
        if(cursor.moveToFirst())
        {
            do {
                int id=cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                String recom=Integer.toString(id);
                recomIDs.add(recom);
            } while(cursor.moveToNext());
        }

        cursor.close();
        String [] recomendationsIDs = new String [recomIDs.size()];
        // The array is sized to the list, so toArray fills it and returns that same array.
        return recomIDs.toArray(recomendationsIDs);
    }

    /**
     * Returns null when no row has this _id; if several rows match, each one overwrites the object
     * and the last one is returned.
     */
    public RecommendationObject getRecomById(int recomId) {
        String table = "gestodb";

        RecommendationObject recomendationObject = null;

        // The int id is joined straight into the SQL text, so the query holds only a number.
        String query="select * from "+table + " where _id = " + recomId;

        Cursor cursor = getDbConnection().rawQuery(query, null);

        if(cursor.moveToFirst()) {
            do{
                String consultas=cursor.getString(cursor.getColumnIndexOrThrow("Consultas"));
                String consultasRecom=cursor.getString(cursor.getColumnIndexOrThrow("Consultasrecom"));
                String cuidadoPrenatal=cursor.getString(cursor.getColumnIndexOrThrow("Cuidadoprenatal"));
                String crecimientoUterino=cursor.getString(cursor.getColumnIndexOrThrow("Crecimientouterino"));
                String incrementoPonderal=cursor.getString(cursor.getColumnIndexOrThrow("Incrementoponderal"));
                String paraclinicos=cursor.getString(cursor.getColumnIndexOrThrow("Paraclinicos"));
                String momentosRelevantes=cursor.getString(cursor.getColumnIndexOrThrow("Momentosrelevantes"));
                // getString gives null for a NULL column, and splitNSeparate would throw on null
                // because it calls split on its input.
                if(momentosRelevantes!=null) {
                    //put every sentence on its own line
                    momentosRelevantes=splitNSeparate(momentosRelevantes);
                }
                String datosAlarma=cursor.getString(cursor.getColumnIndexOrThrow("Datosalarma"));
                String planSeguridad=cursor.getString(cursor.getColumnIndexOrThrow("Planseguridad"));
                String educacion=cursor.getString(cursor.getColumnIndexOrThrow("Educacion"));
                String primerDiaUP=cursor.getString(cursor.getColumnIndexOrThrow("Primerdiaup"));

                //create the java object
                recomendationObject = new RecommendationObject(consultas, consultasRecom, cuidadoPrenatal,
                        crecimientoUterino, incrementoPonderal, paraclinicos, momentosRelevantes,
                        datosAlarma, planSeguridad, educacion, primerDiaUP);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return recomendationObject;
    }

    /**
     * Splits on every period and puts ".\n" after each piece except the text after the last
     * period, which is dropped. Example: "A. B. C" splits into "A", " B", " C"; the loop covers
     * only the first two and returns "A.\nB.\n". Text with no period returns "".
     */
    public String splitNSeparate(String input){
        //splits a string into array of strings
        String [] tempString = input.split("\\.", -1);
        char [] tempChar;
        String s="";

        for(int i=0; i<tempString.length-1; i++){
            // Every piece after the first loses its first character, which removes the space that
            // follows a period.
            if(i>0){
                //turn the string array element into character array and drop its first character
                tempChar=tempString[i].toCharArray();
                tempString[i]="";
                for(int j=1; j<tempChar.length; j++){
                    tempString[i]=tempString[i]+tempChar[j];
                }
            }
            s=s+tempString[i]+".\n";
        }
        return s;
    }
}
