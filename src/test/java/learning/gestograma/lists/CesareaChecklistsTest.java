/*
 * Runs the three cesarean checklist screens with helpers from PartoChecklistsTest: a string of S,
 * N or - answers per point, then a tap on bCheck whose result text is returned, checked against
 * the face image's visibility. Unchecked points are reported with their one-based number, and some
 * points add a request for a typed detail. The success text differs from the parto screens'.
 */
package learning.gestograma.lists;

import static learning.gestograma.lists.PartoChecklistsTest.answer;
import static learning.gestograma.lists.PartoChecklistsTest.answered;
import static learning.gestograma.lists.PartoChecklistsTest.verify;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import learning.gestograma.R;
import learning.gestograma.lists.cesarea.EntradaActivity;
import learning.gestograma.lists.cesarea.PausaActivity;
import learning.gestograma.lists.cesarea.SalidaActivity;

@RunWith(RobolectricTestRunner.class)
public class CesareaChecklistsTest {

    private static final String DONE = "Momento verificado, se puede proseguir";

    @Test
    public void entradaAsksForTheAllergy() {
        // Sixteen points with the second, index 1, left out; the message counts from 1.
        Activity screen = answered(EntradaActivity.class, "S-SSSSSSSSSSSSSS");
        assertEquals("Punto 2 sin verificar\nIndique la alergia\n", verify(screen, "bCheck"));
        // Point 2 answered No, plus the allergy typed in, lets the checklist pass.
        answer(screen, "-N");
        ((EditText) screen.findViewById(R.id.alergias)).setText("Penicilina");
        assertEquals(DONE, verify(screen, "bCheck"));
    }

    @Test
    public void pausaAsksForTheOtherControls() {
        Activity screen = answered(PausaActivity.class, "SS-SSSS");
        assertEquals("Punto 3 sin verificar\nIndique los controles\n", verify(screen, "bCheck"));
        // Point 3 answered Yes, plus the other controls typed in, lets it pass.
        answer(screen, "--S");
        ((EditText) screen.findViewById(R.id.otroscontroles)).setText("Monitor fetal");
        assertEquals(DONE, verify(screen, "bCheck"));
    }

    @Test
    public void salidaVerifiesEveryPoint() {
        Activity screen = answered(SalidaActivity.class, "SS-SS-");
        assertEquals("Punto 3 sin verificar\nPunto 6 sin verificar\n", verify(screen, "bCheck"));
        // Point 3 Yes and point 6 No pass, so No is accepted on point 6.
        answer(screen, "--S--N");
        assertEquals(DONE, verify(screen, "bCheck"));
    }

    @Test
    public void noPassesOnlyWhereTheChecklistAllowsIt() {
        // All No: Entrada accepts No only at points 2, 5, 6 and 14 to 16, and shows no allergy
        // request although the field is empty.
        assertEquals("Punto 1 sin verificar\nPunto 3 sin verificar\nPunto 4 sin verificar\nPunto 7 sin verificar\n"
                        + "Punto 8 sin verificar\nPunto 9 sin verificar\nPunto 10 sin verificar\nPunto 11 sin verificar\n"
                        + "Punto 12 sin verificar\nPunto 13 sin verificar\n",
                verify(answered(EntradaActivity.class, "NNNNNNNNNNNNNNNN"), "bCheck"));
        // Pausa accepts No only at point 7, and shows no controls request here.
        assertEquals("Punto 1 sin verificar\nPunto 2 sin verificar\nPunto 3 sin verificar\nPunto 4 sin verificar\n"
                        + "Punto 5 sin verificar\nPunto 6 sin verificar\n",
                verify(answered(PausaActivity.class, "NNNNNNN"), "bCheck"));
        // Salida accepts No at points 4 and 6.
        assertEquals("Punto 1 sin verificar\nPunto 2 sin verificar\nPunto 3 sin verificar\nPunto 5 sin verificar\n",
                verify(answered(SalidaActivity.class, "NNNNNN"), "bCheck"));
    }
}
