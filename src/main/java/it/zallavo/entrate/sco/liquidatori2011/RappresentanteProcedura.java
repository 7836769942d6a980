/*
 * Checks a procedure block of three consecutive B fields: start date, not-terminated marker and
 * end date. A filled end date is rejected with 1360 when the marker is also filled, and with 1359
 * when Util.isData1minoreUgualeData2 finds it earlier than the start date.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class RappresentanteProcedura extends Sezione{

	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	
	
	public RappresentanteProcedura(ContenutoDocumento doc, String quadro, int primoCampoProcedura) {
		super(doc, quadro);
		// The three codes follow from primoCampoProcedura; for example, 20 gives B20, B21 and B22.
		dataInizioProcedura="B"+primoCampoProcedura;
		proceduraNonTerminata="B"+(primoCampoProcedura+1);
		dataFineProcedura="B"+(primoCampoProcedura+2);
	}

	protected void liquidaComponente() {

				String campoCodice;
		
				// procedura non terminata
				// data fine procedura
				// errore 1360
				
				// se il dato proceduraNonTerminata e' compilato, la 
				// dataFineProcedura non deve essere compilata
					
				if (L(proceduraNonTerminata)!=0 && L(dataFineProcedura)!=0) {
					// 1360
					DIA(Costanti.BLOCCANTE_NO_BP, "1360", restituisciCodiceCampo("XX"+proceduraNonTerminata), "");
				}
				
				// 1359
				if (L(dataInizioProcedura)!=0 && L(dataFineProcedura)!=0 &&
					!Util.isData1minoreUgualeData2(S(dataInizioProcedura),S(dataFineProcedura))){
						// 1359 is reported on the end-date field together with its value.
						campoCodice=dataFineProcedura;
						DIA(Costanti.BLOCCANTE_NO_BP, "1359", restituisciCodiceCampo("XX"+campoCodice), S(campoCodice));
				}			
				
	}	
	
		
}
