/*
 * Collects process-wide state as public static fields that any class can read and write: input and
 * output file names, send and reference-period settings, dates and years of the current
 * relationship, the personal-data list, and counters per record type. Because these fields are
 * static, their values persist across records and instances until some code assigns them again.
 * Each Variabili instance also keeps its own key/value map through setVar and getVar.
 */
package it.zallavo.entrate.aru00.util;

import it.zallavo.entrate.aru00.bean.Anagrafica;

import java.util.Hashtable;
import java.util.List;

public class Variabili {

    // VARIABILI GENERICHE USATE DA TUTTE LE CLASSI
    public static boolean letturaIncomlpeta = false;
    public static String fileInput = null;
    public static String filePathInput = null;
    public static String fileDiagOutput = null;
    public static int tipoInvio = 0;
    public static String tipoComunicazione = null;
    public static int annoRif = 0;
    public static int meseRif = 0;
    public static String codiceRapporto = null;
    public static int numRecordRapporto = 0;
    public static int tipoRapporto = 0;
    public static boolean rapportoconSaldo = false;
    public static String dataInizioRapp = null;
    public static int annoInizioRapp = 0;
    public static String dataFineRapp = null;
    public static int annoFineRapp = 0;
    public static int progrAnagrafica = 0;
    public static List<Anagrafica> listaAnagrafica = null;
    public static int firstAnnoSaldo = 0;
    public static int lastAnnoSaldo = 0;
    public static boolean isErrSeqTipiRec = false;
    public static int ctrRec_0 = 0;
    public static int ctrRec_1 = 0;
    public static int ctrRec_2 = 0;
    public static int ctrRec_3 = 0;
    public static int ctrRec_4 = 0;
    public static int ctrRec_9 = 0;

    // VARIABILI CTR TOTALI
    public static int ctrTotRec_0 = 0;
    public static int ctrTotRec_1 = 0;
    public static int ctrTotRec_2 = 0;
    public static int ctrTotRec_3 = 0;
    public static int ctrTotRec_4 = 0;
    public static int ctrTotRec_9 = 0;
    public static int numrecs = 0;

    /**
     * Hashtable rejects null keys and values, so setVar with either one null throws
     * NullPointerException; unlike the static fields, this map belongs to a single instance.
     */
    private Hashtable<String, Object> vars = new Hashtable<String, Object>();

    public void setVar(String key, Object value) {
        vars.put(key, value);
    }

    public Object getVar(String key) {
        return vars.get(key);
    }
}
