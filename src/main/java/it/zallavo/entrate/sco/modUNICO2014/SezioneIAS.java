package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

// The 2014 class on the dic.*.v4 framework, as the 2014/2015 business-income sections call it: the
// 2012 class (modUNICOSC2012) ported, the nearest version with these constructors.
public class SezioneIAS extends Sezione {

	String opzione_IAS;
	String opzione_rimanenze;
	String opzione_opere_ultrannuali;

	@Override
	protected void liquidaComponente() {
		// Without the IAS option in column 1, the inventory and multi-year works options in
		// columns 2 and 3 must both be zero.
		if (L(opzione_IAS) == 0) {
			String codice = opzione_rimanenze;
			if (L(codice) != 0)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5442", codice, S(codice));
			codice = opzione_opere_ultrannuali;
			if (L(codice) != 0)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5442", codice, S(codice));
		}
	}

	/**
	 * Costruisce l'oggetto <code>SezioneIAS</code>
	 * 
	 * @param d
	 *            contiene i diagnostici
	 * @param doc
	 *            contiene la dichiarazione
	 */
	public SezioneIAS(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RF", primaRiga);
		opzione_IAS = quadro + Util.formNum(3, (primaRiga)) + "001" + "00000001";
		opzione_rimanenze = quadro + Util.formNum(3, (primaRiga)) + "002" + "00000001";
		opzione_opere_ultrannuali = quadro + Util.formNum(3, (primaRiga)) + "003" + "00000001";
	}
}
