/*
 * Sets up the IE quadro liquidator entirely in its constructor. It creates production sections
 * over fixed row ranges, fills each with components whose rows are a base row plus the INDEX
 * constants, and registers them on this quadro with aggiungi in a set order. The two agricultural
 * sections share rows and differ only by module suffix. The net-production component receives a
 * mapping of seven deductions to rows 54 to 60. ripulisciCalcolati zeroes the derived fields.
 */
package it.zallavo.entrate.sfe.modIRA19.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA19.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA19.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA19.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA19.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIE.ListaVariazioniIE;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.quadroIE.ProduzioneNettaIE;
import it.zallavo.entrate.sfe.modIRA19.sezioni.EsercentiArti;

public class QuadroIE extends QuadroIRA {

	public QuadroIE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IE", quadroDaLiquidare);

		//sezione I
		sezioneI = new SezioneProduzione(d, doc, quadro, 0, 4, "00000001");
			sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro,
					INDEX_CLI, true));
			sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro,
					INDEX_FOR, true));
			sezioneI.aggiungi(new ComponenteProduzione(d, doc, quadro,
					INDEX_ALTRI_SOC_ENTI, true));
		this.aggiungi(sezioneI);

		//sezione II
		sezioneII = new SezioneProduzione(d, doc, quadro, 6, 32, "00000001");
		// Read once during construction and passed by value to the first variation list, so a
		// later change to this field is not seen by that list.
		long maggioriRicavi=L(quadro+"000"+"001"+"00000001");
		
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 6, 11, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 12, 19, false, false));
		sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro, 20, 27,true,true,maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioniIE(d, doc, quadro, 28, 31,false));
		this.aggiungi(sezioneII);

		// sezione III
		impreseForfetario = new SezioneProduzione(d, doc, quadro, 34, 34 + 3);
		this.aggiungi(impreseForfetario);

		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro,
					33 + INDEX_CLI, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro,
					33 + INDEX_FOR, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro,
					33 + INDEX_ALTRI_SOC_ENTI, true));
			
		// registro il liquidatore per la sezione dei produttori agricoli
		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 39, 39 + 2);
		this.aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro,
				38 + INDEX_CLI, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro,
				38 + INDEX_FOR, false));
		
		// registro il liquidatore per la sezione dei produttori agricoli del modulo 2
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 39, 39 + 2, "00000002");
		this.aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro,
				38 + INDEX_CLI, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro,
				38 + INDEX_FOR, false, "00000002"));

		// Components land at rows 43 and 44 (42 plus the offsets).
		esercentiArti = new EsercentiArti(d, doc, quadro, 43, 45);
		this.aggiungi(esercentiArti);

		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro,
				42 + INDEX_CLI, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro,
				42 + INDEX_FOR, false));		
		// getDeduzioniQuadro may return null, and that null is passed straight into
		// ProduzioneNettaIE.
		produzioneNetta = new ProduzioneNettaIE(getDeduzioniQuadro(), d, doc, quadro, 47, 61,6, 8000);

		this.aggiungi(produzioneNetta);		
	}
	
	/**
	 * Pairs seven deductions by position with rows 54 to 60. If the DeduzioniMapping constructor
	 * throws, the stack trace is printed and null is returned.
	 */
	private DeduzioniMapping getDeduzioniQuadro() {
		DeduzioniMapping deduzioniMapping = null;
		try {	
			
			DeduzioniMapping.Deduzioni[] deduzioni = new DeduzioniMapping.Deduzioni[7];
			deduzioni[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
			deduzioni[1] = DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip;
			deduzioni[2] = DeduzioniMapping.Deduzioni.deduzioneIncrementoOccupazionale;		
			deduzioni[3] = DeduzioniMapping.Deduzioni.deduzioneCostoResiduoLavoroDipendente;
			deduzioni[4] = DeduzioniMapping.Deduzioni.deduzioneContributiVolontari;
			deduzioni[5] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
			deduzioni[6] = DeduzioniMapping.Deduzioni.ulterioreDeduzione;
			
			deduzioniMapping = new DeduzioniMapping(quadro, deduzioni,
					new int [] {54,55,56,57,58,59,60});
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deduzioniMapping;
	}
	/**
	 * Azzera i campi calcolati del quadro.
	 */
	@Override
	protected void ripulisciCalcolati() {
		inserisciCampo("IE00400100000001", "0");
		inserisciCampo("IE01100100000001", "0");
		inserisciCampo("IE01900100000001", "0");
		inserisciCampo("IE02700100000001", "0");
		inserisciCampo("IE03100100000001", "0");
		inserisciCampo("IE03200100000001", "0");
		inserisciCampo("IE03700100000001", "0");
		inserisciCampo("IE04100100000001", "0");
		// Rigo 41 is cleared for both agricultural modules, matching the two sections built with
		// suffixes 00000001 and 00000002.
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

	/**
	 * Row offsets added to a section's base row; for example, 33 + INDEX_FOR gives rigo 35.
	 */
	private static final int INDEX_CLI = 1;
	private static final int INDEX_FOR = 2;
	private static final int INDEX_ALTRI_SOC_ENTI = 3;
}
