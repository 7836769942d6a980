/*
 * Runs the parent TR calculations and then checks each TR module, field against field, with the
 * inherited control helpers. The inherited codiceCampo and calcolato fields carry each target
 * field and expected value into the helper that follows. One module-1 total, TR001004, is computed
 * first, and rows 002 and 003 are then checked against it. The parent's postliquida closes the
 * run.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe di liquidazione per il quadro TR. Estende la classe
 * QuadroTRGenerale.
 */
public class QuadroTR extends QuadroTRGenerale {
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();

	}

	@Override
	protected void liquidaComponente() {
		// The parent calculations run first, and inizializzaVariabili runs both inside
		// liquidaCalcolati and again after the parent component, before the checks below.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		String mod = null;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "TR001002" + mod;

			// Fields 002 and 003 of row 001 require each other within a module, and the 003 check
			// uses the CN type.
			if(checkPresente(S("TR001003" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR001003" + mod;
			if(checkPresente(D("TR001002" + mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			}


		}


		// TR001001 plus TR001002 summed over all modules is passed through sePositivo, rounded,
		// then checked and inserted under 6681; for example 100 + 30 + 20 gives 150.
		codiceCampo = "TR00100400000001";
		calcolato = round(sePositivo(D("TR00100100000001") + sum("TR001002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6681", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "TR002001" + mod;
			if(checkPresente(D("TR002002" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			// Rows 002 and 003 exclude each other within a module. When the other row's 002 field
			// is absent, this field summed over all modules must match TR001004 (6682 or 6684);
			// otherwise this field must be absent.
			codiceCampo = "TR002002" + mod;
			if(checkAssente(D("TR003002" + mod))) {
				calcolato = round(sePositivo(D("TR00100400000001")));
				controllaUguaglianza(false, codiceCampo, sum("TR002002"), "NP", calcolato, "6682", d.getInf().BLOCCANTE_NO_BP);
			}else {
				controllaAssenzaEIns(false, codiceCampo, "NP",d.getInf().BLOCCANTE_NO_BP);
			}
			// Field 003 may not exceed its row's field 002, and TR003004 may not exceed TR003003.
			codiceCampo = "TR002003" + mod;
			calcolato = round(sePositivo(D("TR002002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6683", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003001" + mod;
			if(checkPresente(D("TR003002" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR003002" + mod;
			if(checkAssente(D("TR002002" + mod))) {
				calcolato = round(sePositivo(D("TR00100400000001")));
				controllaUguaglianza(false, codiceCampo, sum("TR003002"), "NP", calcolato, "6684", d.getInf().BLOCCANTE_NO_BP);
			}else {
				controllaAssenzaEIns(false, codiceCampo, "NP",d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR003003" + mod;
			calcolato = round(sePositivo(D("TR003002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6685", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR003004" + mod;
			calcolato = round(sePositivo(D("TR003003" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6686", d.getInf().BLOCCANTE_NO_BP);

			// Any data in row 004 makes field 003 mandatory. Fields 004 and 005 are each capped by
			// field 001 under the same code 6687, and field 007 is capped by field 006.
			codiceCampo = "TR004003" + mod;
			if (isPresenteDatoNelRigo("TR004", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR004004" + mod;
			calcolato = round(sePositivo(D("TR004001" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6687", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR004005" + mod;
			calcolato = round(sePositivo(D("TR004001" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6687", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "TR004007" + mod;
			calcolato = round(sePositivo(D("TR004006" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6688", d.getInf().BLOCCANTE_NO_BP);

			// Rows 005 and 006 follow one pattern: once the row holds any data, fields 001 to 004
			// become mandatory, with 001 as CF, 002 and 003 as N1, and 004 as NP.
			codiceCampo = "TR005001" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false, codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR005002" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR005003" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR005004" + mod;
			if (isPresenteDatoNelRigo("TR005", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR006001" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				controllaPresenza(false, codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR006002" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "TR006003" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TR006004" + mod;
			if (isPresenteDatoNelRigo("TR006", mod)) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}

		}
		super.postliquida();
	}

	/**
	 * usaWarning goes to the parent and is also stored in the inherited field.
	 */
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
}
