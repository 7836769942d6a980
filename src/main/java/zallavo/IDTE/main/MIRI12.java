/*
 * Entry point of the IRAP refund request program, reached when GestoreClasse is asked for "IRI12"
 * with type "C". main builds an instance whose constructor installs ModelloIRI12 and the settings,
 * then passes the command-line arguments to the inherited elaboraFile. The date and version
 * literals are repeated in descrizione, getData, getVersione and restituisciVerData, so a change
 * must be made in all four.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIRI.ModelloIRI12;

public class MIRI12 extends MainGen
  {

  public MIRI12()
    {
    modello = new ModelloIRI12();
    multiDisk=new Boolean(false);
    TIPO_REC_VAR='C';
    }
  
  
  public static String descrizione()
    {
      return
          Util.formStr(35, "Istanza Rimborso Da IRAP", 'R') +
          Util.formStr(8, "1.0.1", 'R') +
          Util.formStr(10, "16/01/2013", 'R');
    }
   
 //Valori standard: 
  public String getData()
    {
    return "16/01/2013";
    }

  public String getVersione()
    {
    return "1.0.1";
    }  

  public static void main(String args[])
    throws MainException
    {
    MIRI12 miri12 = new MIRI12();
    miri12.elaboraFile(args);
    }
   
  public static String restituisciVerData()
    {
    return Util.versionWithoutPoint("1.0.1") +
           Util.dateWithoutSlash("16/01/2013");
    }


  public void setCampoUtente()
    {
    campoUtente=modello.AS(9);
    }

    
  }
