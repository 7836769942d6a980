/*
 * A single shared instance loads .res resource tables lazily and keeps them cached for the life of
 * the process. Per-model controls and descriptions live in controlliMap; the activity-code,
 * office-code and substitute tables each have their own field. Most public getters first call a
 * synchronized riempi method, which loads only what is still missing, and then read the cache, so
 * callers need no setup order. Controls are keyed by tipoModello+anno and descriptions by the
 * modello string, both in the same map, so the two share one ControlliBlob when those strings are
 * equal.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;
import it.zallavo.entrate.dic.resources.v5.ResourceLoader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Loader delle tabelle descrizioni e controlli
 */
public class BaseTelem {

	public static final int LREC = 1900;

	/**
	 * Everything cached under one key of controlliMap. Each field stays null until the matching
	 * riempi call loads it, and later calls skip it.
	 */
	private class ControlliBlob {
		/**
		 * Indexed by getControlliIndex, so the slot used depends on tipoModello: 770, IVA or any
		 * other value.
		 */
		public Controlli controlli[] = new Controlli[3];
		public Controlli recordAcontrolli;
		public Controlli recordBcontrolli;
		public Controlli recordZcontrolli;
		public RepDescrizioni descrizioni;
		public UtilizzaRisorsaArrayList recordBdim;

	}

	/**
	 * instanza globale di BaseTelem
	 */
	private static final BaseTelem self = new BaseTelem();

	/**
	 * Valore della System property debug
	 */
	public String debug = System.getProperty("debug");
	/**
	 * Read once from the system property of the same name when the singleton is built; null when
	 * the property is not set.
	 */
	public String dataTest = System.getProperty("dataTest");

	/**
	 * map contenente i controlli relativi a ciascun anno
	 */
	private HashMap<String, ControlliBlob> controlliMap = new HashMap<String, ControlliBlob>();

	/**
	 * Description table: a ResourceLoader over a Hashtable whose values are the plain strings from
	 * the resource, which createValue returns unchanged.
	 */
	private class RepDescrizioni extends ResourceLoader {
		private static final long serialVersionUID = 6711624707191644035L;

		public RepDescrizioni() {
			super(new Hashtable());
		}

		@Override
		protected Object createValue(String value) {
			return value;
		}

		public String getDescrizione(String codErrore) {
			String retDescrizione = (String) getValue(codErrore);
			// A missing code gives an empty string rather than null, so callers can compare the
			// result without a null check.
			return retDescrizione == null ? new String() : retDescrizione;
		}
		
		/**
		 * Scans the keys and returns true at the first one that starts with cod, so the cost grows
		 * with table size; an empty cod matches any key of a non-empty table.
		 */
		public boolean existPartialKey(String cod) {
			Hashtable table= (Hashtable) resourceData;
			Object k;
			for (Iterator iter = table.keySet().iterator(); iter.hasNext(); ) {
				k = iter.next();
				if(((String)k).startsWith(cod))
					return true;
			}
			return false;
		}
	}

	/**
	 * map contenente le descrizioni relative alle tabelle codici attività Annualizzata
	 * 
	 */
	private RepDescrizioni descCodAttVersAnnualizzata = null;
	/**
	 * Year of the table currently held in descCodAttVersAnnualizzata; only one year is cached at a
	 * time.
	 */
	private String descCodAttVersAnnualizzataAnno = null;

	/**
	 * map contenente le descrizioni relative alle tabelle codici attività
	 * 
	 */
	private RepDescrizioni descCodAtt = null;

	/**
	 * map contenente le descrizioni relative alle tabelle codici ufficio
	 * 
	 */
	private RepDescrizioni descCodUff = null;

	/**
	 * set contenente i codici dei sostituti di imposta
	 * 
	 */
	private UtilizzaRisorsaLinkedHashSet tabellaSostituti = null;

	// costanti per selezionare i controlli
	public static final int CTRL_AZ = 1;
	/**
	 * CTRL_AZ, CTRL_B and CTRL_VAR are distinct bits (1, 2 and 4), so riempiControlli accepts any
	 * of them ORed together, for example 7 for all groups.
	 */
	public static final int CTRL_B = 2;
	public static final int CTRL_VAR = 4;

	// costanti per i codici modello
	public static final int POS_ALTRI = 0;
	/**
	 * Slot indices into ControlliBlob.controlli, as returned by getControlliIndex.
	 */
	public static final int POS_770 = 1;
	public static final int POS_IVA = 2;

	// costanti risultato
	public static final int VALUE_INTERNET = 0;
	public static final int VALUE_NO_INTERNET = 1;
	public static final int VALUE_FILE_KO = -1;

