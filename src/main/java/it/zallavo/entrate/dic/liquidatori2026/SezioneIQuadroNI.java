/*
 * Validates the detail rows of every module of quadro NI and writes two totals into module 1, each
 * combining the detail sums with a column 002 value. Field codes join quadro, a three-digit row, a
 * three-digit column and an eight-digit module, so row 4, column 003, module 2 is
 * NI00400300000002.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneIQuadroNI extends Sezione{

	String dataInizio;
	String dataFine;
	
	 @Override
    protected void liquidaComponente(){
    	long Iacconto = 0;
    	long IIacconto = 0;
    	for(int indmod=1;indmod<=getNumMaxMod();indmod++){
    		String codice;
    		String modulo = Util.formNum(8,indmod);
    		// Starts two rows past primaRiga because rows 001 and 002 hold the totals; with the
    		// constructor's range of 1 to 7 this visits rows 3 to 7.
    		for(int indriga=primaRiga+2;indriga<=ultimaRiga;indriga++){
				String riga = Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					codice = quadro+riga+"001"+modulo;
					if(L(codice)==0){
						DIA(d.getInf().CONFERMA,"1016",codice,"");	
					}
					codice = quadro+riga+"002"+modulo;
					if(L(codice)==0){
						DIA(d.getInf().CONFERMA,"1016",codice,"");	
					} else if(!Util.isData1compresatraData2eData3(S(codice), S(dataInizio), S(dataFine))){
						DIA(d.getInf().CONFERMA,"1465", codice, S(codice));
					}
					Iacconto = Iacconto + L(quadro+riga+"003"+modulo); 
					IIacconto = IIacconto + L(quadro+riga+"004"+modulo); 
				}
			}
    	} 
		String codice = quadro+"001001"+"00000001";
    	Iacconto = Iacconto + L(quadro+"001002"+"00000001");
    	inserisciCampo(codice,Iacconto);
    	controllaUguaglianza(codice,Iacconto, d.getInf().BLOCCANTE_NO_BP);
		codice = quadro+"002001"+"00000001";
		IIacconto = IIacconto + L(quadro+"002002"+"00000001");
    	inserisciCampo(codice,IIacconto);
    	controllaUguaglianza(codice,IIacconto, d.getInf().BLOCCANTE_NO_BP);
    }
	 
	 public SezioneIQuadroNI(Trace trace, ContenutoDocumento doc, long numMaxmod, String dataInizio, String dataFine) {
		super(trace, doc, "NI", numMaxmod, 1, 7);
		this.dataInizio = dataInizio;
		this.dataFine = dataFine;
	}

}
