/*
 * Shows a justification screen with a title and a body text from the layout. It only gives them
 * their fonts and turns on the up button in the action bar. getFonts runs before init, so the
 * typefaces already exist when init applies them.
 */
package learning.gestograma;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class JustificacionActivity extends CustomActivity {

    TextView justificacionTitleView;
    TextView justificacionInfoView;
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_justificacion);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getFonts();
        this.init();

    }

    public void init(){
        justificacionTitleView = (TextView) findViewById(R.id.justificacion_titulo);
        justificacionInfoView = (TextView) findViewById(R.id.justificacion_info);

        // The title gets the semi-bold face and the body the regular one; both fields are filled
        // by getFonts before this runs.
        justificacionTitleView.setTypeface(cabinSemiBold);
        justificacionInfoView.setTypeface(cabinRegular);


    }

    /**
     * Creates new Typeface objects from the app assets on each onCreate; createFromAsset throws if
     * a font file is missing.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
