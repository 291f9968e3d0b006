// Stand-in for Google Maps, a renderer that does not run here. Its view is a plain
// placeholder that shows the position of the panorama it was asked for.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

public class StreetViewPanoramaView extends TextView {
    public StreetViewPanoramaView(Context context, StreetViewPanoramaOptions options) {
        super(context);
        setText("Street View " + options.position);
    }

    public void onCreate(Bundle savedInstanceState) {
    }
}
