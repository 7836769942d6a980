/*
 * Field keys of the frontespizio, shared by the classes that implement it, such as
 * DatiFrontespizio reading data_nascita.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.costanti;

/**
 * Definizione di costanti per UNICOPF
 */
public interface Anagrafica {

    public final static String data_nascita = "B34";
    public final static String eventiEccezionali = "B56";
    public final static String codicePaeseEstero = "B73";
    public final static String casellaShumacker = "B77";
    public final static String codiceStato = "B64";
    public final static String codiceImmobiliSequestrati = "B66";
    public final static String codiceCarica = "B182";
    /**
     * These two names also appear in Costanti, but with different keys.
     */
    public final static String webAggiuntivo = "B19";
    public final static String webCorrettivoIntegrativo = "B20";

}
