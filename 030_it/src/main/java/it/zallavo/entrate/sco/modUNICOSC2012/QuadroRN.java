/*
 * Liquidates the RN section of the return. liquidaComponente walks its rows roughly from RN001 to
 * RN025, deriving each computed field from earlier RN rows and from the RF, RT, RS, CE, RU, RQ and
 * RK sections. It hands results to inserisciCampo and compares stored values against them through
 * DIA and the inherited controlla helpers. preliquidaComponente zeroes the computed fields and
 * drops sections TN, GN and GC. liquidaCreditiImprese reads RN017, so it must be called after that
 * row is set, and determinaREDDITO_IMP reads finished RN rows into inherited totals.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Field codes are built from the section letters, a three-digit row, a three-character field and
 * an eight-digit module number, e.g. RN + 001 + 002 + 00000001.
 */
public class QuadroRN extends QuadroLiquidazione {
	
//	***************************************************************************
	@Override
	protected void setIsAggiungibile() {
		// The section can be added when it already exists, or when the filer is neither
		// CONSOLIDATO nor TRASPARENZA and TRUST is not 2; otherwise isAggiungibile keeps its
		// current value.
		if (doc.esisteQuadro("RN")
				|| (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA && ((InfUnico) d.getInf()).TRUST!=2))
			isAggiungibile = true;
	}

	/**
	 * Derives RN018 from the RU credits net of an RQ adjustment, then checks it against RN017 with
	 * DIA codes that depend on ASSISTENZA and B20.
	 */
	private void liquidaCreditiImprese() {
		// inizio liquida crediti di imprese
		String differenza = "01700100000001";
		String creditiImpresa = "01800100000001";

		double credito = 0;
		String diagnostico5058 = "5058";
		String diagnostico5059 = "5059";
		// Without ASSISTENZA the two range checks below use codes 5062 and 5063 in place of 5058
		// and 5059.
		if (!((InfUnico) d.getInf()).ASSISTENZA) {
			diagnostico5058 = "5062";
			diagnostico5059 = "5063";
		}

		/* somma i 14 campi dei righi RU05, RU09 e RU111 di ogni modulo del quadro */
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		// Iterates every RU module, and formNum(8, indmod) supplies the eight-digit module suffix
		// that ends each field code, e.g. module 1 gives 00000001.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String mioModello = Util.formNum(8, indmod);
			credito = credito + D("RU053004" + mioModello)
					+ D("RU053005" + mioModello)
					+ D("RU093001" + mioModello) + D("RU093002" + mioModello)
					+ D("RU093003" + mioModello) + D("RU093004" + mioModello)
					+ D("RU093005" + mioModello) + D("RU094001" + mioModello)
					+ D("RU094002" + mioModello) + D("RU094003" + mioModello)
					+ D("RU094004" + mioModello) + D("RU094005" + mioModello)
					+ D("RU111004" + mioModello) + D("RU111005" + mioModello);
		}

		// Subtracts RQ043014 minus RQ064009 and clamps at zero: an RU total of 1000 with RQ043014
		// 300 and RQ064009 100 gives 800, while a negative RQ difference raises the credit
		// instead.
		credito -= (D("RQ04301400000001") - D("RQ06400900000001"));
		if (credito < 0)
			credito = 0;

