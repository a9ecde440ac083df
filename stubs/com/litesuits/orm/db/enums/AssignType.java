// Stands in for LiteOrm's com.litesuits.orm.db.enums.AssignType: who gives a primary key its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The caller sets the key before saving. */
    BY_MYSELF,
    /** SQLite numbers the row when it is inserted; the key field gets the new row id. */
    AUTO_INCREMENT
}
