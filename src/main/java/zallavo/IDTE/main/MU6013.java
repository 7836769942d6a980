/*
 * Sets up a MainUnico subclass around a ModelloU6013 with single-disk output and an IVA model
 * typed after it. The static methods report version 1.0.7.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6013;

public class MU6013 extends MainUnico {
	
	public MU6013() {
		super();
		modello = new ModelloU6013();
		multiDisk = new Boolean(false);
		// The order matters here: getTipoModello is read from the freshly assigned ModelloU6013,
		// so this line cannot move above the model assignment.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	
	public static String descrizione(){
		StringBuilder desc = new StringBuilder();
		desc.append(Util.formStr(35, "Dichiarazione Mod. Unico SC/2013   ", 'R'));
		desc.append(Util.formStr(8, "1.0.7", 'R'));
		desc.append(Util.formStr(10, "12/10/2015", 'R'));
		// The sector text from MainUnico is appended after the fixed-width label, version and
		// date.
		desc.append(descrizioneSettore());
		return desc.toString();
	}

	@Override
	public String getData() {
		return "12/10/2015";
	}

	@Override
	public String getVersione() {
		return "1.0.7";
	}

	public static void main(String[] args) throws MainException {
		MU6013 gen = new MU6013();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		// These version and date literals must match descrizione, getData and getVersione.
		return Util.versionWithoutPoint("1.0.7")+Util.dateWithoutSlash("12/10/2015");
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	} 

}
