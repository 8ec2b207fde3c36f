// Stand-in for com.litesuits.orm.db.enums.AssignType (LiteOrm): who sets a primary key: the database (AUTO_INCREMENT) or the object itself (BY_MYSELF).
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
