/*
 * Taxpayer variant of AnagraficaPF_PNF. It fixes both DIA levels at 16 and delegates to the
 * taxpayer versions of the person and non-person checks.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class AnagraficaPF_PNFContribuente extends AnagraficaPF_PNF {

	public AnagraficaPF_PNFContribuente(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
		// Calls the protected constructor so that both rc and rcFinestra are 16.
		super(trace, doc, quadro, tipoFornitore, file, 16,16);
	}

	///////////////////////////// METODI AGGIUNTIVI RISPETTO ALL GENERICO //////////////////////////
	
	protected void liquidaPF() {
		// The Contribuente delegate sets its own level 16, so this class's rc is not passed on.
		Sezione sez=new AnagraficaPFContribuente(d, doc, quadro, tipoFornitore, file);
		sez.liquida();
	}


	protected void liquidaPNF() {
		Sezione sez=new AnagraficaPNFContribuente(d, doc, quadro, tipoFornitore, CF, denominazione);
		sez.liquida();
	}

	
}
