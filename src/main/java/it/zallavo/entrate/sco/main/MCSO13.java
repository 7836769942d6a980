/*
 * Runs the 730-4 communication model. The constructor puts a ModelloCSO13 and fixed settings into
 * the inherited MainGen fields, and main hands the command-line arguments to the inherited
 * elaboraFile. The static descriptive methods and the getters all read the three constants
 * declared at the end.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCSO.ModelloCSO13;

/**
 * Same behaviour as zallavo.IDTE.main.MCSO13, but it reads its description, version and date from
 * the constants below, so there is one place to change them.
 */
public class MCSO13 extends MainGen {

    public MCSO13() {
        // modello must be set here because setCampoUtente reads from it.
        modello = new ModelloCSO13();
        multiDisk = new Boolean(false);
        TIPO_REC_VAR = 'C';
    }

    public static String descrizione() {
        // Joins the three constants after Util.formStr sizes them to 35, 8 and 10 characters, each
        // with the 'R' option.
        return Util.formStr(35, descrizione, 'R') + Util.formStr(8, versione, 'R') + Util.formStr(10, data, 'R');
    }

    public String getData() {
        return data;
    }

    public String getVersione() {
        return versione;
    }

    public static void main(String[] args) throws MainException {
        new MCSO13().elaboraFile(args);
    }

    public static String restituisciVerData() {
        return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
    }

    public void setCampoUtente() {
        campoUtente = modello.AS(9);
    }

    /**
     * This field has the same name as the static method descrizione(); Java keeps field names and
     * method names apart, so both compile.
     */
    public static final String descrizione = "Comunicazione Mod.730-4";
    public static final String data = "28/02/2013";
    public static final String versione = "1.0.0";
}
