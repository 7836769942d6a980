/*
 * Checks the SNC/SAS loss section module by module, in two groups of three rows each. In each
 * group, the first row's column 001 is required when any row of the group exists, and its column
 * 007 must be absent when the second row has column 002 but not column 001. The second row's
 * column 002 is checked through MaggioreSommaColonne. The third row is capped and computed from
 * the second row. The totals at row primaRiga+6 of module 00000001 are filled only when
 * isEnteNonResPost() holds; otherwise they must be absent.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezionePerditeSncSas extends LiquidazioneGenerale {
	

	public SezionePerditeSncSas(Trace d, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(d, doc, quadro, numMod, primaRiga);
	}

	protected void liquidaComponente()  {
		String codice = "";
		long calcolato =0;
		long totaleRedditoMinimo = 0;
		long totaleReddito = 0;
		for (int mm = 1; mm <= getNumMaxMod(); mm++ )
		{
			String modulo = Util.formNum(8,mm);
			// The loop runs exactly twice. For example, primaRiga 1 gives r = 0 (rows 001 to 003)
			// and r = 3 (rows 004 to 006), and the total row is 007.
			for(int r=primaRiga-1; r<primaRiga+5; r+=3) {
				String riga1 = Util.formNum(3,r+1);
				String riga2 = Util.formNum(3,r+2);
				String riga3 = Util.formNum(3,r+3);
				// The third row's column 002 is set to zero first; it is written again with the
				// computed value below.
				inserisciCampo(quadro+riga3+"002"+modulo, 0.0);
				codice= quadro+riga1+"001"+modulo;
				if( (doc.dich.esisteQuadroRigaModello(quadro,riga1,modulo)) || (doc.dich.esisteQuadroRigaModello(quadro,riga2,modulo)) ||
					(doc.dich.esisteQuadroRigaModello(quadro,riga3,modulo)) ){
					if(!doc.dich.esisteCampo(codice))
					   	DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
				}
				codice = quadro + riga1+"007" + modulo;
				if( (!doc.dich.esisteCampo(quadro,riga2,"001",modulo)) && (doc.dich.esisteCampo(quadro,riga2,"002",modulo)) ){
					if(doc.dich.esisteCampo(codice))
						controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);
				}
				codice = quadro + riga2+"002" + modulo;
				if( (doc.dich.esisteCampo(quadro,riga2,"002",modulo))){
					Riga r1 = new MaggioreSommaColonne(d,doc,quadro,(r+2),mm,2,d.getInf().CONFERMA);
					r1.liquida();
				}
				codice = quadro + riga3+"001"+modulo;
				// The cap is the second row's column 002 minus its column 001, floored at 0. For
				// example, 1000 − 400 = 600, so a third-row column 001 of 700 triggers 3583 with
				// 600.
				calcolato = L(quadro + riga2+"002" + modulo) - L(quadro + riga2+"001" + modulo);
				if(calcolato < 0) calcolato = 0;
				if(L(codice) > calcolato){
					DIA(d.getInf().BLOCCANTE_NO_BP, "3583", codice, S(codice), String.valueOf(calcolato));
				}
				codice = quadro + riga3+"002" + modulo;
				// This difference is not floored. For example, 1000 − 500 gives 500.
				calcolato = L(quadro + riga2+"002" + modulo) - L(quadro + riga3+"001" + modulo);
				inserisciCampo(codice, calcolato, d.getInf().CONFERMA);
				controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,1);
				// The totals accumulate over both groups and every module, and the reddito total
				// reads the third row's column 002 back by its field code.
				totaleRedditoMinimo = totaleRedditoMinimo + L(quadro + riga2+"001" + modulo);
				totaleReddito = totaleReddito + L(quadro + riga3+"002" + modulo);
			}
		}
		String rigaTot = Util.formNum(3,primaRiga+6);
		codice = quadro + rigaTot +"001" + "00000001";
		// isEnteNonResPost() is evaluated separately for each total column.
		if(isEnteNonResPost()){
			inserisciCampo(codice, totaleRedditoMinimo);
			controllaMoltiplicazione(codice,totaleRedditoMinimo,d.getInf().BLOCCANTE_NO_BP,1);
		}else{
			controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);
		}
		codice = quadro + rigaTot +"002" + "00000001";
		if(isEnteNonResPost()){
			inserisciCampo(codice, totaleReddito);
			controllaMoltiplicazione(codice,totaleReddito,d.getInf().BLOCCANTE_NO_BP,1);
		}else{
			controllaAssenza(codice,d.getInf().BLOCCANTE_NO_BP);
		}
	
	}
}
