/*
 * Rebuilds a loss total from RF, RD and RH fields, nets out RF, RG, RD and RH amounts, and checks
 * the result against RS012 column 6 plus RS013 column 1.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezionePerdite extends Sezione {

	private int rc;
	
	public SezionePerdite(Trace d, ContenutoDocumento doc,
			String quadro, int rc) {
		super(d, doc, quadro, rc);
		this.rc = rc;
	}

	protected void liquidaComponente() {
		
		long perdita = 0;

		perdita = 0;
		
		// Lettura delle perdite 
		// quadro RF
		if (L("RF09900100000001") < 0)
			perdita = Math.abs(L("RF09900100000001"));

		// quadro RD
		if (L("RD01600100000001") < 0) 
			perdita += Math.abs(L("RD01600100000001"));
		
		// quadro RH
		if (L("RH00900100000001") == 0 && L("RH00700200000001") - L("RH00800100000001") < 0) 
			perdita +=  Math.abs(L("RH00700200000001") - L("RH00800100000001"));
		
		// Somma delle perdite
		perdita = perdita + L("RF06000100000001") + L("RH00900100000001");
		
		
		// E.g. losses of 1000 with RF100 column 2 minus column 1 of 300 leave 700, which RS012c6 +
		// RS013c1 must equal or rc 4523 follows; a negative result gives CONFERMA 4524 instead.
		perdita = perdita - (L("RF10000200000001") - L("RF10000100000001")) 
			- (L("RG03500200000001") - L("RG03500100000001")) 
			- (L("RD01700200000001") - L("RD01700100000001"))
			- L("RH01000100000001");
		
		if (perdita < 0)
			DIA(d.getInf().CONFERMA, "4524", "RS01200600000001", "");
		else if (L("RS01200600000001") + L("RS01300100000001") != perdita)
			DIA(rc, "4523", "RS01200600000001", "");
		
		if (L("RS01300100000001") > L("RS01300200000001"))
			DIA(d.getInf().CONFERMA, "4377", "RS01300100000001", "");
		
	}
}
