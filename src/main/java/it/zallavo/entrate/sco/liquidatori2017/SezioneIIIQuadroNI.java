/*
 * For every module up to getNumMaxMod and every row in the range given to Sezione, a row present
 * in the declaration whose column 001 reads as zero raises message 1016 at CONFERMA severity.
 * Nothing is computed or written.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Section III of quadro NI, rows 14 to 18: column 001 of every present row must be filled.
 */
public class SezioneIIIQuadroNI extends Sezione {
	
	public SezioneIIIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NI", numMaxmod, 14, 18);
	}
	
	@Override
	protected void liquidaComponente() {
		String riga, codice, modulo;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(new StringBuilder().append(quadro).append(riga).append(modulo).toString())) {				

					// The field key puts the three-digit column between the row and the
					// eight-digit module code used in the existence check above.
					codice = new StringBuilder().append(quadro).append(riga).append("001").append(modulo).toString();
					if (L(codice) == 0)
						DIA(d.getInf().CONFERMA, "1016", codice, "");
				}
			}
		}
	}

}
