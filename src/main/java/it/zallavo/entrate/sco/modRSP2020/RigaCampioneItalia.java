/*
 * Checks row RS410 of each module. Column 1 holds a code from 9 to 12 that is tied to schedule RE,
 * RF, RG or RD, and a missing schedule raises 5313 to 5316 at severity rc; both columns must then
 * be filled whenever the row has any data.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * 
 * Gestione Riga campione italia
 */
public class RigaCampioneItalia extends Riga{
	private int rc;

	public RigaCampioneItalia(Trace t, ContenutoDocumento doc, long maxMod, int rc) {
		super(t, doc, "RS", 410, maxMod);
		this.rc = rc; 
	}

	@Override
	protected void liquidaComponente() {

		// The module suffix comes from the inherited module counter nMod.
		String modello = Codice.creaModulo((int)nMod); 

		// The else-if chain raises at most one of the four diagnostics, since column 1 can hold
		// only one code.
		if(!doc.dich.esisteQuadro("RE") && L("RS410001"+modello)==9) {
			DIA(rc, "5313", "RS410001"+modello, "");
		}else if(!doc.dich.esisteQuadro("RF") && L("RS410001"+modello)==10) {
			DIA(rc, "5314", "RS410001"+modello, "");
		}else if(!doc.dich.esisteQuadro("RG") && L("RS410001"+modello)==11) {
			DIA(rc, "5315", "RS410001"+modello, "");
		}else if(!doc.dich.esisteQuadro("RD") && L("RS410001"+modello)==12) {
			DIA(rc, "5316", "RS410001"+modello, "");
		}
		controllaCampoObbligatorioSePresenteDatoNelRigo("RS410001"+modello, "RS410", modello);

		// Column 2 is written back with its own value, so it keeps the value it was given.
		inserisciCampo("RS410002"+modello, L("RS410002"+modello));
		controllaCampoObbligatorioSePresenteDatoNelRigo("RS410002"+modello, "RS410", modello);
	}

}
