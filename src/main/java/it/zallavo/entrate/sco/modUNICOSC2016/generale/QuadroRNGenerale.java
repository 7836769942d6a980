/*
 * Liquidates the RN quadro. preliquidaComponente initializes the output fields and removes TN and
 * GC, and removes GN unless isEnteNonResPost() holds. liquidaCalcolati derives RN00100200000001
 * and RN00200100000001 from RF, RJ, RS and RH rows, and picks the check from B12, TRUST and
 * whether RF or GN exists. determinaREDDITO_IMP fills REDDITO_IMP and three companion fields from
 * the first six RN rows. liquidaCreditiImprese sums credit rows over every RU module into
 * RN01800100000001 and tests that amount against the room in RN01700100000001, reporting through
 * DIA with levels taken from the InfUnico settings.
 */
package it.zallavo.entrate.sco.modUNICOSC2016.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRNGenerale extends QuadroLiquidazioneG {

	/**
	 * Sums the RU credit rows of all modules, subtracts two RQ rows, stores the result and
	 * compares the declared credit with the room left in RN01700100000001.
	 */
	private void liquidaCreditiImprese() {
		String differenza = "01700100000001";
		String credImp = "01800100000001";

		double credito = 0;

		String diagn5058 = "5058";
		String diagn5059 = "5059";

		// Without ASSISTENZA the same two checks report 5062 and 5063 instead of 5058 and 5059.
		if (!((InfUnico) d.getInf()).ASSISTENZA) {
			diagn5058 = "5062";
			diagn5059 = "5063";
		}

		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Each code is the 8-character row prefix followed by Util.formNum(8, indmod), so
			// every module contributes its own eighteen fields.
			String mioModello = Util.formNum(8, indmod);

			credito += D("RU007004" + mioModello) + D("RU007005" + mioModello) + D("RU048001" + mioModello)
					+ D("RU048002" + mioModello) + D("RU048003" + mioModello) + D("RU048004" + mioModello)
					+ D("RU048005" + mioModello) + D("RU048006" + mioModello) + D("RU048007" + mioModello)
					+ D("RU049001" + mioModello) + D("RU049002" + mioModello) + D("RU049003" + mioModello)
					+ D("RU049004" + mioModello) + D("RU049005" + mioModello) + D("RU049006" + mioModello)
					+ D("RU049007" + mioModello) + D("RU404004" + mioModello) + D("RU404005" + mioModello);
		}
		// The two RQ rows are subtracted once, after all modules are summed, and a negative result
		// is clamped to zero so no negative credit is stored.
		credito = credito - D("RQ04301700000001") - D("RQ06201200000001");
		if (credito < 0) {
			credito = 0;
		}
		String codice = "RN" + credImp;
		double creditoDisponibile = 0;

		inserisciCampo(codice, credito);

		// The limit is RN017001 minus RS18400200000001, passed through getValoreSePositivo. For
		// example, 1000 and 300 give 700, so a credit of 800 raises diagn5058. This check applies
		// only when RN017001 is not negative.
		if (D("RN" + differenza) >= 0 && D(codice) > getValoreSePositivo(D("RN" + differenza) - D("RS18400200000001"))) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagn5058, codice.substring(0, 8), S(codice),
					getValoreSePositivo(D("RN" + differenza) - D("RS18400200000001")));
		}

		// A negative RN017001 leaves no room, so any positive RN018001 raises diagn5059 with 0 as
		// the expected value.
		if (D("RN" + differenza) < 0 && D(codice) > 0) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagn5059, codice.substring(0, 8), S(codice), 0L);
		}

		if (D("RN" + differenza) < 0 && credito > 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5065", codice.substring(0, 8), Util.format(credito), 0L);
		}

		// Available credit is the smaller of RN017001 and the computed credit, floored at zero.
		// For example, 1000 and 800 give 800, while -100 and 800 give 0. 5064 fires when RN018001
		// differs from this amount.
		creditoDisponibile = Math.min(D("RN" + differenza), credito);
		if (creditoDisponibile < 0)
			creditoDisponibile = 0;

		if (D(codice) != creditoDisponibile)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5064", codice.substring(0, 8), S(codice),
					creditoDisponibile);
	}

	@Override
	protected void determinaREDDITO_IMP() {

		REDDITO_IMP = L("RN00100200000001") - L("RN00200100000001") + L("RN00300100000001") - L("RN00400300000001");
		PERDITE_NON_COMPENSATE = L("RN00500100000001");
		PROVENTI_ESENTI = L("RN00500200000001");
		REDDITO_MINIMO = L("RN00600100000001");

	}

	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());

		// TN and GC are always dropped and GN is kept only for isEnteNonResPost(). Once this has
		// run, the GN branches in liquidaCalcolati are reachable only in that case.
		doc.dich.eliminaQuadro("TN");
		if (!isEnteNonResPost())
			doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	protected void liquidaCalcolati() {

		double calcolato = 0;

		if (!isEnteNonResPost()) {
			// When isEnteNonResPost() holds, CONSOLIDATO alone does not trigger 5071. Otherwise
			// CONSOLIDATO, TRASPARENZA or B12 equal to 2 each trigger it.
			if (((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA || I("B12") == 2)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
		} else if (isEnteNonResPost()) {
			if (((InfUnico) d.getInf()).TRASPARENZA || I("B12") == 2)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
		}

		String codice = "RN00100200000001";

		// With GN present, both RN001002 and RN002001 are forced to zero and flagged by
		// controllaAssenza.
		if (doc.dich.esisteQuadro("GN")) {
			inserisciCampo(codice, 0.0);
			controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
		} else {
			// Liquidazione di RN00100200000001
			if (L(codice) > 0 && doc.dich.esisteCampo("RN00200100000001")) {
				inserisciCampo("RN00200100000001", 0.0);
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5000", codice, S(codice), "");
			}

			double A = D("RF05800300000001");
			// A takes RS12500100000001 into account only for isSoggettoOperativo(). C then raises
			// A to RS18400100000001 when that row is higher.
			if (isSoggettoOperativo())
				A = max(D("RF05800300000001"), D("RS12500100000001"));

			double C = max(A, D("RS18400100000001"));

			// Java keeps method and variable names apart, so D("...") still calls the method while
			// the bare D is this local double.
			double D = abs(seNegativo(D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001")))
					+ D("RS18400600000001") + D("RH00900100000001");

			// The RJ amount net of RN00100100000001, minus a deduction capped by D and limited to
			// the part of that amount above C. The RF branches below reuse this formula with their
			// own income.
			calcolato = sePositivo(D("RJ01500100000001") - D("RN00100100000001"))
					- min(D, sePositivo(D("RJ01500100000001") - D("RN00100100000001") - C));

			double reddito = 0;
			double B = 1;

			// B stays 1 when RF066003 is absent. If that field exists with value zero, the double
			// division yields Infinity or NaN instead of throwing.
			if (doc.dich.esisteCampo("RF06600300000001"))
				B = abs(D("RF06600200000001") / D("RF06600300000001"));

			// When isEnteNonResPost() holds, the value must be at least RS184001 times B. Without
			// RF, equality with insertion is required unless TRUST is 3, which sets an upper
			// bound. With RF, B12 0 or 1 uses RF063001 plus RF073002 with equality, and B12 3 uses
			// RF066002 as a lower bound. Other B12 values skip the check.
			if (isEnteNonResPost()) {
				controllaMaggioreUguale(codice, D("RS18400100000001") * B, d.getInf().CONFERMA);
			} else if (!doc.dich.esisteQuadro("RF")) {
				if (((InfUnico) d.getInf()).TRUST != 3) {
					controllaUguaglianzaEIns(codice, calcolato, d.getInf().CONFERMA);
				} else {
					controllaMinoreUguale(codice, calcolato, d.getInf().CONFERMA);
				}
			} else if (doc.dich.esisteQuadro("RF")) {
				if (I("B12") == 0 || I("B12") == 1) {
					reddito = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
					calcolato = sePositivo(reddito - D("RN00100100000001"))
							- min(D, sePositivo(reddito - D("RN00100100000001") - C));
					controllaUguaglianzaEIns(codice, calcolato, d.getInf().CONFERMA);
				} else if (I("B12") == 3) {
					reddito = sePositivo(D("RF06600200000001"));
					calcolato = sePositivo(reddito - D("RN00100100000001"))
							- min(D, sePositivo(reddito - D("RN00100100000001") - C));
					controllaMaggioreUguale(codice, calcolato, d.getInf().CONFERMA);
				}
			}

		}

		// Liquidazione di RN00200100000001
		codice = "RN00200100000001";

		if (doc.dich.esisteQuadro("GN")) {
			inserisciCampo(codice, 0.0);
			controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
		} else {
			// Whenever RN001002 exists, RN002001 is set to zero without any check.
			if (doc.dich.esisteCampo("RN00100200000001")) {
				inserisciCampo(codice, 0.0);
			} else if (isEnteNonResPost() && doc.esisteCampo("RS18400100000001")) {
				inserisciCampo(codice, 0.0);
				controllaAssenza(codice, d.getInf().CONFERMA);
			} else if (!doc.dich.esisteQuadro("RF")) {
				if (I("B12") != 3) {
					// The loss is the absolute value of seNegativo applied to the same RJ or RF
					// result used for the income row. With B12 3 and no RF, only an upper bound is
					// checked.
					calcolato = abs(seNegativo(D("RJ01500100000001")));
					controllaUguaglianzaEIns(codice, calcolato, d.getInf().CONFERMA);
				} else
					controllaMinoreUguale(codice, abs(seNegativo(D("RJ01500100000001"))), d.getInf().CONFERMA);
			} else if (I("B12") == 0 || I("B12") == 1) {
				calcolato = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
				controllaUguaglianzaEIns(codice, calcolato, d.getInf().CONFERMA);
			} else if (I("B12") == 3) {
				calcolato = abs(seNegativo(D("RF06600200000001")));
				controllaUguaglianzaEIns(codice, calcolato, d.getInf().CONFERMA);
			}

		}

	}

	@Override
	protected void liquidaComponente() {
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		coerenzaQuadri();
	}

	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RN", quadroDaLiquidare);
	}

	/**
	 * isAggiungibile is only ever set to true here. That happens when RN already exists, or when
	 * neither CONSOLIDATO nor TRASPARENZA is set and TRUST is not 2. Otherwise the current value
	 * is left unchanged.
	 */
	protected void setIsAggiungibile() {
		if (doc.esisteQuadro("RN") || (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA &&
				((InfUnico) d.getInf()).TRUST != 2))
			isAggiungibile = true;
	}
}
