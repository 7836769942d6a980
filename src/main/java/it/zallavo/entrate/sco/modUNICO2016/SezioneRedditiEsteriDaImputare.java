/*
 * Checks each row that is present, in each module, of a foreign-income section. The country and
 * year fields must exist, the type field must be non-zero when a type column is set, and the art.
 * 165 comma 5 amount must not exceed the foreign tax. Column codes are kept in string fields, and
 * the ENC constructor moves them one column to the right.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiEsteriDaImputare extends Sezione {

	// livello di segnalazione per il controllo dei campi
	private int rc = 0;

	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);

			for (int r = this.primaRiga; r <= this.ultimaRiga; r++) {
				String riga = Util.formNum(3, r);

				if (doc.dich.esisteQuadroRigaModello(this.quadro, riga, modello)) {
					String codice = "";

					// 001	Stato estero
					codice = this.quadro + riga + this.stato_estero + modello;
					if (!doc.esisteCampo(codice))
						DIA(rc, "1016", codice, S(codice));

					// 004	Anno
					codice = this.quadro + riga + this.anno + modello;
					if (!doc.esisteCampo(codice))
						DIA(rc, "1016", codice, S(codice));
					// tipo is empty unless the ENC layout was chosen, so only that layout checks
					// the type column.
					if (!this.tipo.equals("")) {
						codice = this.quadro + riga + this.tipo + modello;
						if (L(codice) == 0)
							DIA(rc, "1016", codice, S(codice));
					}
					
					// Compared as decimals through D; an excess raises "1621" as a confirmation on
					// the art. 165 comma 5 field.
					if (D(this.quadro + riga + this.art_165_comma5 + modello) 
						> D(this.quadro + riga + this.imposta_estera + modello) )
					DIA(d.getInf().CONFERMA, "1621", this.quadro + riga + this.art_165_comma5 + modello,  S(this.quadro + riga + this.art_165_comma5 + modello));						
					}
				}
			}
	}

	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga){
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16);
	}

	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc){
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, false);
	}

	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, boolean EnC){
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		// Field initializers run before this body, so these assignments replace the defaults: type
		// becomes 005, and the income, art. 165 and tax columns shift from 005/006/007 to
		// 006/007/008.
		if (EnC) {
			tipo = "005";
			reddito_estero = "006";
			art_165_comma5 = "007";
			imposta_estera = "008";
		}
	}

	String stato_estero = "001";
	String anno = "004";
	String tipo = "";
	String reddito_estero =  "005";
	String art_165_comma5 = "006";
	String imposta_estera = "007";
}
