/*
 * Adapts the inherited lands section to models without IAP columns: the seven-amount
 * inserisciImporti drops the two IAP amounts and hands the rest to a four-amount version, which
 * writes three columns and checks each written value with the same tolerance and a category
 * constant.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione terreni dei modelli Redditi 2019-2021: le colonne degli importi sono dominicale
 * imponibile, agrario imponibile e non imponibile (senza le colonne IAP dei modelli successivi).
 */
public class SezioneTerreni extends it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni {

	public SezioneTerreni(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}

	/**
	 * domenicaleIAP and agrarioIAP are discarded here, so any value they carry is neither written
	 * nor added to another column.
	 */
	@Override
	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario, long reddito_agrario_non_imponibile,
			long domenicaleIAP, long agrarioIAP) {
		inserisciImporti(riga, modello, tolleranza, reddito_dominicale_imponibile, reddito_dominicale_non_imponibile,
				reddito_agrario, reddito_agrario_non_imponibile);
	}

	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario, long reddito_agrario_non_imponibile) {
		String codice = quadro + riga + s_RedditoDominicaleImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
		codice = quadro + riga + s_RedditoAgrarioImponibile + modello;
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
		// This column also receives the non-taxable agrarian income, so it holds the sum of both:
		// 120 dominicale and 30 agrario non-taxable give 150, and that sum is also what gets
		// checked.
		codice = quadro + riga + s_RedditoDominicaleNonImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_non_imponibile + reddito_agrario_non_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile + reddito_agrario_non_imponibile,
				d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
	}
}
