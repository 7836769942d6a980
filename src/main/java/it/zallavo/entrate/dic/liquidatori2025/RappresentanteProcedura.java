/*
 * Validates three consecutive B fields for a procedure: a start date, a not-terminated flag and an
 * end date. It reports 1360 when the flag and the end date are both set, 1875 when an end date has
 * no start date, and 1359 when Util.isData1minoreUgualeData2 rejects the start and end pair.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class RappresentanteProcedura extends Sezione {
	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;

	/**
	 * For example, primoCampoProcedura 10 gives keys B10, B11 and B12.
	 */
	public RappresentanteProcedura(Trace trace,ContenutoDocumento doc, String quadro, int primoCampoProcedura){
		super(trace,doc, quadro);
		this.dataInizioProcedura = "B" + primoCampoProcedura;
		this.proceduraNonTerminata = "B" + (primoCampoProcedura + 1);
		this.dataFineProcedura = "B" + (primoCampoProcedura + 2);
	}

	@Override
	protected void liquidaComponente() {
		if ((L(proceduraNonTerminata) != 0) && (L(dataFineProcedura) != 0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo("XX" + proceduraNonTerminata), "");
		}

		if ((L(dataFineProcedura) != 0) && (L(dataInizioProcedura) == 0)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1875", restituisciCodiceCampo("XX" + dataInizioProcedura), "");
		}

		if ((L(dataInizioProcedura) != 0) && (L(dataFineProcedura) != 0) && !Util.isData1minoreUgualeData2(S(dataInizioProcedura), S(dataFineProcedura))) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo("XX" + dataFineProcedura), S(dataFineProcedura));
		}			
		
	}
}
