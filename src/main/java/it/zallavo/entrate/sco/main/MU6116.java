package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6116;

/** Classe che coordina la liquidazione dei quadri della dichiarazione unico.
 */  
  public class MU6116 extends MainUnico {

/** 
* Costruttore
*/
  public MU6116(){
    modello = new ModelloU6116();
    // This variant sets multiDisk to true, unlike the MU6116 in zallavo.IDTE.main.
    multiDisk = new Boolean(true);
    modIVA = new ModelloIVA16(modello.getTipoModello());
    // Gestione ufficio spedisce
    setAncheUfficioSpedisce(true);
  }

// descrizione(): Restituisce una stringa contenente la descrizione del
//                sottoprogramma main.
  public static String descrizione(){
    // The 35, 8 and 10 column widths are the same as in the other MU6116, so controllers that cut
    // the result at fixed offsets still line up.
    return Util.formStr(35,descrizione, 'R')
           +Util.formStr(8,versione,'R')
           +Util.formStr(10,data,'R')+descrizioneSettore();
  }
  
  /** 
   * Restituisce la data del programma
   */
    public String getData(){
     return data;
  }


  /** 
   * Restituisce la versione del programma
   */
  public String getVersione(){
    return versione;
  }


  /** 
   * Entry point del programma di liquidazione
   */
  public static void main(String[] args) throws MainException {
    new MU6116().elaboraFile(args);
  }

  /** 
   * Restituisce la versione e la data del programma
   */
  public static String restituisciVerData(){
    // Version and date lose their separators, so "1.0.5" and "22/09/2016" form one compact string.
    return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
  }



  
  public void setCampoUtente(){ 
    // The user field is taken from model field AS(9).
    campoUtente = modello.AS(9); 
  }



  public static final String descrizione = "Dichiarazione Modello Unico EnC2016     ",
                             versione = "1.0.5",
                             data = "22/09/2016";
  
}//MU6116
