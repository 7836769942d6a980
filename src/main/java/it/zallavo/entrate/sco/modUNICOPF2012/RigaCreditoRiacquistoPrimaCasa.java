/*
 * Computes the first-home repurchase credit from CR row 7 as column 1 + column 2 − column 3, less
 * the credit counted in another quadro, floored at zero. For quadro CM it is capped by tetto, with
 * a blocking 1027 outside assistance. The result is written to the row/column field, and a
 * declared value above it raises diagnostic 4246 or 4247 at level rc.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaCreditoRiacquistoPrimaCasa extends Riga {
	
	private String codice;
	private long credito_altro_quadro;
	private long tetto;
	private int rc;

	public RigaCreditoRiacquistoPrimaCasa(Trace d,ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc) {
		this(d,doc,quadro,_nRiga,_nColonna,credito_altro_quadro,rc,0);
	}
	public RigaCreditoRiacquistoPrimaCasa(Trace d,ContenutoDocumento doc, String quadro, int _nRiga, int _nColonna, long credito_altro_quadro, int rc, long tetto) {
		super(d, doc, quadro, _nRiga );
		this.codice=quadro+Util.formNum(3, _nRiga)+Util.formNum(3, _nColonna)+"00000001";
		this.credito_altro_quadro=credito_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}
	@Override protected void liquidaComponente() {
		String diagn="4247";
		if (quadro.equals("CM")) diagn="4246";
		// Example: 500 + 200 − 100 − 50 gives 550. A negative result becomes 0 on the next line.
		long calcolato = L("CR00700100000001") + L("CR00700200000001") - L("CR00700300000001") - credito_altro_quadro;
		if (calcolato<0) calcolato =0; 
		if (quadro.equals("CM")){
			if (!d.getInf().ASSISTENZA && D(codice)>tetto) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8),S(codice), calcolato);
			if (calcolato>tetto) calcolato=tetto;
		}
		inserisciCampo(codice, calcolato);
		if (D(codice)>calcolato) DIA(rc, diagn, codice.substring(0, 8), S(codice), calcolato);
		return;
	}


	
}
