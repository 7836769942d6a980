/*
 * Computes and cross-checks the RN section, writing each derived field code (prefix, three-digit
 * row, three-digit column, eight-digit module suffix) through inserisciCampo and raising DIA
 * diagnostics when the declared value disagrees. preliquidaComponente first zeroes the computed RN
 * fields and drops sections TN, GN and GC. liquidaComponente then walks the rows in order, because
 * later rows read earlier results: rows 1 to 6 feed rows 7 and 8, their products give rows 9 to
 * 11, credits in rows 12 to 16 give row 17, and row 17 with rows 18 to 22 yields either RN023002
 * or RN024001. liquidaCreditiImprese must run after RN017001 is set, since it compares RN018001
 * against it. determinaREDDITO_IMP copies row values into the inherited fields REDDITO_IMP,
 * PERDITE_NON_COMPENSATE, PROVENTI_ESENTI and REDDITO_MINIMO.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

/**
 * Liquidazione del quadro RN
 */
public class QuadroRN extends QuadroLiquidazione {

	/**
	 * Sums 22 RU fields over every RU module, subtracts RQ043012, floors the total at zero and
	 * stores it in RN018001, then checks it against RN017001. Example: RU fields totalling 1500
	 * and an RQ value of 200 give 1300. If RN017001 is 1000, then 1300 > 1000 raises 5058 (or
	 * 5062). When B20 is not 3, the available credit is min(1000, 1300) = 1000, and the mismatch
	 * with 1300 raises 5064.
	 */
	private void liquidaCreditiImprese() {

		String differenza = "01700100000001";
		String creditiImpresa = "01800100000001";
		double credito = 0.0;

		String diagnostico5058 = "5058";
		String diagnostico5059 = "5059";
		
		// The same checks run in both cases; only the diagnostic codes reported change when
		// ASSISTENZA is off.
		if (!Costanti.ASSISTENZA) {
			diagnostico5058 = "5062";
			diagnostico5059 = "5063";
		}

		// With no RU modules the loop is skipped, so the total is just minus the RQ field, which
		// the floor below turns into zero.
		int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
		for (int indmod = 1; indmod <= numMaxMod; indmod += 1) {
			String mioModello = Util.formNum(8, indmod);
			credito += D("RU053001" + mioModello);
			credito += D("RU053002" + mioModello);
			credito += D("RU053003" + mioModello);
			credito += D("RU053004" + mioModello);
			credito += D("RU053005" + mioModello);
			credito += D("RU054001" + mioModello);
			credito += D("RU054002" + mioModello);
			credito += D("RU054003" + mioModello);
			credito += D("RU054004" + mioModello);
			credito += D("RU054005" + mioModello);
			credito += D("RU064004" + mioModello);
			credito += D("RU064005" + mioModello);
			credito += D("RU093001" + mioModello);
			credito += D("RU093002" + mioModello);
			credito += D("RU093003" + mioModello);
			credito += D("RU093004" + mioModello);
			credito += D("RU094001" + mioModello);
			credito += D("RU094002" + mioModello);
			credito += D("RU094003" + mioModello);
			credito += D("RU094004" + mioModello);
			credito += D("RU111004" + mioModello);
			credito += D("RU111005" + mioModello);
		}
		// The field code already carries its module suffix, so it is not built from mioModello
		// like the RU codes.
		credito -= D("RQ04301200000001"); // attenzione al nome completo di questo campo

		if (credito < 0.0) {
			credito = 0.0;
		}

		String codice = "RN" + creditiImpresa;
		double creditoDisponibile = 0;

		inserisciCampo(codice, credito);

		// The two checks split on the sign of RN017001: when it is non-negative, RN018001 may not
		// exceed it; when it is negative, any positive RN018001 is flagged against 0.
		if (D("RN" + differenza) >=0 && D(codice) > D("RN" + differenza)) {
			DIA(Costanti.BLOCCANTE_NO_BP, diagnostico5058, codice.substring(0, 8), S(codice), L("RN" + differenza));
		}
		if (D("RN" + differenza) < 0 && D(codice) > 0) {
			DIA(Costanti.BLOCCANTE_NO_BP, diagnostico5059, codice.substring(0, 8), S(codice), 0L);
		}
		
		if (I("B20") != 3) {
			if (D("RN" + differenza) < 0 && credito > 0) {
				DIA(Costanti.CONFERMA, "5065", codice.substring(0, 8), Util.format(credito), 0L);
			}
			// A negative RN017001 makes the minimum negative, which the next step clamps to 0.
			// Example: RN017001 = -50 and a credit of 300 give min -50, so 0 is expected in
			// RN018001.
			creditoDisponibile = Math.min(D("RN" + differenza), credito);
			if (creditoDisponibile < 0) {
				creditoDisponibile = 0;
			}
			if (D(codice) != creditoDisponibile) {
				DIA(Costanti.BLOCCANTE_NO_BP, "5064", codice.substring(0, 8), S(codice), creditoDisponibile);
			}
		}
	}