	/*
	 * costruttore privato
	 */
	private BaseTelem() {
	}

	/**
	 * Ritorna i controlli relativi all'anno passato
	 * 
	 * @param tipoModello tipo del modello
	 * @param anno        anno
	 * @return i Controlli relativi al tipoModello "770" o "IVA" o altri per l'anno
	 */
	public Controlli getControlli(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {
		// All three groups (mask 7) are loaded before the read, so the blob for tipoModello+anno
		// exists when it is fetched.
		riempiControlli(tipoModello, anno);
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		return cb.controlli[getControlliIndex(tipoModello)];
	}

	public int getControlliIndex(String tipoModello) {
		// The match is exact and case-sensitive; every other value maps to POS_ALTRI.
		if (tipoModello.equals("770"))
			return POS_770;
		if (tipoModello.equals("IVA"))
			return POS_IVA;
		return POS_ALTRI;
	}

	/**
	 * Returns the cached table without loading it, so it is null until getDescCodAtt(String) or
	 * riempiDescCodAtt has run.
	 */
	public RepDescrizioni getDescCodAtt() {
		return descCodAtt;
	}

	public String getDescCodAtt(String codice) throws IOException {
		riempiDescCodAtt();
		return descCodAtt.getDescrizione(codice);
	}

	/**
	 * Synchronized so that no other caller can swap the single cached year between the load and
	 * the lookup.
	 */
	public synchronized String getDescCodAttVersAnnualizzata(String codice, String anno) throws IOException {
		riempiDescCodAttVersAnnualizzata(anno);
		return descCodAttVersAnnualizzata.getDescrizione(codice);
	}
	
	/**
	 * 
	 * @param cod
	 * @param annoAtt - annualizzazione
	 * @return true se la tabella annualizzata contiene almeno un codice che inizia con cod
	 * @throws IOException
	 */
	public boolean existCodNace(String cod, String annoAtt) throws IOException {
		// Loads the table for annoAtt, replacing any other year held, and then tests for a key
		// prefix.
		riempiDescCodAttVersAnnualizzata(annoAtt);
		return descCodAttVersAnnualizzata.existPartialKey(cod);
	}

	/**
	 * Null until getDescCodUff(String), getCodUff or riempiDescCodUff has run.
	 */
	public RepDescrizioni getDescCodUff() {
		return descCodUff;
	}

	public String getDescCodUff(String codice) throws IOException {
		riempiDescCodUff();
		return descCodUff.getDescrizione(codice);
	}

	/**
	 * Reverse lookup by a linear scan of the office table. It returns the first key whose
	 * description equals descrizione, in Hashtable enumeration order, or an empty string when none
	 * matches.
	 */
	public String getCodUff(String descrizione) throws IOException {
		riempiDescCodUff();
		Enumeration keys = descCodUff.keys();
		while (keys.hasMoreElements()) {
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
		// The map key here is the whole modello, not tipoModello+anno as it is for controls.
		ControlliBlob cb = controlliMap.get(modello);
		return cb.descrizioni.getDescrizione(codice);
	}

	@Deprecated
	public String getDescrizione(String modello, String codice, boolean isModUnico) throws IOException {
		// Same as getDescrizione(String, String), except that isModUnico, not the modello prefix,
		// decides whether the U and IVA tables are loaded.
		riempiDescrizioni(modello, isModUnico);
		ControlliBlob cb = controlliMap.get(modello);
		return cb.descrizioni.getDescrizione(codice);
	}

	/**
	 * Ritorna l'istanza di BaseTelem
	 * 
	 * @return l'istanza di BaseTelem
	 */
	public static BaseTelem getInstance() {
		return self;
	}

	public Controlli getRecordAcontrolli(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {
		// CTRL_AZ loads the record A and record Z controls together, so this call also fills
		// recordZcontrolli.
		riempiControlli(CTRL_AZ, tipoModello, anno);
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		return cb.recordAcontrolli;
	}

	public Controlli getRecordBcontrolli(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {
		riempiControlli(CTRL_B, tipoModello, anno);
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		return cb.recordBcontrolli;
	}

	/**
	 * Ritorna la struttura delle dimensioni del recordB per un'annualita' e una
	 * tipologia di modulo
	 * 
	 * @param tipoModello tipo di modulo
	 * @param anno        anno
	 * @throws IOException
	 */
	public UtilizzaRisorsaArrayList getRecordBdim(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {
		// CTRL_B loads the record B controls and these dimensions together.
		riempiControlli(CTRL_B, tipoModello, anno);
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		return cb.recordBdim;
	}

	public Controlli getRecordZcontrolli(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {
		riempiControlli(CTRL_AZ, tipoModello, anno);
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		return cb.recordZcontrolli;
	}

	/**
	 * Riempie la mappa di controlli per il tipo modello e per l'anno
	 * 
	 * @param tipoModello
	 * @param anno
	 * @throws IOException
	 * @throws FileNotFoundException
	 */
	public synchronized void riempiControlli(int recMask, String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {

		// pos selects which slot of cb.controlli receives the variable-record controls.
		int pos = getControlliIndex(tipoModello);
		
		// A new blob is stored only by the final put, so if a load throws on a first call nothing
		// is cached; on an existing blob, the groups loaded before the failure stay filled.
		ControlliBlob cb = controlliMap.get(tipoModello + anno);
		if (cb == null)
			cb = new ControlliBlob();

		// Resource names come from this prefix; for example, tipoModello IVA with anno X gives
		// IVAX_controlli.res, IVAX_controlli_reca.res, IVAX_controlli_recz.res and
		// IVAX_controlli_recb.res.
		String controlliPath = tipoModello + anno + "_controlli";

		if (((recMask & CTRL_VAR) != 0) && (cb.controlli[pos] == null)) {
			// The variable-record controls are backed by a Hashtable, while the record A, Z and B
			// controls below use a Vector.
			Controlli ctrl = new Controlli(new Hashtable());
			ctrl.load(controlliPath + ".res");
			cb.controlli[pos] = ctrl;
			LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...Record Variabile");
		}

		if (((recMask & CTRL_AZ) != 0) && (cb.recordAcontrolli == null)) {
			Controlli ctrl = new Controlli(new Vector());
			ctrl.load(controlliPath + "_reca" + ".res");
			cb.recordAcontrolli = ctrl;
			LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordA");
		}

		if (((recMask & CTRL_AZ) != 0) && (cb.recordZcontrolli == null)) {
			Controlli ctrl = new Controlli(new Vector());
			ctrl.load(controlliPath + "_recz" + ".res");
			cb.recordZcontrolli = ctrl;
			LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordZ");
		}

		if (((recMask & CTRL_B) != 0) && (cb.recordBcontrolli == null)) {
			Controlli ctrl = new Controlli(new Vector());
			ctrl.load(controlliPath + "_recb" + ".res");
			cb.recordBcontrolli = ctrl;
			LiquidazioneLogger.info("Controlli " + tipoModello + anno + " creati ed aggiunti alla mappa...RecordB");
		}

		if (((recMask & CTRL_B) != 0) && (cb.recordBdim == null)) {
			// Built from the _recb resource name without the .res suffix that the Controlli loads
			// use.
			cb.recordBdim = new UtilizzaRisorsaArrayList(tipoModello + anno + "_recb");
			LiquidazioneLogger.info("Dimensioni " + tipoModello + anno + " create ed aggiunte alla mappa...RecordB");
		}
		// The blob is put back on every call, even when nothing was loaded, so a newly created
		// blob is always stored under tipoModello+anno.
		controlliMap.put(tipoModello + anno, cb);
	}

	public synchronized void riempiControlli(String tipoModello, String anno) throws java.io.FileNotFoundException, java.io.IOException {

		// Mask 7 selects every group.
		riempiControlli(CTRL_AZ | CTRL_VAR | CTRL_B, tipoModello, anno);

	}

	public synchronized void riempiDescCodAtt() throws IOException {
		// Loaded once and kept; later calls do nothing.
		if (descCodAtt == null) {
			descCodAtt = new RepDescrizioni();
			descCodAtt.load("cod_att.res");
			LiquidazioneLogger.info("Descrizioni CodAtt create ed aggiunte alla mappa...");
		}
	}
	
	/**
	 * 
	 * @param anno - anno annualizzazioni; 
	 * @throws IOException
	 */
	public synchronized void riempiDescCodAttVersAnnualizzata(String anno) throws IOException {
		// A different year causes a reload, so callers that alternate between years reload the
		// file each time.
		if (descCodAttVersAnnualizzata == null || !anno.equals(descCodAttVersAnnualizzataAnno)) {
			descCodAttVersAnnualizzata = new RepDescrizioni();
			descCodAttVersAnnualizzata.load("cod_att_"+anno+".res");
			descCodAttVersAnnualizzataAnno = anno;
			LiquidazioneLogger.info("Descrizioni CodAtt versione " + anno + " create ed aggiunte alla mappa...");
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
	public synchronized void riempiDescrizioni(String modello, boolean isModUnico) throws IOException {

		ControlliBlob cb = controlliMap.get(modello);
		if (cb == null)
			cb = new ControlliBlob();
		if (cb.descrizioni == null) {
			cb.descrizioni = new RepDescrizioni();
			String anno = modello.substring(3);
			cb.descrizioni.load("generale" + anno + "_descrizioni" + ".res");
			// The U and IVA tables depend only on isModUnico, whatever the modello prefix.
			if (isModUnico) {
				cb.descrizioni.load("U" + anno + "_descrizioni" + ".res");
				try {
					cb.descrizioni.load("IVA" + anno + "_descrizioni" + ".res");
				} catch (Exception e) {

				}
			}
			if (modello.startsWith("RPF") || modello.startsWith("RSP") || modello.startsWith("RSC") || modello.startsWith("RNC")) {
				cb.descrizioni.load("R" + anno + "_descrizioni" + ".res");
			}
			cb.descrizioni.load(modello + "_descrizioni" + ".res");

			controlliMap.put(modello, cb);
			LiquidazioneLogger.info("Descrizioni " + modello + " create ed aggiunte alla mappa...Descrizioni");
		}
	}

	public synchronized void riempiDescrizioni(String modello) throws IOException {

		ControlliBlob cb = controlliMap.get(modello);
		if (cb == null)
			cb = new ControlliBlob();
		if (cb.descrizioni == null) {
			cb.descrizioni = new RepDescrizioni();
			// Everything after the first three characters of modello is taken as anno, so modello
			// must be at least three characters long.
			String anno = modello.substring(3);
			// All tables load into the same RepDescrizioni in a fixed order: generale first, then
			// U and IVA for the listed prefixes, then R for RPF, RSP, RSC and RNC, and finally the
			// model's own file.
			cb.descrizioni.load("generale" + anno + "_descrizioni" + ".res");
			if (modello.startsWith("UNI") || modello.startsWith("U50") || modello.startsWith("U60") || modello.startsWith("U61")) {
				cb.descrizioni.load("U" + anno + "_descrizioni" + ".res");
				// A failure while loading the IVA table is ignored, so the other descriptions
				// still load; the other loads pass their errors on.
				try {
					cb.descrizioni.load("IVA" + anno + "_descrizioni" + ".res");
				} catch (Exception e) {

				}
			}
			if (modello.startsWith("RPF") || modello.startsWith("RSP") || modello.startsWith("RSC") || modello.startsWith("RNC")) {
				cb.descrizioni.load("R" + anno + "_descrizioni" + ".res");
			}
			cb.descrizioni.load(modello + "_descrizioni" + ".res");

			// Stored under modello; if riempiControlli already created a blob under this key, that
			// same blob gains the descriptions.
			controlliMap.put(modello, cb);
			LiquidazioneLogger.info("Descrizioni " + modello + " create ed aggiunte alla mappa...Descrizioni");
		}
	}

	public synchronized void setControlli(String tipoModello, String anno, Controlli newControlli)
			throws java.io.FileNotFoundException, java.io.IOException {
		// When the blob is missing, all control groups are loaded first so that later getters find
		// the rest of the blob; an existing blob is changed without loading anything.
		ControlliBlob cb = controlliMap.get(tipoModello+anno);
		if(cb == null) {
			riempiControlli(tipoModello, anno);
			cb = controlliMap.get(tipoModello+anno);
		}
		// Replaces only the variable-record slot for this model type; the record A, B and Z
		// controls are left as they are.
		cb.controlli[getControlliIndex(tipoModello)] = newControlli;
	}

	@Deprecated
	public synchronized void riempiTutto() {
	}

	public synchronized void riempiTabellaSostituti() throws IOException {
		// Loaded once from the tabellaSostituti resource and then kept.
		if (tabellaSostituti == null) {
			tabellaSostituti = new UtilizzaRisorsaLinkedHashSet("tabellaSostituti");
			LiquidazioneLogger.info("Tabella sostituti caricata...");
		}
	}

	/**
	 * Verifica l'esistenza del codice passato come parametro nella tabella dei
	 * codici relativi ai sostituti di imposta
	 * 
	 * @param codice
	 * @return boolean
	 * @throws IOException
	 */
	public boolean esisteCodiceSostituto(String codice) throws IOException {
		// Loads the table on first use, so this check needs no prior setup.
		riempiTabellaSostituti();
		return tabellaSostituti.esisteCodice(codice);
	}

	/**
	 * Null until riempiTabellaSostituti or esisteCodiceSostituto has run.
	 */
	public UtilizzaRisorsaLinkedHashSet getTabellaSostituti() {
		return this.tabellaSostituti;
	}
}
