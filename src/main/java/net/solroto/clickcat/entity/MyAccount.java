/*
 * Holds one double, keti, through plain accessors; it reads 0.0 when unset.
 */
package net.solroto.clickcat.entity;

public class MyAccount {

    private double keti;

    public double getKeti() {
        return keti;
    }

    public void setKeti(double keti) {
        this.keti = keti;
    }
}
