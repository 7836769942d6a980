/*
 * Checks a rimanenze row of module 1. If column 001 is present, each of columns 002 to 004 that is
 * positive is flagged. If column 001 is absent, the sum of those three columns must not be zero.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaRimanenze extends Riga {
	
	public RigaRimanenze(Trace d,ContenutoDocumento doc,String quadro,int riga){
		super(d,doc,quadro,riga,1);
	}
	
	protected void liquidaComponente(){
		String codice, quadroRiga;
		quadroRiga = quadro + Util.formNum(3, riga);
		codice = quadroRiga+"001"+"00000001";
		if(doc.esisteCampo(codice)){
			for(int c = 2;c<=4;++c){
				codice = quadroRiga+Util.formNum(3, c)+"00000001";
				if(L(codice)>0)
					DIA(d.getInf().BLOCCANTE_NO_BP, "3492", codice, S(codice));
			}
			return;
		}
		// The early return skips this check when column 001 exists, so codice still names column
		// 001 and message 3491 is reported on that column.
		if(L(quadroRiga+"002"+"00000001") + L(quadroRiga+"003"+"00000001") + L(quadroRiga+"004"+"00000001") == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "3491", codice, "");
	}

}
