// Stand-in for LoopView (not served by any registry reached here): only what the app calls.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
