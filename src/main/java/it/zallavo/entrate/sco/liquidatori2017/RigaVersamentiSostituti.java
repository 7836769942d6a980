/*
 * Checks one payment row of quadro ST, SV or RZ (tax code, amounts, interest, period and payment
 * date) and reports each failed rule through DIA with a diagnostic code and a severity. The
 * constructor fixes quadro, row, module, sub-section and model type. liquidaComponente first maps
 * each logical column to a three-character column code for that quadro and sub-section, then
 * builds every field key as quadro + Riga + column + Modulo, so the mapping must run before any
 * check. controllaCodiciTributo validates the tax code against per-quadro lists, and
 * verificaUguaglianza does the letter matching used on the notes field.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Each instance checks a single row; sez and tipo_mod choose the column layout, the allowed note
 * letters and the tax-code lists.
 */
public class RigaVersamentiSostituti extends Riga {

	/**
	 * Sub-section number; the code gives meaning only to 1, 2 and 3, and any other value leaves
	 * most column codes empty.
	 */
	protected int sez;
	/**
	 * Model type, compared with "77S", "770", "RNC" and "RSC"; controllaCodiciTributo calls equals
	 * on it with no null check, so it must not be null.
	 */
	protected String tipo_mod;
	/**
	 * Riga and Modulo are instance initializers, which run after super(...) returns, so they read
	 * nRiga and nMod as the superclass left them. Column codes other than colPer start empty and
	 * are filled per quadro and sez in liquidaComponente; an empty column makes its key just
	 * quadro + Riga + Modulo.
	 */
	String codice,
	Riga = Util.formNum(3, nRiga), // Numero Riga campi
	Modulo = Util.formNum(8, nMod), // Numero Modulo
	colPer = "001", // Periodo
	colPlus = "", // Plus / Ritenute non versate
	colRit_impSost = "", // Ritenute relative a ...
	colCrediti_recup = "", // Crediti recuperati nei
	colImp_scomp = "", // Imposta
	colVers_ecc = "", // Versamenti in eccedenza
	colCrediti_scomp = "", // Crediti
	colImp_vers = "", // IMPORTO VERSATO
	colInt = "", // interessi dovuti
	colRavv = "", // interessi di ravvedimento
	colNote = "", // Note
	colCod_trib = "", // CODICE TRIBUTO
	colTes = "", // Tesoreria stato o Codice regione
	colCodice_regione = "",
	colData = ""; // Data versamento

