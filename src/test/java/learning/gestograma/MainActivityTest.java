/*
 * Drives the main screen under Robolectric: two arrows each expand and collapse their own section,
 * buttons start the calculator, checklist and CodigoMater screens, and the options menu opens
 * help, credits and rationale. JUnit builds a new instance for each test, so the field initializer
 * gives every test a fresh MainActivity and toggles never carry over. Images are identified
 * through Robolectric shadows by the drawable resource they were created from, and started screens
 * by the component of the next started intent.
 */
package learning.gestograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLegacyTypeface;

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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The section behind arrowOne: two headings, then seven labels and seven buttons, one of each
     * per checklist moment, four for parto and three for cesarea, sixteen views in all.
     */
    private static final int[] CHECKLIST_VIEWS = {R.id.heading_one, R.id.heading_two,
            R.id.textView_ingreso, R.id.textView_expulsivo, R.id.textView_nacimiento, R.id.textView_alta,
            R.id.textView_entrada, R.id.textView_pausa, R.id.textView_salida,
            R.id.b_parto_ingreso, R.id.b_parto_expulsivo, R.id.b_parto_nacimiento, R.id.b_parto_alta,
            R.id.b_cesarea_entrada, R.id.b_cesarea_pausa, R.id.b_cesarea_salida};

    /**
     * setup has run create, start and resume before any test looks up a view.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Gives the resource id of the image the arrow currently shows, for comparison with
     * R.drawable.arrow_up or arrow_down; the cast fails if the id is not an ImageButton.
     */
    private int arrow(int id) {
        return shadowOf(((ImageButton) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertVisibility(int visibility, int... ids) {
        for (int id : ids) {
            // The entry name is the assertion message, so a failure names the view whose
            // visibility was wrong.
            assertEquals(main.getResources().getResourceEntryName(id), visibility, main.findViewById(id).getVisibility());
        }
    }

    @Test
    public void opensWithItsFontsAndBothSectionsCollapsed() {
        // Reads the subtitle's typeface back through its Robolectric shadow, whose font
        // description carries the asset path it was loaded from.
        ShadowLegacyTypeface font = (ShadowLegacyTypeface) shadowOf(((TextView) main.findViewById(R.id.subtitle_one)).getTypeface());
        assertEquals("fonts/cabin_semiBold.ttf", font.getFontDescription().getFamilyName());
        assertVisibility(View.GONE, CHECKLIST_VIEWS);
        assertVisibility(View.GONE, R.id.bCodigo, R.id.textView_bCodigo);
        // Both arrows start pointing down, matching the two collapsed sections.
        assertEquals(R.drawable.arrow_down, arrow(R.id.arrowOne));
        assertEquals(R.drawable.arrow_down, arrow(R.id.arrowTwo));
    }

    @Test
    public void arrowOneShowsTheChecklistsAndASecondTapHidesThem() {
        main.findViewById(R.id.arrowOne).performClick();
        assertVisibility(View.VISIBLE, CHECKLIST_VIEWS);
        assertEquals(R.drawable.arrow_up, arrow(R.id.arrowOne));
        assertEquals(R.drawable.checklist_icon, shadowOf(main.findViewById(R.id.b_cesarea_salida).getBackground()).getCreatedFromResId());
        // Opening the first section leaves CodigoMater's button hidden, so each arrow acts only on
        // its own section.
        assertVisibility(View.GONE, R.id.bCodigo);

        main.findViewById(R.id.arrowOne).performClick();
        assertVisibility(View.GONE, CHECKLIST_VIEWS);
        assertEquals(R.drawable.arrow_down, arrow(R.id.arrowOne));
    }

    @Test
    public void arrowTwoShowsCodigoMaterAndASecondTapHidesIt() {
        main.findViewById(R.id.arrowTwo).performClick();
        assertVisibility(View.VISIBLE, R.id.bCodigo, R.id.textView_bCodigo);
        assertEquals(R.drawable.arrow_up, arrow(R.id.arrowTwo));
        assertEquals(R.drawable.codigo_icon, shadowOf(main.findViewById(R.id.bCodigo).getBackground()).getCreatedFromResId());
        // The mirror case: opening the second section does not reveal the checklist buttons.
        assertVisibility(View.GONE, R.id.b_parto_ingreso);

        main.findViewById(R.id.arrowTwo).performClick();
        assertVisibility(View.GONE, R.id.bCodigo, R.id.textView_bCodigo);
        assertEquals(R.drawable.arrow_down, arrow(R.id.arrowTwo));
    }

    @Test
    public void eachButtonOpensItsOwnScreen() {
        // Both sections are opened first, so every button in the table below is shown when it is
        // clicked.
        main.findViewById(R.id.arrowOne).performClick();
        main.findViewById(R.id.arrowTwo).performClick();
        // Each row pairs a button id with the screen class its click must start; eleven rows.
        Object[][] buttons = {{R.id.bFum, EdadporFum.class}, {R.id.bUsg, EdadporUsg.class},
                {R.id.bConsultar, ConsultarActivity.class}, {R.id.b_parto_ingreso, IngresoActivity.class},
                {R.id.b_parto_expulsivo, ExpulsivoActivity.class}, {R.id.b_parto_nacimiento, NacimientoActivity.class},
                {R.id.b_parto_alta, AltaActivity.class}, {R.id.b_cesarea_entrada, EntradaActivity.class},
                {R.id.b_cesarea_pausa, PausaActivity.class}, {R.id.b_cesarea_salida, SalidaActivity.class},
                {R.id.bCodigo, CodigoMater.class}};
        for (Object[] button : buttons) {
            // getNextStartedActivity hands back the oldest intent not yet read, so each click's
            // intent is checked straight after that click; a click that starts nothing gives null
            // and the chained call throws.
            main.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void upOnAScreenGoesBack() {
        Activity screen = Robolectric.buildActivity(AltaActivity.class).setup().get();
        // clickMenuItem returns what onOptionsItemSelected returned, so true means the home id was
        // handled, and isFinishing confirms finish was called.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuOpensHelpCreditsAndRationaleFromAnyScreen() {
        // The same three items are checked on the main screen and on CodigoMater; items and opened
        // are paired by index.
        Activity[] screens = {main, Robolectric.buildActivity(CodigoMater.class).setup().get()};
        int[] items = {R.id.menu_ayuda, R.id.menu_info, R.id.menu_justificacion};
        Class<?>[] opened = {AyudaActivity.class, InformacionActivity.class, JustificacionActivity.class};
        for (Activity screen : screens) {
            for (int i = 0; i < items.length; i++) {
                // One intent is read per click, which keeps each menu item matched with the screen
                // it opened.
                shadowOf(screen).clickMenuItem(items[i]);
                assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }
}
