/*
 * Shows a screen where choosing a green, yellow or red radio button reveals four labelled
 * sections: observations, interrogatory, signs and plan. Their texts come from four parallel
 * string-array resources. init binds every view, hides every section, applies the fonts and loads
 * the arrays. listen maps each button to a code string. setInformation makes the sections visible
 * and picks array index 0, 1 or 2 by that code. Only the red code shows the emergency contacts
 * text and the phone image.
 */
package learning.gestograma;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class CodigoMater extends CustomActivity {

    TextView titleView;
    TextView instrucctionsView;
    TextView observationsView;
    TextView observationsInfoView;
    TextView interrogatoryView;
    TextView interrogatoryInfoView;
    TextView signsView;
    TextView signsInfoView;
    TextView planView;
    TextView planInfoView;
    TextView emergencyContacts;
    View lineOne;
    View lineTwo;
    View lineThree;
    View lineFour;
    ImageView phone;

    RadioButton rbGreen;
    RadioButton rbYellow;
    RadioButton rbRed;

    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    //Declaraciones de la informacion de las observaciones
    String [] observations;
    /**
     * Like observations above, these arrays are read as parallel tables, where index 0 is green, 1
     * is yellow and 2 is red. Each resource array therefore needs at least three entries, or
     * setInformation throws ArrayIndexOutOfBoundsException.
     */
    String [] interrogatory;
    String [] signs;
    String [] management;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codigo_matter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come before init, which applies these typefaces to the views and would otherwise
        // receive null fields.
        getFonts();
        this.init();
        this.listen();
    }

    public void init(){
        titleView = (TextView)findViewById(R.id.codigo_view_title);
        instrucctionsView = (TextView)findViewById(R.id.codigo_view_instrucciones);
        observationsView = (TextView)findViewById(R.id.codigo_view_observacion);
        observationsInfoView = (TextView)findViewById(R.id.codigo_view_obsInfo);
        interrogatoryView = (TextView)findViewById(R.id.codigo_view_interrogatorio);
        interrogatoryInfoView = (TextView)findViewById(R.id.codigo_view_intInfo);
        signsView = (TextView)findViewById(R.id.codigo_view_signos);
        signsInfoView = (TextView)findViewById(R.id.codigo_view_signInfo);
        planView = (TextView)findViewById(R.id.codigo_view_plan);
        planInfoView = (TextView)findViewById(R.id.codigo_view_planInfo);

        emergencyContacts = (TextView)findViewById(R.id.codigo_view_contactos);
        rbGreen = (RadioButton)findViewById(R.id.rbVerde);
        rbYellow = (RadioButton)findViewById(R.id.rbAmarillo);
        rbRed = (RadioButton)findViewById(R.id.rbRojo);
        lineOne = findViewById(R.id.viewOne);
        lineTwo = findViewById(R.id.viewTwo);
        lineThree = findViewById(R.id.viewThree);
        lineFour = findViewById(R.id.viewFour);
        phone = (ImageView)findViewById(R.id.imagePhone);

        // Every view except the title and the instructions starts INVISIBLE. INVISIBLE keeps the
        // view's layout space, so the screen keeps its shape until a colour is chosen.
        observationsView.setVisibility(View.INVISIBLE);
        observationsInfoView.setVisibility(View.INVISIBLE);
        interrogatoryView.setVisibility(View.INVISIBLE);
        interrogatoryInfoView.setVisibility(View.INVISIBLE);
        signsView.setVisibility(View.INVISIBLE);
        signsInfoView.setVisibility(View.INVISIBLE);
        planView.setVisibility(View.INVISIBLE);
        planInfoView.setVisibility(View.INVISIBLE);
        emergencyContacts.setVisibility(View.INVISIBLE);
        lineOne.setVisibility(View.INVISIBLE);
        lineTwo.setVisibility(View.INVISIBLE);
        lineThree.setVisibility(View.INVISIBLE);
        lineFour.setVisibility(View.INVISIBLE);
        phone.setVisibility(View.INVISIBLE);


        titleView.setTypeface(cabinSemiBold);
        instrucctionsView.setTypeface(cabinMedium);
        observationsView.setTypeface(cabinSemiBold);
        observationsInfoView.setTypeface(cabinRegular);
        interrogatoryView.setTypeface(cabinSemiBold);
        interrogatoryInfoView.setTypeface(cabinRegular);
        signsView.setTypeface(cabinSemiBold);
        signsInfoView.setTypeface(cabinRegular);
        planView.setTypeface(cabinSemiBold);
        planInfoView.setTypeface(cabinRegular);

        emergencyContacts.setTypeface(cabinBold);

        // Loaded once per onCreate and then only indexed by setInformation, so a change to the
        // resource arrays shows up the next time the activity is created.
        observations = getResources().getStringArray(R.array.codigo_observacion);
        interrogatory = getResources().getStringArray(R.array.codigo_interrogatorio);
        signs = getResources().getStringArray(R.array.codigo_signos);
        management = getResources().getStringArray(R.array.codigo_planes);

    }

    public void listen(){
        rbGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These strings must match the case labels in setInformation exactly. Any other
                // string would make the sections and headings visible but leave the detail texts
                // unchanged.
                setInformation("green");
            }
        });
        rbYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInformation("yellow");
            }
        });
        rbRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInformation("red");
            }
        });


    }

    /**
     * Runs on every click, so it must fully replace the state left by the previous colour.
     * Visibility of all sections is forced on each time, and the contacts and phone views are set
     * separately in each case.
     */
    public void setInformation(String code){
        observationsView.setVisibility(View.VISIBLE);
        observationsInfoView.setVisibility(View.VISIBLE);
        interrogatoryView.setVisibility(View.VISIBLE);
        interrogatoryInfoView.setVisibility(View.VISIBLE);
        signsView.setVisibility(View.VISIBLE);
        signsInfoView.setVisibility(View.VISIBLE);
        planView.setVisibility(View.VISIBLE);
        planInfoView.setVisibility(View.VISIBLE);
        lineOne.setVisibility(View.VISIBLE);
        lineTwo.setVisibility(View.VISIBLE);
        lineThree.setVisibility(View.VISIBLE);
        lineFour.setVisibility(View.VISIBLE);

        // The headings are the same for every colour; only the four info texts below depend on the
        // code.
        observationsView.setText(getResources().getString(R.string.codigo_observacion));
        interrogatoryView.setText(getResources().getString(R.string.codigo_interrogatorio));
        signsView.setText(getResources().getString(R.string.codigo_signos));
        planView.setText(getResources().getString(R.string.codigo_plan));

        // Example: tapping yellow calls setInformation("yellow"). That puts observations[1],
        // interrogatory[1], signs[1] and management[1] into the four info views and removes the
        // contacts and phone views from the layout.
        switch(code){
            case "green":
                emergencyContacts.setVisibility(View.INVISIBLE);
                phone.setVisibility(View.INVISIBLE);
                observationsInfoView.setText(observations[0]);
                interrogatoryInfoView.setText(interrogatory[0]);
                signsInfoView.setText(signs[0]);
                planInfoView.setText(management[0]);
                // GONE, unlike INVISIBLE, frees the space these views take. Switching from red
                // back to green or yellow therefore leaves no blank gap where the contacts were.
                emergencyContacts.setVisibility(View.GONE);
                phone.setVisibility(View.GONE);

                break;
            case "yellow":
                emergencyContacts.setVisibility(View.INVISIBLE);
                phone.setVisibility(View.INVISIBLE);
                observationsInfoView.setText(observations[1]);
                interrogatoryInfoView.setText(interrogatory[1]);
                signsInfoView.setText(signs[1]);
                planInfoView.setText(management[1]);
                emergencyContacts.setVisibility(View.GONE);
                phone.setVisibility(View.GONE);
                break;
            case "red":
                emergencyContacts.setVisibility(View.VISIBLE);
                phone.setVisibility(View.VISIBLE);
                emergencyContacts.setVisibility(View.VISIBLE);
                phone.setVisibility(View.VISIBLE);
                observationsInfoView.setText(observations[2]);
                interrogatoryInfoView.setText(interrogatory[2]);
                signsInfoView.setText(signs[2]);
                planInfoView.setText(management[2]);
                // Only the red case sets the contacts text. The contacts and phone views stay
                // VISIBLE until green or yellow is chosen.
                emergencyContacts.setText(getResources().getString(R.string.codigo_contactos));
                break;

        }
    }

    /**
     * Loads the same four font files as the other activities shown, creating separate Typeface
     * objects for this activity on each onCreate.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }

}
