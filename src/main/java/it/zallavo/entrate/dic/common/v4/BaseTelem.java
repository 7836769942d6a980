/*
 * Loads resource tables from .res files on first use and caches them in one shared instance:
 * controls, record dimensions and error descriptions per model, activity and office code
 * descriptions, and a table of substitute codes. Controls live in a ControlliBlob stored in
 * controlliMap under tipoModello + anno, while descriptions are stored under modello alone, so a
 * key matching both holds both in one blob. Each public getter first calls the matching riempi
 * method, which loads only the parts still null, and then reads from the cache. For controls, the
 * recMask bits choose which record groups a riempi call loads.
 */
package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class BaseTelem {

	/**
	 * Holds every cached resource for one map key: variable controls per slot (indexed by the POS_
	 * constants), record A, B and Z controls, record B dimensions and descriptions. Each field
	 * stays null until a riempi method fills it.
	 */
	private class ControlliBlob {
		public Controlli[] controlli = new Controlli[3];
		public Controlli recordAcontrolli;
		public Controlli recordBcontrolli;
		public Controlli recordZcontrolli;
		public RepDescrizioni descrizioni;
		public UtilizzaRisorsaArrayList recordBdim;
	}

	/**
	 * Single shared instance, created by the first getInstance call.
	 */
	private static BaseTelem self = null;
	public static final int LREC = 1900;
	/**
	 * Read once, when the instance is built; null if the system property is not set.
	 */
	public String debug = System.getProperty("debug");
	public String dataTest = System.getProperty("dataTest");

	// Memorizzo i record delle tabelle controlli caricati in modo da non doverli
	// ricaricare ad ogni controllo
	private HashMap<String, ControlliBlob> controlliMap = new HashMap<>();

	/**
	 * ResourceLoader over a Hashtable whose createValue keeps each value as the raw string read,
	 * so lookups return the text directly.
	 */
	private class RepDescrizioni extends ResourceLoader {
		private static final long serialVersionUID = 6711624707191644035L;

		public RepDescrizioni() {
			super(new Hashtable<>());
		}

		@Override
		protected Object createValue(String value) {
			return value;
		}

		/**
		 * Returns an empty string instead of null for an unknown code, so callers can compare the
		 * result without a null check.
		 */
		public String getDescrizione(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			return (retDescrizione == null ? new String() : retDescrizione);
		}
	}

	/**
	 * Filled only by the first riempiDescCodAttVersAnnualizzata call, so it holds the file for the
	 * anno given at that time.
	 */
	private RepDescrizioni descCodAttVersAnnualizzata = null;

	private RepDescrizioni descCodAtt = null;
	private RepDescrizioni descCodUff = null;
	private UtilizzaRisorsaLinkedHashSet tabellaSostituti = null;

	/**
	 * Bit flags for the recMask of riempiControlli. They are distinct powers of two, so they
	 * combine by addition: CTRL_AZ + CTRL_B + CTRL_VAR = 7 selects all three groups.
	 */
	public final static int CTRL_AZ = 1;
	public final static int CTRL_B = 2;
	public final static int CTRL_VAR = 4;
			
	/**
	 * Slot numbers in ControlliBlob.controlli, chosen by getControlliIndex.
	 */
	public final static int POS_ALTRI = 0;
	public final static int POS_770 = 1;
	public final static int POS_IVA = 2;

	public final static int VALUE_INTERNET = 0;
	public final static int VALUE_NO_INTERNET = 1;
	public final static int VALUE_FILE_KO = -1;

	private BaseTelem() {
	}

	/**
	 * Loads every group for the key, then returns the variable controls in this model's slot.
	 */
	public Controlli getControlli(String tipoModello, String anno) throws FileNotFoundException, IOException {
		riempiControlli(tipoModello, anno);
		return controlliMap.get(tipoModello + anno).controlli[getControlliIndex(tipoModello)];
	}

	/**
	 * Maps "770" to 1, "IVA" to 2 and any other model to 0, so all other models share slot 0 of
	 * the array.
	 */
	public int getControlliIndex(String tipoModello) {
		if (tipoModello.equals("770")) {
			return POS_770;
		} else if (tipoModello.equals("IVA")) {
			return POS_IVA;
		} else {
			return POS_ALTRI;
		}
	}

	/**
	 * @return descCodAtt
	 */
	public RepDescrizioni getDescCodAtt() {
		// Null until riempiDescCodAtt or getDescCodAtt(String) has run.
		return descCodAtt;
	}

	public String getDescCodAtt(String codice) throws IOException {
		riempiDescCodAtt();
		return descCodAtt.getDescrizione(codice);
	}

	public String getDescCodAttVersAnnualizzata(String codice, String anno) throws IOException {
		riempiDescCodAttVersAnnualizzata(anno);
		return descCodAttVersAnnualizzata.getDescrizione(codice);
	}

	public RepDescrizioni getDescCodUff() {
		// Null until riempiDescCodUff or getDescCodUff(String) has run.
		return descCodUff;
	}

	public String getDescCodUff(String codice) throws IOException {
		riempiDescCodUff();
		return descCodUff.getDescrizione(codice);
	}

	public String getCodUff(String descrizione) {
		// Reverse lookup by linear scan: returns the first key whose description equals the
		// argument, or "" if none does. It does not load the table itself, so descCodUff must
		// already have been filled.
		for (Enumeration<?> keys = descCodUff.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			String desc = descCodUff.getDescrizione(key);
			if (desc.equals(descrizione)) {
				return key;
			}
		}
		return "";
	}

	public String getDescrizione(String modello, String codice) throws IOException {
		riempiDescrizioni(modello);
		// Descriptions are keyed by modello alone, not by model plus year as controls are.
		return controlliMap.get(modello).descrizioni.getDescrizione(codice);

	}

	@Deprecated
	public String getDescrizione(String modello, String codice, boolean isModUnico) throws IOException {
		riempiDescrizioni(modello, isModUnico);
		return controlliMap.get(modello).descrizioni.getDescrizione(codice);

	}

	/**
	 * Restituisce l'unica istanza dell'oggetto
	 */
	public static BaseTelem getInstance() {
		// The private constructor runs only here on the first call; later calls return the same
		// object, so all caches are shared by every caller.
		if (self == null) {
			self = new BaseTelem();
		}
		return self;
	}

	/**
	 * @return recordAcontrolli
	 */
	public Controlli getRecordAcontrolli(String tipoModello, String anno) throws FileNotFoundException, IOException {
		// CTRL_AZ loads the A and Z controls together, so asking for either one loads both.
		riempiControlli(CTRL_AZ, tipoModello, anno);
		return controlliMap.get(tipoModello + anno).recordAcontrolli;
	}

	/**
	 * @return recordBcontrolli
	 */
	public Controlli getRecordBcontrolli(String tipoModello, String anno) throws FileNotFoundException, IOException {
		riempiControlli(CTRL_B, tipoModello, anno);
		return controlliMap.get(tipoModello + anno).recordBcontrolli;
	}

	/**
	 * @return recordBDim
	 */
	public UtilizzaRisorsaArrayList getRecordBdim(String tipoModello, String anno)
			throws FileNotFoundException, IOException {
		// Record B dimensions are loaded with the CTRL_B group, alongside the record B controls.
		riempiControlli(CTRL_B, tipoModello, anno);
		return controlliMap.get(tipoModello + anno).recordBdim;
	}

	/**
	 * @return recordZcontrolli
	 */
	public Controlli getRecordZcontrolli(String tipoModello, String anno) throws FileNotFoundException, IOException {
		riempiControlli(CTRL_AZ, tipoModello, anno);
		return controlliMap.get(tipoModello + anno).recordZcontrolli;
	}


	public synchronized void riempiControlli(int recMask, String tipoModello, String anno)
			throws FileNotFoundException, IOException {
		// Only the variable-controls group uses pos. A and Z each have a single field per blob.
		int pos = getControlliIndex(tipoModello);
		
		// Recupero la mappa
		ControlliBlob cb = controlliMap.get(tipoModello + anno);
		// A new blob is reachable by other methods only after the put at the end of this method.
		if (cb == null) {
			cb = new ControlliBlob();
		}

		// Base name for all controls files. For model "770" the files are "770" + anno +
		// "_controlli" followed by ".res", "_reca.res", "_recz.res" or "_recb.res".
		String controlliPath = tipoModello + anno + "_controlli";

		if ((recMask & CTRL_VAR) != 0) { // CTRL_VAR
			// Each group loads only if still null, so repeated calls with the same mask read
			// nothing more. Variable controls are built over a Hashtable, and records A, B and Z
			// over a Vector.
			if (cb.controlli[pos] == null) {
				Controlli ctrlVar = new Controlli(new Hashtable<>());
				ctrlVar.load(controlliPath + ".res");
				cb.controlli[pos] = ctrlVar;
				LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...Record Variabile");
			}
		}

		if ((recMask & CTRL_AZ) != 0) { // CTRL_AZ
			if (cb.recordAcontrolli == null) {
				Controlli ctrlA = new Controlli(new Vector<>());
				ctrlA.load(controlliPath + "_reca" + ".res");
				cb.recordAcontrolli = ctrlA;
				LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordA");
			}
			if (cb.recordZcontrolli == null) {
				Controlli ctrlZ = new Controlli(new Vector<>());
				ctrlZ.load(controlliPath + "_recz" + ".res");
				cb.recordZcontrolli = ctrlZ;
				LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordZ");
			}
		}
		if ((recMask & CTRL_B) != 0) { // CTRL_B
			if (cb.recordBcontrolli == null) {
				Controlli ctrlB = new Controlli(new Vector<>());
				ctrlB.load(controlliPath + "_recb" + ".res");
				cb.recordBcontrolli = ctrlB;
				LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordB");
			}
			if (cb.recordBdim == null) {
				// The dimensions resource is named tipoModello + anno + "_recb", without the
				// "_controlli" part.
				cb.recordBdim = new UtilizzaRisorsaArrayList(tipoModello + anno + "_recb");
				LiquidazioneLogger.info("Dimensioni " + tipoModello + anno + " create ed aggiunte alla mappa...RecordB");
			}
		}

		// Rimetto il record completo nella mappa
		controlliMap.put(tipoModello + anno, cb);

	}

	public synchronized void riempiControlli(String tipoModello, String anno)
			throws FileNotFoundException, IOException {
		// Mask 7 loads every group for the key.
		riempiControlli(CTRL_AZ + CTRL_B + CTRL_VAR, tipoModello, anno);
	}

	public synchronized void riempiDescCodAtt() throws IOException {
		// Loads the file once; later calls return at once.
		if (descCodAtt == null) {
			descCodAtt = new RepDescrizioni();
			descCodAtt.load("cod_att.res");
			LiquidazioneLogger.info("Descrizioni CodAtt create ed aggiunte alla mappa...");
		}
	}

	public synchronized void riempiDescCodAttVersAnnualizzata(String anno) throws IOException {
		if (descCodAttVersAnnualizzata == null) {
			descCodAttVersAnnualizzata = new RepDescrizioni();
			descCodAttVersAnnualizzata.load("cod_att_" + anno + ".res");
			LiquidazioneLogger.info("Descrizioni CodAtt vessione precedente create ed aggiunte alla mappa...");
		}
	}

	public synchronized void riempiDescCodUff() throws IOException {
		if (descCodUff == null) {
			descCodUff = new RepDescrizioni();
			descCodUff.load("cod_uff.res");
			LiquidazioneLogger.info("Descrizioni CodUff create ed aggiunte alla mappa...");
		}
	}

	@Deprecated
	public synchronized void riempiDescrizioni(String modello, boolean isModUnico)
			throws IOException {
		// Recupero la mappa
		ControlliBlob cb = controlliMap.get(modello);
		if (cb == null) {
			cb = new ControlliBlob();
		}

		if (cb.descrizioni == null) {
			cb.descrizioni = new RepDescrizioni();
			// The year part is everything after the first three characters of modello. For "RPF"
			// followed by suffix S, it loads generaleS, then RS, then RPFS descriptions.
			String anno = modello.substring(3);

			// Sempre File generali
			cb.descrizioni.load("generale" + anno + "_descrizioni" + ".res");
			// In this variant the caller's flag, rather than the model prefix, decides whether the
			// unified and IVA descriptions are added.
			if (isModUnico) {
				cb.descrizioni.load("U" + anno + "_descrizioni" + ".res");
				try {
					// The IVA descriptions are optional: any exception while loading them is
					// discarded and filling goes on.
					cb.descrizioni.load("IVA" + anno + "_descrizioni" + ".res");
				} catch (Exception e) {
				}
			}

			// Models with these four prefixes also load the shared "R" descriptions for the year.
			if (modello.startsWith("RPF") || modello.startsWith("RSP") || modello.startsWith("RSC")
					|| modello.startsWith("RNC")) {
				// An exception from any other load propagates before the put below, so a newly
				// created blob is not stored.
				cb.descrizioni.load("R" + anno + "_descrizioni" + ".res");
			}

			// File specifici del modello
			cb.descrizioni.load(modello + "_descrizioni" + ".res");

			// Rimetto il record completo nella mappa
			controlliMap.put(modello, cb);
			System.out.println("Descrizioni " + modello + " create ed aggiunte alla mappa...Descrizioni");
		}
	}

	public synchronized void riempiDescrizioni(String modello) throws IOException {
		// Recupero la mappa
		ControlliBlob cb = controlliMap.get(modello);
		if (cb == null) {
			cb = new ControlliBlob();
		}

		if (cb.descrizioni == null) {
			cb.descrizioni = new RepDescrizioni();

			String anno = modello.substring(3);

			// Sempre File generali
			cb.descrizioni.load("generale" + anno + "_descrizioni" + ".res");
			// Same steps as the deprecated variant, but here the unified and IVA descriptions are
			// chosen by the prefixes UNI, U50, U60 and U61.
			if (modello.startsWith("UNI") 
					|| modello.startsWith("U50") 
					|| modello.startsWith("U60")
					|| modello.startsWith("U61")) {
				cb.descrizioni.load("U" + anno + "_descrizioni" + ".res");
				try {
					cb.descrizioni.load("IVA" + anno + "_descrizioni" + ".res");
				} catch (Exception e) {
				}
			}

			if (modello.startsWith("RPF") || modello.startsWith("RSP") || modello.startsWith("RSC")
					|| modello.startsWith("RNC")) {
				cb.descrizioni.load("R" + anno + "_descrizioni" + ".res");
			}

			// File specifici del modello
			cb.descrizioni.load(modello + "_descrizioni" + ".res");

			// Rimetto il record completo nella mappa
			controlliMap.put(modello, cb);
			LiquidazioneLogger.info("Descrizioni " + modello + " create ed aggiunte alla mappa...Descrizioni");
		}
	}

	public void setControlli(String tipoModello, String anno, Controlli newControlli)
			throws FileNotFoundException, IOException {
		ControlliBlob cb = controlliMap.get(tipoModello + anno);
		// With no blob yet, every group is loaded first so that the blob exists. An existing blob
		// is used as is.
		if (cb == null) {
			riempiControlli(tipoModello, anno);
			cb = controlliMap.get(tipoModello + anno);
		}
		// Replaces only the variable controls in this model's slot. Later getControlli calls
		// return the new object, because their slot is already non-null and is not reloaded.
		cb.controlli[getControlliIndex(tipoModello)] = newControlli;
	}

	@Deprecated
	public synchronized void riempiTutto() {
	}

	public synchronized void riempiTabellaSostituti() throws IOException {
		// Loads the table once, on first use.
		if (tabellaSostituti == null) {
			tabellaSostituti = new UtilizzaRisorsaLinkedHashSet("tabellaSostituti");
			LiquidazioneLogger.info("Tabella sostituti caricata...");
		}
	}

	public boolean esisteCodiceSostituto(String codice) throws IOException {
		riempiTabellaSostituti();
		// Fills the table if needed, then asks it whether the code is present.
		return tabellaSostituti.esisteCodice(codice);
	}

	public UtilizzaRisorsaLinkedHashSet getTabellaSostituti() {
		// Null until riempiTabellaSostituti or esisteCodiceSostituto has run.
		return tabellaSostituti;
	}
}
