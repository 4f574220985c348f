package com.norlerix.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.Gson;
import com.norlerix.shoppingguide.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start example: plays the host for one page. Not run by a plain `mvn test`; README.md has
 * the command. Options (all -D):
 *   page=<activity class>   the page to start (default: the launcher, IndexActivity)
 *   extra.<name>=<text>     a string extra; int.<name>=<number> an int extra;
 *                           bool.<name>=true|false a boolean extra
 *   json.<name>=<class>:<json>  a Serializable extra: the JSON made into that class with Gson
 *   list.<name>=<a>,<b>,... an ArrayList<String> extra
 *   ({backend} in an extra's value stands for the backend replacement's URL, ending in /)
 *   click=<id|text>,...     views to tap in turn once the page has loaded, by id or shown text
 *   wait=<seconds>          how long to let it load (default 3)
 *   backend.data=<file>     the backend replacement's data (default stubs/server/data.json)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPage {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(0);
        ApiClient.setBaseUrl(backend.url());
        System.out.println("backend: " + backend.url());
        String page = System.getProperty("page", "com.norlerix.shoppingguide.page.index.IndexActivity");
        Class<? extends Activity> pageClass = Class.forName(page).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pageClass);
        for (String name : System.getProperties().stringPropertyNames()) {
            String value = System.getProperty(name).replace("{backend}", backend.url());
            if (name.startsWith("extra.")) {
                intent.putExtra(name.substring(6), value);
            } else if (name.startsWith("int.")) {
                intent.putExtra(name.substring(4), Integer.parseInt(value));
            } else if (name.startsWith("bool.")) {
                intent.putExtra(name.substring(5), Boolean.parseBoolean(value));
            } else if (name.startsWith("json.")) {
                Class<?> type = Class.forName(value.substring(0, value.indexOf(':')));
                intent.putExtra(name.substring(5), (Serializable) new Gson().fromJson(value.substring(value.indexOf(':') + 1), type));
            } else if (name.startsWith("list.")) {
                intent.putStringArrayListExtra(name.substring(5), new ArrayList<>(Arrays.asList(value.split(","))));
            }
        }
        Activity activity = Robolectric.buildActivity(pageClass, intent).setup().get();
        idle(Double.parseDouble(System.getProperty("wait", "3")));
        for (String id : System.getProperty("click", "").split(",")) {
            if (id.isEmpty()) continue;
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View target = resId == 0 ? null : activity.findViewById(resId);
            Dialog shown = ShadowDialog.getLatestDialog();
            if (target == null && shown != null && shown.isShowing()) {
                target = find(shown.getWindow().getDecorView(), id);
            }
            if (target == null) {
                target = find(activity.getWindow().getDecorView(), id);
            }
            System.out.println("click " + id + (target == null ? ": not on screen" : ""));
            if (target != null) click(target);
            idle(1);
        }
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + next + (next.getExtras() == null ? "" : " " + next.getExtras()));
        }
        View screen = activity.getWindow().getDecorView();
        File shot = new File("target/start/" + pageClass.getSimpleName() + ".png");
        save(screen, shot);
        System.out.println("page: " + page + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("screenshot: " + shot.getAbsolutePath());
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            File dialogShot = new File("target/start/" + pageClass.getSimpleName() + "-dialog.png");
            save(dialog.getWindow().getDecorView(), dialogShot);
            System.out.println("dialog screenshot: " + dialogShot.getAbsolutePath());
            printTexts(dialog.getWindow().getDecorView());
        }
        backend.stop();
    }

    /** The view showing the text, or the one with the id. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view: the first clickable view up from it, or its item in a list or grid. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                list.performItemClick(v, list.getPositionForView(v), 0);
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    private static void idle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void save(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // a first frame starts the cross-fades (Glide's), a second one a second later shows them done
        view.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
