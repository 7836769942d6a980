/*
 * Checks foreign-income rows for every module and every row in range. The state, the year and, in
 * the EnC layout, tipo must be nonzero, and failures are reported at the rc severity. The
 * art_165_comma5 credit may not exceed imposta_estera, and a breach is only reported for
 * confirmation (1621). The constructor's flag picks the column layout.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneRedditiEsteriDaImputare extends Sezione {

	private int rc = 0;

	protected void liquidaComponente() {
		//per tutti i moduli, per tutte le righe
		String codice;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					codice = quadro + riga + stato_estero + modello;
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, S(codice));
					}
					
					codice = quadro + riga + anno + modello;
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, S(codice));
					}
					// tipo stays empty in the default layout, which skips this check.
					if (!tipo.equals("")) {
						codice = quadro + riga + tipo + modello;
						if (L(codice) == 0) {
							DIA(rc, "1016", codice, S(codice));
						}
					}
					if (D(quadro + riga + art_165_comma5 + modello) > D(quadro + riga + imposta_estera + modello)) {
						DIA(Costanti.CONFERMA, "1621", quadro + riga + art_165_comma5 + modello, S(quadro + riga + art_165_comma5 + modello));
					}
					
				}
			}
		}
	}

	/**
	 * This defaults rc to BLOCCANTE_NO_BP and uses the layout without tipo.
	 */
	public SezioneRedditiEsteriDaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, Costanti.BLOCCANTE_NO_BP);
	}
	
	public SezioneRedditiEsteriDaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		this(doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, false);
	}
					
	public SezioneRedditiEsteriDaImputare(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, boolean EnC) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		// The EnC layout puts tipo at 003 and shifts the later columns by one, overriding the
		// field initializers, which run first.
		if (EnC) {
// tipo
			tipo = "003";
// reddito estero
			reddito_estero = "004";
// credito art. 165 comma 5
			art_165_comma5 = "005";
// imposta estera
			imposta_estera = "006";
		}
	}

	// stato di partenza
	String stato_estero = "001";
	// anno del credito
	String anno = "002";
	// tipo
	String tipo = "";
	// reddito estero
	String reddito_estero = "003";
	// credito art. 165 comma 5
	String art_165_comma5 = "004";
	// imposta estera
	String imposta_estera = "005";
}
