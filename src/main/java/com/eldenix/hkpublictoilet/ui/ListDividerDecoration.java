/*
 * Adds nothing to the support DividerItemDecoration; it passes the context and orientation
 * straight to it.
 */
package com.eldenix.hkpublictoilet.ui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A divider between the list rows.
 */
public class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
