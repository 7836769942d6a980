package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.generale2013.MainException;
import it.zallavo.entrate.sco.generale2012.MainUnico;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVA.ModelloIVA12;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI12;

/**
 * Implementazione della classe MainUnico. Classe principale del SCO per il
 * Mod. Unico PF/2012.
 */
public class MUNI12 extends MainUnico
{
	/**
	 * Attributi statici
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#descrizione
	 */
	public final static String descrizione = "Dichiarazione Mod. Unico PF/2012   ";
	/**
	 * This date is padded to 10 characters in descrizione() and has its slashes stripped in
	 * restituisciVerData().
	 */
	public final static String data = "16/05/2012";
	public final static String versione = "1.0.0";

	/**
	 * Costruttore chiamato dal generico main che elabora il singolo quadro.
	 * Inizializza il modello Unico e il relativo modello IVA.
	 */
	public MUNI12()
	{
		modello=new ModelloUNI12();
		multiDisk=new Boolean(false);
		// The IVA model is created with the type of the Unico model, so it has to be built after
		// modello is assigned.
		modIVA = new ModelloIVA12(modello.getTipoModello());
	}
	/**
	 * restituisce la descrizione della dichiarazione nel formato X(35) comprensiva di versione (X(8)),
	 * data (X(10)) del sco e descrizione del settore
	 */
	public static String descrizione()
	{
		// Unlike the IVA version, the 53 fixed characters are followed by the sector description,
		// so the total length depends on descrizioneSettore().
		return Util.formStr(35,descrizione,'R') + Util.formStr(8,versione,'R') +Util.formStr(10,data,'R') + descrizioneSettore();
	}
	/**
	 * restituisce la data di realizzazione della versione
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#restituisciVerData1
	 */
	@Override
	public String getData()
	{
		return data;
	}
	/**
	 * restituisce la versione del sco
	 * @see it.zallavo.entrate.sco.generale2012.MainGen#restituisciVerData1
	 */
	@Override
	public String getVersione()
	{
		return versione;
	}
	/**
	 * Viene creato e fatto partire il main sugli argomenti ricevuti.
	 *
	 * @exception MainException viene restituita una eccezione con i messaggi di uscita
	 */
	public static void main(String[] args) throws MainException
	{
		// The instance is built before elaboraFile so that the constructor has already set up the
		// model and the IVA model.
		MUNI12 self = new MUNI12();
		self.elaboraFile(args);
	}
	/**
	 * restituisce la versione senza punti seguita dalla data senza barre
	 */
	public static String restituisciVerData()
	{
		// With version 1.0.0 and date 16/05/2012 this gives the version without dots followed by
		// 16052012.
		return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
	}
}
