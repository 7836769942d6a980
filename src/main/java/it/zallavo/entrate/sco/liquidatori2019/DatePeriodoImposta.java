/*
 * Validates the start and end dates of a 2019 model's tax period. Empty dates raise blocking 1016,
 * then the inherited Date checks run. Unless USP is set, the end date is then bounded by the model
 * year.
 */
package it.zallavo.entrate.sco.liquidatori2019;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Date;

/**
 * Start and end of the tax period; with USP the end date is not compared with the year of the
 * model.
 */
public class DatePeriodoImposta extends Date {

	int anno_modello;
	boolean USP;

	public DatePeriodoImposta(Trace d, ContenutoDocumento doc, String quadro, String dataInizio, String dataFine,
			int anno_modello, boolean USP) {
		super(d, doc, quadro, dataInizio, dataFine);
		this.anno_modello = anno_modello;
		this.USP = USP;
	}

	@Override
	protected void liquidaComponente() {
		if (L(dataInizio) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataInizio, "");
		if (L(dataFine) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataFine, "");
		// The inherited Date checks run after the emptiness checks, whatever their outcome.
		super.liquidaComponente();
		if (!USP) {
			// With anno_modello 2019 the bound is "30122019". An end date after it is blocking
			// 1367, while one on or before "30122018" gets 1367 at level 4.
			if (!Util.isData1minoreUgualeData2(S(dataFine), "3012" + anno_modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
			if (Util.isData1minoreUgualeData2(S(dataFine), "3012" + (anno_modello - 1)))
				DIA(4, "1367", "XX" + dataFine, S(dataFine), "");
		}
	}
}
