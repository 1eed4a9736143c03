/*
 * Shows a help screen where two radio buttons switch one text area between a glossary and a user
 * manual, both taken from string resources. onCreate inflates the layout and turns on the up
 * button in the action bar. It then calls getFonts, init and listen in that order. init binds the
 * views and gives them the typefaces that getFonts filled in. listen attaches the click handlers
 * that replace the text area's content.
 */
package learning.gestograma;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public class AyudaActivity extends CustomActivity {

    RadioGroup radioGroup;
    RadioButton glosario;
    RadioButton manual;
    TextView information;
    TextView title;
    TextView instructions;
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before init, because init passes these typeface fields to the views, and before
        // this call they are still null.
        getFonts();
        this.init();
        this.listen();
    }

    public void init(){
        radioGroup = (RadioGroup)findViewById(R.id.ayuda_radiogroup);
        glosario = (RadioButton)findViewById(R.id.glosarioButton);
        manual = (RadioButton)findViewById(R.id.manualButton);
        information = (TextView)findViewById(R.id.ayuda_informacion);
        title = (TextView) findViewById(R.id.ayuda_titulo);
        instructions = (TextView) findViewById(R.id.ayuda_instrucciones);

        title.setTypeface(cabinSemiBold);
        instructions.setTypeface(cabinMedium);
        information.setTypeface(cabinRegular);
        this.glosario.setTypeface(cabinRegular);
        this.manual.setTypeface(cabinRegular);


    }

    public void listen(){
        glosario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text first, so that if the button is not checked, a single space is
                // left instead of the other button's content.
                information.setText(" ");
                if(glosario.isChecked()) {
                    // getText returns a CharSequence, so any styling spans defined in the string
                    // resource are kept, which getString would drop.
                    information.setText(getResources().getText(R.string.glosario));
                }
            }
        });

        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                information.setText(" ");
                if(manual.isChecked()) {
                    information.setText(getResources().getText(R.string.manual_de_uso));
                }
            }
        });
    }
    /**
     * Each call creates new Typeface objects from the app assets. If a font file is missing,
     * createFromAsset throws, and onCreate fails.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
