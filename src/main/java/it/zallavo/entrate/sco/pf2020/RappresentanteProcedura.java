/*
 * Checks that a procedure's start date, not-terminated flag and end date, read from three
 * consecutive positional fields, agree with one another. Each error is reported on the field code
 * resolved from the name prefixed with "XX".
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

//1360 ERROR Procedura non terminata con data fine valorizzata
//1875 ERROR Data fine richiede data inizio
//1359 ERROR Data fine precedente alla data inizio
public class RappresentanteProcedura extends Sezione {
	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	
	public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro, int primoCampoProcedura) {		
		super(d,doc, quadro);
		// Example: a primoCampoProcedura of 40 reads B40, B41 and B42.
		this.dataInizioProcedura = "B"+primoCampoProcedura;
		this.proceduraNonTerminata="B"+(primoCampoProcedura+1);
		this.dataFineProcedura="B"+(primoCampoProcedura+2);
	}
	
	@Override
	protected void liquidaComponente() {
		if (L(proceduraNonTerminata)!=0 && L(dataFineProcedura)!=0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1360",restituisciCodiceCampo("XX"+proceduraNonTerminata),"");
		
		if (L(dataFineProcedura)!=0 &&  (L(dataInizioProcedura)==0))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1875",restituisciCodiceCampo("XX"+dataInizioProcedura),"");

		
		// Date order is compared only when both dates are nonzero; a missing start date is already
		// caught by the previous check.
		if (L(dataInizioProcedura)!=0 && L(dataFineProcedura)!=0 && (!Util.isData1minoreUgualeData2(S(dataInizioProcedura),S(dataFineProcedura))))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1359",restituisciCodiceCampo("XX"+dataFineProcedura),S(dataFineProcedura));

	}
}
