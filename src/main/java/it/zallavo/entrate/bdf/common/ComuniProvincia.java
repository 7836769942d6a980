package it.zallavo.entrate.bdf.common;

import it.zallavo.entrate.bdf.logging.LiquidazioneLogger;
import it.zallavo.entrate.bdf.resources.ResourceLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Vector;

/**
 * Il programma definisce gli oggetti con i quali accedere ai dati interni al
 * modello.
 */
public class ComuniProvincia {

	public static final String fileResProvince = "province_range.res";
	public static final String fileResComCCat = "comuni_ccat.res";

	/**
	 * Verifica se un Codice Catastale esiste o no.
	 * 
	 * @param codCat
	 *            Il codice catastale del comune da verificare
	 * @return true se il comune esiste, false altrimenti
	 */
	public static final boolean esisteCodCat(String codCat) {
		// Loading and lookup happen under the same lock, so a concurrent unloadRicercaCodCat
		// cannot set the table to null between them.
		synchronized (lock) {
			loadRicercaCodCat();
			return ricercaCodCat.containsKey(codCat);
		}
	}

	/**
	 * Controlla se il comune esiste nella tabella interna dei comuni
	 * 
	 * @param comune
	 *            il nome del comune da verificare
	 * @return true se il comune esiste, false altrimenti
	 */
	public static boolean esisteComune(String comune) {
		// load may return null when the resource failed to load; then trace.comuni throws
		// NullPointerException.
		DatiBean trace = new ComuniProvincia().load();
		for (int i = 0; i < trace.comuni.length; i++)
			if (comune.equals(trace.comuni[i]))
				return true;
		return false;
	}

	/**
	 * Ritorna tutti i comuni di una certa provincia
	 * 
	 * @param prov
	 *            il codice della provincia cercata
	 * @return tutti i comuni della provincia
	 */
	public static final String[] getComDaProv(String prov) {
		DatiBean trace = new ComuniProvincia().load();
		// An unknown province gives a null range and a NullPointerException; primo and ultimo are
		// inclusive indices into comuni, so a range 10..12 copies 3 entries.
		ProvComIn pci = provinceRange.get(prov);
		int range = pci.ultimo - pci.primo + 1;
		String[] comDaProv = new String[range];
		System.arraycopy(trace.comuni, pci.primo, comDaProv, 0, range);
		return comDaProv;
	}

	/**
	 * Ritorna tutti i comuni di una certa provincia senza nomi ripetuti
	 * 
	 * @param prov
	 *            il codice della provincia cercata
	 * @return i comuni della provincia, ciascuno una sola volta
	 */
	public static final String[] getComDaProv_noDoppioni(String prov) {
		DatiBean trace = new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		int range = pci.ultimo - pci.primo + 1;
		String[] comDaProv = new String[range];
		System.arraycopy(trace.comuni, pci.primo, comDaProv, 0, range);
		// LinkedHashSet drops repeated names and keeps the first occurrence, so the order follows
		// the resource file.
		return (new LinkedHashSet<String>(Arrays.asList(comDaProv))).toArray(new String[0]);
	}

	/**
	 * Ritorna tutti i comuni di una certa provincia validi alla data specificata
	 * 
	 * @param prov
	 *            il codice della provincia cercata
	 * @param dataRovesciata
	 * @return tutti i comuni della provincia
	 */
	public static final String[] getComDaProv(String prov, long dataRovesciata) {
		DatiBean trace = new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		ArrayList<String> al = new ArrayList<String>();
		// Dates are yyyyMMdd numbers, so both bounds are inclusive and compare like dates, e.g.
		// 20200101 <= 20230515 <= 99991231.
		for (int i = pci.primo; i <= pci.ultimo; i++)
			if (trace.dataInizioComune[i] <= dataRovesciata && dataRovesciata <= trace.dataFineComune[i])
				al.add(trace.comuni[i]);
		return al.toArray(new String[0]);
	}

	/**
	 * Cerca un codice catastale per il comune cercato
	 * 
	 * @param prov
	 *            provincia di appartenenza del comune
	 * @param com
	 *            comune cercato
	 * @return codice catastale
	 */
	public static final String getCodCatastale(String prov, String com) {
		DatiBean trace = new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		// The name match ignores case; the first match in file order wins, and an empty string
		// means not found.
		for (int da = pci.primo; da <= pci.ultimo; da++)
			if (trace.comuni[da].equalsIgnoreCase(com))
				return trace.codCatastali[da];
		return "";
	}

