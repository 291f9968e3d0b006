/*
 * Sets the activity layout and places ToiletFragment as the first screen in its container.
 */
package com.eldenix.hkpublictoilet.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.eldenix.hkpublictoilet.R;
import com.eldenix.hkpublictoilet.fragment.ToiletFragment;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the shown fragment
        // itself, and adding one again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ToiletFragment.newInstance()).commit();
        }
    }
}
