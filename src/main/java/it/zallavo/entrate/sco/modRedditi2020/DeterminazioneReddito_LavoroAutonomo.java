/*
 * Fills in and checks a section of totals for compensation and receipts. It first liquidates a
 * CorrispettiviNonAnnotati section. It then totals receipts in row 6, applies capped and flat
 * deductions, sums every deduction into row 20 and finally stores row 6 minus row 20. Field codes
 * join the section code, a three-digit row, a three-digit column and an eight-digit module, so
 * "RE00600100000001" is row 6, column 1, module 1. Later steps read totals inserted by earlier
 * ones, so the steps must stay in this order.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Subclasses can change colonna_compensi and colonna_totale, or override controlliParticolari and
 * controllaRedditoOPerdita, to change which columns are read.
 */
public class DeterminazioneReddito_LavoroAutonomo extends Sezione {

	// colonna compensi e/o incassi 
	protected String colonna_compensi = "001";

	// colonna totale = sempre 001
	protected String colonna_totale = "001";

	// numero massimo di righi in questo quadro RO
	int n_righi_RO = 1;
	int rc = 0;

	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc) {
		// Passes zero for n_righi_RO, so the row 17 caps become 0 and any positive amount in
		// columns 2 or 3 is reported.
		this(d, doc, 0, 0);
	}

	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc, int n_righi_RO) {
		this(d, doc, n_righi_RO, d.getInf().BLOCCANTE_NO_BP);
	}

	public DeterminazioneReddito_LavoroAutonomo(Trace d, ContenutoDocumento doc, int n_righi_RO, int rc) {
		super(d, doc, "RE");		
		this.n_righi_RO = n_righi_RO;
		this.rc = rc;
	}

	protected void liquidaComponente() {
		 
		// corrispettivi non annotati
		Sezione sez = new CorrispettiviNonAnnotati(d, doc, quadro, 5);
		sez.liquida();

		String codice = "RE00600100000001"; // totale compensi e/o incassi

		// Row 2 reads colonna_compensi, so a subclass can pick its column; rows 3 and 4 read
		// column 1 and row 5 reads column 2.
		double calcolato = L(quadro + "002" + this.colonna_compensi + "00000001")
				+ L(quadro + "003" + "001" + "00000001")
				+ L(quadro + "004" + "001" + "00000001")
				+ L(quadro + "005" + "002" + "00000001");

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);

		// spese deduzione forfetaria separatamente per
		// conto terzi
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 7, 1, 2,
				((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();

		// contributi previdenziali ...
		r = new MaggioreSommaColonne(d, doc, quadro, 8, 1, 2,
				((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();


		// calcolo deduzione forfettaria
		if (d.getInf().getNomeModello().startsWith("RNC")||d.getInf().getNomeModello().startsWith("RSP")) {
			codice = "RE01500100000001";

			// Only RNC and RSP models check that row 15 column 1 is at most 2% of row 6 minus row
			// 4, rounded: (100000 - 20000) * 0.02 = 1600.
			calcolato=Math.round( (D("RE00600100000001")-D("RE00400100000001"))*0.02 );

			controllaMinoreUguale(codice,calcolato, this.d.getInf().CONFERMA);
		}

		codice = "RE01500300000001";
		calcolato = D("RE01500100000001") + D("RE01500200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);

		codice = "RE01600300000001";
		// Takes the lesser of columns 1 plus 2 and 1% of row 6 minus row 4: a sum of 1000 against
		// (100000 - 20000) * 0.01 = 800 gives 800; with row 6 at zero it is 0.
		if (D("RE00600100000001") != 0) {
			calcolato = Math.min(L("RE01600100000001") + L("RE01600200000001"),
					Math.round((D("RE00600100000001") - D("RE00400100000001")) * 0.01));
		} else {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato, this.d.getInf().CONFERMA);
		controllaMoltiplicazione(codice, calcolato, this.d.getInf().CONFERMA);

		r = new MaggioreSommaColonne(d, doc, quadro, 17, 1, 2,
				((InfRedditi) this.d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();


		if (!d.getInf().getNomeModello().startsWith("RNC")) {
			// The cap grows with n_righi_RO, so 3 rows allow 30000 here and 15000 in column 3; RNC
			// models skip both checks.
			calcolato = 10000 * n_righi_RO;
			codice = "RE01700200000001";
			if (L(codice) > calcolato) {
				DIA(this.rc, "1027", codice, S(codice), calcolato);
			}
		}

		if (!d.getInf().getNomeModello().startsWith("RNC")) {
			codice = "RE01700300000001";
			calcolato = 5000 * n_righi_RO;
			if (L(codice) > calcolato) {
				DIA(this.rc, "1027", codice, S(codice), calcolato);
			}
		}

		codice = "RE01700400000001";
		calcolato = D("RE01700200000001") + D("RE01700300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);

		codice = "RE01900400000001";
		calcolato = D("RE01900100000001") + D("RE01900200000001") + D("RE01900300000001");
		// Column 4 may exceed the sum of columns 1 to 3 but must not fall below it.
		if (D(codice) < calcolato) {
			DIA(this.d.getInf().BLOCCANTE_NO_BP, "1403", codice, S(codice), calcolato);
		}

		// totale deduzioni
		codice = "RE02000100000001";
		// Reads each row's total column, so rows 7, 8, 15, 16 and 17 must already be computed
		// above.
		calcolato = L(quadro + "007" + "002" + "00000001")
				+ L(quadro + "008" + "002" + "00000001")
				+ L(quadro + "009" + "001" + "00000001")
				+ L(quadro + "010" + "001" + "00000001")
				+ L(quadro + "011" + "001" + "00000001")
				+ L(quadro + "012" + "001" + "00000001")
				+ L(quadro + "013" + "001" + "00000001")
				+ L(quadro + "014" + "001" + "00000001")
				+ L(quadro + "015" + "003" + "00000001")
				+ L(quadro + "016" + "003" + "00000001")
				+ L(quadro + "017" + "004" + "00000001")
				+ L(quadro + "018" + "001" + "00000001")
				+ L(quadro + "019" + "004" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);

		// controlli ed inserimenti particolari delle sottoclassi
		controlliParticolari();

		// Reddito o perdite
		controllaRedditoOPerdita();

	}


	protected void controllaRedditoOPerdita() {
		String codice = "RE021" + colonna_totale + "00000001";
		long calcolato = L(quadro + "006" + "001" + "00000001")
				- L(quadro + "020" + "001" + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, this.d.getInf().BLOCCANTE_NO_BP);
	}


	protected void controlliParticolari() {
		// Empty hook called after the deduction total and before the income or loss row.
		return;
	}

}
