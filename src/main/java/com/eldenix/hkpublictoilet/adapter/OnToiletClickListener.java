/*
 * Lets a list row report a tap as its adapter position.
 */
package com.eldenix.hkpublictoilet.adapter;

public interface OnToiletClickListener {
    void onToiletClick(int position);
}
