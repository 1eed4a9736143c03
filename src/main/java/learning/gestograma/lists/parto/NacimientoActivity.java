/*
 * Runs an eight-point yes/no checklist screen in which each point has a Yes and a No radio button,
 * point 3 (index 2) is also judged together with an extra check box, and TextViews in results show
 * hints from two string arrays, nacimiento_data and expulsivo_data. onCreate loads the fonts,
 * looks up the views and then attaches handlers, in that order, because init applies the typefaces
 * and listen needs the views. Hint handlers only change the results texts. The verify button runs
 * clearResult, verify and setResult, which rebuild the per-point alerts and show either the alert
 * lines or a success message with the hFace image.
 */
package learning.gestograma.lists.parto;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import learning.gestograma.CustomActivity;
import learning.gestograma.R;

public class NacimientoActivity extends CustomActivity {
    /**
     * Indexed by point, 0 to 7; total (8) bounds the loops over them.
     */
    public RadioButton[] rbYes = new RadioButton[8], rbNo = new RadioButton[8];
    /**
     * Only slots 0 to 5 are filled; each holds the hint for the point with the same index, and
     * points 7 and 8 have none.
     */
    public TextView[] results = new TextView[7];
    public CheckBox extra;
    /**
     * data gives the No hints for points 1, 2, 4, 5 and 6 and extraData the point 3 hints; alerts
     * uses the string "null" as its no-alert marker.
     */
    public String alerts[], finalResult = "", data[], extraData[], goodResult = "Momento verificado con éxito";
    public RadioGroup rg;
    public TextView finalRes;
    public ImageView hFace;
    /**
     * totalPoints counts Yes answers in verify and is reset to 0 after each press.
     */
    public int  totalPoints = 0, count = 0;
    public Button bVerify;
    /**
     * Set by a first Yes click on point 3; a second click clears rg and resets it, and No on point
     * 3 resets it too.
     */
    public boolean assessment = false;
    int total = 8;
    TextView subtitle, elementOne, elementTwo, elementThree, elementFive, elementSix, elementFour,
            elementSeven, elementEight, elementNine, elementEleven;