	/**
	 * Cerca un codice catastale per il comune cercato alla data specificata
	 * 
	 * @param prov
	 *            provincia di appartenenza del comune
	 * @param com
	 *            comune cercato
	 * @param dataComune
	 *            la data in cui ricercare il cod.catastale
	 * @return codice catastale
	 */
	public static final String getCodCatastale(String prov, String com, long dataComune) {
		DatiBean trace = new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		for (int da = pci.primo; da <= pci.ultimo; da++)
			if (trace.comuni[da].equalsIgnoreCase(com) && trace.dataInizioComune[da] <= dataComune
					&& dataComune <= trace.dataFineComune[da])
				return trace.codCatastali[da];
		return "";
	}

	/**
	 * Ritorna il codice Provincia di un comune dato il COdice Catastale, senza
	 * considerare le date di validita'
	 * 
	 * @param codcat
	 *            un codice catastale sconosciuto
	 * @return se 'null' il codice catastale non è stato trovato, altrimenti la
	 *         stringa con il comune e la provincia
	 * 
	 *         String[0] -> comune
	 * 
	 *         String[1] -> provincia
	 */
	public static String[] getComProvDaCodCatTutti(String codcat) {
		DatiBean trace = new ComuniProvincia().load();
		String retComProv[] = new String[2];

		int index = -1;
		int len = trace.codCatastali.length;
		// This scans every record and takes the first match regardless of validity dates.
		for (int i = 0; i < len; i++)
			if (trace.codCatastali[i].equals(codcat)) {
				index = i;
				break;
			}
		if (index == -1) // codice non trovato
			return null;

		retComProv[0] = trace.comuni[index];

		// The province is found by checking which inclusive range holds the index; if ranges
		// overlap, Hashtable order decides the result.
		Enumeration<String> codProvs = provinceRange.keys();
		while (codProvs.hasMoreElements()) {
			String prov = codProvs.nextElement();
			ProvComIn range = provinceRange.get(prov);
			if (index >= range.primo && index <= range.ultimo) {
				retComProv[1] = prov;
				return retComProv;
			}
		}

		return null;

	}

	/**
	 * Ritorna il codice Provincia di un comune dato il COdice Catastale
	 * 
	 * @param codcat
	 *            un codice catastale sconosciuto
	 * @return se 'null' il codice catastale non è stato trovato, altrimenti la
	 *         stringa con il comune e la provincia
	 * 
	 *         String[0] -> comune
	 * 
	 *         String[1] -> provincia
	 */
	public static String[] getComProvDaCodCat(String codcat) {
		DatiBean trace = new ComuniProvincia().load();
		// The current date is used, so a code valid only in the past gives null here.
		return coreGetComProvDaCodCat(trace, codcat, Util.getDataCorrenteRovesciataNumerica());
	}

	/**
	 * Ritorna il codice Provincia di un comune dato il Codice Catastale alla data
	 * specificata
	 * 
	 * @param codcat
	 *            un codice catastale sconosciuto
	 * @param date
	 * @return se 'null' il codice catastale non è stato trovato, altrimenti la
	 *         stringa con il comune e la provincia
	 * 
	 *         String[0] -> comune
	 * 
	 *         String[1] -> provincia
	 */
	public static String[] getComProvDaCodCat(String codcat, long date) {
		DatiBean trace = new ComuniProvincia().load();
		return coreGetComProvDaCodCat(trace, codcat, date);
	}

	/**
	 * Si cerca il comune solo nelle posizioni dell'array che hanno quel
	 * cod.catastale.
	 */
	private static String[] coreGetComProvDaCodCat(DatiBean trace, String codcat, long date) {
		if (codcat == null)
			return null;

		String retComProv[] = new String[2];

		int index = -1;
		// The index table lists only rows with this code, so the search avoids a full scan.
		Vector<Integer> indici = getIndiciCodCat().get(codcat);
		if (indici == null)
			return null;

		for (int j = 0; j < indici.size(); j++) {
			int i = indici.elementAt(j);
			// Among several rows with the same code, the first one valid at that date in file
			// order is chosen.
			if (trace.codCatastali[i].equals(codcat) && trace.dataInizioComune[i] <= date
					&& date <= trace.dataFineComune[i]) {
				index = i;
				break;
			}
		}
		if (index == -1) // codice non trovato
			return null;

		retComProv[0] = trace.comuni[index];

		Enumeration<String> codProvs = provinceRange.keys();
		while (codProvs.hasMoreElements()) {
			String prov = codProvs.nextElement();
			ProvComIn range = provinceRange.get(prov);
			if (index >= range.primo && index <= range.ultimo) {
				retComProv[1] = prov;
				return retComProv;
			}
		}

		return null;
	}

