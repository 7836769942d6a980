/*
 * Validates and recomputes quadro TN. It fills its computed columns with inserisciCampo and
 * compares them with the declared values, raising diagnostics through DIA at severities taken from
 * InfUnico. preliquidaComponente initialises the output fields and removes quadri RN, PN, GN and
 * GC before liquidaComponente walks the rows in order. The order matters: TN002 col.2 comes from
 * determinaPerditaEsercizio before the TN002 and loss checks that compare against it. TN004 col.1
 * is computed before determinaREDDITO_IMP, and REDDITO_IMP then feeds TN004 col.2 and the later
 * column checks. Shared inherited state (REDDITO, REDDITO_IMP, PERDITA, PERDITE_NON_COMPENSATE)
 * carries values between the helper methods.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * L’oggetto QuadroTN estende QuadroLiquidazione e specializza i controlli e i
 * calcoli del quadro TN.
 * Il calcolo vero e proprio è definito in liquidaComponente().
 */
public class QuadroTN extends QuadroLiquidazione {

	/**
	 * Metodo determinaREDDITO_IMP specializzato per TN.
	 * Il reddito imponibile è il maggiore tra il reddito al netto delle perdite
	 * (TN001 col.2 - TN003 col.3) e il reddito minimo di TN004 col.1.
	 **/
	@Override
	protected void determinaREDDITO_IMP() {

		// Income net of prior losses can be negative, for example 1000 - 1500 = -500.
		long differenza = L("TN00100200000001") - L("TN00300300000001");
		// The minimum income acts as a floor: with a difference of -500 and a TN004 col.1 of 200,
		// REDDITO_IMP becomes 200.
		REDDITO_IMP = Math.max(differenza, L("TN00400100000001"));

	}

	/**
	 * Runs before liquidaComponente, so the listed quadri are gone before any TN check runs.
	 */
	protected void preliquidaComponente() {
		inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
		doc.dich.eliminaQuadro("RN");
		doc.dich.eliminaQuadro("PN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	protected void liquidaComponente() {

		double calcolato = 0.0;

		// Diagnostic 5074 is raised whenever TN is present for a return without the TRASPARENZA
		// flag; the checks still continue afterwards.
		if (!((InfUnico) d.getInf()).TRASPARENZA) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5074", "TN", "", "");
		}

		// These two calls must precede the col.2 computation, which reads REDDITO.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

		String codice = "TN00000100000001";
		if (L(codice) == 0) {
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "");
		}
		controllaLiberalita("TN00100100000001", REDDITO);

