package it.zallavo.entrate.sco.modUNICOPF2016.costanti;

/**
 * Definizione di costanti per UNICOPF
 */
public final class AltreCostanti {
    // riepilogo variabili liquidatori
    public static boolean integrale = true; // il fornitore e` abilitato
                                            // all'invio dell'intera dichiarazione
    public static boolean studi = false; // va compilato quadro RR
    public static boolean parametri = false; // va compilato quadro EC
}