	@Override
	protected void determinaREDDITO_IMP() {
		// Example: RN001002 = 8000, RN002001 = 0, RN003001 = 500 and RN004002 = 1000 give
		// REDDITO_IMP = 7500.
		REDDITO_IMP = L("RN00100200000001") - L("RN00200100000001") + L("RN00300100000001") - L("RN00400200000001");
		PERDITE_NON_COMPENSATE = L("RN00500100000001");
		PROVENTI_ESENTI = L("RN00500200000001");
		REDDITO_MINIMO = L("RN00600100000001");
	}

	protected void preliquidaComponente() {

		// RN001003 and RN002001 are left as declared only when B20 is 3; otherwise they are
		// recomputed later and zeroed here first.
		if (L("B20") != 3) {
			inserisciCampo("RN00100300000001", 0.0d);
			inserisciCampo("RN00200100000001", 0.0d);
		}
		inserisciCampo("RN00500100000001", 0.0d);
		inserisciCampo("RN00500300000001", 0.0d);
		inserisciCampo("RN00600100000001", 0.0d);
		inserisciCampo("RN00600200000001", 0.0d);
		inserisciCampo("RN00700300000001", 0.0d);
		inserisciCampo("RN00800200000001", 0.0d);
		inserisciCampo("RN00800300000001", 0.0d);
		inserisciCampo("RN00800400000001", 0.0d);
		inserisciCampo("RN00900100000001", 0.0d);
		inserisciCampo("RN01100100000001", 0.0d);
		inserisciCampo("RN01600100000001", 0.0d);
		inserisciCampo("RN01700100000001", 0.0d);
		inserisciCampo("RN01800100000001", 0.0d);
		inserisciCampo("RN02200300000001", 0.0d);
		inserisciCampo("RN02200500000001", 0.0d);
		inserisciCampo("RN02500200000001", 0.0d);
		inserisciCampo("RN02600100000001", 0.0d);

		doc.dich.eliminaQuadro("TN");
		doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	} // fine preliquida

