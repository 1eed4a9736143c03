/*
 * Shows the gestational age for the week, day and month counts received through the launching
 * Intent, along with recommendation sections read from the database for that week. onCreate loads
 * the typefaces, binds and styles the views, reads the extras into fields and then builds the
 * screen in setResult. setResult picks one recommendation record. It pairs each non-null section
 * of that record with the title at the same position in a string-array resource and passes both
 * lists to a CustomAdapter for the ListView.
 */
package learning.gestograma.calculators;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learning.gestograma.CustomActivity;
import learning.gestograma.CustomAdapter;
import learning.gestograma.R;

public class ResultsActivity extends CustomActivity {

    int weeks = 0;
    int days = 0;
    int month = 0;
    String deliveryDate;
    Typeface cabinBold,cabinMedium,cabinSemiBold;
    TextView result,totalMonths,subtitle,deliveryDateView;
    CustomAdapter rAdapter;
    /**
     * Number of sections copied from a recommendation record, and also the number of titles read
     * from R.array.recomendation_titles. That array must hold at least this many entries, in the
     * same order as rData.
     */
    int TOTAL_RECOMENDATION_TITLES = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultados);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getFonts();
        // init applies the typeface fields, so getFonts has to run first. init must also run
        // before setResult, which writes into the views that init binds.
        init();

        //data from the intent
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 for a missing key, so an absent WEEKS value lands in the error
        // branch of setResult.
        weeks = bundle.getInt("WEEKS");
        days = bundle.getInt("DAYS");
        month = bundle.getInt("MONTHS");
        deliveryDate = bundle.getString("DELIVERY");

        setResult();
    }

    public void init(){
        result = (TextView) findViewById(R.id.result);
        totalMonths = (TextView) findViewById(R.id.mesescumplidos);
        subtitle = (TextView) findViewById(R.id.textView_subtitle);
        deliveryDateView = (TextView) findViewById(R.id.fecha_parto);

        result.setTypeface(cabinBold);
        totalMonths.setTypeface(cabinSemiBold);
        subtitle.setTypeface(cabinMedium);
        deliveryDateView.setTypeface(cabinMedium);
    }

    public void setResult(){
        DbBackend db = new DbBackend(this);
        // Record 1 is the fallback that stays in use when the week count is out of range.
        RecommendationObject recommendationObject = db.getRecomById(1);

        deliveryDateView.setText("FPP: "+deliveryDate);

        // Only 1 to 44 weeks count as valid. For example, weeks = 20 loads record 19, so the
        // record id is one below the week number.
        if (weeks > 0 && weeks < 45){
            assert result != null;
            result.setText("La edad de gestaci\u00f3n es de " + weeks + " semanas con " + days + " d\u00eda(s)");
            totalMonths.setText("Tiene " + month + " mes(es) cumplido(s)");
            int id = weeks - 1;
            recommendationObject = db.getRecomById(id);
        }else{
            // On this branch the month text is left unset and the list still shows the sections of
            // fallback record 1.
            result.setText(getResources().getString(R.string.edadgestacional_incorrecta));
        }

        // The index order here must match the title order in the string array, because titles are
        // picked by the same index in the loop below.
        String[] rData = new String[TOTAL_RECOMENDATION_TITLES];
        rData[0] = recommendationObject.getConsultas();
        rData[1] = recommendationObject.getConsultasRecom();
        rData[2] = recommendationObject.getCrecimientoUterino();
        rData[3] = recommendationObject.getCuidadoPrenatal();
        rData[4] = recommendationObject.getDatosAlarma();
        rData[5] = recommendationObject.getEducacion();
        rData[6] = recommendationObject.getIncrementoPonderal();
        rData[7] = recommendationObject.getMomentosRelevantes();
        rData[8] = recommendationObject.getParaclinicos();
        rData[9] = recommendationObject.getPlanSeguridad();
        rData[10] = recommendationObject.getPrimerDiaUP();


        List<String> recommendationTitleData = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.recomendation_titles)));
        List<String> recommendationsTitles = new ArrayList<>();
        List<String> recommendationsData = new ArrayList<>();

        // only sections with data are listed
        for (int i=0;i< TOTAL_RECOMENDATION_TITLES;i++){
            // Titles and data are appended together, so both lists stay the same length and
            // aligned. If only rData[2] and rData[5] are non-null, the list gets two rows, with
            // titles 2 and 5.
            if (rData[i] != null){
                recommendationsTitles.add(recommendationTitleData.get(i));
                recommendationsData.add(rData[i]);
            }
        }

        rAdapter = new CustomAdapter(this, R.layout.list_item_result,R.id.list_item_result_textview,recommendationsTitles, recommendationsData);
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(rAdapter);

    }

    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_semiBold.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(),"fonts/cabin_medium.ttf");
    }
}
