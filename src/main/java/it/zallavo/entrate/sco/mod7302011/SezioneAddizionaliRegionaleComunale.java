package it.zallavo.entrate.sco.mod7302011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleComunale;
import it.zallavo.entrate.sco.liquidatori2011.AddizionaleRegionale;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.FamiliariAcarico;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Sezione I (righe da D1 a D9) - Addizionali regionali e comunali all'IRPEF;
 */
public class SezioneAddizionaliRegionaleComunale extends Sezione{

	String colonna;
	int indCol;

	/**
	 * Constructor
	 *
	 * @param doc
	 *            contenuto del documento
	 * @param quadro
	 *            quadro di destinazione
	 * @param primaRiga
	 *            primo rigo della sezione
	 * @param posCol
	 *            colonna (1 o 2)
	 */
	public SezioneAddizionaliRegionaleComunale(ContenutoDocumento doc, String quadro, int primaRiga, int posCol) {
		super(doc, quadro);
		this.primaRiga = primaRiga;
		this.colonna = Util.formNum(3, posCol);
		this.indCol = posCol;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		String codice = quadro + Util.formNum(3, this.primaRiga) + this.colonna + "00000001";
		// VERIFICA D1 (colonna riferita a "dichiarazione" o "modello 730 congiunto"),
		// calcolare D1
		calcolato = (this.L("PL011" + colonna + "00000001") // rigo 011
		- this.L("PL012" + colonna + "00000001") // rigo 012
		- this.L("PL013" + colonna + "00000001") // rigo 013
		);
		// Nel caso risulti un saldo nullo o negativo, indicare zero
		if (calcolato < 0) {
			calcolato = 0;
		}
		// La colonna non deve essere compilata se la differenza risulta inferiore
		// o uguale a 10 euro.
		if (((this.L("PL016" + colonna + "00000001") // Imposta netta riportata al rigo 016
		- this.L("PL021" + colonna + "00000001") // rigo 021
		- this.L("PL022" + colonna + "00000001") // rigo 022
				- this.L("PL023" + colonna + "00000001") // rigo 023
				- this.L("PL024" + colonna + "00000001") // rigo 024
				- this.L("PL025" + colonna + "00000001") // rigo 025
				- this.L("PL026" + colonna + "00000001") // rigo 026
				- this.L("PL027" + colonna + "00000001") // rigo 027
				- this.L("PL028" + colonna + "00000001") // rigo 028
				- this.L("PL029" + colonna + "00000001") // rigo 029
				- this.L("PL030" + colonna + "00000001") // rigo 030
				- this.L("PL031" + colonna + "00000001") // rigo 031
				- this.L("PL032" + colonna + "00000001") // rigo 032
				- this.L("PL033" + colonna + "00000001") // rigo 033
			- this.L("PL054" + colonna + "00000001") // rigo 054
		)
		<=10)) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		// A mismatch here is reported with the CONFERMA level, unlike D4, D6 and D7 which use
		// level 16.
		if (F(codice) != calcolato) {
			DIA(Costanti.CONFERMA, "1018", codice, (S(codice)), calcolato);
		}
		// VERIFICA D2 (colonna riferita a "dichiarazione" o "modello 730 congiunto"):
		// addizionale regionale
		codice = quadro + Util.formNum(3, this.primaRiga + 1) + colonna + "00000001";
		String quadroC = "CD";
		String quadroF = "FD";
		String quadroD = "DD";
		String quadroFam = "PD";
		String data_nascita = S("B21");
		String XC = "XC";
		String XD = "XD";
		String RC = "ZC";
		String codice_catastale_saldo = S("B30");
		String codice_catastale_acconto = S("B37");
		String provincia_residenza = "";
		// Column 1 reads the declarant's fields, column 2 switches every source (B fields, F/C/D/P
		// sheets, X/R prefixes) to the spouse's set; the residence province falls back to a second
		// field when the first is blank.
		if (indCol == 1) {
			provincia_residenza = S("B33");
			if (provincia_residenza.trim().equals("")) {
				provincia_residenza = S("B29");
			}
		}
		else {
			provincia_residenza = S("B99");
			if (provincia_residenza.trim().equals("")) {
				provincia_residenza = S("B95");
			}
			quadroFam = "PC";
			quadroC = "CC";
			quadroF = "FC";
			quadroD = "DC";
			data_nascita = S("B87");
			XC = "YC";
			XD = "YD";
			RC = "SC";
			codice_catastale_saldo = S("B96");
			codice_catastale_acconto = S("B103");
		}

		// An empty acconto comune falls back to the saldo comune, so the acconto computation of
		// the addizionale comunale always receives a code when the saldo one is set.
		if (codice_catastale_acconto.equals("")) {
			// in mancanza del comune per l'acconto si usa quello del saldo
			codice_catastale_acconto = codice_catastale_saldo;
		}
		FamiliariAcarico fac = new FamiliariAcarico(doc, quadroFam, "", true);
		int numeroFigli = fac.restituisciNumeroFigli();
		// Row D1 must be filled by inserisciCampo before this line, because its value is read back
		// here as the taxable base of the regional surcharge.
		Riga addizionaleRegionale = new AddizionaleRegionale(doc, quadro, this.primaRiga + 1, indCol, L(quadro + Util.formNum(3,this.primaRiga) + colonna + "00000001"), provincia_residenza, numeroFigli);
		addizionaleRegionale.liquida();
		// VERIFICA D3 (colonna riferita a "dichiarazione" o "modello 730 congiunto"),
		// calcolare D3
		codice = quadro + Util.formNum(3, this.primaRiga + 2) + colonna + "00000001";
		calcolato = L(quadroC + "010001" + "00000001") + L(quadroF + "002002" + "00000001");
		calcolato += L(XD + "003003" + "00000001");
		// The F2 column 6 amount is added only when the XC/YC flag at 005001 is zero.
		if (F(XC + "005001" + "00000001") == 0) {
			calcolato += L(quadroF + "002006" + "00000001");
		}
		inserisciCampo(codice, calcolato);
		// D3 tolerates a difference of one unit between declared and computed value, so rounding
		// on the sum of three or four addends is not reported.
		if (Math.abs(L(codice) - calcolato) > 1) {
			DIA(Costanti.CONFERMA, "1018", codice, (S(codice)), calcolato);
		}
		// VERIFICA D4 (colonna riferita a "dichiarazione" o "modello 730 congiunto"),
		// calcolare D4
		codice = quadro + Util.formNum(3, this.primaRiga + 3) + colonna + "00000001";
		calcolato = L(quadroF + "004002" + "00000001") // rigo F4, colonna 2
		- L(quadroF + "004003" + "00000001"); // rigo F4, colonna 3
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			// E' stata riscontrata una discordanza tra il dato esposto in corrispondenza
			// della rigo "codice" e quello calcolato
			DIA(16, "1018", codice, (S(codice)), calcolato);
		}

