package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

/**
 * Checks that a line's taxable amount (column 1) and tax (column 2) are both filled or both empty.
 */
public class RigaAdeguamentoStudi extends Riga {
	
	public RigaAdeguamentoStudi(Trace d, ContenutoDocumento doc, String quadro, int riga){
		super(d,doc,quadro,riga,1L);
	}
	
	protected void liquidaComponente(){
		// Inizializzo i parametri
		String quadroRiga = quadro + Util.formNum(3, riga);		
		String codiceImponibile= quadroRiga + "001" + "00000001";
		String codiceImposta= quadroRiga + "002" + "00000001";
		
		//Se sta inserito l'imponibile deve essere presente l'importo dell'imposta
		if(L(codiceImponibile)!=0 && L(codiceImposta)==0 ){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceImposta,"");
		}
		
		// Se viene inserito l'importo dell'imposta deve essere indicato l'imponibile
		if(L(codiceImposta)!=0 && L(codiceImponibile)==0 ){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codiceImponibile,"");
		}
	}
}
