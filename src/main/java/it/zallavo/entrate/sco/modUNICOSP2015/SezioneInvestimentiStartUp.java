/*
 * Liquidates the start-up investment section. For every module and each existing row before
 * ultimaRiga, it checks the mandatory columns, computes or takes the deduction in column 006, and
 * accumulates deduction and investment totals. The deduction total is written to column 001 of
 * ultimaRiga and checked, and the investment total is tested against 500000. preliquidaComponente
 * first sets that total field to zero.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneInvestimentiStartUp extends Sezione {

	/**
	 * Severity for the investment-total check; above 4 in assistance mode it also switches the
	 * diagnostic to 5233.
	 */
	int rc;

	public SezioneInvestimentiStartUp(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

	protected void preliquidaComponente() {

		String riga = "";
		String totaleDetrazione = "";

		// Nel caso il quadro non contenga righe dei modelli
		// la casella di totale deve comunque essere valorizzata

		riga = Util.formNum(3, ultimaRiga);
		totaleDetrazione = "RS" + riga + "001" + "00000001";
		inserisciCampo(totaleDetrazione, 0.0);
	}

	protected void liquidaComponente() {

		String riga = "";
		double totDetr = 0.0, detr = 0.0, totInv = 0.0, investimento = 0.0, detrazioneSpettante = 0.0;
		String totaleInvestimento = "", totaleDetrazione = "", investimentocalcolato = "", rigaDGN = "", DGN;
		boolean esisteTrasp = false;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Moduli
			String modulo = Util.formNum(8, m);
			// The upper bound is exclusive because ultimaRiga holds the section total, not a
			// detail row.
			for (int r = getPrimaRiga(); r < getUltimaRiga(); r++) {
				riga = Util.formNum(3, r);

				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					String cfCod = quadro + riga + "001" + modulo;
					String investimentoInd = quadro + riga + "002" + modulo;
					String startUpCod = quadro + riga + "003" + modulo;
					String trasparenza = quadro + riga + "004" + modulo;
					String investimentoCod = quadro + riga + "005" + modulo;
					String detrazione = quadro + riga + "006" + modulo;

					controllaCampoObbligatorio(cfCod);
					controllaCampoObbligatorio(detrazione);
					esisteTrasp = doc.dich.esisteCampo(trasparenza);

					// Without column 004, the deduction is computed from 003 and 005. With it,
					// 002, 003 and 005 must be empty and the declared 006 is taken as is.
					if (!esisteTrasp) {
						controllaCampoObbligatorio(startUpCod);
						controllaCampoObbligatorio(investimentoCod);

						// controlla max investimento
						if (L(investimentoCod) > 500000)
							DIA(16, "4006", investimentoCod, S(investimentoCod), 500000L);

						// calcola detrazione
						detrazioneSpettante = 0.0;
						// Code 1 gives 25% and code 2 gives 19%, rounded to whole units, so 10000
						// under code 1 yields 2500. Any other code leaves 0.
						if (L(startUpCod) == 1)
							detrazioneSpettante = Util.arrotondaDecimali((D(investimentoCod) * 0.25), 0);
						if (L(startUpCod) == 2)
							detrazioneSpettante = Util.arrotondaDecimali((D(investimentoCod) * 0.19), 0);

						// inserisce detrazione
						inserisciCampo(detrazione, detrazioneSpettante);
						// controlla quadratura
						if (detrazioneSpettante != L(detrazione))
							DIA(16, "1018", detrazione, S(detrazione), detrazioneSpettante);
					} else {

						if (doc.dich.esisteCampo(investimentoInd))
							DIA(16, "5222", investimentoInd, S(investimentoInd));
						if (doc.dich.esisteCampo(startUpCod))
							DIA(16, "5222", startUpCod, S(startUpCod));
						if (doc.dich.esisteCampo(investimentoCod))
							DIA(16, "5222", investimentoCod, S(investimentoCod));
						if (!doc.dich.esisteCampo(detrazione))
							DIA(16, "1012", investimentoCod, S(investimentoCod));
						// Remembers the last row handled in this branch; the final investment
						// diagnostic is reported on column 005 of that row in the last module.
						rigaDGN = riga;
						detrazioneSpettante = L(detrazione);

					}
					detr = detrazioneSpettante;
					totDetr = totDetr + detr;
					investimento = L(investimentoCod);
					totInv = totInv + investimento;
				}
			}
		}
		// Calcolo totale detrazione
		totaleDetrazione = quadro + Util.formNum(3, getUltimaRiga()) + "001" + "00000001";
		inserisciCampo(totaleDetrazione, totDetr);

		// For example, rows of 2500 and 1900 must total 4400, otherwise 1018 is raised.
		if (totDetr != L(totaleDetrazione))
			DIA(16, "1018", totaleDetrazione, S(totaleDetrazione), totDetr);

		String modulo = Util.formNum(8, getNumMaxMod());
		totaleInvestimento = quadro + rigaDGN + "005" + modulo;

		investimentocalcolato = String.valueOf(totInv);

		DGN = "5232";
		if (isAssistenza() && (rc > 4))
			DGN = "5233";

		// The limit applies to the sum over all rows and modules, on top of the per-row 500000
		// check above.
		if (totInv > 500000)
			DIA(rc, DGN, totaleInvestimento, investimentocalcolato, "500000");

	}

}
