/*
 * Handles the RF quadro. Before liquidation, six fields of module 00000001 are set to zero. Then,
 * under ASSISTENZA only, row RF055 is scanned for code 28 with a positive amount, and MF101 is
 * checked against RF101: it must be absent without a recalculation, and at least RF101 with one.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRF extends Quadro {

	public QuadroRF(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RF", quadroDaLiquidare);
	}
	
	protected void preliquidaComponente() {
		inserisciCampo( "RF03200100000001", 0.0);
		inserisciCampo( "RF05600100000001", 0.0);
		inserisciCampo( "RF05700100000001", 0.0);
		inserisciCampo( "RF06000200000001", 0.0);
		inserisciCampo( "RF06300100000001", 0.0);
		inserisciCampo( "RF10100100000001", 0.0);

	}
	
	protected void liquidaComponente() {
		if(d.getInf().ASSISTENZA) {
			String codice ;
			String codice_originario ;
			String importo;
			long calcolato = 0;
			
//			rideterminazione acconti se nel rigo RF055 compare il codice 28 con importo positivo
			boolean rideterminazioneAcconti = false;
			int nRiga = 55;
			int nColonna_totale =41;
			// Integer division gives 20 pairs. For example, i = 0 reads codes RF055001/RF055002
			// and i = 19 reads RF055039/RF055040, so column 41 is never read.
			for(int i = 0; i<nColonna_totale/2; i++) {
				codice  = "RF" + Util.formNum(3, nRiga) + Util.formNum(3, 2*i+1) + "00000001";
				importo = "RF" + Util.formNum(3, nRiga) + Util.formNum(3, 2*i + 2) + "00000001";
				if( L(codice) == 28  &&  L(importo) > 0) {
					rideterminazioneAcconti = true;
				}
			}

			codice  = "MF10100100000001";
			// This turns MF10100100000001 into RF10100100000001.
			codice_originario = "R" + codice.substring(1);
			if(!rideterminazioneAcconti) {
				if(doc.esisteCampo(codice)) {
					// With no recalculation, any MF101 value raises 4127.
					DIA(d.getInf().BLOCCANTE_NO_BP,"4127",codice,S(codice),"",d.getInf().getNomeModello(),new String[]{codice_originario},"4196");
				}
			} else {
				calcolato = L(codice_originario);
				// With a recalculation, an MF101 below RF101 raises 4184 and reports the RF
				// amount.
				if(L(codice) < calcolato) {
					DIA(d.getInf().BLOCCANTE_NO_BP,"4184",codice,S(codice),Util.format(calcolato),d.getInf().getNomeModello(),new String[]{codice_originario,codice_originario},"4198");
				}
			}
		}

	}
	
};
