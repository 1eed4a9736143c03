/*
 * Builds the app's home screen. On creation it loads four font assets, binds the layout's buttons,
 * labels and two arrow toggles, styles the labels, and hides two collapsible sections. It then
 * attaches click listeners: ten buttons each start their own activity, and the two arrows expand
 * or collapse a section. Each section's open or closed state is held in a boolean flag. The arrow
 * listener passes that flag to a toggle method, which acts on it and then flips it, so the flag
 * and the visible state stay in step as long as only those methods change it.
 */
package learning.gestograma;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import learning.gestograma.calculators.ConsultarActivity;
import learning.gestograma.calculators.EdadporFum;
import learning.gestograma.calculators.EdadporUsg;
import learning.gestograma.lists.cesarea.EntradaActivity;
import learning.gestograma.lists.cesarea.PausaActivity;
import learning.gestograma.lists.cesarea.SalidaActivity;
import learning.gestograma.lists.parto.AltaActivity;
import learning.gestograma.lists.parto.ExpulsivoActivity;
import learning.gestograma.lists.parto.IngresoActivity;
import learning.gestograma.lists.parto.NacimientoActivity;

public class MainActivity extends CustomActivity {

    /**
     * Filled by getFonts from the assets folder and read by init when styling the labels; each
     * stays null until getFonts runs.
     */
    Typeface cabinBold, cabinMedium, cabinRegular, cabinSemiBold;

    /**
     * Bound in init. The first three are always shown; Ingreso through Salida belong to the first
     * collapsible section, opened by arrowOne.
     */
    Button buttonFum, buttonUsg, buttonConsultar, buttonIngreso, buttonExpulsivo, buttonNacimiento;
    /**
     * buttonCodigo alone makes up the second collapsible section, opened by arrowTwo.
     */
    Button buttonAlta, buttonEntrada, buttonPausa, buttonSalida, buttonCodigo;

    /**
     * Toggle controls for the two sections; their image shows arrow_down while closed and arrow_up
     * while open.
     */
    ImageButton arrowOne, arrowTwo;

    /**
     * Headings and captions; headingOne, headingTwo and the Ingreso through Salida captions are
     * shown and hidden with the first section, and codigoView with the second.
     */
    TextView subtitleOne, subtitleTwo, subtitleThree, headingOne, headingTwo;
    TextView calcFumView, calcUsgView, consultarView;
    TextView ingresoView, expulsivoView, nacimientoView, altaView;
    TextView entradaView, pausaView, salidaView, codigoView;

