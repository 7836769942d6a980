/*
 * Sets up MainGen with a ModelloCNM12, single-disk mode and 'C' as TIPO_REC_VAR, leaving all
 * processing to the inherited elaboraFile. The static description, version and date feed
 * descrizione, getData, getVersione and restituisciVerData, and main runs one elaboration over the
 * command-line arguments.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modCNM.ModelloCNM12;

public class MCNM12 extends MainGen
	{
	  public static final String descrizione = "Consolidato Naz. Mondiale 2012  ";
	  public static final String data = "21/05/2012";
	  public static final String versione = "0.0.1";

	  public MCNM12() {
		super();
		modello = new ModelloCNM12();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';		
	  }

	public static String descrizione() {
	    // Builds a fixed-width line of 35 + 8 + 10 = 53 characters from description, version and
	    // date.
	    return Util.formStr(35,descrizione,'R')+Util.formStr(8,versione,'R')+Util.formStr(10,data,'R');
	    }
	
	/**
	 * Return the data property value.
	 */
	public String getData() {
		return data;
	}
	
	/**
	 * Return the versione property value.
	 */
	public String getVersione() {
		return versione;
	}
 	public static void main(String[] args) throws MainException
    {
    new MCNM12().elaboraFile(args);
    }

    public static String restituisciVerData()
    {
        return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
    }

   public void setCampoUtente() {
		campoUtente = modello.AS(9);
   }
}