	/**
	 * Indica, per ogni comune della provincia, se il comune è soppresso alla
	 * data corrente.
	 * 
	 * @param prov
	 *            codice della provincia cercata
	 * @return un array con 1 per i comuni soppressi, 0 altrimenti
	 */
	public static final int[] getComSoppDaProv(String prov) {
		DatiBean trace = new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		int range = pci.ultimo - pci.primo + 1;
		int[] comSoppDaProv = new int[range];
		System.arraycopy(trace.comuniSoppressi, pci.primo, comSoppDaProv, 0, range);
		return comSoppDaProv;
	}

	/**
	 * Cerca una o più provincia a cui il comune cercato appartiene
	 * 
	 * @param com
	 *            comune cercato
	 * @return array di stringhe con le provincie in cui il comune è presente
	 */
	public static String[] getProvDaCom(String com) {
		DatiBean trace = new ComuniProvincia().load();
		Vector<String> vecindex = new Vector<String>();

		int index = -1;
		int len = trace.comuni.length;
		for (int i = 0; i < len; i++)
			if (trace.comuni[i].equals(com)) {
				index = i;
				vecindex.addElement(Integer.toString(index));
			}

		if (index == -1) // comune non trovato
			return null;

		String[] provincie = new String[vecindex.size()];

		for (int i = 0; i < provincie.length; i++) {

			Enumeration<String> codProvs = provinceRange.keys();
			index = Integer.parseInt(vecindex.elementAt(i));
			while (codProvs.hasMoreElements()) {
				String prov = codProvs.nextElement();
				ProvComIn range = provinceRange.get(prov);

				if (index >= range.primo && index <= range.ultimo)
					provincie[i] = prov;
			}
		}

		return provincie;
	}

	/**
	 * Cerca una regione dato il codice della provincia cercata
	 * 
	 * @param prov
	 *            codice di una provincia
	 * @return codice della regione dalla provincia data come argomento, nel caso di
	 *         provincia inesistente ritorna una stringa vuota
	 */
	public static final String getRegDaProv(String prov) {
		// load is called only to fill provinceRange; its result is not needed here.
		new ComuniProvincia().load();
		ProvComIn pci = provinceRange.get(prov);
		if (pci == null)
			return "";
		// The region number is zero-padded to two digits, e.g. 6 becomes "06".
		return Util.formNum(2, pci.codRegione);
	}

	public static final String getRegDaCodCat(String codCat) {
		// comuni per i quali la regione è sempre "06"
		String[] comuniModReg = { "C080",
				"E838",
				"F137",
				"G433",
				"H949",
				"I201",
				"L034"
		};
		// These codes return "06" before any lookup, whatever their validity date.
		for (int i = 0; i < comuniModReg.length; i++)
			if (comuniModReg[i].equals(codCat))
				return "06";

		String[] comProv = getComProvDaCodCat(codCat);
		// The error text is returned in place of a region code, so callers must compare against
		// it.
		if (comProv == null)
			return "codice catastale assente";

		ProvComIn pci = provinceRange.get(comProv[1]);
		return Util.formNum(2, pci.codRegione);
	}

	/**
	 * Dato un codice catastale riesce a fornire il codice della regione a cui è
	 * associato, senza considerare le date di validita'.
	 * 
	 * @param codCat
	 *            codice catastale del comune cercato
	 * @return ritorna il codice della regione in cui è incluso il comune. Se il
	 *         codice non viene trovato ritorna "codice catastale assente".
	 */
	public static final String getRegDaCodCatTutti(String codCat) {
		// comuni per i quali la regione è sempre "06"
		String[] comuniModReg = { "C080",
				"E838",
				"F137",
				"G433",
				"H949",
				"I201",
				"L034"
		};
		for (int i = 0; i < comuniModReg.length; i++)
			if (comuniModReg[i].equals(codCat))
				return "06";

		String[] comProv = getComProvDaCodCatTutti(codCat);
		if (comProv == null)
			return "codice catastale assente";

		ProvComIn pci = provinceRange.get(comProv[1]);
		return Util.formNum(2, pci.codRegione);
	}

