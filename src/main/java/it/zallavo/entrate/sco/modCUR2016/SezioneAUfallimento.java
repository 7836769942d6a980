/*
 * Checks columns 041 and 042 of row 001 in module 1. They must be empty unless field B19 is 3 or
 * 4, and when either is present their sum must equal column 008 exactly.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import java.math.BigDecimal;

/*
 * SezioneAUfallimento
 * Descrizione Sezione: Fallimento
 * Quadro: AU
*/
public class SezioneAUfallimento extends Sezione
{
	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneAUfallimento(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
	{
		super(d, doc, "AU");
		valueCfPerc = percipiente;
		codError = codGravError;
	}

	protected void liquidaComponente()
	{
		String riga = "001";		
		// A non-CONFERMA severity adds 100 to each code, so for example 6061 becomes 6161.
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		boolean codCarica3o4 = L("B19") == 3 || L("B19") == 4;
		if(!codCarica3o4)
		{
			if(doc.dich.esisteCampo(quadro+riga+"041"+"00000001"))
				DIA(codError, (6061+codMessErr)+"", quadro+riga+"041"+"00000001", "", "", "", valueCfPerc);
			
			if(doc.dich.esisteCampo(quadro+riga+"042"+"00000001"))
				DIA(codError, (6062+codMessErr)+"", quadro+riga+"042"+"00000001", "", "", "", valueCfPerc);
		}

		double somme41 = D(quadro+riga+"041"+"00000001");
		double somme42 = D(quadro+riga+"042"+"00000001");
		double imponibile = D(quadro+riga+"008"+"00000001");
		// BigDecimal.valueOf uses each double's shortest decimal form, so 0.1 plus 0.2 compares
		// equal to 0.3; unlike the other AU checks, there is no tolerance of 1.
		if( (doc.dich.esisteCampo(quadro+riga+"041"+"00000001") || doc.dich.esisteCampo(quadro+riga+"042"+"00000001")) && BigDecimal.valueOf(somme41).add(BigDecimal.valueOf(somme42)).compareTo(BigDecimal.valueOf(imponibile)) != 0)
			DIA(codError, (6063+codMessErr)+"", quadro+riga+"041"+"00000001", "", "", "", valueCfPerc);
	}

}
