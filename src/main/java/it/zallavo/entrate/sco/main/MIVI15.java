/*
 * Command-line entry for IVI/2015 processing. It builds a `ModelloIVI15` and hands the argument
 * array to the inherited `elaboraFile`. The public static `descrizione`, `versione` and `data`
 * constants feed the instance getters and the two static formatting helpers. The controls frame
 * looks up a static "descrizione" on a class named "M" plus the record's code.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVI.ModelloIVI15;

/**
 * Classe che contiene il main per il modello IVI
 */
public class MIVI15 extends MainGen {

    public static final String descrizione = "Dichiarazione Modello IVI/2015     ";
    public static final String data = "13/02/2015";
    public static final String versione = "1.1.1";

    public MIVI15() {
        this.modello = new ModelloIVI15();
        this.multiDisk = new Boolean(false);
        this.TIPO_REC_VAR = 'D';
    }

    static public String descrizione() {
        // Each part is formatted to a fixed width of 35, 8 and 10, giving a 53-character line.
        return Util.formStr(35, descrizione, 'R')
            + Util.formStr(8, versione, 'R')
            + Util.formStr(10, data, 'R');
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getVersione() {
        return versione;
    }

    static public void main(String[] args) throws MainException {
        MIVI15 mainLiquida = new MIVI15();
        mainLiquida.elaboraFile(args);
    }

    static public String restituisciVerData() {
        // Formatted version and formatted date are joined with no separator.
        return Util.versionWithoutPoint(versione)
            + Util.dateWithoutSlash(data);
    }

    @Override
    public void setCampoUtente() {
        // The user field is copied from field 9 of the model via `AS(9)`.
        campoUtente = modello.AS(9);
    }
}
