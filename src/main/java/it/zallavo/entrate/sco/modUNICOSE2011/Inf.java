/*
 * Holds static settings shared across the model: LiquidatoreU61 reads the dates, year and
 * ten-value aliquote, CaselleQuadriCompilati the two flags.
 */
package it.zallavo.entrate.sco.modUNICOSE2011;

public class Inf {
    
    // parametri generali modello dichiarativo
    public  static String  DATA_INIZIO;
    public  static String  DATA_FINE;
    public static int ANNO_MODELLO;
    public static float[] aliquote={36,36,34,33,33,33,33,27.5f,27.5f, 27.5f};
    public static boolean studi;
    public static boolean parametri;
}
