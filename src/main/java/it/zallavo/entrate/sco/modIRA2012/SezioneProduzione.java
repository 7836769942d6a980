/*
 * Computes a production value for one module. Each ComponenteProduzione in componenti is added or
 * subtracted according to isPositivo, the deductions are taken off, and the result is checked
 * against column 001 of ultimaRiga. Deductions sit on the row before ultimaRiga. With
 * deduzioniRicercatori set, column 003 there is first recomputed as column 002 plus column 001 of
 * module "00000001". Otherwise column 001 alone is the deduction.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneProduzione extends Sezione  implements CostantiIRAP {

	protected	String modulo;
	protected boolean deduzioniRicercatori;

	public String getCodiceValoreProduzione() {

		return quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;
	}
	/**
	 * Returns the total-deductions field: column 003 with researcher deductions, or else the same
	 * column-001 field as getCodiceDeduzioniArt11.
	 */
	public String getCodiceDeduzioni() {
		return deduzioniRicercatori
				? quadro + Util.formNum(3, ultimaRiga-1) + "003" + modulo
				: getCodiceDeduzioniArt11();
	}
	public String getCodiceDeduzioniArt11() {
		String quadroRiga = quadro + Util.formNum(3, ultimaRiga-1);
		return quadroRiga + (deduzioniRicercatori? "002" : "001" ) +  modulo;
	}
	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, String modulo, boolean deduzioniRicercatori) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.d = d;
		this.modulo = modulo;
		this.deduzioniRicercatori = deduzioniRicercatori;
	}
	/**
	 * Defaults to module "00000001" without researcher deductions, so deductions come from column
	 * 001.
	 */
	public SezioneProduzione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		this(d,doc,quadro,primaRiga,ultimaRiga,"00000001",false);
	}
	protected void liquidaComponente() {
		super.liquidaComponente();
		String codiceCampo = getCodiceDeduzioni();
		if (deduzioniRicercatori) {
			// The second addend always reads module "00000001", whatever modulo holds. For
			// example, 2000 in column 002 plus 3000 there gives 5000 in column 003.
			long deduzioniCalcolate =
				L(getCodiceDeduzioniArt11())+
				L(quadro + Util.formNum(3, ultimaRiga-1) + "001" + "00000001");
			inserisciCampo(codiceCampo, deduzioniCalcolate);
			if (L(codiceCampo) != deduzioniCalcolate)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceCampo, S(codiceCampo),deduzioniCalcolate);
		}
		// Starts from minus the deductions. For example, deductions of 1000 with a positive
		// component of 50000 and a negative one of 8000 give 41000.
		long valoreProdCalcolato = -L(getCodiceDeduzioni());
		ComponenteProduzione componente;
		long valoreComponente = 0;
		for (int i = 0; i < this.componenti.size(); i++) {
			try {
				// Components of any other class throw ClassCastException here and are left out of
				// the sum.
				componente = (ComponenteProduzione) this.componenti.elementAt(i);
				valoreComponente = componente.getValore();
				if (componente.isPositivo())
					valoreProdCalcolato += valoreComponente;
				else
					valoreProdCalcolato -= valoreComponente;
			} catch (ClassCastException cce) {
				// componenti non di produzione: ignorati
			}
		}
		// The total is inserted into ultimaRiga column 001, and a different value read back raises
		// blocking 1018.
		codiceCampo = getCodiceValoreProduzione();
		inserisciCampo(codiceCampo, valoreProdCalcolato);
		if (L(codiceCampo) != valoreProdCalcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codiceCampo, S(codiceCampo),valoreProdCalcolato);

	}
}
