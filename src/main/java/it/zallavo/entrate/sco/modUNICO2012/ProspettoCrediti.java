/*
 * Checks a six-row credit schedule starting at primaRiga in module 00000001. Row 3 is recomputed
 * as row 1 minus row 2, floored at zero, and column 002 of rows 4 and 5 is capped at 0.5% and 5%
 * of row 6 column 002. Column 001 of row 3 is computed only when primaRiga is 74; otherwise it
 * keeps the zero written first.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ProspettoCrediti extends Sezione {

	/**
	 * Row codes of the six consecutive rows, each built with Util.formNum(3, ...).
	 */
	private String riga1 = "";
	private String riga2 = "";
	private String riga3 = "";
	private String riga4 = "";
	private String riga5 = "";
	private String riga6 = "";

	public ProspettoCrediti(final Trace d, final ContenutoDocumento doc, final String quadro, final int primaRiga) {
		super(d, doc, quadro, primaRiga);

		riga1 = Util.formNum(3, primaRiga);
		riga2 = Util.formNum(3, primaRiga + 1);
		riga3 = Util.formNum(3, primaRiga + 2);
		riga4 = Util.formNum(3, primaRiga + 3);
		riga5 = Util.formNum(3, primaRiga + 4);
		riga6 = Util.formNum(3, primaRiga + 5);

	}

	@Override
	protected void liquidaComponente() {

		double comodo = 0.0;

		// Init Totali
		inserisciCampo(quadro + riga3 + "001" + "00000001", 0.0);
		inserisciCampo(quadro + riga3 + "002" + "00000001", 0.0);

		// rigo 3 colonna 001 = 0 se rigo 2 > rigo 1, altrimenti rigo 1 - rigo 2
		if (primaRiga == 74) {
			// Row 1 of 500 and row 2 of 200 give 300; a row 2 of 600 gives 0.
			comodo = (L(quadro + riga2 + "001" + "00000001") > L(quadro + riga1 + "001" + "00000001") ? 0
					: L(quadro + riga1 + "001" + "00000001") - L(quadro + riga2 + "001" + "00000001"));
			inserisciCampo(quadro + riga3 + "001" + "00000001", comodo);
			if (L(quadro + riga3 + "001" + "00000001") != comodo) {
				DIA(d.getInf().CONFERMA, "1018", quadro + riga3 + "001" + "00000001",
						S(quadro + riga3 + "001" + "00000001"), comodo);
			}
		}

		// rigo 3 colonna 002 = 0 se rigo 2 > rigo 1, altrimenti rigo 1 - rigo 2
		comodo = (L(quadro + riga2 + "002" + "00000001") > L(quadro + riga1 + "002" + "00000001") ? 0
				: L(quadro + riga1 + "002" + "00000001") - L(quadro + riga2 + "002" + "00000001"));
		inserisciCampo(quadro + riga3 + "002" + "00000001", comodo);
		if (L(quadro + riga3 + "002" + "00000001") != comodo) {
			DIA(d.getInf().CONFERMA, "1018", quadro + riga3 + "002" + "00000001",
					S(quadro + riga3 + "002" + "00000001"), comodo);
		}

		// rigo 4 colonna 002 non oltre lo 0,5% del rigo 6 colonna 002
		comodo = (Math.round(L(quadro + riga6 + "002" + "00000001") * (0.005)));
		if (L(quadro + riga4 + "002" + "00000001") > comodo + 1.0) {
			DIA(d.getInf().CONFERMA, "1027", quadro + riga4 + "002" + "00000001",
					S(quadro + riga4 + "002" + "00000001"), comodo);
		}

		// rigo 5 colonna 002 non oltre il 5% del rigo 6 colonna 002
		comodo = (Math.round(L(quadro + riga6 + "002" + "00000001") * (0.05)));
		if (L(quadro + riga5 + "002" + "00000001") > comodo + 1.0) {
			DIA(d.getInf().CONFERMA, "1027", quadro + riga5 + "002" + "00000001",
					S(quadro + riga5 + "002" + "00000001"), comodo);
		}
	}
}
