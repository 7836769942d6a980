/*
 * Sets column 2 of the row to half of column 1 and checks it with blocking severity. It then
 * requires column 2 to be at least the sum of column 1 of RD013, RF038, RG021 and CM005. A
 * shortfall raises 4268 at severity rc, or 4269 when Costanti.ASSISTENZA is set and rc is 16.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaIncentivoFiscaleTremontiTer extends Riga {
	int rc;

	public RigaIncentivoFiscaleTremontiTer(ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(doc, quadro, riga);
		this.rc=rc;
	}

	protected void liquidaComponente() {
		String codice=this.quadro+Util.formNum(3,this.nRiga)+"002"+"00000001";
		// Kept as a double with no rounding: a column 1 of 1001 gives 500.5.
		double calcolato=0.5d*D(this.quadro+Util.formNum(3,this.nRiga)+"001"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		// The same variable is reused as the lower bound. This sum is compared with column 2 read
		// back through L.
		calcolato=L("RD01300100000001")+
				  L("RF03800100000001")+
				  L("RG02100100000001")+
				  L("CM00500100000001");
		String diagn="4268";
		if (Costanti.ASSISTENZA&&rc==16){	
			diagn="4269";
		}
		if(L(codice)<calcolato) DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
	}
}
