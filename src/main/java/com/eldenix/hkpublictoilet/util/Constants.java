package com.eldenix.hkpublictoilet.util;

public class Constants {
    // The request code for Street View; it fits in the 16 bits that a support Fragment allows.
    public static final int STREET_VIEW_REQUEST = 10000;
}