	protected void liquidaComponente() {
		String codice;
		double calcolato = 0;

		// The 5071 diagnostic does not stop the method; every later check still runs.
		if (Inf.CONSOLIDATO || Inf.TRASPARENZA) {
			DIA(Costanti.BLOCCANTE_NO_BP, "5071", "RN", "", "");
		}

		codice = "RN00100200000001";
		// A positive RN001002 together with a present RN002001 is reported, since the two are
		// filled as alternatives below.
		if (L(codice) > 0 && doc.dich.esisteCampo("RN00200100000001")) {
			DIA(Costanti.BLOCCANTE_NO_BP, "5000", codice, S(codice), "");
		}

		// These calls run before REDDITO and PERDITA are read in the next block.
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();
		controllaLiberalita("RN00100100000001");

		if (Inf.TRUST != 3) {
			codice = "RN00100200000001";
			// RN001002 is REDDITO minus RN001001, floored at zero. Example: 5000 - 1200 = 3800,
			// while 1000 - 1200 gives 0.
			calcolato = REDDITO - L("RN00100100000001");
			if (calcolato < 0) {
				calcolato = 0;
			}
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
			
			codice = "RN00200100000001";
			inserisciCampo(codice, PERDITA);
			controllaUguaglianza(codice, PERDITA, Costanti.CONFERMA);
		} else {
			// controlli per trust
			if (!doc.dich.esisteQuadro("RF")) {
				if (L("RT01400100000001") > 0) {
					codice = "RN00100200000001";
					if (L(codice) > L("RT01400100000001")) {
						DIA(Costanti.CONFERMA, "5491", codice, S(codice), L("RT01400100000001"));
					}

					codice = "RN00200100000001";
					inserisciCampo(codice, 0.0);
					controllaUguaglianza(codice, 0.0, Costanti.CONFERMA);
				} else {
					codice = "RN00100200000001";
					inserisciCampo(codice, 0.0);
					controllaUguaglianza(codice, 0.0, Costanti.CONFERMA);

					codice = "RN00200100000001";
					if (L(codice) > Math.abs(L("RT01400100000001"))) {
						DIA(Costanti.CONFERMA, "5491", codice, S(codice), Math.abs(L("RT01400100000001")));
					}
				}
			} else if (L("RF06300200000001") > 0) {
				codice = "RN00100200000001";
				// Example: RF063002 = 4000 and RN001001 = 500 give 3500; if RN001001 exceeded
				// 4000, the result is 0.
				calcolato = Math.max(0L, L("RF06300200000001") - L("RN00100100000001"));
				inserisciCampo(codice, calcolato);

				if (Costanti.ASSISTENZA) {
					if (L(codice) != calcolato) {
						DIA(Costanti.WARNING_CONTROLLI, "1018", codice, S(codice), calcolato);
					}
				}

				// This compares against the unclamped difference, so a negative difference flags
				// any positive RN001002.
				if (L(codice) > L("RF06300200000001") - L("RN00100100000001")) {
					DIA(Costanti.CONFERMA, "5492", codice, S(codice), calcolato);
				}

				codice = "RN00200100000001";
				inserisciCampo(codice, 0.0);
				controllaUguaglianza(codice, 0.0, Costanti.CONFERMA);
			} else {
				codice = "RN00100200000001";
				inserisciCampo(codice, 0.0);
				controllaUguaglianza(codice, 0.0, Costanti.CONFERMA);

				codice = "RN00200100000001";
				// When RF063002 is zero or negative, its absolute value becomes RN002001. Example:
				// -2500 gives 2500.
				inserisciCampo(codice, Math.abs(L("RF06300200000001")));
				if (L(codice) != Math.abs(L("RF06300200000001"))) {
					DIA(Costanti.CONFERMA, "1027", codice, S(codice), Math.abs(L("RF06300200000001")));
				}
			}
		}

		if (Inf.TRUST != 3) {
			controllaCreditoFondi("RN00300100000001");
		}
	
		codice = "RN00400200000001";
		calcolato = L("RN00400100000001");
		// RN004002 may not be below RN004001.
		if (L(codice) < calcolato) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1401", codice, S(codice), calcolato);
		}
	
		codice = "RN00600100000001";
		calcolato = calcolaRedditoMinimo();
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		codice = "RN00400200000001";
		controllaPerditeScomputabili("RN004002", "RN004001", "RF059001", "RF072001", "RN001002", "RN002001", "RN003001", "RN006001");
	
		codice = "RN00500100000001";
		controllaPerditeNonCompensate("RN00500100000001", "RF059001","RF072001", "RN001002", "RN003001", "RN006001");
	
		codice = "RN00500200000001";
		if (doc.dich.esisteCampo(codice) && !doc.dich.esisteCampo("RN00200100000001") && !doc.dich.esisteCampo("RN00500100000001")) {
			DIA(Costanti.CONFERMA, "5008", codice, S(codice), "");
		}
		if (D(codice) > D("RN00200100000001") + D("RN00500100000001")) {
			DIA(Costanti.CONFERMA, "4063", codice, S(codice), L("RN00200100000001") + L("RN00500100000001"));
		}

		// Element 0 of the returned array is read as the amount for RN006002 and element 1 as the
		// amount for RN005003.
		long[] valori = impostaREDDITO_IMP_PERD();
		long reddito = valori[0];
		long perdita = valori[1];

		codice = "RN00500300000001";
		calcolato = perdita;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		controllaPerditaRiportabile(L(codice));
		
		codice = "RN00600200000001";
		calcolato = reddito;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

