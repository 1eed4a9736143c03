/*
 * Runs a seven-point yes/no verification checklist. Each Check press calls clearResult, verify and
 * setResult in that order over the shared alerts array, where the text "null" marks a point with
 * no alert. Every point not answered Yes gets an alert. The exception is point 7: No is accepted
 * there, and Yes also requires the other-controls text field to be filled. When no alert is left,
 * the fixed approval message is shown and the image becomes visible; otherwise the alert lines are
 * listed.
 */
package learning.gestograma.lists.cesarea;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import learning.gestograma.CustomActivity;
import learning.gestograma.R;

public class PausaActivity extends CustomActivity {

    /**
     * Index i of rbYes, rbNo and alerts belongs to point i + 1; all three arrays are sized to
     * total.
     */
    private RadioButton[] rbYes = new RadioButton[7];
    private RadioButton[] rbNo = new RadioButton[7];
    String[] alerts = new String[7];
    private Button bCheck;
    private ImageView hFace;
    private EditText otros;
    private TextView result;
    public int total = 7;
    public int count = 0, totalPoints = 0;
    /**
     * Accumulates the joined alert lines. setResult only appends to it, and only clearResult
     * empties it.
     */
    public String finalResult = "";
    public String goodResult = "Momento verificado, se puede proseguir";

    Typeface cabinBold,cabinRegular,cabinSemiBold,cabinMedium;
    TextView title,subtitle,elementOne, elementTwo, elementThree, elementFour,elementFive,elementSix,
            elementSeven,othersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pausa);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //fuentes
        getFonts();

        initElements();

        assert bCheck != null;
        //Verificar
        bCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearResult must come first. verify never resets alerts for points answered Yes,
                // and setResult appends to finalResult, so skipping it would keep stale alerts and
                // repeat earlier messages.
                clearResult();
                verify();
                setResult();
            }
        });
    }

    public void initElements() {
        //initialize only yes radiobuttons-RBYES
        rbYes[0] = (RadioButton) findViewById(R.id.rbYes0);
        rbYes[1] = (RadioButton) findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton) findViewById(R.id.rbYes2);
        rbYes[3] = (RadioButton) findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton) findViewById(R.id.rbYes4);
        rbYes[5] = (RadioButton) findViewById(R.id.rbYes5);
        rbYes[6] = (RadioButton) findViewById(R.id.rbYes6);

        //initialize only no radiobuttons-RBno
        rbNo[0] = (RadioButton) findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton) findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton) findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton) findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton) findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton) findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton) findViewById(R.id.rbNo6);

        bCheck = (Button) findViewById(R.id.bCheck);
        otros = (EditText) findViewById(R.id.otroscontroles);
        title = (TextView) findViewById(R.id.textView_title);
        subtitle = (TextView) findViewById(R.id.textView_subtitle);
        elementOne = (TextView) findViewById(R.id.punto1);
        elementTwo = (TextView) findViewById(R.id.punto2);
        elementThree = (TextView) findViewById(R.id.punto3);
        elementFour = (TextView) findViewById(R.id.punto4);
        elementFive = (TextView) findViewById(R.id.punto5);
        elementSix = (TextView) findViewById(R.id.punto6);
        elementSeven = (TextView) findViewById(R.id.punto7);
        othersView = (TextView) findViewById(R.id.cuales);
        result = (TextView) findViewById(R.id.finalRes);

        bCheck.setTypeface(cabinBold);
        result.setTypeface(cabinRegular);
        title.setTypeface(cabinSemiBold);
        subtitle.setTypeface(cabinMedium);
        elementOne.setTypeface(cabinRegular);
        elementTwo.setTypeface(cabinRegular);
        elementThree.setTypeface(cabinRegular);
        elementFour.setTypeface(cabinRegular);
        elementFive.setTypeface(cabinRegular);
        elementSix.setTypeface(cabinRegular);
        elementSeven.setTypeface(cabinRegular);
        othersView.setTypeface(cabinRegular);

        // Every radio button id must exist in the layout; a null entry here would throw when its
        // typeface is set.
        for (int i=0;i< total;i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }

        hFace = (ImageView) findViewById(R.id.imageView);
        hFace.setVisibility(View.INVISIBLE);

        // Start every point with no alert, so nothing is reported before the first verify.
        for (int i = 0; i < total;i++){
            alerts[i] = "null";
        }
    }

    public void verify(){
       String othersEditText = otros.getText().toString();

        for (int i = 0;i < total;i++) {
            int c= i+1;
            // A No answer and no answer at all give the same alert; for example, index 2 left
            // blank yields "Punto 3 sin verificar".
            if (rbYes[i].isChecked()){
                totalPoints++;
            }else if (rbNo[i].isChecked()){
                alerts[i] = "Punto "+c+" sin verificar";
            }else{
                alerts[i] = "Punto "+c+" sin verificar";
            }
        }

        // matches("") is true only for the empty string, so whitespace counts as filled. Yes on
        // point 7 with an empty field replaces the generic alert with "Indique los controles".
        if (rbYes[6].isChecked() && othersEditText.matches("")){
            alerts[6] = "Indique los controles";
        }

        // A No on point 7 clears its alert, while an unanswered point 7 keeps "Punto 7 sin
        // verificar".
        if (rbNo[6].isChecked()){alerts[6] = "null";}

    }

    public void setResult(){
        for (int i = 0; i < total;i++){
            // Alerts are joined in index order, one per line. For example, blanks on points 1 and
            // 4 give "Punto 1 sin verificar\nPunto 4 sin verificar\n".
            if (alerts[i].equals("null") != true){
                finalResult  = finalResult + alerts[i]+"\n";
            }
        }
        //  si es vacio liberar el traslado
        if (finalResult.equals("")) {
            result.setText(goodResult);
            hFace.setVisibility(View.VISIBLE);
        }else {
            result.setText(finalResult);
        }
    }

    public void clearResult(){
        finalResult = "";
        for (int i = 0; i < total;i++){
            alerts[i] = "null";
        }
        result.setText(" ");
        // Hiding the image here keeps a failing check that follows a passing one from still
        // showing approval.
        hFace.setVisibility(View.INVISIBLE);
    }

    public void getFonts(){
        // These typefaces are read by initElements, so getFonts must run before it.
        cabinBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(),"fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(),"fonts/cabin_medium.ttf");
    }
}
