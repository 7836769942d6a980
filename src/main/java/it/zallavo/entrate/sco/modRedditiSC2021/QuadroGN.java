/*
 * Checks the GN section of a return against values derived from other sections, such as RF, RS,
 * RN, RK, RQ, CE and TR. Each field code is the section letters, a three-character row, a
 * three-digit column and an eight-digit module number, and single-module fields end in 00000001.
 * liquidaComponente first runs liquidaCalcolati, then the superclass pass, then the GN rows in row
 * order. Later formulas read fields checked earlier, such as GN006001, GN001003 and GN004004.
 * Inherited scratch fields (codiceCampo, calcolato, A, B, C, riga, rigaI, codiciUnici) are
 * overwritten step by step before each check call.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroGNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroGN extends QuadroGNGenerale {

	/**
	 * Passes the trace, the document, the section to process and the warning flag to the
	 * superclass, then also stores the flag in the inherited usaWarning field.
	 */
	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
			
	}

	/**
	 * Checks GN006001 in its own step so that liquidaComponente can run it before the GN04 and
	 * GN06 checks that read that field. Operative subjects get min(RF058003, RF063001). Others get
	 * the larger of that and RS125001. Example: RF058003=3000, RF063001=5000 and RS125001=4000
	 * give 3000 when operative and max(3000, 4000)=4000 otherwise. The two cases report different
	 * message codes (7015, 7016).
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();

		inizializzaVariabili();

		codiceCampo = "GN00600100000001";

		if (isSoggettoOperativo()) {
			calcolato = round(sePositivo(min(D("RF05800300000001"), sePositivo(D("RF06300100000001")))));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001"))));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA);
		}
	}

	@Override
	protected void liquidaComponente() {
		// Runs before the superclass pass and before every GN check below, so the GN006001 check
		// comes first.
		liquidaCalcolati();
		super.liquidaComponente();

		inizializzaVariabili();

		codiceCampo = "GN00000200000001";
		// The CN field GN000002 must be present whenever B18 is present.
		if(checkPresente(L("B18"))) {
			controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "GN00100100000001";
		// GN001001 must not exceed GN001002.
		calcolato = round(sePositivo(D("GN00100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN00100100000001";
		// Skipped for the subjects isEnteNonResPost selects. Otherwise GN001001 is capped at 20%
		// of RF063001 + RF073002, and never above 100000. Example: a sum of 600000 gives 120000,
		// which min caps at 100000.
		if(!isEnteNonResPost()){
			calcolato = round(sePositivo(min(100000, sePositivo(D("RF06300100000001") + D("RF07300200000001")) * 0.2)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7001", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00100200000001";
		// GN001002 gets 10% of the same sum, capped at 70000 (a sum of 900000 gives 90000, capped
		// to 70000). For isEnteNonResPost subjects the cap is 70000 minus RN006004. Both branches
		// also pass GN001002 minus GN001001 to the check.
		if(!isEnteNonResPost()){
			calcolato = round(sePositivo(min(70000, sePositivo(D("RF06300100000001") + D("RF07300200000001")) * 0.1)));
			controllaMinoreUguale(false, codiceCampo, D("GN00100200000001") - D("GN00100100000001"), "NP", calcolato, "7002", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(70000 - D("RN00600400000001")));
			controllaMinoreUguale(false, codiceCampo, D("GN00100200000001") - D("GN00100100000001"), "NP", calcolato, "7003", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00100300000001";
		// The remainder of RF063001 + RF073002 after the GN001002 share.
		calcolato = round(sePositivo(D("RF06300100000001") + D("RF07300200000001") - D("GN00100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7004", d.getInf().CONFERMA);

		codiceCampo = "GN00200100000001";
		// Takes the absolute value of the sum after seNegativo, so a negative total from the RF
		// lines is reported here as a positive amount.
		calcolato = round(sePositivo(abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);

		codiceCampo = "GN00300100000001";
		calcolato = round(sePositivo(D("RF06800200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006", d.getInf().CONFERMA);

		codiceCampo = "GN00300200000001";
		calcolato = round(sePositivo(D("RF06800800000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007", d.getInf().CONFERMA);

		codiceCampo = "GN00300300000001";
		// GN003003 is the total of the two GN003 columns, each checked against its RF068
		// counterpart just above.
		calcolato = round(sePositivo(D("GN00300100000001") + D("GN00300200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7008", d.getInf().BLOCCANTE_NO_BP);

		//GN - 04
		codiceCampo = "GN00400100000001";
		// The percentage rises from 0.8 to 1.0 when B66 equals 3, or when TR001001 is present and
		// TR000000 is absent. Example: with GN001003=1000, GN002001=200 and GN003003=0, B is 800
		// times 0.8, so 640. A is the income left after GN006001, and the field is capped by the
		// smaller of A and B.
		double PERCENTUALE = 0.8;
		if(D("B66") == 3 || (checkPresente(D("TR00100100000001")) && checkAssente(L("TR00000000000001")))) {
			PERCENTUALE = 1.0;
		}

		A = sePositivo(D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001"));
		B = sePositivo(D("GN00100300000001") - D("GN00200100000001") + D("GN00300300000001")) * PERCENTUALE;
		calcolato = round(sePositivo(min(A, B)));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7009", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN00400200000001";
		// C is computed without clamping, so a negative C means nothing is left after GN004001,
		// and the field must then be absent. Otherwise it is capped at C.
		C = D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001") - D("GN00400100000001");
		if(C < 0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7010", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "GN00400400000001";
		calcolato = round(sePositivo(D("GN00400100000001") + D("GN00400200000001") + D("GN00400300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7011", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN00400400000001";
		// GN004004 is checked twice. First it must be at least the sum of the three GN004 columns.
		// Then it must be at most the smallest of three values: the 80%-style base LIM1 without
		// the percentage, the base after GN006001 (LIM2), and the loss total, which adds RF060001
		// and subtracts RF072001.
		double PERDITE_SCOMP = D("GN00400100000001") + D("GN00400200000001") + D("GN00400300000001") + D("RF06000100000001") - D("RF07200100000001");
		double LIM1 = sePositivo(D("GN00100300000001") - D("GN00200100000001") + D("GN00300300000001"));
		double LIM2 = sePositivo(D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001"));
		double LIMITE = min(LIM1, LIM2, PERDITE_SCOMP);
		calcolato = round(sePositivo(LIMITE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		codiceCampo = "GN00500100000001";
		// The part of the RF losses that the GN income A cannot absorb.
		double PERDITE_RF = D("RF06000100000001") - D("RF07200100000001");
		A = sePositivo(D("GN00100300000001") + D("GN00300300000001") - D("GN00600100000001"));
		calcolato = round(sePositivo(PERDITE_RF - A));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7013", d.getInf().CONFERMA);

		codiceCampo = "GN00500200000001";
		// When both GN002001 and GN005001 are absent, GN005002 must be absent too. Otherwise it is
		// capped by their sum.
		if(checkAssente(D("GN00200100000001")) && checkAssente(D("GN00500100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("GN00200100000001") + D("GN00500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
		}

		//GN - 06
		codiceCampo = "GN00600200000001";

		// A is left unclamped on purpose, because its sign chooses between the non-operative
		// branches below.
		A = D("GN00100300000001") - D("GN00200100000001") + D("GN00300300000001") - D("GN00400400000001");

		// The four conditions are separate ifs, not else branches, and they select by operative
		// status, the presence of RF058003 and the signs of RS125001 and A. Example: a
		// non-operative subject with RF058003 absent, RS125001=-500 and A = 1000-0+200-1500 = -300
		// matches only the third block, which requires GN006002 to be absent.
		if (isSoggettoOperativo()) {
			calcolato = round(sePositivo(max(A, D("GN00600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && (
				D("RS12500100000001") < 0) && A >= 0) {
			calcolato = round(sePositivo(A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && (
				D("RS12500100000001") < 0) && A < 0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		if (!isSoggettoOperativo() && (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0)) {
			calcolato = round(sePositivo(max(A, D("GN00600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00600300000001";
		// GN006003 to GN006006 share out GN006002 in cascade. Each later field subtracts the
		// earlier ones, together with RS184001, from GN006002, so no share can exceed what is
		// left. Each share is also capped by its own RS credit minus the matching RN amount.
		calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500400000001") + D("RS16500300000001") + D("RS16500200000001") - D("RN00600500000001"), sePositivo(D("GN00600200000001") - D("RS18400100000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7018", d.getInf().CONFERMA);

		codiceCampo = "GN00600400000001";
		calcolato = round(sePositivo(min(D("RS11301200000001") - D("RS11301300000001") - D("RN00600600000001"), sePositivo(D("GN00600200000001") - D("GN00600300000001") - D("RS18400100000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7019", d.getInf().CONFERMA);

		codiceCampo = "GN00600500000001";
		calcolato = round(sePositivo(min(D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") + D("RS29000400000001") + D("RS29000500000001") - D("RN00601000000001"), sePositivo(D("GN00600200000001") - D("GN00600300000001") - D("GN00600400000001") - D("RS18400100000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7020", d.getInf().CONFERMA);

		codiceCampo = "GN00600600000001";
		// Unlike the earlier shares, GN006006 takes the larger of RS184001 + RS174004 and the
		// remaining GN006002 plus RS174004.
		calcolato = round(sePositivo(max(D("RS18400100000001")+ D("RS17400400000001"), sePositivo(D("GN00600200000001") - D("GN00600300000001") - D("GN00600400000001") - D("GN00600500000001") + D("RS17400400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7021", d.getInf().BLOCCANTE_NO_BP);

		//GN - 07
		codiceCampo = "GN00700100000001";

		// GN007001 is checked only when section RN is absent.
		if(checkQuadroAssente("RN")){
			calcolato = round(sePositivo(sum("RV066001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7022", d.getInf().CONFERMA);
		}

		//GN - 10
		codiceCampo = "GN01000100000001";

		// GN010001 goes through two checks. It must equal RK001001, and it must be at most
		// GN007001 minus GN008001.
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7023", d.getInf().CONFERMA);

		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7024", d.getInf().CONFERMA);

		codiceCampo = "GN01100100000001";
		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001") - D("GN01000100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7025", d.getInf().CONFERMA);

		//GN - 12
		codiciUnici = new Hashtable<>();
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 12; rigaI <= 14; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = "GN" + riga + "001" + mod;
				// Checks in a row run only when that row of that module holds data. Empty modules
				// are skipped.
				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N4", d.getInf().BLOCCANTE_NO_BP);
				}

				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaValoreUnico(false, codiceCampo, "N4", "7026", d.getInf().BLOCCANTE_NO_BP, codiciUnici);
				}

				codiceCampo = "GN" + riga + "002" + mod;
				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		//GN - 15
		codiceCampo = "GN01500100000001";
		calcolato = round(sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - D("RQ06201100000001") - D("RQ04301100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7027", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN01500200000001";
		calcolato = round(sePositivo(sum("RS156002")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP);

		// GN - 16
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "GN016001" + mod;
			if(checkPresente(D("GN016005" + mod))) {
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016002" + mod;
			// Two independent checks on the year in column 002. When B63 equals 31/12/2020 the
			// year must differ from 2021. Separately, the code in column 001 sets a lower bound: 5
			// gives 2012, 6 or 7 give 2015, 8 gives 2016, 9 gives 2018 and above 9 gives 2020.
			// Example: code 8 requires a year of at least 2016.
			if(data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato , "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("GN016001" + mod) == 5) {
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato , "7030", d.getInf().BLOCCANTE_NO_BP);
			}

			if((D("GN016001" + mod) == 6) || D("GN016001" + mod) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato , "7031", d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("GN016001" + mod) == 8) {
				calcolato = 2016;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7032" , d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("GN016001" + mod) == 9) {
				calcolato = 2018;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033" , d.getInf().BLOCCANTE_NO_BP);
			}
			if(D("GN016001" + mod) > 9) {
				calcolato = 2020;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7034" , d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016003" + mod;
			// The values allowed in column 003 depend on the year in column 002. 2013 allows
			// {0,1}, 2017 allows {0,2,3}, 2018-2019 add 4, and 2020 on adds 5 and 6. Any other
			// year, such as 2014, requires the field to be absent. Only one branch runs.
			if(L("GN016002"+ mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3});
			} else if(L("GN016002" + mod) == 2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 1});
			} else if(L("GN016002" + mod) >= 2018 && L("GN016002" + mod) < 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7037", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4});
			} else if(L("GN016002" + mod) >= 2020) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4, 5, 6});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016005" + mod;
			// Column 005 is required once a year is present, and is capped by column 004 when that
			// is present.
			if (checkPresente(L("GN016002" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkPresente(D("GN016004" + mod))) {
				calcolato = round(sePositivo(D("GN016004" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7039", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016006" + mod;
			if(checkPresente(D("GN016009" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			if(data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato , "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016007" + mod;
			// The upper bound on column 007 depends on the year in column 006: 6 for 2017, 8 for
			// 2018-2019, 11 from 2020. Earlier years require the field to be absent.
			if (L("GN016006" + mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			} else if(L("GN016006" + mod) == 2017) {
				calcolato = 6;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7040", d.getInf().BLOCCANTE_NO_BP);
			} else if(L("GN016006" + mod) > 2017 && L("GN016006" + mod) < 2020) {
				calcolato = 8;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7041", d.getInf().BLOCCANTE_NO_BP);
			} else if(L("GN016006" + mod) >= 2020) {
				calcolato = 11;
				controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7042", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016009" + mod;
			if(checkPresente(L("GN016006" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if(checkPresente(D("GN016008" + mod))) {
				calcolato = round(sePositivo(D("GN016008" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7043", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016010" + mod;
			if(checkPresente(D("GN016012" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			// Unlike column 006, the date check on column 010 applies only when column 012 is
			// present.
			if(checkPresente(D("GN016012" + mod)) && data1UgualeAData2(S("B63"), "31/12/2020")) {
				calcolato = 2021;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato , "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016011" + mod;
			if(checkAssente(L("GN016010" + mod))) {
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}

			// Runs once per module pass, between the column 011 and column 013 checks.
			controllaRicaricaVeicoliElettriciSpesaS_GN016012();

			codiceCampo = "GN016013" + mod;
			if(checkPresente(L("GN016010" + mod))){
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			// Separate ifs set the bound on column 013 by the column 010 year: exactly 1 for 2019,
			// at most 2 for 2020, at most 5 after 2020. Earlier years only get the presence check.
			if(L("GN016010" + mod) ==  2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "N1", calcolato, "7044", d.getInf().BLOCCANTE_NO_BP);
			}
			if(L("GN016010" + mod) ==  2020) {
				calcolato = 2;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7045", d.getInf().BLOCCANTE_NO_BP);
			}
			if(L("GN016010" + mod) >  2020) {
				calcolato = 5;
				controllaMinoreUguale(false, codiceCampo, "N1", calcolato, "7046", d.getInf().BLOCCANTE_NO_BP);
			}
		}
		//GN 17
		codiceCampo = "GN01700100000001";
		// CE026001 counts towards the lower bound only when both RQ043015 and RQ062015 are absent.
		if(checkAssente(D("RQ04301500000001")) && checkAssente(D("RQ06201500000001"))) {
			calcolato = round(sePositivo(D("CE02600100000001") + D("RF06800300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7047", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RF06800300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7048", d.getInf().CONFERMA);
		}

		//GN 18
		codiceCampo = "GN01800100000001";
		calcolato = 80000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7049", d.getInf().CONFERMA);

		codiceCampo = "GN01800200000001";
		calcolato = round(sePositivo(D("RS47000100000001") - D("RS47000200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7050", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN01800300000001";
		calcolato = round(sePositivo(D("RF06800400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7051", d.getInf().CONFERMA);

		//GN 19
		codiceCampo = "GN01900100000001";
		calcolato = round(sePositivo(D("RF06800500000001") + sum("RS108002")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7052", d.getInf().CONFERMA);

		//GN 21
		codiceCampo = "GN02100200000001";

		A = D("RK01700400000001");

		// The RK017004 amount counts only when RK017002 equals 1. Example: RK017002=2 sets A to 0,
		// so only RF068007 and the RK018 and RK019 sums remain.
		if(D("RK01700200000001") != 1) {
			A = 0;
		}

		calcolato = round(sePositivo(D("RF06800700000001") + A + sum("RK018004") + sum("RK019004")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7053", d.getInf().CONFERMA);

		codiceCampo = "GN02100300000001";
		calcolato = round(sePositivo(sommaCondizionata(4, "RK10", "RK11", 2, 1.0)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7054", d.getInf().CONFERMA);

		codiceCampo = "GN02100400000001";
		calcolato = round(sePositivo(D("RS46200100000001") + D("RF06800900000001") + sum("RL004010") - D("RN02200400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7055", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN02100600000001";
		// GN021003 is subtracted while the other four GN021 columns are added.
		calcolato = round(sePositivo(D("GN02100100000001") + D("GN02100200000001") - D("GN02100300000001") + D("GN02100400000001") + D("GN02100500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7056", d.getInf().CONFERMA);

		//GN 22
		codiceCampo = "GN02200100000001";
		// Each GN022 cap is the part of the credit above the GN006 share, minus the part of a
		// second RS amount above that same share.
		calcolato = round(sePositivo(sePositivo(D("RS11301200000001") - D("RS11301300000001") - D("GN00600400000001")) - sePositivo(D("RS11301100000001") - D("GN00600400000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7057", d.getInf().CONFERMA);

		codiceCampo = "GN02200200000001";
		A = D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001");
		calcolato = round(sePositivo(sePositivo(A - D("GN00600300000001")) - sePositivo(D("RS16500500000001") - D("GN00600300000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7058", d.getInf().CONFERMA);

		codiceCampo = "GN02200300000001";
		calcolato = round(sePositivo(min(sum("TR002002"), D("GN00600600000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7059", d.getInf().BLOCCANTE_NO_BP);

		//GN 22
		controllaRedditiCampioneDItalia_GN022004();

		codiceCampo = "GN02200500000001";

		// GN022005 must equal the sum of the two RS491 columns.
		double RTZ = D("RS49100100000001") + D("RS49100200000001");
		calcolato = round(sePositivo(RTZ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7060", d.getInf().BLOCCANTE_NO_BP);

		//GN 27 - 34
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			for (rigaI = 27; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = "GN" + riga + "001" + mod;
				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "GN" + riga + "002" + mod;
				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "GN" + riga + "004" + mod;
				calcolato = round(sePositivo(D("GN" + riga + "005" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7061", d.getInf().CONFERMA);
			}
			for (rigaI = 30; rigaI <= 34; rigaI++) {
				riga = getRiga(rigaI);

				codiceCampo = "GN" + riga + "001" + mod;
				// For rows 30 to 34, column 001 is required only when section CE is present. When
				// CE is absent it must be empty in every row, whether or not the row holds data.
				if(isPresenteDatoNelRigo("GN" + riga, mod) && checkQuadroPresente("CE")) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "GN" + riga + "001" + mod;
				if(checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}

				codiceCampo = "GN" + riga + "002" + mod;
				if(isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "GN" + riga + "003" + mod;
				// Columns 003 and 004 each become required only when the other is absent, so a row
				// with data needs at least one of them.
				if(isPresenteDatoNelRigo("GN" + riga, mod) && checkAssente(D("GN" + riga + "004" + mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "GN" + riga + "004" + mod;
				if(isPresenteDatoNelRigo("GN" + riga, mod) && checkAssente(D("GN" + riga + "003" + mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		//GN 36
		codiceCampo = "GN03600100000001";
		calcolato = round(sePositivo(D("RF12100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7062", d.getInf().CONFERMA);

		codiceCampo = "GN03600200000001";
		// When RF122004 is below RF122001 minus RF122003, the field may range from RF120002 up to
		// RF120002 plus the unused difference. Otherwise it must equal RF120002. Example:
		// RF122001=500, RF122003=100 and RF122004=150 give 150<400, so the range is RF120002 to
		// RF120002+250.
		if(D("RF12200400000001") < D("RF12200100000001") -D("RF12200300000001")) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", "7063", d.getInf().CONFERMA, D("RF12000200000001"), D("RF12000200000001") + D("RF12200100000001") - D("RF12200300000001") - D("RF12200400000001"));
		} else {
			calcolato = round(sePositivo(D("RF12000200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7064", d.getInf().CONFERMA);
		}

		codiceCampo = "GN03600300000001";
		calcolato = round(sePositivo(D("RF12100500000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7065", d.getInf().CONFERMA);
		// Runs after every GN check, followed by the superclass postliquida.
		postliquida();

		super.postliquida();
	}

	/**
	 * Resets the shared variables through inizializzaVariabili.
	 */
	protected void postLiquida() {
		inizializzaVariabili();
	}
}
