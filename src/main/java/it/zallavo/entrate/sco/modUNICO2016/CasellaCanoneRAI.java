package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

	/* 
	 Verifica della correttezza formale della casella relativa al canone RAI
	
	 Se la casella vale 1 o 2 deve essere presente almeno una delle due
	 righe del quadro RS a partire da primaRiga.
	
	 Input data:
	 String     casella      codice della casella da verificare
	 int        primaRiga    prima delle due righe del quadro RS
	
	*/

public class CasellaCanoneRAI extends Sezione
{

	/**
	 * Code of the box checked; its value 1 or 2 requires at least one of the two section rows.
	 */
	String casella;

	/**
	 * Only values 1 and 2 trigger the check; any other value, including 0 for an empty box,
	 * produces no diagnostic.
	 */
	protected void liquidaComponente()
	{

		if (I(casella) == 1 || I(casella) == 2)
			if (!doc.dich.esisteQuadroRiga(
				quadro,
				Util.formNum(3, primaRiga))
				&& !doc.dich.esisteQuadroRiga(
					quadro,
					Util.formNum(3, primaRiga + 1)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "4185", casella, S(casella), "");
	}

	public CasellaCanoneRAI(
		Trace d,
		ContenutoDocumento doc,
		String casella,
		int primaRiga)
	{
		// The section is always "RS"; callers choose only the box and the first of the two rows.
		super(d, doc, "RS", primaRiga);
		this.casella = casella;
	}

}
