/*
 * A JSON object node in the Task tree. members maps keys to Task values in insertion order, and
 * write emits them as one object in that order, each value writing itself, so nested lists and
 * objects are written recursively.
 */
package data;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

/** A JSON object; its members keep their order. */
public class ListItem extends Task {
    public final LinkedHashMap<String, Task> members = new LinkedHashMap<>();

    public ListItem() {
        super(null);
    }

    public Task get(String key) {
        return members.get(key);
    }

    public void put(String key, String value) {
        // A null string is stored as the shared EMPTY task, which writes JSON null.
        members.put(key, value == null ? TaskConstants.EMPTY : new Task(value));
    }

    public void putBoolean(String key, boolean value) {
        members.put(key, new Task(value));
    }

    public void putInt(String key, int value) {
        members.put(key, new Task(value));
    }

    public void putList(String key, TaskList value) {
        members.put(key, value);
    }

    public TaskList getList(String key) {
        // A missing key gives null; a key that holds something other than a TaskList throws
        // ClassCastException.
        return (TaskList) members.get(key);
    }

    public void remove(String key) {
        members.remove(key);
    }

    @Override
    public void write(JSONStringer out) throws JSONException {
        out.object();
        for (Map.Entry<String, Task> member : members.entrySet()) {
            out.key(member.getKey());
            member.getValue().write(out);
        }
        out.endObject();
    }
}
