/*
 * Checks and computes three groups of three rows in each module, starting at primaRiga, then
 * writes totals across all modules. In each group, the first row must carry column 001 when any of
 * its three rows is present. The second row's column 002 is checked by MaggioreSommaColonne, and
 * the third row's column 002 is rebuilt as second-row column 002 minus third-row column 001.
 * Totals of second-row column 001 and third-row column 002 accumulate in locals shared by every
 * group and module.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@Deprecated
public class SezionePerditeSncSas  extends Sezione{
	
	public SezionePerditeSncSas (Trace trace, ContenutoDocumento doc, String quadro, long numMod, int primaRiga){
		super(trace, doc, quadro, numMod, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		long totaleRedditoMinimo = 0;
		long totaleReddito = 0;
		long calcolato = 0;
		for(int mm=1; mm<=getNumMaxMod(); mm++){
			String modulo = Util.formNum(8, mm);
			// r starts one below primaRiga and steps by three, so primaRiga 71 gives rows 71-73,
			// 74-76 and 77-79.
			for(int r=primaRiga-1; r<=primaRiga+6; r+=3){
				String riga1=Util.formNum(3, r+1);
				String riga2=Util.formNum(3, r+2);
				String riga3=Util.formNum(3, r+3);
				inserisciCampo(quadro + riga3 + "002" + modulo, 0.0);
				//control1
				String codice=quadro + riga1 + "001" + modulo;
				if(doc.dich.esisteQuadroRigaModello(quadro, riga1, modulo) || doc.dich.esisteQuadroRigaModello(quadro, riga2, modulo) || doc.dich.esisteQuadroRigaModello(quadro, riga3, modulo)){
					if(!doc.dich.esisteCampo(codice)){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice,  "", "");
					}
				}
				//control 2
				codice=quadro + riga1 + "007" + modulo;
				// First-row column 007 is rejected with 5617 only when the second row has column
				// 002 but not column 001.
				if(!doc.dich.esisteCampo(quadro, riga2, "001", modulo) && doc.dich.esisteCampo(quadro, riga2, "002", modulo)){
					if(doc.dich.esisteCampo(codice)){
						DIA(d.getInf().BLOCCANTE_NO_BP, "5617", codice, S(codice), "");
					}
				}
				//control 3
				codice=quadro + riga2 + "002" + modulo;
				if(doc.dich.esisteCampo(quadro, riga2, "002", modulo)){
					Riga r1 = new MaggioreSommaColonne(d, doc, quadro, r+2, mm, 2, d.getInf().CONFERMA);
					r1.liquida();
				}
				//control 4
				codice=quadro + riga3 + "001" + modulo;
				// The upper bound for third-row column 001 is second-row column 002 minus column
				// 001, floored at zero: 5000 and 7000 give 0, so any positive value raises 4483.
				calcolato = L(quadro + riga2 + "002" + modulo)-L(quadro + riga2 + "001" + modulo);
				if(calcolato<0){
					calcolato=0;
				}
				if(L(codice)>calcolato){
					DIA(d.getInf().BLOCCANTE_NO_BP, "4483", codice, S(codice), String.valueOf(calcolato));
				}
				//calcolo col2
				codice=quadro + riga3 + "002" + modulo;
				// Unlike the bound above, this difference is not floored: 5000 minus 3000 gives
				// 2000, but a larger column 001 gives a negative result.
				calcolato = L(quadro + riga2 + "002" + modulo)-L(quadro + riga3 + "001" + modulo);
				inserisciCampo(codice, calcolato);
				controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA, 1);
				totaleRedditoMinimo +=L(quadro + riga2 + "001" + modulo);
				totaleReddito +=L(quadro + riga3 + "002" + modulo);
			}
		}
		String rigaTot=Util.formNum(3, primaRiga+9);
		// Totals go to row primaRiga+9 of module 1 only; when that row is 079, as with primaRiga
		// 70, they are not written.
		if(!rigaTot.equals("079")){
			String codice=quadro + rigaTot + "001" + "00000001";
			inserisciCampo(codice, totaleRedditoMinimo);
			controllaMoltiplicazione(codice, totaleRedditoMinimo, d.getInf().BLOCCANTE_NO_BP, 1);
			codice=quadro + rigaTot + "002" + "00000001";
			inserisciCampo(codice, totaleReddito);
			controllaMoltiplicazione(codice, totaleReddito, d.getInf().BLOCCANTE_NO_BP, 1);
		}
	}
}
