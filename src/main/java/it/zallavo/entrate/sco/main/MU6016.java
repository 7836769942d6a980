/*
 * Runs the Unico SC/2016 checks from main, which builds an MU6016 and passes its arguments to the
 * inherited elaboraFile. The constructor wires a ModelloU6016 form and a ModelloIVA16 built for
 * that form's type.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6016;

public class MU6016 extends MainUnico{
	
	/**
	 * ControlliU6016 trims this text and appends versione to build its window title.
	 */
	public final static String descrizione = "Dichiarazione Modello Unico SC/2016     ";
	public final static String data = "22/09/2016";
	public final static String versione = "1.0.5";		    

	public MU6016 (){
		modello = new ModelloU6016();
		multiDisk = new Boolean(false);
		modIVA = new ModelloIVA16(modello.getTipoModello());
		setAncheUfficioSpedisce(true);
	}

	/**
	 * Pads description, version and date to 35, 8 and 10 characters, then appends the sector text.
	 */
	public static String descrizione(){		
		return (Util.formStr(35,descrizione,'R') +
				Util.formStr(8,versione,'R') +
				Util.formStr(10,data,'R') + 
				descrizioneSettore()); 
	}

	public String getData(){
		return data;
	}
	
	public String getVersione(){
		return versione;
	}

	public static void main (String arg[]) throws MainException{
		new MU6016().elaboraFile(arg);
	}

	public static String restituisciVerData(){
		return (Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data));
	}
	
	public void setCampoUtente(){
		campoUtente = modello.AS(9); 
	}
}
