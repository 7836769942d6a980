package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * <h1>SezionePerditeNonCompensate</h1> La classe
 * <code>SezionePerditeNonCompensate</code> gestisce i controlli sulle
 * <b>perdite non compensate</b> (limitate e piene) del quadro RS del modello
 * UNICO Società di capitali 2012.
 */
public class SezionePerditeNonCompensate extends Sezione {

	/**
	 * Perdita
	 */
	long perdita;

	/**
	 * Perdite limitate
	 */
	String perdite_limitate;

	/**
	 * Perdite limitate totali
	 */
	String perdite_limitate_tot;

	/**
	 * Perdite piene
	 */
	String perdite_piene;

	/**
	 * Perdite piene totali
	 */
	String perdite_piene_tot;

	/**
	 * Controlla gli importi delle perdite limitate e piene rispetto alla
	 * perdita e ai rispettivi totali.
	 */
	protected void liquidaComponente() {
		String diagn1 = "5454";
		String diagn2 = "5455";
		// With ASSISTENZA set, the same excess checks report 5452/5453 in place of 5454/5455.
		if (((InfUnico) d.getInf()).ASSISTENZA) {
			diagn1 = "5452";
			diagn2 = "5453";
		}
		// When TN030 001 equals 1, limited losses must be zero.
		if (L("TN03000100000001") == 1
				&& L(perdite_limitate) != 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5613", perdite_limitate, S(perdite_limitate), 0L);

		// Each kind of loss is compared with perdita only when the other kind is zero. When both
		// are present, 5431 is reported instead.
		if (L(perdite_piene) == 0
				&& L(perdite_limitate) > perdita)
			DIA(((InfUnico) d.getInf()).CONFERMA, diagn1, perdite_limitate, S(perdite_limitate), perdita);

		if (L(perdite_limitate) == 0
				&& L(perdite_piene) > perdita)
			DIA(((InfUnico) d.getInf()).CONFERMA, diagn2, perdite_piene, S(perdite_piene), perdita);

		// Perdite limitate e piene non possono essere presenti insieme
		if (L(perdite_piene) != 0 && L(perdite_limitate) != 0)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5431", perdite_limitate, "");

		if (L(perdite_limitate) > L(perdite_limitate_tot))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate),
					L(perdite_limitate_tot));

		if (L(perdite_piene) > L(perdite_piene_tot))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));

	}

	/**
	 * @param d
	 * @param doc
	 * @param perdita
	 * @param perdite_limitate
	 * @param perdite_limitate_tot
	 * @param perdite_piene
	 * @param perdite_piene_tot
	 */
	public SezionePerditeNonCompensate(Trace d, ContenutoDocumento doc,
			long perdita, String perdite_limitate,
			String perdite_limitate_tot, String perdite_piene,
			String perdite_piene_tot) {
		super(d, doc, "RS");
		this.perdita = perdita;
		// Callers pass the 8-character row/column prefix, and the module suffix is appended here,
		// so every field refers to the first module.
		this.perdite_limitate = perdite_limitate
				+ "00000001";
		this.perdite_limitate_tot = perdite_limitate_tot
				+ "00000001";
		this.perdite_piene = perdite_piene
				+ "00000001";
		this.perdite_piene_tot = perdite_piene_tot
				+ "00000001";
	}

}
