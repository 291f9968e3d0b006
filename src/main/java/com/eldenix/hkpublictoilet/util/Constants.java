package com.eldenix.hkpublictoilet.util;

public class Constants {
    // Also used as a request code, so it fits in the 16 bits that a support Fragment allows.
    public static final int TIMEOUT_MS = 10000;
}
