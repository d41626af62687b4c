/*
 * Reads and writes settings as JSON text files in the app's files dir, turning JSON into the app's
 * Task tree: ListItem for objects, TaskList for arrays, Task for plain values. Each key-map page
 * has a get/save pair bound to one file name. Reads return null on any problem, and writes print a
 * failure and carry on. The getters cast the parsed value to ListItem, so a file whose top level
 * isn't a JSON object makes them throw.
 */
package storage;

import android.content.Context;

import data.ListItem;
import data.Task;
import data.TaskConstants;
import data.TaskList;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** The JSON settings files in the app's files dir. */
public final class ListUtils {
    public static final String FLOAT_BUTTON_FILE = "float_button.json";

    public static Task parse(String text) throws JSONException {
        // nextValue reads only the first JSON value, so any text after it is ignored.
        return toTask(new JSONTokener(text).nextValue());
    }

    private static Task toTask(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            ListItem item = new ListItem();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Recursive, so nested objects and arrays become nested ListItem and TaskList
                // values.
                item.members.put(key, toTask(object.get(key)));
            }
            return item;
        }
        if (json instanceof JSONArray) {
            TaskList list = new TaskList();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                list.add(toTask(array.get(i)));
            }
            return list;
        }
        // JSON null becomes the shared TaskConstants.EMPTY; strings, numbers and booleans are
        // wrapped as they are.
        return json == JSONObject.NULL ? TaskConstants.EMPTY : new Task(json);
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The value saved in that file of the files dir, or null when none is saved or it is unreadable. */
    public static Task read(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            // A missing file and a bad one both give null, so callers can't tell them apart.
            return file.exists() ? parse(readText(file)) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void store(Context context, String name, Task item) {
        try {
            // Writes the item's toString, which must be JSON that parse() can read back;
            // Files.write replaces the whole file.
            Files.write(new File(context.getFilesDir(), name).toPath(), item.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failed write is only printed; callers get no signal.
            e.printStackTrace();
        }
    }

    public static void save(Context context, ListItem store) {
        store(context, FLOAT_BUTTON_FILE, store);
    }

    /** The saved Nissan config, or {"keys":[]} when none is saved. */
    public static ListItem getNissanConfig(Context context) {
        // When no file is saved or it can't be read, a fresh config with an empty keys list is
        // returned, so callers then always find keys.
        ListItem config = (ListItem) read(context, "keymap_nissan.json");
        if (config == null) {
            config = new ListItem();
            config.putList("keys", new TaskList());
        }
        return config;
    }

    public static void saveNissanConfig(Context context, ListItem config) {
        store(context, "keymap_nissan.json", config);
    }

    public static ListItem getXingyuanConfig(Context context) {
        // Unlike the getter above, this and the two getters below return null when nothing is
        // saved, so callers need their own default.
        return (ListItem) read(context, "keymap_xingyuan.json");
    }

    public static void saveXingyuanConfig(Context context, ListItem config) {
        store(context, "keymap_xingyuan.json", config);
    }

    public static ListItem getAiOnYConfig(Context context) {
        return (ListItem) read(context, "keymap_aiony.json");
    }

    public static void saveAiOnYConfig(Context context, ListItem config) {
        store(context, "keymap_aiony.json", config);
    }

    public static ListItem getJieTConfig(Context context) {
        return (ListItem) read(context, "keymap_jiet.json");
    }

    public static void saveJieTConfig(Context context, ListItem config) {
        store(context, "keymap_jiet.json", config);
    }
}
