package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.resources.Controlli;
import it.zallavo.entrate.sco.resources.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BaseTelem {
	
	public static final String ANNO_CORRENTE = "12";
	
	/**
	 * Lazy singleton with no synchronization: two threads calling getInstance at the same time can
	 * create two instances.
	 */
	private static BaseTelem self = null;
	
	/** contiene i controlli per modelli a catalogo (770, IVA) */
	private Controlli controlli[] = new Controlli[3];
	
	/** array dei controlli sul record A */
	private Controlli recordAcontrolli;
	/** array dei controlli sul record B */
	private Controlli recordBcontrolli;
	/** array dei controlli sul record Z */
	private Controlli recordZcontrolli;
	
	private RepDescrizioni descrizioni;
	
	/** descrizioni dei codici attivita' */
	private RepDescrizioni descCodAtt;
	/** descrizioni dei codici ufficio */
	private RepDescrizioni descCodUff;
	
	/** Mask per l'utilizzo dei controlli generali relativi ai Record A e Z */
	public static final int CTRL_AZ = 1;
	/** Mask per l'utilizzo dei controlli generali relativi al Record B */
	public static final int CTRL_B = 2;
	/** Mask per l'utilizzo del file delle variabili */
	public static final int CTRL_VAR = 4;
	/** indice per i controlli relativi a modelli secondari */
	
	
	public static final int POS_ALTRI = 0;
	public static final int POS_770 = 1;
	public static final int POS_IVA = 2;
	
	public static final int VALUE_INTERNET = 0;
	public static final int VALUE_NO_INTERNET = 1;
	
	public static final int ASSISTENZA = 0;
	public static final int CONTROLLI = 1;
	public static final int SERVER = 2;
	public static final int IMPORT = 3;
	public static final int RICEVUTE = 4;
	public static final int INPDAP = 5;
	public static final int SOLO_RC = 6;
	
	public static final int NO_WEB = 0;
	public static final int WEB = 1;
		
	private class RepDescrizioni extends ResourceLoader {
        private static final long serialVersionUID = 6711624707191644035L;

		public RepDescrizioni() {
			 // The per-record controls use a Vector, but descriptions use a Hashtable, so later
			 // loads overwrite earlier keys with the same code.
			 super(new Hashtable<String,String>());
		}
			
		protected Object createValue(String value) {
			return value;
		}
		
		public String getDescrizione(String codErrore) {		
			String retDescrizione = (String) getValue(codErrore);
			// A missing code gives an empty string, never null, so callers can call equals on the
			// result without a check.
			if (retDescrizione == null)
				retDescrizione = new String();
			
			return retDescrizione;
		}
		
		
	
	}
	
	
	/** Ambiente di esecuzione: ASSISTENZA, CONTROLLI, SERVER, ... */
	public static int currentContext = ASSISTENZA;
	
	/** Sistema: NO_WEB, WEB */
	public static int currentSystem = WEB;
	
	private BaseTelem() {
	}
	
	public Controlli getControlli(String tipoModello) {
		return controlli[getControlliIndex(tipoModello)];
	}
	
	/**
	 * Any type other than "770" or "IVA", including a misspelled one, falls into the shared
	 * POS_ALTRI slot. A null type throws NullPointerException.
	 */
	public int getControlliIndex(String tipoModello) {
		if ( tipoModello.equals("770") ) {
			return POS_770;
		} else if ( tipoModello.equals("IVA") ) {
			return POS_IVA;
		} else {
			return POS_ALTRI;
		}
	}
	
	public RepDescrizioni getDescCodAtt() {
		return descCodAtt;
	}
	
	public String getDescCodAtt(String codice) {
		return descCodAtt.getDescrizione(codice);
	}
	
	public RepDescrizioni getDescCodUff() {
		return descCodUff;
	}
	
	public String getDescCodUff(String codice) {
		return descCodUff.getDescrizione(codice);
	}
	
	/**
	 * Reverse lookup by linear scan. Returns the first matching key in Hashtable enumeration
	 * order, or "" if none matches. riempiDescCodUff must have been called first.
	 */
	public String getCodUff(String descrizione)
	{
		Enumeration<?> keys = descCodUff.keys();
		String key, desc;
		while ( keys.hasMoreElements() ) {
			key = (String)keys.nextElement();
			desc = descCodUff.getDescrizione(key);
			if ( desc.equals(descrizione) )
			{
				return key;
			}
		}
		return "";
	}





	public String getDescrizione(String codice) {
		return descrizioni.getDescrizione(codice);
	}
	
	public static BaseTelem getInstance() {
		if ( self == null )
		    self = new BaseTelem();
		
	    return self;
	}
	
	public Controlli getRecordAcontrolli() {
		return recordAcontrolli;
	}
	
	public Controlli getRecordBcontrolli() {
		return recordBcontrolli;
	}
	
	public Controlli getRecordZcontrolli() {
		return recordZcontrolli;
	}
	
	/**
	 * recMask combines CTRL_VAR, CTRL_AZ and CTRL_B bit by bit. The file names are built like
	 * "770" + anno + "_controlli_reca.res". Record controls are shared between models, so the last
	 * load replaces them.
	 */
	public void riempiControlli(int recMask, String tipoModello, String anno) throws FileNotFoundException, IOException {
		
		int pos = getControlliIndex(tipoModello);
		// The slot is replaced before loading, so without CTRL_VAR it stays empty and the previous
		// controls are lost.
		controlli[pos] = new Controlli(new Hashtable<Object,Object>());
		
		String controlliPath = tipoModello + anno + "_controlli"; 
		
		
		if ( (recMask & CTRL_VAR) != 0 ) {
			controlli[pos].load(controlliPath + ".res");
		}
		
		if ( (recMask & CTRL_AZ) != 0 ) {
			recordAcontrolli = new Controlli(new Vector<StringWithAttributes>());
			recordAcontrolli.load(controlliPath + "_reca" + ".res");
			
			recordZcontrolli = new Controlli(new Vector<StringWithAttributes>());
			recordZcontrolli.load(controlliPath + "_recz" + ".res");
		}
		
		if ( (recMask & CTRL_B) != 0 ) {
			recordBcontrolli = new Controlli(new Vector<StringWithAttributes>());
			recordBcontrolli.load(controlliPath + "_recb" + ".res");
		}
		
	}
	
	
	/**
	 * Carica i controlli del modello indicato nel parametro, con annotazioni annesse e connesse
	 * @param tipoModello
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	public void riempiControlli(String tipoModello, String anno) throws FileNotFoundException, IOException {
		
		riempiControlli((CTRL_VAR | CTRL_AZ | CTRL_B), tipoModello, anno);

	}
	
	public void riempiDescCodAtt() throws IOException {
		descCodAtt = new RepDescrizioni();
		descCodAtt.load("cod_att_10.res");

	}
	
	public void riempiDescCodUff() throws IOException {
		descCodUff = new RepDescrizioni();
		descCodUff.load("cod_uff.res");

	}
	
	
	// Descrizioni dei messaggi relativi a modello, eventuali modelli annessi, e comunque anche le info generali
	public void riempiDescrizioni(String modello, boolean isModUnico) throws IOException {
		
		descrizioni = new RepDescrizioni();
		// modello must be at least 3 characters long. Its text after the third character is used
		// as the year, e.g. "ABC12" gives "12".
		String anno = modello.substring(3);
		descrizioni.load("generale" + anno + "_descrizioni" + ".res");
	
		
		// modello unico
		if ( isModUnico ) {
			// Loading order matters: later files overwrite earlier keys, so the model-specific
			// descriptions override IVA and U, which override the general ones.
			descrizioni.load("IVA" + anno + "_descrizioni" + ".res");
			descrizioni.load("U" + anno + "_descrizioni" + ".res");
			
		}		
		
		descrizioni.load(modello + "_descrizioni" + ".res");

	}	


	public void setControlli( String tipoModello, Controlli newControlli) {
		controlli[getControlliIndex(tipoModello)] = newControlli;
	}

}
