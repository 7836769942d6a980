/*
 * Builds the IP form's liquidation structure in the constructor. Section I (rows 1–11) and section
 * II (rows 13–45) are filled with component lists and registered, then wrapped in a rule that
 * treats them as alternatives. Statistical sections for flat-rate businesses, agricultural
 * producers (modules 1 and 2) and professions follow, and the net production section (rows 60–72)
 * comes last; it takes a deductions mapping built by getDeduzioniQuadro. ripulisciCalcolati zeroes
 * the computed fields of this form.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sfe.modIRA2014.quadroIP.ListaVariazioniIP;
import it.zallavo.entrate.sfe.modIRA2014.quadroIP.ProduzioneNettaIP;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.ImpreseArt5bis;

public class QuadroIP extends QuadroIRA {
    public QuadroIP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "IP", quadroDaLiquidare);

        // Sezione I Imprese ex art. 5-bis
        sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 11);
        sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, false, true));
        sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, false, false));
        // Fine Sezione I
        
        // Sezione II
        sezioneII = new SezioneProduzione(d, doc, quadro, 13, 45);
        // Checks whether any field in rows 13–45 exists in the document. The result, together with
        // maggioriRicavi, is passed only to the first variations list (rows 29–38).
        boolean esisteSezioneII 
				= doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
        // Field codes are the form prefix, a 3-digit row, a 3-digit column and an 8-digit module.
        // So this reads row 000, column 001 of module 1.
        long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
        sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 19, false, true));
        sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 20, 28, false, false));
        sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 29, 38, true, esisteSezioneII, maggioriRicavi));
        sezioneII.aggiungi(new ListaVariazioniIP(d, doc, quadro, 39, 44, false));
        // Fine Sezione II

		aggiungi(sezioneI);
		// Both sections are registered individually before the alternatives rule is added with
		// diagnostic "4600". The array given to that rule lists section II before section I.
		aggiungi(sezioneII);
		//le sezioni I e II sono alternative
        aggiungi(new SezioniAlternative(d, doc, new Sezione[]{sezioneII, sezioneI}, "4600"));        
		
        // Calcoli statistici imprese forfetarie
        impreseForfetario = new SezioneProduzione(d, doc, quadro, 47, 50);
        aggiungi(impreseForfetario);
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, true));
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 48, true));
        impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 49, true));
        // Fine Calcoli statistici imprese forfetarie
        
        // Calcoli statistici produttori agricoli
        // modulo 1
        produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 52, 54);
        aggiungi(produttoriAgricoliMod1);
        produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true));
        produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false));
        
        // modulo 2
        produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 52, 54, "00000002");
        // Same rows 52–54 as the module 1 block, but the explicit "00000002" suffix makes this
        // section and its components read the second module.
        aggiungi(produttoriAgricoliMod2);
        produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true, "00000002"));
        produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false, "00000002"));
        // Fine Calcoli statistici produttori agricoli
        
        // Calcoli statistici esercenti arti e professioni
        esercentiArti = new EsercentiArti(d, doc, quadro, 56, 58);
        aggiungi(esercentiArti);
        esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 56, true));
        esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 57, false));
        // Fine Calcoli statistici esercenti arti e professioni
        
        // Sezione III Determinazione della produzione netta
        produzioneNetta = new ProduzioneNettaIP(getDeduzioniQuadro(), d, doc, quadro, 60, 72, 6, 9500L);
        // The result of getDeduzioniQuadro is passed straight to ProduzioneNettaIP. If building
        // the mapping throws, the value passed is null.
        aggiungi(produzioneNetta);
        // Fine Sezione III Determinazione della produzione netta
    }

	/**
	 * Pairs five deduction kinds with rows 67–71 by array index, so deduzioni[i] maps to righe[i];
	 * for example rendimentoDel3Perc goes to row 70. Reordering either array changes the mapping.
	 */
	private DeduzioniMapping getDeduzioniQuadro(){
		DeduzioniMapping.Deduzioni[] deduzioni = new DeduzioniMapping.Deduzioni[5];
		int[] righe = new int[5];
		try {
			deduzioni[0] = DeduzioniMapping.Deduzioni.deduzioniArt11comma1LetA;
			deduzioni[1] = DeduzioniMapping.Deduzioni.deduzionedi1850EuroFinoA5Dip;
			deduzioni[2] = DeduzioniMapping.Deduzioni.deduzionePerRicercatori;
			deduzioni[3] = DeduzioniMapping.Deduzioni.rendimentoDel3Perc;
			deduzioni[4] = DeduzioniMapping.Deduzioni.ulterioreDeduzione;
			righe[0] = 67;
			righe[1] = 68;
			righe[2] = 69;
			righe[3] = 70;
			righe[4] = 71;

			DeduzioniMapping d;
			d = new DeduzioniMapping(this.quadro, deduzioni, righe);
			return d;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

    /**
     * Field codes here are written as literals with the "IP" prefix rather than built from quadro.
     * For example, "IP05400100000002" is row 054, column 001 of module 2, which matches the module
     * 2 agricultural producers section.
     */
    @Override
    protected void ripulisciCalcolati() {
        // ripulisce quadro
        inserisciCampo("IP00400200000001", "0");
        inserisciCampo("IP01000200000001", "0");
        inserisciCampo("IP01100100000001", "0");
        inserisciCampo("IP01900100000001", "0");
        inserisciCampo("IP02800100000001", "0");
        inserisciCampo("IP03800100000001", "0");
        inserisciCampo("IP04400100000001", "0");
        inserisciCampo("IP04500100000001", "0");
        inserisciCampo("IP05000100000001", "0");
        inserisciCampo("IP05400100000001", "0");
        inserisciCampo("IP05400100000002", "0");
        inserisciCampo("IP05800100000001", "0");
        inserisciCampo("IP06000300000001", "0");
        inserisciCampo("IP06100300000001", "0");
        inserisciCampo("IP06200300000001", "0");
        inserisciCampo("IP06300300000001", "0");
        inserisciCampo("IP06400300000001", "0");
        inserisciCampo("IP06500300000001", "0");
        inserisciCampo("IP06600200000001", "0");
        inserisciCampo("IP06600300000001", "0");
        inserisciCampo("IP07200300000001", "0");
    }

	
}
