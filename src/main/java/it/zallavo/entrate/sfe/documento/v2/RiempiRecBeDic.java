package it.zallavo.entrate.sfe.documento.v2;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.resources.v4.Controlli;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Oggetto che si occupa del caricamento dei record A, B e della dichiarazione.
 */
public class RiempiRecBeDic {
	
	/*
	 * Tipologia documento.
	 */
	private String tipoModello = "";
	
	/*
	 * Anno.
	 */
	private String	annoModello = "";

	
	/**
	 * Costruttore.
	 * @param tipoMod	Tipologia modello
	 * @param annoMod	Anno modello
	*/
	public RiempiRecBeDic(final String tipoMod, final String annoMod) {
		tipoModello = tipoMod;
		annoModello = annoMod;
	}

	/**
	 * Carica 'Record A'.
	 * @param map
	 *            mappa
	 * @param recAsize
	 *            size
	 * @return vettore di stringhe
	 */
	public Vector<String> caricaRecA(final Map<String, String> map, final int recAsize) {
		final Vector<String> recA = new Vector<>();
		final String[] record = new String[recAsize];
		final Iterator<String> iter = map.keySet().iterator();
		String chiave;
		while (iter.hasNext()) {
			chiave = iter.next();
			// Keys must be one prefix character followed by a 1-based position within recAsize,
			// otherwise parsing or indexing throws.
			record[Integer.parseInt(chiave.substring(1)) - 1] = map.get(chiave);
		}
		for (String val : record) {
			// Positions with no key become empty strings, so the vector always has recAsize
			// entries.
			recA.add(val == null ? "" : val);
		}
		return recA;
	}

	/**
	 * Carica 'Record B' int.
	 * @param map
	 *            mappa
	 * @param recBLenght
	 *            lunghezza record
	 * @return vettore di stringhe del record
	 * @throws FileNotFoundException
	 *             eccezione
	 * @throws IOException
	 *             eccezione
	 */
	public Vector<String> caricaRecB(final Map<String, String> map, final int recBLenght) throws FileNotFoundException, IOException { 
		final Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
		return coreCaricaRecB(map,recBLenght,controlliRecB);
	}
	
	/**
	 * Carica 'Record B'.
	 * @param map
	 *            mappa
	 * @return vettore di stringhe del record
	 * @throws FileNotFoundException
	 *             eccezione
	 * @throws IOException
	 *             eccezione
	 */
	public Vector<String> caricaRecB(final Map<String, String> map) throws FileNotFoundException, IOException {
		final Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
		// The record length is taken from the number of controls configured for this model type
		// and year.
		return coreCaricaRecB(map, controlliRecB.size(), controlliRecB);
	}
	
	private Vector<String> coreCaricaRecB(Map<String, String> map, final int recBLenght, final Controlli controlliRecB) {
		final String[] record = new String[recBLenght];
		final Vector<String> recB = new Vector<>();
		String chiave;
		boolean trovatoB = false;
		final Iterator<String> iter = map.keySet().iterator();
		
		while (iter.hasNext()) {
			chiave = iter.next();
			// Only keys "#B" plus a 1-based position are read, and a position beyond recBLenght
			// throws ArrayIndexOutOfBoundsException.
			if (chiave.startsWith("#B")) {
				trovatoB = true;
				record[Integer.parseInt(chiave.substring(2)) - 1] = map.get(chiave);
			}
			// The scan stops early, which only works when the map iterates in sorted key order as
			// a TreeMap does.
			if (trovatoB && !chiave.startsWith("#B")) {
				break;
			}
		}

		UtilizzaRisorsaArrayList recBDim = null;
		
		try {
			recBDim = BaseTelem.getInstance().getRecordBdim(tipoModello,annoModello);
		} catch (IOException e) {
			// If the dimensions cannot be loaded, recBDim stays null and padding any field below
			// throws NullPointerException.
			e.printStackTrace();
		}
		for (int idx = 0; idx < record.length; idx++) {
			String val = record[idx];
			final int formato = controlliRecB.getFormatoAt(idx);
			if (val == null) {
				// A missing field in format 100 starts as "0"; every other format starts as an
				// empty string.
				if (formato == 100) {
					val = "0";
				} else if (formato == 1) {
					val = "";
				} else {
					val = "";
				}
			}
			// Numeric formats that are blank or exactly "0" are filled with zeros to the
			// configured width, for example width 5 gives "00000".
			if ((formato == 100 || formato == 10 || formato == 200 || formato == 11 || formato == 300 || formato == 12 || formato == 3)
					&& (val.trim().length() == 0 || val.trim().length() == 1 && val.equals("0"))) {
				val = Util.formNum(Integer.parseInt(recBDim.element(idx)), "0");
			}
			// Blank text formats are padded with spaces to the configured width.
			if ((formato == 1 || formato == 2 || formato == 15 || formato == 4 || formato == 16) && val.trim().length() == 0) {
				val = Util.formStr(Integer.parseInt(recBDim.element(idx)), " ", 'R');
			}
			recB.add(val);
		}
		return recB;
	}

	/**
	 * Carica 'Dichiarazioni'.
	 * @param map
	 *            mappa
	 * @return dichiarazione con i campi caricati
	 */
	public Dichiarazione caricaDich(final Map<String, String> map) {
		final Dichiarazione dic = new Dichiarazione();
		String chiave;
		final Iterator<String> iter = map.keySet().iterator();
		while (iter.hasNext()) {
			chiave = iter.next();
			// Keys shorter than eight characters and all "#B" keys are left out of the
			// declaration.
			if (!chiave.startsWith("#B") && chiave.length() >= 8) {
				dic.scriviValoreCampo(chiave, map.get(chiave));
			}
		}
		return dic;
	}

}