	@Override
	protected void liquidaComponente() {
		String dgn = "";
		// For a quadro other than RZ, ST or SV both bounds stay 0, so any positive period year
		// fails the range check below.
		int anno_prec = 0, anno_sup = 0;

		// Determinazione degli estremi relativi all'anno di riferimento
		if (quadro.equals("RZ")) {
			// RZ accepts period years 2015 to 2017; ST and SV accept only 2014.
			anno_prec = 2015;
			anno_sup = 2017;
		}
		if (quadro.equals("ST") || quadro.equals("SV")) {
			anno_prec = 2014;
			anno_sup = 2014;
		}

		// Attribuzioni dei nomi delle colonne nei quadri
		if (quadro.equals("ST") || quadro.equals("SV")) {
			// ST and SV share this layout. The sub-section blocks after it add or override single
			// columns, so their order matters: for ST sub-section 3, colRit_impSost becomes "003"
			// instead of "002" and colPlus becomes "002".
			colRit_impSost = "002";
			colImp_scomp = "004";
			colVers_ecc = "005";
			colCrediti_scomp = "006";
			colImp_vers = "007";
			colInt = "008";
			colRavv = "009";
			colNote = "010";
			colCod_trib = "011";
			colTes = "012";
			colData = "014";
		}
		if (quadro.equals("ST") && sez == 1)
			colCrediti_recup = "003";
		if (quadro.equals("ST") && sez == 2)
			colCodice_regione = "013";
		// RZ has no shared layout: each sub-section sets its own columns, and RZ sub-section 1
		// leaves colPlus, colVers_ecc and colTes empty.
		if (quadro.equals("RZ") && sez == 1) {
			colRit_impSost = "002";
			colImp_scomp = "003";
			colCrediti_scomp = "005";
			colImp_vers = "006";
			colInt = "007";
			colRavv = "008";
			colNote = "009";
			colCod_trib = "010";
			colData = "012";
		}
		if (quadro.equals("RZ") && sez == 2) {
			colPlus = "002";
			colRit_impSost = "003";
			colCrediti_scomp = "006";
			colImp_vers = "007";
			colInt = "008";
			colRavv = "009";
			colNote = "010";
			colCod_trib = "011";
			colTes = "012";
			colData = "013";
		}
		if (quadro.equals("ST") && sez == 3) {
			colPlus = "002";
			colRit_impSost = "003";
		}

		// ------------------------------------------------------------
		// RW.NNN.008 x Campo Note
		// ------------------------------------------------------------
		String noteAll = "";

		// noteAll lists the letters allowed in the notes field. When several conditions match, the
		// last assignment wins, and a combination not listed leaves it empty, so any letter in the
		// note is then rejected.
		if (quadro.equals("ST") && tipo_mod.equals("77S") && sez == 1)
			noteAll = "ABCDEKLNPQSTUVZ";
		if (quadro.equals("ST") && sez == 2)
			noteAll = "BDEKLNPQSUZ";
		if (quadro.equals("SV"))
			noteAll = "BDEKLNPQSUZ";
		if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 1)
			noteAll = "ABCDEGHKLNPQRSTUVWZ";
		if (quadro.equals("ST") && tipo_mod.equals("770") && sez == 3)
			noteAll = "ABCDEGHKLNPQRSTUWYZ";
		// For RZ, RNC gets one set for both sub-sections, while RSC gets a set that depends on
		// sez.
		if (quadro.equals("RZ")) {
			if (tipo_mod.equals("RNC"))
				noteAll = "ABFKLZ";
			if (quadro.equals("RZ") && sez == 2) {
				if (tipo_mod.equals("RSC"))
					noteAll = "FKLZ";
			}
			if (quadro.equals("RZ") && sez == 1) {
				if (tipo_mod.equals("RSC"))
					noteAll = "ABDEFKLZ";
			}
		}

		// The note is read once here and reused in diagnostic 1455 further down. Example: with
		// noteAll "ABFKLZ", a note "A,K" passes because spaces and commas are skipped, while "AX"
		// stops at X and raises 1012.
		String note = S(quadro + Riga + colNote + Modulo);
		if (!note.equals("0")) // 0 considerato come valore in input mancante
			if (!verificaUguaglianza(note, noteAll, false)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012",quadro + Riga + colNote + Modulo, note, "");
			}

		verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "T", true);

		// --------------------------------------------------------------------
		// RW.NNN.004 x Periodo di riferimento
		// --------------------------------------------------------------------
		codice = quadro + Riga + colPer + Modulo;
		// A missing period field raises 1016 and skips every period check.
		if (!doc.dich.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice,S(codice));
		} else {
			// The period is MMYYYY, e.g. "122014" gives month 12 and year 2014. Only six digits
			// pass the check, so substring and parseInt cannot fail.
			if (!S(codice).trim().matches("\\d{6}")) {
				// ST.svr.004.m=Periodo non corretto
				DIA(d.getInf().BLOCCANTE_NO_BP, "1050",codice,S(codice));
			} else {
				int mese = Integer.parseInt(S(codice).trim().substring(0, 2));
				if (mese < 1 || mese > 12)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1050",
							codice, S(codice));
				// Month and year are checked separately, so an ST period "132020" raises 1050
				// twice: once for month 13 and once for the year outside 2014.
				int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
				if (anno < anno_prec || anno > anno_sup)
					DIA(d.getInf().BLOCCANTE_NO_BP, "1050",
							codice, S(codice));

				if (quadro.equals("ST") && sez == 1) {
					boolean isNotaAoBoDoEoM = verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "ABDE", true);
					boolean tribIs1713 = S(quadro + Riga + colCod_trib + Modulo).equals("1713");
					// The period is compared through L with 122014 as a whole, not just by year.
					// So for ST sub-section 1 with note A, B, D or E or tax code 1713, "062014"
					// raises 1468 even though its year is 2014.
					if ((isNotaAoBoDoEoM || tribIs1713) && L(codice) != 122014) {
						//se risulta valorizzato uno tra i codici “A” ”B” “D” ed “E” nonché quello relativo ad altre ritenute di lavoro dipendente (1713), il periodo d’imposta non può essere diverso da 2014;
						DIA(d.getInf().BLOCCANTE_NO_BP, "1468",codice, S(codice));
					}
				}

				// SV and ST sub-section 2 already limit the year to 2014 through anno_prec and
				// anno_sup, so a wrong year there raises both 1050 and 6521.
				if (quadro.equals("SV") || (quadro.equals("ST") && sez == 2))
					if (anno != 2014)
						DIA(d.getInf().BLOCCANTE_NO_BP, "6521", codice, S(codice));
			}
		}

		// Controlli generici sezione II
		if (quadro.equals("ST") && (sez == 1 || sez == 2) || quadro.equals("SV")) {
			// (1021) colImp_scomp colVers_ecc colCrediti_scomp
			if (quadro.equals("ST") && sez == 1)
				dgn = "1473";
			if (quadro.equals("ST") && sez == 2 || quadro.equals("SV"))
				dgn = "1466";
			// With note K these three amount columns must be absent. Each one present raises its
			// own diagnostic: 1473 for ST sub-section 1, and 1466 for ST sub-section 2 or SV. In
			// the enclosing condition && binds tighter than ||, so SV enters for any sez.
			if (verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K", true)) {
				codice = quadro + Riga + colImp_scomp + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
				codice = quadro + Riga + colVers_ecc + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
				codice = quadro + Riga + colCrediti_scomp + Modulo;
				if (doc.dich.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, codice, S(codice));
			}
		}

		// ------------------------------------------------------------
		// RW.NNN.011 x CODICE TRIBUTO
		// ------------------------------------------------------------
		codice = quadro + Riga + colCod_trib + Modulo;

		// A four-character tax code goes on to controllaCodiciTributo; any other length raises
		// 1452 and skips the code lists.
		if (doc.dich.esisteCampo(codice))
			if (S(codice).length() != 4)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1452", codice, S(codice));
			else
				controllaCodiciTributo(S(codice));
		else
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codice, S(codice));

		// ------------------------------------------------------------
		// RW.realce.002 < (RW.plus.002 = Plus / Ritenute non versate)
		// ------------------------------------------------------------
		if (sez == 3) {
			codice = quadro + Riga + colRit_impSost + Modulo; // Ritenute relative
			// a ...
			double imposta = D(codice);
			// The 0.1 tolerance absorbs rounding: ritenute of 100.05 against plus 100.00 passes,
			// while 100.20 raises 1453. This check runs for sez 3 whatever the quadro.
			if (imposta > D(quadro + Riga + colPlus + Modulo) + 0.1) {
				// Se valorizzato deve essere minore uguale a ...
				DIA(d.getInf().BLOCCANTE_NO_BP, "1453", codice, S(codice), D(quadro + Riga + colPlus + Modulo));
			}
		}

		// Controlli generici sez.I,II
		if (!quadro.equals("RZ")) {
			// Note L switches off the balance check below; otherwise sub-section 3 reports 1474
			// and the others 1454.
			if (!(verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true))) {
				// (1022) X nota ne K discrimina se sez.II o sez.III
				if (sez == 3)
					dgn = "1474";
				else
					dgn = "1454";
				// Both sums are rounded to two decimals and then compared with a 0.1 tolerance.
				// Example: 100.00 + 0.00 against 60.00 + 30.00 + 15.00 gives 100.00 < 104.90, so
				// the diagnostic fires; against a total of 100.05 it would pass.
				double somma2e3 = Util.arrotondaDecimali(D(quadro + Riga + colRit_impSost + Modulo) + D(quadro + Riga + colCrediti_recup + Modulo), 2);
				double somma4e5e6 = Util.arrotondaDecimali(D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colVers_ecc + Modulo) + D(quadro + Riga + colCrediti_scomp + Modulo), 2);
				if (somma2e3 < somma4e5e6 - 0.1)
					DIA(d.getInf().BLOCCANTE_NO_BP, dgn, quadro + Riga + colRit_impSost + Modulo, Util.format(somma2e3), somma4e5e6);
			} // if
		} // if
		else if (quadro.equals("RZ")) {

			// For RZ with note L, a missing field 001 of row 001 in the same module only asks for
			// confirmation rather than blocking.
			if (!doc.esisteCampo(quadro + "001" + "001" + Modulo) && verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "L", true))
				DIA(d.getInf().CONFERMA, "1016",
						quadro + "001" + "001" + Modulo, "");
			// RZ rows instead compare the ritenute column with the rounded sum of the imposta and
			// crediti columns through controllaMaggioreUguale, at blocking severity.
			double calcolato = Util.arrotondaDecimali(D(quadro + Riga + colImp_scomp + Modulo) + D(quadro + Riga + colCrediti_scomp + Modulo), 2);
			controllaMaggioreUguale(quadro + Riga + colRit_impSost + Modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}

		// Con nota K deve essere presente il campo 001 del rigo 001
		boolean notaK = verificaUguaglianza(S(quadro + Riga + colNote + Modulo), "K", true);
		// This check runs for every quadro, so RZ with note K also needs that field; the message
		// carries the note read at the start.
		if (notaK && !doc.dich.esisteCampo(quadro + "001" + "001" + Modulo)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1455",
					quadro + Riga + colNote + Modulo, note, "");
		}


		// ------------------------------------------------------------
		// RW.NNN.009 !> 0 x IMPORTO VERSATO (8)
		// ------------------------------------------------------------
		if (quadro.equals("RZ") || quadro.equals("ST") || quadro.equals("SV"))
			if (D(quadro + Riga + colImp_vers + Modulo) == 0)
				if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
					// Richiesta sezione importo inserito
					DIA(d.getInf().BLOCCANTE_NO_BP, "1456", quadro + Riga + colImp_vers + Modulo,
							S(quadro + Riga + colImp_vers + Modulo), "");
				}
		// Comportamento rispetto BP : ST58
		// Valorizzato .RW.008 diverso da 0 x IMPORTO VERSATO

		// ------------------------------------------------------------
		// RW.NNN.012 < = (RW.NNN.008 = IMPORTO VERSATO x IMPORTO INTERESSI DOVUTI (9))
		// ------------------------------------------------------------
		if (D(quadro + Riga + colInt + Modulo) > D(quadro + Riga + colImp_vers + Modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1457", quadro + Riga + colInt + Modulo,
					S(quadro + Riga + colInt + Modulo), D(quadro + Riga + colImp_vers + Modulo));

		// ------------------------------------------------------------
		// RZ.NNN.007 > 0 X SE RZ.NNN.006 = 0 (ALTRI INTERESSI DOVUTI (27))
		// (10)
		// ------------------------------------------------------------
		if (quadro.equals("RZ"))
		if (L(quadro + Riga + colInt + Modulo) > 0)
			if (L(quadro + Riga + colRavv + Modulo) == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + Riga + colRavv
						+ Modulo, "");

		// ------------------------------------------------------------
		// /RS.NNN.010 residenti in CAMPIONE D'ITALIA x CODICE TESORERIA (37d) / (35)
		// ------------------------------------------------------------
		if (!Util.isNumericoAssoluto(S("B2").trim()))
			if (doc.dich.esisteCampo(quadro + Riga + colTes + Modulo))
				DIA(d.getInf().BLOCCANTE_NO_BP, "6454", quadro + Riga + colTes + Modulo,
						S(quadro + Riga + colTes + Modulo), "");

		// ------------------------------------------------------------
		// RW.NNN.008 > 0 x IMPORTO VERSATO (8)
		// ------------------------------------------------------------
		if (D(quadro + Riga + colImp_vers + Modulo) > 0)
			if (!doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
				// ST.NNN.011.m=Se indicato in importo versato indicare la data
				// e la sezione di versamento
				DIA(d.getInf().BLOCCANTE_NO_BP, "1459", quadro + Riga + colData + Modulo,
						S(quadro + Riga + colData + Modulo), "");
			}

		// ------------------------------------------------------------
		// RW.NNN.011 >= x DATA VERSAMENTO (14)
		// ------------------------------------------------------------
		if (doc.dich.esisteCampo(quadro + Riga + colData + Modulo)) {
			// Anche campo data
			String codDgn = "", dataInferiore = "";
			// Dates are eight-digit day-month-year strings, as the literals show. RZ rejects dates
			// strictly before the first of January of the year before the reference year.
			if (quadro.equals("RZ")) {
				codDgn = "1485";
				// Example: with reference year 2017 the lower bound is "01012016", so "31122015"
				// raises 1485 and "01012016" passes.
				dataInferiore = "0101" + (d.getInf().getAnnoRiferimento() - 1);
				if (Util.isData1MinoreData2(S(quadro + Riga + colData + Modulo), dataInferiore))
					DIA(d.getInf().BLOCCANTE_NO_BP, codDgn, quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), "");
			} // RZ
			else { // Quadri ST / SV
				codDgn = "1461";
				// ST and SV reject any date on or before 31 December 2012: "31122012" raises 1461
				// and "01012013" passes.
				dataInferiore = "31122012";
				if (Util.isData1minoreUgualeData2(S(quadro + Riga + colData + Modulo), dataInferiore))
					DIA(d.getInf().BLOCCANTE_NO_BP, codDgn, quadro + Riga + colData + Modulo, S(quadro + Riga + colData + Modulo), "");
			} // else
		} // esisteCampo quadro + Riga + colData + Modulo
	}
	
	
	


