/*
 * Validates a block of three consecutive procedure fields against a tax code field, all named B
 * plus a number. With first field 196 the block is B196 as start date, B197 as the not-terminated
 * flag and B198 as end date. The tax code field comes from the second number.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RappresentanteProcedura extends Sezione {

	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	private String campoCF;
	

	public RappresentanteProcedura(Trace d, ContenutoDocumento doc,
			String quadro, int primoCampoProcedura, int campoCF) {
		super(d, doc, quadro);
		this.dataInizioProcedura = "B"+primoCampoProcedura;
		this.proceduraNonTerminata ="B"+(primoCampoProcedura +1 );
		this.dataFineProcedura = "B"+(primoCampoProcedura+2);
		this.campoCF = "B"+campoCF;
	}

	protected void liquidaComponente(){
		// Any of the three procedure fields being present while the tax code field is absent
		// raises blocking 1016 on the tax code field.
		if (( doc.esisteCampo( dataInizioProcedura  ) ||doc.esisteCampo( proceduraNonTerminata  ) ||doc.esisteCampo( dataFineProcedura  )   )  &&   !doc.esisteCampo( campoCF  )  ) 
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",restituisciCodiceCampo("XX"+campoCF),"");
		}
		
		// Marking the procedure as not terminated while also giving an end date raises blocking
		// 1360 on the flag.
		if (L(proceduraNonTerminata)!=0 && L(dataFineProcedura)!=0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1360",restituisciCodiceCampo("XX"+proceduraNonTerminata),"");			
				
		// When both dates are nonzero, an end date earlier than the start raises blocking 1359 on
		// the end date, carrying its value.
		if (  L( dataInizioProcedura ) != 0 && L( dataFineProcedura ) != 0 && !Util.isData1minoreUgualeData2( S(dataInizioProcedura), S(dataFineProcedura)))
			 DIA(d.getInf().BLOCCANTE_NO_BP, "1359",restituisciCodiceCampo("XX"+dataFineProcedura),S(dataFineProcedura));

	}

}
