/*
 * Checks and completes rows 14 to 16 of quadro RD. The year's loss is derived from RH, RF and RG,
 * and row 15 column 1 is capped by both that loss and row 14. PerditePregresseRSP checks columns 2
 * and 3 and the ACE deduction. The computed row 15 column 4 and row 16 column 2 are stored and
 * compared.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleSP extends Sezione {
	int ctrlConferma;
	int ctrlBloccante;

	public RedditoAttivitaAgricoleSP(Trace d, ContenutoDocumento doc, int ctrlBloccante, int ctrlConferma) {
		super(d, doc, "RD");
		this.ctrlBloccante = ctrlBloccante;
		this.ctrlConferma = ctrlConferma;
	}

	@Override
	protected void preliquidaComponente() {
		// Zeroes the two fields this section computes.
		inserisciCampo("RD01500400000001",0.0);
		inserisciCampo("RD01600200000001",0.0);
	}

	@Override
	protected void liquidaComponente() {
		long perdite_RH = 0;
		long perdite_anno = 0;
		long calcolato = 0;
		long perdite_RF = 0;
		long perdite_RG = 0;
		// Example of the year's loss: RH 100 and 50, RF 300, RG 0, less RH010 50, RF064 100 and
		// RG032 0 gives 300. With RD014 at 200 the cap on RD015 column 1 is 200, so 250 raises
		// 1027 at the ctrlConferma level.
		perdite_RH = L("RH00900100000001") + L("RH00900200000001");
		// leggo dal file le perdite RG da imputare e il rigo del reddito dove
		// andarle a sottrarre
		if (L("RG03400100000001") < 0)
			perdite_RG = Math.abs(L("RG03400100000001"));
		else
			perdite_RG = L("RG02800100000001"); // perdite ante compensazione
												// quadro RG
		// leggo dal file le perdite RF da imputare e il rigo del reddito dove
		// andarle a sottrarre
		if (L("RF06600100000001") < 0)
			perdite_RF = Math.abs(L("RF06600100000001"));
		else
			perdite_RF = L("RF06000100000001"); // perdite ante compensazione
												// quadro RF

		perdite_anno = perdite_RH + perdite_RF + perdite_RG - L("RH01000100000001") - L("RF06400100000001")
				- L("RG03200100000001");
		/*
		 * Controllo righe 015 e 016
		 */

		if (L("RD01500100000001") > Math.max(0, Math.min(perdite_anno, L("RD01400100000001"))))
			DIA(ctrlConferma, "1027", "RD01500100000001",
					S("RD01500100000001"),
					Math.max(0, Math.min(perdite_anno, L("RD01400100000001"))));

		// Row 14 column 1 less row 15 column 1 is the amount handed to the prior-loss check of
		// columns 2 and 3.
		calcolato = L(quadro + "01400" + 1 + "00000001")
				- L(quadro + "01500" + 1 + "00000001");

		// The same instance later runs controllaACE.
		PerditePregresseRSP sez = new PerditePregresseRSP(d, doc, quadro, ctrlBloccante);
		sez.controllaPerditePregresse("RD01500200000001", "RD01500300000001", calcolato,
				0L);

		String codice = quadro + "01500" + 4 + "00000001";
		calcolato = L("RD01500100000001") + L("RD01500200000001")
				+ L("RD01500300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		// Example: row 14 at 1000 and row 15 column 4 at 400 leave 600; with row 16 column 1 at
		// 100, row 16 column 2 becomes 500, and no floor at zero is applied.
		calcolato = L(quadro + "01400" + 1 + "00000001")
				- L(quadro + "01500" + 4 + "00000001");

		sez.controllaACE(calcolato, quadro + "01600" + 1 + "00000001", ctrlConferma);

		codice = quadro + "01600" + 2 + "00000001";
		calcolato -= L(quadro + "01600" + 1 + "00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

}
