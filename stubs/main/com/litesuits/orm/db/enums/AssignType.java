// Stand-in for LiteOrm (not served by any registry reached here): only what the app calls.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The app sets the key itself before saving. */
    BY_MYSELF,
    AUTO_INCREMENT
}
