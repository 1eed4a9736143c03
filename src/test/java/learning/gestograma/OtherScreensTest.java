/*
 * Checks the screens reached from the main screen's sections and its menu. CodigoMater's three
 * level buttons fill the observation, interrogation, signs and plan texts from string arrays
 * indexed by level and show the emergency contacts only for the red level. Help swaps a single
 * text view between glossary and manual, credits shows the reference array joined together, and
 * the rationale screen shows its title.
 */
package learning.gestograma;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    /**
     * The cast fails if the id is not a TextView; the text is turned into a String so it compares
     * equal to resource strings.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void codigoMaterShowsTheChosenLevel() {
        CodigoMater screen = Robolectric.buildActivity(CodigoMater.class).setup().get();
        // Before any level is chosen these six views are INVISIBLE, keeping their space in the
        // layout, unlike GONE.
        int[] sections = {R.id.codigo_view_observacion, R.id.codigo_view_obsInfo, R.id.codigo_view_plan,
                R.id.codigo_view_planInfo, R.id.viewOne, R.id.viewFour};
        for (int id : sections) {
            assertEquals(View.INVISIBLE, screen.findViewById(id).getVisibility());
        }

        screen.findViewById(R.id.rbAmarillo).performClick();
        for (int id : sections) {
            assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        }
        assertEquals(screen.getString(R.string.codigo_observacion), text(screen, R.id.codigo_view_observacion));
        // Index 1 in each array belongs to rbAmarillo, the second level.
        assertEquals(screen.getResources().getStringArray(R.array.codigo_observacion)[1], text(screen, R.id.codigo_view_obsInfo));
        assertEquals(screen.getResources().getStringArray(R.array.codigo_planes)[1], text(screen, R.id.codigo_view_planInfo));
    }

    @Test
    public void onlyRedShowsTheEmergencyContacts() {
        CodigoMater screen = Robolectric.buildActivity(CodigoMater.class).setup().get();
        // Button names in the arrays' index order: 0 is verde, 1 amarillo, 2 rojo; ids are looked
        // up by name at run time.
        String[] levels = {"rbVerde", "rbAmarillo", "rbRojo"};
        int[][] arrays = {{R.array.codigo_observacion, R.id.codigo_view_obsInfo}, {R.array.codigo_interrogatorio, R.id.codigo_view_intInfo},
                {R.array.codigo_signos, R.id.codigo_view_signInfo}, {R.array.codigo_planes, R.id.codigo_view_planInfo}};
        // Red, green, red again, then yellow: the contacts must appear, disappear and appear
        // again, so a view left on from the first tap would fail the second green or the final
        // yellow check.
        for (int level : new int[] {2, 0, 2, 1}) {
            screen.findViewById(screen.getResources().getIdentifier(levels[level], "id", screen.getPackageName())).performClick();
            for (int[] array : arrays) {
                assertEquals(screen.getResources().getStringArray(array[0])[level], text(screen, array[1]));
            }
            // Hidden contacts use GONE, while the other sections start out INVISIBLE.
            int contacts = level == 2 ? View.VISIBLE : View.GONE;
            assertEquals(contacts, screen.findViewById(R.id.codigo_view_contactos).getVisibility());
            assertEquals(contacts, screen.findViewById(R.id.imagePhone).getVisibility());
        }
        // The loop ends on yellow, with the contacts hidden, yet the view still holds its text:
        // only its visibility changes.
        assertEquals(screen.getString(R.string.codigo_contactos), text(screen, R.id.codigo_view_contactos));
    }

    @Test
    public void helpShowsTheGlossaryOrTheManual() {
        AyudaActivity screen = Robolectric.buildActivity(AyudaActivity.class).setup().get();
        // Both buttons write into the same view, so the second tap must replace the glossary text.
        screen.findViewById(R.id.glosarioButton).performClick();
        assertEquals(screen.getString(R.string.glosario), text(screen, R.id.ayuda_informacion));
        screen.findViewById(R.id.manualButton).performClick();
        assertEquals(screen.getString(R.string.manual_de_uso), text(screen, R.id.ayuda_informacion));
    }

    @Test
    public void creditsJoinTheReferencesInOrder() {
        InformacionActivity screen = Robolectric.buildActivity(InformacionActivity.class).setup().get();
        // The references are joined with an empty separator in array order, so any space or line
        // break between them has to be inside the array entries.
        assertEquals(String.join("", screen.getResources().getStringArray(R.array.referencias)), text(screen, R.id.text_referencias));
    }

    @Test
    public void rationaleShowsItsText() {
        JustificacionActivity screen = Robolectric.buildActivity(JustificacionActivity.class).setup().get();
        // A literal title, not a resource, so this check also pins the exact wording.
        assertEquals("¿Por qué Gestograma?", text(screen, R.id.justificacion_titulo));
    }
}
