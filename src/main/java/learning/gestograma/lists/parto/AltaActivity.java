/*
 * Runs an eight-item yes/no checklist screen with an extra madre/bebe choice. It shows hint texts
 * from the alta_data string array as answers are picked, and a summary when the verify button is
 * pressed. init finds the views, applies the fonts loaded by getFonts and reads the hint array;
 * listen then wires per-answer listeners that fill or blank five hint views. On each press,
 * clearResult, verify and setResult run in that order over a shared alerts array, where the
 * literal "null" means an item raises nothing, and the Yes counter is zeroed afterwards.
 */
package learning.gestograma.lists.parto;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import learning.gestograma.CustomActivity;
import learning.gestograma.R;

public class AltaActivity extends CustomActivity {
    public Button bVerify;
    public RadioButton[] rbYes = new RadioButton[8];
    public RadioButton[] rbNo = new RadioButton[8];
    public RadioButton madre, bebe;
    /**
     * Allocated in init with length total; entry i belongs to item i+1.
     */
    public String[] alerts;
    int total = 8;
    public TextView finalRes;
    /**
     * The listeners read indexes 0 to 5, so the array resource must hold at least six entries or a
     * click throws ArrayIndexOutOfBoundsException.
     */
    public String[] data;
    public int totalPoints = 0, count = 0;
    public String finalResult = "", goodResult = "Momento verificado con \u00e9xito";
    public ImageView hFace;
    /**
     * Hint slots 0 to 3 pair with items 2 to 5, and slot 4 with the madre/bebe choice.
     */
    public TextView[] results = new TextView[7];
    TextView subtitle;
    TextView elementOne, elementTwo, elementThree, elementFour, elementFive, elementSix, elementSeven, elementEight, elementNine;
    Typeface cabinBold, cabinSemiBold, cabinRegular, cabinMedium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alta);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getFonts comes before init, which applies the typefaces. init comes before listen, which
        // attaches listeners to the buttons init finds.
        getFonts();
        init();
        listen();

        assert bVerify != null;
        bVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verify only writes alerts for failing items and setResult appends to
                // finalResult. Clearing first keeps a corrected item or old text from showing
                // again.
                clearResult();
                verify();
                setResult();
                // Zeroed after each pass, so the count from one press does not carry into the
                // next.
                totalPoints = 0;
            }
        });
    }

    public void init(){
        bVerify = (Button)findViewById(R.id.bVerificar);
        rbYes[0] = (RadioButton)findViewById(R.id.rbYes0);
        rbYes[1] = (RadioButton)findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton)findViewById(R.id.rbYes2);
        rbYes[3] = (RadioButton)findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton)findViewById(R.id.rbYes4);
        rbYes[5] = (RadioButton)findViewById(R.id.rbYes5);
        rbYes[6] = (RadioButton)findViewById(R.id.rbYes6);
        rbYes[7] = (RadioButton)findViewById(R.id.rbYes7);
        rbNo[0] = (RadioButton)findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton)findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton)findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton)findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton)findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton)findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton)findViewById(R.id.rbNo6);
        rbNo[7] = (RadioButton)findViewById(R.id.rbNo7);
        madre = (RadioButton)findViewById(R.id.rbMadre);
        bebe = (RadioButton)findViewById(R.id.rbBebe);
        hFace = (ImageView)findViewById(R.id.imageView);
        hFace.setVisibility(View.INVISIBLE);
        results[0] = (TextView)findViewById(R.id.res0);
        results[1] = (TextView)findViewById(R.id.res1);
        results[2] = (TextView)findViewById(R.id.res2);
        results[3] = (TextView)findViewById(R.id.res3);
        results[4] = (TextView)findViewById(R.id.res4);
        alerts = new String[total];
        finalRes = (TextView) findViewById(R.id.finalRes);
        subtitle = (TextView)findViewById(R.id.textView_subtitle);
        elementOne = (TextView)findViewById(R.id.punto1);
        elementTwo = (TextView)findViewById(R.id.punto2);
        elementThree = (TextView)findViewById(R.id.punto3);
        elementFour = (TextView)findViewById(R.id.punto4);
        elementFive = (TextView)findViewById(R.id.punto5);
        elementSix = (TextView)findViewById(R.id.punto6);
        elementSeven = (TextView)findViewById(R.id.punto7);
        elementEight = (TextView)findViewById(R.id.punto8);
        elementNine = (TextView)findViewById(R.id.punto9);
        bVerify.setTypeface(cabinBold);
        finalRes.setTypeface(cabinRegular);
        subtitle.setTypeface(cabinMedium);
        elementOne.setTypeface(cabinRegular);
        elementTwo.setTypeface(cabinRegular);
        elementThree.setTypeface(cabinRegular);
        elementFour.setTypeface(cabinRegular);
        elementFive.setTypeface(cabinRegular);
        elementSix.setTypeface(cabinRegular);
        elementSeven.setTypeface(cabinRegular);
        elementEight.setTypeface(cabinRegular);
        elementNine.setTypeface(cabinRegular);
        // Covers the five hint views looked up above.
        for(int i=0;i<5;i++){
            results[i].setTypeface(cabinRegular);
        }
        for(int i=0;i<total;i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }
        madre.setTypeface(cabinRegular);
        bebe.setTypeface(cabinRegular);

        for(int i=0;i<total;i++){
            alerts[i] = "null";
        }
        // Loaded last. The listeners read it only when clicked, which is after init has finished.
        data = getResources().getStringArray(R.array.alta_data);
    }

    /**
     * Each listener runs after the click has updated the checked state, so isChecked reports the
     * new answer. For items 2, 3 and 5, a No shows the item's hint and a Yes blanks it. Item 4 is
     * the reverse: its hint appears on Yes and is blanked on No.
     */
    public void listen(){
        rbNo[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[1].isChecked()){
                    results[0].setText(data[0]);
                }
            }
        });
        rbNo[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[2].isChecked()){
                    results[1].setText(data[1]);
                }
            }
        });
        rbNo[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[3].isChecked()){
                    results[2].setText(" ");
                }
            }
        });
        rbNo[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[4].isChecked()){
                    results[3].setText(data[3]);
                }
            }
        });

        rbYes[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[1].isChecked()){
                    results[0].setText("");
                }
            }
        });
        rbYes[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[2].isChecked()){
                    results[1].setText("");
                }
            }
        });
        rbYes[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[3].isChecked()){
                    results[2].setText(data[2]);
                }
            }
        });
        rbYes[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[4].isChecked()){
                    results[3].setText("");}
            }
        });

        // Slot 4 is blanked before it is refilled, so switching between the two choices leaves
        // only the current hint: data[4] for madre, data[5] for bebe.
        madre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[4].setText("");
                if(madre.isChecked()){
                    results[4].setText(data[4]);
                }
            }
        });

        bebe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[4].setText("");
                if(bebe.isChecked()){
                    results[4].setText(data[5]);
                }
            }
        });
    }

    /**
     * A Yes adds a point. A No records "Punto n no realizado" and a blank records "Punto n sin
     * evaluar", with n the one-based item number. Blank items always keep their alert.
     */
    public void verify(){
        for(int i=0;i<total;i++){
            int c = i+1;
            if(rbYes[i].isChecked()){
                totalPoints++;
            }else if(rbNo[i].isChecked() ){
                alerts[i] = "Punto " + c +" no realizado";
            }
            else{
                alerts[i] = "Punto " + c +" sin evaluar";
            }
        }
        // Items 2, 4 and 5 accept No, so a No there withdraws the alert. Item 3 has no such
        // exception, so its No both shows a hint and is reported.
        if(!rbYes[1].isChecked()){
            if(rbNo[1].isChecked()) {
                alerts[1] = "null";
            }
        }
        if(!rbYes[3].isChecked()){
            if(rbNo[3].isChecked()) {
                alerts[3] = "null";
            }
        }
        if(!rbYes[4].isChecked()){
            if(rbNo[4].isChecked()) {
                alerts[4] = "null";
            }
        }

    }
    /**
     * Lists every alert other than "null", one per line. For example, item 1 left blank and item 3
     * answered No give "Punto 1 sin evaluar\nPunto 3 no realizado\n". An empty list shows
     * goodResult and reveals the face.
     */
    public void setResult(){
        for(int i=0;i<total;i++){
            if(!alerts[i].equals("null")){
                finalResult += alerts[i] + "\n";
            }
        }
        if(finalResult.equals("")){
            finalRes.setText(goodResult);
            hFace.setVisibility(View.VISIBLE);
        }else{
            finalRes.setText(finalResult);
        }
    }

    /**
     * Blanks the summary, hides the face and returns every alert to "null". The hint views keep
     * whatever the listeners last wrote.
     */
    public void clearResult(){
        finalResult = "";
        for(int i=0;i<total;i++){
            alerts[i] = "null";
        }
        finalRes.setText(" ");
        finalRes.setText(" ");
        hFace.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads four typefaces from the app's assets under fonts/; init needs them in place before it
     * runs.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(),"fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
