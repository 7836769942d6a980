package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA11;

/**
 * Classe principale di elaborazione delle dichiarazioni Modello IVA 2011.
 * 
 * 
 */
public class MIVA11 extends MainGen
{

// Descrizione del programma
	public final static String descrizione = "Dichiarazione Modello IVA/2011     ";
// Data del programma
	public final static String data = "31/01/2011";
// Versione del programma
	public final static String versione = "1.0.0";

/**
 * Costruttore della classe MIVA11
 * 
 */
public MIVA11()
{
	modello = new ModelloIVA11();
	multiDisk = new Boolean(false);
	// Record type used by the base class for variable records in this model.
	TIPO_REC_VAR = 'D';
}

/**
 * Restituisce il campo descrizione della classe corrente.
 * 
 * @return String 
 */
public static String descrizione()
{
	return Util.formStr(35,descrizione,'R') + Util.formStr(8,versione,'R') + Util.formStr(10,data,'R');
}

/**
 * Restituisce il campo data relativo al programma.
 *   
 * @return String 
 */
public String getData()
{
	return data;
}

/**
 * Restituisce il campo versione relativo al programma.
 *  
 * @return String
 */
public String getVersione()
{
	return versione;
}

/**
 * Main per l'esecuzione di verifica di Modello IVA 2011.
 *  
 * @param args file di input, file di diagnostica ed eventuale file dcm
 * @throws MainException 
 */
public static void main(String[] args) throws MainException
{
	MIVA11 m = new MIVA11();
	m.elaboraFile(args);
}

public static String restituisciVerData()
{
	return new StringBuilder(Util.versionWithoutPoint(versione)).append(Util.dateWithoutSlash(data)).toString();		
}

public void setCampoUtente()
{
	// The user field comes from field 9 of record A.
	campoUtente = modello.AS(9);
}

}