	// Contiene i dati leggendoli da file e facendo le conversioni
	private static Hashtable<Long, DatiBean> cacheDatiBean = new Hashtable<Long, DatiBean>();
	// Contiene i riferimenti a "comuniRecords" per tutti i cod.catastali
	// presenti
	private static Hashtable<String, Vector<Integer>> indiciCodCat = null;
	// Hashtable per il caricamento dei dati
	private static Hashtable<String, ProvComIn> provinceRange = null;
	// Hashtable con il dato "codice catastale"
	private static Hashtable<String, Integer> ricercaCodCat = null;
	/**
	 * Filled once from the resource and shared by all cache entries and by the index table;
	 * indices in every DatiBean and range refer to this order.
	 */
	private static Vector<String[]> comuniRecords = new Vector<String[]>();
	private static ComCat comccaLoader = new ComCat(comuniRecords);
	private ProvLoad provLoader = null;

	public static final int COMUNE = 0;
	public static final int COD_CAT = 1;
	public static final int DATA_INIZIO_COMUNE = 2;
	public static final int DATA_FINE_COMUNE = 3;
	public static final int NUMERO_COLONNE_COM_PROV = 4;

	public static final Object lock = new Object();

	public DatiBean load() {

		DatiBean trace = null;

		synchronized (lock) {

			if (provinceRange == null) {
				LiquidazioneLogger.info("Caricamento delle province dal file di risorse " + fileResProvince);
				provinceRange = new Hashtable<String, ProvComIn>();
				provLoader = new ProvLoad(provinceRange);
				try {
					provLoader.load(fileResProvince);
				} catch (IOException ex) {
					LiquidazioneLogger.error("Errore nel caricamento del file di risorse " + fileResProvince);
				}
				LiquidazioneLogger.info("OK, province caricate.");
			}
			// A new loader is made on each call but loads only when comuniRecords is empty, so the
			// file is read once.
			comccaLoader = new ComCat(comuniRecords);

			long dataCorrenteRovesciata = Util.getDataCorrenteRovesciataNumerica();

			// Only the entry for the previous day number is removed; entries added by loadDatiBean
			// for other dates stay.
			cacheDatiBean.remove(new Long(dataCorrenteRovesciata - 1));

			trace = cacheDatiBean.get(dataCorrenteRovesciata);

			// A missing or failed resource leaves trace null and nothing cached, so the next call
			// tries again.
			if (trace == null) {
				try {
					if (comuniRecords.isEmpty()) {
						comccaLoader.load(fileResComCCat);
						LiquidazioneLogger.info(
								"Comuni, cod.catastali e aliquote dal file di risorse - Caricate " + fileResComCCat);
					}
					trace = new DatiBean();
					trace.comuni = new String[comuniRecords.size()];
					trace.codCatastali = new String[comuniRecords.size()];
					trace.comuniSoppressi = new int[comuniRecords.size()];
					trace.dataInizioComune = new long[comuniRecords.size()];
					trace.dataFineComune = new long[comuniRecords.size()];
					for (int i = 0; i < comuniRecords.size(); i++) {
						String[] elemento = comuniRecords.elementAt(i);
						trace.comuni[i] = elemento[0];
						trace.codCatastali[i] = elemento[1];
						trace.dataInizioComune[i] = Long.parseLong(elemento[2]);
						trace.dataFineComune[i] = Long.parseLong(elemento[3]);
						// 1 means the record is not valid on the cache date, 0 that it is valid.
						trace.comuniSoppressi[i] = (trace.dataInizioComune[i] <= dataCorrenteRovesciata
								&& dataCorrenteRovesciata <= trace.dataFineComune[i]) ? 0 : 1;
					}
					cacheDatiBean.put(dataCorrenteRovesciata, trace);

					LiquidazioneLogger.info("OK, comuni, cod.catastali e aliquote caricati.");

				} catch (IOException ex) {
					LiquidazioneLogger.error("Errore nel caricamento del file di risorse " + fileResComCCat);
				}
			}
		}
		return trace;
	}

	/**
	 * equivale a unload(true)
	 */
	public static void unload() {
		unload(true);
	}

