/*
 * Checks the RS TV-licence section on top of the parent's checks on columns 2–6. Before
 * delegating, in assistance mode a casella value of 1 or 2 with neither of the first two rows
 * present raises 3021 on column 2 of the first row. After delegating, when casella is 2, every
 * existing row of every module must carry column 8. usaWarning is passed through to the 3021
 * diagnostic only.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori2025.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * RS - Canone di abbonamento alla TV
 */
public class SezioneCanoneRAI extends ColonneSezioneTuttePresenti
{
	private String casella;

	protected void liquidaComponente()
	{
		getRiga(primaRiga);
		if (d.getInf().ASSISTENZA)
		{
			if (I(casella) == 1 || I(casella) == 2)
			{
				// Only primaRiga and primaRiga+1 are tested here, whatever ultimaRiga is.
				if ( !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, primaRiga)) && !doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, primaRiga + 1)) )
				{
					DIA(usaWarning, d.getInf().BLOCCANTE_NO_BP , "3021", quadro + Util.formNum(3, primaRiga) + "002" + "00000001", "", "");
				}
			}
		}

		super.liquidaComponente();

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
            {
				String riga   = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
					// Column 008 is outside the columns 2–6 handed to the parent, so its presence
					// is checked here.
					String codice = quadro + riga + "008" + modulo;
					if ( !doc.esisteCampo(codice) && I(casella) == 2)
                    {
						DIA(d.getInf().BLOCCANTE_NO_BP , "1016", codice, "");
					}
				}
			}
		}
	}

	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, String casella)
	{
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2,3,4,5,6}, d.getInf().BLOCCANTE_NO_BP);
		this.casella = casella;
		// Without the extra argument, usaWarning is false.
		this.usaWarning = false;
	}
	public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, String casella, boolean usaWarning)
	{
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2,3,4,5,6}, d.getInf().BLOCCANTE_NO_BP);
		this.casella = casella;
		this.usaWarning = usaWarning ;
	}

}
