/*
 * Runs a six-item yes/no checklist screen. Each item has a Yes and a No radio button. Pressing the
 * check button clears the last outcome, turns the answers into per-item alert strings, then shows
 * either the joined alerts or a success message with a face image. The alerts array is the state
 * these steps share, and the literal string "null" in it marks an item that raises nothing.
 * onCreate must load the fonts before finding the views, because the lookup step applies them at
 * once.
 */
package learning.gestograma.lists.cesarea;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import learning.gestograma.CustomActivity;
import learning.gestograma.R;

public class SalidaActivity extends CustomActivity {
    private Button bCheck;
    /**
     * Index i holds the Yes button of item i+1 and rbNo holds its No button. initElements fills
     * both arrays and every loop walks them up to total, so their length must stay at least total.
     */
    private RadioButton[] rbYes =  new RadioButton[6];
    private RadioButton[] rbNo =  new RadioButton[6];
    private TextView result;
    /**
     * One entry per item. The string "null", not a null reference, means the item passed, and
     * setResult compares against that literal.
     */
    String alerts[] = new String[6];
    public int total = 6;
    public int count = 0;
    /**
     * verify adds one for each Yes answer; clearResult leaves it untouched.
     */
    public int totalPoints = 0;
    public String finalResult = "";
    public String goodResult = "Momento verificado, se puede proseguir";
    private ImageView hFace;
    TextView title, subtitle;
    TextView elementOne, elementThree, elementFive, elementSeven, elementNine, elementEleven, elementThirteen, elementFifthteen;
    TextView elementTwo, elementFour, elementSix, elementEight, elementTen, elementTwelve, elementFourteen, elementSixteen, alergiesView;
    Typeface cabinBold;
    Typeface cabinSemiBold;
    Typeface cabinRegular;
    Typeface cabinMedium;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salida);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Fonts are loaded first so initElements can apply them to the views it finds; otherwise
        // the typeface fields would still be null when set.
        getFonts();
        initElements();
        assert bCheck != null;
        bCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters. verify only writes alerts for items that fail, and setResult
                // appends to finalResult. Without clearResult first, an item corrected since the
                // last press would still be reported and earlier text would be repeated.
                clearResult();
                verify();
                setResult();
            }
        });
    }

    public void initElements(){
        rbYes[0] = (RadioButton)findViewById(R.id.rbYes0);
        rbYes[1] = (RadioButton)findViewById(R.id.rbYes1);
        rbYes[2] = (RadioButton)findViewById(R.id.rbYes2);
        rbYes[3] = (RadioButton)findViewById(R.id.rbYes3);
        rbYes[4] = (RadioButton)findViewById(R.id.rbYes4);
        rbYes[5] = (RadioButton)findViewById(R.id.rbYes5);
        rbNo[0] = (RadioButton)findViewById(R.id.rbNo0);
        rbNo[1] = (RadioButton)findViewById(R.id.rbNo1);
        rbNo[2] = (RadioButton)findViewById(R.id.rbNo2);
        rbNo[3] = (RadioButton)findViewById(R.id.rbNo3);
        rbNo[4] = (RadioButton)findViewById(R.id.rbNo4);
        rbNo[5] = (RadioButton)findViewById(R.id.rbNo5);
        bCheck = (Button)findViewById(R.id.bCheck);
        result = (TextView)findViewById(R.id.finalRes);
        title = (TextView)findViewById(R.id.textView_title);
        subtitle = (TextView) findViewById(R.id.textView_subtitle);
        elementOne = (TextView)findViewById(R.id.punto1);
        elementTwo = (TextView)findViewById(R.id.punto2);
        elementThree = (TextView)findViewById(R.id.punto3);
        elementFour = (TextView)findViewById(R.id.punto4);
        elementFive = (TextView)findViewById(R.id.punto5);
        elementSix = (TextView)findViewById(R.id.punto6);

        bCheck.setTypeface(cabinBold);
        title.setTypeface(cabinSemiBold);
        subtitle.setTypeface(cabinMedium);
        elementOne.setTypeface(cabinRegular);
        elementTwo.setTypeface(cabinRegular);
        elementThree.setTypeface(cabinRegular);
        elementFour.setTypeface(cabinRegular);
        elementFive.setTypeface(cabinRegular);
        elementSix.setTypeface(cabinRegular);
        for(int i=0;i<total;i++){
            rbYes[i].setTypeface(cabinRegular);
            rbNo[i].setTypeface(cabinRegular);
        }
        hFace = (ImageView)findViewById(R.id.imageView);
        hFace.setVisibility(View.INVISIBLE);

        // Every item starts in the passed state, so nothing is reported before the first check.
        for(int i=0;i<total;i++){
            alerts[i] = "null";
        }
    }

    /**
     * Each item answered Yes adds a point. An item answered No or left blank gets the alert "Punto
     * n sin verificar", where n is the one-based item number.
     */
    public void verify(){
        for(int i=0;i<total;i++){
            int c = i+1;
            if(rbYes[i].isChecked()){
                totalPoints++;
            }else if(rbNo[i].isChecked() ){
                alerts[i] = "Punto " + c +" sin verificar";
            }
            else{
                alerts[i] = "Punto " + c +" sin verificar";
            }
        }
        // Items 4 and 6 accept No as a valid answer, so their alert is withdrawn. Left blank, they
        // still report.
        if(rbNo[3].isChecked()){
            alerts[3] = "null";
        }
        if(rbNo[5].isChecked()){
            alerts[5] = "null";
        }

    }
    /**
     * Joins every alert other than "null", each followed by a newline. For example, items 1 and 3
     * left blank give "Punto 1 sin verificar\nPunto 3 sin verificar\n". Only when nothing is
     * joined does it show goodResult and reveal the face.
     */
    public void setResult(){
        for(int i=0;i<total;i++){
            if(!alerts[i].equals("null")){
                finalResult += alerts[i] + "\n";
            }
        }
        if(finalResult.equals("")){
            result.setText(goodResult);
            hFace.setVisibility(View.VISIBLE);
        }else{
            result.setText(finalResult);
        }
    }

    /**
     * Restores the state initElements set up: blank result text, every alert back to "null" and
     * the face hidden.
     */
    public void clearResult(){
        finalResult = "";
        for(int i=0;i<total;i++){
            alerts[i] = "null";
        }
        result.setText(" ");
        hFace.setVisibility(View.INVISIBLE);
    }

    public void getFonts(){
        cabinBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(),"fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(),"fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
