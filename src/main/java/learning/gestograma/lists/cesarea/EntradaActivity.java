/*
 * Runs a sixteen-point yes/no verification checklist and reports which points still block
 * proceeding. Each Check press calls clearResult, verify and setResult in that order. clearResult
 * resets the shared alerts array and message. verify writes an alert for every point not answered
 * Yes, except points where No is acceptable. setResult joins the remaining alerts into the result
 * text, or shows the fixed approval message and reveals the image when none is left. The text
 * "null" marks a point with no alert throughout.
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

public class EntradaActivity extends CustomActivity {

     /**
      * Index i of rbYes, rbNo and alerts belongs to the checklist point numbered i + 1; all three
      * arrays are sized to total.
      */
     private RadioButton[] rbYes = new RadioButton[16];
     private RadioButton[] rbNo = new RadioButton[16];
     /**
      * Holds one message per point, or the text "null" when the point raises nothing; setResult
      * skips only that exact text.
      */
     String[] alerts = new String[16];
     private Button bCheck;
     private ImageView hFace;
     private EditText alergies;
     private TextView result;
     public  int total = 16;
     public int count = 0, totalPoints = 0;
     /**
      * Accumulates the joined alert lines. setResult only appends to it, and only clearResult
      * empties it.
      */
     public  String finalResult = "";
     public String goodResult = "Momento verificado, se puede proseguir";
     Typeface cabinBold,cabinRegular,cabinSemiBold,cabinMedium;
     TextView title,subtitle,elementOne, elementTwo, elementThree, elementFour,elementFive,elementSix,
                elementSeven,elementEight,elementNine,elementTen,elementEleven, elementTwelve,
                elementThirteen,elementFourteen,elementFifthteen, elementSixteen,alergiesView;

     /**
      * Holds the allergy text read on the most recent verify call.
      */
     public String alergy_check = "null";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrada);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //fuentes
        getFonts();

        initElements();

        assert bCheck != null;
        //Verificar
        bCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // The order matters. verify only writes alerts for points not answered
                        // Yes, and setResult appends to finalResult. Without clearResult first,
                        // alerts from an earlier press would linger and earlier messages would be
                        // listed again.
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
        rbYes[7] = (RadioButton) findViewById(R.id.rbYes7);
        rbYes[8] = (RadioButton) findViewById(R.id.rbYes8);
        rbYes[9] = (RadioButton) findViewById(R.id.rbYes9);
        rbYes[10] = (RadioButton) findViewById(R.id.rbYes10);
        rbYes[11] = (RadioButton) findViewById(R.id.rbYes11);
        rbYes[12] = (RadioButton) findViewById(R.id.rbYes12);
        rbYes[13] = (RadioButton) findViewById(R.id.rbYes13);
        rbYes[14] = (RadioButton) findViewById(R.id.rbYes14);
        rbYes[15] = (RadioButton) findViewById(R.id.rbYes15);

        //initialize only no radiobuttons-RBno
        rbNo[0] = (RadioButton) findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton) findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton) findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton) findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton) findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton) findViewById(R.id.rbNo5);
        rbNo[6] = (RadioButton) findViewById(R.id.rbNo6);
        rbNo[7] = (RadioButton) findViewById(R.id.rbNo7);
        rbNo[8] = (RadioButton) findViewById(R.id.rbNo8);
        rbNo[9] = (RadioButton) findViewById(R.id.rbNo9);
        rbNo[10] = (RadioButton) findViewById(R.id.rbNo10);
        rbNo[11] = (RadioButton) findViewById(R.id.rbNo11);
        rbNo[12] = (RadioButton) findViewById(R.id.rbNo12);
        rbNo[13] = (RadioButton) findViewById(R.id.rbNo13);
        rbNo[14] = (RadioButton) findViewById(R.id.rbNo14);
        rbNo[15] = (RadioButton) findViewById(R.id.rbNo15);

        bCheck = (Button) findViewById(R.id.bCheck);
        alergies = (EditText) findViewById(R.id.alergias);
        result = (TextView) findViewById(R.id.finalRes);

        //controles en el texto view
        title = (TextView) findViewById(R.id.textView_title);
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
        elementTen = (TextView) findViewById(R.id.punto10);
        elementEleven = (TextView) findViewById(R.id.punto11);
        elementTwelve = (TextView) findViewById(R.id.punto12);
        elementThirteen = (TextView) findViewById(R.id.punto13);
        elementFourteen = (TextView) findViewById(R.id.punto14);
        elementFifthteen = (TextView) findViewById(R.id.punto15);
        elementSixteen = (TextView) findViewById(R.id.punto16);
        alergiesView = (TextView) findViewById(R.id.view_cuales);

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
        elementEight.setTypeface(cabinRegular);
        elementNine.setTypeface(cabinRegular);
        elementTen.setTypeface(cabinRegular);
        elementEleven.setTypeface(cabinRegular);
        elementTwelve.setTypeface(cabinRegular);
        elementThirteen.setTypeface(cabinRegular);
        elementFourteen.setTypeface(cabinRegular);
        elementFifthteen.setTypeface(cabinRegular);
        elementSixteen.setTypeface(cabinRegular);
        alergiesView.setTypeface(cabinRegular);

        // Every radio button id must exist in the layout; a null entry here would throw when its
        // typeface is set.
        for (int i=0;i<total;i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }

        //inicia oculto
        hFace = (ImageView) findViewById(R.id.imageView);
        // The image stays hidden until a check passes with no alerts.
        hFace.setVisibility(View.INVISIBLE);

        //poner en nulo cada valor
        for (int i = 0; i < total;i++){
            // Start every point with no alert, so nothing is reported before the first verify.
            alerts[i] = "null";
        }
    }

    public void verify(){
        alergy_check = alergies.getText().toString();

        for (int i = 0;i < total;i++) {
            int c= i+1;
            // A No answer and no answer at all produce the same alert; for example, index 4 left
            // blank gives "Punto 5 sin verificar". The exceptions for No are applied after the
            // loop.
            if (rbYes[i].isChecked()){
                totalPoints++;
            }else if (rbNo[i].isChecked()){
                alerts[i] = "Punto "+c+" sin verificar";
            }else{
                alerts[i] = "Punto "+c+" sin verificar";
            }
        }

        //alergias o medicamentos
        if (rbYes[15].isChecked() && alergy_check.matches("")){
            alerts[15] = "Indique la alergia";
        }

        // For points 2, 5, 6, 14, 15 and 16, a No answer is accepted and clears the alert set in
        // the loop, while an unanswered point keeps its alert.
        if (rbNo[1].isChecked()){alerts[1] = "null";}

        if (rbNo[4].isChecked()){alerts[4] = "null";}

        if (rbNo[5].isChecked()){alerts[5] = "null";}

        if (rbNo[13].isChecked()){alerts[13] = "null";}

        if (rbNo[14].isChecked()){alerts[14] = "null";}

        if (rbNo[15].isChecked()){alerts[15] = "null";}

    }

    public void setResult(){
        for (int i = 0; i < total;i++){
            // Alerts are joined in index order, one per line. For example, blanks on points 3 and
            // 7 give "Punto 3 sin verificar\nPunto 7 sin verificar\n".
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
        // These typefaces are read by initElements, so this must run before it.
        cabinBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(),"fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(),"fonts/cabin_medium.ttf");
    }
}
