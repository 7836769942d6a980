/*
 * Launcher for the IVA declaration on the MainGen base rather than MainUnico. The constructor
 * installs a ModelloIVA13 built without arguments, turns multi-disk mode off and sets TIPO_REC_VAR
 * to 'D'. main runs elaboraFile on the arguments. descrizione() appends no sector text, and
 * setCampoUtente fills campoUtente from the model's AS(9).
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;

public class MIVA13 extends MainGen{
	public final static String descrizione = "Dichiarazione Modello IVA/2013     ";
	public final static String data = "20/02/2013";
	public final static String versione = "2.0.0";
	
	public MIVA13(){
	modello = new ModelloIVA13();
	multiDisk = new Boolean(false);
	TIPO_REC_VAR = 'D';
	}
	
	public static String descrizione(){
		return Util.formStr(35, descrizione, 'R')+Util.formStr(8, versione, 'R')+
		Util.formStr(10, data, 'R');
	}
	public String getData(){
		return data;
	}
	public String getVersione(){
		return versione;
	}
	public static void main(String[] args) throws MainException{
		MIVA13 elabora = new MIVA13();
		elabora.elaboraFile(args);
	}

	public static String restituisciVerData(){
		return Util.versionWithoutPoint(versione)+Util.dateWithoutSlash(data);
	}

	public void setCampoUtente(){
		campoUtente = modello.AS(9);
	}
}
