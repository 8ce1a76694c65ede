/*
 * start brings up the stub server first, so that its address can go into the system properties and
 * extras. It then builds and idles the activity, prints the decor view tree, any showing dialog
 * and the last toast, and stops the server. print walks visible views depth first, one line per
 * view.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part of the start: serves stubs/server on 127.0.0.1 (with "{server}" in its text files
 * standing for the server's own address), points the app's backend
 * settings at it, launches an activity in Robolectric (-Dstart.activity, default HomeActivity,
 * with the string extras of -Dstart.extras="key=value;key=value"), lets it settle and prints the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            // The request path is taken below stubs/server, so /playlists.json reads
            // stubs/server/playlists.json.
            File file = new File("stubs/server", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            String name = file.getName();
            if (name.endsWith(".json") || name.endsWith(".m3u") || name.endsWith(".m3u8") || name.endsWith(".mpd")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{server}", base).getBytes(StandardCharsets.UTF_8);
            }
            // Length -1 sends no body: a missing file gives 404 with nothing, and an empty file
            // gives 200 with nothing.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Values already given with -D win over the stub server's addresses.
        setDefault("obtalix.playlistsUrl", base + "playlists.json");
        setDefault("obtalix.updateUrl", base + "update.html");

        Intent intent = new Intent();
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(";")) {
            int equals = pair.indexOf('=');
            // Only the first '=' splits the pair, so "name=a=b" gives name "a=b"; pairs with no
            // key or no '=' are skipped.
            if (equals > 0) {
                intent.putExtra(pair.substring(0, equals), pair.substring(equals + 1).replace("{server}", base));
            }
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(System.getProperty("start.activity", "com.obtalix.tv.HomeActivity")).asSubclass(Activity.class);
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Forty rounds of idling the main looper and sleeping 100 ms give background work about
        // four seconds to post its results, which the next idle runs.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
        server.stop(0);
    }

    static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    static void print(View view, String indent) {
        // An invisible or gone view keeps its whole subtree out of the print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids with no resource name; id 255 then prints as
            // "#ff ".
            try {
                id = view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException unnamed) {
                id = "#" + Integer.toHexString(view.getId()) + " ";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
