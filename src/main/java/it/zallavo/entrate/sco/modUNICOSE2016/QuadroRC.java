/*
 * Checks each module of the RC section by recomputing derived amounts and comparing them with the
 * declared fields. It loops from module 1 to getNumMaxMod(), and each check reports a numbered
 * message with a severity. liquidaCalcolati runs the equality checks on computed totals.
 * liquidaComponente runs those first, then the inherited liquidation, then the bound checks, and
 * ends with postliquida. The fields mod, codiceCampo and calcolato are shared state, overwritten
 * before every check, so each check must set all three before it calls a controlla method.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSE2016.generale.QuadroRCGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRC extends QuadroRCGenerale {

	public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();

		for (int m = 1; m <= getNumMaxMod(); m++) {

			// Util.formNum(8, m) turns the module index into the suffix added to every field code
			// in this pass, so each module is checked only against its own fields.
			mod = Util.formNum(8, m);

			/**
			 * Controllo congruenza dati
			 * RC007003 = Somma (RC004001 + RC005001 + RC006002 + RC007001 + RC007002)
			 */
			codiceCampo = "RC007003" + mod;
			// The expected value is the plain sum of five declared fields, for example 100 + 200 +
			// 0 + 50 + 25 = 375.
			calcolato =  round(D("RC004001" + mod)
					+ D("RC005001" + mod)
					+ D("RC006002" + mod)
					+ D("RC007001" + mod)
					+ D("RC007002" + mod));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6331", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC008001 = RC003002 - RC007003
			 */
			codiceCampo = "RC008001" + mod;

			// There is no sePositivo here, so a negative result is kept: with RC003002 = 300 and
			// RC007003 = 375 the expected value is -75.
			calcolato =  round(D("RC003002" + mod) - D("RC007003" + mod));
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6332", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC010001 = Se Positivo (RC008001 - RC009004)
			 */
			codiceCampo = "RC010001" + mod;
			// RC008001 and RC009004 are read as declared, not taken from the values computed
			// above; RC009004 is only bound-checked later, in liquidaComponente.
			calcolato =  round(sePositivo(D("RC008001" + mod) - D("RC009004" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6337", d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	protected void liquidaComponente() {

		// The equality checks run before the inherited liquidation and before the bound checks
		// below.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			/**
			 * Controllo congruenza dati
			 * RC001004 >= Somma (RC001001 + RC001002 + RC001003)
			 */
			codiceCampo = "RC001004" + mod;
			calcolato =  round(D("RC001001" + mod) + D("RC001002" + mod)
					+ D("RC001003" + mod));
			// Unlike the other RC checks, this one uses the CONFERMA severity.
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6328", d.getInf().CONFERMA);

			/**
			 * Controllo congruenza dati
			 * RC002002 >= RC002001
			 */
			codiceCampo = "RC002002" + mod;
			calcolato =  round(D("RC002001" + mod));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6329", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC006001 <= RC006002
			 */
			codiceCampo = "RC006001" + mod;
			calcolato =  round(D("RC006002" + mod));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6330", d.getInf().BLOCCANTE_NO_BP);


			/**
			 * Controllo congruenza dati
			 * RC009001 <= Se imponibile è positivo (RC008001 * PERCENTUALE)
			 */
			codiceCampo = "RC009001" + mod;
			// The cap is 80% of RC008001, or all of it when B66 equals 3: with RC008001 = 625 it
			// is 500, or 625.
			double PERCENTUALE = 0.8;
			if (D("B66") == 3) {
				PERCENTUALE = 1.0;
			}
			calcolato =  round(sePositivo(D("RC008001" + mod) *  PERCENTUALE));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6333", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC009002 <= Se imponibile - RC009001
			 */
			codiceCampo = "RC009002" + mod;
			// Each later line is capped by what the earlier ones leave: 625 - 500 = 125.
			calcolato =  round(sePositivo(D("RC008001" + mod) - D("RC009001" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6334", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC009003 <= Se imponibile - RC009001 - RC009002
			 */
			codiceCampo = "RC009003" + mod;
			// Continuing the example with RC009002 = 100, the cap is 625 - 500 - 100 = 25.
			calcolato =  round(sePositivo(D("RC008001" + mod)
					- D("RC009001" + mod) - D("RC009002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6335", d.getInf().BLOCCANTE_NO_BP);

			/**
			 * Controllo congruenza dati
			 * RC009004 >= Somma (RC009001 + RC009002 + RC009003)
			 */
			codiceCampo = "RC009004" + mod;
			calcolato =  round(D("RC009001" + mod)
					+ D("RC009002" + mod) + D("RC009003" + mod));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6336", d.getInf().BLOCCANTE_NO_BP);
		}

		// postliquida runs only once every module has passed through both loops.
		super.postliquida();

	}

}
