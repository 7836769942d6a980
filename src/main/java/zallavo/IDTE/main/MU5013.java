/*
 * Sets up a MainUnico subclass around a ModelloU5013 with single-disk output, plus an IVA model
 * derived from it. main creates one instance and hands the arguments to elaboraFile.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSP.ModelloU5013;

public class MU5013 extends MainUnico {
	
	public MU5013() {
		super();
		modello = new ModelloU5013();
		multiDisk = new Boolean(false);
		// modIVA is built from the main model's getTipoModello value, so modello must already hold
		// the new ModelloU5013 when this line runs.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	
	public static String descrizione(){
		StringBuilder desc = new StringBuilder();
		desc.append(Util.formStr(35, "Dichiarazione Mod. Unico SP/2013   ", 'R'));
		desc.append(Util.formStr(8, "1.0.4", 'R'));
		desc.append(Util.formStr(10, "12/10/2015", 'R'));
		// After the three formStr fields, the output of MainUnico's static descrizioneSettore is
		// appended as a trailer.
		desc.append(descrizioneSettore());
		return desc.toString();
	}

	@Override
	public String getData() {
		return "12/10/2015";
	}

	@Override
	public String getVersione() {
		return "1.0.4";
	}

	public static void main(String[] args) throws MainException {
		MU5013 gen = new MU5013();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint("1.0.4")+Util.dateWithoutSlash("12/10/2015");
	}

	@Override
	public void setCampoUtente() {
		// This reads the model assigned in the constructor.
		campoUtente = modello.AS(9);
	} 

}
