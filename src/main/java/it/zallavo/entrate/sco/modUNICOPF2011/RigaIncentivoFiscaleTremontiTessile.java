/*
 * Checks column 2 of the row against bounds from both sides without computing any value. It must
 * not exceed column 1, or blocking 1415 is raised. It must not fall below the column 2 sum of
 * RD013, RF038, RG021 and CM005, or 4268 or 4269 is raised at severity rc.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class RigaIncentivoFiscaleTremontiTessile extends Riga {
	int rc;

	public RigaIncentivoFiscaleTremontiTessile(ContenutoDocumento doc, String quadro, int riga, int rc) {
		super(doc, quadro, riga);
		this.rc=rc;
	}

	protected void liquidaComponente() {
		String codice=this.quadro+Util.formNum(3,this.nRiga)+"002"+"00000001";
		long calcolato=L(this.quadro+Util.formNum(3,this.nRiga)+"001"+"00000001");
		if(L(codice)>calcolato) DIA(Costanti.BLOCCANTE_NO_BP,"1415",codice.substring(0,8),S(codice),calcolato);
		calcolato=L("RD01300200000001")+
				  L("RF03800200000001")+
				  L("RG02100200000001")+
				  L("CM00500200000001");
		String diagn="4268";
		// 4269 applies only when Costanti.ASSISTENZA is set and rc equals 16; any other rc keeps
		// 4268.
		if(Costanti.ASSISTENZA&&rc==16){	
			diagn="4269";
		}
		if(L(codice)<calcolato) DIA(rc,diagn,codice.substring(0,8),S(codice),calcolato);
	}
}
