package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command's host (./run [ActivityClass] [steps-file]): starts the backend stand-in, runs
 * the launcher (or the named Activity) under Robolectric, follows the Activities the app starts,
 * and after the start and each step prints the screen on top and saves its picture under
 * target/run/. Steps: "tap ID-NAME-OR-TEXT", "type ID-NAME TEXT" ({sms} is the last SMS code,
 * {ID-NAME} the text shown in that view), "back".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RunHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private BackendServer backend;
    private int shots;
    private final Set<Notification> notified = new HashSet<>();

    @Test
    public void run() throws Exception {
        backend = BackendServer.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage
        File[] old = new File("target/run").listFiles();
        if (old != null) for (File file : old) file.delete();
        String name = System.getProperty("run.activity", "");
        String steps = System.getProperty("run.steps", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(RuntimeEnvironment.getApplication(), activityClass(name));
        open(intent);
        show();
        if (!steps.isEmpty()) {
            for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("\n>> " + line);
                try {
                    step(line);
                } catch (IllegalArgumentException x) {
                    System.out.println("!! " + x.getMessage());
                }
                show();
            }
        }
    }

    /** The launcher, or the Activity of the manifest with that name or simple name. */
    private static String activityClass(String name) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (name.isEmpty()) return pm.getLaunchIntentForPackage(pkg).getComponent().getClassName();
        for (ActivityInfo info : pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
        }
        throw new IllegalArgumentException("no such Activity in the manifest: " + name);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Lets the main looper run until the stand-in has been quiet for a while, and follows what the app starts. */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // time passes on the app's clock too, so that animations such as a page turning end
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) startService(service);
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty() && !stack.peek().get().isFinishing()) stack.peek().restart().start().resume();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
            if (stack.isEmpty()) return;
            int requests = backend.requests();
            if (requests != seen) {
                seen = requests;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 700) {
                return;
            }
            Thread.sleep(50);
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws Exception {
        Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
    }

    private void step(String line) throws Exception {
        if (stack.isEmpty()) throw new IllegalArgumentException("the app has closed");
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "tap":
                tap(find(line.substring(4).trim()));
                break;
            case "type":
                // {sms} is the last SMS code; {ID-NAME} is the text shown in that view, as a user reads a captcha
                Matcher shown = Pattern.compile("\\{(\\w+)}").matcher(parts.length > 2 ? parts[2] : "");
                StringBuilder text = new StringBuilder();
                while (shown.find()) {
                    String value = shown.group(1).equals("sms") ? String.valueOf(backend.lastSmsCode()) : ((TextView) find(shown.group(1))).getText().toString();
                    shown.appendReplacement(text, Matcher.quoteReplacement(value));
                }
                ((TextView) find(parts[1])).setText(shown.appendTail(text));
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) dialog.dismiss();
                else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        settle();
    }

    /** The dialog the screen on top shows, or null. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context == stack.peek().get() ? dialog : null;
    }

    /** A shown view with this id name, else one showing this text: in the dialog first, then on the screen. */
    private View find(String key) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        View view = null;
        for (View root : new View[]{dialog() == null ? null : dialog().getWindow().getDecorView(), stack.peek().get().getWindow().getDecorView()}) {
            if (root != null && view == null && id != 0) view = find(root, id, null);
            if (root != null && view == null) view = find(root, 0, key);
        }
        if (view == null) throw new IllegalArgumentException("nothing shown is called " + key);
        return view;
    }

    /** Shown and on the screen, e.g. not on a pager's page beside the current one. */
    private static boolean visible(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static View find(View view, int id, String text) {
        if (!visible(view)) return null;
        if (id != 0 ? view.getId() == id : view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** As a finger: a click on the view, or the nearest one around it, that takes clicks; an item click in a list; else a touch at its centre. */
    private static void tap(View view) {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.isClickable()) {
                view = row;
                break;
            }
            ViewParent parent = row.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        if (!view.isEnabled()) throw new IllegalArgumentException("not enabled: " + view);
        if (view.isClickable()) {
            view.performClick();
            return;
        }
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== (the app has closed)");
            printNotifications();
            return;
        }
        Activity activity = stack.peek().get();
        View decor = activity.getWindow().getDecorView();
        // drawing first lets scrolled views (a pager's page turn) reach where they are shown
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        System.out.println("== " + activity.getClass().getSimpleName());
        print(decor);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("-- toast: " + toast);
        ShadowToast.reset();
        printNotifications();
        File dir = new File("target/run");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shots++, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-- picture: " + png.getPath());
    }

    /** The notifications the app has posted since the last look, as a phone's shade shows them. */
    private void printNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification note : shadowOf(manager).getAllNotifications()) {
            if (notified.add(note)) {
                System.out.println("-- notification: " + note.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + note.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
    }

    private static void print(View view) {
        if (view instanceof WebView && view.isShown()) {
            // Robolectric renders no page: the address it shows stands for it
            System.out.println("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (!visible(view)) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim().replaceAll("\\s*\\n\\s*", " ");
            if (!text.isEmpty()) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
