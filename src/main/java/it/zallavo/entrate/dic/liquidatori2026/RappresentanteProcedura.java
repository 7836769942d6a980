/*
 * Checks the start date, the "procedure not ended" flag and the end date of a representative in a
 * procedure. The three fields are consecutive in record B. The flag and an end date together block
 * with 1360. An end date without a start date blocks with 1875, and a start date later than the
 * end date blocks with 1359.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

//  **********************************************************************************
//
//    Classe che definisce la sezione relativa al rappresentante in procedure
//    concorsuali, tutoria, amministrazione di sostengo o altro
//
//  **********************************************************************************
public class RappresentanteProcedura extends Sezione {
	
	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	
	public RappresentanteProcedura(Trace trace, ContenutoDocumento doc,
			String quadro, int primoCampoProcedura) {
					
		super (trace, doc, quadro);

		// With primoCampoProcedura 40, the fields are B40 for the start date, B41 for the flag and
		// B42 for the end date.
		dataInizioProcedura = "B"+primoCampoProcedura;
		proceduraNonTerminata = "B"+(primoCampoProcedura+1);
		dataFineProcedura = "B"+(primoCampoProcedura+2);
		
	}

	@Override
	protected void liquidaComponente() {
		if ((L(proceduraNonTerminata) != 0) &&
			(L(dataFineProcedura) != 0)) {
			
			DIA(d.getInf().BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo("XX"+proceduraNonTerminata), "");
			
		}
		
		if ((L(dataFineProcedura) != 0) &&
			(L(dataInizioProcedura)==0)) {
			
			DIA(d.getInf().BLOCCANTE_NO_BP, "1875", restituisciCodiceCampo("XX"+dataInizioProcedura), "");
			
		}
		
		// Both dates must be present before they are compared, so a missing date never reaches the
		// date comparison.
		if ((L(dataInizioProcedura) != 0) &&
			(L(dataFineProcedura) != 0) &&
			(!Util.isData1minoreUgualeData2(S(dataInizioProcedura),S(dataFineProcedura)))) {
			
			DIA(d.getInf().BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo("XX"+dataFineProcedura), S(dataFineProcedura));
			
		}		
	}
}