/**
 * Runs only for a four-character tax code. For models other than 77S it checks the code against
 * lists chosen by quadro and sez, and a row with a treasury field skips the ST lists.
 */
protected void controllaCodiciTributo(String codTrib) {
	boolean isTesoreria = false;
	// isTesoreria is true only when this layout has a treasury column and that field is present;
	// RZ sub-section 1 has no such column, so it stays false there.
	if(colTes!=null && !colTes.equalsIgnoreCase("")){
		// inizializzazione di isTesoreria in caso di campo inviato nel contenuto del modulo
		isTesoreria = doc.dich.esisteCampo(quadro + Riga + colTes + Modulo);
	}
	
	// A non-numeric code such as "100E" leaves tributo at 0, which lies in none of the numeric
	// ranges, so such codes pass only through the explicit string lists.
	int tributo = 0;
	if (Util.numerico(codTrib)) {
		tributo = Util.valoreInt(codTrib);
	}
	
	// With model 77S no tax-code check runs at all.
	if (!tipo_mod.equals("77S")) {
		// ST sub-section 1 blocks with 1462 a code found neither in the numeric ranges nor in the
		// E-suffixed list; a range string holds comma-separated single codes and from-to spans.
		if (quadro.equals("ST") && sez == 1) {
			if (!isTesoreria)
				if (!Util.isInside
						(tributo,"1001-1328,1601-1649,1651-1964,4201,4330,4331,4630,4631,4730,4731,4930-4933,5004-5008,5019,5024,")) // NN
					if (!codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E") && !codTrib.equals("105E") && !codTrib.equals("106E") && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E") && !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E") && !codTrib.equals("116E") && !codTrib.equals("117E") && !codTrib.equals("118E") && !codTrib.equals("119E") && !codTrib.equals("120E") && !codTrib.equals("121E") && !codTrib.equals("122E")
							&& !codTrib.equals("123E")
							&& !codTrib.equals("129E") && !codTrib.equals("130E") && !codTrib.equals("131E") && !codTrib.equals("132E") && !codTrib.equals("133E") && !codTrib.equals("134E") && !codTrib.equals("135E") && !codTrib.equals("136E") && !codTrib.equals("141E") && !codTrib.equals("142E") && !codTrib.equals("143E") && !codTrib.equals("144E") && !codTrib.equals("145E")
							&& !codTrib.equals("146E") && !codTrib.equals("147E")
							&& !codTrib.equals("148E") && !codTrib.equals("192E")) //NN
						DIA(d.getInf().BLOCCANTE_NO_BP, "1462", quadro + Riga + colCod_trib +
								Modulo, codTrib);
			// Independent of the lists: a note containing C requires tax code 1040, otherwise 6110
			// is raised.
			if (S(quadro + Riga + colNote + Modulo).indexOf('C') >= 0)
				if (!codTrib.equals("1040")) // NN
					DIA(d.getInf().BLOCCANTE_NO_BP, "6110",quadro + Riga + colCod_trib + Modulo, codTrib);
		}
		// ST sub-section 3 uses wider lists but only asks for confirmation on a mismatch.
		if (quadro.equals("ST") && sez == 3)
			if (!isTesoreria)
				if (!Util.isInside(tributo,
						"1001-1328,1601-1964,3802-3841,3845-3848,3854,3860,3862,4042,4046,4201,4330,4331,4630,4631,4730-4733,4930-4933,5004-5024,8111,8112,")) // NN
					if (!codTrib.equals("382E") && !codTrib.equals("383E") && !codTrib.equals("381E") && !codTrib.equals("384E") && !codTrib.equals("385E") && !codTrib.equals("100E") && !codTrib.equals("102E") && !codTrib.equals("104E") && !codTrib.equals("107E") && !codTrib.equals("110E") && !codTrib.equals("111E") && !codTrib.equals("112E")
							&& !codTrib.equals("113E")
							&& !codTrib.equals("114E") && !codTrib.equals("115E")
							&& !codTrib.equals("116E") && !codTrib.equals("117E")
							&& !codTrib.equals("118E") && !codTrib.equals("119E")
							&& !codTrib.equals("120E") && !codTrib.equals("121E")
							&& !codTrib.equals("122E") && !codTrib.equals("123E") && !codTrib.equals("124E") && !codTrib.equals("126E") && !codTrib.equals("129E") && !codTrib.equals("130E") && !codTrib.equals("131E") && !codTrib.equals("132E")
							&& !codTrib.equals("133E") && !codTrib.equals("134E")
							&& !codTrib.equals("135E") && !codTrib.equals("136E")
							&& !codTrib.equals("141E") && !codTrib.equals("142E")
							&& !codTrib.equals("192E")) //NN
						DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib +
								Modulo, codTrib);
		// RZ sub-section 1: RSC checks the code as a string against a fixed list that also holds
		// 107E, while RNC checks the numeric range 1023 to 1928. Other model types raise nothing
		// here.
		if (quadro.equals("RZ") && sez == 1) {
			if ((tipo_mod.equals("RSC") && !Util.isInsideStringWithRange(String.valueOf(codTrib),
					"1024,1025,1028,1328,1928,1029,1030,1031,1032,1046,1047,1048,1243,1245,1672,107E," //NN
					)) || (tipo_mod.equals("RNC") && !Util.isInside(tributo,"1023-1928,")))
				DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib +
						Modulo, codTrib);
		}
		// RZ sub-section 2 expects code 1103. The block below separately raises 1464 when a
		// treasury field is present and the code lies outside 1031-1034.
		if (quadro.equals("RZ") && sez == 2) {
			if (!Util.isInside(tributo,"1103")) 
				DIA(d.getInf().CONFERMA, "1462", quadro + Riga + colCod_trib +
						Modulo, codTrib);
		}
		if (quadro.equals("RZ") && sez == 2 ) {
			if (isTesoreria){
				if (!Util.isInside(tributo,"1031-1034"))
					DIA(d.getInf().CONFERMA, "1464",quadro + Riga + colTes +
							Modulo, S(quadro + Riga + colTes + Modulo),codTrib);
			}
		}		
	}
}

	
	/**
	 * Matches the characters of s against the set s1, skipping spaces and commas in s. With
	 * almenoUno true it returns true as soon as one character of s is in s1; with it false it
	 * returns true only if every character is in s1. Both arguments must be non-null, because
	 * their lengths are read first.
	 */
	public static boolean verificaUguaglianza(String s, String s1, boolean almenoUno) {
		int lenS = s.length();
		int lenS1 = s1.length();
		for (int i = 0; i < lenS; i++) {
			char c = s.charAt(i);
			// Separators are skipped in both modes, so " , " counts as empty: it gives false when
			// almenoUno is true and true when it is false.
			if (c == ' ' || c == ',')
				continue;
			if (almenoUno) { // True if almeno uno tra i caratteri di s corrisponde a uno in s1
				for (int j = 0; j < lenS1; j++)
					if (c == s1.charAt(j))
						return true;
				continue;
			}
			// Example with almenoUno false: s "AB" against s1 "ABDE" gives true, while s "AC"
			// returns false at C.
			if (s1.indexOf((int) c) == -1) // c non è contenuto in s1
				return false; // Non attende un solo corrispondente...
		}
		return !almenoUno; 	// if almenoUno true return false (non trovo corrispondenze), 
							// if almenoUno false return true (tutte le corrispondenze trovate)
	}

	/**
	 * The first five arguments go to Riga unchanged. sez and tipo_mod are stored after super(...)
	 * and the field initializers have run, and liquidaComponente reads both, so they must be set
	 * before it is called.
	 */
	public RigaVersamentiSostituti(Trace d, ContenutoDocumento doc, String quadro, int nRiga,
			int nMod, int sez, String tipo_mod) {
		super(d, doc, quadro, nRiga, nMod);
		this.sez = sez;
		this.tipo_mod = tipo_mod;
	}
}
