/*
 * Walks the app's screens in the order they launch one another. Storage permissions are granted
 * first, and the loop starts from the package's launch intent. Each round builds the activity
 * named by the intent's component and runs the main looper for 500 ms before drawing its decor
 * view into a PNG named with the step number and class name. It then runs a further 3 s so that
 * timed navigation such as the splash fires, and takes the next started intent. The loop ends when
 * a screen starts nothing.
 */
package com.fenvovel.videoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the app as a launcher would (the manifest's launcher activity), lets the splash finish and
 * saves a picture of each screen it reaches in target/screens/. Run: mvn -o test -Dtest=StartScreens
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartScreens {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The loop has no upper bound. It ends only when getNextStartedActivity returns null.
        for (int i = 1; intent != null; i++) {
            // asSubclass throws ClassCastException if the component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity.getWindow().getDecorView(), new File(dir, i + "-" + screen.getSimpleName() + ".png"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // at the configured 360x640 dp.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        TestMedia.savePng(bitmap, file);
        System.out.println("saved " + file.getAbsolutePath());
    }
}
