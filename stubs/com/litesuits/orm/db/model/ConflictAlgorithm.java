// Stands in for LiteOrm's com.litesuits.orm.db.model.ConflictAlgorithm: the ON CONFLICT rule of an update.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    Replace
}
