/*
 * Shows an information screen with two headings, three pairs of identifier and role text views,
 * and a references text built from a string-array resource. onCreate loads the fonts first. It
 * then calls init, which binds the views, applies the fonts and reads the references array. Last,
 * it joins that array into one string and shows it. getFonts has to come before init, because init
 * uses the typeface fields.
 */
package learning.gestograma;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class InformacionActivity extends CustomActivity {

    TextView headingOne;
    TextView headingTwo;
    TextView idAgus;
    TextView rolAgustin;
    TextView idDiego;
    TextView rolDiego;
    TextView idMahuina;
    TextView rolMahuina;
    TextView referencesTextView;
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;
    String [] references;
    /**
     * Built in onCreate by joining the references entries with no separator. It stays null when
     * the array is empty.
     */
    String referenceBlock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getFonts();
        this.init();
        // The first pass stores references[0], because referenceBlock starts null; later passes
        // append references[i]. Example: entries "A", "B" and "C" give "ABC", so any spacing or
        // line breaks must already be inside the resource strings.
        for(int i = 0; i < references.length; i++){
                if(referenceBlock == null){
                    referenceBlock = references[0];
                }else{
                    referenceBlock = referenceBlock + references[i];
                }
            }
        referencesTextView.setText(referenceBlock);
    }

    public void init(){
        // The array must be read here, because onCreate's loop reads references.length right after
        // init returns.
        references = getResources().getStringArray(R.array.referencias);
        referencesTextView = (TextView) findViewById(R.id.text_referencias);
        headingOne = (TextView)findViewById(R.id.heading_one);
        headingTwo = (TextView)findViewById(R.id.heading_two);
        this.idAgus = (TextView)findViewById(R.id.idAgus);
        this.idDiego = (TextView)findViewById(R.id.idDiego);
        this.idMahuina = (TextView)findViewById(R.id.idMahuina);
        this.rolAgustin = (TextView)findViewById(R.id.rolAgustin);
        this.rolDiego = (TextView)findViewById(R.id.rolDiego);
        this.rolMahuina = (TextView)findViewById(R.id.rolMahuina);

        headingOne.setTypeface(cabinSemiBold);
        headingTwo.setTypeface(cabinSemiBold);
        idAgus.setTypeface(cabinRegular);
        idDiego.setTypeface(cabinRegular);
        idMahuina.setTypeface(cabinRegular);
        rolAgustin.setTypeface(cabinRegular);
        rolDiego.setTypeface(cabinRegular);
        rolMahuina.setTypeface(cabinRegular);
        referencesTextView.setTypeface(cabinRegular);

    }
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }

}
