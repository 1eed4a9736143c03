package learning.gestograma.calculators;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import learning.gestograma.CustomActivity;
import learning.gestograma.R;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * UTERINE age per USG calculator
 */

public class EdadporUsg extends CustomActivity {
    //instance variables to store user inputed gestational age from Ultrasound
    EditText inputWeeks;

    //instance variables to store user selected date PICK A DATE from a DatePicker

    //USG date
    DatePicker datePicker3;

    //Actual date
    DatePicker datePicker4;

    //Design
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    //TextViews
    TextView usgView;
    TextView inputWeeksView;
    TextView todayView;

    //Set the required variables
    int days=0;
    int weeks=0;
    int month=0;
    /**
     * Holds the ultrasound age in days from the last successful parse. It starts at 0.
     */
    int totalUSGGADays=0;

    String weeksUsg = " ";
    String usgDays=" ";
    String usgMonth=" ";
    String usgYear=" ";
    String actualDays;
    String actualMonth;
    String actualYear;
    String deliveryDate;

    //variable for getting the converted input to double
    Double userUSGGADays;

    //days of a full pregnancy, used to get the expected delivery date
    static int DAYS_TO_ADD=280;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edadpor_usg);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //custom fonts
        getFonts();

        //set title and buttons
        Button calculate= (Button) findViewById(R.id.bcalcular);
        calculate.setTypeface(cabinBold);

        usgView=(TextView)findViewById(R.id.punto1);
        inputWeeksView=(TextView)findViewById(R.id.textView_inputweeks);
        todayView =(TextView)findViewById(R.id.textView_subtitle);

        usgView.setTypeface(cabinSemiBold);
        todayView.setTypeface(cabinSemiBold);
        inputWeeksView.setTypeface(cabinMedium);

        if(calculate!=null) {
            calculate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Get Referrence to UI
                    init();
                    getUserInput();
                    substractDates();
                    calculateDeliverDate();

                    // userUSGGADays is null unless the current weeks text has parsed, so unboxing it
                    // throws and the catch shows usg_no_input. The dates are computed before this
                    // check, but an intent is sent only when it passes.
                    try{
                        //check the user has input integers and days between 0 and 6
                        if(userUSGGADays>0 & userUSGGADays<7) {
                            //create intent & pass data using putextra method to ResultsActivity
                            Intent intent = new Intent(EdadporUsg.this, ResultsActivity.class);
                            intent.putExtra("WEEKS", weeks);
                            intent.putExtra("DAYS", days);
                            intent.putExtra("MONTHS", month);
                            intent.putExtra("DELIVERY", deliveryDate);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.wrong_input_format), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.usg_no_input), Toast.LENGTH_LONG).show();
                    }


                }
            });
        }
    }

    public void init() {
        inputWeeks =(EditText)findViewById(R.id.usgWeeks);
        datePicker3 = (DatePicker) findViewById(R.id.datePicker3);
        datePicker4 = (DatePicker) findViewById(R.id.datePicker4);
    }

    /**
     * Collects the ultrasound weeks text and both picker dates as strings. If the weeks text fails
     * to parse, userUSGGADays is cleared and the earlier totalUSGGADays stays as it was.
     */
    public void getUserInput() {
        //get reference to user's inputed weeks
        if(inputWeeks != null) {
            weeksUsg = inputWeeks.getText().toString();
        }

        //get date 1
        int ultrasoundDateDay=0;
        if (datePicker3 != null) {
            ultrasoundDateDay=datePicker3.getDayOfMonth();
        }
        int ultrasoundDateMonth=0;
        if (datePicker3 != null) {
            // DatePicker months are 0-based, so adding 1 gives 1 to 12.
            ultrasoundDateMonth=datePicker3.getMonth()+1;
        }
        if(ultrasoundDateMonth==13) ultrasoundDateMonth=1;
        int ultrasoundDateYear=0;
        if (datePicker3 != null) {
            ultrasoundDateYear=datePicker3.getYear();
        }

        //get date 2
        int actualDateDay=0;
        if (datePicker4 != null) {
            actualDateDay=datePicker4.getDayOfMonth();
        }
        int actualDateMonth=0;
        if (datePicker4 != null) {
            actualDateMonth=datePicker4.getMonth()+1;
        }
        if(actualDateMonth==13) actualDateMonth=1;
        int actualDateYear=0;
        if (datePicker4 != null) {
            actualDateYear=datePicker4.getYear();
        }

        //get date 1 and date 2 in string format separated by "/"
        usgDays = String.valueOf(ultrasoundDateDay);
        usgMonth = String.valueOf(ultrasoundDateMonth);
        usgYear = String.valueOf(ultrasoundDateYear);

        actualDays = String.valueOf(actualDateDay);
        actualMonth = String.valueOf(actualDateMonth);
        actualYear = String.valueOf(actualDateYear);

        // Example: "20.4" gives 20 weeks and (0.4 × 10) + 0.01, which rounds down to 4 days, so
        // the total is 144 days.
        try {
            //turn string into double
            Double getUserUsgGA= Double.parseDouble(weeksUsg);
            //Round weeks down
            int userUSGGAWeeks=getUserUsgGA.intValue();
            //get the remaining number and multiply it with 10 in order to get the days remaining.
            userUSGGADays=(getUserUsgGA-userUSGGAWeeks) * 10;
            //add 0.01 to round 6.9999999 to 7.000
            userUSGGADays=userUSGGADays + 0.01;
            //round to lower integer
            int USGRemainingDays=userUSGGADays.intValue();
            //get total USGGA days
            totalUSGGADays=(userUSGGAWeeks*7)+(USGRemainingDays);
        } catch (Exception e) { userUSGGADays = null; }
    }

    //Method to substract the dates
    public void substractDates(){
        // Current age is the ultrasound age plus the days elapsed since the ultrasound date.
        String dateStart= usgDays + "/" + usgMonth + "/" + usgYear;
        String dateStop= actualDays + "/" + actualMonth + "/" + actualYear;

        //create the date/time formatters according to the String
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");

        try{
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            //convert to joda time DateTime
            DateTime dt1=new DateTime(d1);
            DateTime dt2=new DateTime(d2);
            //get difference in days by using daysBetween method
            //to get back weeks and days set another variable for days, divide by 7
            // and retrieve the quotient and the remainder using "/" and % respectively
            int totalDays=(Days.daysBetween(dt1,dt2).getDays())+(totalUSGGADays);
            weeks=totalDays/7;
            days=totalDays%7;
            month=weeks/4;

        } catch (Exception e) {
            // On a parse failure weeks, days and month keep their previous values.
            e.printStackTrace();
        }
    }
    /**
     * Delivery date is the ultrasound date plus (280 − ultrasound age in days). A 144-day age adds
     * 136 days.
     */
    public void calculateDeliverDate(){

        Date TargetDate=new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // If this fails to parse, TargetDate stays at the current time.
            TargetDate = sdf.parse(usgDays+"/"+usgMonth +"/"+ usgYear);
        } catch (Exception e){}

        //calculate days still to add
        int totalDaysToAdd=DAYS_TO_ADD-totalUSGGADays;

        //convert to joda date
        DateTime dtOrg = new DateTime(TargetDate);
        //Add days
        DateTime dtDelivery = dtOrg.plusDays(totalDaysToAdd);
        //convert to string to extract numbers of interest
        String inputString= dtDelivery.toString();
        // DateTime.toString() is ISO 8601, so these offsets hold as long as the year has four
        // digits.
        String day=inputString.substring(8,10);
        String month=inputString.substring(5,7);
        String year=inputString.substring(0,4);

        deliveryDate= day + "/" + month + "/" + year;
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
