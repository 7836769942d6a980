package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Quadro di determinazione della produzione netta.
 * <p>
 * Rappresenta il quadro <code>IQ</code>.
 *
 */
public class QuadroIQ extends QuadroIRA 
{
	/**
	 * Ultima riga ammessa per la sezione I.
	 */
	private static final int ultimaSezioneI = 12;
	/**
	 * Prima riga ammessa per la sezione II.
	 */
	private static final int primaSezioneII = ultimaSezioneI+1;
	/**
	 * Ultima riga ammessa per la sezione II.
	 */
	private static final int ultimaSezioneII = 40;
	/**
	 * Prima riga della sezione IV (imprese in forfetario).
	 */
	private static final int primaImpreseForfetario = ultimaSezioneII + 1;
	/**
	 * ultima riga della sezione IV (imprese in forfetario).
	 */
	private static final int ultimaImpreseForfetario = 45;
	/**
	 * Prima riga per le imprese agricole, usata sia dal modulo 1 sia dal modulo 2.
	 */
	private static final int primaProduttoriAgricoliMod1 = ultimaImpreseForfetario+1;
	/**
	 * Ultima riga per le imprese agricole, usata sia dal modulo 1 sia dal modulo 2.
	 */
	private static final int ultimaProduttoriAgricoliMod1 = 49;
	/**
	 * Prima riga per gli esercenti arti e professioni.
	 */
	private static final int primaEsercentiArti = ultimaProduttoriAgricoliMod1+1;
	/**
	 * Ultima riga per gli esercenti arti e professioni.
	 */
	private static final int ultimaEsercentiArti = 53;
	/**
	 * Prima riga per la sezione di determinazione della produzione netta.
	 */
	private static final int primaProduzioneNetta = ultimaEsercentiArti+1; // 54
	/**
	 * Ultima riga per la sezione di determinazione della produzione netta.
	 */
	private static final int ultimaProduzioneNetta = 65;


