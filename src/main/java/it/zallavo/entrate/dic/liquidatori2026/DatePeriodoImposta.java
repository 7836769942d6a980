/*
 * Checks the tax-period start and end dates: both must be nonzero, then the base Date checks run,
 * then the end date must fall within a window tied to anno_modello.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Date;

public class DatePeriodoImposta extends Date {

	int anno_modello;
	
	public DatePeriodoImposta(Trace trace, ContenutoDocumento doc, String quadro, String dataInizio, String dataFine, int anno_modello) {
		super(trace, doc, quadro, dataInizio, dataFine);
		this.anno_modello = anno_modello;
	}
	
	@Override
	protected void liquidaComponente()
	{
		if (L(dataInizio) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataInizio, "");
		if (L(dataFine) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + dataFine, "");
		super.liquidaComponente();
		
		// Bounds are built as day-month prefixes followed by a year; for anno_modello 2026 the end
		// date must lie between "31122025" and "30122026", both inclusive.
		if (!Util.isData1minoreUgualeData2(S(dataFine), "3012" + anno_modello))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
		if (Util.isData1MinoreData2(S(dataFine), "3112" + (anno_modello - 1)))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
	}
}
