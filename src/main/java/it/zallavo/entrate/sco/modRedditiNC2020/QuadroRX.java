/*
 * Specializes the RX checks. controllaCongruenzeQuadri liquidates RZ, RU, RN, PN and RM in that
 * order, each only when present, and controllaRiporti hands the carry-overs to QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2020.QuadroRX
{
	@Override
	protected void controllaCongruenzeQuadri()
	{
		Quadro q=null;
        if(doc.dich.esisteQuadro("RZ")) {
            q=new QuadroRZ(d,doc,"RZ",false);
            q.liquida();
        }
		if(doc.dich.esisteQuadro("RU"))
		{
			q=new QuadroRU(d,doc,"RU","RNC",16);
			q.liquida();
		}
		if(doc.dich.esisteQuadro("RN"))
		{
			q=new QuadroRN(d,doc,"RN",false);
			q.liquida();
		}
		if(doc.dich.esisteQuadro("PN"))
		{
			q=new QuadroPN(d,doc,"PN",false);
			q.liquida();
		}
		// RM presence is tested on doc, while the other quadri are tested on doc.dich.
		if(doc.esisteQuadro("RM"))
		{
			q=new QuadroRM(d,doc,"RM",false);
			q.liquida();
		}

	}
	
	@Override
	protected void controllaWarningCompensazioniSup5000(boolean compensazione5000,String codiceCampoCompensazione5000)
	{
		// Warning 3087 fires only when compensazione5000 is true and none of the six B fields
		// exists.
		if(!doc.esisteCampo("B210") && !doc.esisteCampo("B89") && !doc.esisteCampo("B93") && !doc.esisteCampo("B97")
				 && !doc.esisteCampo("B101") && !doc.esisteCampo("B105") && compensazione5000)
			DIA(4,"3087",codiceCampoCompensazione5000,"");  // #3087
	}

	@Override
	protected void controllaRiporti()
	{
		Quadro RX=new QuadroRXPrepara(d,doc, "RX");
		RX.liquida();
	}

	public QuadroRX(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean isImpresaSociale)
	{
		super(d,doc,quadroDaLiquidare,16,21,23,new int[] {1},isImpresaSociale);
	}	

}
