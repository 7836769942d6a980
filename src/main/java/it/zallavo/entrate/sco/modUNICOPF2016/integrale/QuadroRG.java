/*
 * Handles the RG quadro. It zero-fills six fields of module 00000001. Under ASSISTENZA only, a
 * positive RG022 column 5 marks a recalculation, and MG036 is then checked against RG036 with the
 * same rules and messages as RF.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRG extends Quadro {
	
	
	protected void preliquidaComponente() {
		
		inserisciCampo( "RG01200100000001", 0.0);
		inserisciCampo( "RG02400100000001", 0.0);
		inserisciCampo( "RG02500100000001", 0.0);
		inserisciCampo( "RG02800200000001", 0.0);
		inserisciCampo( "RG03100100000001", 0.0);
		inserisciCampo( "RG03400100000001", 0.0);	
	}


	protected void liquidaComponente() {
		if(d.getInf().ASSISTENZA) {
			String codice ;
			String codice_originario ;
			long calcolato = 0;
			// For example, a value of 1 enables the recalculation branch, while 0 or a negative
			// value leaves it off.
			boolean rideterminazioneAcconti = L("RG02200500000001") > 0;
			codice  = "MG03600100000001" ;
			// This gives RG03600100000001.
			codice_originario = "R" + codice.substring(1);
			if(!rideterminazioneAcconti) {
				if(doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4127",codice,S(codice),"",d.getInf().getNomeModello(),new String[]{codice_originario},"4196");
				}
			} else {
				calcolato = L(codice_originario);
				// An MG036 equal to RG036 passes, while one unit less raises 4184.
				if(L(codice) < calcolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4184",codice,S(codice),Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice_originario,codice_originario},"4198");
				}
			}

		}
	}
	
	
	public QuadroRG(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RG", quadroDaLiquidare);
	}
	
};
