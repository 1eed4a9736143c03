/*
 * Exercises the three gestational age calculators and the results screen they share. Each input
 * screen is filled in, its button tapped, and the intent it started is handed to a freshly built
 * ResultsActivity, so the hand-off through intent extras is tested as well as each side. Refused
 * inputs are recognized by a toast and by no intent being started. DbBackend is also checked
 * directly for its recommendation ids, a missing id, and how it splits text into sentences.
 */
package learning.gestograma.calculators;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import learning.gestograma.R;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Every date below is an offset from the run day, so expected weeks and days don't depend on
     * when the suite runs.
     */
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * Day, month and year zero-padded and split by slashes, as the delivery date line shows them.
     */
    private static final DateTimeFormatter FPP = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private static void pick(Activity screen, int id, LocalDate date) {
        ((DatePicker) screen.findViewById(id)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the screen's button and opens the results screen with the intent it started. */
    private static ResultsActivity results(Activity screen, int button) {
        screen.findViewById(button).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // Built with the started intent, so ResultsActivity reads the same extras the calculator
        // wrote.
        return Robolectric.buildActivity(ResultsActivity.class, started).setup().get();
    }

    /** Types the text in the field, taps the button and gives the intent it started, if any. */
    private static Intent typeAndTap(Activity screen, int field, String text, int button) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(button).performClick();
        // Null when the tap started nothing, which is how the tests detect a refused input.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static Intent consult(String weeks) {
        // Each call builds a new ConsultarActivity, so no text typed earlier carries over.
        return typeAndTap(Robolectric.buildActivity(ConsultarActivity.class).setup().get(), R.id.editWeeks, weeks, R.id.bConsult);
    }

    /** The titles and texts that the results list shows, row by row. */
    private static List<String> rows(ResultsActivity results) {
        ListView list = results.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time; each row reads as
            // title, colon, text.
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.list_item_result_titulo)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.list_item_result_textview)).getText());
        }
        return rows;
    }

    @Test
    public void byLastPeriodShowsAgeDeliveryDateAndThatWeeksRecommendations() {
        EdadporFum screen = Robolectric.buildActivity(EdadporFum.class).setup().get();
        // 100 days is 14 weeks and 2 days, since 14 times 7 is 98; the delivery date is the last
        // period plus 280 days.
        LocalDate lastPeriod = TODAY.minusDays(100);
        pick(screen, R.id.datePicker, lastPeriod);
        pick(screen, R.id.datePicker2, TODAY);

        ResultsActivity results = results(screen, R.id.bcalcular);

        // The picker dates are 100 days apart, giving the 14 weeks 2 days traced above and 3 full
        // months.
        assertEquals("La edad de gestación es de 14 semanas con 2 día(s)", text(results, R.id.result));
        assertEquals("Tiene 3 mes(es) cumplido(s)", text(results, R.id.mesescumplidos));
        assertEquals("FPP: " + lastPeriod.plusDays(280).format(FPP), text(results, R.id.fecha_parto));
        // Week 14 is row 13; its empty columns are left out of the list.
        assertEquals(Arrays.asList(
                "Consultas recomendadas: Próxima consulta en la semana 20.",
                "Crecimiento uterino: Útero palpable apenas por encima del pubis.",
                "Cuidado prenatal: Hierro y ácido fólico diarios; calcio si la dieta es pobre; vacuna Td.",
                "Datos de alarma: Sangrado vaginal, dolor abdominal intenso, vómitos que impiden comer, fiebre o ardor al orinar.",
                "Educación: Actividad física moderada, salud bucal y preparación para la lactancia.",
                "Incremento ponderal: Aumento de unos 400 g por semana con peso previo normal.",
                "Momentos relevantes: El bebé crece rápido.\nPuede verse el sexo por ultrasonido.\n",
                "Primer día del último periodo: Fue hace 14 semanas, es decir 98 días."), rows(results));
    }

    @Test
    public void byUltrasoundAddsTheDaysSinceTheScan() {
        EdadporUsg screen = Robolectric.buildActivity(EdadporUsg.class).setup().get();
        LocalDate scan = TODAY.minusDays(10);
        ((EditText) screen.findViewById(R.id.usgWeeks)).setText("20.4");
        pick(screen, R.id.datePicker3, scan);
        pick(screen, R.id.datePicker4, TODAY);

        ResultsActivity results = results(screen, R.id.bcalcular);

        assertEquals("La edad de gestación es de 22 semanas con 0 día(s)", text(results, R.id.result));
        // The delivery date is the scan plus the 136 days left of 280 after the 144 already
        // reached.
        assertEquals("FPP: " + scan.plusDays(280 - 144).format(FPP), text(results, R.id.fecha_parto));
    }

    @Test
    public void ultrasoundWeeksAreRequired() {
        EdadporUsg screen = Robolectric.buildActivity(EdadporUsg.class).setup().get();
        // With the weeks field left empty, the tap shows the no-input toast and starts nothing.
        screen.findViewById(R.id.bcalcular).performClick();
        assertEquals(screen.getString(R.string.usg_no_input), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void typedWeeksOpenTheirResults() {
        // 12 weeks 6 days is 90 days, which again counts as 3 full months.
        Intent started = consult("12.6");
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, started).setup().get();
        assertEquals("La edad de gestación es de 12 semanas con 6 día(s)", text(results, R.id.result));
        assertEquals("Tiene 3 mes(es) cumplido(s)", text(results, R.id.mesescumplidos));
    }

    @Test
    public void typedWeeksFollowTheWeeksDotDaysRule() {
        Intent whole = consult("12");
        // Default -1 proves both extras are present; a whole number gives zero days.
        assertEquals(12, whole.getIntExtra("WEEKS", -1));
        assertEquals(0, whole.getIntExtra("DAYS", -1));

        // A day part of 8 is more than a week holds and is refused with the format message, while
        // empty text gets the no-input message instead.
        assertNull(consult("12.8"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_input_format), ShadowToast.getTextOfLatestToast());

        assertNull(consult(""));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.consultar_no_input), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTextThatDoesNotParseIsRefusedEvenAfterAGoodOne() {
        // The same screen takes a good value and then text that does not parse; the second tap
        // must still be refused with the no-input message, not pass on what the first tap left.
        ConsultarActivity consultar = Robolectric.buildActivity(ConsultarActivity.class).setup().get();
        assertNotNull(typeAndTap(consultar, R.id.editWeeks, "12.6", R.id.bConsult));
        assertNull(typeAndTap(consultar, R.id.editWeeks, "doce", R.id.bConsult));
        assertEquals(consultar.getString(R.string.consultar_no_input), ShadowToast.getTextOfLatestToast());

        EdadporUsg usg = Robolectric.buildActivity(EdadporUsg.class).setup().get();
        assertNotNull(typeAndTap(usg, R.id.usgWeeks, "20.4", R.id.bcalcular));
        assertNull(typeAndTap(usg, R.id.usgWeeks, "veinte", R.id.bcalcular));
        assertEquals(usg.getString(R.string.usg_no_input), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThan44WeeksShowsTheErrorWithRecordOne() {
        // 45 weeks is past the 44-week range: the result shows the error text, and the last row is
        // the one whose last-period text says 2 weeks, 14 days.
        ResultsActivity results = Robolectric.buildActivity(ResultsActivity.class, consult("45")).setup().get();
        assertEquals(results.getString(R.string.edadgestacional_incorrecta), text(results, R.id.result));
        List<String> rows = rows(results);
        assertEquals("Primer día del último periodo: Fue hace 2 semanas, es decir 14 días.", rows.get(rows.size() - 1));
    }

    @Test
    public void backendListsEveryWeekAndNoRowForAMissingId() {
        DbBackend db = new DbBackend(RuntimeEnvironment.getApplication());
        // Expected ids are the strings 0 to 43 in order, 44 entries; id 44, one past the end, has
        // no record.
        String[] ids = new String[44];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = Integer.toString(i);
        }
        assertArrayEquals(ids, db.recomendationsIDs());
        assertNull(db.getRecomById(44));
        // Each backend opens its own connection, closed here at the end of the test.
        db.closeDbConnection();
    }

    @Test
    public void splitNSeparatePutsEachSentenceOnItsOwnLine() {
        DbBackend db = new DbBackend(RuntimeEnvironment.getApplication());
        // Each sentence ending in a period gets its own line; a trailing fragment without a period
        // is dropped, and text with no period gives an empty string.
        assertEquals("Uno.\nDos.\n", db.splitNSeparate("Uno. Dos."));
        assertEquals("Uno.\n", db.splitNSeparate("Uno. sin punto final"));
        assertEquals("", db.splitNSeparate("sin punto"));
        db.closeDbConnection();
    }
}