    Typeface cabinRegular, cabinBold, cabinMedium, cabinSemiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nacimiento);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getFonts();
        init();
        listen();
        assert bVerify != null;
        bVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearResult must come first: verify leaves alerts untouched for Yes answers and
                // setResult appends to finalResult, so stale alerts and text would otherwise carry
                // over from the previous press.
                clearResult();
                verify();
                setResult();
                totalPoints = 0;
            }
        });
    }
    /**
     * Must run after setContentView, since every findViewById here reads from activity_nacimiento,
     * and after getFonts, whose typefaces it applies.
     */
    public void init(){
        bVerify = (Button) findViewById(R.id.bVerificar);
        extra = (CheckBox) findViewById(R.id.rbextra0);
        rg = (RadioGroup) findViewById(R.id.radioGroup2);

        rbYes[0] = (RadioButton) findViewById(R.id.rbYes0);
        rbYes[1] = (RadioButton) findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton) findViewById(R.id.rbYes2);
        rbYes[3] = (RadioButton) findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton) findViewById(R.id.rbYes4);
        rbYes[5] = (RadioButton) findViewById(R.id.rbYes5);
        rbYes[6] = (RadioButton) findViewById(R.id.rbYes6);
        rbYes[7] = (RadioButton) findViewById(R.id.rbYes7);

        rbNo[0] = (RadioButton) findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton) findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton) findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton) findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton) findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton) findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton) findViewById(R.id.rbNo6);
        rbNo[7] = (RadioButton) findViewById(R.id.rbNo7);


        hFace = (ImageView) findViewById(R.id.imageView);
        hFace.setVisibility(View.INVISIBLE);

        finalRes = (TextView) findViewById(R.id.finalRes);

        results[0] = (TextView) findViewById(R.id.res0);
        results[1] = (TextView) findViewById(R.id.res1);
        results[2] = (TextView) findViewById(R.id.res2);
        results[3] = (TextView) findViewById(R.id.res3);
        results[4] = (TextView) findViewById(R.id.res4);
        results[5] = (TextView) findViewById(R.id.res5);

        subtitle = (TextView) findViewById(R.id.textView_subtitle);

        elementOne = (TextView) findViewById(R.id.punto1);
        elementTwo = (TextView) findViewById(R.id.punto2);
        elementThree = (TextView) findViewById(R.id.punto3);
        elementFour = (TextView) findViewById(R.id.punto4);
        elementFive = (TextView) findViewById(R.id.punto5);
        elementSix = (TextView) findViewById(R.id.punto6);
        elementSeven = (TextView) findViewById(R.id.punto7);
        elementEight = (TextView) findViewById(R.id.punto8);
        elementNine = (TextView) findViewById(R.id.punto9);
        elementEleven = (TextView) findViewById(R.id.punto11);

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
        elementEleven.setTypeface(cabinRegular);

        // Six slots, matching the results entries that init fills.
        for(int i = 0; i < 6; i++){
            results[i].setTypeface(cabinRegular);
        }
        for(int i = 0; i < total; i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }
        extra.setTypeface(cabinRegular);

        // setResult calls equals on every entry, so each slot must hold a string; init fills them
        // all with the "null" marker.
        alerts = new String[total];

        for(int i = 0; i < total; i++){
            alerts[i] = "null";
        }

        // The data index runs one behind the point index from point 4 on (point 4 uses data[2],
        // point 6 uses data[4]), because point 3 takes its hints from extraData, indices 1 to 3.
        data = getResources().getStringArray(R.array.nacimiento_data);
        extraData = getResources().getStringArray(R.array.expulsivo_data);
    }

    public void listen(){
        // For points 1, 2, 4, 5 and 6, No shows the data hint and Yes clears it, each only while
        // that button reports checked; points 7 and 8 have no handlers.
        rbNo[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[0].isChecked()){
                    results[0].setText(data[0]);
                }
            }
        });
        rbNo[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[1].isChecked()){
                    results[1].setText(data[1]);
                }
            }
        });
        // No on point 3 shows extraData[1], unchecks extra and resets assessment, so the next Yes
        // click counts as a first click.
        rbNo[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[2].setText(extraData[1]);
                if(extra.isChecked()){
                    extra.setChecked(false);
                }
                assessment = false;
            }
        });
        rbNo[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[3].isChecked()){
                    results[3].setText(data[2]);
                }
            }
        });
        rbNo[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[4].isChecked()){
                    results[4].setText(data[3]);
                }
            }
        });
        rbNo[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbNo[5].isChecked()){
                    results[5].setText(data[4]);
                }
            }
        });
        rbYes[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[0].isChecked()){
                    results[0].setText("");
                }
            }
        });
        rbYes[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[1].isChecked()){
                    results[1].setText("");
                }
            }
        });
        rbYes[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second click on the same option unchecks the group
                if(assessment){
                    rg.clearCheck();
                    assessment = false;
                } else {
                    assessment = true;
                }
                // Runs after any clearCheck above, so the hint reflects the buttons' state after
                // the toggle.
                specialAssesment(rbNo[2], rbYes[2], extra);
            }
        });
        rbYes[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[3].isChecked()){
                    results[3].setText("");
                }
            }
        });
        rbYes[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[4].isChecked()){
                    results[4].setText("");
                }
            }
        });
        rbYes[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rbYes[5].isChecked()){
                    results[5].setText("");
                }
            }
        });
        // Toggling extra reevaluates the point 3 hint but leaves assessment unchanged.
        extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specialAssesment(rbNo[2], rbYes[2], extra);
            }
        });
    }

    /**
     * Sets the point 3 hint in results[2] from extra and Yes, clearing rg first if No is checked.
     * By state: extra with Yes gives an empty hint, extra without Yes gives extraData[2], Yes
     * without extra gives extraData[3], and nothing checked gives extraData[1], the same text No
     * shows. If No is still checked with neither extra nor Yes, no branch applies and the hint is
     * left as it was.
     */
    public void specialAssesment(RadioButton rbNo, RadioButton rbYes, CheckBox extra){

        if(rbNo.isChecked()){
            rg.clearCheck();
        }

        if(extra.isChecked()&&rbYes.isChecked()){
            results[2].setText("");
        } else if (extra.isChecked()&&!rbYes.isChecked()) {
            results[2].setText(extraData[2]);
        } else if(!extra.isChecked()&&rbYes.isChecked()) {
                results[2].setText(extraData[3]);
        }else if(!extra.isChecked()&&rbYes.isChecked()&&!rbNo.isChecked()){
            results[2].setText(extraData[3]);
        }else if(!extra.isChecked()&&!rbYes.isChecked()&&!rbNo.isChecked()){
            results[2].setText(extraData[1]);
        }
    }
    /**
     * A point answered No first gets "Punto n no realizado" and an unanswered one "Punto n sin
     * evaluar", where n = index + 1. No is then accepted for points 1, 2, 4, 5 and 6, and point 3
     * follows its own rule. Points 7 and 8 pass only on Yes.
     */
    public void verify() {
        //Verificar
        for(int i = 0; i<total; i++){
            // c is the 1-based point number in messages; index 6 yields "Punto 7 no realizado" or
            // "Punto 7 sin evaluar".
            int c = i + 1;
            if(rbYes[i].isChecked()){
                totalPoints++;
            }else if (rbNo[i].isChecked()){
                alerts[i] = "Punto "+c+" no realizado";
            } else {
                alerts[i] = "Punto "+c+" sin evaluar";
            }
        }

        // No is an accepted answer for points 1 and 2, so their alert is dropped; points 4 to 6
        // follow below under the same rule.
        if (!rbYes[0].isChecked() && rbNo[0].isChecked()) {
            alerts[0] = "null";
        }

        if (!rbYes[1].isChecked() && rbNo[1].isChecked()) {
            alerts[1] = "null";
        }

        // Point 3 passes with exactly one of extra, No or Yes checked. Nothing checked keeps
        // "Punto 3 sin evaluar"; extra with Yes matches no branch and keeps the loop's "null";
        // extra with No keeps "Punto 3 no realizado".
        if(!extra.isChecked()&&rbNo[2].isChecked()&&!rbYes[2].isChecked()){
            alerts[2] = "null";
        } else if(extra.isChecked()&&!rbNo[2].isChecked()&&!rbYes[2].isChecked()){
            alerts[2] = "null";
        }else if(!extra.isChecked()&&!rbNo[2].isChecked()&&rbYes[2].isChecked()){
            alerts[2] = "null";
        }else if(!extra.isChecked()&&!rbNo[2].isChecked()&&!rbYes[2].isChecked()){
            alerts[2] = "Punto "+3+" sin evaluar";
        }
        if (!rbYes[3].isChecked() && rbNo[3].isChecked()) {
            alerts[3] = "null";
        }
        if (!rbYes[4].isChecked() && rbNo[4].isChecked()) {
            alerts[4] = "null";
        }
        if (!rbYes[5].isChecked() && rbNo[5].isChecked()) {
            alerts[5] = "null";
        }
    }
    /**
     * Joins every alert that is not "null", one per line in point order; with points 7 and 8
     * unanswered the text is "Punto 7 sin evaluar\nPunto 8 sin evaluar\n". With no alerts the
     * success text and hFace appear instead.
     */
    public void setResult() {
        //getResults
        for(int i = 0;i<total;i++){
            if(!alerts[i].equals("null")){
                finalResult+=alerts[i]+"\n";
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
     * Resets alerts, finalResult and the display so each press starts fresh; hFace stays hidden
     * until setResult finds no alerts.
     */
    public void clearResult(){
        finalResult = "";
        for(int i = 0;i < total; i++){
            alerts[i] = "null";
        }
        finalRes.setText(" ");
        finalRes.setText(" ");
        hFace.setVisibility(View.INVISIBLE);
    }
    /**
     * Loads the four Cabin typefaces from assets; onCreate calls this before init, which applies
     * them, or init would pass null typefaces.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
