package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo che le quote rimanenti non superino gli importi del prospetto
 */
public class ProspettoPlusvalenzeSopravvenienze extends Sezione
{
	/**
	 * Costruttore
	 */
	public ProspettoPlusvalenzeSopravvenienze(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	/**
	 * Each module is checked on its own; remaining amounts may not exceed the total of the row
	 * above, and all breaches use code 5502 with blocking severity.
	 */
	protected void liquidaComponente()
	{
		// loop modulo per modulo
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			
			// RIGAPRIMA+1 001    TOTALE MODULI RIGAPRIMA CAMPO 1
			String codice = quadro + getRiga(primaRiga + 1) + "001" + modulo;
			if (L(codice) > 	L(quadro + getRiga(primaRiga) + "001" + modulo) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "5502", codice, S(codice));

			// RIGAPRIMA+1 002    TOTALE MODULI RIGAPRIMA CAMPO 2
			codice = quadro + getRiga(primaRiga + 1) + "002" + modulo;
			if (L(codice) > 	L(quadro + getRiga(primaRiga) + "002" + modulo) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "5502", codice, S(codice));
			
			// SOPRAVVENIENZA RIMANENTE   RIGAPRIMA+3  001    TOTALE MODULI RIGAPRIMA+2 CAMPO 1
			codice = quadro + getRiga(primaRiga + 3) + "001" + modulo;
			// Only column 001 is checked for sopravvenienze, against row primaRiga + 2.
			if (L(codice) > 	L(quadro + getRiga(primaRiga + 2) + "001" + modulo) )
				DIA(d.getInf().BLOCCANTE_NO_BP, "5502", codice, S(codice));
		}
	}
}
