package app.download.ipc;

import java.io.Serializable;

/**
 * A tag of a post: a category label (type 0) or a topic hashtag (type 1).
 */
public class Tag implements Serializable{
    public String name;

    public String abbreviation;

    public int category_id;

    public int type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tag tag = (Tag) o;

        if (category_id != tag.category_id) return false;
        if (type != tag.type) return false;
        if (name != null ? !name.equals(tag.name) : tag.name != null) return false;
        return abbreviation != null ? abbreviation.equals(tag.abbreviation) : tag.abbreviation == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (abbreviation != null ? abbreviation.hashCode() : 0);
        result = 31 * result + category_id;
        result = 31 * result + type;
        return result;
    }
}
