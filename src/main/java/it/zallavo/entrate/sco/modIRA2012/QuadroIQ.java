/*
 * Builds the IQ quadro of the IRAP return as a tree of sections, each bound to a row range of the
 * document, and hands them to QuadroIRA, whose liquidation cross-checks them. The constructor
 * fills every section field that QuadroIRA reads: sezioneI on rows 1-12, sezioneII on 13-40,
 * impreseForfetario on 41-45, the two agricultural producer sections on rows 46-49 in modules 1
 * and 2, esercentiArti on 50-53 and produzioneNetta on 54-65. ripulisciCalcolati, reached through
 * preliquidaComponente, writes "0" into the computed fields.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroIQ extends QuadroIRA {
	
	public QuadroIQ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) { // 09500
		// Passes 9500 as limiteUlterioreDeduzione, which QuadroIRA stores and which reaches
		// ProduzioneNetta on row 54.
		super(d, doc, "IQ", quadroDaLiquidare, 9500); 
		this.d = d;
		
		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12); 
		     sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true, true));
		     sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true, false));		     	    		    
		 
		
		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 40);
		// Both the presence of rows 13-40 and the value of field IQ00000100000001 are read once
		// here, when the quadro is built, and are passed to the first ListaVariazioni rather than
		// read again during liquidation.
		boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());
		long maggioriRicavi = L(quadro + "000" + "001" + "00000001");
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 18, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 19, 26, false, false));
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 27, 34, true, esisteSezioneII, maggioriRicavi, false));
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 35, 38, false, false));
		
		aggiungi(sezioneI);		 // Sezione I: tutti i casi, "int producibile"
		aggiungi(sezioneII);   // Sezione II: tutti i casi, "int producibile"
		// Registered after sezioneII and sezioneI have each been added on their own, listing
		// sezioneII first, together with code 4600.
		aggiungi(new SezioniAlternative(d, doc, new Sezione[]{sezioneII, sezioneI}, "4600"));
		
		impreseForfetario = new SezioneProduzione(d, doc, quadro, 41, 45);  // "int producibile"
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 41, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 42, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 43, true));
				
		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 46, 49);  // "int producibile"
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false));
				
		// Uses the same rows 46-49 as produttoriAgricoliMod1 but module 00000002, so the two
		// sections read distinct fields such as IQ04900100000001 and IQ04900100000002.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 46, 49, "00000002", false); // "int producibile"
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 46, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, false, "00000002"));
		
		esercentiArti = new EsercentiArti(d, doc, quadro, 50, 53); // "int producibile"
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 50, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 51, false));
		
		// Rows 54-59 of this section are the riporti that QuadroIRA.liquidaComponente compares, in
		// order, with sezioneI, sezioneII, impreseForfetario, Mod1, Mod2 and esercentiArti, so all
		// six section fields above must be assigned.
		produzioneNetta = new ProduzioneNetta(d, doc, quadro, 54, 65, 6, limiteUlterioreDeduzione, true, false); // "int producibile"
		aggiungi(produzioneNetta); // tutti i casi
	}
	
	/**
	 * Ripristina "0" nei seguenti codici:
	 * IQ00400200000001, IQ01000200000001, IQ01200100000001, IQ01800100000001,
	 * IQ02600100000001, IQ03400100000001, IQ03800100000001, IQ04000100000001,
	 * IQ04500100000001, IQ04900100000001, IQ04900100000002, IQ05300100000001,
	 * IQ05400300000001, IQ05500300000001, IQ05600300000001, IQ05700300000001,
	 * IQ05800300000001, IQ05900300000001, IQ06000300000001, IQ06000200000001,
	 * IQ06500300000001
	 */
	protected void ripulisciCalcolati() {
		// Each code is the quadro, a three-digit row, a three-digit column and an eight-digit
		// module, so IQ04900100000002 is row 49, column 1 of the second module.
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
