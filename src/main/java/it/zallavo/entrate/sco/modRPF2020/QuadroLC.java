/*
 * Computes section LC on module 1. Row 1 derives columns 1–5 from RB and RL, checks columns 9–12,
 * and passes the net balance to SezioneImpostaDebitoCredito, which fills columns 13 and 14. Row 2
 * receives the two installments, derived from 95% of column 5. preliquidaComponente zeroes every
 * computed field first, so each field exists before it is written and compared.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroLC extends Quadro {
	
	@Override
	protected void preliquidaComponente() {
		
		inserisciCampo(quadro+"001001"+"00000001", 0.0);
		inserisciCampo(quadro+"001002"+"00000001", 0.0);
		inserisciCampo(quadro+"001003"+"00000001", 0.0);
		inserisciCampo(quadro+"001005"+"00000001", 0.0);
		inserisciCampo(quadro+"001013"+"00000001", 0.0);
		inserisciCampo(quadro+"001014"+"00000001", 0.0);
		inserisciCampo(quadro+"002001"+"00000001", 0.0);
		inserisciCampo(quadro+"002002"+"00000001", 0.0);
	}
	
	protected void liquidaComponente() {
		
		String riga = "001";
		
		String codice = quadro+riga+"001"+"00000001";
		double calcolato = 0;
		
		// Column 1 copies RB row 11 column 3, the total flat tax that QuadroRB computes.
		calcolato = L("RB01100300000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"002"+"00000001";
		// Column 2 is 21% of RL row 10 column 6. For example, 1000 gives 210.
		calcolato = Math.round(D("RL01000600000001")*0.21);
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"003"+"00000001";
		calcolato = L(quadro+riga+"001"+"00000001") + L(quadro+riga+"002"+"00000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"005"+"00000001";
		// Column 5 is column 3 minus column 4, floored at zero. For example, 300 − 500 gives 0.
		calcolato = L(quadro+riga+"003"+"00000001") - L(quadro+riga+"004"+"00000001");
		if(calcolato < 0) {
			calcolato = 0;
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"009"+"00000001";
		if(D(codice) > D(quadro+riga+"008"+"00000001")) {
			// The message is attached to the code without its module suffix (the first 8
			// characters).
			DIA(d.getInf().BLOCCANTE_NO_BP, "4713", codice.substring(0, 8), "");
		}
		
		if(L(codice) > 0 && I("B24") == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
		}
		
		codice = quadro+riga+"010"+"00000001";
		// Columns 10, 11 and 12 each raise 4710 when filled in a return that is not corrective or
		// integrative.
		if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa(doc)) {
			DIA(d.getInf().CONFERMA, "4710", codice, S(codice));
		}
		
		// presenza contemporanea della colonna 10 con le colonne 11 e 12
		if(L(codice) > 0 && L(quadro+riga+"011"+"00000001") > 0) {
			DIA(d.getInf().CONFERMA, "4211", codice, S(codice));
		}
		
		if(L(codice) > 0 && L(quadro+riga+"012"+"00000001") > 0) {
			DIA(d.getInf().CONFERMA, "4212", codice, S(codice));
		}		
		
		codice = quadro+riga+"011"+"00000001";
		if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa(doc)) {
			DIA(d.getInf().CONFERMA, "4710", codice, S(codice));
		}
		
		codice = quadro+riga+"012"+"00000001";
		if(L(codice) > 0 && !DatiFrontespizio.isCorrettivaIntegrativa(doc)) {
			DIA(d.getInf().CONFERMA, "4710", codice, S(codice));
		}
		
		// Net balance = col5 − col6 + col7 − col8 − col10 + col11 + col12. It is rounded and
		// handed to SezioneImpostaDebitoCredito to split into columns 13 and 14.
		calcolato = 
				L(quadro+riga+"005"+"00000001") -
				L(quadro+riga+"006"+"00000001") +					
				L(quadro+riga+"007"+"00000001") - 
				L(quadro+riga+"008"+"00000001") -
				L(quadro+riga+"010"+"00000001") +
				L(quadro+riga+"011"+"00000001") +
				L(quadro+riga+"012"+"00000001");
		
		Sezione sez = new SezioneImpostaDebitoCredito(
				d,
				doc,
				quadro,
				quadro+riga+"013"+"00000001",
				quadro+riga+"014"+"00000001",
				Math.round(calcolato));
		
		sez.liquida();
		
		// acconti calcolati sul 95% della colonna 5
		double rigo_differenza = D(quadro+riga+"005"+"00000001")*0.95;
		double acconto_I = 0;
		double acconto_II = 0;
		
		// No installments unless column 5 exceeds 51. Above 257.52 on the 95% base, the first
		// installment is round(base × RN percentage) and the second is the rest. Otherwise the
		// whole base is the second installment. For example, column 5 = 200 gives base 190 ≤
		// 257.52, so the installments are 0 and 190.
		if(L(quadro+riga+"005"+"00000001") > 51) {
			
			if(rigo_differenza > 257.52) {

				DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
				
				acconto_I = Math.round(rigo_differenza * qn.getPerc());
				acconto_II = rigo_differenza - acconto_I;
				
			} else {
				
				acconto_II = rigo_differenza;
			}			
		}
		
		// Severity starts as blocking and drops to CONFERMA when B182 is 7 and the installment
		// field is zero. It is not reset, so a drop on the first installment also applies to the
		// second.
		int rcAppo = d.getInf().BLOCCANTE_NO_BP;
		riga = "002";
		
		codice = quadro+riga+"001"+"00000001";
		inserisciCampo(codice, acconto_I);
		
		if(I("B182") == 7 && L(codice) == 0) {
			rcAppo = d.getInf().CONFERMA;
		}
		
		controllaMoltiplicazione(codice, acconto_I, rcAppo);
		
		codice = quadro+riga+"002"+"00000001";
		inserisciCampo(codice, acconto_II);
		
		if(I("B182") == 7 && L(codice) == 0) {
			rcAppo = d.getInf().CONFERMA;
		}		
		
		controllaMoltiplicazione(codice, acconto_II, rcAppo);
	}	

	public QuadroLC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "LC", quadroDaLiquidare);
	}		
}
