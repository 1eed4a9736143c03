package learning.gestograma.calculators;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import learning.gestograma.CustomActivity;
import learning.gestograma.CustomAdapter;
import learning.gestograma.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

/**
 * Uterine age per FUM calculator
 */

public class EdadporFum extends CustomActivity {
    //instance variables to store user selected date PICK A DATE from a DatePicker

    //FUM date day, month, year.
    static int fumDateDay;
    static int fumDateMonth;
    static int fumDateYear;

    //Actual day, month, year.
    static int actualDateDay;
    static int actualDateMonth;
    static int actualDateYear;

    //Design
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;

    // instance variables referencing to the date pickers in the activity_edadpor_fum layout file
    DatePicker datePicker;
    DatePicker datePicker2;

    TextView fumView;
    TextView todayView;

    CustomAdapter rAdapter;

    //instance variables to store final calculations
    static int days=0;
    static int weeks=0;
    static int month=0;

    //days from the FUM date to the expected delivery date
    static int DAYS_TO_ADD=280;

    DateTimeZone ZONE = DateTimeZone.forID("Europe/London");

    String deliveryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edadpor_fum);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //custom fonts
        getFonts();

        // Get initial reference to all UI functionality of interest (date pickers in this case)
        init();

        fumView =(TextView)findViewById(R.id.textView_title);
        todayView =(TextView)findViewById(R.id.textView_subtitle);
        fumView.setTypeface(cabinSemiBold);
        todayView.setTypeface(cabinSemiBold);

        Button calculate=(Button)findViewById(R.id.bcalcular);
        calculate.setTypeface(cabinBold);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: getUserInput fills the static date fields, and both methods below
                // read them.
                getUserInput();
                substractDates();
                calculateDeliverDate();

                //create intent & pass data using putextra method to ResultsActivity
                Intent intent = new Intent(EdadporFum.this, ResultsActivity.class);
                intent.putExtra("WEEKS", weeks);
                intent.putExtra("DAYS", days);
                intent.putExtra("MONTHS", month);
                intent.putExtra("DELIVERY", deliveryDate);
                startActivity(intent);
            }
        });
    }
    public void init() {
        //get DatePickers
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        datePicker2 = (DatePicker) findViewById(R.id.datePicker2);
    }
    public void getUserInput() {
        //get user input from screen
        //get date 1
        fumDateDay=0;
        if (datePicker != null) {
            fumDateDay=datePicker.getDayOfMonth();
        }
        fumDateMonth =0;
        if (datePicker != null) {
            // DatePicker months are 0-based, so adding 1 gives 1 to 12.
            fumDateMonth =datePicker.getMonth()+1;
        }
        if(fumDateMonth ==13) fumDateMonth =1;
        fumDateYear=0;
        if (datePicker != null) {
            fumDateYear=datePicker.getYear();
        }

        //get date 2
        actualDateDay=0;
        if (datePicker2 != null) {
            actualDateDay=datePicker2.getDayOfMonth();
        }
        actualDateMonth=0;
        if (datePicker2 != null) {
            actualDateMonth=datePicker2.getMonth()+1;
        }
        if(actualDateMonth==13) actualDateMonth=1;
        actualDateYear=0;
        if (datePicker2 != null) {
            actualDateYear=datePicker2.getYear();
        }

    }

    //Method to substract the dates
    public void substractDates(){
        //get date 1 and date 2 in string format separated by "/"
        String fumDays= String.valueOf(fumDateDay);
        String fUMMonth= String.valueOf(fumDateMonth);
        String fumYear= String.valueOf(fumDateYear);

        String fumDaysToday = String.valueOf(actualDateDay);
        String fumMonthToday = String.valueOf(actualDateMonth);
        String fumYearToday = String.valueOf(actualDateYear);

        String dateStart= fumDays + "/" + fUMMonth + "/" + fumYear;
        String dateStop= fumDaysToday + "/" + fumMonthToday + "/" + fumYearToday;

        //create the date/time formatters according to the String
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy");

        // Day and month may be one digit. A four-digit year is parsed as written.
        try{
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            //convert to joda time DateTime
            DateTime dt1=new DateTime(d1);
            DateTime dt2=new DateTime(d2);

            //get difference in days by using daysBetween method
            //to get back weeks and days set another variable for days, divide by 7
            // and retrieve the quotient and the remainder using "/" and % respectively
            weeks=Days.daysBetween(dt1,dt2).getDays()/7;
            // Example: 100 days gives weeks 14, days 2, month 3. If today precedes the FUM date
            // the count is negative, and / and % truncate toward zero, so -10 gives weeks -1, days
            // -3.
            days=Days.daysBetween(dt1,dt2).getDays()%7;
            month=weeks/4;

        } catch (Exception e) {
            // On a parse failure weeks, days and month keep their previous static values.
            e.printStackTrace();
        }
    }
    /**
     * Expected delivery date is the FUM date plus 280 days (40 weeks), formatted as dd/MM/yyyy. If
     * the date does not parse, the count starts from the current time.
     */
    public void calculateDeliverDate(){
        //define a date object
        Date TargetDate=new Date();

        //create the date format required by the class
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            //create the date (parse method)
            TargetDate = sdf.parse(fumDateDay+"/"+fumDateMonth +"/"+ fumDateYear);
        } catch (Exception e){}

        //convert to joda date
        DateTime dtOrg = new DateTime(TargetDate);
        //Add days
        DateTime dtDelivery = dtOrg.plusDays(DAYS_TO_ADD);
        //convert to string to extract numbers of interest
        String inputString= dtDelivery.toString();
        // DateTime.toString() is ISO 8601, yyyy-MM-ddTHH:mm..., so year, month and day sit at
        // fixed offsets as long as the year has four digits.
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
