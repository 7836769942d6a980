package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CasellaCanoneRAI extends Sezione
{
	String casella;
	/**
	 * Only values 1 and 2 in the box require rows; any other value, including an empty box, skips
	 * the check.
	 */
	protected void liquidaComponente()
	{
			//con la casella valorizzata a 1 o 2 deve esistere almeno una delle due righe del quadro
			if((I(casella)==1 || I(casella)==2))
				if(!doc.dich.esisteQuadroRiga(quadro,Util.formNum(3, primaRiga))&&!doc.dich.esisteQuadroRiga(quadro,Util.formNum(3, primaRiga+1)))
					DIA(d.getInf().BLOCCANTE_NO_BP,"4185",casella,S(casella),"");

	}
	public CasellaCanoneRAI(Trace d,ContenutoDocumento doc, String casella,int primaRiga)
	{
		// Fixed to the RS form; the caller chooses only the box and the first of the two rows.
		super(d,doc,"RS",primaRiga);
		this.casella=casella;
	}

}
