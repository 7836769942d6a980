/*
 * Sets up how the IP form is liquidated, as a set of section objects, and zeroes its computed
 * fields. The constructor builds each section over a row range, fills it with component or
 * variation lists, and registers it with aggiungi in this order: section I (rows 1-12), section II
 * (rows 13-45), a SezioniAlternative holding both, rows 47-50, rows 52-54 for modules 1 and 2,
 * rows 56-58, and net production (rows 60-74). A field code is the quadro, a 3-digit row, a
 * 3-digit column and an 8-digit module, so IP00400100000001 is row 4, column 1, module 1.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA20.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA20.SezioniAlternative;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIP.ListaVariazioniIP;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIP.ProduzioneNettaIP;
import it.zallavo.entrate.sfe.modIRA20.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA20.sezioni.ImpreseArt5bis;

public class QuadroIP extends QuadroIRA {
	/**
	 * Quadro IP
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare 
	 */
	public QuadroIP(final Trace d, final ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IP", quadroDaLiquidare);
		
		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12);
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, false, true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, false, false));

		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 45);
		/*** esisteProduzione **/ {
			// Both values are read from the document while the object is being built, before any
			// other method on it can run, and only the first variation list receives them.
			final boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(),  sezioneII.getUltimaRiga());
			// Row 0, field 1 of module 1, read as a long.
			final long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
			sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 19, false, true));
			sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 20, 28, false, false));
			sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 29, 38, true, esisteSezioneII, maggioriRicavi));
			sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 39, 44, false));
		}
		aggiungi(sezioneI);
		aggiungi(sezioneII);
		// sezioneII and sezioneI are registered on their own above and again together here, with
		// section II first and message code 4600.
		aggiungi(new SezioniAlternative(d, doc, new Sezione[] { sezioneII, sezioneI }, "4600"));
		
		impreseForfetario = new SezioneProduzione(d, doc, quadro, 47, 50);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 48, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 49, true));
		
		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 52, 54);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false));
		
		// Uses the same rows 52-54 as module 1 but on module 00000002. This is the only section
		// built for a second module.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 52, 54, "00000002");
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false, "00000002"));
		
		esercentiArti = new EsercentiArti(d, doc, quadro, 56, 58);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 56, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 57, false));
		
		// Covers rows 60-74 using the deduction mapping built below. The values 6, 13000 and null
		// are passed as they stand.
		produzioneNetta = new ProduzioneNettaIP(getDeduzioniQuadro(), d, doc, quadro, 60, 74, 6, 13000, null);
		aggiungi(produzioneNetta);
	}

	/**
	 * Deduzioni applicabile
	 * @return deduzioni mapping
	 */
	private DeduzioniMapping getDeduzioniQuadro(){
		try {
			final DeduzioniMapping.Deduzioni deduzioni[]= new DeduzioniMapping.Deduzioni[] {
					DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA,
					DeduzioniMapping.Deduzioni.DeduzioniArt11Comma4Bis,
					DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale,
					DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente,
					DeduzioniMapping.Deduzioni.deduzionePerRicercatori,
					DeduzioniMapping.Deduzioni.DeduzioneContributiaConsorzi,
					DeduzioniMapping.Deduzioni.ulterioreDeduzione};
			// The seven deductions pair by position with these seven rows, so
			// deduzioniArt11comma1LetA goes with row 67 and ulterioreDeduzione with row 73. Both
			// lists must keep the same order and length.
			return new DeduzioniMapping(quadro,deduzioni, new int[] {67, 68, 69, 70, 71, 72, 73});
		} catch (final Exception e) {
			// On any exception the stack trace is printed and null is returned, and the
			// constructor passes that null to ProduzioneNettaIP.
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void ripulisciCalcolati(){
		// Codes use a fixed IP prefix, not quadro. The fields zeroed are the last row of each list
		// and section built in the constructor (rows 4, 10, 12, 19, 28, 38, 44, 45, 50, 54, 58,
		// 74), plus column 3 of rows 60-65 and row 66 inside net production.
		inserisciCampo("IP00400100000001", "0"); //rigo 4 - col1
		inserisciCampo("IP01000300000001", "0"); //rigo 10 - col3
		inserisciCampo("IP01200100000001", "0"); //rigo 12 - col1
		inserisciCampo("IP01900100000001", "0"); //rigo 19 - col1
		inserisciCampo("IP02800100000001", "0"); //rigo 28 - col1
		inserisciCampo("IP03800100000001", "0"); //rigo 38 - col1
		inserisciCampo("IP04400100000001", "0"); //rigo 44 - col1
		inserisciCampo("IP04500100000001", "0"); //rigo 45 - col1
		inserisciCampo("IP05000100000001", "0"); //rigo 50 - col1
		inserisciCampo("IP05400100000001", "0"); //rigo 54 - col1
		// Module 2 gets only the producer row, matching the one section built for that module.
		inserisciCampo("IP05400100000002", "0"); //rigo 54 - col1 - modulo 2
		inserisciCampo("IP05800100000001", "0"); //rigo 58 - col1
		inserisciCampo("IP06000300000001", "0"); //rigo 60 - col3
		inserisciCampo("IP06100300000001", "0"); //rigo 61 - col3
		inserisciCampo("IP06200300000001", "0"); //rigo 62 - col3
		inserisciCampo("IP06300300000001", "0"); //rigo 63 - col3
		inserisciCampo("IP06400300000001", "0"); //rigo 64 - col3
		inserisciCampo("IP06500300000001", "0"); //rigo 65 - col3
		inserisciCampo("IP06600100000001", "0"); //rigo 66 - col1
		inserisciCampo("IP07400100000001", "0"); //rigo 74 - col1
	}

}
