/*
 * Covers the four parto checklist screens and provides the package-visible helpers that
 * CesareaChecklistsTest imports. Answers are strings with one character per point; each character
 * becomes a tap on the rbYes or rbNo button with that zero-based index, looked up by name. verify
 * taps the screen's button, reads finalRes and asserts the face image is shown exactly when the
 * text is a success. Tests trace which points are reported as unanswered or not done, which No
 * answers pass, and which hint from a string array appears in which result view after each answer,
 * including the extra checkbox and the radio buttons.
 */
package learning.gestograma.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import learning.gestograma.R;
import learning.gestograma.lists.parto.AltaActivity;
import learning.gestograma.lists.parto.ExpulsivoActivity;
import learning.gestograma.lists.parto.IngresoActivity;
import learning.gestograma.lists.parto.NacimientoActivity;

@RunWith(RobolectricTestRunner.class)
public class PartoChecklistsTest {

    /**
     * Parto success text; the cesarean screens have their own.
     */
    static final String DONE = "Momento verificado con éxito";

    static void click(Activity screen, String id) {
        // getIdentifier resolves the name at run time and gives 0 for an unknown name, so a
        // misspelled id fails the test when it is clicked.
        screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName())).performClick();
    }

    /** One character a point, in order: S taps Yes, N taps No, - leaves the point unanswered. */
    static void answer(Activity screen, String answers) {
        for (int i = 0; i < answers.length(); i++) {
            // Ids count from zero while messages count from one: rbYes0 answers Punto 1.
            if (answers.charAt(i) != '-') {
                click(screen, (answers.charAt(i) == 'S' ? "rbYes" : "rbNo") + i);
            }
        }
    }

    /** Taps verify and gives the result text; the face must show exactly when all passed. */
    static String verify(Activity screen, String button) {
        click(screen, button);
        String result = text(screen, R.id.finalRes);
        // Both the parto and cesarean success texts start with this phrase; a failure shows the
        // result text, and a failed check hides the face with INVISIBLE, not GONE.
        assertEquals(result, result.startsWith("Momento verificado") ? View.VISIBLE : View.INVISIBLE,
                screen.findViewById(R.id.imageView).getVisibility());
        return result;
    }

    static Activity answered(Class<? extends Activity> screen, String answers) {
        Activity opened = open(screen);
        answer(opened, answers);
        return opened;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Parto screens verify with bVerificar; the cesarean screens use bCheck.
     */
    private static String verify(Activity screen) {
        return verify(screen, "bVerificar");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String[] data(Activity screen, int array) {
        return screen.getResources().getStringArray(array);
    }

    @Test
    public void ingresoVerifiesEveryPoint() {
        IngresoActivity screen = open(IngresoActivity.class);
        // Points 1, 4 and 7 are left unanswered and reported as sin evaluar.
        answer(screen, "-SS-SS-");
        assertEquals("Punto 1 sin evaluar\nPunto 4 sin evaluar\nPunto 7 sin evaluar\n", verify(screen));
        answer(screen, "S-----S");
        // Points 1 and 7 are answered, and the extra checkbox alone counts as an answer for point
        // 4.
        click(screen, "rbextra0");
        assertEquals(DONE, verify(screen));
    }

    @Test
    public void expulsivoVerifiesEveryPoint() {
        ExpulsivoActivity screen = open(ExpulsivoActivity.class);
        answer(screen, "N-SSNSSSSS-");
        // No on point 1 passes, No on point 5 is reported as no realizado, and points 2 and 11 are
        // unanswered.
        assertEquals("Punto 2 sin evaluar\nPunto 5 no realizado\nPunto 11 sin evaluar\n", verify(screen));
        answer(screen, "-S--S-----S");
        assertEquals(DONE, verify(screen));
    }

    @Test
    public void nacimientoVerifiesEveryPoint() {
        NacimientoActivity screen = open(NacimientoActivity.class);
        answer(screen, "NN-NNN-S");
        // Only points 3 and 7 are unanswered; No on points 1, 2 and 4 to 6 passes.
        assertEquals("Punto 3 sin evaluar\nPunto 7 sin evaluar\n", verify(screen));
        answer(screen, "--N---S-");
        assertEquals(DONE, verify(screen));
    }

    @Test
    public void altaVerifiesEveryPoint() {
        AltaActivity screen = open(AltaActivity.class);
        answer(screen, "-NNNN-SS");
        // Points 1 and 6 unanswered; No fails on point 3 but passes on points 2, 4 and 5.
        assertEquals("Punto 1 sin evaluar\nPunto 3 no realizado\nPunto 6 sin evaluar\n", verify(screen));
        answer(screen, "S-S--S--");
        assertEquals(DONE, verify(screen));
    }

    @Test
    public void noPassesOnlyWhereTheChecklistAllowsIt() {
        // Ingreso accepts No at points 1, 3 and 4 and rejects it at 2 and 5 to 7.
        assertEquals(DONE, verify(answered(IngresoActivity.class, "NSNNSSS")));
        assertEquals("Punto 2 no realizado\nPunto 5 no realizado\nPunto 6 no realizado\nPunto 7 no realizado\n",
                verify(answered(IngresoActivity.class, "SNSSNNN")));
        // Expulsivo accepts No at points 1 and 2; Nacimiento accepts it at 1 to 6 but not at 7 and
        // 8; Alta accepts it at 2, 4 and 5.
        assertEquals(DONE, verify(answered(ExpulsivoActivity.class, "NNSSSSSSSSS")));
        assertEquals(DONE, verify(answered(NacimientoActivity.class, "NNNNNNSS")));
        assertEquals("Punto 7 no realizado\nPunto 8 no realizado\n", verify(answered(NacimientoActivity.class, "SSSSSSNN")));
        assertEquals(DONE, verify(answered(AltaActivity.class, "SNSNNSSS")));
    }

    @Test
    public void theBoxPassesAloneOrWithYesAndNoClearsIt() {
        IngresoActivity screen = open(IngresoActivity.class);
        String[] hints = data(screen, R.array.ingreso_data);
        answer(screen, "SSS-SSS");
        click(screen, "rbextra0");
        // With the box ticked and point 4 unanswered, res3 shows hint 4 and the checklist passes.
        assertEquals(hints[4], text(screen, R.id.res3));
        assertEquals(DONE, verify(screen));
        click(screen, "rbYes3");
        // Yes on point 4 clears res3 and still passes.
        assertEquals("", text(screen, R.id.res3));
        assertEquals(DONE, verify(screen));
        click(screen, "rbNo3");
        // No on point 4 unticks the box and shows hint 3; No is accepted on point 4, so it still
        // passes.
        assertFalse(((CheckBox) screen.findViewById(R.id.rbextra0)).isChecked());
        assertEquals(hints[3], text(screen, R.id.res3));
        assertEquals(DONE, verify(screen));
    }

    @Test
    public void yesTappedTwiceClearsItsGroup() {
        // Each row: screen, zero-based point, its radio group, the hint array, the hint index and
        // the result view. Nacimiento reuses expulsivo_data for this point.
        Object[][] screens = {{IngresoActivity.class, 3, R.id.radioGroup3, R.array.ingreso_data, 3, R.id.res3},
                {ExpulsivoActivity.class, 1, R.id.radioGroup2, R.array.expulsivo_data, 1, R.id.res1},
                {NacimientoActivity.class, 2, R.id.radioGroup2, R.array.expulsivo_data, 1, R.id.res2}};
        for (Object[] s : screens) {
            Activity screen = open((Class<? extends Activity>) s[0]);
            click(screen, "rbYes" + s[1]);
            click(screen, "rbYes" + s[1]);
            // A second tap on Yes unchecks the group, which reports -1 for no selection, and the
            // view shows the hint at the given index instead of staying blank.
            assertEquals(-1, ((RadioGroup) screen.findViewById((Integer) s[2])).getCheckedRadioButtonId());
            assertEquals(data(screen, (Integer) s[3])[(Integer) s[4]], text(screen, (Integer) s[5]));
        }
    }

    @Test
    public void ingresoHints() {
        IngresoActivity screen = open(IngresoActivity.class);
        String[] hints = data(screen, R.array.ingreso_data);
        // No on points 1 to 3 shows hints 0 to 2 in res0 to res2.
        answer(screen, "NNN-");
        assertEquals(hints[0], text(screen, R.id.res0));
        assertEquals(hints[1], text(screen, R.id.res1));
        assertEquals(hints[2], text(screen, R.id.res2));
        click(screen, "rbYes3");
        // Yes on point 4 puts hint 5 in res3.
        assertEquals(hints[5], text(screen, R.id.res3));
        answer(screen, "S-----S");
        assertEquals("", text(screen, R.id.res0));
        // Yes on point 1 clears res0; Yes on point 7 puts hint 6 in res4.
        assertEquals(hints[6], text(screen, R.id.res4));
        answer(screen, "------N");
        // No on point 7 clears res4.
        assertEquals("", text(screen, R.id.res4));
    }

    @Test
    public void expulsivoHints() {
        ExpulsivoActivity screen = open(ExpulsivoActivity.class);
        String[] hints = data(screen, R.array.expulsivo_data);
        // No on point 1 puts hint 0 in res0; Yes on points 3 and 4 leaves res2 empty.
        answer(screen, "N-SS");
        assertEquals(hints[0], text(screen, R.id.res0));
        assertEquals("", text(screen, R.id.res2));
        answer(screen, "----S");
        // Yes on point 5 puts hint 5 in res2.
        assertEquals(hints[5], text(screen, R.id.res2));
        answer(screen, "---N-SSSS");
        // No on point 4 then replaces it with hint 4, so res2 serves both points.
        assertEquals(hints[4], text(screen, R.id.res2));
        answer(screen, "---------S");
        // Yes on point 10 puts hint 6 in res3.
        assertEquals(hints[6], text(screen, R.id.res3));
        click(screen, "rbextra0");
        // The box shows hint 2 in res1; Yes on point 2 clears it and No on point 2 shows hint 1.
        assertEquals(hints[2], text(screen, R.id.res1));
        click(screen, "rbYes1");
        assertEquals("", text(screen, R.id.res1));
        click(screen, "rbNo1");
        assertEquals(hints[1], text(screen, R.id.res1));
    }

    @Test
    public void nacimientoHints() {
        NacimientoActivity screen = open(NacimientoActivity.class);
        String[] hints = data(screen, R.array.nacimiento_data);
        String[] boxHints = data(screen, R.array.expulsivo_data);
        // No on the first six points: five views show nacimiento hints 0 to 4 in order, while
        // res2, for point 3, uses expulsivo_data.
        answer(screen, "NNNNNN");
        int[] views = {R.id.res0, R.id.res1, R.id.res3, R.id.res4, R.id.res5};
        for (int i = 0; i < views.length; i++) {
            assertEquals(hints[i], text(screen, views[i]));
        }
        assertEquals(boxHints[1], text(screen, R.id.res2));
        click(screen, "rbextra0");
        // Ticking the box clears point 3's radio group and shows box hint 2 in res2.
        assertEquals(-1, ((RadioGroup) screen.findViewById(R.id.radioGroup2)).getCheckedRadioButtonId());
        assertEquals(boxHints[2], text(screen, R.id.res2));
        click(screen, "rbYes2");
        assertEquals("", text(screen, R.id.res2));
        // Yes on points 1, 2 and 4 to 6 empties all five views.
        answer(screen, "SS-SSS");
        for (int view : views) {
            assertEquals("", text(screen, view));
        }
    }

    @Test
    public void altaHints() {
        AltaActivity screen = open(AltaActivity.class);
        String[] hints = data(screen, R.array.alta_data);
        // Point 1 stays unanswered, yet res0 to res3 show hints 0 to 3, so these views follow
        // points 2 to 5: No on point 4 shows hint 2.
        answer(screen, "-NNSN");
        assertEquals(hints[0], text(screen, R.id.res0));
        assertEquals(hints[1], text(screen, R.id.res1));
        assertEquals(hints[2], text(screen, R.id.res2));
        assertEquals(hints[3], text(screen, R.id.res3));
        click(screen, "rbMadre");
        // rbMadre and rbBebe share res4, each replacing the other's hint.
        assertEquals(hints[4], text(screen, R.id.res4));
        click(screen, "rbBebe");
        assertEquals(hints[5], text(screen, R.id.res4));
        answer(screen, "-SSNS");
        assertEquals("", text(screen, R.id.res0));
        assertEquals("", text(screen, R.id.res1));
        // After Yes on points 2, 3 and 5 and No on point 4, res2 holds a single space rather than
        // an empty string, while the other views are empty.
        assertEquals(" ", text(screen, R.id.res2));
        assertEquals("", text(screen, R.id.res3));
    }
}
