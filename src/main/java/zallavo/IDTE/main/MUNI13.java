/*
 * Sets up a MainUnico subclass around a ModelloUNI13 with single-disk output, plus an IVA model
 * that shares its type. The static methods expose description and version-date strings.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI13;

public class MUNI13 extends MainUnico {

	public MUNI13() {
		super();
		modello   = new ModelloUNI13();
		multiDisk = new Boolean(false);
		// modIVA gets the type of the model created two lines above, so modello must be assigned
		// first.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	
	public static String descrizione(){
		StringBuilder desc = new StringBuilder();
		desc.append(Util.formStr(35, "Dichiarazione Mod. Unico PF/2013   ", 'R'));
		desc.append(Util.formStr(8, "1.0.7", 'R'));
		desc.append(Util.formStr(10, "12/10/2015", 'R'));
		// The sector suffix from MainUnico closes the description, after the fields with widths
		// 35, 8 and 10.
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
		MUNI13 gen = new MUNI13();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		// The version comes before the date. Both literals repeat those in descrizione, getData
		// and getVersione.
		return Util.versionWithoutPoint("1.0.7")+Util.dateWithoutSlash("12/10/2015");
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	} 

}
