/*
 * Describes the IE section declaratively. The constructor builds production sections over row
 * ranges, fills them with components, component lists and variation lists, and registers each with
 * aggiungi. It ends with a net-production block that receives the tax-period dates B49 and B50 and
 * the deduction ceiling. No liquidation logic is written here, and ripulisciCalcolati zeroes the
 * derived fields.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;

public class QuadroIE extends QuadroIRA {

	public QuadroIE(ContenutoDocumento doc, String quadro_da_liquidare) {
		super(doc, "IE", quadro_da_liquidare, 7350L);

		// Sezione I
		sezioneI = new SezioneProduzione(doc, quadro, 0, 5, "00000001", true);
		sezioneI.aggiungi(new ComponenteProduzione(doc, quadro, 1, true));
		sezioneI.aggiungi(new ComponenteProduzione(doc, quadro, 2, true));
		sezioneI.aggiungi(new ComponenteProduzione(doc, quadro, 3, true));
		aggiungi(sezioneI);

		// sezione II
		sezioneII = new SezioneProduzione(doc, quadro, 6, 33, "00000001", true);

		// recupero maggiori ricavi
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		// IE000 column 001 is read once, at construction, and its long value is passed to the rows
		// 20-27 variations list, so later changes to that field do not reach the list. The two
		// component lists use the same flag pattern as the IC lists for rows 1-6 and 7-14.
		sezioneII.aggiungi(new ListaComponenti(doc, quadro, 6, 11, false, true));
		sezioneII.aggiungi(new ListaComponenti(doc, quadro, 12, 19, false, false));
		sezioneII.aggiungi(new ListaVariazioni(doc, quadro, 20, 27, true, true, maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioni(doc, quadro, 28, 31, false));
		aggiungi(sezioneII);

		// imprese in regime forfetario
		impreseForfetario = new SezioneProduzione(doc, quadro, 34, 38);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, 34, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, 35, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, 36, true));

		// produttori agricoli mod 1
		produttoriAgricoliMod1 = new SezioneProduzione(doc, quadro, 39, 42);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(doc, quadro, 39, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(doc, quadro, 40, false));

		// produttori agricoli mod 2
		produttoriAgricoliMod2 = new SezioneProduzione(doc, quadro, 39, 42, "00000002", false);
		// The second agricultural block repeats rows 39-42, using module 00000002 on both the
		// section and its components, so the two blocks read separate sets of fields.
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(doc, quadro, 39, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(doc, quadro, 40, false, "00000002"));

		// esercenti arti e professioni

		esercentiArti = new QuadroIRA.EsercentiArti(doc, quadro, 43, 46);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(doc, quadro, 43, true));
		esercentiArti.aggiungi(new ComponenteProduzione(doc, quadro, 44, false));

		// produzione
		produzioneNetta = new ProduzioneNetta(doc, quadro, 47, 57, 6, doc.prendiValoreCampo("B49"), doc
				.prendiValoreCampo("B50"), limiteUlterioreDeduzione, false, false);
		// Rows 47-57 form the net-production block. B49 and B50 are read as values at
		// construction, just as maggioriRicavi is.
		aggiungi(produzioneNetta);

	}

	@Override
	protected void ripulisciCalcolati() {

		// Zeroes the last row of each section range (5, 11, 19, 27, 31, 33, 38, 42 in both
		// modules, and 46), plus the net-production results in rows 47-53 and 57.
		inserisciCampo("IE00500100000001", "0");
		inserisciCampo("IE01100100000001", "0");
		inserisciCampo("IE01900100000001", "0");
		inserisciCampo("IE02700100000001", "0");
		inserisciCampo("IE03100100000001", "0");
		inserisciCampo("IE03300100000001", "0");
		inserisciCampo("IE03800100000001", "0");
		inserisciCampo("IE04200100000001", "0");
		inserisciCampo("IE04200100000002", "0");
		inserisciCampo("IE04600100000001", "0");
		inserisciCampo("IE04700300000001", "0");
		inserisciCampo("IE04800300000001", "0");
		inserisciCampo("IE04900300000001", "0");
		inserisciCampo("IE05000300000001", "0");
		inserisciCampo("IE05100300000001", "0");
		inserisciCampo("IE05200300000001", "0");
		inserisciCampo("IE05300200000001", "0");
		inserisciCampo("IE05300300000001", "0");
		inserisciCampo("IE05700300000001", "0");
	}

}
