/*
 * Four mutable static int codes, each zero until some code assigns it.
 */
package it.zallavo.entrate.sco.modIVI2015;

public class Costanti {

    public static int BLOCCANTE;
    public static int BLOCCANTE_NO_BP;
    public static int CONFERMA;
    public static int WARNING_CONTROLLI;
    
}
