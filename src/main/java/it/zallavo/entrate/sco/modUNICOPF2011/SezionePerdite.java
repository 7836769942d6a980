/*
 * Rebuilds the expected loss amount from RF, RD, RH and RG fields and compares it with the sum of
 * RS012006 and RS013001. A negative rebuilt amount or an RS013001 above RS013002 reports at
 * CONFERMA level, and a mismatch uses the severity given to the constructor.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezionePerdite extends Sezione {
	private int rc ;

	public SezionePerdite(ContenutoDocumento doc, String quadro, int severita) {
		super(doc, quadro,severita) ;
		// The severity is kept here too, so the mismatch diagnostic can use it.
		this.rc = severita ;
	}

	protected void liquidaComponente() {
		long perdita = 0 ;

		perdita = 0 ;

		// An RD loss is added to an RF loss when both are negative.
		if (L("RF04900100000001") < 0)
			perdita = Math.abs(L("RF04900100000001")) ;

		if (L("RD01600100000001") < 0)
			perdita += Math.abs(L("RD01600100000001")) ;

		// The RH shortfall counts only when RH009001 is zero: 1000 in RH007002 and 1500 in
		// RH008001 adds 500.
		if (L("RH00900100000001") == 0 && L("RH00700200000001") - L("RH00800100000001") < 0)
			perdita += Math.abs(L("RH00700200000001") - L("RH00800100000001")) ;

		perdita = perdita + L("RF04400100000001") + L("RH00900100000001") ;
		// Each pair's difference (second column minus first) and RH010001 are deducted from the
		// total.
		perdita = perdita - (L("RF05000200000001") - L("RF05000100000001")) - (L("RG03300200000001") - L("RG03300100000001")) - (L("RD01700200000001") - L("RD01700100000001")) - L("RH01000100000001") ;

		// A negative total reports code 4524 and skips the comparison; otherwise any difference
		// from RS012006 plus RS013001 reports code 4523.
		if (perdita < 0)
			DIA(Costanti.CONFERMA, "4524","RS01200600000001","") ;
		else if (L("RS01200600000001")+L("RS01300100000001") != perdita)
			DIA(rc, "4523","RS01200600000001","") ;

		if (L("RS01300100000001") > L("RS01300200000001")) 
			DIA(Costanti.CONFERMA, "4377", "RS01300100000001","") ;
	}

}
