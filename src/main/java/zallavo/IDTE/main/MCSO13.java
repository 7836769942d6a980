/*
 * Runs the 730-4 communication model: it puts a ModelloCSO13 into the inherited MainGen fields and
 * passes the command-line arguments to elaboraFile. The description, version and date are repeated
 * as literals in four methods, so they must be changed together or the methods will disagree.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCSO.ModelloCSO13;

/**
 * Entry point for the 730-4 communication model in the zallavo.IDTE.main package. GestoreClasse
 * builds this name for code CSO13 in mode "C".
 */
public class MCSO13 extends MainGen {
    public MCSO13(){
        modello = new ModelloCSO13();
        multiDisk= new Boolean(false);
        TIPO_REC_VAR='C';
    }
    public static String descrizione(){
        // Field widths 35, 8 and 10 go to Util.formStr, each with the 'R' option.
        return Util.formStr(35,"Comunicazione Mod.730-4",'R')+Util.formStr(8,"1.0.0",'R')+Util.formStr(10,"28/02/2013",'R');
    }
    public String getData(){
        return "28/02/2013";
    }
    public String getVersione(){
        return "1.0.0";
    }
    public static void main(String[] args)throws MainException {
        new MCSO13().elaboraFile(args);
    }
    public static String restituisciVerData(){
        // These literals must match getVersione and getData, or the combined string will disagree
        // with them.
        return  Util.versionWithoutPoint("1.0.0")+Util.dateWithoutSlash("28/02/2013");
    }
    public void setCampoUtente(){
        campoUtente=modello.AS(9);
    }
}
