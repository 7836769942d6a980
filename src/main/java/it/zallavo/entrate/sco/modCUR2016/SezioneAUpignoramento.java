/*
 * For each existing module of row 001, limits columns 103 and 107 to 20% of columns 102 and 106.
 * An offending field is reported with code 6078, or 6178 when codError is not CONFERMA.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * SezioneAUpignoramento
 * Descrizione Sezione: Pignoramenti di terzi
 * Quadro: AU
*/
public class SezioneAUpignoramento extends Sezione
{
	private String valueCfPerc = null;
	private int codError = 0;
	
	public SezioneAUpignoramento(Trace d, ContenutoDocumento doc, String percipiente, int codGravError)
	{
		super(d, doc, "AU");
		valueCfPerc = percipiente;
		codError = codGravError;
	}

	protected void liquidaComponente()
	{
		String riga = "001";
		
		int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			if (!doc.dich.esisteModulo(modulo))
				continue;

			// the amount may not exceed 20% of the reference column (with a tolerance of 1)
			if(doc.dich.esisteCampo(quadro, riga, "103", modulo) && D(quadro+riga+"103"+modulo) > Util.arrotondaDecimali(D(quadro+riga+"102"+modulo) * 0.2, 2) + 1)
				DIA(codError, (6078+codMessErr)+"", quadro+riga+"103"+modulo, "", "", "", valueCfPerc);
			
			// Same rule for 107 against 106: with 106=1000 the limit is 200 plus 1, so 201 passes
			// and 201.5 is reported.
			if(doc.dich.esisteCampo(quadro, riga, "107", modulo) && D(quadro+riga+"107"+modulo) > Util.arrotondaDecimali(D(quadro+riga+"106"+modulo) * 0.2, 2) + 1)
				DIA(codError, (6078+codMessErr)+"", quadro+riga+"107"+modulo, "", "", "", valueCfPerc);
		}
	}
}
