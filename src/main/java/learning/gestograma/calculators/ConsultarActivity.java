package learning.gestograma.calculators;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import learning.gestograma.CustomActivity;
import learning.gestograma.CustomAdapter;
import learning.gestograma.R;

/**
 * Activity where the user enters a gestational age as weeks.days
 * <p/>
 * The input is converted into weeks, days and months and passed on to ResultsActivity
 */

public class ConsultarActivity extends CustomActivity {

    //instance variables to store user input
    EditText inputWeeks;

    //instance variables to store final calculations
    static String inputWeeksUser;
    /**
     * These fields are static, so after a failed parse the values from the last successful entry
     * are still held; getDays is cleared then, so they are not sent.
     */
    static int weeks=0;
    static int days=0;
    static int month=0;
    Double getDays;
    CustomAdapter rAdapter;

    //Fonts
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    //TextViews
    TextView result;
    TextView consultarView;
    TextView subtitle;
    TextView totalMonths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //custom fonts
        getFonts();

        inputWeeks = (EditText)findViewById(R.id.editWeeks);
        Button calculate = (Button)findViewById(R.id.bConsult);
        consultarView = (TextView)findViewById(R.id.textView_consultar);
        consultarView.setTypeface(cabinSemiBold);
        calculate.setTypeface(cabinBold);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDays is null unless the current input has parsed, so unboxing it in the range
                // check throws and the catch shows the no-input message.
                try{
                    // This must run first because it sets getDays and the static weeks, days and
                    // month read below.
                    getUserInput();
                    //Check first if user has inputed days between 0 and 6
                    if(getDays>0 & getDays<7) {
                        //create intent & pass data using putextra method to ResultsActivity
                        Intent intent=new Intent(ConsultarActivity.this, ResultsActivity.class);
                        // Example: "12.65" gives weeks 12 and getDays 6.51, so days is 6 and month
                        // is 3. "12.7" gives 7.01 and is rejected. "12" gives 0.01, passes, and
                        // sends days 0.
                        intent.putExtra("WEEKS", weeks);
                        intent.putExtra("DAYS", days);
                        intent.putExtra("MONTHS", month);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.wrong_input_format), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.consultar_no_input), Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    /**
     * Reads the text as weeks.days, where the first digit after the point is the day count. If the
     * parse fails, getDays is cleared and the other fields keep their previous values.
     */
    public void getUserInput() {
        //get user input from screen ans store it in the instance variables
        if(inputWeeks !=null) {
            inputWeeksUser = inputWeeks.getText().toString();
        }

        try {
            //turn user string into double
            Double getWeeks = Double.parseDouble(inputWeeksUser);
            //Round weeks down
            weeks = getWeeks.intValue();
            //get the remaining number and multiply it with 10 in order to get the days.
            getDays = (getWeeks - weeks) * 10;
            //add 0.01 to round 6.9999999 to 7.000
            getDays = getDays + 0.01;
            //round to lower integer
            days = getDays.intValue();
            //Calculate equivalent months
            month = weeks/4;

        } catch (Exception e) { getDays = null; }
    }

    /**
     * Must run before the typefaces are applied in onCreate.
     */
    public void getFonts(){
        //get fonts
        cabinBold = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_medium.ttf");
    }
}
