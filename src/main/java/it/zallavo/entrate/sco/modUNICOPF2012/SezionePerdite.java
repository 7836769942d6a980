/*
 * Rebuilds the expected loss total from RF, RD, RG and RH fields and compares it with the loss
 * fields declared in RS. A negative total only asks for confirmation. Otherwise, a total differing
 * from RS012 col. 6 plus RS013 col. 1 raises 4523 at level rc. RS013 col. 1 above col. 2 also asks
 * for confirmation.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezionePerdite extends Sezione {
	private int		rc;
	public SezionePerdite(Trace d, ContenutoDocumento doc, String quadro, int rc) {
		super(d, doc, quadro, rc);
		this.rc = rc;
	}
	
	protected void liquidaComponente() {
		long	perdita=0;
		
		perdita = 0;
		
		// RF04900100000001
		if (L("RF04900100000001") < 0)
			perdita = Math.abs(L("RF04900100000001"));
	
		// RD01600100000001
		if (L("RD01600100000001") < 0)
			perdita += Math.abs(L("RD01600100000001"));
	
		// RH00900100000001
		if (L("RH00900100000001") == 0 &&(L("RH00700200000001") - L("RH00800100000001")) < 0)
			perdita += Math.abs((L("RH00700200000001") - L("RH00800100000001")));
	
		// The RH loss comes from col. 2 of RH007 minus RH008 only when RH009 is zero, so RH009 and
		// that difference are never both counted.
		perdita += (L("RF04400100000001") + 
					L("RH00900100000001"));
	
		perdita -= ((L("RF05000200000001") - L("RF05000100000001")) + 
					(L("RG03300200000001") - L("RG03300100000001")) +
					(L("RD01700200000001") - L("RD01700100000001")) +
					L("RH01000100000001"));
	
		// totale negativo: segnalazione con conferma
		if (perdita < 0) 
			DIA(d.getInf().CONFERMA,"4524", "RS01200600000001","");
		else 
		if ( L("RS01200600000001") + L("RS01300100000001") != perdita) 
			DIA(rc, "4523", "RS01200600000001","");
		
		if (L("RS01300100000001") > L("RS01300200000001"))
			DIA(d.getInf().CONFERMA, "4377", "RS01300100000001",""); // PERDITA RICHIESTA SUPERIORE ALLA PERDITA DA ECCEDENZE D’IMPOSTA 

	} // end liquidaComponente
}
