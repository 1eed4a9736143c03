package learning.gestograma;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of every screen: an action bar whose Up arrow goes back, and an options menu that opens the
 * help, credits and rationale screens.
 */
public class CustomActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_ayuda:
                startActivity(new Intent(this, AyudaActivity.class));
                return true;
            case R.id.menu_info:
                startActivity(new Intent(this, InformacionActivity.class));
                return true;
            case R.id.menu_justificacion:
                startActivity(new Intent(this, JustificacionActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
