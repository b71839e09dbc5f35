/*
 * Runs as a JUnit test under RobolectricTestRunner in native graphics mode, so screenshots hold
 * drawn pixels. start walks the queue of started activities; run advances the main looper between
 * steps, and show prints and captures each screen. find, clickable, withText and printTexts search
 * the view tree depth-first, and the last two skip any subtree whose root isn't VISIBLE.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The start command: starts the stand-in server, then under Robolectric launches the activity
 * named by -Dstart, with the extras -Dstart.extras gives (name=value pairs split by ';', an int as
 * name:int=value), or runs the example named by it (a Runnable here in examples). Each activity
 * started then (by the example, or by the shown activity) is launched in turn with its intent. For
 * each, the main looper runs for -Dstart.millis of its clock, the texts on screen are printed and
 * a screenshot is written to target/screenshots/. With -Dstart.link, the first screen that holds a
 * WebView has that link tapped in it first, as a page would navigate to it. With -Dstart.click
 * (texts split by ','; "@name" for the view with id name), the first screen then has the view
 * showing each text clicked in turn, in the dialog over it if one shows that text, each followed by
 * a run of the looper. Last, what the stand-in server kept is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A class that is neither an Activity nor a Runnable with a no-argument constructor fails
        // at the cast or at newInstance.
        Class<?> started = Class.forName(System.getProperty("start", "com.sollaren.allstarsolutions.MainActivity"));
        Intent intent;
        if (Activity.class.isAssignableFrom(started)) {
            intent = new Intent(app, started);
            // An empty or absent property splits to one empty string, which has no '=' and is
            // skipped. "count:int=5" puts the Integer 5 under "count", and "name=a=b" keeps "a=b"
            // as the value because the split stops at two parts.
            for (String extra : System.getProperty("start.extras", "").split(";")) {
                String[] pair = extra.split("=", 2);
                if (pair[0].endsWith(":int")) {
                    intent.putExtra(pair[0].substring(0, pair[0].length() - 4), Integer.parseInt(pair[1]));
                } else if (pair.length == 2) {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        } else {
            ((Runnable) started.getDeclaredConstructor().newInstance()).run();
            // An example that started nothing leaves intent null, so the loop below never runs.
            intent = shadowOf(app).getNextStartedActivity();
        }
        String link = System.getProperty("start.link");
        String[] clicks = System.getProperty("start.click", "").isEmpty() ? new String[0] : System.getProperty("start.click").split(",");
        // At most five activities are shown, so screens that keep starting others can't loop
        // forever; getNextStartedActivity at the end takes each intent off the queue.
        for (int shown = 0; intent != null && shown < 5; shown++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its views exist before the looper runs.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            run(Long.getLong("start.millis", 3000));
            WebView page = find(activity.getWindow().getDecorView(), WebView.class);
            if (link != null && page != null) {
                System.out.println("== tap " + link);
                WebViewClient client = shadowOf(page).getWebViewClient();
                // The page's WebViewClient is asked first, as in a real navigation; only when
                // there is none or it declines is the link loaded into the page.
                if (client == null || !client.shouldOverrideUrlLoading(page, link)) {
                    page.loadUrl(link);
                }
                link = null;
                run(Long.getLong("start.millis", 3000));
            }
            for (String text : clicks) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // The dialog is searched first, so a text that also appears on the screen beneath
                // is taken from the dialog while it shows.
                View target = dialog != null && dialog.isShowing() ? clickable(dialog.getWindow().getDecorView(), text) : null;
                target = target != null ? target : clickable(activity.getWindow().getDecorView(), text);
                System.out.println("== click " + text + (target == null ? ": not on screen" : ""));
                // Climbs from the matched view, such as a TextView inside a clickable row, to the
                // nearest clickable ancestor; if none is clickable it stops at the topmost view
                // and clicks that.
                while (target != null && !target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                if (target != null) {
                    target.performClick();
                    run(Long.getLong("start.millis", 3000));
                }
            }
            // Clicks apply only to the first screen; later screens are just shown.
            clicks = new String[0];
            show(activity);
            intent = shadowOf(app).getNextStartedActivity();
        }
        StandInServer.report();
        StandInServer.stop();
    }

    /** Runs the main looper in steps, so that work on other threads can post back to it. */
    static void run(long millis) throws InterruptedException {
        // Each step idles the looper clock 50 ms and sleeps 10 ms of real time. Steps round up, so
        // 3000 gives 60 steps, and 120 gives 3 steps, or 150 ms of looper time.
        for (long done = 0; done < millis; done += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Prints the activity's texts, the dialog and toast shown over it, and saves screenshots. */
    static void show(Activity activity) throws Exception {
        String name = activity.getClass().getName();
        System.out.println("== " + name);
        printTexts(activity.getWindow().getDecorView());
        screenshot(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
            screenshot(dialog.getWindow().getDecorView(), name + "-dialog");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void screenshot(View screen, String name) throws Exception {
        // Bitmap.createBitmap rejects a zero width or height, so a view that was never laid out
        // still gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots when it is missing; a later screen with the same name
        // overwrites the earlier file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /**
     * Visits children in index order and returns the first view of the type, visible or not, or
     * null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing text, or for "@name" the view with that id. */
    static View clickable(View screen, String text) {
        if (text.startsWith("@")) {
            // The name is looked up among the application package's id resources; a view that
            // exists but isn't shown, itself or through an ancestor, counts as absent.
            View view = screen.findViewById(screen.getResources().getIdentifier(text.substring(1), "id",
                    RuntimeEnvironment.getApplication().getPackageName()));
            return view != null && view.isShown() ? view : null;
        }
        return withText(screen, text);
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; texts print in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
