/*
 * Launches the U6115 check with a ModelloU6115 model and an IVA model, with multiDisk on. main
 * builds an instance and hands the arguments to elaboraFile. descrizione returns a fixed-width
 * header: description in 35 columns, version in 8 and date in 10, followed by the sector text.
 */
package it.zallavo.entrate.sco.main;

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
    
    /**
     * The trailing spaces count toward the 35-column field; ControlliU6115 trims them for its
     * title.
     */
    public static final String descrizione ="Dichiarazione Modello Unico EnC2015     ";
    public static final String data = "23/09/2015";
    public static final String versione = "1.0.7";

    public MU6115(){
        modello       = new ModelloU6115();
        // Unlike the launcher in zallavo.IDTE.main, this one enables multiDisk and leaves
        // TIPO_REC_VAR unchanged.
        multiDisk     = new Boolean(true);
        // Uses modello's type, so the model must be assigned above first.
        modIVA        =new ModelloIVA15(modello.getTipoModello());        
    }
    
    public static String descrizione() {
      return 
        
       Util.formStr(35,MU6115.descrizione,'R')+
       Util.formStr(8 ,MU6115.versione,'R')+
       Util.formStr(10,MU6115.data,'R')+
       descrizioneSettore();
        
    }
    
    public String getData() { return data; }
    public String getVersione(){ return versione; }
    
    
    //     Programma principale/lanciatore
    public static void main (String args[]) throws MainException {
        
        MU6115 main=new MU6115();
        main.elaboraFile(args);
        
    }
    public static String restituisciVerData() {
        // Joins the version with its points removed and the date with its slashes removed.
        return Util.versionWithoutPoint(MU6115.versione) +
        Util.dateWithoutSlash(MU6115.data);
    }
    
    public void setCampoUtente() {
        // Takes field 9 of the model as the user field.
        campoUtente=modello.AS(9);
    }
}
