/*
 * Runs a seven-point yes/no checklist screen in which each point has a Yes and a No radio button,
 * point 4 (index 3) is also judged together with an extra check box, and TextViews in results show
 * per-point hints taken from the ingreso_data string array. onCreate must call getFonts before
 * init, because init applies the loaded typefaces, and init before listen, because listen attaches
 * handlers to the views init looks up. The listen handlers only update hints. Pressing the verify
 * button runs clearResult, verify and setResult in that order, which rebuilds the alerts array and
 * shows either the collected alert lines or a success message with the hFace image.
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

public class IngresoActivity extends CustomActivity {

    /**
     * Indexed by point, 0 to 6; init fills every slot, and total (7) bounds every loop over them.
     */
    public RadioButton[] rbYes = new RadioButton[7], rbNo = new RadioButton[7];
    /**
     * Only slots 0 to 4 are looked up by init; slot 3 holds the shared hint for point 4 and slot 4
     * the hint for point 7 (index 6).
     */
    public TextView[] results = new TextView[20];
    public CheckBox extra;
    public ImageView hFace;
    /**
     * alerts holds one message per point, with the literal string "null" meaning no alert, which
     * setResult skips; finalResult accumulates the joined messages and must be reset by
     * clearResult before each verification.
     */
    public String alerts[], finalResult = "", data[], goodResult = "Momento verificado con éxito";
    public RadioGroup rg;
    public TextView finalRes;
    /**
     * totalPoints counts Yes answers during verify and is set back to 0 after each button press.
     */
    public int  totalPoints = 0, count = 0;
    public Button bVerify;
    /**
     * True after a first Yes click on point 4; the next Yes click clears rg and resets it, and a
     * No click on point 4 also resets it.
     */
    public boolean assessment = false;
    int total = 7;
    TextView subtitle, elementOne, elementTwo, elementThree, elementFive, elementSix, elementFour,
            elementSeven, elementEight;
    Typeface cabinRegular, cabinBold, cabinMedium, cabinSemiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingreso);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getFonts();
        init();
        listen();
        assert bVerify != null;
        bVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: verify only writes alerts for points not answered Yes, so without
                // clearResult first an alert from an earlier press would remain after the point is
                // changed to Yes, and finalResult would keep growing.
                clearResult();
                verify();
                setResult();
                totalPoints = 0;
            }
        });
    }
    /**
     * Must run after setContentView, since every findViewById here reads from activity_ingreso,
     * and after getFonts, whose typefaces it applies.
     */
    public void init(){
        extra = (CheckBox) findViewById(R.id.rbextra0);
        bVerify = (Button) findViewById(R.id.bVerificar);
        rg = (RadioGroup) findViewById(R.id.radioGroup3);

        rbYes[0] = (RadioButton) findViewById(R.id.rbYes0);
        rbYes[1] = (RadioButton) findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton) findViewById(R.id.rbYes2);
        rbYes[3] = (RadioButton) findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton) findViewById(R.id.rbYes4);
        rbYes[5] = (RadioButton) findViewById(R.id.rbYes5);
        rbYes[6] = (RadioButton) findViewById(R.id.rbYes6);

        rbNo[0] = (RadioButton) findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton) findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton) findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton) findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton) findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton) findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton) findViewById(R.id.rbNo6);

        hFace = (ImageView) findViewById(R.id.imageView);
        hFace.setVisibility(View.INVISIBLE);

        finalRes = (TextView) findViewById(R.id.finalRes);

        results[0] = (TextView) findViewById(R.id.res0);
        results[1] = (TextView) findViewById(R.id.res1);
        results[2] = (TextView) findViewById(R.id.res2);
        results[3] = (TextView) findViewById(R.id.res3);
        results[4] = (TextView) findViewById(R.id.res4);

        subtitle = (TextView) findViewById(R.id.textView_subtitle);

        elementOne = (TextView) findViewById(R.id.punto1);
        elementTwo = (TextView) findViewById(R.id.punto2);
        elementThree = (TextView) findViewById(R.id.punto3);
        elementFour = (TextView) findViewById(R.id.punto4);
        elementFive = (TextView) findViewById(R.id.punto5);
        elementSix = (TextView) findViewById(R.id.punto6);
        elementSeven = (TextView) findViewById(R.id.punto7);
        elementEight = (TextView) findViewById(R.id.punto8);

        bVerify.setTypeface(cabinBold);
        subtitle.setTypeface(cabinMedium);

        elementOne.setTypeface(cabinRegular);
        elementTwo.setTypeface(cabinRegular);
        elementThree.setTypeface(cabinRegular);
        elementFour.setTypeface(cabinRegular);
        elementFive.setTypeface(cabinRegular);
        elementSix.setTypeface(cabinRegular);
        elementSeven.setTypeface(cabinRegular);
        elementEight.setTypeface(cabinRegular);
        finalRes.setTypeface(cabinRegular);

        // Only the five results slots that init fills get a typeface; the rest of the array stays
        // null.
        for(int i = 0; i < 5; i++){
            results[i].setTypeface(cabinRegular);
        }
        for(int i = 0; i < total; i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }
        extra.setTypeface(cabinRegular);

        // setResult calls equals on every entry, so each slot must hold a string; every one starts
        // as the "null" marker.
        alerts = new String[total];
        finalRes = (TextView) findViewById(R.id.finalRes);

        for(int i = 0; i < total; i++){
            alerts[i] = "null";
        }

        // Hint texts by index: 0 to 2 for No on points 1 to 3, 3 to 5 for the point 4
        // combinations, and 6 for Yes on point 7.
        data = getResources().getStringArray(R.array.ingreso_data);
    }
    public void listen(){
        // Points 1 to 3 show their data hint on No and clear it on Yes; points 5 and 6 have no
        // handlers, so no hint text ever changes for them.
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
                results[1].setText(data[1]);
            }
        });
        rbNo[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[2].setText(data[2]);
            }
        });
        // Choosing No on point 4 unchecks the extra box and resets assessment, so a following Yes
        // click is treated as a first click rather than clearing the group.
        rbNo[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[3].setText(data[3]);
                if(extra.isChecked()){
                    extra.setChecked(false);
                }
                assessment = false;
            }
        });
        // Point 7 works the other way round from points 1 to 3: Yes shows data[6] in results[4]
        // and No clears it.
        rbNo[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[4].setText("");
            }
        });
        rbYes[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[0].setText("");
            }
        });
        rbYes[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[1].setText("");
            }
        });
        rbYes[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[2].setText("");
            }
        });
        rbYes[3].setOnClickListener(new View.OnClickListener() {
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
                specialAssesment(rbNo[3], rbYes[3], extra);
            }
        });
        rbYes[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                results[4].setText(data[6]);
            }
        });
        // Toggling extra reevaluates the point 4 hint without touching assessment.
        extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specialAssesment(rbNo[3], rbYes[3], extra);
            }
        });
    }

    /**
     * Sets the point 4 hint in results[3] from the extra box and the Yes button, after clearing rg
     * if No is checked. Traced by state: extra and Yes checked gives an empty hint, extra without
     * Yes gives data[4], Yes without extra gives data[5], and nothing checked gives data[3]. If No
     * is still checked with neither extra nor Yes, no branch applies and the hint is left as it
     * was.
     */
    public void specialAssesment(RadioButton rbNo, RadioButton rbYes, CheckBox extra){

        if(rbNo.isChecked()){
            rg.clearCheck();
        }

        if(extra.isChecked()&&rbYes.isChecked()){
            results[3].setText("");
        } else if (extra.isChecked()&&!rbYes.isChecked()) {
            results[3].setText(data[4]);
        } else if(!extra.isChecked()&&rbYes.isChecked()) {
            results[3].setText(data[5]);
        }else if(!extra.isChecked()&&rbYes.isChecked()&&!rbNo.isChecked()){
            results[3].setText(data[5]);
        }else if(!extra.isChecked()&&!rbYes.isChecked()&&!rbNo.isChecked()){
            results[3].setText(data[3]);
        }
    }
    /**
     * A point answered No first gets "Punto n no realizado" and an unanswered one "Punto n sin
     * evaluar", where n = index + 1 (index 3 reports "Punto 4"). The overrides below then relax
     * this for points 1, 3 and 4. Points 2, 5, 6 and 7 pass only on Yes.
     */
    public void verify() {
        //Verificar
        for(int i = 0; i<total; i++){
            // c is the 1-based point number used in the messages; for i = 4 the alert reads "Punto
            // 5 sin evaluar" or "Punto 5 no realizado".
            int c = i + 1;
            // Yes leaves alerts[i] at the "null" set by clearResult, which is why clearResult must
            // run first.
            if(rbYes[i].isChecked()){
                totalPoints++;
            }else if (rbNo[i].isChecked()){
                alerts[i] = "Punto "+c+" no realizado";
            } else {
                alerts[i] = "Punto "+c+" sin evaluar";
            }
        }

        // No on point 1 counts as a valid answer, so its alert is dropped; point 3 below follows
        // the same rule.
        if (!rbYes[0].isChecked() && rbNo[0].isChecked()) {
            alerts[0] = "null";
        }
        if (!rbYes[2].isChecked() && rbNo[2].isChecked()) {
            alerts[2] = "null";
        }
        
        // Point 4 passes with exactly one of extra, No or Yes checked. With nothing checked it
        // gets the same "Punto 4 sin evaluar" the loop gave; with extra and Yes both checked no
        // branch matches and the loop's "null" stays, while extra with No keeps "Punto 4 no
        // realizado".
        if(!extra.isChecked()&&rbNo[3].isChecked()&&!rbYes[3].isChecked()){
            alerts[3] = "null";
        } else if(extra.isChecked()&&!rbNo[3].isChecked()&&!rbYes[3].isChecked()){
            alerts[3] = "null";
        }else if(!extra.isChecked()&&!rbNo[3].isChecked()&&rbYes[3].isChecked()){
            alerts[3] = "null";
        }else if(!extra.isChecked()&&!rbNo[3].isChecked()&&!rbYes[3].isChecked()){
            alerts[3] = "Punto "+4+" sin evaluar";
        }
    }

    /**
     * Joins every alert that is not the "null" marker, one per line in point order; for unanswered
     * points 2 and 5 the text is "Punto 2 sin evaluar\nPunto 5 sin evaluar\n". An empty result
     * means every point passed, so the success message and hFace are shown instead.
     */
    public void setResult() {
        for(int i = 0;i<total;i++){
            if(!alerts[i].equals("null")){
                finalResult+=alerts[i]+"\n";
            }
        }

        if(finalResult.equals("")){
            finalRes.setText(goodResult);
            hFace.setVisibility(View.VISIBLE);
        }else {
            finalRes.setText(finalResult);
        }
    }

    /**
     * Resets everything verify and setResult write, and hides hFace so it shows only after a press
     * with no alerts.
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
     * Loads the four Cabin typefaces from assets; it must run before init, which applies them, or
     * init would pass null typefaces.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
