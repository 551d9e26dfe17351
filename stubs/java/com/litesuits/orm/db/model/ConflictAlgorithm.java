// Stand-in for LiteOrm (com.litesuits.orm): what an update does when it collides with another row.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    /** The colliding row is deleted and this one is written (SQL "UPDATE OR REPLACE"). */
    Replace
}
