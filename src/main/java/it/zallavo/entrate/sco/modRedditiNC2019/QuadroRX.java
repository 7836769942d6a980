/*
 * Extends the earlier RX checks. controllaCongruenzeQuadri builds and runs a checker for each of
 * sections RS, RZ, RU, RN, PN and RM that the document contains, one after another in that order.
 * controllaRiporti runs QuadroRXPrepara on section RX.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe per i controlli del quadro RX
 *
 */
public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2019.QuadroRX {

	@Override
	protected void controllaCongruenzeQuadri() {
		Quadro q = null;
		
		if(doc.esisteQuadro("RS")) 
		{
			q = new QuadroRS( d, doc, "RS",  false);
			q.liquida();
		}
		
		if (doc.dich.esisteQuadro("RZ")) {
			q = new QuadroRZ( d, doc, "RZ",  false);
			q.liquida();
		}
		if (doc.dich.esisteQuadro("RU")) {
			// Section RU is checked with the "RNC" model type and the value 16, not with the
			// NC2019 subclasses used for the other sections.
			q = new QuadroRU( d, doc, "RU", "RNC", 16);

			q.liquida();
		}
		if (doc.dich.esisteQuadro("RN")) {
			q = new QuadroRN(d, doc, "RN",  false);
			
			q.liquida();
		}
		if (doc.dich.esisteQuadro("PN")) {
			q = new QuadroPN(d, doc, "PN",  false);
			q.liquida();
		}
		if (doc.esisteQuadro("RM")) {
			q = new QuadroRM(d, doc, "RM",  false );			
			q.liquida();
		}
	}
	
	protected void controllaWarningCompensazioniSup5000(boolean compensazione5000, String codiceCampoCompensazione5000) {
		// The warning is raised only when the compensation flag is true and none of the six listed
		// B fields exist in the document.
		if(!doc.esisteCampo("B210") && 
				!doc.esisteCampo("B89") &&
				!doc.esisteCampo("B93") &&
				!doc.esisteCampo("B97") &&
				!doc.esisteCampo("B101") &&
				!doc.esisteCampo("B105") && 
				compensazione5000)
		{
			DIA(4, "3087", codiceCampoCompensazione5000, "");
		}
	}
	
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara( d, doc, "RX" );
        			
		RX.liquida();
	}	
	
	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		// The fixed numbers and the one-element array are passed to the parent constructor
		// unchanged, together with isImpresaSociale.
		super(d, doc, quadroDaLiquidare, 
				16,
				21, 
				23, 
				new int[]{1},
				isImpresaSociale
		);
	}
		
}
