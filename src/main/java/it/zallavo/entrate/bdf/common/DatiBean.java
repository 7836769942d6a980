package it.zallavo.entrate.bdf.common;

/**
 * Serve come supporto per la gestione interna di ogni singolo elemento
 * memorizzato in cache 
 */
class DatiBean {
	/**
	 * All arrays have the same length and index order as the loaded records.
	 */
	public String[] comuni = null;
	public String[] codCatastali = null;
	public int[] comuniSoppressi = null;
	public long[] dataInizioComune = null;
	public long[] dataFineComune = null;
}
