/*
 * Builds the IP quadro as a tree of sections and components, then registers them in order with the
 * parent class. Rows 1-12 and rows 13-46 form two sections that SezioniAlternative binds under
 * code 4600. Further sections cover rows 47-51, 52-55 (on modules 1 and 2), 56-59 and the net
 * production block 60-72. ripulisciCalcolati resets the derived fields those sections fill.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroIP extends QuadroIRA {
	public QuadroIP(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, "IP", quadroDaLiquidare, 9500);

		sezioneI = new ImpreseArt5bis(d, doc, quadro, 1, 12);
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 1, 4, true, true));
		sezioneI.aggiungi(new ListaComponenti(d, doc, quadro, 5, 10, true, false));
		sezioneII = new SezioneProduzione(d, doc, quadro, 13, 46);		
		// Checked before any component is attached, so it only tells whether rows 13-46 hold data
		// in the document.
		boolean esisteSezioneII = doc.esisteSezione(quadro, sezioneII.getPrimaRiga(), sezioneII.getUltimaRiga());		
		long maggioriRicavi = L(quadro+"000"+"001"+"00000001");
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 13, 19, false, true));
		sezioneII.aggiungi(new ListaComponenti(d, doc, quadro, 20, 28, false, false));
		// Only this variation list receives the section-presence flag and the value from row 0
		// column 1 of module 1.
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 29, 38, true, esisteSezioneII, maggioriRicavi, true));
		sezioneII.aggiungi(new ListaVariazioni(d, doc, quadro, 39, 44, false, true));
		aggiungi(sezioneI);
		aggiungi(sezioneII);
		// The two alternatives are sections II and I, in that order.
		aggiungi(new SezioniAlternative(d, doc, new Sezione[]{sezioneII, sezioneI}, "4600"));				
		impreseForfetario = new SezioneProduzione(d, doc, quadro, 47, 51);
		aggiungi(impreseForfetario);
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 47, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 48, true));
		impreseForfetario.aggiungi(new ComponenteProduzione(d, doc, quadro, 49, true));
		produttoriAgricoliMod1 = new SezioneProduzione(d, doc, quadro, 52, 55);
		aggiungi(produttoriAgricoliMod1);
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true));
		produttoriAgricoliMod1.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false));
		// The same rows 52-55 are read again on module "00000002", with their own components.
		produttoriAgricoliMod2 = new SezioneProduzione(d, doc, quadro, 52, 55, "00000002",false);
		aggiungi(produttoriAgricoliMod2);
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 52, true, "00000002"));
		produttoriAgricoliMod2.aggiungi(new ComponenteProduzione(d, doc, quadro, 53, false, "00000002"));
		esercentiArti = new EsercentiArti(d, doc, quadro, 56, 59);
		aggiungi(esercentiArti);
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 56, true));
		esercentiArti.aggiungi(new ComponenteProduzione(d, doc, quadro, 57, false));
		// Net production over rows 60-72 also takes the values of fields B49 and B50 and the
		// inherited limiteUlterioreDeduzione.
		produzioneNetta = new ProduzioneNetta(d, doc, quadro, 60, 72, 6, doc.prendiValoreCampo("B49"),
				doc.prendiValoreCampo("B50"),
				limiteUlterioreDeduzione, true, true);
		aggiungi(produzioneNetta);
	}
	/**
	 * Codes follow IP + row + column + module; for example IP05500100000002 is row 55 column 1 on
	 * module 2, which matches the second agricultural-producer module.
	 */
	protected void ripulisciCalcolati() {
		inserisciCampo("IP00400200000001","0");
		inserisciCampo("IP01000200000001","0");
		inserisciCampo("IP01200100000001","0");
		inserisciCampo("IP01900100000001","0");		
		inserisciCampo("IP02800100000001","0");
		inserisciCampo("IP03800100000001","0");
		inserisciCampo("IP04400100000001","0");
		inserisciCampo("IP04600100000001","0");
		inserisciCampo("IP05100100000001","0");
		inserisciCampo("IP05500100000001","0");
		inserisciCampo("IP05500100000002","0");
		inserisciCampo("IP05900100000001","0");		
		inserisciCampo("IP06000300000001","0");
		inserisciCampo("IP06100300000001","0");
		inserisciCampo("IP06200300000001","0");
		inserisciCampo("IP06300300000001","0");
		inserisciCampo("IP06400300000001","0");
		inserisciCampo("IP06500300000001","0");
		inserisciCampo("IP06600200000001","0");		
		inserisciCampo("IP06600300000001","0");
		inserisciCampo("IP07200300000001","0");
	}
}
