/*
 * Public-field record of a code string, two double rates, two int values and a boolean, all empty,
 * zero or false at first.
 */
package it.zallavo.entrate.sco.generale2013;

public class AliquoteBean {
    public String codCatastali="";
    public double aliquote=0;
    public double aliquotaAcconto=0;
    public int esenzione=0;
    public int esenzioneAcconto=0;
    public boolean aliquotaIncerta=false;
}
