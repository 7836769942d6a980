/*
 * Runs the Unico SC/2016 checks from main, which passes its arguments to elaboraFile. The
 * constructor wires a ModelloU6016 form, a ModelloIVA16 built for its type, and 'C' as
 * TIPO_REC_VAR.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA16;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6016;

public class MU6016 extends MainUnico{

	public MU6016 (){
		modello = new ModelloU6016();
		multiDisk = new Boolean(false);
		TIPO_REC_VAR = 'C';
		modIVA = new ModelloIVA16(modello.getTipoModello());
		setAncheUfficioSpedisce(true);
	}

	/**
	 * Pads the literal description, version and date to 35, 8 and 10 characters, then appends the
	 * sector text.
	 */
	public static String descrizione(){
		return ((Util.formStr(35,"Dichiarazione Modello Unico SC/2016     ",'R') +
				Util.formStr(8,"1.0.5",'R') +
				Util.formStr(10,"22/09/2016",'R') + 
				descrizioneSettore()));
	}


	public String getData(){
		return "22/09/2016";
	}

	public String getVersione(){
		return "1.0.5";
	}

	public static void main (String arg[]) throws MainException{
		new MU6016().elaboraFile(arg);
	}

	public static String restituisciVerData(){
		return (Util.versionWithoutPoint("1.0.5") + Util.dateWithoutSlash("22/09/2016"));
	}

	public void setCampoUtente(){
		campoUtente = modello.AS(9); 
	}
	
}
