package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;

/**
 * Implementazione della classe MainGen. Classe principale del SCO per il
 * Modello IVA/2012.
 */
public class MIVA12 extends MainGen
{
	/**
	 * Attributi statici
	 *
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#descrizione
	 */
	public final static String descrizione = "Dichiarazione Modello IVA/2012     ";
	/**
	 * The date and version are padded to 10 and 8 characters in descrizione(), and
	 * restituisciVerData() strips their slashes and dots, so keep the same dd/MM/yyyy and dotted
	 * shape.
	 */
	public final static String data = "01/02/2012";
	public final static String versione = "1.0.0";

	/**
	 * Costruttore chiamato dal generico main che elabora il singolo quadro.
	 * Inizializza il modello e i parametri di elaborazione.
	 */
	public MIVA12()
	{
		modello = new ModelloIVA12();
		multiDisk = new Boolean(false);
		// The D record type applies to every variable-format record this class processes.
		TIPO_REC_VAR = 'D';
	}

	/**
	 * restituisce la descrizione della dichiarazione nel formato X(35)
	 * comprensiva di versione (X(8)) e data (X(10)) del sco
	 */
	public static String descrizione()
	{
		// The result always holds 53 characters: 35 for the description, 8 for the version and 10
		// for the date. The description constant is already padded to 35.
		return Util.formStr(35, MIVA12.descrizione, 'R') + Util.formStr(8, MIVA12.versione, 'R') +Util.formStr(10, MIVA12.data, 'R');
	}

	/**
	 * restituisce la data di realizzazione della versione
	 *
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#restituisciVerData1
	 */
	@Override
	public String getData()
	{
		return MIVA12.data;
	}

	/**
	 * restituisce la versione del sco
	 *
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#restituisciVerData1
	 */
	@Override
	public String getVersione()
	{
		return MIVA12.versione;
	}

	/**
	 * Viene creato e fatto partire il main sugli argomenti ricevuti.
	 *
	 * @exception MainException
	 *                viene restituita una eccezione con i messaggi di uscita
	 */
	public static void main(String[] args) throws MainException
	{
		new MIVA12().elaboraFile(args);
	}

	/**
	 * restituisce la versione senza punti seguita dalla data senza barre
	 */
	public static String restituisciVerData()
	{
		// With version 1.0.0 and date 01/02/2012 this gives the version without dots followed by
		// 01022012.
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}

	@Override
	public void setCampoUtente()
	{
		// The user field is read from position 9 of the IVA model, so it depends on the model
		// being created in the constructor.
		campoUtente=modello.AS(9);
	}

}
