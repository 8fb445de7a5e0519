/*
 * Starts the app from its launcher and reaches MainActivity for a member who is not logged in. It
 * waits until the home page's recommended-house and city lists have rows from the stub server,
 * then checks that the container holds a CommonFragment. It then draws the whole window into
 * target/start.png. Finally it checks that the message tab sends a logged-out member to
 * LoginActivity.
 */
package com.calvitro.jisutong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AdapterView;

import com.calvitro.jisutong.ui.activity.LoginActivity;
import com.calvitro.jisutong.ui.activity.MainActivity;
import com.calvitro.jisutong.ui.fragment.CommonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README "Start"): the launcher activity from the manifest, then MainActivity for a member who is not
 * logged in, with the home page's lists filled from the stub server; writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends TestEnv.WithStubServer {

    @Test
    public void launcherOpensLoggedOutHomeWithListsFromServer() throws Exception {
        final MainActivity main = TestEnv.startApp();
        final View home = main.findViewById(R.id.main_container);
        // Both lists must have at least one row before anything is drawn, so the screenshot shows
        // the home page already filled from the stub server rather than empty lists.
        TestEnv.await("home lists", () -> {
            AdapterView<?> goodHouses = home.findViewById(R.id.lv_yxjsjt);
            AdapterView<?> cities = home.findViewById(R.id.lv_rmlxcs);
            return goodHouses != null && goodHouses.getAdapter() != null && goodHouses.getAdapter().getCount() > 0
                    && cities.getAdapter() != null && cities.getAdapter().getCount() > 0;
        });
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof CommonFragment);

        View root = main.getWindow().getDecorView();
        // Under native graphics mode the decor view paints real pixels. Bitmap.createBitmap
        // rejects a zero width or height, so the window has to be laid out by this point.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file longer than zero bytes shows that compress actually wrote PNG data to
        // target/start.png.
        assertTrue(png.length() > 0);

        main.findViewById(R.id.main_bottom_msg).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, and only the target
        // class name is compared here.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
