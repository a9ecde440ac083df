package app.download.ipc;

import java.util.List;

/** A list of strings kept with their values, written out joined (DelimitedStringList). */
public interface StringListStore {

    List<String> getItems();

    List<String> getValues();

    void setItems(String... items);

    String joinItems();
}
