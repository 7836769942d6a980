/*
 * Computes RD016 as RD014 less the family share RD015, after QuotaFamiliari has checked that
 * share. A reduced percentage applies when column 2 of row 000 is set.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.modUNICOPF2013.QuotaFamiliari;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RedditoAttivitaAgricoleImprenditore extends Sezione {

	public RedditoAttivitaAgricoleImprenditore(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RD");		
	}

	protected void preliquidaComponente (){
		inserisciCampo ("RD01600100000001", 0.0);
		inserisciCampo ("RD01800100000001", 0.0);
	}

	protected void liquidaComponente() {

		double comodo=0;
		Sezione sez = new QuotaFamiliari (d,doc,quadro,L("RD01400100000001"),"RD01500100000001");
		sez.liquida();
		
		String codice = "RD01600100000001";
		double aliquota = 100;
		int tolleranza = 0;
		// For example, RD014 of 1000, RD015 of 200 and B35 "M" give 800 × 30 / 100 = 240, with
		// tolerance 1 and no rounding. Without the flag, or with RD014 not positive, the full 800
		// is required exactly.
		if (L("RD01400100000001")>0 && I(quadro + "000002" + "00000001")!=0) {
			tolleranza = 1;
			if (S("B35").equals("M")) aliquota = 30;
			else aliquota = 20;
		}
		comodo=(L("RD01400100000001")-L ("RD01500100000001"))*aliquota/100;
		inserisciCampo(codice, comodo);
		controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP, tolleranza);
			
	}

}
