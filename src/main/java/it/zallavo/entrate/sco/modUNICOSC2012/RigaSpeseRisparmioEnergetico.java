/*
 * Checks each module of one row: column 002 must be present, the value 2012 in it is flagged
 * unless 001 is 5, and for 001 up to 4 the amount in 003 is held to a ceiling picked by 001.
 * Missing-field messages use BLOCCANTE_NO_BP severity, the others CONFERMA.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class RigaSpeseRisparmioEnergetico extends Riga {

	public RigaSpeseRisparmioEnergetico(Trace d, ContenutoDocumento doc, String quadro, int nRiga, long nMod) {
		super(d, doc, quadro, nRiga, nMod);
	}

	@Override
	protected void liquidaComponente() {
		String riga,
			   modulo,
			   codice;
		
		int m;

		long limite = 0;
		
		riga = Util.formNum(3, nRiga);
		
		for (m=1; m<=nMod; m++) {
			modulo = Util.formNum(8, m);
		
			// Modules absent for this quadro and row are skipped entirely; a missing 002 raises
			// 1016.
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {		
		
				// CONTROLLO CAMPO 002
				codice = quadro + riga + "002" + modulo;
				if (!doc.esisteCampo(codice))	{
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP,"1016", codice,"");
				}
				// FINE CONTROLLO CAMPO 002
		
				if (L(codice) == 2012 && L(quadro + riga + "001" + modulo) != 5) {
					DIA(((InfUnico) d.getInf()).CONFERMA,"4214", codice, S(codice));  
				}
		
				if (L(quadro + riga + "001" + modulo) <= 4) {
					// CONTROLLO CAMPO 003
					codice = quadro + riga + "003" + modulo;
		
					// 001 = 1 gives 181818, 2 or 3 gives 109091, 4 gives 54545; 003 above the
					// ceiling raises 1027 with the ceiling attached.
					if (L(quadro + riga + "001" + modulo) == 1) {
						limite = 181818;
					}
					else if (L(quadro + riga + "001" + modulo) < 4) {
						limite = 109091;
					}
					else if (L(quadro + riga + "001" + modulo) == 4 || L(quadro + riga + "001" + modulo) == 5) {
						limite = 54545;
					} 
						
					if (L(codice) > limite) {
						DIA(((InfUnico) d.getInf()).CONFERMA,"1027",codice, S(codice), limite);
					}
				}
			}
		}	
	}

}
