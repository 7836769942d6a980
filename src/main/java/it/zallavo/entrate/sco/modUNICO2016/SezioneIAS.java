/*
 * Checks three option fields on one RF row. When the first option's value is 0, the other two must
 * be 0, and each nonzero one is reported under code 5442 with its own field code and value.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneIAS extends Sezione {
	
	String opzione_IAS;
	String opzione_rimanenze;
	String opzione_opere_ultrannuali;

	@Override
	protected void liquidaComponente() {
		if (L(opzione_IAS) == 0) {
			String codice = opzione_rimanenze;
			if(L(codice)!=0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5442", codice, S(codice) );
			}
			codice = opzione_opere_ultrannuali;
			if(L(codice)!=0) {
				DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "5442", codice, S(codice) );
			}
		}
	}
	/**
	 * The codes are built after super() has set quadro, from the formatted row, columns 001–003
	 * and the given module string.
	 */
	public SezioneIAS(Trace d,ContenutoDocumento doc,int primaRiga, String modulo) {
		super(d,doc,"RF",primaRiga);
		opzione_IAS = quadro + Util.formNum(3, primaRiga)+"001"+modulo;
		opzione_rimanenze = quadro + Util.formNum(3, primaRiga)+"002"+modulo;
		opzione_opere_ultrannuali = quadro + Util.formNum(3, primaRiga)+"003"+modulo;
	}
}
