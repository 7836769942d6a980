/*
 * Walks every module of the section and skips any module where the row is missing. A row is
 * checked only if at least one of its three columns is filled. It must then have all three columns
 * filled. When the code column equals 2, the amount may not exceed 3000.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpesePaceContributivaColonnineRicarica extends Riga {
	protected static final int LIMITE = 3000;
	protected static final String COL_CODICE = "001", COL_ANNO = "002", COL_IMPORTO = "003"; 
	
	public SpesePaceContributivaColonnineRicarica(Trace d, ContenutoDocumento doc, String quadro, int nRiga) {
		super(d, doc, quadro, nRiga);
	}

	@Override
	protected void liquidaComponente() {
		
		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) { 
			String moduloCorrente = Util.formNum(8, indmod); 
			if (!doc.dich.esisteQuadroRigaModello(quadro+riga+moduloCorrente)) continue;
			if(doc.esisteCampo(quadro+riga+COL_CODICE+moduloCorrente) 
				|| doc.esisteCampo(quadro+riga+COL_ANNO+moduloCorrente)
				|| doc.esisteCampo(quadro+riga+COL_IMPORTO+moduloCorrente)
				) {
				// Rows that are entirely empty never reach liquidaRiga, so they raise no "1016".
				liquidaRiga(moduloCorrente);
			}
		}
	}
	
	protected void liquidaRiga(String moduloCorrente) {
		// tutte le colonne devono essere compilate
		for (int c = 1; c <= 3; c++) {
			String codice = quadro+riga+Util.formNum(3, c)+moduloCorrente;
			if(!doc.esisteCampo(codice)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");				
			}
		}
		String codice = quadro+riga+COL_IMPORTO+moduloCorrente;
		// The limit applies only to code 2: an amount of 3001 blocks, and 3000 passes.
		if(L(quadro+riga+COL_CODICE+moduloCorrente) == 2 && L(codice) > LIMITE) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), (long) LIMITE);
		}
	}
	
}
