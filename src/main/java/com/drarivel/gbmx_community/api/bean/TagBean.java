/*
 * Describes a tag by name, abbreviation, category id and type. equals and hashCode use all four
 * fields and treat null strings safely, so equal tags hash alike in sets and maps.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class TagBean implements Serializable{
    public String name;

    public String abbreviation;

    public int category_id;

    public int type;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass, so an instance of a subclass is never equal to a plain TagBean.
        if (o == null || getClass() != o.getClass()) return false;

        TagBean tagBean = (TagBean) o;

        if (category_id != tagBean.category_id) return false;
        if (type != tagBean.type) return false;
        if (name != null ? !name.equals(tagBean.name) : tagBean.name != null) return false;
        return abbreviation != null ? abbreviation.equals(tagBean.abbreviation) : tagBean.abbreviation == null;

    }

    @Override
    public int hashCode() {
        // Null strings contribute 0 to the hash. For example, null name, null abbreviation,
        // category_id 2 and type 1 give 0, then 0, then 2, then 2*31+1 = 63.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (abbreviation != null ? abbreviation.hashCode() : 0);
        result = 31 * result + category_id;
        result = 31 * result + type;
        return result;
    }
}
