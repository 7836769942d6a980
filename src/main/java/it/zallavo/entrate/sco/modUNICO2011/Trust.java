/*
 * Checks a trust box against the PN and RN values, calling DIA with severity
 * Costanti.BLOCCANTE_NO_BP for each mismatched combination.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class Trust extends Sezione {
	private String casellaTrust;
	private String casella_PN;
    private String casella_RN;

	public Trust(ContenutoDocumento doc, String quadro, String casellaTrust, String casella_PN, String casella_RN) {
		super(doc, quadro);
		this.casellaTrust = casellaTrust;
        this.casella_PN = casella_PN;
        this.casella_RN = casella_RN;
	}

	protected void liquidaComponente() {
		String codice = casellaTrust;
        // The checks are independent. A box of 2 with PN 0 and RN nonzero gives both 5574 and
        // 5575, a box of 3 with PN 0 gives only 5574, and 0 or 1 with PN nonzero gives 5576.
        if( (L(codice)==2 || L(codice)==3) && L(casella_PN)==0) 
            DIA(Costanti.BLOCCANTE_NO_BP,"5574",restituisciCodiceCampo("XX" + codice), S(codice),"0");
        if( (L(codice)==0 || L(codice)==1) && L(casella_PN)!=0) 
            DIA(Costanti.BLOCCANTE_NO_BP,"5576",restituisciCodiceCampo("XX" + codice), S(codice),"");
         if(L(codice)==2 && L(casella_RN)!=0) 
            DIA(Costanti.BLOCCANTE_NO_BP,"5575",restituisciCodiceCampo("XX" + codice), S(codice),"");
	}

}