		codice = "TN00100200000001";
		// Income minus the amount in col.1, floored at zero: with REDDITO 300 and col.1 500 the
		// result is 0, not -200.
		calcolato = REDDITO - L("TN00100100000001");
		if (calcolato < 0)
			calcolato = 0;
		this.inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		codice = "TN00200200000001";
		calcolato = 0;
		// Also sets PERDITE_NON_COMPENSATE and the MN operative marker as side effects.
		calcolato = determinaPerditaEsercizio();
		this.inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = "TN00200100000001";
		// Col.1 may not exceed the computed col.2 loss.
		if (L(codice) > L("TN00200200000001")) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice, S(codice), L("TN00200200000001"));
		}

		codice = "TN00200300000001";
		// Col.3 must be filled exactly when col.2 is non-zero; each direction raises its own
		// diagnostic.
		if (L(codice) == 0 && L("TN00200200000001") != 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, S(codice), "");
		}
		if (L(codice) != 0 && L("TN00200200000001") == 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5046", codice, S(codice), "");
		}

		calcolaPerditeDaAttribuire("TN00200400000001");

		// The two calls receive the same pair of fields in opposite roles, so each one checks its
		// field against the other.
		controllaPerditaLimitata("RS04400300000001", "RS04500300000001");

		controllaPerditaPiena("RS04500300000001", "RS04400300000001");

		codice = "TN00300100000001";
		controllaPerditePrecedenti("TN003001", "TN003002", "TN001002");

		codice = "TN00400100000001";
		calcolato = calcolaRedditoMinimo();
		this.inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		//*****
		// desumiamo il valore di REDDITO_IMP
		//*****
		determinaREDDITO_IMP();

		codice = "TN00400200000001";
		calcolato = REDDITO_IMP;
		this.inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = "TN00400300000001";
		long minoreParam1 = L("RS17300400000001");
		// Each following column works on what is left of col.2 after the RS184 amount and the
		// earlier columns. Col.3 is bounded using col.2 - RS184, col.4 using col.2 - col.3 -
		// RS184, and col.5 using col.2 - col.3 - col.4.
		long minoreParam2 = getValoreSePositivo(L("TN00400200000001") - L("RS18400100000001"));
		controllaSTARTUP(codice, minoreParam1, minoreParam2, "5625", ((InfUnico) d.getInf()).CONFERMA);

		codice = "TN00400400000001";
		minoreParam1 = L("RS11301200000001");
		minoreParam2 = getValoreSePositivo(L("TN00400200000001") - L("TN00400300000001") - L("RS18400100000001"));
		controllaACE(codice, minoreParam1, minoreParam2, "5609", ((InfUnico) d.getInf()).CONFERMA);

		codice = "TN00400500000001";
		long maggioreParam1 = L("RS18400100000001");
		long maggioreParam2 = getValoreSePositivo
				(L("TN00400200000001") - L("TN00400300000001") - L("TN00400400000001"));
		controllaRedditoImponibile(codice, maggioreParam1, maggioreParam2, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// Severity for the shareholder allocation section: CONFERMA normally, replaced by 4 when
		// ASSISTENZA is set; rows 30 to 33 are passed to the section.
		int rcAppo = ((InfUnico) d.getInf()).CONFERMA;
		if (((InfUnico) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		Sezione imputazioneSoci = new SezioneImputazioneSoci(d, doc, quadro, getNumMaxMod(), 30, 33, rcAppo);
		imputazioneSoci.liquida();
		
		controllaEccedenza("TN00500100000001");

		controllaProspettoEccedenze(5);

		codice = "TN01000100000001";
		calcolato = L("RS17400100000001");
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "TN01000200000001";
		calcolato = L("RS17400200000001");
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = "TN01000300000001";
		calcolato = L("RS15600100000001");
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Row 11 is checked module by module up to getNumMaxMod().
		Riga spese = new RigaSpeseRisparmioEnergetico(d, doc, quadro, 11, this.getNumMaxMod());
		spese.liquida();

		codice = "TN01200100000001";
		calcolato = calcolaCreditiImpostaEstere();
		// Only a declared amount below the computed foreign tax credit is flagged.
		if (L(codice) < calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5469", codice, S(codice), calcolato);
		}

		controllaCreditoFondi("TN01300100000001");

		controllaCreditiAbruzzo("TN01400100000001");

		controllaAltriCrediti("TN01400200000001");

		controllaRitenute("TN01500100000001");

		controllaAccontiVersati("TN01600200000001");

		controllaAccontiCeduti("TN01600300000001");

		codice = "TN01600500000001";
		// Col.5 is col.1 + col.2 - col.3 + col.4, floored at zero: 100 + 50 - 30 + 0 gives 120,
		// while 10 + 0 - 40 + 0 gives 0.
		calcolato = Math.max(0L, L("TN01600100000001") + L("TN01600200000001")- L("TN01600300000001") + L("TN01600400000001"));
		inserisciCampo(codice, calcolato);
		if (L(codice) !=  calcolato) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5412", codice, S(codice), calcolato);
		}

		controllaACEImputabile("TN017001", "TN004002", "TN004003");

		controllaAltriDatiStartUP("TN01700200000001", "TN00400300000001", ((InfUnico) d.getInf()).CONFERMA);

		controllaAltriDatiPlusvalenza("TN01700300000001", "TN00400500000001", "TR00300100000001", ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		controllaAltriDatiPlusvalenza("TN01700400000001", "TN00400500000001", "TR00300200000001", ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		coerenzaQuadri();

	}


	/**
	 * Limited and full loss are mutually exclusive: when the full-loss field is filled, any
	 * limited loss raises 5431. Otherwise a limited loss is allowed only if B19 > 0, TN030 is 0
	 * and TN000 col.1 is 2, and it is then capped at the positive part of TN002 col.2 - col.4. In
	 * every other case it must be zero (5613). B12 = 2 forbids it independently.
	 */
	private void controllaPerditaLimitata(String codiceCampoPerditaLimitata, String codiceCampoPerditaPiena) {

		// The cap diagnostic switches to 5452 when ASSISTENZA is set.
		String diagn1 = "5454";
		if (((InfUnico) d.getInf()).ASSISTENZA)
			diagn1 = "5452";

		long perdita = getValoreSePositivo(L("TN00200200000001") - L("TN00200400000001"));

		if (L(codiceCampoPerditaPiena) == 0) {
			if (L("B19") > 0 && L("TN03000000000001") == 0 && L("TN00000100000001") == 2) {
				if (L(codiceCampoPerditaLimitata) > perdita) {
					DIA(((InfUnico) d.getInf()).CONFERMA, diagn1, codiceCampoPerditaLimitata, S(codiceCampoPerditaLimitata), perdita);
				}
			} else {
				if (L(codiceCampoPerditaLimitata) != 0) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "5613", codiceCampoPerditaLimitata, S(codiceCampoPerditaLimitata), 0L);
				}
			}
		} else {
			if (L(codiceCampoPerditaLimitata) != 0) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "5431", codiceCampoPerditaLimitata, "");
			}
		}

		if (L("B12") == 2 && L(codiceCampoPerditaLimitata) != 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5613", codiceCampoPerditaLimitata, S(codiceCampoPerditaLimitata), 0L);
		}

	}

	/**
	 * Mirror of the limited-loss check. Here the full loss is allowed when B19 > 0 and either
	 * TN030 or TN000 col.1 equals 1, with the same cap, exclusivity and B12 rules.
	 */
	private void controllaPerditaPiena(String codiceCampoPerditaPiena, String codiceCampoPerditaLimitata) {
		String diagn1 = "5454";
		if (((InfUnico) d.getInf()).ASSISTENZA)
			diagn1 = "5452";

		long perdita = getValoreSePositivo(L("TN00200200000001") - L("TN00200400000001"));

		if (L(codiceCampoPerditaLimitata) == 0) {
			if (L("B19") > 0 && (L("TN03000000000001") == 1 || L("TN00000100000001") == 1)) {
				if (L(codiceCampoPerditaPiena) > perdita) {
					DIA(((InfUnico) d.getInf()).CONFERMA, diagn1, codiceCampoPerditaPiena, S(codiceCampoPerditaPiena), perdita);
				}
			} else {
				if (L(codiceCampoPerditaPiena) != 0) {
					DIA(((InfUnico) d.getInf()).CONFERMA, "5613", codiceCampoPerditaPiena, S(codiceCampoPerditaPiena), 0L);
				}
			}
		} else {
			if (L(codiceCampoPerditaPiena) != 0) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "5431", codiceCampoPerditaPiena, "");
			}
		}

		if (L("B12") == 2 && L(codiceCampoPerditaPiena) != 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "5613", codiceCampoPerditaPiena, S(codiceCampoPerditaPiena), 0L);
		}

	}

	private void calcolaPerditeDaAttribuire(String codice) {
		// Col.4 is capped by the smaller of col.2 and col.3; a col.3 of zero or less requires col.4
		// to be zero.
		if (L("TN00200300000001") > 0) {
			// For example, col.2 800 and col.3 500 give a cap of 500, so a col.4 of 600 raises
			// 1027.
			double calcolato = Math.min(L("TN00200200000001"), L("TN00200300000001"));
			if (L(codice) > calcolato) {
				DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), calcolato);
			}
		} else if (L(codice) != 0) {
			DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice, S(codice));
		}
	}

	public QuadroTN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Fixes the quadro code to TN for the superclass.
		super(d, doc, "TN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile() {
		// Only ever sets the flag to true; when neither condition holds, isAggiungibile keeps
		// whatever value it already had.
		if (((InfUnico) d.getInf()).TRASPARENZA || doc.esisteQuadro("TN")) {
			isAggiungibile = true;
		}
	}

	/**
	 * determinaPerditaEsercizio
	 * Calcola la perdita d'esercizio, distinguendo tra soggetto operativo e
	 * non operativo, e annota l'esito in MN00000000000001.
	 */
	protected long determinaPerditaEsercizio() {
		long perdita_esercizio = 0;
		// Stored in the inherited field, so it stays available after this method returns.
		PERDITE_NON_COMPENSATE = L("RF06000100000001") - L("RF07200100000001");

		// For an operative subject without quadro RF the loss is taken as PERDITA unchanged. With
		// RF, TN002 col.1 is subtracted from PERDITA when the REDDITO_MINIMO_PARTECIPAZIONE field
		// is zero, and from the non-compensated losses otherwise. Both results are floored at
		// zero.
		if (isSoggettoOperativo()) {
			inserisciCampo("MN00000000000001", "X"); //soggetto operativo
			if (!doc.esisteQuadro("RF")) {
				perdita_esercizio = PERDITA;
			} else {
				if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0) {
					perdita_esercizio = Math.max(0, PERDITA - L("TN00200100000001"));
				} else {
					perdita_esercizio = Math.max(0, PERDITE_NON_COMPENSATE -
							L("TN00200100000001"));
				}
			}
		} else {
			inserisciCampo("MN00000000000001", " "); //soggetto non operativo

			// For a non-operative subject a loss arises only when the minimum taxable income is
			// negative, the participation minimum is zero and PERDITA is positive; otherwise the
			// result stays 0.
			if (L(REDDITO_IMPONIBILE_MINIMO) < 0 && L(REDDITO_MINIMO_PARTECIPAZIONE) == 0 && PERDITA > 0) {
				long perditaResidua = Math.max(0, PERDITA - L("TN00200100000001"));
				long importoAssoluto = Math.abs(L("RS12500100000001"));
				// For example, PERDITA 1000, col.1 300 and RS125 col.1 -400 give min(700, 400) =
				// 400.
				perdita_esercizio = Math.min(perditaResidua, importoAssoluto);
			}
		}

		return perdita_esercizio;
	}

}
