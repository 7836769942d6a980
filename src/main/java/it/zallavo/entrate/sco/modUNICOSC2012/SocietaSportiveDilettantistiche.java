/*
 * Checks a section holding proventi, reddito, plusvalenze and losses against a loss total supplied
 * by the caller. The constructor fixes every field code from quadro and primaRiga.
 * liquidaComponente first derives reddito, then checks perdite_scomputabili against two ceilings.
 * It then computes perdite_non_compensate and imponibile; later steps read fields set by earlier
 * ones, so the order matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SocietaSportiveDilettantistiche extends Sezione {
	private String proventi = "", reddito = "", plusvalenze = "", perdite_scomputabili = "",
			perdite_non_compensate = "", imponibile = "";
	/**
	 * Loss total from the caller; it caps perdite_scomputabili and is the base for
	 * perdite_non_compensate.
	 */
	private long perdite_non_compensate_analitica;

	public SocietaSportiveDilettantistiche(Trace d, ContenutoDocumento doc, String quadro, int primaRiga,
			long perdite_non_compensate_analitica) {
		super(d, doc, quadro, primaRiga);
		this.proventi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		this.reddito = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
		this.plusvalenze = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
		this.perdite_scomputabili = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
		this.perdite_non_compensate = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
		this.imponibile = quadro + Util.formNum(3, primaRiga + 3) + "002" + "00000001";
		this.perdite_non_compensate_analitica = perdite_non_compensate_analitica;
	}

	protected void liquidaComponente() {
		double calcolato = 0.0D;
		String codice = this.reddito;
		// reddito is proventi × 0.03, rounded, and a declared value within 1 of it is accepted;
		// for example, 12345 gives 370, so 371 passes.
		calcolato = Math.round(D(this.proventi) * 0.03D);
		inserisciCampo(codice, calcolato);
		if (Math.abs(D(codice) - calcolato) > 1.0D) {
			controllaMoltiplicazione(codice, calcolato, ((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP);
		}

		codice = this.perdite_scomputabili;
		calcolato = L(this.reddito) + L(this.plusvalenze);
		// perdite_scomputabili may not exceed reddito + plusvalenze (5484) nor the supplied loss
		// total (5485); both checks use CONFERMA.
		if (L(codice) > calcolato) {
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "5484", codice, S(codice), calcolato);
		}

		calcolato = this.perdite_non_compensate_analitica;
		if (L(codice) > calcolato) {
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "5485", codice, S(codice), calcolato);
		}

		calcolato = 0.0D;
		codice = this.perdite_non_compensate;
		// The supplied total minus perdite_scomputabili, floored at zero, and left at zero when
		// reddito + plusvalenze is not positive; for example, 1000 − 300 = 700.
		if (L(this.reddito) + L(this.plusvalenze) > 0L) {
			calcolato = Math.max(0L, this.perdite_non_compensate_analitica - L(this.perdite_scomputabili));
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) this.d.getInf()).CONFERMA);

		codice = this.imponibile;
		// There is no floor and no tolerance here: any difference from reddito + plusvalenze −
		// perdite_scomputabili gives 1018.
		calcolato = L(this.reddito) + L(this.plusvalenze) - L(this.perdite_scomputabili);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(((InfUnico) this.d.getInf()).CONFERMA, "1018", codice, S(codice), calcolato);
		}
	}
}
