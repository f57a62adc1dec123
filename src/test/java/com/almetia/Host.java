/*
 * Simulates the device around the app under Robolectric: an activity back stack of controllers,
 * started and stopped services, a MediaStore provider, a picture picker and a scripted user. Every
 * user action ends in settle(), which idles the main looper and applies step() repeatedly (start
 * requested activities, remove finished ones and hand their results down, start and stop services)
 * until nothing is left and no short delay is pending. run() parses a step script, sends each step
 * to its action method, then shot() prints the screen's text and saves a PNG of it. The
 * constructor resets storage and the player's media info, so a Host is made before the app starts.
 */
package com.almetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the part of the phone for the app under Robolectric: the activity stack with its results,
 * the started services, the MediaStore provider, the picture picker, and a user who taps menus,
 * buttons and list items. It prints what each screen shows and saves a picture of it.
 */
public class Host {
    /**
     * One stack slot: the activity's controller, the intent that made it and its request code (-1
     * when no result is wanted), which step() uses to deliver a result to the slot below.
     */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;
        Entry(ActivityController<? extends Activity> c, Intent i, int r) { controller = c; intent = i; requestCode = r; }
        Activity activity() { return controller.get(); }
    }

    /**
     * The last entry is the foreground activity.
     */
    final List<Entry> stack = new ArrayList<Entry>();
    /**
     * At most one controller per service class, because serviceNamed looks them up by class name
     * and a second start reuses the same instance.
     */
    final List<ServiceController<? extends Service>> services = new ArrayList<ServiceController<? extends Service>>();
    /**
     * A for-result start whose intent names no component, such as the picture picker, is parked
     * here until pick() answers it.
     */
    IntentForResult pendingPick;
    PrintStream out = System.out;
    File shotDir;
    int shotNo = 0;
    /**
     * Counts toasts already printed, so screenText prints each toast once.
     */
    int toastsSeen = 0;
    /** Set: the user acts at once, and the delays that the app posts do not pass between steps. */
    boolean holdClock;

    /** External storage at /sdcard, mounted and without MyAlbumRoot; the MediaStore provider. */
    public Host(File shotDir) {
        this.shotDir = shotDir;
        new File("/sdcard").mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(new File("/sdcard").toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Removes the app's root folder so every Host starts without it.
        deleteTree(new File("/sdcard/" + MParamValueDef.APPROOTDIR));
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The phone's player: a file plays for as long as its bytes last at 32 kbit/s.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            File f = new File(String.valueOf((Object) ReflectionHelpers.getField(ds, "dataSource")).replaceFirst("^file://", ""));
            // Duration is bytes / 4 ms (32 kbit/s is 4 bytes per ms): 80000 bytes give 20000 ms.
            return f.exists() ? new ShadowMediaPlayer.MediaInfo((int) (f.length() / 4), 0) : null;
        });
        if (shotDir != null) shotDir.mkdirs();
    }

    /**
     * Depth-first so each folder is empty when it is deleted; a plain file or missing path gives
     * null children and is just deleted.
     */
    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    public static Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity();
    }

    public Activity start(Class<? extends Activity> cls) {
        // Request code -1, so the start screen returns no result when it finishes.
        launch(new Intent(context(), cls), -1);
        settle();
        return top();
    }

    void launch(Intent intent, int requestCode) {
        Entry e = new Entry(Robolectric.buildActivity(classOf(intent, Activity.class), intent), intent, requestCode);
        // The current top is paused and stopped before the new activity is created and resumed by
        // setup().
        if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.pause().stop();
        stack.add(e);
        e.controller.setup();
    }

    /** The class that intent names, as a kind of type. */
    @SuppressWarnings("unchecked")
    static <T> Class<? extends T> classOf(Intent intent, Class<T> type) {
        try {
            return (Class<? extends T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper and applies what the app asked of the system until nothing is left,
     * letting the short delays of a moment pass (up to 0.3 s each, 5 s in all) as a person waits.
     */
    public void settle() {
        // Total budget of 5000 ms of clock time a single settle may skip.
        long moment = 5000;
        // At most 1000 rounds, so endless self-posting tasks cannot hang a test.
        for (int round = 0; round < 1000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // After each applied request the looper runs again before the next one is looked at.
            if (step()) continue;
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            long delay = next.toMillis() - SystemClock.uptimeMillis();
            // Stops when nothing is scheduled, the next task is over 300 ms away, the budget is
            // spent or holdClock is set; a task 250 ms ahead is reached by moving the clock 250
            // ms, leaving 4750.
            if (next.isZero() || delay > 300 || moment <= 0 || holdClock) return;
            // At least 1 ms, so a task that is already due still makes the clock advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(delay, 1)));
            moment -= Math.max(delay, 1);
        }
    }

    /**
     * Applies one pending request and reports whether it did, in this order: an activity the top
     * asked for, a finishing activity, then a service request.
     */
    boolean step() {
        if (stack.isEmpty()) return false;
        Activity a = top();
        // Plain startActivity calls arrive here too, with request code -1.
        IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        if (next != null) {
            if (next.intent.getComponent() == null) pendingPick = next;
            else launch(next.intent, next.requestCode);
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            // Scans from the top down and handles only activities that called finish.
            if (!e.activity().isFinishing()) continue;
            // Result code and data are read before the controller destroys the activity.
            int code = shadowOf(e.activity()).getResultCode();
            Intent data = shadowOf(e.activity()).getResultIntent();
            e.controller.pause().stop().destroy();
            stack.remove(i);
            // Only when the removed entry was the top and one remains below is that one given the
            // result and brought back; a finished entry lower down is just removed.
            if (i == stack.size() && i > 0) {
                Entry parent = stack.get(i - 1);
                // Results go back only for non-negative request codes, as on a device.
                if (e.requestCode >= 0)
                    shadowOf(parent.activity()).receiveResult(e.intent, code, data);
                parent.controller.restart().resume();
            }
            return true;
        }
        return serviceStep();
    }

    boolean serviceStep() {
        // Each start request reuses the controller of its class or builds and creates one, then
        // delivers the intent with flags 0 and start id 1.
        Intent s = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
        if (s != null) {
            ServiceController<? extends Service> c = serviceNamed(s.getComponent().getClassName());
            if (c == null) {
                c = Robolectric.buildService(classOf(s, Service.class), s).create();
                services.add(c);
                publishServices();
            }
            c.withIntent(s).startCommand(0, 1);
            return true;
        }
        // A stop request destroys and unlists the service; a stop for an unknown service is still
        // consumed so settle keeps going.
        Intent stop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStoppedService();
        if (stop != null) {
            ServiceController<? extends Service> c = serviceNamed(stop.getComponent().getClassName());
            if (c != null) {
                c.destroy();
                services.remove(c);
                publishServices();
            }
            return true;
        }
        return false;
    }

    ServiceController<? extends Service> serviceNamed(String name) {
        for (ServiceController<? extends Service> c : services)
            if (c.get().getClass().getName().equals(name)) return c;
        return null;
    }

    /**
     * Mirrors the services list into the ActivityManager's running services, so app code asking
     * what is running sees the same set.
     */
    void publishServices() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<ActivityManager.RunningServiceInfo>();
        for (ServiceController<? extends Service> c : services) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(context(), c.get().getClass());
            running.add(info);
        }
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    public Service service(Class<? extends Service> cls) {
        ServiceController<? extends Service> c = serviceNamed(cls.getName());
        return c == null ? null : c.get();
    }

    /** Lets ms pass on the app's clock and in real time (the slideshow runs on a Timer thread). */
    public void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try { Thread.sleep(100); } catch (InterruptedException ignored) { }
            settle();
        }
    }

    // ---- the user ----

    public Dialog topDialog() {
        // The newest dialog that is still showing; dismissed dialogs are skipped.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing()) return shown.get(i);
        return null;
    }

    View root() {
        Dialog d = topDialog();
        // A shown dialog takes the user's touches, so views are searched there before the
        // activity.
        return d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * Tries clickable matches first, then any match; none gives an AssertionError naming the top
     * activity.
     */
    public View find(String label) {
        View v = find(root(), label, true);
        if (v == null) v = find(root(), label, false);
        if (v == null) throw new AssertionError("no view '" + label + "' on " + top().getClass().getSimpleName());
        return v;
    }

    /** The first visible view labelled so, among the clickable ones only if clickable is set. */
    static View find(View v, String label, boolean clickable) {
        // Invisible views and their whole subtree are skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        boolean labelled = v instanceof TextView && label.equals(String.valueOf(((TextView) v).getText()))
                || v.getId() > 0 && idName(v).equals(label);
        if (labelled && (v.isClickable() || !clickable)) return v;
        // Adapter views are not searched inside; their rows are reached through item().
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), label, clickable);
                if (f != null) return f;
            }
        }
        return null;
    }

    static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    public void menu(String stringName) {
        Activity a = top();
        // Builds a fresh menu by calling onCreateOptionsMenu, then matches items by the text of
        // the named string resource; an unknown name makes the resource lookup throw.
        RoboMenu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        String title = a.getString(a.getResources().getIdentifier(stringName, "string", a.getPackageName()));
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                shadowOf(a).clickMenuItem(item.getItemId());
                settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    public void click(String label) {
        find(label).performClick();
        settle();
    }

    public void longClick(String label) {
        find(label).performLongClick();
        settle();
    }

    public void item(String adapterView, int position, boolean longPress) {
        AdapterView<?> list = (AdapterView<?>) find(adapterView);
        // Runs pending main-thread work first so the adapter holds current data.
        shadowOf(Looper.getMainLooper()).idle();
        // Asks the adapter for a new row view rather than the one on screen, and passes the
        // position as the item id too.
        View child = list.getAdapter().getView(position, null, list);
        if (longPress) {
            AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
            if (l != null) l.onItemLongClick(list, child, position, position);
            else child.performLongClick();
        } else if (list.getOnItemClickListener() != null) {
            list.performItemClick(child, position, position);
        } else {
            child.performClick();
        }
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        Activity a = top();
        Dialog d = topDialog();
        if (d != null) {
            // A showing dialog takes the back press; otherwise the activity gets a key down and
            // key up.
            d.onBackPressed();
        } else {
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** A finger drawn across the screen, dx pixels to the right (negative: to the left). */
    public void swipe(float dx) {
        Activity a = top();
        long t = SystemClock.uptimeMillis();
        MotionEvent e1 = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0);
        MotionEvent e2 = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200 + dx, 300, 0);
        ((GestureDetector.OnGestureListener) a).onFling(e1, e2, dx * 10, 0);
        settle();
    }

    /** Answers the picture picker with file, as the phone's gallery would. */
    public void pick(String file) {
        // Registers the file in the provider and answers with its content uri.
        pick(MediaStoreProvider.addImage(file));
    }

    /** Answers the picture picker with a picture's uri. */
    public void pick(Uri uri) {
        if (pendingPick == null) throw new AssertionError("no picker is open");
        IntentForResult p = pendingPick;
        // Cleared before the result is delivered, so a picker the result opens again can be
        // parked.
        pendingPick = null;
        Intent data = new Intent().setData(uri);
        // The result goes to the current top activity with RESULT_OK.
        shadowOf(top()).receiveResult(p.intent, Activity.RESULT_OK, data);
        settle();
    }

    public void closeApp() {
        for (boolean top = true; !stack.isEmpty(); top = false) {
            Entry e = stack.remove(stack.size() - 1);
            // Only the top entry is running; the ones below were already stopped by launch.
            if (top) e.controller.pause().stop();
            e.controller.destroy();
        }
        for (ServiceController<? extends Service> c : services) c.destroy();
        services.clear();
        // Publishes the now empty list so the app sees no running services.
        publishServices();
    }

    /**
     * Runs a user's steps, separated by ';': start, restart, wait:MS, menu:STRINGNAME,
     * click:LABEL, long:LABEL, item:LIST:POS, longitem:LIST:POS, type:ID=TEXT, back, pick:FILE,
     * swipe:DX, music:TITLE|ARTIST|FILE|MS. A LABEL is a view's text or its id's name. Each step
     * is followed by a picture of the screen.
     */
    public void run(String steps) {
        // Steps are split on ';', so no argument can hold one.
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            // The command is the text before the first ':'; for item:grid_view:3 it is item and
            // the argument grid_view:3, which item splits at its last ':' into grid_view and 3.
            String cmd = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
            String arg = step.substring(cmd.length()).replaceFirst("^:", "");
            out.println("> " + step);
            if (cmd.equals("start")) start(CharmingYou_Album_Main.class);
            else if (cmd.equals("restart")) { closeApp(); start(CharmingYou_Album_Main.class); }
            else if (cmd.equals("wait")) waitMs(Long.parseLong(arg));
            else if (cmd.equals("menu")) menu(arg);
            else if (cmd.equals("click")) click(arg);
            else if (cmd.equals("long")) longClick(arg);
            else if (cmd.equals("item") || cmd.equals("longitem"))
                item(arg.substring(0, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)),
                        cmd.equals("longitem"));
            else if (cmd.equals("type")) type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            else if (cmd.equals("back")) back();
            else if (cmd.equals("pick")) pick(arg);
            else if (cmd.equals("swipe")) swipe(Float.parseFloat(arg));
            else if (cmd.equals("music")) {
                String[] m = arg.split("\\|");
                // TITLE|ARTIST|FILE|MS, split on '|'; a missing part throws.
                MediaStoreProvider.addMusic(m[0], m[1], m[2], Integer.parseInt(m[3]));
            } else throw new IllegalArgumentException("unknown step " + step);
            // Each picture is named after the top activity, or closed when the stack is empty.
            shot(top() == null ? "closed" : top().getClass().getSimpleName());
        }
    }

    // ---- what the screen shows ----

    public String screenText() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("[").append(a == null ? "no screen" : a.getClass().getSimpleName()).append("]\n");
        if (a != null) texts(a.getWindow().getDecorView(), sb, "  ");
        Dialog d = topDialog();
        if (d != null) {
            sb.append("  (dialog)\n");
            texts(d.getWindow().getDecorView(), sb, "    ");
        }
        for (ServiceController<? extends Service> c : services)
            sb.append("  (service) ").append(c.get().getClass().getSimpleName()).append("\n");
        List<Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts shown since the last call are added.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            StringBuilder tb = new StringBuilder();
            if (t.getView() != null) texts(t.getView(), tb, "");
            else tb.append((Object) ReflectionHelpers.getField(shadowOf(t), "text"));
            sb.append("  (toast) ").append(tb.toString().trim().replace('\n', ' ')).append("\n");
        }
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb, String indent) {
        // Hidden views and their subtree print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = String.valueOf(t.getText());
            // An empty edit box prints its hint in angle brackets; checkable views get [x] or [ ].
            if (s.length() == 0 && t instanceof EditText && t.getHint() != null) s = "<" + t.getHint() + ">";
            String mark = v instanceof Checkable ? (((Checkable) v).isChecked() ? "[x] " : "[ ] ") : "";
            if (s.length() + mark.length() > 0) sb.append(indent).append(mark).append(s).append("\n");
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            sb.append(indent).append("<picture ").append(idName(v)).append(">\n");
        }
        // Adapter views print each row from a fresh getView, headed by id name and index, such as
        // list#0.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                sb.append(indent).append(idName(v)).append("#").append(i).append(":\n");
                texts(list.getAdapter().getView(i, null, list), sb, indent + "  ");
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, indent);
        }
    }

    /** Prints the screen and saves its picture as NN-name.png. */
    public String shot(String name) {
        String text = screenText();
        out.print(text);
        if (shotDir == null || top() == null) return text;
        View decor = top().getWindow().getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        // A window not yet laid out has no size, so no picture is saved.
        if (w == 0 || h == 0) return text;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        Dialog d = topDialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            // The dialog is measured at 90% of the screen width and at most the screen height,
            // then drawn over the screen.
            dv.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            dv.layout(0, 0, dv.getMeasuredWidth(), dv.getMeasuredHeight());
            c.save();
            // Centred: a 5% left margin and half the spare height on top, so on a 480-wide screen
            // a 432-wide dialog starts at x 24.
            c.translate(w / 20f, Math.max(0, (h - dv.getMeasuredHeight()) / 2f));
            dv.draw(c);
            c.restore();
        }
        // Numbered in the order taken, such as 03-SpecialEffectBuild.png.
        File f = new File(shotDir, String.format("%02d-%s.png", ++shotNo, name));
        try (FileOutputStream fo = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fo);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        out.println("  -> " + f.getPath());
        return text;
    }

    /**
     * The phone's MediaStore for this run: pictures and music that a run or a test registers,
     * kept in a SQLite table and queried with the app's own selection.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the helpers and every provider instance share one database.
         */
        static SQLiteDatabase db;

        /**
         * Created on first use as an in-memory database with the images and audio tables.
         */
        static SQLiteDatabase db() {
            if (db == null) {
                db = SQLiteDatabase.create(null);
                db.execSQL("create table images (_id integer primary key autoincrement, _data text)");
                db.execSQL("create table audio (_id integer primary key autoincrement, title text, album text,"
                        + " artist text, _data text, duration integer, _size integer, is_music integer)");
            }
            return db;
        }

        public static Uri addImage(String file) {
            ContentValues v = new ContentValues();
            v.put("_data", file);
            // The returned uri ends with the new row's id, which query() then looks up by _id.
            return ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    db().insert("images", null, v));
        }

        public static void addMusic(String title, String artist, String file, int durationMs) {
            ContentValues v = new ContentValues();
            v.put("title", title);
            v.put("album", "");
            v.put("artist", artist);
            v.put("_data", file);
            v.put("duration", durationMs);
            // File.length() gives 0 for a file that does not exist.
            v.put("_size", new File(file).length());
            v.put("is_music", 1);
            db().insert("audio", null, v);
        }

        /**
         * Resets the database, so a newly registered provider (a new Host) starts with empty
         * tables.
         */
        @Override public boolean onCreate() { db = null; return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Paths containing /audio/ read the music table; all others read images.
            String table = uri.getPath().contains("/audio/") ? "audio" : "images";
            String where = selection;
            String[] whereArgs = args;
            // A numeric last path segment asks for one row, replacing any selection with an _id
            // match.
            if (uri.getLastPathSegment().matches("\\d+")) {
                where = "_id=?";
                whereArgs = new String[] {uri.getLastPathSegment()};
            }
            return db().query(table, projection, where, whereArgs, null, null,
                    order == null ? null : order.replace(" COLLATE LOCALIZED", ""));
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes through the resolver are ignored; rows are only added through addImage and
         * addMusic.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
