/*
 * Runs the inherited liquidation of this section. Then, for each module, it checks how RF064004 is
 * split into RF064001, RF064002 and RF064003 against ceilings derived from RF063001 and RF058001.
 * Module 1 has its own rules: when isSoggettoOperativo is false, it deducts the larger of RF058001
 * and the unsuffixed field RS05700100000001. When the remaining amount is not positive, the field
 * is checked for absence instead. Each control call reads the shared codiceCampo and calcolato
 * fields, so both are set just before it.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRFGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends QuadroRFGenerale {

	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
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
	}

	@Override
	protected void liquidaComponente() {
		// Calculated values and a variable reset come before the parent liquidation, with another
		// reset after it, before the module loop.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		String mod = null;
		double PERCENTUALE = 0.;
		double REDD_NETTO = 0.;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			// formNum(8, m) builds the module suffix appended to every field code, so each
			// iteration reads only one module's fields.
			mod = Util.formNum(8, m);

			// NP0001
			this.codiceCampo = "RF064001" + mod;
			// RF063001 minus the part of RF064004 not split into its three components. Running
			// example: RF063001 1000, RF064004 600, parts 200, 300 and 100, so REDD_NETTO is 1000;
			// RF058001 is 150.
			REDD_NETTO = sePositivo(D("RF063001" + mod)
					- (D("RF064004" + mod) - D("RF064001" + mod) - D("RF064002" + mod) - D("RF064003" + mod)));

			// The ratio is 1 when B66 is 3, or when TR00100100000001 is present and
			// TR00000000000001 is absent; otherwise it is 0.4.
			PERCENTUALE = 0.4;
			if (D("B66") == 3)
				PERCENTUALE = 1;
			else if (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))
				PERCENTUALE = 1;

			// Module 1, operating: min(400, 1000 - 150) = 400. Module 1, not operating, with
			// RS05700100000001 at 250: min(400, 1000 - 250) = 400. A non-positive REDD_NETTO only
			// checks that the field is absent.
			if (isModulo1(mod) && REDD_NETTO > 0) {

				if (this.isSoggettoOperativo()) {

					calcolato = round(sePositivo(
							min(REDD_NETTO * PERCENTUALE, sePositivo(REDD_NETTO - D("RF058001" + mod)))));

					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6334", d.getInf().CONFERMA);
				}

				if (!this.isSoggettoOperativo()) {
					calcolato = round(sePositivo(min(REDD_NETTO * PERCENTUALE, sePositivo(REDD_NETTO
							- max(D("RS05700100000001"), D("RF058001" + mod))))));

					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6334", d.getInf().CONFERMA);
				}

			} else if (!isModulo1(mod) && REDD_NETTO > 0) {
				calcolato = round(sePositivo(min(REDD_NETTO * PERCENTUALE, sePositivo(REDD_NETTO - D("RF058001" + mod)))));
				controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6334", d.getInf().CONFERMA);
			} else if (REDD_NETTO <= 0)
				controllaAssenza(usaWarning, this.codiceCampo, "NP", d.getInf().CONFERMA);

			// NP0002
			this.codiceCampo = "RF064002" + mod;

			REDD_NETTO = sePositivo(D("RF063001" + mod)
					- (D("RF064004" + mod) - D("RF064001" + mod) - D("RF064002" + mod) - D("RF064003" + mod)));

			PERCENTUALE = 0.8;
			if (D("B66") == 3)
				PERCENTUALE = 1;
			else if (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))
				PERCENTUALE = 1;

			// Here the remainder after RF064001 picks the branch. Module 1, operating: min(0.8 ×
			// 1000, 1000 - 150 - 200) = min(800, 650) = 650.
			if (isModulo1(mod) && REDD_NETTO - D("RF064001" + mod) > 0) {

				if (this.isSoggettoOperativo()) {
					calcolato = round(sePositivo(min(REDD_NETTO * PERCENTUALE,
							sePositivo(REDD_NETTO - D("RF058001" + mod) - D("RF064001" + mod)))));
					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6335", d.getInf().CONFERMA);
				}

				if (!this.isSoggettoOperativo()) {
					calcolato = round(sePositivo(min(REDD_NETTO * PERCENTUALE, sePositivo(REDD_NETTO
							- max(D("RS05700100000001"), D("RF058001" + mod)) - D("RF064001" + mod)))));
					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6335", d.getInf().CONFERMA);
				}

			}

			// This is a separate if, not an else. For module 1 its first condition is false, so
			// for every module a non-positive remainder after RF064001 reaches the absence check.
			// A positive one does nothing more here.
			if (!isModulo1(mod) && REDD_NETTO - D("RF064001" + mod) > 0) {
				calcolato = round(sePositivo(min(REDD_NETTO * PERCENTUALE,
						sePositivo(REDD_NETTO - D("RF058001" + mod) - D("RF064001" + mod)))));
				controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6335", d.getInf().CONFERMA);
			} else if (REDD_NETTO - D("RF064001" + mod) <= 0) {
				controllaAssenza(usaWarning, this.codiceCampo, "NP", d.getInf().CONFERMA);
			}

			// NP0003
			this.codiceCampo = "RF064003" + mod;

			REDD_NETTO = sePositivo(D("RF063001" + mod)
					- (D("RF064004" + mod) - D("RF064001" + mod) - D("RF064002" + mod) - D("RF064003" + mod)));

			// There is no ratio cap for this field. Module 1, operating, gives 1000 - 150 - 200 -
			// 300 = 350. A non-positive remainder uses controllaAssenzaEIns rather than
			// controllaAssenza.
			if (isModulo1(mod) && REDD_NETTO - D("RF064001" + mod) - D("RF064002" + mod) > 0) {
				if (this.isSoggettoOperativo()) {
					calcolato = round(sePositivo(REDD_NETTO - D("RF058001" + mod) - D("RF064001" + mod)
							- D("RF064002" + mod)));

					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6336",d.getInf().CONFERMA);
				}

				if (!this.isSoggettoOperativo()) {
					calcolato = round(
							sePositivo(REDD_NETTO - max(D("RS05700100000001"), D("RF058001" + mod)) - D("RF064001" + mod)
									- D("RF064002" + mod)));

					controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6336",d.getInf().CONFERMA);
				}

			} else if (!isModulo1(mod) && REDD_NETTO - D("RF064001" + mod) - D("RF064002" + mod) > 0) {
				calcolato = round(sePositivo(
						REDD_NETTO - D("RF058001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)));

				controllaMinoreUguale(usaWarning, this.codiceCampo, "NP", this.calcolato, "6336", d.getInf().CONFERMA);
			} else if (REDD_NETTO - D("RF064001" + mod) - D("RF064002" + mod) <= 0)
				controllaAssenzaEIns(usaWarning, this.codiceCampo, "NP", d.getInf().CONFERMA);

			// NP0004
			this.codiceCampo = "RF064004" + mod;
			// RF064004 is compared with the sum of its parts, here 600.
			this.calcolato = round(sePositivo(
					D("RF064001" + mod) + D("RF064002" + mod) + D("RF064003" + mod)));
			controllaMaggioreUguale(false, this.codiceCampo, "NP", this.calcolato, "6337", d.getInf().BLOCCANTE_NO_BP);

			// NP0004
			this.codiceCampo = "RF064004" + mod;
			// RF064004 is also compared with RF063001 less RF058001, here 850, at CONFERMA
			// severity.
			this.calcolato = round(sePositivo(sePositivo(D("RF063001" + mod) - D("RF058001" + mod))));
			controllaMinoreUguale(false, this.codiceCampo, "NP", this.calcolato, "6338", d.getInf().CONFERMA);

			// NP0005
			this.codiceCampo = "RF065001" + mod;
			// RF065001 must equal RF063001 minus RF064004; the example gives 400.
			this.calcolato = round(sePositivo(D("RF063001" + mod) - D("RF064004" + mod)));
			controllaUguaglianzaEIns(false, this.codiceCampo, "NP", this.calcolato, "6339", d.getInf().BLOCCANTE_NO_BP);

		}

		super.postliquida();
	}

}