		// redditi diversi sommati su tutti i moduli del quadro D
		int numMod = doc.dich.maxModuliDaQuadro(quadroD);
		long redditi_diversi = 0;
		for (int i = 1; i <= numMod; i++) {
			redditi_diversi += L(quadroD + "005002" + Util.formNum(8, i));
		}

		long reddito_lav_dip = L(quadro + "004" + colonna + "00000001");
		// The RC/SC amount is subtracted from employment income unless the flag equals exactly 1.
		if (L(XC + "005001" + "00000001") != 1) {
			// se il flag non vale 1 si esclude l'importo del quadro RC in colonna 1
			reddito_lav_dip -= L(RC + "005001" + "00000001");
		}

		// The checks run in ascending order and each overrides the previous one, so the highest
		// flagged column wins: columns 1 and 3 both set gives code 3.
		int codice_agevolazione = 0;
		if (D(quadroF + "007001" + "00000001") > 0) {
			codice_agevolazione = 1;
		}
		if (D(quadroF + "007002" + "00000001") > 0) {
			codice_agevolazione = 2;
		}
		if (D(quadroF + "007003" + "00000001") > 0) {
			codice_agevolazione = 3;
		}
		if (D(quadroF + "007004" + "00000001") > 0) {
			codice_agevolazione = 4;
		}
		// D5 (saldo of the municipal surcharge) uses the saldo comune and no acconto fields; the
		// boolean true selects the saldo computation.
		Riga addizionaleComunale = new AddizionaleComunale(doc, quadro, this.primaRiga + 4, indCol, L(quadro + "011" + colonna + "00000001"), L(quadro + "013" + colonna + "00000001"), L(quadro + "071" + colonna + "00000001"), L(quadro + "001" + colonna + "00000001") + L(quadro + "002" + colonna + "00000001"), L(quadro + "003" + colonna + "00000001"), L(XC + "005004" + "00000001"), reddito_lav_dip, L(quadro + "012" + colonna + "00000001"), redditi_diversi, codice_catastale_saldo, data_nascita, codice_agevolazione, quadroF + "007001" + "00000001", "", "", "", true, numeroFigli);
		addizionaleComunale.liquida();
		// VERIFICA D6
		codice = quadro + Util.formNum(3, this.primaRiga + 5) + colonna + "00000001";
		calcolato = L(quadroC + "011001" + "00000001") + L(quadroC + "012001" + "00000001") + L(quadroF + "001004" + "00000001") + L(quadroF + "001005" + "00000001") + L(quadroF + "002003" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, (S(codice)), calcolato);
		}

		// VERIFICA D7
		codice = quadro + Util.formNum(3, this.primaRiga + 6) + colonna + "00000001";
		calcolato = L(quadroF + "004005" + "00000001") - L(quadroF + "004006" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, (S(codice)), calcolato);
		}
		
		// The agevolazione code is recomputed from row F8 for the acconto, reusing the same
		// highest-wins order over three columns only.
		codice_agevolazione = 0;
		if (D(quadroF + "008001" + "00000001") > 0) {
			codice_agevolazione = 1;
		}
		if (D(quadroF + "008002" + "00000001") > 0) {
			codice_agevolazione = 2;
		}
		if (D(quadroF + "008003" + "00000001") > 0) {
			codice_agevolazione = 3;
		}
		// Row D8 is the acconto: it uses the acconto comune, passes the F6 columns 3 and 4 fields
		// and false for the acconto computation, while the income arguments match those of D5.
		addizionaleComunale = new AddizionaleComunale(doc, quadro, this.primaRiga + 7, indCol, L(quadro + "011" + colonna + "00000001"), L(quadro + "013" + colonna + "00000001"), L(quadro + "071" + colonna + "00000001"), L(quadro + "001" + colonna + "00000001") + L(quadro + "002" + colonna + "00000001"), L(quadro + "003" + colonna + "00000001"), L(XC + "005004" + "00000001"), reddito_lav_dip, L(quadro + "012" + colonna + "00000001"), redditi_diversi, codice_catastale_acconto, data_nascita, codice_agevolazione, quadroF + "008001" + "00000001", "", quadroF + "006003" + "00000001", quadroF + "006004" + "00000001", false, numeroFigli);
		addizionaleComunale.liquida();

		codice = quadro + Util.formNum(3, this.primaRiga + 8) + colonna + "00000001";
		calcolato = L(quadroC + "013001" + "00000001");
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			// Row D9 is copied from C13 and its mismatch uses message 1017 instead of 1018.
			DIA(16, "1017", codice, (S(codice)), calcolato);
		}
	}
}
