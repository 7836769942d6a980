package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.ComponenteProduzione;
import it.zallavo.entrate.sfe.modIRA20.DeduzioniMapping;
import it.zallavo.entrate.sfe.modIRA20.ListaComponenti;
import it.zallavo.entrate.sfe.modIRA20.ProduzioneNetta;
import it.zallavo.entrate.sfe.modIRA20.QuadroIRA;
import it.zallavo.entrate.sfe.modIRA20.SezioneProduzione;
import it.zallavo.entrate.sfe.modIRA20.SezioniAlternative;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIQ.ListaVariazioniIQ;
import it.zallavo.entrate.sfe.modIRA20.sezioni.EsercentiArti;
import it.zallavo.entrate.sfe.modIRA20.sezioni.ImpreseArt5bis;

public class QuadroIQ extends QuadroIRA {

	/**
	 * Quadro IQ
	 * @param d
	 * @param doc
	 * @param quadroDaLiquidare
	 */
	public QuadroIQ(final Trace d, final ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IQ", quadroDaLiquidare);

		// Assigns the trace to field d again after the superclass constructor has received it.
		this.d = d;

		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12);
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true, true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true, false));

		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 39);
		/*** esisteProduzione **/ {
			// Read from the document while the object is being built, so the values come from the
			// fields as they stand before any clearing.
			final boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(),  sezioneII.getUltimaRiga());
			final long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
			sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 18, false, true));
			sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 19, 26, true, false));
			// Rows 27-34 take the section II presence flag and row 0, field 1, both read above.
			// Rows 35-38 do not take them.
			sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 27, 34, true, esisteSezioneII,maggioriRicavi));
			sezioneII.aggiungi(new ListaVariazioniIQ(d, doc, quadro, 35, 38, false));
		}
		aggiungi(sezioneI);
		aggiungi(sezioneII);
		aggiungi(new SezioniAlternative(d, doc, new Sezione[] { sezioneII, sezioneI }, "4600"));

		impreseForfetario = new SezioneProduzione(d, doc, quadro, 41, 44);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 41, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 42, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));

		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 46, 48);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false));
		
		// Uses the same producer rows 46-48, but on module 00000002.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 46, 48, "00000002");
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false, "00000002"));

		esercentiArti = new EsercentiArti(d, doc, quadro, 50, 52);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 50, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 51, false));

		// Uses the plain ProduzioneNetta class where IP uses ProduzioneNettaIP. It covers rows
		// 54-68, and the values 6, 13000 and null are passed as they stand.
		produzioneNetta = new ProduzioneNetta(getDeduzioniQuadro(), d, doc, quadro, 54, 68, 6, 13000, null);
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
			// Pairs by position with the seven deductions above, so the first maps to row 61 and
			// ulterioreDeduzione to row 67. These are the IP rows shifted down by 6.
			return new DeduzioniMapping(quadro,deduzioni, new int[] {61, 62, 63, 64, 65, 66, 67});
		} catch (final Exception e) {
			// On any exception the stack trace is printed and null is returned to the
			// ProduzioneNetta constructor.
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected void ripulisciCalcolati(){
		// Codes use a fixed IQ prefix. The zeroed fields are the last row of each list and section
		// built in the constructor (4, 10, 12, 18, 26, 34, 38, 39, 44, 48, 52, 68), plus row 33
		// column 19, row 37 column 25, and column 3 of rows 54-60. The columns differ from IP, for
		// example row 4 uses column 2 here.
		inserisciCampo("IQ00400200000001", "0"); //rigo 4 - col2
		inserisciCampo("IQ01000400000001", "0"); //rigo 10 - col4
		inserisciCampo("IQ01200100000001", "0"); //rigo 12 - col1
		inserisciCampo("IQ01800100000001", "0"); //rigo 18 - col1
		inserisciCampo("IQ02600100000001", "0"); //rigo 26 - col1
		inserisciCampo("IQ03301900000001", "0"); //rigo 33 - col19
		inserisciCampo("IQ03400100000001", "0"); //rigo 34 - col1
		inserisciCampo("IQ03702500000001", "0"); //rigo 37 - col25
		inserisciCampo("IQ03800100000001", "0"); //rigo 38 - col1
		inserisciCampo("IQ03900100000001", "0"); //rigo 39 - col1
		inserisciCampo("IQ04400100000001", "0"); //rigo 44 - col1
		inserisciCampo("IQ04800100000001", "0"); //rigo 48 - col1
		// Module 2 gets only the producer row, matching the one section built for that module.
		inserisciCampo("IQ04800100000002", "0"); //rigo 48 - col1 - modulo 2
		inserisciCampo("IQ05200100000001", "0"); //rigo 52 - col1
		inserisciCampo("IQ05400300000001", "0"); //rigo 54 - col3
		inserisciCampo("IQ05500300000001", "0"); //rigo 55 - col3
		inserisciCampo("IQ05600300000001", "0"); //rigo 56 - col3
		inserisciCampo("IQ05700300000001", "0"); //rigo 57 - col3
		inserisciCampo("IQ05800300000001", "0"); //rigo 58 - col3
		inserisciCampo("IQ05900300000001", "0"); //rigo 59 - col3
		inserisciCampo("IQ06000300000001", "0"); //rigo 60 - col3
		inserisciCampo("IQ06800100000001", "0"); //rigo 68 - col1
	}

}
