/* The start command (see README): launches the app under Robolectric as its host would, against the backend
 * replacement, goes through the first-launch guide and agreement as a new user does, then saves a screenshot of
 * the screen that shows to target/start.png and prints the texts on it. */
package host;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity top = Host.home();
        System.out.println("backend: " + Host.backend().baseUrl());
        System.out.println("screen: " + top.getClass().getName());
        File shot = Host.screenshot(top, new File("target/start.png"));
        System.out.println("screenshot: " + shot.getAbsolutePath());
        for (String text : Host.texts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
