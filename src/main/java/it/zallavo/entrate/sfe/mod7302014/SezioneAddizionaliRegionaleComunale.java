/*
 * Computes, for one column, the regional and municipal surcharge rows of a liquidation section. It
 * reads values by field code and writes each result back. Field codes are built from the quadro, a
 * three-digit row, a three-digit column and an eight-digit module number. liquidaComponente fills
 * nine consecutive rows from primaRiga in a fixed order. The regional base comes first, then
 * regional rows, municipal balance rows, municipal advance rows and a final copied value. Column 1
 * reads the declarant's fields and quadri, and any other column reads the spouse's. Rows computed
 * inline are compared with the stored value and raise diagnostic 1018 or 1017 on a mismatch.
 */
package it.zallavo.entrate.sfe.mod7302014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2014.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2014.FamiliariAcarico;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiProspettoLiquidazione;
import it.zallavo.entrate.sfe.mod730.calcolo.DatiQuadroC;

public class SezioneAddizionaliRegionaleComunale extends Sezione {
	/**
	 * colonna is the three-digit column text used in every field code, and indCol is the same
	 * index as a number, where 1 selects the declarant's data.
	 */
	String colonna;
	int indCol;

	/**
	 * primaRiga is the first of the nine rows written, and indiceColonna is formatted to three
	 * digits so that column 1 matches literal codes such as PL00600100000001.
	 */
	public SezioneAddizionaliRegionaleComunale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int indiceColonna) {
		super(d, doc, quadro);
		this.primaRiga = primaRiga;
		colonna = Util.formNum(3, indiceColonna);
		indCol = indiceColonna;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		String codice = quadro + Util.formNum(3, primaRiga) + colonna + "00000001";
		// The base is PL011 - PL012 - PL013, floored at zero, so 5000 - 300 - 800 gives 3900. It
		// is then zeroed when PL016, less rows PL021 to PL033 and PL054, is 10 or less.
		calcolato = L("PL011" + colonna + "00000001") - L("PL012" + colonna + "00000001") - L("PL013" + colonna + "00000001");
		if (calcolato < 0)
			calcolato = 0;
		// imponibile addizionale regionale
		if (
			L("PL016" + colonna + "00000001")
				- L("PL021" + colonna + "00000001")
				- L("PL022" + colonna + "00000001")
				- L("PL023" + colonna + "00000001")
				- L("PL024" + colonna + "00000001")
				- L("PL025" + colonna + "00000001")
				- L("PL026" + colonna + "00000001")
				- L("PL027" + colonna + "00000001")
				- L("PL028" + colonna + "00000001")
				- L("PL029" + colonna + "00000001")
				- L("PL030" + colonna + "00000001")
				- L("PL031" + colonna + "00000001")
				- L("PL032" + colonna + "00000001")
				- L("PL033" + colonna + "00000001")
				- L("PL054" + colonna + "00000001") <= 10) {	// se imponibile <= 10
			calcolato = 0;
		}

		inserisciCampo(codice, calcolato);
		// Controlli
		if (L(codice) != calcolato) {
			// The stored field is compared with the computed value right after writing, and any
			// difference raises diagnostic 1018 at the CONFERMA level.
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		////////////////////////
		// ADDIZIONALE REGIONALE
		////////////////////////
		codice = quadro + Util.formNum(3, primaRiga+1) + colonna + "00000001";
		// quadri del dichiarante (colonna 1) o del coniuge
		String quadroC = "CD";
		String quadroF = "FD";
		String quadroD = "DD";
		String quadroFam = "PD";
		String data_nascita = S("B21");
		String codice_catastale_saldo = S("B30");
		String codice_catastale_acconto = S("B37");
		long cedolareSecca = 0;
		long imponibileAgevolazioni = 0;
		int casiPart = 0;

		String provincia_residenza;
		// Only index 1 reads the declarant's fields, and every other index takes the spouse's B
		// fields and quadri CC, FC, DC and PC.
		if (indCol==1) {
			provincia_residenza = S("B33");
			if (provincia_residenza.trim().equals("")) {
				// se la provincia B33 è vuota si usa B29
				provincia_residenza = S("B29");
			}
			cedolareSecca = L("PL00600100000001");
			imponibileAgevolazioni = L("PL07100100000001");
			casiPart = I("B31");
		} else {
			provincia_residenza= S("B104");
			if (provincia_residenza.trim().equals("")) {
				provincia_residenza = S("B100");
			}
			quadroFam = "PC";
			quadroC = "CC";
			quadroF = "FC";
			quadroD = "DC";
			data_nascita = S("B92");
			codice_catastale_saldo = S("B101");
			codice_catastale_acconto = S("B108");
			cedolareSecca = L("PL00600200000001");
			casiPart = I("B102");
			imponibileAgevolazioni = L("PL07100200000001");
		}
		// An empty advance municipality code falls back to the balance code, so both municipal
		// calculations receive a code.
		if (codice_catastale_acconto.equals("")) {
			codice_catastale_acconto = codice_catastale_saldo;
		}
		// The children count feeds both municipal calculations, while the Bolzano deduction is
		// fetched only when the province is exactly BZ, and 0 is passed otherwise.
		FamiliariAcarico fac = new FamiliariAcarico(d, doc, quadroFam, "", true);
		int numeroFigli = fac.restituisciNumeroFigli();
		double detrazioneBolzano = 0.;
		if (provincia_residenza.equals("BZ")) {
			detrazioneBolzano = fac.restituisciDetrazioneBolzano();
		}

		// Row primaRiga, written just above, is read back as the taxable base, so the base row
		// must be inserted before this call.
		AddizionaleRegionale addizionaleRegionale = new AddizionaleRegionale(d, doc, quadro, primaRiga + 1, indCol,
				L(quadro + Util.formNum(3, primaRiga) + colonna + "00000001"), // imponibile
				provincia_residenza, detrazioneBolzano, cedolareSecca, casiPart, imponibileAgevolazioni);
		addizionaleRegionale.liquida();

		codice = quadro + Util.formNum(3, primaRiga+2) + colonna + "00000001";
		// Withholdings are C010001 + F002002 + sports withholdings, plus F002007 when LSU income
		// concurs. A difference of up to 1 from the stored value is tolerated, so stored 101
		// against computed 100 raises nothing.
		calcolato = L(quadroC + "010001" + "00000001") + L(quadroF + "002002" + "00000001");
		calcolato += new DatiAttivitaSportive(doc).calcRitenuteAddRegATitoloAcconto(quadroF, quadroFam, quadroD, indCol == 1);

		// se LSU concorre si aggiunge anche il rigo 002007
		boolean lsuConcorre = new DatiProspettoLiquidazione(doc).lsuConcorre(colonna, new DatiQuadroC(doc).calcTotaleRedditiLsu(quadroC));
		if (lsuConcorre)
			calcolato += L(quadroF + "002007" + "00000001");
		inserisciCampo(codice, calcolato);
		// Controlli
		if (Math.abs(L(codice) - calcolato) > 1) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		codice = quadro + Util.formNum(3, primaRiga + 3) + colonna + "00000001";
		// This is F004002 minus F004003 with no floor, so the result can be negative, and a
		// mismatch raises 1018 at level 16.
		calcolato = L(quadroF + "004002" + "00000001") - L(quadroF + "004003" + "00000001");
		inserisciCampo(codice, calcolato);
		// Controlli
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		////////////////////////
		// ADDIZIONALE COMUNALE
		////////////////////////
		// redditi diversi
		int numMod = doc.dich.maxModuliDaQuadro(quadroD);
		long redditi_diversi = 0;
		for (int i = 1; i <= numMod; i++) {
			// esclusi i moduli con codice 4
			if (I(quadroD + "005001" + Util.formNum(8, i)) != 4) {
				redditi_diversi += L(quadroD + "005002" + Util.formNum(8, i));
			}
		}
		// reddito da lavoro dipendente
		long reddito_lav_dip = L(quadro + "004" + colonna + "00000001");
		long totLsu = new DatiQuadroC(doc).calcTotaleRedditiLsu(quadroC);
		if (lsuConcorre) {
			reddito_lav_dip -= totLsu;
		}

		// The later checks win, so F007002 equal to 2 gives 3 and equal to 1 gives 2 whatever
		// F007001 holds. Only otherwise does a positive F007001 give 1, so F007001 = 0.4 with
		// F007002 = 2 yields 3.
		int codice_agevolazione = 0;
		if (D(quadroF + "007001" + "00000001") > 0.0) {
			codice_agevolazione = 1;
		}
		if (I(quadroF + "007002" + "00000001") == 1) {
			codice_agevolazione = 2;
		}
		if (I(quadroF + "007002" + "00000001") == 2) {
			codice_agevolazione = 3;
		}
		long totRedditoPensione = new DatiQuadroC(doc).calcTotaleRedditiPensioni(quadroC);
		// The balance calculation on row primaRiga+4 uses the balance municipality code and a true
		// flag, and passes empty codes for the three string slots after F007001.
		Riga addizionaleComunale = new AddizionaleComunale(d, doc, quadro, primaRiga + 4,
				indCol,
				L(quadro + "011" + colonna + "00000001"),
				L(quadro + "013" + colonna + "00000001"),
				L(quadro + "071" + colonna + "00000001"),
				L(quadro + "001" + colonna + "00000001") + L(quadro + "002" + colonna + "00000001"),
				L(quadro + "003" + colonna + "00000001") + L(quadro + "007" + colonna + "00000001"),
				totRedditoPensione,		// reddito pensione
				reddito_lav_dip,	// reddito lav dipendente
				L(quadro + "012" + colonna + "00000001"),
				redditi_diversi,
				codice_catastale_saldo,
				data_nascita,
				codice_agevolazione,
				quadroF + "007001" + "00000001",
				"",
				"",
				"",
				true,
				quadroF + "007002" + "00000001",
				numeroFigli,
				L(quadro + "006" + colonna + "00000001")
				);
		addizionaleComunale.liquida();

		codice = quadro + Util.formNum(3, primaRiga + 5) + colonna + "00000001";
		long ritenuteAttSportive=0;
		DatiAttivitaSportive das = new DatiAttivitaSportive(doc);
		// Sports withholdings are added only when the D quadro reports a positive compensation
		// total, and are otherwise left at 0.
		if (das.calcTotaleCompensi(quadroD) > 0) {
			ritenuteAttSportive = das.calcRitenuteAddComATitoloAcconto(quadroD, quadroF, indCol == 1);
		}
		calcolato = L(quadroC + "011001" + "00000001") + L(quadroC + "012001" + "00000001")
				+ L(quadroF + "001003" + "00000001") + L(quadroF + "001004" + "00000001")
				+ L(quadroF + "002003" + "00000001")
				+ ritenuteAttSportive;
		inserisciCampo(codice, calcolato);
		// Controlli
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		codice = quadro + Util.formNum(3, primaRiga + 6) + colonna + "00000001";
		calcolato = L(quadroF + "004005" + "00000001") - L(quadroF + "004006" + "00000001");
		inserisciCampo(codice, calcolato);
		// Controlli
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		// The advance uses the same precedence as the balance, but applies it to F008001 and
		// F008002.
		codice_agevolazione = 0;
		if (D(quadroF + "008001" + "00000001") > 0.0) {
			codice_agevolazione = 1;
		}
		if (I(quadroF + "008002" + "00000001") == 1) {
			codice_agevolazione = 2;
		}
		if (I(quadroF + "008002" + "00000001") == 2) {
			codice_agevolazione = 3;
		}
		// The advance calculation on row primaRiga+7 differs from the balance in its municipality
		// code, its F008 fields, the F006003 and F006004 codes and a false flag, and shares every
		// other input.
		addizionaleComunale = new AddizionaleComunale(d, doc, quadro, primaRiga + 7,
				indCol,
				L(quadro + "011" + colonna + "00000001"),
				L(quadro + "013" + colonna + "00000001"),
				L(quadro + "071" + colonna + "00000001"),
				L(quadro + "001" + colonna + "00000001") + L(quadro + "002" + colonna + "00000001"),
				L(quadro + "003" + colonna + "00000001") + L(quadro + "007" + colonna + "00000001"),
				totRedditoPensione,		// reddito pensione
				reddito_lav_dip,	// reddito lav dipendente
				L(quadro + "012" + colonna + "00000001"),
				redditi_diversi,
				codice_catastale_acconto,
				data_nascita,
				codice_agevolazione,
				quadroF + "008001" + "00000001",
				"",
				quadroF + "006003" + "00000001",
				quadroF + "006004" + "00000001",
				false,
				quadroF + "008002" + "00000001",
				numeroFigli,
				L(quadro + "006" + colonna + "00000001")
		);
		addizionaleComunale.liquida();

		codice = quadro + Util.formNum(3, primaRiga + 8) + colonna + "00000001";
		// Copies C013001 unchanged, and a mismatch raises diagnostic 1017 rather than 1018.
		calcolato = L(quadroC + "013001" + "00000001");
		inserisciCampo(codice, calcolato);
		// Controlli
		if (L(codice) != calcolato) {
			DIA(16, "1017", codice, S(codice), calcolato);
		}
	}
}
