/*
 * Same launcher with literal strings instead of constants. It turns multiDisk off and sets
 * TIPO_REC_VAR to 'C' before building the IVA model.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA15;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6115;

/**
 * 
 * Anno Modello: 2015
 * Modello:      U6115
 * Versione:     1.0.7 
 * Data:         23/09/2015
 */
 

public class MU6115 extends MainUnico {

    public MU6115(){
        modello       = new ModelloU6115();
        multiDisk     = new Boolean(false);
        TIPO_REC_VAR  ='C';
        // Depends on modello being assigned first, since it reads its type.
        modIVA        =new ModelloIVA15(modello.getTipoModello());        
    }
    
    /**
     * The same literals recur in getData, getVersione and restituisciVerData, so a change must be
     * repeated in each.
     */
    public static String descrizione() {
      return 
        
       Util.formStr(35,"Dichiarazione Modello Unico EnC2015     ",'R')+
       Util.formStr(8 ,"1.0.7",'R')+
       Util.formStr(10,"23/09/2015",'R')+
       descrizioneSettore();
        
    }

    public String getData() { return "23/09/2015"; }
    public String getVersione(){ return "1.0.7"; }

 
    //     Programma principale/lanciatore
    public static void main (String args[]) throws MainException {
        
        MU6115 main=new MU6115();
        main.elaboraFile(args);
    
    }
    public static String restituisciVerData() {
        return Util.versionWithoutPoint("1.0.7") +
        Util.dateWithoutSlash("23/09/2015");
   }
   
    public void setCampoUtente() {
        // Copies field 9 of the model into campoUtente.
        campoUtente=modello.AS(9);
    }
}
