/*
 * Computes the CS quadro as 3% of the part of combined RN001005 and RC014002 above 300,000.
 * Preliquidation zeroes the computed fields. Liquidation then derives each field in sequence,
 * reports mismatches, and hands the final balance to a debit/credit section.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;

public class QuadroCS extends Quadro{
	
	/**
	 * Seeds with 0.0 each field that liquidation computes. 002004 is left out because it is only
	 * checked, never computed.
	 */
	protected void preliquidaComponente(){
		inserisciCampo(quadro + "001001" + "00000001",0.0);
		inserisciCampo(quadro + "001002" + "00000001",0.0);
		inserisciCampo(quadro + "001003" + "00000001",0.0);
		inserisciCampo(quadro + "001004" + "00000001",0.0);
		inserisciCampo(quadro + "001005" + "00000001",0.0);
		inserisciCampo(quadro + "002001" + "00000001",0.0);
		inserisciCampo(quadro + "002002" + "00000001",0.0);
		inserisciCampo(quadro + "002005" + "00000001",0.0);
		inserisciCampo(quadro + "002006" + "00000001",0.0);
	}
	
	public QuadroCS(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
		super(d,doc,"CS",quadroDaLiquidare);
	}
	
	protected void liquidaComponente(){
		Sezione sez;
		long calcolato = 0;
		
		// In assistance mode RN's total is computed first. The object is then discarded, so only
		// the effects of getComplessivo matter here.
		if(d.getInf().ASSISTENZA) {
			QuadroRN qr = new QuadroRN(d,doc,"RN","RN");
			qr.getComplessivo();
			qr = null;
		}

		// At or below the threshold nothing is computed, and a CS present in the document is
		// reported with 4291 at confirmation level. For example, 250,000 + 50,000 = 300,000
		// returns here.
		if((L("RN00100500000001") + L("RC01400200000001")) <=  300000) {
			if(doc.esisteQuadro("CS"))
				DIA(d.getInf().CONFERMA,"4291","CS001001","");
			return;
		}

		String codice = quadro + "001001" + "00000001";
		calcolato = L("RN00100500000001");
		inserisciCampo(codice,calcolato);

		// Each field follows one pattern: insert the computed value, then raise a blocking
		// diagnostic if the field differs. Copied values use 1017 and sums or differences use
		// 1018.
		if(L(codice) != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);
		}
		
		codice = quadro + "001002" + "00000001";
		calcolato = L("RC01400200000001");

		inserisciCampo(codice,calcolato);

		if(L(codice) != calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);

		codice = quadro + "001003" + "00000001";
		calcolato = L(quadro + "001001" + "00000001") + L(quadro + "001002" + "00000001");

		inserisciCampo(codice,calcolato);

		if(L(codice) != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}
		
		codice = quadro + "001004" + "00000001";
		
		// Excess over the threshold, floored at zero; 280,000 + 50,000 = 330,000 gives 30,000.
		calcolato = L(quadro + "001003" + "00000001") - 300000;
		if(calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice,calcolato);

		if(L(codice) != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);
		}
		
		codice = quadro + "002001" + "00000001";
		
		// The 3% is rounded with Math.round, so 30,000 gives 900. It is checked through
		// controllaMoltiplicazione instead of an equality test.
		calcolato = Math.round(L(quadro + "001004" + "00000001") * 0.03);

		inserisciCampo(codice,calcolato);

		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + "002002" + "00000001";
		calcolato = L("RC01400200000001");

		inserisciCampo(codice,calcolato);

		if(L(codice) != calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1017",codice,S(codice),calcolato);
		}
		
		codice = quadro + "002004" + "00000001";

		// Filling 002004 when B21 to B24 are all zero raises 4209.
		if(I("B21") == 0 && I("B22") == 0 && I("B23") == 0 && I("B24") == 0 && doc.dich.esisteCampo(codice)) {			
			DIA(d.getInf().BLOCCANTE_NO_BP, "4209", codice,S(codice), "");
		} 

		// Balance = 002001 − 002002 − 002004. With 900, 50,000 and 0 it is −49,100, which is
		// passed together with fields 002005 and 002006 to SezioneImpostaDebitoCredito.
		calcolato = L(quadro + "002001" + "00000001") - L(quadro + "002002" + "00000001") - L(quadro + "002004" + "00000001");

		sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro + "002005" + "00000001",quadro + "002006" + "00000001",calcolato);
		sez.liquida();
	}


}
