/*
 * Checks the cover fields of a document as a Sezione. Each rule that fails reports a numbered
 * diagnostic through DIA, with the field code from restituisciCodiceCampo. liquidaComponente runs
 * every check in order. Many rules apply only when BaseTelem.currentSystem is 1, and the B16
 * checks use different codes for each system. The method also writes B27, B28 and B23 back into
 * the document. Private helpers test protocol strings against a date pattern and today's date,
 * e-mail syntax, and whether a field is numeric.
 */
package it.zallavo.entrate.sco.modCSO2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class FrontespizioCSO extends Sezione {

	String cf_fornitore = "";

	public FrontespizioCSO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare);
	}

	protected void liquidaComponente() {

		// Empties B27 and B28 first; the only other writes to them in this method are the copies
		// from B2 and B17 in the B16 branch near the end.
		doc.inserisciCampo("B27", "");
		doc.inserisciCampo("B28", "");
		String codice = "";
		// At least one of B9 or B10 is required; 2362 is reported against B9 when both are absent.
		if (!doc.esisteCampo("B9") && !doc.esisteCampo("B10"))
			DIA(16, "2362", restituisciCodiceCampo("B9"), S("B9"));

		controllaIndirizzoEmail("B10");
		controllaCellulare("B9");

		// B11 and B12 go together: 2348 marks a missing B12 and 2349 a missing B11.
		if (doc.esisteCampo("B11") && !doc.esisteCampo("B12"))
			DIA(16, "2348", restituisciCodiceCampo("B12"), "");

		if (!doc.esisteCampo("B11") && doc.esisteCampo("B12"))
			DIA(16, "2349", restituisciCodiceCampo("B11"), "");

		// The protocol helpers return true for an invalid value, so 2370 fires on failure.
		if (doc.esisteCampo("B11") && controllaProtocollo7304(S("B11")))
			DIA(16, "2370", restituisciCodiceCampo("B11"), "");

		if (BaseTelem.currentSystem == 1) {

			codice = "B7";
			if (doc.esisteCampo("B6") && !doc.esisteCampo(codice))
				DIA(16, "1016", restituisciCodiceCampo(codice), "");

			if (!doc.esisteCampo("B6") && doc.esisteCampo(codice))
				DIA(16, "2347", restituisciCodiceCampo(codice), "");

			// B8 excludes both B6 and B7, while the next rule requires one of B6 or B8.
			if ((doc.esisteCampo("B6") || doc.esisteCampo("B7")) && doc.esisteCampo("B8"))
				DIA(16, "2345", restituisciCodiceCampo("B6"), "");

			if (!doc.esisteCampo("B6") && !doc.esisteCampo("B8"))
				DIA(16, "2346", restituisciCodiceCampo("B6"), "");

			if (doc.esisteCampo("B6") && this.controllaProtocollo770(S("B6")))
				DIA(16, "2370", restituisciCodiceCampo("B6"), "");

			// This condition and the next are the same four-field test, so a document with none of
			// B13, B14, B16 or B21 gets both 2350 and 2351.
			if (!doc.esisteCampo("B13") && !doc.esisteCampo("B14") && !doc.esisteCampo("B16")
					&& !doc.esisteCampo("B21"))

				DIA(16, "2350", restituisciCodiceCampo("B13"), S("B13"));

			if (!doc.esisteCampo("B21") && !doc.esisteCampo("B13") && !doc.esisteCampo("B14")
					&& !doc.esisteCampo("B16"))

				DIA(16, "2351", restituisciCodiceCampo("B21"), S("B21"));

			// B21, B16 and the pair B13/B14 are alternatives: these three rules reject any two
			// present together.
			if (doc.esisteCampo("B21") && (doc.esisteCampo("B13") || doc.esisteCampo("B14") || doc.esisteCampo("B16")))
				DIA(16, "2352", restituisciCodiceCampo("B21"), S("B21"));

			if ((doc.esisteCampo("B13") || doc.esisteCampo("B14")) && doc.esisteCampo("B16"))
				DIA(16, "2353", restituisciCodiceCampo("B13"), S("B13"));

			if (doc.esisteCampo("B13") && doc.esisteCampo("B14"))
				DIA(16, "2354", restituisciCodiceCampo("B13"), S("B13"));

		}

		// With B14 present, B15 must be non-empty (1016), exactly 3 characters (1012) and numeric
		// (2356). For example, "12" yields only 1012, and "1A3" yields only 2356.
		if (doc.esisteCampo("B14")) {
			if (S("B15").length() == 0)
				DIA(16, "1016", restituisciCodiceCampo("B15"), S("B15"));
			else {
				if (S("B15").length() != 3)
					DIA(16, "1012", restituisciCodiceCampo("B15"), S("B15"));
				if (!Util.isNumericoAssoluto(S("B15")))
					DIA(16, "2356", restituisciCodiceCampo("B15"), S("B15"));
			}
		}

		if (doc.esisteCampo("B16")) {
			// The same two conditions are reported as 2368/2369 on system 1 and as 2378/2379
			// otherwise.
			if (BaseTelem.currentSystem == 1) {

				if (!doc.esisteCampo("B24"))
					DIA(16, "2368", restituisciCodiceCampo("B16"), "");
				if (S("B2").equals(S("B24")))
					DIA(16, "2369", restituisciCodiceCampo("B16"), "");
			} else {
				if (!doc.esisteCampo("B24"))
					DIA(16, "2378", restituisciCodiceCampo("B16"), "");
				if (S("B2").equals(S("B24")))
					DIA(16, "2379", restituisciCodiceCampo("B16"), "");

			}
			if (!doc.esisteCampo("B17")) {
				DIA(16, "1016", restituisciCodiceCampo("B17"), S("B17"));
			} else {

				if (S("B17").equals(S("B2")))
					DIA(16, "2366", restituisciCodiceCampo("B17"), S("B17"));
				// B17 must match B24 and differ from B2.
				if (!S("B17").equals(S("B24")))
					DIA(16, "2367", restituisciCodiceCampo("B17"), S("B17"));

			}

			if (S("B18").length() == 0)
				DIA(16, "1016", restituisciCodiceCampo("B18"), S("B18"));
			else if (S("B18").length() != 3)
				DIA(16, "1012", restituisciCodiceCampo("B18"), S("B18"));
			// This sits outside the else, so the numeric test also runs when B18 is empty.
			if (!Util.isNumericoAssoluto(S("B18")))
				DIA(16, "2356", restituisciCodiceCampo("B18"), S("B18"));

			if (!doc.esisteCampo("B19") && !doc.esisteCampo("B20"))
				DIA(16, "2362", restituisciCodiceCampo("B19"), "");

			controllaIndirizzoEmail("B20");
			controllaCellulare("B19");

		}

		// On system 1, B17 to B20 are accepted only alongside B16.
		if (BaseTelem.currentSystem == 1) {
			if (!doc.esisteCampo("B16")
					&& (doc.esisteCampo("B17") || doc.esisteCampo("B18") || doc.esisteCampo("B19")
							|| doc.esisteCampo("B20")))
				DIA(16, "2357", restituisciCodiceCampo("B17"), "");
		}

		if (doc.esisteCampo("B21") && !doc.esisteCampo("B22"))
			DIA(16, "1016", restituisciCodiceCampo("B22"), S("B22"));

		if (BaseTelem.currentSystem == 1) {

			if (!doc.esisteCampo("B21") && doc.esisteCampo("B22"))
				DIA(16, "2355", restituisciCodiceCampo("B22"), S("B22"));

		}
		// B27 and B28 are copied from B2 and B17, and B29 becomes required. On system 1 the copies
		// are then checked for presence and equality against their sources.
		if (doc.esisteCampo("B16")) {
			doc.inserisciCampo("B27", doc.prendiValoreCampo("B2"));
			doc.inserisciCampo("B28", doc.prendiValoreCampo("B17"));
			if (!doc.esisteCampo("B29"))
				DIA(16, "2365", restituisciCodiceCampo("B29"), "");
			if (BaseTelem.currentSystem == 1) {
				if (!doc.esisteCampo("B27"))
					DIA(16, "2363", restituisciCodiceCampo("B27"), S("B27"));
				else if (!S("B27").equals(S("B2"))) {
					DIA(16, "2359", restituisciCodiceCampo("B27"), S("B27"));
				}
				if (!doc.esisteCampo("B28"))
					DIA(16, "2364", restituisciCodiceCampo("B28"), S("B28"));
				else if (!S("B28").equals(S("B17"))) {
					DIA(16, "2360", restituisciCodiceCampo("B28"), S("B28"));
				}
			}
		} else {
			if (BaseTelem.currentSystem == 1) {
				if (doc.esisteCampo("B27") || doc.esisteCampo("B28") || doc.esisteCampo("B29"))
					DIA(16, "2361", restituisciCodiceCampo("B27"), "");
			}
		}

		// B23 is set to "1" through the inherited inserisciCampo, not doc.inserisciCampo, before
		// its presence is checked.
		codice = "B23";
		inserisciCampo(codice, "1");
		if (BaseTelem.currentSystem == 1) {
			if (!doc.esisteCampo(codice))
				DIA(16, "1016", restituisciCodiceCampo(codice), "");
		}

	}

	/**
	 * Returns true when the protocol is invalid. The pattern needs a YYMMDD date (years 11–99, day
	 * limits for each month, 29 February only when the two-digit year is a multiple of 4) followed
	 * by 11 digits. Today's date is built from characters 6–7, 2–3 and 0–1 of getDataCorrente. For
	 * a ddMMyyyy value such as 15032013, that gives 130315, so a protocol starting 130316 is
	 * rejected.
	 */
	private boolean controllaProtocollo7304(String prot) {
		// AAMMGG seguito da 11 cifre
		String rexExpProt = "(((1[1-9]|[2-9][0-9])(0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((1[1-9]|[2-9][0-9])(0[469]|11)([0][1-9]|[12][0-9]|30))|((1[1-9]|[2-9][0-9])(02)(0[1-9]|1[0-9]|2[0-8]))|(([2468][048])(02)(29))|(([13579][26])(02)(29)))[0-9]{11}";
		// se il protocollo non rispetta l'espressione regolare -> non valido
		if (!prot.matches(rexExpProt)	)
			return true;
		// prelevo la data odierna
		String dc = Util.getDataCorrente();
		// compongo la data in formato numerico AAMMGG
		int dataOdierna = Integer.parseInt(dc.substring(6, 8) + dc.substring(2, 4) + dc.substring(0, 2));
		// estraggo la data dal protocollo -> AAMMGG
		int dataProt = Integer.parseInt(prot.substring(0, 6));
		// se la data estratta e' > della data odierna
		if (dataProt > dataOdierna)
			// protocollo non valido
			return true;
		// protocollo valido
		return false;
	}

	/**
	 * Empty or whitespace-only values pass. The warning level comes from WARNING_CONTROLLI, which
	 * ModelloCSO sets to 4 outside assistance and 16 inside it.
	 */
	private void controllaIndirizzoEmail(String codiceCampoEmail) {
		String diagn = "XX" + codiceCampoEmail;
		if (!S(codiceCampoEmail).matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+" + "\\.[a-zA-Z]{2,4}"))
			DIA(d.getInf().WARNING_CONTROLLI, "1019", diagn, "", "");
	}

	/**
	 * Empty values pass; a non-numeric value yields 1011 under the field code prefixed with "XX".
	 */
	private void controllaCellulare(String codiceCampoCell) {
		String codice = codiceCampoCell;
		if (S(codice).length() > 0 && !Util.isNumericoAssoluto(S(codice))) {
			DIA(16, "1011", "XX" + codice, S(codice));
		}

	}

	/**
	 * Same logic as controllaProtocollo7304, applied here to B6.
	 */
	private boolean controllaProtocollo770(String prot) {
		// AAMMGG seguito da 11 cifre
		String rexExpProt = "(((1[1-9]|[2-9][0-9])(0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((1[1-9]|[2-9][0-9])(0[469]|11)([0][1-9]|[12][0-9]|30))|((1[1-9]|[2-9][0-9])(02)(0[1-9]|1[0-9]|2[0-8]))|(([2468][048])(02)(29))|(([13579][26])(02)(29)))[0-9]{11}";
		// se il protocollo non rispetta l'espressione regolare -> non valido
		if (!prot.matches(rexExpProt)) 
			return true;
		// prelevo la data odierna
		String dc = Util.getDataCorrente();
		// compongo la data in formato numerico AAMMGG
		int dataOdierna = Integer.parseInt(dc.substring(6, 8) + dc.substring(2, 4) + dc.substring(0, 2));
		// estraggo la data dal protocollo -> AAMMGG
		int dataProt = Integer.parseInt(prot.substring(0, 6));
		// se la data estratta e' > della data odierna
		if (dataProt > dataOdierna)
			// protocollo non valido
			return true;
		// protocollo valido
		return false;
	}

}
