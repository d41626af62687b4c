/*
 * A JSON array node: elements keeps its Tasks in order, the index methods throw
 * IndexOutOfBoundsException when out of range, and write emits one array in which each element
 * writes itself.
 */
package data;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONStringer;

public class TaskList extends Task {
    public final ArrayList<Task> elements = new ArrayList<>();

    public TaskList() {
        super(null);
    }

    public void add(Task task) {
        elements.add(task);
    }

    public Task get(int index) {
        return elements.get(index);
    }

    public void remove(int index) {
        elements.remove(index);
    }

    public void replace(int index, Task task) {
        // set keeps the list's size; a new element needs add.
        elements.set(index, task);
    }

    @Override
    public void write(JSONStringer out) throws JSONException {
        out.array();
        for (Task task : elements) {
            task.write(out);
        }
        out.endArray();
    }
}
