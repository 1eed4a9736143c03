/*
 * Runs a checklist screen of eleven items, each answered with a Yes and a No radio button, plus
 * one extra checkbox tied to the second item. As the user clicks, listeners copy feedback strings
 * from the expulsivo_data string array into four result views. Items 3–5 share one result view and
 * items 6–10 share another. Pressing the verify button runs clearResult, verify and setResult in
 * that order. Together they reset the alerts array, fill it with one line per item answered No or
 * left unanswered (with exceptions for the first two items), and join those lines into the final
 * result view. If no alert remains, a success message is shown and the face image becomes visible.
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

public class ExpulsivoActivity extends CustomActivity {

    Typeface cabinBold, cabinSemiBold, cabinRegular, cabinMedium;
    TextView subtitle;
    /**
     * Number of Yes/No item pairs; it sizes rbYes, rbNo and alerts and bounds every per-item loop,
     * so it must match the count of rbYesN/rbNoN views bound in init.
     */
    int total = 11;
    /**
     * totalPoints counts the items answered Yes during one verify pass and is set back to zero
     * after each verify press.
     */
    public int totalPoints = 0, count = 0;
    /**
     * alerts holds one message per item, indexed from 0, where the literal text "null" means no
     * message; data holds the feedback strings loaded from resources, of which indices 0 to 6 are
     * read here.
     */
    public String[] alerts, data;
    /**
     * Text built up by setResult from the alerts; the empty string is what marks a fully
     * successful check.
     */
    public String finalResult = "";
    public String goodResult = "Momento verificado con éxito";
    public Button bVerify;
    public CheckBox extra;
    public TextView finalRes;
    public RadioGroup rg;
    /**
     * Tracks whether the last click on item 2 was a Yes that selected it, so a second Yes click in
     * a row clears the radio group instead.
     */
    public boolean assessment = false;
    public RadioButton[] rbYes = new RadioButton[total];
    public RadioButton[] rbNo = new RadioButton[total];
    /**
     * Result views for the per-item feedback; init binds and styles only indices 0 to 3.
     */
    public TextView[] results = new TextView[5];
    /**
     * Face image that stays invisible until a verify pass produces no alerts.
     */
    public ImageView hFace;

    TextView elementOne, elementTwo, elementThree, elementFour, elementFive, elementSix, elementSeven, elementEight,
            elementNine, elementTen, elementEleven, elementTwelve, elementThirteen, elementFourteen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because every findViewById call there depends on it.
        setContentView(R.layout.activity_expulsivo);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fonts must be loaded before init, since init applies them to the views it binds; listen
        // comes last because its listeners index the arrays and the data strings that init fills.
        getFonts();
        init();
        listen();

        assert bVerify != null;
        bVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearResult must run first: verify writes only the alerts for failing items, and
                // setResult appends to finalResult, so stale values from an earlier press would
                // otherwise be shown again.
                clearResult();
                verify();
                setResult();
                // Reset so the next press counts Yes answers from zero rather than adding to this
                // pass.
                totalPoints = 0;
            }
        });

    }

    /**
     * Binds every view, applies the Cabin typefaces, marks every alert as empty and loads the
     * feedback strings; it needs the fonts from getFonts and must run before listen.
     */
    public void init(){

        bVerify = (Button) findViewById(R.id.bVerificar);
        extra = (CheckBox) findViewById(R.id.rbextra0);
        rg = (RadioGroup) findViewById(R.id.radioGroup2);

        rbYes[0] = (RadioButton) findViewById(R.id.rbYes0); rbYes[1] = (RadioButton) findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton) findViewById(R.id.rbYes2); rbYes[3] = (RadioButton) findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton) findViewById(R.id.rbYes4); rbYes[5] = (RadioButton) findViewById(R.id.rbYes5);
        rbYes[6] = (RadioButton) findViewById(R.id.rbYes6); rbYes[7] = (RadioButton) findViewById(R.id.rbYes7);
        rbYes[8] = (RadioButton) findViewById(R.id.rbYes8); rbYes[9] = (RadioButton) findViewById(R.id.rbYes9);
        rbYes[10] = (RadioButton) findViewById(R.id.rbYes10);

        rbNo[0] = (RadioButton) findViewById(R.id.rbNo0); rbNo[1] = (RadioButton) findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton) findViewById(R.id.rbNo2); rbNo[3] = (RadioButton) findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton) findViewById(R.id.rbNo4); rbNo[5] = (RadioButton) findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton) findViewById(R.id.rbNo6); rbNo[7] = (RadioButton) findViewById(R.id.rbNo7);
        rbNo[8] = (RadioButton) findViewById(R.id.rbNo8); rbNo[9] = (RadioButton) findViewById(R.id.rbNo9);
        rbNo[10] = (RadioButton) findViewById(R.id.rbNo10);

        hFace = (ImageView) findViewById(R.id.imageView);
        // The face is hidden at start and is only revealed by setResult on a clean pass.
        hFace.setVisibility(View.INVISIBLE);

        finalRes = (TextView) findViewById(R.id.finalRes);
        results[0] = (TextView) findViewById(R.id.res0); results[1] = (TextView) findViewById(R.id.res1);
        results[2] = (TextView) findViewById(R.id.res2); results[3] = (TextView) findViewById(R.id.res3);

        subtitle = (TextView) findViewById(R.id.textView_subtitle);

        elementOne = (TextView) findViewById(R.id.punto1); elementTwo = (TextView) findViewById(R.id.punto2);
        elementThree = (TextView) findViewById(R.id.punto3); elementFour = (TextView) findViewById(R.id.punto4);
        elementFive = (TextView) findViewById(R.id.punto5); elementSix = (TextView) findViewById(R.id.punto6);
        elementSeven = (TextView) findViewById(R.id.punto7); elementEight = (TextView) findViewById(R.id.punto8);
        elementNine = (TextView) findViewById(R.id.punto9); elementTen = (TextView) findViewById(R.id.punto10);
        elementEleven = (TextView) findViewById(R.id.punto11); elementTwelve = (TextView) findViewById(R.id.punto12);
        elementThirteen = (TextView) findViewById(R.id.punto13); elementFourteen = (TextView) findViewById(R.id.punto14);

        bVerify.setTypeface(cabinBold);

        finalRes.setTypeface(cabinRegular); subtitle.setTypeface(cabinMedium);

        elementOne.setTypeface(cabinRegular); elementTwo.setTypeface(cabinRegular); elementThree.setTypeface(cabinRegular);
        elementFour.setTypeface(cabinRegular); elementFive.setTypeface(cabinRegular); elementSix.setTypeface(cabinRegular);
        elementSeven.setTypeface(cabinRegular); elementEight.setTypeface(cabinRegular); elementNine.setTypeface(cabinRegular);
        elementTen.setTypeface(cabinRegular); elementEleven.setTypeface(cabinRegular); elementTwelve.setTypeface(cabinRegular);
        elementThirteen.setTypeface(cabinRegular); elementFourteen.setTypeface(cabinRegular);

        // Covers indices 0 to 3 only, the result views bound just above.
        for(int i = 0; i < 4; i++){
            results[i].setTypeface(cabinRegular);
        }

        for(int i =0; i < total; i++){
            rbYes[i].setTypeface(cabinRegular); rbNo[i].setTypeface(cabinRegular);
        }

        extra.setTypeface(cabinRegular);

        alerts = new String[total];

        finalRes = (TextView) findViewById(R.id.finalRes);

        // Uses the literal string "null" as the empty marker, which setResult tests with equals,
        // rather than a Java null reference.
        for(int i = 0; i < total; i++){
            alerts[i] = "null";
        }
        // The array order matters: index 0 is item 1's No feedback, 1 to 3 are item 2's cases, 4
        // is the shared feedback for a No in either group, and 5 and 6 are the all-Yes feedback
        // for items 3–5 and items 6–10.
        data = getResources().getStringArray(R.array.expulsivo_data);
    }

    /**
     * Attaches click listeners that give immediate feedback. Items 1 and 2 get their own logic,
     * items 3–5 and 6–10 each report into one shared result view, and item 11 has no listener, so
     * only verify reads it.
     */
    public void listen() {
        rbNo[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[0].isChecked()) {
                    results[0].setText(data[0]);
                }
            }
        });

        rbNo[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown on every No click for item 2, before the extra checkbox is unchecked and
                // the Yes toggle flag is reset.
                results[1].setText(data[1]);

                if(extra.isChecked()){
                    extra.setChecked(false);
                }

                assessment = false;
            }
        });

        rbNo[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a No click this first test always holds, because the clicked button is
                // checked, so results[2] always becomes data[4]; it is set back to data[5] only
                // once all three Yes buttons are checked again.
                if (rbNo[2].isChecked() || rbNo[3].isChecked() || rbNo[4].isChecked()){
                    results[2].setText(data[4]);
                }
                else{
                    if(rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()){}
                    else{
                        results[2].setText(data[4]);
                    }
                }
            }
        });

        rbNo[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[2].isChecked() || rbNo[3].isChecked() || rbNo[4].isChecked()){
                    results[2].setText(data[4]);
                }
                else{
                    if(rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()){}
                    else{
                        results[2].setText(data[4]);
                    }
                }
            }
        });

        rbNo[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[2].isChecked() || rbNo[3].isChecked() || rbNo[4].isChecked()){
                    results[2].setText(data[4]);
                }
                else{
                    if(rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()){}
                    else{
                        results[2].setText(data[4]);
                    }
                }
            }
        });

        rbNo[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as items 3–5, applied to items 6–10 and reporting into results[3].
                if (rbNo[5].isChecked() || rbNo[6].isChecked() || rbNo[7].isChecked() ||
                        rbNo[8].isChecked() || rbNo[9].isChecked()){
                    results[3].setText(data[4]);
                }
                else{
                    if(rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                            rbYes[8].isChecked() && rbYes[9].isChecked()){}
                    else{
                        results[3].setText(data[4]);
                    }
                }
            }
        });

        rbNo[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[5].isChecked() || rbNo[6].isChecked() || rbNo[7].isChecked() ||
                        rbNo[8].isChecked() || rbNo[9].isChecked()){
                    results[3].setText(data[4]);
                }
                else{
                    if(rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                            rbYes[8].isChecked() && rbYes[9].isChecked()){}
                    else{
                        results[3].setText(data[4]);
                    }
                }
            }
        });

        rbNo[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[5].isChecked() || rbNo[6].isChecked() || rbNo[7].isChecked() ||
                        rbNo[8].isChecked() || rbNo[9].isChecked()){
                    results[3].setText(data[4]);
                }
                else{
                    if(rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                            rbYes[8].isChecked() && rbYes[9].isChecked()){}
                    else{
                        results[3].setText(data[4]);
                    }
                }
            }
        });

        rbNo[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[5].isChecked() || rbNo[6].isChecked() || rbNo[7].isChecked() ||
                        rbNo[8].isChecked() || rbNo[9].isChecked()){
                    results[3].setText(data[4]);
                }
                else{
                    if(rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                            rbYes[8].isChecked() && rbYes[9].isChecked()){}
                    else{
                        results[3].setText(data[4]);
                    }
                }
            }
        });

        rbNo[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbNo[5].isChecked() || rbNo[6].isChecked() || rbNo[7].isChecked() ||
                        rbNo[8].isChecked() || rbNo[9].isChecked()){
                    results[3].setText(data[4]);
                }
                else{
                    if(rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                            rbYes[8].isChecked() && rbYes[9].isChecked()){}
                    else{
                        results[3].setText(data[4]);
                    }
                }
            }
        });

        rbYes[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking Yes on item 1 removes the No feedback that rbNo[0] placed in
                // results[0].
                results[0].setText("");
            }
        });

        rbYes[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggle: the first Yes click sets the flag, and a second consecutive Yes click
                // clears rg's selection and resets the flag. A No click on item 2 also resets the
                // flag, so the next Yes starts over.
                if(assessment){
                    rg.clearCheck();
                    assessment = false;
                }
                else{
                    assessment = true;
                }

                // Runs after the toggle, so it sees the radio state as the toggle left it.
                specialAssesment(rbNo[1], rbYes[1], extra);
            }
        });

        rbYes[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // results[2] switches to the positive feedback data[5] only when all three of
                // items 3, 4 and 5 are Yes; otherwise the view keeps its last text.
                if (rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()) {
                    results[2].setText(data[5]);
                }
            }
        });

        rbYes[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()) {
                    results[2].setText(data[5]);
                }
            }
        });

        rbYes[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[2].isChecked() && rbYes[3].isChecked() && rbYes[4].isChecked()) {
                    results[2].setText(data[5]);
                }
            }
        });

        rbYes[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // results[3] becomes data[6] only when all five of items 6 to 10 are Yes;
                // otherwise the view keeps its last text.
                if (rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                        rbYes[8].isChecked() && rbYes[9].isChecked()) {
                    results[3].setText(data[6]);
                }
            }
        });

        rbYes[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                        rbYes[8].isChecked() && rbYes[9].isChecked()) {
                    results[3].setText(data[6]);
                }
            }
        });

        rbYes[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                        rbYes[8].isChecked() && rbYes[9].isChecked()) {
                    results[3].setText(data[6]);
                }
            }
        });

        rbYes[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                        rbYes[8].isChecked() && rbYes[9].isChecked()) {
                    results[3].setText(data[6]);
                }
            }
        });

        rbYes[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rbYes[5].isChecked() && rbYes[6].isChecked() && rbYes[7].isChecked() &&
                        rbYes[8].isChecked() && rbYes[9].isChecked()) {
                    results[3].setText(data[6]);
                }
            }
        });

        extra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox shares item 2's evaluation, so ticking or unticking it re-derives
                // results[1] from the current Yes and checkbox state.
                specialAssesment(rbNo[1], rbYes[1], extra);
            }
        });
    }

    /**
     * Works out results[1] from the item-2 Yes/No buttons and the extra checkbox. A checked No
     * first clears rg, and then the first matching branch sets the text. Example: extra ticked
     * with Yes unchecked gives data[2], and extra unticked with Yes checked gives data[3].
     */
    public void specialAssesment(RadioButton no, RadioButton yes, CheckBox extra){
        if(no.isChecked()){
            rg.clearCheck();
        }

        // Extra ticked together with Yes is the only combination that leaves results[1] empty.
        if(extra.isChecked() && yes.isChecked()){
            results[1].setText("");
        }
        else if(extra.isChecked() && !yes.isChecked()){
            results[1].setText(data[2]);
        }
        else if(!extra.isChecked() && yes.isChecked()){
            results[1].setText(data[3]);
        }
        else if(!extra.isChecked() && yes.isChecked() && !no.isChecked()){
            results[1].setText(data[3]);
        }
        else if(!extra.isChecked() && !yes.isChecked() && !no.isChecked()){
            results[1].setText(data[1]);
        }
    }

    /**
     * Fills alerts from the current answers and counts Yes answers into totalPoints. It relies on
     * clearResult having set every alert to "null" beforehand, because Yes answers never write an
     * alert.
     */
    public void verify() {

        for(int i = 0; i < total; i++){
            // Alert messages number items from 1, so index 0 is reported as "Punto 1".
            int c = i + 1;
            if (rbYes[i].isChecked()) {
                totalPoints++;
            }else if(rbNo[i].isChecked()){
                alerts[i] = "Punto "+c+" no realizado";
            }else {
                alerts[i] = "Punto "+c+" sin evaluar";
            }
        }

        // Item 1 answered No is treated as acceptable: the "no realizado" alert the loop just
        // wrote is removed.
        if(!rbYes[0].isChecked() && rbNo[0].isChecked()){
            alerts[0] = "null";
        }

        // Item 2 exceptions: No without the checkbox, the checkbox alone with neither button, and
        // Yes without the checkbox all end with no alert. Only the case where nothing is selected
        // writes "Punto 2 sin evaluar" again. Any other combination keeps whatever the loop wrote.
        if(!extra.isChecked() && rbNo[1].isChecked() && !rbYes[1].isChecked()){
            alerts[1] = "null";
        }
        else if(extra.isChecked() && !rbNo[1].isChecked() && !rbYes[1].isChecked()){
            alerts[1] = "null";
        }
        else if(!extra.isChecked() && !rbNo[1].isChecked() && rbYes[1].isChecked()){
            alerts[1] = "null";
        }else if(!extra.isChecked() && !rbNo[1].isChecked() && !rbYes[1].isChecked()){
            alerts[1] = "Punto 2 sin evaluar";
        }

    }

    /**
     * Joins every alert that is not "null" into finalResult, one per line, in item order. Example:
     * alerts[3] = "Punto 4 no realizado" and alerts[6] = "Punto 7 sin evaluar" give "Punto 4 no
     * realizado\nPunto 7 sin evaluar\n".
     */
    public void setResult() {
        for (int i = 0; i < total; i++) {
            if (!alerts[i].equals("null")) {
                finalResult = finalResult + alerts[i] + "\n";
            }
        }

        // An empty result means no item was flagged, so the success text and the face are shown
        // instead of a list.
        if (finalResult.equals("")) {
            finalRes.setText(goodResult);
            hFace.setVisibility(View.VISIBLE);
        } else {
            finalRes.setText(finalResult);
        }
    }

    /**
     * Resets finalResult, every alert and the result view, and hides the face, so each verify
     * press starts from a blank state.
     */
    public void clearResult() {
        finalResult = "";

        for(int i = 0; i < total; i++){
            alerts[i] = "null";
        }


        finalRes.setText(" ");
        finalRes.setText(" ");
        hFace.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the four Cabin typefaces from the app assets; the fields stay null until this runs,
     * which is why onCreate calls it before init.
     */
    public void getFonts(){
        cabinBold = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(this.getAssets(), "fonts/cabin_medium.ttf");
    }
}
