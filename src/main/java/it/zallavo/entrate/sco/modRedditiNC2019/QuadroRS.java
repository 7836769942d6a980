/*
 * Checks the RS fields of a ContenutoDocumento, mostly by recomputing an expected value from other
 * fields and comparing it with what the document declares. liquidaComponente runs the inherited
 * calculated-field and component passes first, then goes through the RS rows in a fixed order and
 * ends by calling the inherited postliquida. Each check sets the inherited codiceCampo and usually
 * calcolato, then calls an inherited controlla method with an error code and a severity taken from
 * d.getInf(). Repeated rows are handled by loops over module indexes 1 to getNumMaxMod() and, for
 * some rows, by inner loops over row numbers turned into codes by getRiga. Later formulas read
 * declared fields back from the document rather than reusing a calcolato computed earlier.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Overrides three liquidation hooks of QuadroRSGenerale. Only liquidaComponente adds RS-specific
 * checks; the other two hooks reuse the inherited work.
 */
public class QuadroRS extends QuadroRSGenerale {

	/**
	 * Passes every argument to the superclass, then stores usaWarning in the inherited field.
	 * Checks that pass usaWarning as their first argument, instead of a literal false, follow this
	 * flag.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * Keeps the inherited pre-liquidation step unchanged.
	 */
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Runs the inherited calculated-field pass, then inizializzaVariabili. liquidaComponente calls
	 * this override first, so the reset also happens before super.liquidaComponente runs.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	/**
	 * Order matters here: the calculated pass runs first, then the inherited component checks,
	 * then inizializzaVariabili again, and only then the RS checks below, each of which overwrites
	 * codiceCampo and calcolato before its controlla call.
	 */
	@Override
	protected void liquidaComponente() {
		this.liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		// mod holds the suffix built from the loop index m inside every module loop and is
		// appended to eight-character prefixes such as RS013001; it stays null until the first
		// loop runs.
		String mod = null;

		codiceCampo = "RS01000200000001";

		// Caps RS010 column 2 by the sum of RS184 columns 7 and 9, RH009 column 1, RG028 column 1
		// and the RG031 term, which enters only through abs(seNegativo(...)). For example 1000 +
		// 500 + 200 + 300 gives 2000 before the RG031 term is added.
		calcolato = round(sePositivo(D("RS18400700000001") + D("RS18400900000001") + D("RH00900100000001")
				+ abs(seNegativo(D("RG03100100000001"))) + D("RG02800100000001")));

		// This cap and the next one use usaWarning and the CONFERMA level, unlike the
		// BLOCCANTE_NO_BP checks that follow.
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6517", d.getInf().CONFERMA);

		codiceCampo = "RS01000300000001";

		// PRF is the RF part of the column 3 cap. When isSoggettoOperativo() is false it changes:
		// a positive RS057 column 1 sets it to 0, and when both RS057 and RF063 are negative it
		// becomes the smaller absolute value, e.g. RS057 = -300 and RF063 = -500 give min(500,
		// 300) = 300.
		double PRF = abs(seNegativo(D("RF06300100000001"))) + D("RF06000100000001");
		if (!isSoggettoOperativo() && D("RS05700100000001") > 0) {
			PRF = 0;
		} else if (!isSoggettoOperativo() && D("RS05700100000001") < 0 && D("RF06300100000001") < 0) {
			PRF = min((abs(D("RF06300100000001"))), abs(D("RS05700100000001")));
		}

		// Caps RS010 column 3 by RS184 columns 6 and 8, RH009 column 2, PRF and the RC008 term
		// taken through abs(seNegativo(...)).
		calcolato = round(sePositivo(D("RS18400600000001") + D("RS18400800000001") + D("RH00900200000001") + PRF
				+ abs(seNegativo(D("RC00800100000001")))));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6518", d.getInf().CONFERMA);

		codiceCampo = "RS01000400000001";
		// Reads the declared column 3 back from the document, so column 4 is bounded from below by
		// what was entered, whatever the 6518 check above reported.
		calcolato = round(sePositivo(D("RS01000300000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6519", d.getInf().BLOCCANTE_NO_BP);

		// Imposta sostitutiva
		codiceCampo = "RS01100100000001";

		double IPRF = abs(seNegativo(D("RF06300100000001"))) + D("RF06000100000001");

		if (!isSoggettoOperativo() && D("RS05700100000001") > 0) {
			PRF = 0;
		} else if (!isSoggettoOperativo() && D("RS05700100000001") < 0 && D("RF06300100000001") < 0) {
			PRF = min((abs(D("RF06300100000001"))), abs(D("RS05700100000001")));
		}

		// SEMPL and ORD repeat the sums that capped columns 2 and 3, without rounding. ORD adds
		// PRF as adjusted above.
		double SEMPL = D("RS18400700000001") + D("RS18400900000001") + D("RH00900100000001")
				+ abs(seNegativo(D("RG03100100000001"))) + D("RG02800100000001");

		double ORD = D("RS18400600000001") + D("RS18400800000001") + D("RH00900200000001") + PRF
				+ abs(seNegativo(D("RC00800100000001")));

		// UTILIZZI adds RH010 column 1 to four net amounts, each being column 4 minus columns 3, 2
		// and 1 of RG032, RC009, RF064 and RD015. For example RG032 values 1000, 200, 100 and 50
		// contribute 1000 - 200 - 100 - 50 = 650.
		double UTILIZZI = D("RH01000100000001")
				+ (D("RG03200400000001") - D("RG03200300000001") - D("RG03200200000001") - D("RG03200100000001"))
				+ (D("RC00900400000001") - D("RC00900300000001") - D("RC00900200000001") - D("RC00900100000001"))
				+ (D("RF06400400000001") - D("RF06400300000001") - D("RF06400200000001") - D("RF06400100000001"))
				+ (D("RD01500400000001") - D("RD01500300000001") - D("RD01500200000001") - D("RD01500100000001"));

		// RS011 column 1 must equal SEMPL + ORD - UTILIZZI minus the declared RS010 columns 2 and
		// 3. For example 2000 + 1500 - 650 - 1800 - 1000 gives 50.
		calcolato = round(sePositivo(SEMPL + ORD - UTILIZZI - D("RS01000200000001") - D("RS01000300000001")));

		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6520", d.getInf().CONFERMA);

		codiceCampo = "RS01100200000001";
		// Column 2 is checked against the declared column 1 as a lower bound.
		calcolato = round(sePositivo(D("RS01100100000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6521", d.getInf().BLOCCANTE_NO_BP);

		// For each module whose RS013 row holds any data, column 1 of that row must be present.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "RS013001" + mod;
			if (isPresenteDatoNelRigo("RS013", mod))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
		}

		// Rows 14 and 15 pair their columns: column 1 is required when column 2 is present and the
		// reverse, and the same for columns 3 and 4. The loop writes the inherited rigaI and riga,
		// which later loops also reuse.
		for (rigaI = 14; rigaI <= 15; rigaI++) {

			riga = getRiga(rigaI);
			// CONTROLLI DI PRESENZA

			codiceCampo = "RS" + riga + "00100000001";
			if (checkPresente(D("RS" + riga + "00200000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			codiceCampo = "RS" + riga + "00200000001";
			if (checkPresente(D("RS" + riga + "00100000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

			codiceCampo = "RS" + riga + "00300000001";
			if (checkPresente(D("RS" + riga + "00400000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
			codiceCampo = "RS" + riga + "00400000001";
			if (checkPresente(D("RS" + riga + "00300000001")))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		}

		// Row 15 goes through the same two pairings again by its fixed codes.
		codiceCampo = "RS01500100000001";
		if (checkPresente(D("RS01500200000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo = "RS01500200000001";
		if (checkPresente(D("RS01500100000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo = "RS01500300000001";
		if (checkPresente(D("RS01500400000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		codiceCampo = "RS01500400000001";
		if (checkPresente(D("RS01500300000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		// Crediti
		codiceCampo = "RS01600200000001";
		// Column 2 is capped by column 1 only when column 1 is positive; a zero or negative column
		// 1 leaves column 2 unchecked.
		if (D("RS01600100000001") > 0) {
			calcolato = round(sePositivo(D("RS01600100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6522", d.getInf().BLOCCANTE_NO_BP);
		}

		// Per module, RS018 columns 1 and 2 are capped by the matching RS017 columns, and RS020
		// column 1 by RS019 column 1.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RS018001" + mod;
			calcolato = round(sePositivo(D("RS017001" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6523", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS018002" + mod;
			calcolato = round(sePositivo(D("RS017002" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6524", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS020001" + mod;
			calcolato = round(sePositivo(D("RS019001" + mod)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6525", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS03100100000001";
		// RS031 column 1 must equal the sum of rows 27 to 30, column 1.
		calcolato = round(
				sePositivo(D("RS02700100000001") + D("RS02800100000001") + D("RS02900100000001") + D("RS03000100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6526", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS03700100000001";
		// Fixed caps: RS037 column 1 at most 30000 and RS038 column 1 at most 1500.
		calcolato = 30000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6527", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS03800100000001";
		calcolato = 1500;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6528", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04300100000001";
		// RS043 column 1 must equal the sum of the ten rows listed, which include the capped RS037
		// and RS038.
		calcolato = round(sePositivo(D("RS03200100000001") + D("RS03300100000001") + D("RS03400100000001")
				+ D("RS03500100000001") + D("RS03600100000001") + D("RS03700100000001") + D("RS03800100000001")
				+ D("RS04000100000001") + D("RS04100100000001") + D("RS04200100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6529", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS08300100000001";
		// RS083 column 1 becomes required when checkPresente accepts S("B28").
		if (checkPresente(S("B28")))
			controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);

		codiceCampo = "RS08800200000001";

		// RS088 column 2 must equal RS086 minus RS087 column 2 when that difference is positive,
		// e.g. 5000 - 3000 = 2000; on zero or a negative difference it must be absent.
		if (D("RS08600200000001") - D("RS08700200000001") > 0) {
			calcolato = round(sePositivo(D("RS08600200000001") - D("RS08700200000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6530", d.getInf().BLOCCANTE_NO_BP);
		} else
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS08900200000001";
		// Two caps from RS091 column 2: RS089 at 0.5% and RS090 at 5%, so RS091 = 200000 allows at
		// most 1000 and 10000.
		calcolato = round(sePositivo(0.005 * (D("RS09100200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6531", d.getInf().CONFERMA);

		codiceCampo = "RS09000200000001";
		calcolato = round(sePositivo(0.05 * (D("RS09100200000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6532", d.getInf().CONFERMA);

		// Rows 121 to 128 are checked per module. Rows 121 to 123 share the column rules of the
		// inner loop; rows 122 to 128 then get their own rules for column 2 and column 5, and rows
		// 124 to 128 repeat the other columns with small variations.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 121; rigaI <= 123; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "001" + mod;

				// Column 1 is required whenever the module's row holds any data.
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

				// When B63 equals the reference date literal, column 1 may not be 2019. The check
				// runs whether or not the row holds data.
				if (data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 2019;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				// Column 4 is required when the row holds data and is capped by column 3 when
				// column 3 is present.
				if (checkPresente(D("RS" + riga + "003" + mod))) {
					calcolato = round(sePositivo(D("RS" + riga + "003" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6534", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS" + riga + "006" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					// Column 6 must equal 10 whenever the row holds data.
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
				}

				// The expected column 7 is 2019 minus column 1, e.g. 2015 gives 4 and 2011 gives
				// 8, with 2019 also expecting 1. When B63 is later than the reference literal, the
				// range branch accepts either that value or one more, e.g. 4 or 5 for 2015. Values
				// outside 2011 to 2019 get no column 7 check.
				codiceCampo = "RS" + riga + "007" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					if (L("RS" + riga + "001" + mod) == 2011 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 8, 9 });
					else if (L("RS" + riga + "001" + mod) == 2011) {
						calcolato = 8;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6400", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6536", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 7, 8 });
					else if (L("RS" + riga + "001" + mod) == 2012) {
						calcolato = 7;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6537", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6538", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 6, 7 });
					else if (L("RS" + riga + "001" + mod) == 2013) {
						calcolato = 6;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6540", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 5, 6 });
					else if (L("RS" + riga + "001" + mod) == 2014) {
						calcolato = 5;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6541", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6542", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 4, 5 });
					else if (L("RS" + riga + "001" + mod) == 2015) {
						calcolato = 4;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 3, 4 });
					else if (L("RS" + riga + "001" + mod) == 2016) {
						calcolato = 3;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 2, 3 });
					else if (L("RS" + riga + "001" + mod) == 2017) {
						calcolato = 2;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
						controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 1, 2 });
					else if (L("RS" + riga + "001" + mod) == 2018 || L("RS" + riga + "001" + mod) == 2019) {
						calcolato = 1;
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
					}
				}

				codiceCampo = "RS" + riga + "008" + mod;
				// Column 8 must equal column 5 divided by column 6, e.g. 12000 / 10 = 1200, and is
				// checked only when column 6 is present. These division checks also pass an extra
				// true argument.
				if (checkPresente(D("RS" + riga + "006" + mod))) {
					calcolato = round(sePositivo(D("RS" + riga + "005" + mod) / D("RS" + riga + "006" + mod)));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP,
							true);
				}
			}

			// The allowed values of RS122 column 2 depend on column 1: {0, 2, 3} for 2017, {0, 2,
			// 3, 4} from 2018 on, {0, 1} for 2013. For any other column 1 the field must be
			// absent.
			codiceCampo = "RS122002" + mod;
			if (L("RS122001" + mod) == 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6551", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });
			else if (L("RS122001" + mod) >= 2018)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6552", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 4 });
			else if (L("RS122001" + mod) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6553", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS122005" + mod;

			// SOGLIA starts at 60000 and is scaled by column 4 over column 3 when column 3 is
			// present. For example column 4 = 100000 and column 3 = 200000 give 60000 * 0.5 =
			// 30000.
			SOGLIA = 60000;

			if (checkPresente(D("RS122003" + mod)))
				SOGLIA = 60000 * (D("RS122004" + mod) / D("RS122003" + mod));

			// The first matching branch wins. Column 5 must equal min(column 4 times a rate,
			// SOGLIA): 55% before 2014 with column 2 absent and row data, 50% from 2018 with
			// column 2 absent, 65% from 2018 with code 4, before 2014 with code 1, or from 2014 to
			// 2017 with column 2 absent. With column 4 = 100000 and SOGLIA = 30000, the 55% case
			// gives min(55000, 30000) = 30000.
			if (L("RS122001" + mod) < 2014 && checkAssente(D("RS122002" + mod))
					&& isPresenteDatoNelRigo("RS122", mod)) {
				calcolato = round(sePositivo(min(D("RS122004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS122001" + mod) >= 2018 && checkAssente(D("RS122002" + mod))) {
				calcolato = round(sePositivo(min(D("RS122004" + mod) * 0.50, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS122001" + mod) >= 2018 && D("RS122002" + mod) == 4) {
				calcolato = round(sePositivo(min(D("RS122004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS122001" + mod) < 2014 && L("RS122001" + mod) != 2018 && D("RS122002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS122004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS122001" + mod) >= 2014 && L("RS122001" + mod) < 2018
					&& checkAssente(D("RS122002" + mod))) {
				calcolato = round(sePositivo(min(D("RS122004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				// Codes 2 and 3 give only an upper bound of 70% or 75% of column 4, with no SOGLIA
				// cap; any other code gets no column 5 check.
				if (D("RS122002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS122004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS122002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS122004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6554", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			codiceCampo = "RS122008" + mod;
			if (checkPresente(D("RS122006" + mod))) {
				// Column 8 must equal column 5 divided by column 6 when column 6 is present, with
				// its own code 6555.
				calcolato = round(sePositivo(D("RS122005" + mod) / D("RS122006" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6555", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			codiceCampo = "RS123002" + mod;

			// Unlike RS122, RS123 column 2 never allows 4. From 2017 on it must be in {0, 2, 3},
			// for 2013 in {0, 1}, otherwise it must be absent.
			if (L("RS123001" + mod) >= 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6551", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });
			else if (L("RS123001" + mod) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6553", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS123005" + mod;

			// Same SOGLIA rule as RS122. Column 5 has no 50% branch here: from 2014 on, an absent
			// column 2 always gives 65%.
			SOGLIA = 60000;
			if (checkPresente(D("RS123003" + mod)))
				SOGLIA = 60000 * (D("RS123004" + mod) / D("RS123003" + mod));

			if (L("RS123001" + mod) < 2014 && checkAssente(D("RS123002" + mod))
					&& isPresenteDatoNelRigo("RS123", mod)) {
				calcolato = round(sePositivo(min(D("RS123004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS123001" + mod) < 2014 && D("RS123002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS123004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS123001" + mod) >= 2014 && checkAssente(D("RS123002" + mod))) {
				calcolato = round(sePositivo(min(D("RS123004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				if (D("RS123002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS123004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS123002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS123004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6556", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			codiceCampo = "RS123008" + mod;
			if (checkPresente(D("RS123006" + mod))) {
				calcolato = round(sePositivo(D("RS123005" + mod) / D("RS123006" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6557", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			// RS124 is unrolled from the loop pattern, with the same presence rule and the same
			// ban on 2019 when B63 equals the reference literal.
			codiceCampo = "RS124001" + mod;
			if (isPresenteDatoNelRigo("RS124", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS124002" + mod;
			// Same allowed sets as RS122 column 2, tested in a different order; the conditions do
			// not overlap, so the outcome is the same.
			if (L("RS124001" + mod) == 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6551", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });
			else if (L("RS124001" + mod) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6553", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });
			else if (L("RS124001" + mod) >= 2018)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6552", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 4 });
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			// Column 4 is required with row data and capped by column 3 when column 3 is present.
			codiceCampo = "RS124004" + mod;
			if (isPresenteDatoNelRigo("RS124", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			if (checkPresente(D("RS124003" + mod))) {
				calcolato = round(sePositivo(D("RS124003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6558", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS124005" + mod;

			// RS124 uses a base threshold of 30000 instead of 60000, scaled by column 4 over
			// column 3 in the same way.
			SOGLIA = 30000;
			if (checkPresente(D("RS124003" + mod)))
				SOGLIA = 30000 * (D("RS124004" + mod) / D("RS124003" + mod));

			// Branch order for RS124 column 5: 55% or 65% before 2014, 65% from 2014 to 2017 with
			// column 2 absent, 65% from 2018 with code 4, and 50% from 2018 with column 2 absent.
			// Each case is capped by SOGLIA; codes 2 and 3 fall through to the uncapped 70% or 75%
			// upper bounds.
			if (L("RS124001" + mod) < 2014 && checkAssente(D("RS124002" + mod))
					&& isPresenteDatoNelRigo("RS124", mod)) {
				calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS124001" + mod) < 2014 && D("RS124002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS124001" + mod) >= 2014 && L("RS124001" + mod) < 2018
					&& checkAssente(D("RS124002" + mod))) {
				calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS124001" + mod) >= 2018 && D("RS124002" + mod) == 4) {
				calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS124001" + mod) >= 2018 && checkAssente(D("RS124002" + mod))) {
				calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				if (D("RS124002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS124004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS124002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS124004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6559", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS124006" + mod;
			// Columns 6 and 7 follow the same rules as in the loop for rows 121 to 123, including
			// the 2019 minus column 1 mapping.
			if (isPresenteDatoNelRigo("RS124", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS124007" + mod;
			if (isPresenteDatoNelRigo("RS124", mod)) {
				if (L("RS124001" + mod) == 2011 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6535", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 8, 9 });
				else if (L("RS124001" + mod) == 2011) {
					calcolato = 8;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6400", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6536", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 7, 8 });
				else if (L("RS124001" + mod) == 2012) {
					calcolato = 7;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6537", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6538", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 6, 7 });
				else if (L("RS124001" + mod) == 2013) {
					calcolato = 6;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6540", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 5, 6 });
				else if (L("RS124001" + mod) == 2014) {
					calcolato = 5;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6541", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6542", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 4, 5 });
				else if (L("RS124001" + mod) == 2015) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 3, 4 });
				else if (L("RS124001" + mod) == 2016) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 2, 3 });
				else if (L("RS124001" + mod) == 2017) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS124001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 1, 2 });
				else if (L("RS124001" + mod) == 2018 || L("RS124001" + mod) == 2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS124008" + mod;
			// Column 8 must equal column 5 divided by column 6 when column 6 is present.
			if (checkPresente(D("RS124006" + mod))) {
				calcolato = round(sePositivo(D("RS124005" + mod) / D("RS124006" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6560", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			codiceCampo = "RS125001" + mod;
			if (isPresenteDatoNelRigo("RS125", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS125002" + mod;

			// RS125 column 2 must be in {0, 2, 3} from 2017 on and in {0, 1} for 2013, otherwise
			// absent.
			if (L("RS125001" + mod) >= 2017)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6551", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });
			else if (L("RS125001" + mod) == 2013)
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "6553", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });
			else
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS125004" + mod;
			if (isPresenteDatoNelRigo("RS125", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			if (checkPresente(D("RS125003" + mod))) {
				calcolato = round(sePositivo(D("RS125003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6561", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS125005" + mod;

			// RS125 uses the 30000 base threshold.
			SOGLIA = 30000;
			if (checkPresente(D("RS125003" + mod)))
				SOGLIA = 30000 * (D("RS125004" + mod) / D("RS125003" + mod));

			// The 55% and 65% cases before 2014 form one chain. The test from 2014 on, with its
			// else branch for codes 2 and 3, is a separate if that runs after that chain.
			if (L("RS125001" + mod) < 2014 && checkAssente(D("RS125002" + mod))
					&& isPresenteDatoNelRigo("RS125", mod)) {
				calcolato = round(sePositivo(min(D("RS125004" + mod) * 0.55, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (L("RS125001" + mod) < 2014 && D("RS125002" + mod) == 1) {
				calcolato = round(sePositivo(min(D("RS125004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			if (L("RS125001" + mod) >= 2014 && checkAssente(D("RS125002" + mod))) {
				calcolato = round(sePositivo(min(D("RS125004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				if (D("RS125002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS125004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS125002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS125004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			codiceCampo = "RS125006" + mod;
			if (isPresenteDatoNelRigo("RS125", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS125 column 7 has no 2011 case. For 2012 to 2017 it expects 2019 minus column 1
			// when B63 equals the reference literal and the two-value range when B63 is later;
			// 2018 and 2019 follow the last two branches.
			codiceCampo = "RS125007" + mod;
			if (isPresenteDatoNelRigo("RS125", mod)) {
				if (L("RS125001" + mod) == 2012 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 7;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6537", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6536", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 7, 8 });
				if (L("RS125001" + mod) == 2013 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 6;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6538", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 6, 7 });
				if (L("RS125001" + mod) == 2014 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 5;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6541", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6540", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 5, 6 });
				if (L("RS125001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6542", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 4, 5 });
				else if (L("RS125001" + mod) == 2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 3, 4 });
				else if (L("RS125001" + mod) == 2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS125001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 2, 3 });
				else if (L("RS125001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 1, 2 });
				else if (L("RS125001" + mod) == 2018 || L("RS125001" + mod) == 2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS125008" + mod;
			if (checkPresente(D("RS125006" + mod))) {
				calcolato = round(sePositivo(D("RS125005" + mod) / D("RS125006" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6563", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			codiceCampo = "RS126001" + mod;
			if (isPresenteDatoNelRigo("RS126", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS126 column 2 must be absent when column 1 is below 2017; from 2017 on its value is
			// not restricted here.
			codiceCampo = "RS126002" + mod;
			if (L("RS126001" + mod) < 2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS126004" + mod;
			if (isPresenteDatoNelRigo("RS126", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			if (checkPresente(D("RS126003" + mod))) {
				calcolato = round(sePositivo(D("RS126003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6564", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS126005" + mod;

			// RS126 goes back to the 60000 base threshold.
			SOGLIA = 60000;
			if (checkPresente(D("RS126003" + mod)))
				SOGLIA = 60000 * (D("RS126004" + mod) / D("RS126003" + mod));

			// Column 5 must equal min(column 4 times 50%, SOGLIA) from 2018 with column 2 absent,
			// or times 65% for earlier years with column 2 absent. Codes 2 and 3 give only the
			// uncapped 70% or 75% upper bound.
			if (checkAssente(D("RS126002" + mod)) && L("RS126001" + mod) >= 2018) {
				calcolato = round(sePositivo(min(D("RS126004" + mod) * 0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6565", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (checkAssente(D("RS126002" + mod))) {
				calcolato = round(sePositivo(min(D("RS126004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6565", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (D("RS126002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS126004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6565", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS126002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS126004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6565", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS126006" + mod;
			if (isPresenteDatoNelRigo("RS126", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS126007" + mod;
			if (isPresenteDatoNelRigo("RS126", mod)) {
				// RS126 column 7 handles values 2015 to 2019: for 2015 to 2018 the exact value
				// applies when B63 equals the reference literal and the range when it is later,
				// and 2019 expects 1.
				if (L("RS126001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 4;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS126001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6542", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 4, 5 });
				else if (L("RS126001" + mod) == 2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 3;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS126001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 3, 4 });
				else if (L("RS126001" + mod) == 2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 2;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
				}
				if (L("RS126001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 2, 3 });
				else if (L("RS126001" + mod) == 2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
				}
				if (L("RS126001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 1, 2 });
				else if (L("RS126001" + mod) == 2019) {
					calcolato = 1;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS126008" + mod;
			calcolato = round(sePositivo(D("RS126005" + mod) / D("RS126006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);

			// RS127 repeats the RS126 rules with the 30000 base threshold and codes 6567 to 6569.
			codiceCampo = "RS127001" + mod;
			if (isPresenteDatoNelRigo("RS127", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127002" + mod;
			if (L("RS127001" + mod) < 2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS127004" + mod;
			if (isPresenteDatoNelRigo("RS127", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			if (checkPresente(D("RS127003" + mod))) {
				calcolato = round(sePositivo(D("RS127003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6567", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127005" + mod;

			SOGLIA = 30000;
			if (checkPresente(D("RS127003" + mod)))
				SOGLIA = 30000 * (D("RS127004" + mod) / D("RS127003" + mod));

			if (L("RS127001" + mod) >= 2018 && checkAssente(D("RS127002" + mod))) {
				calcolato = round(sePositivo(min(D("RS127004" + mod) * 0.5, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6568", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (checkAssente(D("RS127002" + mod))) {
				calcolato = round(sePositivo(min(D("RS127004" + mod) * 0.65, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6568", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else if (D("RS127002" + mod) == 2) {
				calcolato = round(sePositivo(D("RS127004" + mod) * 0.70));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6568", d.getInf().BLOCCANTE_NO_BP);
			} else if (D("RS127002" + mod) == 3) {
				calcolato = round(sePositivo(D("RS127004" + mod) * 0.75));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6568", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127006" + mod;
			if (isPresenteDatoNelRigo("RS127", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127007" + mod;
			if (L("RS127001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 4;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6543", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS127001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6542", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 4, 5 });
			else if (L("RS127001" + mod) == 2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS127001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 3, 4 });
			else if (L("RS127001" + mod) == 2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS127001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 2, 3 });
			else if (L("RS127001" + mod) == 2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS127001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 1, 2 });
			else if (L("RS127001" + mod) == 2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS127008" + mod;
			calcolato = round(sePositivo(D("RS127005" + mod) / D("RS127006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6569", d.getInf().BLOCCANTE_NO_BP, true);

			codiceCampo = "RS128001" + mod;
			if (isPresenteDatoNelRigo("RS128", mod))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6533", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS128002" + mod;
			if (L("RS128001" + mod) < 2017)
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			// RS128 column 4 is required when the row holds data; otherwise it must be absent.
			// When column 3 is present it also caps column 4.
			codiceCampo = "RS128004" + mod;
			if (isPresenteDatoNelRigo("RS128", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			else
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			if (checkPresente(D("RS128003" + mod))) {
				calcolato = round(sePositivo(D("RS128003" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6570", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS128005" + mod;
			// RS128 column 5 has no SOGLIA: with row data and column 2 absent it must equal 65% of
			// column 4. Codes 2 and 3 cap it at 70% or 75%, with their own codes 6572 and 6573.
			if (isPresenteDatoNelRigo("RS128", mod) && checkAssente(D("RS128002" + mod))) {
				calcolato = round(sePositivo(D("RS128004" + mod) * 0.65));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP,
						true);
			} else {
				if (D("RS128002" + mod) == 2) {
					calcolato = round(sePositivo(D("RS128004" + mod) * 0.70));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6572", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS128002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS128004" + mod) * 0.75));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6573", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS128006" + mod;
			if (isPresenteDatoNelRigo("RS128", mod)) {
				calcolato = 10;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6401", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS128007" + mod;
			// RS128 column 7 covers values 2016 to 2019 with the same exact-or-range rule as the
			// rows above.
			if (L("RS128001" + mod) == 2016 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 3;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6545", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS128001" + mod) == 2016 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6544", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 3, 4 });
			else if (L("RS128001" + mod) == 2017 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6547", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS128001" + mod) == 2017 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6546", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 2, 3 });
			else if (L("RS128001" + mod) == 2018 && data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("RS128001" + mod) == 2018 && data1MaggioreDiData2(S("B63"), "31/12/2018"))
				controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6548", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 1, 2 });
			else if (L("RS128001" + mod) == 2019) {
				calcolato = 1;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6549", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS128008" + mod;
			calcolato = round(sePositivo(D("RS128005" + mod) / D("RS128006" + mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);

		}

		codiceCampo = "RS12900800000001";
		// RS129 column 8 must equal the sum of column 8 over rows 121 to 128, each taken through
		// sum with its row and column prefix.
		calcolato = round(sePositivo(sum("RS121008") + sum("RS122008") + sum("RS123008") + sum("RS124008")
				+ sum("RS125008") + sum("RS126008") + sum("RS127008") + sum("RS128008")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6575", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// For each module, rows 160 to 162 need columns 1, 3 and 4 whenever the row holds
			// data.
			for (rigaI = 160; rigaI <= 162; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "004" + mod;
				calcolato = 1800000;
				// This overload is given the total of column 4 over the three rows in every
				// module, capped at 1800000. For example 1000000 + 600000 + 300000 = 1900000
				// exceeds it.
				controllaMinoreUguale(false, codiceCampo, (sum("RS160004") + sum("RS161004") + sum("RS162004")),
						"NP", calcolato, "6576", d.getInf().CONFERMA);

				codiceCampo = "RS" + riga + "005" + mod;
				// Column 5 must equal 30% of column 4, e.g. 100000 gives 30000.
				calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.3));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP,
						true);
			}

			// RS163 needs columns 1 and 2 whenever that module's row holds data.
			codiceCampo = "RS163001" + mod;
			if (isPresenteDatoNelRigo("RS163", mod))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS163002" + mod;
			if (isPresenteDatoNelRigo("RS163", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS16400100000001";
		// RS164 column 1 must equal column 5 of rows 160 to 162 plus RS163 column 2, summed over
		// all modules.
		calcolato = round(sePositivo(sum("RS160005") + sum("RS161005") + sum("RS162005") + sum("RS163002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6578", d.getInf().BLOCCANTE_NO_BP);

		// FONDO GARANZIA MEDIO CREDITO CENTRALE
		codiceCampo = "RS16500100000001";
		// RS165 column 1 must be absent when columns 2, 3 and 4 add up to zero.
		if (D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") == 0)
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16600100000001";
		// The base is RN013 column 4 + PN001 column 3 + PN010 column 2, less RS165 column 2. For
		// example a base of 1500 less 1000 leaves 500, so RS165 column 3 = 700 gives RS166 column
		// 1 = 200.
		calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(
				D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6579", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16600200000001";
		// Column 2 uses the base left after RS165 columns 2 and 3 are both subtracted, and column
		// 3 below works the same way on RS164 column 1 after all three columns.
		calcolato = round(sePositivo(D("RS16500400000001")
				- sePositivo(D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001")
						- D("RS16500300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16600300000001";
		calcolato = round(sePositivo(D("RS16400100000001")
				- sePositivo(D("RN01300400000001") + D("PN00100300000001") + D("PN01000200000001") - D("RS16500200000001")
						- D("RS16500300000001") - D("RS16500400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6581", d.getInf().BLOCCANTE_NO_BP);

		// FONDO DI GARANZIA INTERNAZIONALIZZAZIONE PMI
		codiceCampo = "RS16800100000001";
		// The same scheme as RS166, with RQ062 column 6 as the base and RS167 columns 1 to 3 taken
		// from it in order.
		calcolato = round(
				sePositivo(D("RS16700200000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6582", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800200000001";
		calcolato = round(sePositivo(
				D("RS16700300000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800300000001";
		// RS168 column 3 is computed only when isSoggettoOperativo() is false or RS071 and RS074
		// column 1 total more than zero across modules; otherwise it must be absent.
		if (!isSoggettoOperativo() || ((sum("RS071001") + sum("RS074001")) > 0)) {
			calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001")
					- D("RS16700200000001") - D("RS16700300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6584", d.getInf().BLOCCANTE_NO_BP);
		} else
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		// CONTROLLI FONDO DI GARANZIA A FAVORE DELL'AGRICOLTURA
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// Per module, RS171 columns 1 and 2 require each other: column 1 when column 2 is
			// present, and column 2 when S returns a present column 1.
			codiceCampo = "RS171001" + mod;
			if (checkPresente(D("RS171002" + mod)))
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

			codiceCampo = "RS171002" + mod;
			if (checkPresente(S("RS171001" + mod)))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS17200100000001";
		// RS172 column 1 must be absent when columns 2 to 4 add up to zero.
		if (D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") == 0)
			controllaAssenzaEIns(false, codiceCampo, "CB", d.getInf().BLOCCANTE_NO_BP);

		// FONDO PARTECIPAZIONI IMPRESE FEMMINILI
		codiceCampo = "RS17300100000001";
		// The RS173 col 1 base adds RQ062 col 10, as the bases for cols 2 and 3 do.
		calcolato = round(sePositivo(
				D("RS17200300000001") - sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6586", d.getInf().BLOCCANTE_NO_BP);

		// Column 2 uses the base RN020 column 4 + RQ062 column 10, less RS172 columns 2 and 3.
		codiceCampo = "RS17300200000001";
		calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RN02000400000001") + D("RQ06201000000001")
				- D("RS17200200000001") - D("RS17200300000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6587", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS17300300000001";
		// A is set to the total of RS171 column 2 over all modules and serves as the amount for
		// RS173 column 3, after the base less RS172 columns 2 to 4.
		A = sum("RS171002");
		sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001")
				- D("RS17200300000001") - D("RS17200400000001")));
		calcolato = round(sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201000000001") - D("RS17200200000001")
				- D("RS17200300000001") - D("RS17200400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6588", d.getInf().BLOCCANTE_NO_BP);

		// Agevolazione fiscale Ricerca e Sviluppo
		codiceCampo = "RS17400200000001";
		// controllaMaggiore compares RS174 column 2 with column 1, and column 4 with column 5,
		// only when the second field of each pair is present.
		if (checkPresente(D("RS17400100000001"))) {
			calcolato = round(sePositivo((D("RS17400100000001"))));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6589", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS17400400000001";
		if (checkPresente(D("RS17400500000001"))) {
			calcolato = round(sePositivo((D("RS17400500000001"))));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6590", d.getInf().BLOCCANTE_NO_BP);
		}

		// QUOTE SOCIETà CONSORTILI TRA IMPRESE AGRICOLE
		codiceCampo = "RS17500100000001";
		// RS175 column 1 is compared with column 2 through controllaMaggiore when column 2 is
		// present.
		if (checkPresente(D("RS17500200000001"))) {
			calcolato = round(sePositivo((D("RS17500200000001"))));
			controllaMaggiore(false, codiceCampo, "NP", calcolato, "6591", d.getInf().BLOCCANTE_NO_BP);
		}

		// For each module, rows 180 to 183 need columns 1 and 5 with row data. Columns 2 and 4 are
		// required only while column 6 is empty, and are otherwise absent.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 180; rigaI <= 183; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod)))
					controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
				else
					controllaAssenzaEIns(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "003" + mod;
				// A present column 6 rules out column 3, and column 6 itself is required only when
				// the row has data and column 4 is absent; otherwise it must be absent.
				if (checkPresente(S("RS" + riga + "006" + mod)))
					controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod)))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				else
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RS" + riga + "005" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

				// With column 6 empty, column 5 is capped at min(column 4, 100000 + 5000 times
				// column 3). For example column 3 = 4 gives 120000, so column 4 = 90000 caps it at
				// 90000.
				if (checkAssente(S("RS" + riga + "006" + mod))) {
					calcolato = round(sePositivo(min((D("RS" + riga + "004" + mod)),
							100000 + 5000 * D("RS" + riga + "003" + mod))));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6592", d.getInf().BLOCCANTE_NO_BP);
				}

				codiceCampo = "RS" + riga + "006" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(D("RS" + riga + "004" + mod)))
					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				else
					controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

				// VALORI RIFERIMENTO VERSAMENTI

				codiceCampo = "RS" + riga + "007" + mod;

				// B is RN019 column 1 divided by RN016 column 1 when RN018 column 2 and RN016
				// column 1 are present, otherwise 0.24. For example 24000 / 100000 = 0.24, so
				// column 5 = 10000 expects column 7 = 2400.
				if (checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
					B = D("RN01900100000001") / D("RN01600100000001");
				else
					B = 0.24;

				// B17 picks the check: below 2 an equality, exactly 3 an upper bound, exactly 2 a
				// required absence. Any other value, such as 4, leaves column 7 unchecked.
				if (D("B17") < 2) {
					calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B));
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6593",
							d.getInf().BLOCCANTE_NO_BP, true);
				}
				if (D("B17") == 3) {
					calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6593",
							d.getInf().BLOCCANTE_NO_BP);
				}
				if (D("B17") == 2) {
					controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}

				// DIFFERENZA FONDO DI GARANZIA ATTIVA
				codiceCampo = "RS" + riga + "009" + mod;
				// Column 9 must equal column 8 less the declared column 7, e.g. 3000 - 2400 = 600.
				calcolato = round(
						sePositivo(D("RS" + riga + "008" + mod) - D("RS" + riga + "007" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6594", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// FONDO GARANZIA PMI AL 25%
		codiceCampo = "RS18400100000001";
		// RS184 columns 1 to 3 must each equal column 4 less the other two, and each must be
		// absent when its quadro (RF, RG or RH) is missing. For example column 4 = 1000, column 2
		// = 300 and column 3 = 200 give column 1 = 500.
		if (checkQuadroAssente("RF"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(
					D("RS18400400000001") - D("RS18400200000001") - D("RS18400300000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6595", d.getInf().BLOCCANTE_NO_BP);
		}

		// AL 50
		codiceCampo = "RS18400200000001";
		if (checkQuadroAssente("RG"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(
					D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6596", d.getInf().BLOCCANTE_NO_BP);
		}

		// AL 80
		codiceCampo = "RS18400300000001";
		if (checkQuadroAssente("RH"))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(
					D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6597", d.getInf().BLOCCANTE_NO_BP);
		}

		// TOTALE CREDITO PMI
		codiceCampo = "RS18400400000001";
		// Column 4 must equal sommaColonne for column 5 between RS180 and RS183, the rows checked
		// in the loop above.
		calcolato = round(sePositivo(sommaColonne(5, "RS180", "RS183")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6598", d.getInf().BLOCCANTE_NO_BP);

		// BASE AL 25%
		if (checkQuadroAssente("RC") && checkQuadroAssente("RD")) {
			calcolato = round(
					sePositivo(D("RS18400100000001") + D("RS18400200000001") + D("RS18400300000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6599", d.getInf().BLOCCANTE_NO_BP);
		}

		// Crediti d'imposta comunitari
		codiceCampo = "RS18400400000001";

		// When B17 is 3, column 4 is also capped by RN016 column 1 + PN003 column 1 less RS174
		// column 4.
		if (D("B17") == 3) {
			calcolato = round(sePositivo(
					D("RN01600100000001") + D("PN00300100000001") - D("RS17400400000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6600", d.getInf().CONFERMA);
		}

		codiceCampo = "RS18400500000001";

		// Column 5 is column 4 times B, with B derived as for rows 180 to 183 and the same three
		// B17 cases.
		if (checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001")))
			B = D("RN01900100000001") / D("RN01600100000001");
		else
			B = 0.24;
		if (D("B17") < 2) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6457",
					d.getInf().BLOCCANTE_NO_BP, true);
		}
		if (D("B17") == 3) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6457", d.getInf().BLOCCANTE_NO_BP);
		}
		if (D("B17") == 2) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// Credito aggiuntivo (1)
		codiceCampo = "RS18400600000001";
		// Column 6 is column 1 less RF065 column 1 when isSoggettoOperativo() is true; otherwise
		// the larger of RF065 and RS057 column 1 is subtracted, e.g. 5000 - max(1000, 1500) =
		// 3500.
		if (this.isSoggettoOperativo()) {
			calcolato = round(sePositivo(D("RS18400100000001") - D("RF06500100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6601", d.getInf().BLOCCANTE_NO_BP);
		}

		if (!this.isSoggettoOperativo()) {
			calcolato = round(sePositivo(D("RS18400100000001")
					- max(D("RF06500100000001"), D("RS05700100000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6602", d.getInf().CONFERMA);
		}

		// Credito aggiuntivo (2)
		codiceCampo = "RS18400700000001";
		// Column 7 subtracts RG033 column 1 only when it is positive, and with RG033 negative uses
		// column 2 alone. When RG033 is zero column 7 gets no check at all.
		if (this.isSoggettoOperativo()) {
			if (D("RG03300100000001") > 0) {
				calcolato = round(sePositivo(D("RS18400200000001") - D("RG03300100000001")));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6603", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("RG03300100000001") < 0) {
				calcolato = round(sePositivo(D("RS18400200000001")));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6604", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		if (!this.isSoggettoOperativo()) {
			if (D("RG03300100000001") > 0) {
				calcolato = round(sePositivo(D("RS18400200000001")
						- max(D("RG03300100000001"), D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6605", d.getInf().CONFERMA);
			}
			if (D("RG03300100000001") < 0) {
				// With RG033 negative, the non-operative case still subtracts RS057 column 1
				// through max(0, ...), so a positive RS057 of 400 turns column 2 = 1000 into 600.
				calcolato = round(sePositivo(D("RS18400200000001") - max((0), D("RS05700100000001"))));
				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6606", d.getInf().CONFERMA);
			}
		}
		// Recupero anni precedenti
		codiceCampo = "RS18400800000001";
		// Column 8 is capped by the smaller of column 3 less RH016 column 1 and RH008 less RH009
		// column 2, e.g. min(800, 600) = 600.
		calcolato = round(sePositivo(min(sePositivo(D("RS18400300000001") - D("RH01600100000001")),
				sePositivo(D("RH00800200000001") - D("RH00900200000001")))));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6607", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS18400900000001";
		// Column 9 takes column 3 and subtracts RH016 column 1 together with the declared column
		// 8, so column 9 tracks the column 8 amount that was entered.
		calcolato = round(sePositivo(
				D("RS18400300000001") - (D("RH01600100000001") + D("RS18400800000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6608", d.getInf().BLOCCANTE_NO_BP);

		// CONTROLLI SEZIONE II - CONFERIMENTI IN PREVIDENZA COMPLEMENTARE E TRATTAMENTO
		// DI FINE RAPPORTO

		// Dipendenti dell'azienda
		codiceCampo = "RS25100400000001";
		// RS251 column 4 is capped at 15% of RN016 column 1, e.g. 100000 allows 15000.
		calcolato = round(sePositivo(D("RN01600100000001") * 0.15));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6609", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25100500000001";
		// Column 5 is column 1 plus a third of columns 2 to 4, less RN025 column 2. For example
		// 1000 + (300 + 300 + 300) / 3 - 200 = 1100.
		calcolato = round(sePositivo(D("RS25100100000001")
				+ (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001")) * 1 / 3
				- D("RN02500200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6610", d.getInf().BLOCCANTE_NO_BP, true);

		// Nuovi soggetti
		codiceCampo = "RS25200200000001";
		// RS252 columns 2 and 3 share the 65000 cap and code 6611; column 4 is capped at 50000.
		calcolato = 65000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6611", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25200300000001";
		calcolato = 65000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6611", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25200400000001";
		calcolato = 50000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6612", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25200500000001";
		// The same formula as RS251 column 5, subtracting RN025 column 3 instead of column 2.
		calcolato = round(sePositivo(D("RS25200100000001")
				+ (D("RS25200200000001") + D("RS25200300000001") + D("RS25200400000001")) * 1 / 3
				- D("RN02500300000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6613", d.getInf().BLOCCANTE_NO_BP, true);

		// Limite dei conferimenti sulla voce TFR
		codiceCampo = "RS25300100000001";
		// When B63 equals the reference date literal, RS253 column 1 must be absent; otherwise it
		// is capped at 20% of RN016 column 1.
		if (data1UgualeAData2(S("B63"), "31/12/2018"))
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else {
			calcolato = round(sePositivo(D("RN01600100000001") * (0.2)));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6614", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RS25300200000001";
		// Column 2 is capped at a third of the declared column 1, e.g. 9000 allows 3000.
		calcolato = round(sePositivo(D("RS25300100000001") / 3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6615", d.getInf().BLOCCANTE_NO_BP);

		// CONTROLLI SEZIONE SOSTITUTO D'IMPOSTA SU TFR
		codiceCampo = "RS27000100000001";

		// RS270 columns 1 and 2 become required when row 270 of the first module holds data or
		// when the other column of the pair is present.
		if (isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000200000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS27000200000001";

		if (isPresenteDatoNelRigo("RS270", "00000001") || checkPresente(D("RS27000100000001")))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		// For each module, RS270 columns 6 to 9 must be absent, at CONFERMA level, whenever column
		// 5 is absent.
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "RS270006" + mod;
			if (checkAssente(D("RS27000500000001")))
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			codiceCampo = "RS270007" + mod;
			if (checkAssente(D("RS27000500000001")))
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			codiceCampo = "RS270008" + mod;
			if (checkAssente(D("RS27000500000001")))
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);

			codiceCampo = "RS270009" + mod;
			if (checkAssente(D("RS27000500000001")))
				controllaAssenzaEIns(false, codiceCampo, "N3", d.getInf().CONFERMA);
		}

		codiceCampo = "RS29000100000001";

		// RED_COMP adds RN001 to RN012 column 1 and four PN001 columns; RS290 column 1 is capped
		// at 10% of it, so 500000 allows 50000.
		double RED_COMP = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001")
				+ D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001")
				+ D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001")
				+ D("RN01200100000001") + D("PN00100500000001") + D("PN001B0200000001") + D("PN00100300000001")
				+ D("PN00100400000001");

		calcolato = round(sePositivo(RED_COMP * 0.1));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6616", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29000200000001";
		// Column 2 must equal column 1 less RN015 column 2 and PN002 column 2.
		calcolato = round(sePositivo(
				D("RS29000100000001") - D("RN01500200000001") - D("PN00200200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6617", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS29100100000001";
		// RS291 column 1 is capped by RS290 column 1 less RQ062 column 7B.
		calcolato = round(sePositivo(D("RS29000100000001") - D("RQ06207B00000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6618", d.getInf().BLOCCANTE_NO_BP);

		// CGM MAIS
		for (int m = 1; m <= this.getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RS410001" + mod;
			if (isPresenteDatoNelRigo("RS410", mod))
				controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);
			if (checkQuadroAssente("RE")) {
				calcolato = 9;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6619", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkQuadroAssente("RF")) {
				calcolato = 10;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6620", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkQuadroAssente("RG")) {
				calcolato = 11;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6621", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkQuadroAssente("RD")) {
				calcolato = 12;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6622", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkQuadroAssente("RC")) {
				calcolato = 14;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "6623", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS410002" + mod;
			if (isPresenteDatoNelRigo("RS410", mod))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		// Hands off to the inherited post-liquidation step after every RS check has run.
		super.postliquida();

	}

}
