/*
 * Command-line entry that runs IVI/2015 processing through the inherited `elaboraFile` with a
 * fresh `ModelloIVI15`. It keeps version "1.1.1" and date "13/02/2015" as literals in each method,
 * so a new release must change every occurrence.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;
import it.zallavo.entrate.sco.modIVI.ModelloIVI15;

public class MIVI15 extends MainGen {

    public MIVI15() {
        this.modello = new ModelloIVI15();
        this.multiDisk = new Boolean(false);
        this.TIPO_REC_VAR = 'D';
    }

    static public String descrizione() {
        // Fixed widths 35, 8 and 10 give a 53-character description line.
        return Util.formStr(35, "Dichiarazione Modello IVI/2015     ", 'R')
            + Util.formStr(8, "1.1.1", 'R') +
            Util.formStr(10, "13/02/2015", 'R');
    }

    @Override
    public String getData() {
        return "13/02/2015";
    }

    @Override
    public String getVersione() {
        return "1.1.1";
    }

    static public void main(String[] args) throws MainException {
        MIVI15 mainLiquida = new MIVI15();
        mainLiquida.elaboraFile(args);
    }

    static public String restituisciVerData() {
        return Util.versionWithoutPoint("1.1.1")
            + Util.dateWithoutSlash("13/02/2015");
    }

    @Override
    public void setCampoUtente() {
        // Field 9 of the model becomes the user field.
        campoUtente = modello.AS(9);
    }
}