	/**
	 * Le strutture dati condivise non vengono svuotate; viene solo registrato
	 * un messaggio.
	 * 
	 * @param invokeGC
	 *            true se si vuole forzare il Garbage Collector
	 */
	public static void unload(boolean invokeGC) {

		synchronized (lock) {
			// Nothing is cleared, because other threads may still use the shared tables; only the
			// log message and the optional GC happen.
			LiquidazioneLogger.info("Unload ignorato: dati condivisi mantenuti in memoria per sicurezza in ambiente concorrente" + (invokeGC?".":""));

			if (invokeGC)
				System.gc();
		}
	}

	public static void unloadRicercaCodCat() {
		unloadRicercaCodCat(true);
	}

	public static void unloadRicercaCodCat(boolean invokeGC) {
		synchronized (lock) {
			// The next esisteCodCat call reloads the table from the resource.
			ricercaCodCat = null;
			LiquidazioneLogger.info("OK, codici catastali scaricati" + (invokeGC ? " ed eliminati dalla memoria." : "."));
			if (invokeGC)
				System.gc();
		}
	}

	public static void loadRicercaCodCat() {
		synchronized (lock) {
			if (ricercaCodCat == null) {
				LiquidazioneLogger.info("Caricamento dei codici catastali dal file di risorse " + fileResComCCat);
				ricercaCodCat = new Hashtable<String, Integer>();
				CodCatL codCatLoader = new CodCatL();
				try {
					codCatLoader.load(fileResComCCat);
				} catch (IOException ex) {
					LiquidazioneLogger.error("Errore nel caricamento del file di risorse " + fileResComCCat);
				}
				LiquidazioneLogger.info("OK, codici catastali caricati.");
			}
		}
	}

	private static Hashtable<String, Vector<Integer>> getIndiciCodCat() {
		synchronized (lock) {
			// load must run first so comuniRecords is filled before indices are built from it.
			new ComuniProvincia().load();

			if (indiciCodCat == null) {
				indiciCodCat = new Hashtable<String, Vector<Integer>>();
				for (int i = 0; i < comuniRecords.size(); i++) {
					String[] elemento = comuniRecords.elementAt(i);
					String codCat = elemento[1];
					Vector<Integer> indici = indiciCodCat.get(codCat);
					if (indici == null) {
						indici = new Vector<Integer>();
						indiciCodCat.put(codCat, indici);
					}
					indici.addElement(new Integer(i));
				}
			}
			return indiciCodCat;
		}
	}

	/**
	 * The date is the cache key, so each distinct date adds an entry that is never removed unless
	 * it is the previous day.
	 */
	private static DatiBean loadDatiBean(long dataComune) {
		synchronized (lock) {
			new ComuniProvincia().load();
			DatiBean db = cacheDatiBean.get(dataComune);
			if (db != null)
				return db;
			// il record non è stato trovato in cache
			DatiBean trace = new DatiBean();
			trace.comuni = new String[comuniRecords.size()];
			trace.codCatastali = new String[comuniRecords.size()];
			trace.comuniSoppressi = new int[comuniRecords.size()];
			trace.dataInizioComune = new long[comuniRecords.size()];
			trace.dataFineComune = new long[comuniRecords.size()];
			for (int i = 0; i < comuniRecords.size(); i++) {
				String[] elemento = comuniRecords.elementAt(i);
				trace.comuni[i] = elemento[0];
				trace.codCatastali[i] = elemento[1];
				trace.dataInizioComune[i] = Long.parseLong(elemento[2]);
				trace.dataFineComune[i] = Long.parseLong(elemento[3]);
				trace.comuniSoppressi[i] = (trace.dataInizioComune[i] <= dataComune
						&& dataComune <= trace.dataFineComune[i]) ? 0 : 1;
			}
			cacheDatiBean.put(dataComune, trace);

			LiquidazioneLogger.info("OK, comuni, cod.catastali e aliquote caricati.");

			return trace;
		}
	}

	/**
	 * Indica, per ogni comune della provincia, se il comune era soppresso alla
	 * data specificata.
	 * 
	 * @param prov
	 *            codice della provincia cercata
	 * @param dataComune
	 *            la data di riferimento
	 * @return un array con 1 per i comuni soppressi, 0 altrimenti
	 */
	public static int[] getComSoppDaProvConAnno(String prov, long dataComune) {
		DatiBean trace = loadDatiBean(dataComune);
		ProvComIn pci = provinceRange.get(prov);
		int range = pci.ultimo - pci.primo + 1;
		int[] comSoppDaProv = new int[range];
		System.arraycopy(trace.comuniSoppressi, pci.primo, comSoppDaProv, 0, range);
		return comSoppDaProv;

	}

