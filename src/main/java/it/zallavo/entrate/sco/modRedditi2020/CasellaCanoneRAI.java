/*
 * Reports diagnostic 3021 at BLOCCANTE_NO_BP level against a quadro RS box when I(casella) is 1 or
 * 2 and the declaration has neither row primaRiga nor the row after it.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class CasellaCanoneRAI extends Sezione	{
	
	String casella;
	
	@Override
protected void liquidaComponente() {
	if((I(casella)==1 || I(casella)==2) && !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3,primaRiga)) && !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3,primaRiga+1))) {
		DIA(d.getInf().BLOCCANTE_NO_BP,"3021",casella,S(casella),"");
		}
	}
public CasellaCanoneRAI(Trace d, ContenutoDocumento doc, String casella,int primaRiga) {
	super(d,doc,"RS",primaRiga);
	this.casella = casella;
	}

}
