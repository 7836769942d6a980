/*
 * Validates the start and end dates of a 2020 model's tax period. Empty dates raise blocking 1016,
 * then the inherited Date checks follow. Unless USP is set, the end date is compared with the
 * model year.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Date;

/**
 * Date di inizio e fine del periodo d'imposta; con USP la data di fine non si confronta con
 * l'anno del modello.
 */
public class DatePeriodoImposta extends Date {

	int anno_modello;
	boolean USP;

	public DatePeriodoImposta(Trace d, ContenutoDocumento doc, String quadro, String dataInizio, String dataFine,
			int anno_modello) {
		// USP defaults to false, so callers of this constructor always get the year comparison.
		this(d, doc, quadro, dataInizio, dataFine, anno_modello, false);
	}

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
		super.liquidaComponente();
		if (!USP) {
			if (!Util.isData1minoreUgualeData2(S(dataFine), "3012" + anno_modello))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
			// For anno_modello 2020, an end date after "30122020" is blocking 1367. One on or
			// before "30122019" gets 1367 at level 4.
			if (Util.isData1minoreUgualeData2(S(dataFine), "3012" + (anno_modello - 1)))
				DIA(4, "1367", "XX" + dataFine, S(dataFine), "");
		}
	}
}
