/*
 * Finds the launcher activity the manifest declares for this package, starts it under Robolectric
 * with native graphics so views really draw, and prints every visible text and image resource of
 * its window. It then forces the window's decor view to a fixed 480 by 1400 pixel layout, draws it
 * into a bitmap and writes that bitmap as a PNG. The printout is taken before the forced measure
 * and layout, so it reflects the state that setup and visible left.
 */
package learning.gestograma;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host here: opens the manifest's launcher activity under Robolectric,
 * prints what the screen shows and saves a picture of it to target/inicio.png. Run it with the
 * README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Inicio {

    @Test
    public void abrirPantallaPrincipal() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent is limited to this package, so only this app's activities can match;
        // the class name read back is loaded by reflection, so the test follows whatever screen
        // the manifest marks as launcher.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume; visible attaches the window so the decor view has
        // content to walk and draw. Passing the launcher intent gives the screen the same intent a
        // home-screen tap would.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + info.activityInfo.name + " ==");
        print(root);

        // EXACTLY specs fix the size no matter what display Robolectric emulates; layout must use
        // the same bounds as the bitmap, or draw would paint at whatever size the view had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1400);
        Bitmap picture = Bitmap.createBitmap(480, 1400, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/inicio.png");
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there; try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Imagen de la pantalla: " + file.getAbsolutePath());
    }

    /** One line per visible text or image, in screen order. */
    private void print(View view) {
        // Returning here skips the children too, so a hidden group hides its whole subtree from
        // the printout.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts print nothing; buttons and edit fields are TextView subclasses and print
        // through this branch.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // The drawable's shadow gives the resource id it was inflated from, printed as its
            // entry name.
            System.out.println(view.getClass().getSimpleName() + ": "
                    + view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()));
        }
        // Children are visited depth first in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
