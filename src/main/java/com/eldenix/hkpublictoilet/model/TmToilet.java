/*
 * ActiveAndroid model that maps each toilet to a row of the TmToilet table. It stores tid, the
 * address and the name, each in three columns with suffixes c, e and s, plus latitude and
 * longitude.
 */
package com.eldenix.hkpublictoilet.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "TmToilet")
public class TmToilet extends Model {
    @Column(name = "tid")
    public int tid;
    @Column(name = "addrc")
    public String addrc;
    @Column(name = "addre")
    public String addre;
    @Column(name = "addrs")
    public String addrs;
    @Column(name = "namec")
    public String namec;
    @Column(name = "namee")
    public String namee;
    @Column(name = "names")
    public String names;
    @Column(name = "lat")
    public double lat;
    @Column(name = "lon")
    public double lon;
}
