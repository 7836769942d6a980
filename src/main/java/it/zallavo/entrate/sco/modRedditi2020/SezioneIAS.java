/*
 * Rejects the two RF sub-options (002 and 003, error 3442) whenever the main IAS option 001 reads
 * as zero. The constructor builds all three field codes from the row and module once.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneIAS extends Sezione {
	String opzione_IAS, opzione_rimanenze, opzione_opere_ultrannuali;
	@Override
	protected void liquidaComponente() {
		// L returns zero for the main option when it is not set, so either sub-option being
		// nonzero is then an error.
		if (L(opzione_IAS)==0) {
						
			String codice = opzione_rimanenze;
			if (L(codice) != 0) 
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3442", codice, S(codice));
			
			codice = opzione_opere_ultrannuali;
			if (L(codice) != 0) 
				DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3442", codice, S(codice));
		}
	}
	public SezioneIAS(Trace d, ContenutoDocumento doc, int primaRiga, String modulo) {
		super(d, doc, "RF", primaRiga);
		// Codes are RF, then the three-digit row, then the column, then the module.
		opzione_IAS = quadro + Util.formNum(3,primaRiga) + "001" + modulo;
		opzione_rimanenze = quadro + Util.formNum(3,primaRiga) + "002" + modulo;
		opzione_opere_ultrannuali = quadro + Util.formNum(3,primaRiga) + "003" + modulo;
	}

}
