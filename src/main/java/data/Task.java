/*
 * Base of the JSON value tree: a leaf keeps a boolean, number, string or null in value, and the
 * as* methods cast it back. ListItem and TaskList override write for objects and arrays.
 */
package data;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/** A JSON value (objects in ListItem, arrays in TaskList); toString gives the JSON text. */
public class Task {
    public final Object value;

    public Task(Object value) {
        this.value = value;
    }

    public ListItem asListItem() {
        return (ListItem) this;
    }

    public boolean asBoolean() {
        // Unboxing throws when value is null or is not a Boolean.
        return (Boolean) value;
    }

    public int asInt() {
        return ((Number) value).intValue();
    }

    public String asString() {
        return value == null ? null : String.valueOf(value);
    }

    public void write(JSONStringer out) throws JSONException {
        out.value(value == null ? JSONObject.NULL : value);
    }

    @Override
    public String toString() {
        try {
            JSONStringer out = new JSONStringer();
            out.array();
            write(out);
            out.endArray();
            // JSONStringer only takes a value inside an array or object, so the brackets are cut
            String text = out.toString();
            // Example: a Task holding x writes ["x"], which is cut to "x"; a ListItem writes
            // [{...}], which is cut to {...}.
            return text.substring(1, text.length() - 1);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
