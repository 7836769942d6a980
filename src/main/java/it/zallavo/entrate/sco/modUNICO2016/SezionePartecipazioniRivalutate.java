/*
 * Rebuilds derived columns 003 and 005 for each row of a quadro, in every module.
 * preliquidaComponente first clears those columns for rows primaRiga to ultimaRiga.
 * liquidaComponente then rebuilds them from columns 001, 002 and 004, and raises diagnostics for
 * missing inputs or for declared values that differ. Field codes are the quadro, a three-digit
 * row, a three-digit column and an eight-digit module number. For quadro RQ, column 005 is neither
 * cleared nor computed.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePartecipazioniRivalutate extends Sezione {

	public SezionePartecipazioniRivalutate(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
	
	@Override
	protected void preliquidaComponente() {
		String codice;
        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
            codice = quadro + Util.formNum(3, indriga) + "003";
            doc.dich.eliminaQuadroRigaColonna(codice);
            if (!quadro.equals("RQ")) {
                codice = quadro + Util.formNum(3, indriga) + "005";
                doc.dich.eliminaQuadroRigaColonna(codice);
            }
        }
	}

	protected void liquidaComponente() {
		String modulo;
		String riga;
		double comodo;
		String codice;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		    modulo = Util.formNum(8, indmod);
		    for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
		        riga = Util.formNum(3, indriga);
	            // Rows absent from a module are skipped, so they raise no diagnostics.
	            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
	                if (D(quadro + riga + "001" + modulo) == 0) {
	                    codice = quadro + riga + "001" + modulo;
	                    DIA(4, "1016", codice, "");
	                }
	                if (!doc.esisteCampo(quadro + riga + "002" + modulo)) {
	                	codice = quadro + riga + "002" + modulo;
	                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
	                }
	                // Column 003 is column 001 times column 002 as a percentage, rounded: 10000
	                // and 8 give 800.
	                comodo = Math.round(D(quadro + riga + "001" + modulo) * D(quadro + riga + "002" + modulo) / 100);
	                codice = quadro + riga + "003" + modulo;
	                inserisciCampo(codice, comodo);
	                // If the value read back differs from the computed one, confirmation
	                // diagnostic 1018 is raised with both values.
	                if (D(quadro + riga + "003" + modulo) != comodo) {
	                	DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	                }
	                if (!quadro.equals("RQ")) {
	                    // Column 005 is column 003 minus column 004, floored at zero: 800 and 1000
	                    // give 0, not -200.
	                    comodo = Math.round(D(quadro + riga + "003" + modulo) - D(quadro + riga + "004" + modulo));
	                    if (comodo < 0) {
	                        comodo = 0;
	                    }
	                    codice = quadro + riga + "005" + modulo;
	                    inserisciCampo(codice, comodo);
	                    if (D(quadro + riga + "005" + modulo) != comodo) {
	                    	DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	                    }
	                }
	            }
	        }
		}
	}
	
}
