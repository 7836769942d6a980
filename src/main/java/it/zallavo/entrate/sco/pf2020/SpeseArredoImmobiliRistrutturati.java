/*
 * Checks one row across every module from 1 to the section's maximum. Each row holds two column
 * groups: two columns wide by default, three in section "RP", where the third column receives a
 * computed tenth of the spend. In each group, instalment and spend must be filled together, and
 * the spend may not exceed 10000.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseArredoImmobiliRistrutturati extends Riga {
	boolean isUnico = false;
	int nColonne = 2;
	public SpeseArredoImmobiliRistrutturati(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
		if(quadro.equals("RP")) {
			isUnico = true;
			// The width sets where group 2 starts, so the column numbers depend on this value.
			nColonne = 3;
		}
	}
	@Override
	protected void liquidaComponente() {
		for(int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8, indmod);
			// due gruppi di colonne per riga
			for(int j=0; j <= 1; j++) {
				// With width 3, j=1 gives columns 4, 5 and 6; with width 2, it gives columns 3 and
				// 4.
				String codiceRata = quadro+riga+Util.formNum(3, (j*nColonne)+1)+modello;
				String codiceSpesa = quadro+riga+Util.formNum(3, (j*nColonne)+2)+modello;
				String codiceImporto = quadro+riga+Util.formNum(3, (j*nColonne)+3)+modello;
				long importoSpesa  = L(codiceSpesa);
				if(importoSpesa > 0) {
					if(!doc.esisteCampo(codiceRata)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRata, "", "");
					}
					if(importoSpesa > 10000) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), 10000L);
					}
				}
				else {
					// An instalment filled in without a spend is reported against the spend field.
					if(doc.esisteCampo(codiceRata)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceSpesa, "", "");
					}
				}
				if (isUnico) {
					// For example, a spend of 10000 writes 1000.0.
					double calcolato = D(codiceSpesa)/10;
					inserisciCampo(codiceImporto, calcolato);
					controllaMoltiplicazione(codiceImporto, calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
	}
}
