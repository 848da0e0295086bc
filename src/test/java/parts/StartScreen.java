/*
 * Starts the app's launcher activity and prints its class name followed by every visible,
 * non-empty text in its view tree. If the launcher started another activity, that activity is
 * built from the very intent the launcher issued and printed the same way after settle(). When the
 * start.user property equals returning, signInComplete runs before the launcher is built; any
 * other value or no value skips it.
 */
package parts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command: starts the app's launcher, SplashActivity, against the stub backend
 * and prints which screen it opens and the texts that screen shows. A returning user
 * (-Dstart.user=returning) is signed up first; by default the user is new.
 */
public class StartScreen extends AppTest {

    @Test
    public void start() throws Exception {
        // equals is called on the constant, so an unset property (null) simply takes the default
        // path.
        if ("returning".equals(System.getProperty("start.user"))) {
            signInComplete("+41790000099");
        }
        Activity splash = startSplash().get();
        print(splash);
        Intent next = nextStarted(splash);
        // When the launcher started nothing, only its own texts are printed.
        if (next != null) {
            System.out.println("opens " + next.getComponent().getShortClassName() + " " + next.getExtras());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
            print(screen);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + " shows:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Buttons and edit fields are TextView subclasses, so their texts count too. The
        // visibility test guards only the append, so the children of a hidden group are still
        // visited and printed if they are visible themselves.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        // Depth-first in child order, so texts appear top to bottom as laid out in the hierarchy,
        // e.g. " [Title] [Continue]".
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