	/**
	 * Costruttore.
	 * @param doc documento d'interesse.
	 * @param quadroDaLiquidare nome del quadro che bisogna liquidare.
	 */
	public QuadroIQ(ContenutoDocumento doc, String quadroDaLiquidare) 
	{
		super(doc, "IQ", quadroDaLiquidare, 9500L);
		// sezione I - imprese ex art. 5 bis
		sezioneI = new ImpreseArt5bis(doc, quadro, 1, ultimaSezioneI);
		// Section I (rows 1–12) holds two component lists, rows 1–4 and 5–10, which must stay
		// inside that range.
		sezioneI.aggiungi(new ListaComponenti(doc, quadro, 1, 4, true, true));
		sezioneI.aggiungi(new ListaComponenti(doc, quadro, 5, 10, true, false));
		// impresa non ex art. 5bis
		sezioneII = new SezioneProduzione(doc, quadro, primaSezioneII, ultimaSezioneII);
		// Whether section II has data is read once, before its lists are added, and is passed to
		// the 27–34 variation list.
		boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
		// The field key is the quadro code, a three-digit row, a three-digit column and an
		// eight-digit module, e.g. "IQ" + "000" + "001" + "00000001" is row 0, column 1, module 1.
		long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
		// Section II lists cover rows 13–18, 19–26, 27–34 and 35–38, all within 13–40.
		sezioneII.aggiungi(new ListaComponenti(doc, quadro, 13, 18, false, true));
		sezioneII.aggiungi(new ListaComponenti(doc, quadro, 19, 26, false, false));
		sezioneII.aggiungi(new ListaVariazioni(doc, quadro, 27, 34, true, esisteSezioneII, maggioriRicavi));
		sezioneII.aggiungi(new ListaVariazioni(doc, quadro, 35, 38, false));
		//  suddividi tra la sezione I e II
		aggiungi(sezioneI);
		aggiungi(sezioneII);
		// Both sections are added on their own first, then wrapped as alternatives, with section
		// II listed ahead of section I.
		aggiungi(new SezioniAlternative(doc, new Sezione[]{sezioneII, sezioneI}, "4600"));
		// forfetario
		impreseForfetario = new SezioneProduzione(doc, quadro, primaImpreseForfetario, ultimaImpreseForfetario);
		aggiungi(impreseForfetario);
		// Only rows 41, 42 and 43 of the 41–45 range get a component; this relies on
		// primaImpreseForfetario being 41.
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, primaImpreseForfetario, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, primaImpreseForfetario+1, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(doc, quadro, primaImpreseForfetario+2, true));
		// produttori agricoli modello 1
		produttoriAgricoliMod1 = new SezioneProduzione(doc, quadro, primaProduttoriAgricoliMod1, ultimaProduttoriAgricoliMod1);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(doc, quadro, primaProduttoriAgricoliMod1, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(doc, quadro, primaProduttoriAgricoliMod1+1, false));
		// produttori agricoli modulo 2: stesse righe, campi del modulo 00000002
		produttoriAgricoliMod2 = new SezioneProduzione(doc, quadro, primaProduttoriAgricoliMod1, ultimaProduttoriAgricoliMod1, "00000002", false);
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(doc, quadro, primaProduttoriAgricoliMod1, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(doc, quadro, primaProduttoriAgricoliMod1+1, false, "00000002"));
		// esercenti arti e professioni
		esercentiArti = new EsercentiArti(doc, quadro, primaEsercentiArti, ultimaEsercentiArti);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(doc, quadro, primaEsercentiArti, true));
		esercentiArti.aggiungi(new ComponenteProduzione(doc, quadro, primaEsercentiArti+1, false));
		// DETERMINAZIONE DELLA PRODUZIONE NETTA.
		produzioneNetta = new ProduzioneNetta(doc, quadro, primaProduzioneNetta, ultimaProduzioneNetta, 6, limiteUlterioreDeduzione, true, false);
		aggiungi(produzioneNetta);
	}

	/**
	 * Ripulisci i dati calcolati.
	 * <p>
	 * Riporta a 0 i campi calcolati del quadro, per permettere la corretta esecuzione dei calcoli
	 * per-quadro e per-documento.
	 */
	@Override
	protected void ripulisciCalcolati() 
	{
		// Every computed field is reset to "0" so a per-quadro or per-document recalculation
		// starts from zero rather than adding to old results. Most of these are the last row of a
		// list or section (4, 10, 12, 18, 26, 34, 38, 40, 45, 49, 53, 65), so a new list or a
		// changed range also needs its closing field reset here.
		inserisciCampo("IQ00400200000001", "0");
		inserisciCampo("IQ01000200000001", "0");
		inserisciCampo("IQ01200100000001", "0");
		inserisciCampo("IQ01800100000001", "0");
		inserisciCampo("IQ02600100000001", "0");
		inserisciCampo("IQ03400100000001", "0");
		inserisciCampo("IQ03800100000001", "0");
		inserisciCampo("IQ04000100000001", "0");
		inserisciCampo("IQ04500100000001", "0");
		inserisciCampo("IQ04900100000001", "0");
		// Row 49 is reset in both module 1 and module 2 because the two agricultural sections
		// share those rows.
		inserisciCampo("IQ04900100000002", "0");
		inserisciCampo("IQ05300100000001", "0");
		inserisciCampo("IQ05400300000001", "0");
		inserisciCampo("IQ05500300000001", "0");
		inserisciCampo("IQ05600300000001", "0");
		inserisciCampo("IQ05700300000001", "0");
		inserisciCampo("IQ05800300000001", "0");
		inserisciCampo("IQ05900300000001", "0");
		inserisciCampo("IQ06000300000001", "0");
		inserisciCampo("IQ06000200000001", "0");
		inserisciCampo("IQ06500300000001", "0");
	}

}
