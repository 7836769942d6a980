/*
 * Sets up a MainGen processor for the CUR/2015 model. The constructor supplies a ModelloCUR15,
 * turns the multi-disk flag off and sets the variable-record type to 'C'. The static members
 * report the description, version and date, and main runs elaboraFile on a fresh instance.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modCUR.ModelloCUR15;

/**
* modCUR/2015
*/
public class MCUR15 extends MainGen {

    public MCUR15() {
        modello = new ModelloCUR15();
        multiDisk = new Boolean(false);
        TIPO_REC_VAR = 'C'; //record variabili presenti
    }

    public static String descrizione() {
        return (Util.formStr(35, "Dichiarazione Modello CUR/2015     ", 'R') + Util.formStr(8, "1.1.0", 'R') + Util.formStr(10, "25/02/2015", 'R'));
    }

    public String getData() {
        return "25/02/2015";
    }

    public String getVersione() {
        return "1.1.0";
    }

    public static void main(String args[]) throws MainException {
        // Delegates to the MCUR15 class in the it.zallavo.entrate.sco.main package, not to this
        // class.
        new it.zallavo.entrate.sco.main.MCUR15().elaboraFile(args);
    }

    /**
     * Joins the version and the date from the other methods, each passed through a Util formatting
     * call, with the version part first.
     */
    public static String restituisciVerData() {
        return (Util.versionWithoutPoint("1.1.0") + Util.dateWithoutSlash("25/02/2015"));
    }

    public void setCampoUtente() {
        campoUtente = modello.AS(9);
    }

}
