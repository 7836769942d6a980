/*
 * Display titles for sections and panels, plus a two-digit progressive code kept as a string.
 */
package it.zallavo.talvalix.isa.beans.constants;

public interface QuadriConstants {
	final String TITOLO_PROSPETTO_ECONOMICO = "Prospetto Economico";
	/**
	 * Accented vowels in these titles are written as a plain letter followed by an apostrophe.
	 */
	final String TITOLO_PROBABILITA_ASSEGNAZIONE = "Probabilita' di assegnazione ai MoB";
	final String TITOLO_INDICE_SINTETICO = "Indicatore sintetico di affidabilita'";
	final String TITOLO_INDICE_RIC_VALAGG = "Ricavo e valore aggiunto dichiarato";
	final String TITOLO_IVA = "IVA";
	final String TITOLO_SEZIONE_INDICATORI_AFFIDABILITA = "Indicatori elementari di affidabilita'";
	final String TITOLO_SEZIONE_INDICATORI_ANOMALIA = "Indicatori elementari di anomalia";
	final String TITOLO_QUADRO_PAGELLA = "Quadro pagella";
	final String TITOLO_QUADRO_INDICATORI = "Quadro indicatori";
	/**
	 * Kept as a string so the leading zero survives; parsing it to a number would lose it.
	 */
	final String PROGRESSIVO_TELEMATICO_INDICATORE = "01";
}
