/*
 * Builds the IE schedule's liquidation tree. The constructor registers the production sections in
 * order, each with its component rows, and then a net-production section that is fed a deduction
 * mapping. Field codes are built from four parts: the schedule code, a three-digit row, a
 * three-digit column and an eight-digit module. For example, IE00400100000001 is row 4, column 1
 * of module 1. ripulisciCalcolati resets the computed totals to zero.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA20.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIE.ListaVariazioniIE;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIE.ProduzioneNettaIE;
import it.zallavo.entrate.sfe.modIRA20.sezioni.EsercentiArti;

public class QuadroIE extends QuadroIRA {

	public QuadroIE(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(trace, doc, "IE", quadroDaLiquidare);
		// RIGO IE1
		sezioneI = new SezioneProduzione(trace, doc, quadro, 0, 4, "00000001");
		sezioneI.aggiungi(new ComponenteProduzione(trace, doc, quadro, 1, true));
		sezioneI.aggiungi(new ComponenteProduzione(trace, doc, quadro, 2, true));
		sezioneI.aggiungi(new ComponenteProduzione(trace, doc, quadro, 3, true));
		aggiungi(sezioneI);
		// RIGO IE6
		sezioneII = new SezioneProduzione(trace, doc, quadro, 6, 32, "00000001");
		// Reads row 0, column 1 of module 1 before any section is built, and hands it only to the
		// first variation list, rows 20 to 27.
		long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
		// Section II covers rows 6 to 32 through four consecutive ranges: 6-11, 12-19, 20-27 and
		// 28-31. The boolean flags differ for each range and are passed as they stand.
		sezioneII.aggiungi(new ListaComponenti(trace, doc, quadro, 6, 11, false, true));
		sezioneII.aggiungi(new ListaComponenti(trace, doc, quadro, 12, 19, false, false));
		sezioneII.aggiungi(new ListaVariazioniIE(trace, doc, quadro, 20, 27, true, true, maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioniIE(trace, doc, quadro, 28, 31, false));
		aggiungi(sezioneII);
		// RIGO IE34
		impreseForfetario = new SezioneProduzione(trace, doc, quadro, 34, 37);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(trace, doc, quadro, 34, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(trace, doc, quadro, 35, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(trace, doc, quadro, 36, true));
		// RIGO IE39
		produttoriAgricoliMod1 = new SezioneProduzione(trace, doc, quadro, 39, 41);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(trace, doc, quadro, 39, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(trace, doc, quadro, 40, false));
		// The same rows 39 to 41 are registered a second time for module 2, with components
		// carrying the matching module code. ripulisciCalcolati resets row 41 in both modules for
		// this reason.
		produttoriAgricoliMod2 = new SezioneProduzione(trace, doc, quadro, 39, 41, "00000002");                   
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(trace, doc, quadro, 39, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(trace, doc, quadro, 40, false, "00000002"));
		// RIGO IE43
		esercentiArti = new EsercentiArti(trace, doc, quadro, 43, 45);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(trace, doc, quadro, 43, true));
		esercentiArti.aggiungi(new ComponenteProduzione(trace, doc, quadro, 44, false));
		// RIGO IE47
		produzioneNetta = new ProduzioneNettaIE(getDeduzioniQuadro(), trace, doc, quadro, 47, 61, 6, 8000L, ulterioreDeduzione4);
		aggiungi(produzioneNetta);
	}
	
	/**
	 * Metodo che ritorna un oggetto di tipo DeduzioniMapping, che contiene i valori che caratterizzano il quadro IE per la liquidazione della produzione netta
	 */
private DeduzioniMapping getDeduzioniQuadro(){

		try {
			
			// The two arrays are parallel: the deduction at index n is tied to row 54 plus n. So
			// the first deduction maps to row 54 and ulterioreDeduzione to row 60, and adding a
			// deduction needs a matching row.
			DeduzioniMapping.Deduzioni[] deduzioni = { DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA, DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis,
					DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale, DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente,
					DeduzioniMapping.Deduzioni.deduzionePerRicercatori, DeduzioniMapping.Deduzioni.DeduzioneContributiaConsorzi,
					DeduzioniMapping.Deduzioni.ulterioreDeduzione
			};
			
			// righi del quadro associati, nell'ordine, alle deduzioni
			int [] codiciSezioneI = {54,55,56,57,58,59,60};
			
			return new DeduzioniMapping(quadro,deduzioni,codiciSezioneI);

		} catch (Exception e) {
			// A failure is only printed, and the method then returns null to the constructor.
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void ripulisciCalcolati() {
		// Column 1 holds the section totals, column 3 the values of rows 47 to 52. Row 41 is reset
		// in modules 1 and 2 because that section exists in both.
		inserisciCampo("IE00400100000001", "0");
		inserisciCampo("IE01100100000001", "0");
		inserisciCampo("IE01900100000001", "0");
		inserisciCampo("IE02700100000001", "0");
		inserisciCampo("IE03100100000001", "0");
		inserisciCampo("IE03200100000001", "0");
		inserisciCampo("IE03700100000001", "0");
		inserisciCampo("IE04100100000001", "0");
		inserisciCampo("IE04100100000002", "0");
		inserisciCampo("IE04500100000001", "0");
		inserisciCampo("IE04700300000001", "0");
		inserisciCampo("IE04800300000001", "0");
		inserisciCampo("IE04900300000001", "0");
		inserisciCampo("IE05000300000001", "0");
		inserisciCampo("IE05100300000001", "0");
		inserisciCampo("IE05200300000001", "0");
		inserisciCampo("IE05300100000001", "0");
		inserisciCampo("IE06100100000001", "0");
	}

}
