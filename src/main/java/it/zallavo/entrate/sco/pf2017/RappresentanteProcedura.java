/*
 * Checks three consecutive B-record fields describing a procedure. Error 1360 goes on the
 * not-terminated flag when the flag and the end date are both set. Error 1359 goes on the end date
 * when both dates are set and the start date is not on or before the end date.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RappresentanteProcedura extends Sezione{
	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	
	public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro, int primoCampoProcedura) {
		super(d, doc, quadro);
		
		// For example, primoCampoProcedura 10 gives fields B10, B11 and B12.
		this.dataInizioProcedura = "B"+ primoCampoProcedura;
		this.proceduraNonTerminata = "B"+ (primoCampoProcedura + 1);
		this.dataFineProcedura = "B"+ (primoCampoProcedura + 2);
	}

	@Override
	protected void liquidaComponente() {
		if(L(proceduraNonTerminata)!=0 && L(dataFineProcedura)!=0)
		{
			// The field name gets an "XX" prefix before restituisciCodiceCampo resolves the code
			// used in the diagnostic.
			DIA(d.getInf().BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo("XX"+proceduraNonTerminata) , "");
		}
		if( L(dataInizioProcedura)!=0 && L(dataFineProcedura)!=0 && 
			!Util.isData1minoreUgualeData2(S(dataInizioProcedura), S(dataFineProcedura)))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo("XX"+dataFineProcedura) , S(dataFineProcedura));
		}
		
	}

}
