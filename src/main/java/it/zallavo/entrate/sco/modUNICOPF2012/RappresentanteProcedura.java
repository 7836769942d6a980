/*
 * Cross-checks three consecutive procedure fields of the B section (start date, not-terminated
 * flag, end date) against a code field, with all four given as field numbers.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RappresentanteProcedura extends Sezione {
	private String dataInizioProcedura;
	private String proceduraNonTerminata;
	private String dataFineProcedura;
	private String campoCF;
	
	public RappresentanteProcedura(Trace d, ContenutoDocumento doc, String quadro,
			int primoCampoProcedura, int campoCF) {
		super(d, doc, quadro);
		// With primoCampoProcedura 50, the three fields are B50, B51 and B52.
		dataInizioProcedura = 	"B" + primoCampoProcedura;
		proceduraNonTerminata = "B" + (primoCampoProcedura + 1);
		dataFineProcedura = 	"B" + (primoCampoProcedura + 2);
		this.campoCF = "B" + campoCF;
	}

	protected void liquidaComponente() {
		
		// Any of the three procedure fields present without the code field raises blocking 1016.
		if ((doc.esisteCampo (dataInizioProcedura) ||
		doc.esisteCampo (proceduraNonTerminata) ||
		doc.esisteCampo (dataFineProcedura)) && !doc.esisteCampo(campoCF)) {
			DIA (d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + campoCF),"");
		}

		// Setting both the not-terminated flag and an end date is rejected with 1360.
		if(L(proceduraNonTerminata) != 0 && L (dataFineProcedura) != 0) {
			DIA (d.getInf().BLOCCANTE_NO_BP, "1360",
			restituisciCodiceCampo ("XX" + proceduraNonTerminata),"");
		}

		if (L(dataInizioProcedura) != 0 && L(dataFineProcedura) != 0) {
			// The dates are compared only when both are non-zero, and an end date earlier than the
			// start date raises 1359.
			if(!Util.isData1minoreUgualeData2(S(dataInizioProcedura), S(dataFineProcedura))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1359",
					restituisciCodiceCampo ("XX" + dataFineProcedura),
					S(dataFineProcedura));
			}
		}
	}
}
