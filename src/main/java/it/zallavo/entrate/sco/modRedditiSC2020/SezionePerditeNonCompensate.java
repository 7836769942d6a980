/*
 * Checks the declared loss amounts of one pair of limited and full loss fields against a loss
 * ceiling and against their own totals, raising DIA with CONFERMA severity on each breach. The
 * constructor receives row-and-column prefixes and turns them into module 1 keys.
 * liquidaComponente only reads values and writes no field.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePerditeNonCompensate extends Sezione {
	/**
	 * Ceiling passed in by the caller. A limited or full amount declared on its own may not exceed
	 * it.
	 */
	long perdita;
	String perdite_piene_tot;
	String perdite_piene;
	String perdite_limitate;

	String perdite_limitate_tot;

	@Override
	protected void liquidaComponente() {
		String diagn1 = "5454";
		// With the ASSISTENZA flag set, the ceiling checks below use the alternative diagnostic
		// code.
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			diagn1 = "5452";
		if (L("TN03000100000001") == 1 && L(perdite_limitate) != 0) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5613", perdite_limitate, S(perdite_limitate), 0L);
		}
		// This applies only when the full field is zero. For example, with perdita 1000, limited
		// 1500 and full 0, DIA is raised with expected value 1000. When both fields are nonzero,
		// neither ceiling check fires and only the check at 32 applies.
		if (L(perdite_piene) == 0 && L(perdite_limitate) > perdita) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, perdite_limitate, S(perdite_limitate), perdita);
		}

		if (L(perdite_limitate) == 0 && L(perdite_piene) > perdita)
			DIA(((InfRedditi) d.getInf()).CONFERMA, diagn1, perdite_piene, S(perdite_piene), perdita);

		if (L(perdite_piene) != 0 && L(perdite_limitate) != 0) {
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5431", perdite_limitate, "");
		}

		// Each amount is checked separately against its total field, so both checks can fire.
		if (L(perdite_limitate) > L(perdite_limitate_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate),
					L(perdite_limitate_tot));
		if (L(perdite_piene) > L(perdite_piene_tot))
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
	}

	public SezionePerditeNonCompensate(Trace d, ContenutoDocumento doc, long perdita, String perdite_limitate,
			String perdite_limitate_tot, String perdite_piene, String perdite_piene_tot) {
		super(d, doc, "RS");
		this.perdita = perdita;
		// The "00000001" suffix fixes every key to module 1.
		this.perdite_limitate = perdite_limitate + "00000001";
		this.perdite_limitate_tot = perdite_limitate_tot + "00000001";
		this.perdite_piene = perdite_piene + "00000001";
		this.perdite_piene_tot = perdite_piene_tot + "00000001";
	}
}
