/*
 * Public-field record of two strings, two doubles and three ints, all empty or zero at first;
 * unlike AliquoteBean, it has no boolean.
 */
package it.zallavo.entrate.sco.generale2013;

public class ComuneBean {
    public String comuni="";
    public String codCatastali="";
    public double aliquote=0;
    public int comuniSoppressi=0;
    public double aliquotaAcconto=0;
    public int esenzione=0;
    public int esenzioneAcconto=0;
}
