/*
 * Checks, module by module, that the two rows of section RS starting at primaRiga carry their
 * required columns, and raises blocking diagnostic 1016 on each missing field code (quadro,
 * three-digit row, three-digit column, eight-digit module).
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class SezioneConsorzi extends Sezione {

	@Override
	protected void liquidaComponente() {
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			
			//errore bloccante se la riga e' presente nel modello ma non e' presente il campo 001
			// primo errore bloccante

			if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello) && !doc.dich.esisteCampo(quadro+riga+"001"+modello)) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", quadro+riga+"001"+modello, "");
			}

			riga = Util.formNum(3, primaRiga+1);
			// c steps by two over 2, 4 and 6, so the pairs checked are 001/002, 003/004 and
			// 005/006: when the even column is present, its odd partner must be present too.
			for(int c=2;c<=6;c++,c++){
				String codice = quadro+riga+Util.formNum(3,c-1)+modello;
				// terzo errore bloccante
					if (!doc.dich.esisteCampo(quadro+riga+Util.formNum(3,c)+modello) || doc.dich.esisteCampo(codice)) {continue;}
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
			}



		}


	}

	public SezioneConsorzi(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		super(d, doc, "RS", numMod, primaRiga);
	}

}
