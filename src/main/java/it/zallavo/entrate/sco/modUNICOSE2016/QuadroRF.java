/*
 * Checks each module of the RF section against recomputed amounts. liquidaCalcolati checks
 * RF065001 by equality. liquidaComponente runs that first, then the inherited liquidation, then
 * two loops over the modules. The first loop caps the deductions RF064001 to RF064003 by what
 * RF063001 leaves; it branches on module 1 and on isSoggettoOperativo, and it uses warnings when
 * usaWarning is set. The second loop checks RF118 to RF121: it forces them to zero when B62 is
 * before a fixed cutoff and derives them otherwise. postliquida runs last, and mod, codiceCampo
 * and calcolato are shared across all the checks.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSE2016.generale.QuadroRFGenerale;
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
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			/**
			 * Controllo congruenza dati
			 * RF065001 = SE POSITIVO(RF063001 - RF064004)
			 */
			codiceCampo = "RF065001" + mod;
			// For example, RF063001 = 1000 and RF064004 = 300 give 700.
			calcolato = round(sePositivo(D("RF063001" + mod) - D("RF064004" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6344", d.getInf().BLOCCANTE_NO_BP);
		}
	}

	@Override
	protected void liquidaComponente() {

		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			/**
			 * Controllo congruenza dati
			 * RF064001
			 */
			codiceCampo = "RF064001" + mod;
			// The rate is the same as in the RC section: 0.8, or 1.0 when B66 equals 3.
			double PERCENTUALE = 0.8;
			if (D("B66") == 3) {
				PERCENTUALE = 1.0;
			}
			// On module 1, a subject for which isSoggettoOperativo is false uses the larger of
			// RS05700100000001 (always module 1's field) and RF058001. With RF063001 = 1000 and
			// RF058001 = 100, the cap is min(800, 900) = 800. If RS05700100000001 = 300, it is
			// min(800, 700) = 700.
			if ( isModulo1() && D("RF063001" + mod) > 0) {
				if (isSoggettoOperativo()) {
					calcolato = round(min(D("RF063001" + mod) * PERCENTUALE, sePositivo(D("RF063001" + mod) - D("RF058001" + mod))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6338", d.getInf().CONFERMA);
				}
				if (!isSoggettoOperativo()) {
					calcolato = round(min(D("RF063001" + mod) * PERCENTUALE, sePositivo(D("RF063001" + mod) - max(D("RS05700100000001"), D("RF058001" + mod)))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6338", d.getInf().CONFERMA);
				}
			}
			else if ( !isModulo1() && D("RF063001" + mod) > 0) {
				calcolato = round(min(D("RF063001" + mod) * PERCENTUALE, sePositivo(D("RF063001" + mod) - D("RF058001" + mod))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6338", d.getInf().CONFERMA);
			}

			else if (D("RF063001" + mod) <= 0) {
				calcolato = 0D;
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6338", d.getInf().CONFERMA);
			}

			/**
			 * Controllo congruenza dati
			 * Se RF063001 - RF064001 > 0
			 * RF064002 <= SE POSITIVO (RF063001 - RF058001 - RF064001)
			 */
			codiceCampo = "RF064002" + mod;
			// On module 1, the operative and non-operative cases report different messages, 6339
			// and 6340.
			if ( isModulo1() && (D("RF063001" + mod) - D("RF064001" + mod)) > 0) {
				if (isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001" + mod) - D("RF058001" + mod) - D("RF064001" + mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6339", d.getInf().CONFERMA);
				}
				if (!isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001" + mod) - max(D("RS05700100000001"), D("RF058001" + mod)) - D("RF064001" + mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6340", d.getInf().CONFERMA);
				}
			}
			// This starts a new if, so when module 1 has no positive remainder, the else branch
			// still applies the zero check.
			if (!isModulo1() && (D("RF063001" + mod) - D("RF064001" + mod)) > 0) {
				calcolato = round(sePositivo(D("RF063001" + mod) - D("RF058001" + mod) - D("RF064001" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6339", d.getInf().CONFERMA);
			}
			else if ((D("RF063001" + mod) - D("RF064001" + mod)) <= 0) {
				calcolato = 0D;
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
			}

			/**
			 * Controllo congruenza dati
			 * Se RF063001 - RF064001 - RF064002 > 0
			 * RF064003 <= SE POSITIVO (RF063001 - RF058001 - RF064001 - RF064002)
			 */
			codiceCampo = "RF064003" + mod;
			// Example: RF063001 = 1000, RF064001 = 700, RF064002 = 200 and RF058001 = 50 give a
			// cap of 1000 - 50 - 700 - 200 = 50.
			if ( isModulo1() && (D("RF063001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)) > 0) {
				if (isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001" + mod) - D("RF058001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
				}
				if (!isSoggettoOperativo()) {
					calcolato = round(sePositivo(D("RF063001" + mod) - max(D("RS05700100000001"), D("RF058001" + mod)) - D("RF064001" + mod) - D("RF064002" + mod)));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6342", d.getInf().CONFERMA);
				}
			}
			else if (!isModulo1() && (D("RF063001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)) > 0 ) {
				calcolato = round(sePositivo(D("RF063001" + mod) - D("RF058001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6341", d.getInf().CONFERMA);
			}
			else if ((D("RF063001" + mod) - D("RF064001" + mod) - D("RF064002" + mod)) <= 0) {
				calcolato = 0D;
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
			}

			/**
			 * Controllo congruenza dati
			 * RF064004 >= Somma(RF064001 + RF064002 + RF064003)
			 */
			codiceCampo = "RF064004" + mod;
			calcolato = round(D("RF064001" + mod) + D("RF064002" + mod) + D("RF064003" + mod));
			// Unlike the other checks in this loop, this total check ignores usaWarning and
			// blocks.
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6343", d.getInf().BLOCCANTE_NO_BP);
		}

		// In this second loop, RF118002 and RF119001 must be zero in every module, so RF118002
		// adds nothing below when the check passes.
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			codiceCampo = "RF118002" + mod;
			calcolato = 0D;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RF118004" + mod;
			// When data1MinioreDiData2 holds for B62 against the cutoff, RF118004, RF118005,
			// RF119003, RF120001 and RF121001 must all be zero.
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato  = 0D;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				// With RF118001 = 400, RF118002 = 0 and RF118003 = 300, RF118004 is the smaller
				// value, 300, and RF118005 is the excess, 100.
				calcolato = round(min(D("RF118001" + mod) +  D("RF118002" + mod), D("RF118003" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6345", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF118005" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato  = 0D;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				calcolato = round(sePositivo(D("RF118001" + mod) +  D("RF118002" + mod) - D("RF118003" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6346", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RF119001" + mod;
			calcolato = 0D;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RF119003" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato  = 0D;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				// 30% of RF119002 is compared with declared RF118005. With RF119002 = 1000,
				// RF119003 = min(300, 100) = 100 and RF120001 = 300 - 100 = 200.
				calcolato = round(min(D("RF119002" + mod) * 0.3, D("RF118005" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6347", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RF120001" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato  = 0D;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				calcolato = round(sePositivo(D("RF119002" + mod) * 0.3 - D("RF118005" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6348", d.getInf().BLOCCANTE_NO_BP, true);
			}

			codiceCampo = "RF121001" + mod;
			if (data1MinioreDiData2(S("B62"), "08/10/2015")) {
				calcolato  = 0D;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
			}
			else {
				// Continuing the example, RF121001 = 100 - 100 = 0.
				calcolato = round(sePositivo(D("RF118005" + mod) - D("RF119003" + mod)));
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6349", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		super.postliquida();

	}

}
