/*
 * Checks row RS410 of module nMod. A code in column 001 requires its matching quadro to be
 * present: 9 needs RE, 10 needs RF, 11 needs RG and 12 needs RD. A missing quadro raises control
 * 5313 to 5316 with severity rc. Columns 001 and 002 must then be filled whenever the row holds
 * any data.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaCampioneItalia extends Riga {

	private int rc;

	public RigaCampioneItalia(Trace d, ContenutoDocumento doc, long nMod, int rc) {
		super(d, doc, "RS", 410, nMod);
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente(){
		// The module suffix appended to every RS410 field code is built from nMod.
		String modello=Codice.creaModulo((int)nMod);
		
		if (!doc.dich.esisteQuadro("RE")
				&&L("RS410001"+modello)==9) {
			DIA (rc, "5313", "RS410001"+modello,"");
		} else 			if (!doc.dich.esisteQuadro("RF")
				&&L("RS410001"+modello)==10) {
			DIA (rc, "5314", "RS410001"+modello,"");
		} else 			if (!doc.dich.esisteQuadro("RG")
				&&L("RS410001"+modello)==11) {
			DIA (rc, "5315", "RS410001"+modello,"");
		} else 			if (!doc.dich.esisteQuadro("RD")
				&&L("RS410001"+modello)==12) {
			DIA (rc, "5316", "RS410001"+modello,"");
		}
		controllaCampoObbligatorioSePresenteDatoNelRigo("RS410001"+modello, "RS410", modello);

		inserisciCampo("RS410002"+modello,L("RS410002"+modello));
		controllaCampoObbligatorioSePresenteDatoNelRigo("RS410002"+modello, "RS410", modello);
	}

}
