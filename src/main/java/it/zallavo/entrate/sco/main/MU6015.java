/*
 * Entry class for the Unico SC/2015 check. The constructor pairs a ModelloU6015 with a
 * ModelloIVA15 of the same model type. main builds one instance and hands its arguments to
 * elaboraFile. descrizione returns fixed-width title, version and date followed by the sector
 * text.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.dic.common.v4.MainException;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA15;
import it.zallavo.entrate.sco.modUNICO2016.MainUnico;
import it.zallavo.entrate.sco.modUNICOSC.ModelloU6015;

public class MU6015 extends MainUnico
{
	
public MU6015()
{
	super();
	modello = new ModelloU6015();
	multiDisk = new Boolean(false);
	modIVA = new ModelloIVA15(modello.getTipoModello());
}

public static String descrizione() {
	StringBuilder sb = new StringBuilder();
	// Widths 35, 8 and 10 put title, version and date in the first 53 characters, the prefix the
	// check window keeps.
	sb.append(Util.formStr(35,"Dichiarazione Modello Unico SC/2015     ",'R'));
	sb.append(Util.formStr(8,"1.0.8",'R'));
	sb.append(Util.formStr(10,"23/09/2015",'R'));
	sb.append(MainUnico.descrizioneSettore());
	return sb.toString(); 
}

public String getData() {
	return "23/09/2015";
}

public String getVersione() {
	return "1.0.8";
}

public static void main(String[] args) throws MainException 	{
	MU6015 m = new MU6015();
	m.elaboraFile(args);
}

public static String restituisciVerData() {
	// Version with points removed, followed by the date with slashes removed.
	return Util.versionWithoutPoint("1.0.8") + Util.dateWithoutSlash("23/09/2015");
}

@Override
public void setCampoUtente() {
	// The user field is taken from field 9 of the model.
	campoUtente = modello.AS(9); 
}


}
