package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIRI.ModelloIRI12;

/**
 * Same program as zallavo.IDTE.main.MIRI12. It keeps date, version and description in constants so
 * that each is defined in one place. GestoreClasse resolves "IRI12" to the zallavo.IDTE.main
 * class.
 */
public class MIRI12 extends MainGen
  {
  /**
   * The format is dd/MM/yyyy. restituisciVerData strips the slashes and descrizione pads this
   * value to 10 characters, so its length must stay at 10.
   */
  public static final String data="16/01/2013";
  public static final String descrizione="Istanza Rimborso Da IRAP";
  public static final String versione="1.0.1";
 /**
  * Restituisce una stringa descrittiva del programma con data, versione e
  * descrizione del programma
  */
  public static String descrizione()
    {
      // Fixed-width description: 35 + 8 + 10 = 53 characters.
      return
        Util.formStr(35,descrizione,'R')+
        Util.formStr(8,versione,'R')+
        Util.formStr(10,data,'R');
    }
    
  public static void main(String args[])
    throws MainException
    {
    MIRI12 miri12=new MIRI12();
    miri12.elaboraFile(args);
    }
  
  public static String restituisciVerData()
    {
    // Version without dots followed by date without slashes. With these values, assuming each
    // helper only drops its separators, the result is "10116012013".
    return Util.versionWithoutPoint(versione) +
           Util.dateWithoutSlash(data);
    }


    public MIRI12()
    {
    modello = new ModelloIRI12();
    multiDisk=new Boolean(false);
    // Unlike the zallavo.IDTE.main variant, this one turns off the banche/poste option.
    isBanchePosteAllowed=false;
    TIPO_REC_VAR='C';
    }

  public String getData()
    {
    return data;
    }

  public String getVersione()
    {
    return versione;
    }  

  public void setCampoUtente()
    {
    // The user field is taken from field 9 of the model.
    campoUtente=modello.AS(9);
    }

    
  }