    /**
     * True means the next tap on that arrow opens its section. Both sections start hidden, so both
     * flags start true.
     */
    boolean arrowOneActive = true;
    boolean arrowTwoActive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Fields must be filled by init before listen attaches listeners to
        // them, and getFonts must run before init styles the labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before init, which would otherwise pass the still-null typeface fields to
        // setTypeface.
        getFonts();
        init();
        listen();
    }

    /**
     * Looks up every view from activity_main, applies the fonts and puts both sections into their
     * closed state, matching the initial true flags.
     */
    public void init() {
        buttonFum = (Button) findViewById(R.id.bFum);
        buttonUsg = (Button) findViewById(R.id.bUsg);
        buttonConsultar = (Button) findViewById(R.id.bConsultar);

        buttonIngreso = (Button) findViewById(R.id.b_parto_ingreso);
        buttonExpulsivo = (Button) findViewById(R.id.b_parto_expulsivo);
        buttonNacimiento = (Button) findViewById(R.id.b_parto_nacimiento);
        buttonAlta = (Button) findViewById(R.id.b_parto_alta);
        buttonEntrada = (Button) findViewById(R.id.b_cesarea_entrada);
        buttonPausa = (Button) findViewById(R.id.b_cesarea_pausa);
        buttonSalida = (Button) findViewById(R.id.b_cesarea_salida);
        buttonCodigo = (Button) findViewById(R.id.bCodigo);

        arrowOne = (ImageButton) findViewById(R.id.arrowOne);
        arrowTwo = (ImageButton) findViewById(R.id.arrowTwo);
        // Both arrows start pointing down because both sections start closed.
        arrowOne.setImageResource(R.drawable.arrow_down);
        arrowTwo.setImageResource(R.drawable.arrow_down);

        subtitleOne = (TextView) findViewById(R.id.subtitle_one);
        subtitleTwo = (TextView) findViewById(R.id.subtitle_two);
        subtitleThree = (TextView) findViewById(R.id.subtitle_three);
        headingOne = (TextView) findViewById(R.id.heading_one);
        headingTwo = (TextView) findViewById(R.id.heading_two);
        calcFumView = (TextView) findViewById(R.id.textView_calc_fum);
        calcUsgView = (TextView) findViewById(R.id.textView_calc_usg);
        consultarView = (TextView) findViewById(R.id.textView_consultar);
        ingresoView = (TextView) findViewById(R.id.textView_ingreso);
        expulsivoView = (TextView) findViewById(R.id.textView_expulsivo);
        nacimientoView = (TextView) findViewById(R.id.textView_nacimiento);
        altaView = (TextView) findViewById(R.id.textView_alta);
        entradaView = (TextView) findViewById(R.id.textView_entrada);
        pausaView = (TextView) findViewById(R.id.textView_pausa);
        salidaView = (TextView) findViewById(R.id.textView_salida);
        codigoView = (TextView) findViewById(R.id.textView_bCodigo);

        // Subtitles use SemiBold, headings use Medium, and every caption uses Regular.
        subtitleOne.setTypeface(cabinSemiBold);
        subtitleTwo.setTypeface(cabinSemiBold);
        subtitleThree.setTypeface(cabinSemiBold);
        headingOne.setTypeface(cabinMedium);
        headingTwo.setTypeface(cabinMedium);
        calcFumView.setTypeface(cabinRegular);
        calcUsgView.setTypeface(cabinRegular);
        consultarView.setTypeface(cabinRegular);
        ingresoView.setTypeface(cabinRegular);
        expulsivoView.setTypeface(cabinRegular);
        nacimientoView.setTypeface(cabinRegular);
        altaView.setTypeface(cabinRegular);
        entradaView.setTypeface(cabinRegular);
        pausaView.setTypeface(cabinRegular);
        salidaView.setTypeface(cabinRegular);
        codigoView.setTypeface(cabinRegular);

        // Hides everything in both collapsible sections. GONE also frees their layout space, so
        // the always-visible items sit together until a section is opened.
        headingOne.setVisibility(View.GONE);
        headingTwo.setVisibility(View.GONE);
        ingresoView.setVisibility(View.GONE);
        expulsivoView.setVisibility(View.GONE);
        nacimientoView.setVisibility(View.GONE);
        altaView.setVisibility(View.GONE);
        entradaView.setVisibility(View.GONE);
        pausaView.setVisibility(View.GONE);
        salidaView.setVisibility(View.GONE);
        buttonIngreso.setVisibility(View.GONE);
        buttonExpulsivo.setVisibility(View.GONE);
        buttonNacimiento.setVisibility(View.GONE);
        buttonAlta.setVisibility(View.GONE);
        buttonEntrada.setVisibility(View.GONE);
        buttonPausa.setVisibility(View.GONE);
        buttonSalida.setVisibility(View.GONE);
        buttonCodigo.setVisibility(View.GONE);
        codigoView.setVisibility(View.GONE);
    }

    public void listen() {
        // Java assertions run only when enabled, so these checks do not stop a null view from
        // reaching setOnClickListener.
        assert buttonFum != null;
        // Each navigation button starts one activity with an explicit Intent and passes no extras.
        buttonFum.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EdadporFum.class));
            }
        });
        assert buttonUsg != null;
        buttonUsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EdadporUsg.class));
            }
        });
        assert buttonConsultar != null;
        buttonConsultar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ConsultarActivity.class));
            }
        });
        assert buttonIngreso != null;
        buttonIngreso.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, IngresoActivity.class));
            }
        });
        assert buttonExpulsivo != null;
        buttonExpulsivo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ExpulsivoActivity.class));
            }
        });
        assert buttonNacimiento != null;
        buttonNacimiento.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NacimientoActivity.class));
            }
        });
        assert buttonAlta != null;
        buttonAlta.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AltaActivity.class));
            }
        });
        assert buttonEntrada != null;
        buttonEntrada.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EntradaActivity.class));
            }
        });
        assert buttonPausa != null;
        buttonPausa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, PausaActivity.class));
            }
        });
        assert buttonSalida != null;
        buttonSalida.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SalidaActivity.class));
            }
        });
        assert buttonCodigo != null;
        buttonCodigo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CodigoMater is resolved from this same package, unlike the other targets, which
                // are imported.
                startActivity(new Intent(MainActivity.this, CodigoMater.class));
            }
        });
        assert arrowOne != null;
        arrowOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current flag, not a fixed value; checkListsVisible flips the flag
                // itself, so the next tap does the opposite.
                checkListsVisible(arrowOneActive);
            }
        });
        assert arrowTwo != null;
        arrowTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                otherToolesVisible(arrowTwoActive);
            }
        });
    }

    /**
     * Opens the first section when active is true and closes it otherwise, then flips
     * arrowOneActive. For example, the first tap passes true: the headings, captions and seven
     * buttons become VISIBLE, the arrow turns up and the flag becomes false. The second tap passes
     * false, so everything is hidden again, the arrow turns down and the flag returns to true.
     */
    public void checkListsVisible(boolean active) {
        if (active) {
            headingOne.setVisibility(View.VISIBLE);
            headingTwo.setVisibility(View.VISIBLE);
            ingresoView.setVisibility(View.VISIBLE);
            expulsivoView.setVisibility(View.VISIBLE);
            nacimientoView.setVisibility(View.VISIBLE);
            altaView.setVisibility(View.VISIBLE);
            entradaView.setVisibility(View.VISIBLE);
            pausaView.setVisibility(View.VISIBLE);
            salidaView.setVisibility(View.VISIBLE);
            buttonIngreso.setVisibility(View.VISIBLE);
            buttonExpulsivo.setVisibility(View.VISIBLE);
            buttonNacimiento.setVisibility(View.VISIBLE);
            buttonAlta.setVisibility(View.VISIBLE);
            buttonEntrada.setVisibility(View.VISIBLE);
            buttonPausa.setVisibility(View.VISIBLE);
            buttonSalida.setVisibility(View.VISIBLE);

            // The arrow ends VISIBLE in both branches; only its image changes between up and down.
            arrowOne.setVisibility(View.GONE);
            arrowOne.setVisibility(View.VISIBLE);
            arrowOne.setImageResource(R.drawable.arrow_up);
            // Backgrounds are assigned only when the section opens, and the closing branch leaves
            // them as they are.
            buttonIngreso.setBackgroundResource(R.drawable.checklist_icon);
            buttonExpulsivo.setBackgroundResource(R.drawable.checklist_icon);
            buttonNacimiento.setBackgroundResource(R.drawable.checklist_icon);
            buttonAlta.setBackgroundResource(R.drawable.checklist_icon);
            buttonEntrada.setBackgroundResource(R.drawable.checklist_icon);
            buttonPausa.setBackgroundResource(R.drawable.checklist_icon);
            buttonSalida.setBackgroundResource(R.drawable.checklist_icon);

        } else {
            headingOne.setVisibility(View.GONE);
            headingTwo.setVisibility(View.GONE);
            ingresoView.setVisibility(View.GONE);
            expulsivoView.setVisibility(View.GONE);
            nacimientoView.setVisibility(View.GONE);
            altaView.setVisibility(View.GONE);
            entradaView.setVisibility(View.GONE);
            pausaView.setVisibility(View.GONE);
            salidaView.setVisibility(View.GONE);
            buttonIngreso.setVisibility(View.GONE);
            buttonExpulsivo.setVisibility(View.GONE);
            buttonNacimiento.setVisibility(View.GONE);
            buttonAlta.setVisibility(View.GONE);
            buttonEntrada.setVisibility(View.GONE);
            buttonPausa.setVisibility(View.GONE);
            buttonSalida.setVisibility(View.GONE);
            arrowOne.setVisibility(View.GONE);
            arrowOne.setVisibility(View.VISIBLE);
            arrowOne.setImageResource(R.drawable.arrow_down);
        }
        // The flip uses the field, not the argument. A caller passing a value other than
        // arrowOneActive would leave the flag out of step with what is shown.
        if (arrowOneActive){
            arrowOneActive = false;
        } else {
            arrowOneActive = true;
        }
    }

    /**
     * Same open and close pattern as checkListsVisible, but for the second section, which holds
     * only buttonCodigo and its caption; it flips arrowTwoActive afterwards.
     */
    public void otherToolesVisible(boolean active) {
        if (active) {
            buttonCodigo.setVisibility(View.VISIBLE);
            codigoView.setVisibility(View.VISIBLE);
            arrowTwo.setVisibility(View.GONE);
            arrowTwo.setVisibility(View.VISIBLE);
            arrowTwo.setImageResource(R.drawable.arrow_up);
            // The icon is set only on opening; closing leaves the background unchanged.
            buttonCodigo.setBackgroundResource(R.drawable.codigo_icon);
        } else {
            buttonCodigo.setVisibility(View.GONE);
            codigoView.setVisibility(View.GONE);
            arrowTwo.setVisibility(View.GONE);
            arrowTwo.setVisibility(View.VISIBLE);
            arrowTwo.setImageResource(R.drawable.arrow_down);
        }
        // Flipped after the branch has run, so the branch acted on the value from before this tap.
        if (arrowTwoActive) {
            arrowTwoActive = false;
        } else {
            arrowTwoActive = true;
        }
    }

    /**
     * Loads the four Cabin font files from paths relative to the assets folder and stores them in
     * the typeface fields for init to apply.
     */
    public void getFonts() {
        cabinBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_bold.ttf");
        cabinSemiBold = Typeface.createFromAsset(getAssets(), "fonts/cabin_semiBold.ttf");
        cabinRegular = Typeface.createFromAsset(getAssets(), "fonts/cabin_regular.ttf");
        cabinMedium = Typeface.createFromAsset(getAssets(), "fonts/cabin_medium.ttf");
    }
}
