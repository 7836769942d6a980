/*
 * Sets up a MainUnico subclass around a ModelloU6113 with an IVA model typed after it. main runs
 * elaboraFile on a single new instance.
 */
package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2013.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA13;
import it.zallavo.entrate.sco.modUNICOSE.ModelloU6113;

public class MU6113 extends MainUnico {

	public MU6113() {
		super();
		modello = new ModelloU6113();
		// Multi-disk output is on here, unlike MU5013, MU6013 and MUNI13, which all pass false.
		multiDisk = new Boolean(true);
		// This depends on modello having been assigned just above, since the IVA model takes its
		// getTipoModello value.
		modIVA = new ModelloIVA13(modello.getTipoModello());
	}
	
	public static String descrizione(){
		StringBuilder desc = new StringBuilder();
		desc.append(Util.formStr(35, "Dichiarazione Mod. Unico SE/2013   ", 'R'));
		desc.append(Util.formStr(8, "1.0.5", 'R'));
		desc.append(Util.formStr(10, "12/10/2015", 'R'));
		// descrizioneSettore output follows the three fixed-width fields.
		desc.append(descrizioneSettore());
		return desc.toString();
	}

	@Override
	public String getData() {
		return "12/10/2015";
	}

	@Override
	public String getVersione() {
		return "1.0.5";
	}

	public static void main(String[] args) throws MainException {
		MU6113 gen = new MU6113();
		gen.elaboraFile(args);
	}

	public static String restituisciVerData() {
		return Util.versionWithoutPoint("1.0.5")+Util.dateWithoutSlash("12/10/2015");
	}

	@Override
	public void setCampoUtente() {
		campoUtente = modello.AS(9);
	} 

}
