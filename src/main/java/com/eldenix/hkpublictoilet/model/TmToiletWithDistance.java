/*
 * Extends TmToilet with an unannotated distance field that starts at 0.0.
 */
package com.eldenix.hkpublictoilet.model;

public class TmToiletWithDistance extends TmToilet {

    public double distance = 0.0D;
}
