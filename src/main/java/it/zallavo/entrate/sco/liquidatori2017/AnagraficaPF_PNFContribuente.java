/*
 * Sends the personal-data check to a contributor-specific section for either a natural or a
 * non-natural person, building each section fresh and running it immediately.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Same dispatch as the parent, but to the contributor variants with fixed severity 16.
 */
public class AnagraficaPF_PNFContribuente extends AnagraficaPF_PNF {

	public AnagraficaPF_PNFContribuente(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file) {
		super(d, doc, quadro, tipoFornitore, file, 16, 16);
	}

	@Override
	protected void liquidaPF() {
	    Sezione sez = new AnagraficaPFContribuente(d, doc, quadro, tipoFornitore, file);
		sez.liquida();
	}

	@Override
	protected void liquidaPNF() {
		// The non-natural-person section receives the CF and denominazione fields inherited from
		// the parent instead of the file, and its class comes from the liquidatori2025 package.
		Sezione sez = new AnagraficaPNFContribuente(d, doc, quadro, tipoFornitore, CF, denominazione);
		sez.liquida();
	}
}
