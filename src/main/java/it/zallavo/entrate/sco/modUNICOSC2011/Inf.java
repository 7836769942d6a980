/*
 * Mutable static settings shared by the package's checks; callers must set them before building
 * sections that read them, such as studi and parametri.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

public class Inf{

    public static boolean CONSOLIDATO = false;
    public static boolean TRASPARENZA = false;
    public static int TRUST;
    public static boolean ADDIZIONALE_IRES = false;
    public static String DATA_INIZIO;
    public static String DATA_FINE;
    public static int ANNO_MODELLO;
    /**
     * Both tables have ten entries and match at indexes 0 to 6; they differ from index 7 onward.
     */
    public static float[] aliquote = {36,36,34,33,33,33,33,27.5f,27.5f,27.5f};
    public static float[] aliquote_addizionale = {36,36,34,33,33,33,33,33,34,34};
    public static boolean studi=false;
    public static boolean parametri=false;
}