		// The first eight characters, RN018001, name the field in every diagnostic below.
		String codice = "RN" + creditiImpresa;
		double creditoDisponibile = 0;
		/* inserisco crediti di imprese come somma dei crediti del quadro RU rettificata da RQ */
		inserisciCampo(codice, credito);
		/* segnalo se crediti di imprese maggiore di differenza */
		if (D("RN" + differenza) >= 0
				&& D(codice) > D("RN" + differenza))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5058, codice.substring(0, 8), S(codice),
					L("RN" + differenza));

		// When RN017 is negative, any positive RN018 is flagged, with zero quoted as the limit.
		if (D("RN" + differenza) < 0
				&& D(codice) > 0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5059, codice.substring(0, 8), S(codice), 0L);

		// fine liquida crediti di imprese
		if (I("B20") != 3) {
			// These checks are skipped when B20 is 3. The allowed credit is the smaller of RN017
			// and the computed credit, floored at zero: RN017 500 with credit 800 gives 500, RN017
			// -200 gives 0, and RN018 must equal it or 5064 is raised.
			if (D("RN" + differenza) < 0
					&& credito > 0)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5065", codice.substring(0, 8),
						Util.format(credito), 0L);

			creditoDisponibile = Math.min(D("RN" + differenza), credito);
			if (creditoDisponibile < 0)
				creditoDisponibile = 0;

			if (D(codice) != creditoDisponibile)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5064", codice.substring(0, 8),
						S(codice), creditoDisponibile);
		}
	}

	@Override
	protected void determinaREDDITO_IMP() {
		// Taxable income is RN001002 minus RN002001 plus RN003001 minus RN004003, e.g. 1000 - 0 +
		// 50 - 200 = 850. The other three totals are copied directly from RN005001, RN005002 and
		// RN006001.
		REDDITO_IMP = L("RN00100200000001") - L("RN00200100000001")
				+ L("RN00300100000001") - L("RN00400300000001");

		PERDITE_NON_COMPENSATE = L("RN00500100000001");
		PROVENTI_ESENTI = L("RN00500200000001");
		REDDITO_MINIMO = L("RN00600100000001");
	}

	@Override
	protected void preliquidaComponente() {
		// RN001003 and RN002001 are reset only when B20 is not 3; the remaining computed fields
		// listed below are zeroed regardless.
		if (L("B20") != 3L) {
			inserisciCampo("RN00100300000001", 0.0);
			inserisciCampo("RN00200100000001", 0.0);
		}
		inserisciCampo("RN00500100000001", 0.0);
		inserisciCampo("RN00500300000001", 0.0);
		inserisciCampo("RN00600100000001", 0.0);
		inserisciCampo("RN00600200000001", 0.0);
		inserisciCampo("RN00700300000001", 0.0);
		inserisciCampo("RN00800200000001", 0.0);
		inserisciCampo("RN00800300000001", 0.0);
		inserisciCampo("RN00800400000001", 0.0);
		inserisciCampo("RN00900100000001", 0.0);
		inserisciCampo("RN01100100000001", 0.0);
		inserisciCampo("RN01600100000001", 0.0);
		inserisciCampo("RN01700100000001", 0.0);
		inserisciCampo("RN01800100000001", 0.0);
		inserisciCampo("RN02200300000001", 0.0);
		inserisciCampo("RN02200500000001", 0.0);
		inserisciCampo("RN02500200000001", 0.0);
		inserisciCampo("RN02600100000001", 0.0);

		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	protected void liquidaComponente() {
		long reddito;
		long perdita;
		double calcolato = 0.0;
		String codice = "";
		String diagn;

		// CONSOLIDATO or TRASPARENZA filers get code 5071 against the whole section.
		if (((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");

		codice = "RN00100200000001";
		// A positive income in RN001002 together with a declared RN002001 triggers 5000.
		if (L(codice) > 0 && doc.dich.esisteCampo("RN00200100000001"))
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5000", codice, S(codice), "");

		// Runs before RN001002 and RN002001 are derived, since those read the inherited REDDITO
		// and PERDITA.
		impostaREDDITO_PERDITA();

		impostaTOT_REDDITO_DA_TRASPARENZA();

		controllaLiberalita("RN00100100000001");

		// Except for TRUST 3, RN001002 is REDDITO less RN001001 floored at zero (1000 - 300 gives
		// 700, 200 - 300 gives 0), and RN002001 takes PERDITA.
		if (((InfUnico) d.getInf()).TRUST != 3) {
			codice = "RN00100200000001";
			calcolato = REDDITO - L("RN00100100000001");
			if (calcolato < 0)
				calcolato = 0;

			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

			codice = "RN00200100000001";
			inserisciCampo(codice, PERDITA);

			controllaUguaglianza(codice, PERDITA, ((InfUnico) d.getInf()).CONFERMA);
		} else {
			// TRUST 3 without RF: a positive RT014001 is the upper bound for RN001002 and RN002001
			// is forced to zero. Otherwise RN001002 is zero and RN002001 may not exceed the
			// absolute RT014001, so RT014001 -400 allows up to 400.
			if (!doc.dich.esisteQuadro("RF")) {
				if (L("RT01400100000001") > 0) {
					codice = "RN00100200000001";
					if (L(codice) > L("RT01400100000001"))
						DIA(((InfUnico) d.getInf()).CONFERMA, "5491", codice, S(codice),
								L("RT01400100000001"));

					codice = "RN00200100000001";
					inserisciCampo(codice, 0.0);

					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
				} else {
					codice = "RN00100200000001";
					inserisciCampo(codice, 0.0);

					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);

					codice = "RN00200100000001";

					if (L(codice) > Math.abs(L("RT01400100000001")))
						DIA(((InfUnico) d.getInf()).CONFERMA, "5491", codice, S(codice),
								Math.abs(L("RT01400100000001")));
				}
			} else {
				// TRUST 3 with RF: a positive RF063002 gives RN001002 = max(0, RF063002 -
				// RN001001), e.g. 900 - 100 = 800, and a zero RN002001. Otherwise RN001002 is zero
				// and RN002001 takes the absolute RF063002.
				if (L("RF06300200000001") > 0) {
					codice = "RN00100200000001";

					calcolato = Math.max(0L, L("RF06300200000001")
							- L("RN00100100000001"));

					inserisciCampo(codice, calcolato);

					// Under ASSISTENZA a mismatch is reported with 1018 as a warning; separately,
					// a value above the unclamped difference gets 5492.
					if (((InfUnico) d.getInf()).ASSISTENZA
							&& L(codice) != calcolato)
						DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1018", codice,
								S(codice), calcolato);

					if (L(codice) > L("RF06300200000001")
							- L("RN00100100000001"))
						DIA(((InfUnico) d.getInf()).CONFERMA, "5492", codice, S(codice),
								calcolato);

					codice = "RN00200100000001";
					inserisciCampo(codice, 0.0);

					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
				} else {
					codice = "RN00100200000001";
					inserisciCampo(codice, 0.0);

					controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);

					codice = "RN00200100000001";

					inserisciCampo(codice, Math.abs(L("RF06300200000001")));

					if (L(codice) != Math.abs(L("RF06300200000001")))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice),
								Math.abs(L("RF06300200000001")));
				}
			}
		}

		// \"Credito per trasferimenti di quote di fondi immobiliari\"
		// RN.003
		if (((InfUnico) d.getInf()).TRUST != 3) {
			// The fund-transfer credit check runs only when TRUST is not 3.
			controllaCreditoFondi("RN00300100000001");
		}

		// \"Reddito minimo tassato per trasparenza\"
		// RN.006 campo 1 colonna 1
		codice = "RN00600100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// \"Perdite trasferite al consolidato\"
		// RN.004 campo 3 colonna 1
		codice = "RN00400300000001";

		// These helpers take eight-character codes, a row plus a field without the module suffix.
		controllaPerditePrecedenti("RN004001", "RN004002", "RN001002",
				"RN002001", "RN003001", "RN006001");

		controllaPerditeScomputabili("RN004003", "RN004001", "RN004002",
				"RF059001", "RF072001", "RN001002", "RN002001", "RN003001",
				"RN006001");

		// \"Perdite non compensate\"
		// RN.005 campo 1 colonna 1
		codice = "RN00500100000001";
		controllaPerditeNonCompensate(codice, "RF059001", "RF072001",
				"RN001002", "RN003001", "RN006001");

		// \"Proventi esenti da trasparenza\"
		// RN.005 campo 2 colonna 1
		codice = "RN00500200000001";
		// RN005002 without RN002001 or RN005001 gets 5008, and it may not exceed their sum, so
		// RN002001 300 with RN005001 200 caps it at 500.
		if (doc.dich.esisteCampo(codice)
				&& !doc.dich.esisteCampo("RN00200100000001")
				&& !doc.dich.esisteCampo("RN00500100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "5008", codice, S(codice), "");

		if (D(codice) > D("RN00200100000001") + D("RN00500100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice, S(codice),
					L("RN00200100000001") + L("RN00500100000001"));

		// Index 0 of the returned pair feeds RN006002 and index 1 feeds RN005003.
		long[] valori = impostaREDDITO_IMP_PERD();
		reddito = valori[0];
		perdita = valori[1];

		// \"Perdite di esercizio\"
		// RN.005 campo 3 colonna 1
		codice = "RN00500300000001";
		calcolato = perdita;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		controllaPerditaRiportabile(L(codice));

		// \"Reddito d'impresa\"
		// RN.006 campo 2 colonna 1
		codice = "RN00600200000001";
		calcolato = reddito;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// \"Reddito d'impresa agevolato\"
		// RN.006 campo 3 colonna 2
		// \"ACE deducibile\" RN.006 campo 4 colonna 2
		controllaACE("RN006002", "RN006003", "RN006004");

		// codice still names RN006002 here. When it is zero or negative, the regional rows RN007
		// and RN008 are zeroed and a declared RN007001 or RN008001 gets 5009.
		if (L(codice) <= 0) {
			inserisciCampo("RN00700100000001", 0.0);
			inserisciCampo("RN00700300000001", 0.0);
			inserisciCampo("RN00800100000001", 0.0);
			inserisciCampo("RN00800200000001", 0.0);

			// r = 7 and r = 8 become rows 007 and 008 through formNum(3, r).
			for (int r = 7; r <= 8; r++) {
				String riga = Util.formNum(3, r);

				if (doc.dich.esisteCampo("RN" + riga + "001" + "00000001"))
					DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5009", "RN" + riga
							+ "001" + "00000001",
							S("RN" + riga + "001" + "00000001"), "");
			}
		} else {

			// \"Maggiorazioni del reddito ai fini della compartecipazione
			// spettante alla Regione”
			// RN.008 campo 1
			codice = "RN00800100000001";
			// RN008001 = max(0, RN006004 - RN007001), and RN007001 is expected to be max(0,
			// RN006004 - RN008001), so together they must add up to RN006004: RN006004 1000 with
			// RN007001 700 gives RN008001 300.
			calcolato = L("RN00600400000001") - L("RN00700100000001");
			if (calcolato < 0)
				calcolato = 0;

			inserisciCampo(codice, calcolato);

			if (D(codice) != calcolato)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice,
						S(codice), calcolato);

			// \"Reddito d'impresa agevolata al netto delle maggiorazioni\"
			// RN.007 campo 1 colonna 1
			codice = "RN00700100000001";
			calcolato = L("RN00600400000001") - L("RN00800100000001");
			if (calcolato < 0)
				calcolato = 0;

			// RN007001 is only checked and is never passed to inserisciCampo, so the declared
			// figure is what drives RN008001 above.
			if (D(codice) != calcolato)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice,
						S(codice), calcolato);

			String diagnCampo = codice;
			String diagnDich = S(codice);
			calcolato = D("RN00700100000001") + D("RN00800100000001");
			double diagnCalc = calcolato;
			// Under ASSISTENZA the 5088 message quotes the sum as the declared value and RN006004
			// as the expected one; otherwise it quotes RN007001's own value against the sum.
			if (((InfUnico) d.getInf()).ASSISTENZA) {
				diagnCampo = "RN00700100000001";
				diagnDich = Util.format(calcolato);
				diagnCalc = D("RN00600400000001");
			}

			codice = "RN00600400000001";
			if (D(codice) != calcolato)
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5088", diagnCampo,
						diagnDich, diagnCalc);
		}

		// RN007001 and RN007002 must appear together; either one alone gets 1016 or 1019.
		if (doc.dich.esisteCampo("RN00700100000001")
				&& !doc.dich.esisteCampo("RN00700200000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RN00700200000001", "", "");

		if (!doc.dich.esisteCampo("RN00700100000001")
				&& doc.dich.esisteCampo("RN00700200000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1019", "RN00700200000001", "", "");

		// RN.007 campo 3 colonna 1: RN.007 campo 1 per la percentuale
		// di compartecipazione di RN.007 campo 2
		codice = "RN00700300000001";
		// RN007002 acts as a percentage: RN007001 800 at 25 gives round(800 * 25 / 100) = 200.
		calcolato = Math.round(D("RN00700100000001")
				* D("RN00700200000001") / 100.0);

		inserisciCampo(codice, calcolato);

		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// \"Addizionale IRES sul sovrareddito spettante alla Regione”
		// RN.008 campo 2 colonna 2
		codice = "RN00800200000001";
		// RN008001 300 gives 300 * 0.275 = 82.5, which Math.round takes to 83.
		calcolato = Math.round(D("RN00800100000001") * 0.275);

		inserisciCampo(codice, calcolato);

		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

		// \"IRES del medesimo periodo relativa al sovrareddito spettante alla
		// Regione”
		// RN.009 campo 1 colonna 1
		codice = "RN00900100000001";
		// RN009 sums the two regional amounts, RN010 may not exceed it, and RN011 is the remainder
		// floored at zero, so 283 - 300 gives 0.
		calcolato = D("RN00700300000001") + D("RN00800200000001");
		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// \"Acconti versati per la tassa regionale”
		// RN.010 campo 1 colonna 1
		codice = "RN01000100000001";
		if (D(codice) > D("RN00900100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN00900100000001"));

		// \"Saldo IRES del medesimo periodo relativo al sovrareddito spettante
		// alla
		// Regione”
		// RN.011 campo 1 colonna 1
		codice = "RN01100100000001";
		calcolato = Math.max(0, D("RN00900100000001") - D("RN01000100000001"));

		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// \"Altri crediti d'imposta”
		// RN.012 campo 1 colonna 1
		codice = "RN01200100000001";
		// RN012 may not exceed the credit in RN003001.
		calcolato = D("RN00300100000001");
		if (D(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5472", codice, S(codice), calcolato);

		controllaCreditiAbruzzo("RN01400100000001");

		// esporto i crediti per imposte estere
		calcolaCreditiImpostaEstere();

		// \"Detrazioni, crediti d'imposta e ritenute\"
		// RN.013 campo 1 colonna 1
		// RS.075, RS.076, CE.026, RF.065 campo 3
		// controllo e inserisco anche RS.075/008 RS.075/009 RS.076/008
		// RS.076/009
		calcolato = 0;
		// Except for TRUST 3, RN013 sums four RS075/RS076 fields across all RS modules plus
		// CE026001 and RF065003. With ADDIZIONALE_IRES the declared value is only capped by that
		// sum; otherwise it must equal it.
		if (((InfUnico) d.getInf()).TRUST != 3) {
			codice = "RN01300100000001";
			int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
			for (int indmod = 1; indmod <= numMaxMod; indmod++) {
				String modello = Util.formNum(8, indmod);
				calcolato = calcolato + D("RS075008" + modello)
						+ D("RS075009" + modello) + D("RS076008" + modello)
						+ D("RS076009" + modello);
			}

			calcolato += D("CE02600100000001")
					+ D("RF06500300000001");

			if (((InfUnico) d.getInf()).ADDIZIONALE_IRES) {
				if (L(codice) > calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5620", codice, S(codice),
							calcolato);
			} else {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
			}

			// \"Altri crediti”
			// RN.014 campo 2 colonna 1
			controllaAltriCrediti("RN01400200000001");

			// \"Ritenute subite\"
			// RN.015 campo 1 colonna 1
			codice = "RN01500100000001";
			controllaRitenute(codice);
		}

		// \"Altri crediti”
		// RN.014 campo 2 colonna 1
		codice = "RN01400200000001";
		// Runs for every TRUST value: RN014002 must be at least RN014001.
		calcolato = L("RN01400100000001");
		if (L(codice) < calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "1401", codice, S(codice), calcolato);

		// \"Totale crediti”
		// RN.016 campo 1 colonna 1
		codice = "RN01600100000001";
		calcolato = D("RN01200100000001") + D("RN01300100000001")
				+ D("RN01400200000001") + D("RN01500100000001");

		inserisciCampo(codice, calcolato);

		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// \"Imposta a debito derivante dall’applicazione ...”
		// RN.017 campo 1 colonna 1
		codice = "RN01700100000001";
		// RN017 may go negative; liquidaCreditiImprese reads its sign, so it has to be called
		// after this point.
		calcolato = D("RN01100100000001") - D("RN01600100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// \"Crediti di imprese”
		// RN.018 campo 1 colonna 1
		// somma dei crediti del quadro RU
		liquidaCreditiImprese();

		// \"Eccedenza da dichiarazione precedente“
		// RN.019 campo 1 colonna 1
		controllaEccedenza("RN01900100000001");

		// \"Riduzione acconti versati per la cedolare secca”
		// RN.021 campo 1 colonna 1
		codice = "RN02100100000001";
		// For any TRUST value except 3, a positive RN021 gets 5486, and it must not exceed RN019
		// minus RN020 floored at zero.
		if (L(codice) > 0
				&& ((InfUnico) d.getInf()).TRUST != 3)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5486", codice, S(codice));

		calcolato = L("RN01900100000001") - L("RN02000100000001");
		if (calcolato < 0)
			calcolato = 0;

		if (L(codice) > calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5494", codice, S(codice));

		// \"Acconti versati”
		// RN.022 campo 2 colonna 1
		if (((InfUnico) d.getInf()).TRUST != 3)
			controllaAccontiVersati("RN02200200000001");

		// \"Acconti ceduti”
		// RN.022 campo 3 colonna 1
		// controllo
		controllaAccontiCeduti("RN02200300000001");

		// \"Acconti da computare ...”
		// RN.022 campo 5 colonna 1
		if (((InfUnico) d.getInf()).TRUST != 3) {
			codice = "RN02200500000001";
			// RN022005 = max(0, RN022001 + RN022002 - RN022003 + RN022004), e.g. 100 + 400 - 50 +
			// 0 = 450.
			calcolato = Math.max(0,
					L("RN02200100000001") + L("RN02200200000001")
							- L("RN02200300000001") + L("RN02200400000001"));
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5412", codice, S(codice),
						calcolato);
		}

		/*
		 * \"Debito tassa regionale derivante dalle liquidazioni periodiche”
		 * RN.023 campo 2 colonna 1 \"Credito tassa regionale derivante dalle
		 * liquidazioni periodiche” RN.024 campo 1 colonna 1
		 */
		double credito = 0;
		double debito = 0;
		// Net balance from RN017 through RN022005. A positive result becomes the debt in RN023002;
		// anything else, zero included, becomes the credit RN024 as an absolute value, so -120
		// gives a credit of 120.
		calcolato = D("RN01700100000001") - D("RN01800100000001")
				- D("RN01900100000001") + D("RN02000100000001")
				+ D("RN02100100000001") - D("RN02200500000001");
		if (calcolato > 0) {
			debito = calcolato;
			credito = 0;
		} else {
			debito = 0;
			credito = Math.abs(calcolato);
		}

		codice = "RN02300100000001";

		// RN023001 may not exceed RN023002.
		if (L(codice) > L("RN02300200000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice),
					L("RN02300200000001"));

		codice = "RN02300200000001";
		inserisciCampo(codice, debito);
		controllaUguaglianza(codice, debito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		codice = "RN02400100000001";
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		/*
		 * \"Regione” RN.025 campo 1 colonna 1 e totale dei righi RK.001 (col.1)
		 */
		diagn = "1017";
		// RN025001 must equal RK001001, reported with 5407 under ASSISTENZA and 1017 otherwise,
		// and it may not exceed the credit in RN024.
		codice = "RN02500100000001";
		if (((InfUnico) d.getInf()).ASSISTENZA)
			diagn = "5407";
		calcolato = L("RK00100100000001");
		if (D(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA, diagn, codice, S(codice), calcolato);

		if (L(codice) > L("RN02400100000001"))
			DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice),
					L("RN02400100000001"));

		// Cross-section consistency checks run last, once every RN field has been handled.
		coerenzaQuadri();
	}

//	***************************************************************************
	public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// Binds this liquidator to section code RN.
		super(d, doc, "RN", quadroDaLiquidare);
	}

}
