/*
 * Holds foreign credit amounts in three nested ordered tables keyed by company tax code, foreign
 * state and year. Each leaf is a seven-slot long array indexed by the public constants. Writes go
 * through inserisciCrediti, which creates inner tables on first use and replaces any array already
 * stored under the same keys. The overloads without a year use the empty string as the year. Reads
 * return a fresh zero-filled array when any level is missing.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

public class TabellaCreditiEsteriComma6 extends OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String, long[]>>> {

	/**
	 * These are indexes into the value arrays and N_ELEM is their length, so a new slot needs both
	 * a new constant and a larger N_ELEM.
	 */
	public static int NAZ = 0;
	public static int EST = 1;
	public static int CRE = 2;
	public static int NAZ_RES = 3;
	public static int EST_RES = 4;
	public static int NAZ_PREC = 5;
	public static int EST_PREC = 6;
	private static int N_ELEM = 7;

	TabellaStatoEstero statiEsteri;

	@SuppressWarnings("serial")
	private class TabellaStatoEstero extends OrderedHashtable<String, OrderedHashtable<String, long[]>> {

		TabellaAnni anni;

		@SuppressWarnings("serial")
		private class TabellaAnni extends OrderedHashtable<String, long[]> {
			TabellaAnni(String anno, long[] valori) {
				put(anno, valori);
			}
		}

		TabellaStatoEstero(String statoEstero, String anno, long[] valori) {
			TabellaAnni anni = new TabellaAnni(anno, valori);
			put(statoEstero, anni);
		}

  		/**
  		 * A year already present for the state gets its array replaced. A new state gets its own
  		 * year table holding just this entry.
  		 */
  		public void inserisciCrediti(String statoEstero, String anno, long[] valori) {
				OrderedHashtable<String, long[]> anni = get(statoEstero);
				if (anni == null)
					anni = new TabellaAnni(anno, valori);
				else
					anni.put(anno, valori);
				put(statoEstero, anni);
  		}
	}

	/**
	 * The company's entry is cast to TabellaStatoEstero, so entries under this key must have been
	 * created through this method.
	 */
	public void inserisciCrediti(String CFSocieta, String statoEstero, String anno, long[] valori) {
		TabellaStatoEstero statiEsteri = (TabellaStatoEstero) get(CFSocieta);
		if (statiEsteri == null)
			statiEsteri = new TabellaStatoEstero(statoEstero, anno, valori);
		else
			statiEsteri.inserisciCrediti(statoEstero, anno, valori);
		put(CFSocieta, statiEsteri);
	}

	public void inserisciCrediti(String CFSocieta, String statoEstero, long[] valori) {

		inserisciCrediti(CFSocieta, statoEstero, "", valori);
	}

	/**
	 * Returns the stored array itself, so changes to it alter the table. A missing company, state
	 * or year yields a new zero array instead.
	 */
	public long[] leggiCrediti(String CFSocieta, String statoEstero, String anno) {

		long[] valori = inizializzaValori();
		OrderedHashtable<String, OrderedHashtable<String, long[]>> CFAppoggio = get(CFSocieta);
		if (CFAppoggio != null) {
			OrderedHashtable<String, long[]> statoEsteroAppoggio = CFAppoggio.get(statoEstero);
			if (statoEsteroAppoggio != null) {
				long[] AnniAppoggio = statoEsteroAppoggio.get(anno);
				if (AnniAppoggio != null)
					return statoEsteroAppoggio.get(anno);
			}
		}
		return valori;
	}

	public long[] leggiCrediti(String CFSocieta, String statoEstero) {
		return leggiCrediti(CFSocieta, statoEstero, "");
	}

	public long[] inizializzaValori() {
		long[] valori = new long[N_ELEM];
		for (int i = 0; i < N_ELEM; i++)
			valori[i] = 0;
		return valori;
	}

	/**
	 * Precondition: the company already has an entry, since the result of get is used directly.
	 */
	public Enumeration<String> getSubKeys(String CFSocieta) {
		return get(CFSocieta).keys();
	}

	public boolean esisteCodiceEstero(String CFSocieta, String statoEstero) {

		OrderedHashtable<String, OrderedHashtable<String, long[]>> CFAppoggio = get(CFSocieta);
		if (CFAppoggio != null && CFAppoggio.get(statoEstero) != null)
			return true;
		return false;
	}

	/**
	 * True only when company, state and year all exist, whatever the stored values.
	 */
	public boolean esisteAnno(String CFSocieta, String statoEstero, String anno) {
		@SuppressWarnings("unchecked")
		OrderedHashtable<String, OrderedHashtable<String, long[]>> CFAppoggio = get(CFSocieta);
		if (CFAppoggio != null) {
			OrderedHashtable<String, long[]> statiEsteri = CFAppoggio.get(statoEstero);
			if (statiEsteri != null && statiEsteri.get(anno) != null)
				return true;
		}
		return false;
	}

}