		// A non-positive RN006002 zeroes rows 7 and 8. The loop builds RN007001… and RN008001… and
		// reports 5009 for each one still present.
		if (L(codice) <= 0) {
			inserisciCampo("RN00700100000001", 0.0);
			inserisciCampo("RN00700300000001", 0.0);

			inserisciCampo("RN00800100000001", 0.0);
			inserisciCampo("RN00800200000001", 0.0);

			for (int r = 7; r <= 8; ++r) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteCampo("RN" + riga + '0' + "01" + "00000001" )) {
					DIA(Costanti.BLOCCANTE_NO_BP, "5009", "RN" + riga + '0' + "01" + "00000001", S("RN" + riga + '0' + "01" + "00000001"), "");
				}
			}
		} else {
			// RN006002 is split between RN007001 and RN008001, and the split is checked three
			// ways. Example: RN006002 = 10000 and RN007001 = 4000 give RN008001 = 6000; then 10000
			// - 6000 = 4000 matches RN007001, and 4000 + 6000 = 10000 matches RN006002.
			codice = "RN00800100000001";
			calcolato = L("RN00600200000001") - L("RN00700100000001");
			if (calcolato < 0) {
				calcolato = 0;
			}
			inserisciCampo(codice, calcolato);
			if (D(codice) != calcolato) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			codice = "RN00700100000001";
			calcolato = L("RN00600200000001") - L("RN00800100000001");
			if (calcolato < 0) {
				calcolato = 0;
			}
			if (D(codice) != calcolato) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			}

			String diagnCampo = codice;
			String diagnDich = S(codice);
			// Under ASSISTENZA the 5088 diagnostic reports the row 7 field, the computed sum and
			// RN006002, instead of the declared RN007001 and the sum.
			double diagnCalc = calcolato = D("RN00700100000001") + D("RN00800100000001");
			if (Costanti.ASSISTENZA) {
				diagnCampo = "RN00700100000001";
				diagnDich = Util.format(calcolato);
				diagnCalc = D("RN00600200000001");
			}
			codice = "RN00600200000001";
			if (D(codice) != calcolato) {
				DIA(Costanti.BLOCCANTE_NO_BP, "5088", diagnCampo, diagnDich, diagnCalc);
			}
		}

		if (doc.dich.esisteCampo("RN00700100000001") && !doc.dich.esisteCampo("RN00700200000001")) {
			DIA(Costanti.CONFERMA, "1016", "RN00700200000001", "", "");
		}
	
		if (!doc.dich.esisteCampo("RN00700100000001") && doc.dich.esisteCampo("RN00700200000001")) {
			DIA(Costanti.CONFERMA, "1019", "RN00700200000001", "", "");
		}

		codice = "RN00700300000001";
		// Example: RN007001 = 4000 and RN007002 = 24 give round(4000 × 24 / 100) = 960.
		calcolato = Math.round(D("RN00700100000001") * D("RN00700200000001") / 100);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

		codice = "RN00800200000001";
		// Example: RN008001 = 6000 gives round(6000 × 0.275) = 1650.
		calcolato = Math.round(D("RN00800100000001") * 0.275);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

		codice = "RN00900100000001";
		calcolato = D("RN00700300000001") + D("RN00800200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		codice = "RN01000100000001";
		if (D(codice) > D("RN00900100000001")) {
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), L("RN00900100000001"));
		}

		codice = "RN01100100000001";
		// Example: RN009001 = 2610 and RN010001 = 3000 give max(0, -390) = 0.
		calcolato = Math.max(0, D("RN00900100000001") - D("RN01000100000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);

		codice = "RN01200100000001";
		calcolato = D("RN00300100000001");
		if (D(codice) > calcolato) {
			DIA(Costanti.CONFERMA, "5472", codice, S(codice), calcolato);
		}

		
		controllaCreditiAbruzzo("RN01400100000001");
	
		calcolaCreditiImpostaEstere();
	
		calcolato = 0;
		if (Inf.TRUST != 3) {

			codice = "RN01300100000001";

			// RN013001 sums columns 011 and 012 of rows 075 and 076 over every RS module, then
			// adds CE026001 and RF065003. With ADDIZIONALE_IRES the total is only an upper bound;
			// otherwise it must match exactly.
			int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
			String modello;
			for (int indmod = 1; indmod <= numMaxMod; indmod += 1) {
				modello = Util.formNum(8, indmod);
				calcolato += D("RS075011" + modello)
								+ D("RS075012" + modello)
								+ D("RS076011" + modello)
								+ D("RS076012" + modello);
			}

			calcolato += D("CE02600100000001");
			calcolato += D("RF06500300000001");
			if (Inf.ADDIZIONALE_IRES) {
				if (L(codice) > calcolato) {
					DIA(Costanti.CONFERMA, "5620", codice, S(codice), calcolato);
				}
			} else {
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
			}

			controllaAltriCrediti("RN01400200000001");
			controllaRitenute("RN01500100000001");
		}
	
		codice = "RN01400200000001";
		calcolato = L("RN01400100000001");
		if (L(codice) < calcolato) {
			DIA(Costanti.CONFERMA, "1401", codice, S(codice), calcolato);
		}
	
		codice = "RN01600100000001";
		// These four lines must be filled before this sum; the Inf.TRUST branch above skips two of
		// them.
		calcolato = D("RN01200100000001")
						+ D("RN01300100000001")
						+ D("RN01400200000001")
						+ D("RN01500100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		codice = "RN01700100000001";
		// RN017001 is not floored. Its sign drives the checks in liquidaCreditiImprese called
		// next.
		calcolato = D("RN01100100000001") - D("RN01600100000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		liquidaCreditiImprese();
	
		controllaEccedenza("RN01900100000001");		
		
		codice = "RN02100100000001";
		if (L(codice) > 0 && Inf.TRUST != 3) {
			DIA(Costanti.BLOCCANTE_NO_BP, "5486", codice, S(codice));
		}
	
		// RN021001 is bounded by RN019001 - RN020001, floored at zero. Example: 300 - 500 gives 0,
		// so any positive RN021001 is flagged.
		calcolato = L("RN01900100000001") - L("RN02000100000001");
		if (calcolato < 0) {
			calcolato = 0;
		}

		if (L(codice) > calcolato) {
			DIA(Costanti.CONFERMA, "5494", codice, S(codice));
		}

		if (Inf.TRUST != 3) {
			controllaAccontiVersati("RN02200200000001");
		}
	
		controllaAccontiCeduti("RN02200300000001");
	
		if (Inf.TRUST != 3) {
			codice = "RN02200500000001";
			// Example: 100 + 2000 - 300 + 0 gives 1800; a negative total becomes 0.
			calcolato = Math.max(0,
							L("RN02200100000001")
							+ L("RN02200200000001")
							- L("RN02200300000001")
							+ L("RN02200400000001"));
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(Costanti.CONFERMA, "5412", codice, S(codice), calcolato);
			}
		}

		//
		// confronto totale accredito/addebito
		//
		double credito = 0;
		double debito = 0;

		// A positive net goes to RN023002 as debit. Zero or a negative net goes to RN024001 as its
		// absolute value, so exactly one of the two can be non-zero. Example: -300 gives a debit
		// of 0 and a credit of 300.
		calcolato = D("RN01700100000001")
						- D("RN01800100000001")
						- D("RN01900100000001")
						+ D("RN02000100000001")
						+ D("RN02100100000001")
						- D("RN02200500000001");
		if (calcolato > 0) {
			debito = calcolato;
			credito = 0;
		} else {
			debito = 0;
			credito = Math.abs(calcolato);
		}

		codice = "RN02300100000001";
		// This bound on RN023001 runs before RN023002 is recomputed below.
		if (L(codice) > L("RN02300200000001")) {
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), L("RN02300200000001"));
		}

		codice = "RN02300200000001";
		inserisciCampo(codice, debito);
		controllaUguaglianza(codice, debito, Costanti.BLOCCANTE_NO_BP);

		codice = "RN02400100000001";
		inserisciCampo(codice, credito);
		controllaUguaglianza(codice, credito, Costanti.BLOCCANTE_NO_BP);
	
		String diagn = "1017";
		codice = "RN02500100000001";
	
		if (Costanti.ASSISTENZA) {
			diagn = "5407";
		}
		// RN025001 must match RK001001, reported as 1017, or as 5407 under ASSISTENZA, and may not
		// exceed RN024001.
		calcolato = L("RK00100100000001");
		if (D(codice) != calcolato) {
			DIA(Costanti.CONFERMA, diagn, codice, S(codice), calcolato);
		}

		if (L(codice) > L("RN02400100000001")) {
			DIA(Costanti.CONFERMA, "1027", codice, S(codice), L("RN02400100000001"));
		}
		
		coerenzaQuadri();
	}

	public QuadroRN(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RN", quadroDaLiquidare);
	}

	protected void setIsAggiungibile() {
		// && binds tighter than ||, so RN is addable when it already exists, or when neither
		// CONSOLIDATO nor TRASPARENZA holds and TRUST is not 2. No branch here sets isAggiungibile
		// back to false.
		if (doc.esisteQuadro("RN") || !Inf.CONSOLIDATO && !Inf.TRASPARENZA && Inf.TRUST != 2) {
			isAggiungibile = true;
		}
	}

}