	/**
	 * Verifica se un codice catastale è valido alla data specificata
	 * 
	 * @param codCat
	 * @param dataComune
	 * @return true se esiste, false altrimenti
	 */
	public static boolean esisteCodCatResidenza(String codCat, int dataComune) {
		if (codCat == null)
			return false;

		DatiBean trace = new ComuniProvincia().load();

		Vector<Integer> indici = getIndiciCodCat().get(codCat);
		if (indici == null)
			return false;

		for (int j = 0; j < indici.size(); j++) {
			int i = indici.elementAt(j);
			if (trace.dataInizioComune[i] <= dataComune && dataComune <= trace.dataFineComune[i])
				return true;
		}
		return false;
	}

	/**
	 * Verifica se il codice catastale si riferisce ad un comune italiano
	 * 
	 * @param codCat
	 * @param dataComune
	 */
	public static boolean esisteCodCatResidenzaItaliana(String codCat, int dataComune) {

		if (codCat == null)
			return false;

		// Codes starting with "Z" are reported as not Italian, even if present in the table.
		if (codCat.startsWith("Z"))
			return false;

		return esisteCodCatResidenza(codCat, dataComune);
	}

	/**
	 * primo and ultimo are inclusive indices into the records for one province.
	 */
	static final class ProvComIn {
		int primo = 0;
		int ultimo = 0;
		int codRegione = 0;

		public ProvComIn(int primo, int ultimo, int codRegione) {
			this.primo = primo;
			this.ultimo = ultimo;
			this.codRegione = codRegione;
		}
	}

	/**
	 * Classe interna per il caricamento delle risorse di tipo province_range.
	 */
	static class ProvLoad extends ResourceLoader {

		private static final long serialVersionUID = -731122390329228669L;

		public ProvLoad(Object resourceData) {
			super(resourceData);
		}

		protected Object createValue(String value) {
			// Expected value format is "primo,ultimo*region", e.g. "10,25*6" gives range 10..25
			// and region 6.
			int sepPos = value.indexOf(",");
			int sepPos2 = value.indexOf("*");
			String da = value.substring(0, sepPos);
			String a = value.substring(sepPos + 1, sepPos2);
			String codReg = value.substring(sepPos2 + 1);
			return new ProvComIn(Integer.parseInt(da), Integer.parseInt(a), Integer.parseInt(codReg));
		}
	}

	/**
	 * Classe interna per il caricamento delle risorse di tipo comuni con cod.cat e
	 * possibilità di generare un'eccezione in caso di errore.
	 */
	static class ComCat extends ResourceLoader {

		private static final long serialVersionUID = -6935966076657982919L;

		public ComCat(Object resourceData) {
			super(resourceData);
		}

		public void resetData() {
			super.resourceData = new Vector<String[]>();
		}

		protected Object createValue(String value) {
			int i = 0;
			int j = 0;
			int currIndex = 0;
			String[] valTkns = new String[4];
			// Splits up to four fields on "*"; a fifth field or more is left inside the fourth,
			// e.g. "A*B*1*2*x" gives fourth field "2*x".
			while (i < 4 && j >= 0) {
				j = value.indexOf("*", currIndex);
				valTkns[i] = (j == -1) ? value.substring(currIndex) : value.substring(currIndex, j);
				currIndex = j + 1;
				i++;
			}
			// Fewer than four fields stops the whole load with an unchecked exception.
			if (i < 4)
				throw new RuntimeException("Impossibile costruire la tabella Comuni/Cod.Catastali: parametri insufficienti");
			else
				return new String[] { valTkns[0], valTkns[1], valTkns[2], valTkns[3] };
		}
	}

	/**
	 * Classe interna per il caricamento dei codici Catastali dalle risorse.
	 */
	static class CodCatL extends ResourceLoader {

		private static final long serialVersionUID = -2537751845798794000L;
		private String sep = "*";
		private Integer dummyInt = new Integer(0);

		public CodCatL() {
			super(new Vector());
		}

		protected void loadData(String cL) {
			int init = cL.indexOf(sep);
			int end = cL.indexOf(sep, init + 1);
			// The code is the second "*"-separated field; the stored value is a placeholder, since
			// only the key matters.
			String codCat = cL.substring(init + 1, end);
			ricercaCodCat.put(codCat, dummyInt);
		}

		protected Object createValue(String value) {
			return null;
		}
	}
}
