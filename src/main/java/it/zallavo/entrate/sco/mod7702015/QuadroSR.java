/*
 * Validates rows 002–014 of the SR frame for one module. Each filled row goes through the
 * inherited liquidaAnaPerc. Column 012 may not exceed column 011, and column 014 may not exceed
 * column 013. When controlli is set, those comparisons use the inherited superioreA; otherwise
 * they are done inline with a 0.1 tolerance and reported as 6199 and 6200 at confirmation
 * severity. The number of filled rows is added to the totRighiSR global, and quadroSR is set to 1.
 */
package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
* <h1>QuadroSR</h1>
* La classe QuadroSR si occupa di liquidare i singoli quadri SR
* del modello 770.
*
*/

public class QuadroSR extends Quadri770
{
	public QuadroSR(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore) 
	{
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
	}	
	
	public int liquidaComponente(String modulo, Globali varGlob)
	{
		int rc = 0;
		String quadro = "SR";
		String riga = "";
		String cfPerc = "";
		String quadroRiga = "";
		int contatorePercSR = 0;
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
		for (int indriga = 2; indriga <= 14; indriga++)
		{
			riga = Util.formNum(3, indriga);
			quadroRiga = quadro+riga;
			// Read before the existence check and passed to liquidaAnaPerc and superioreA as the
			// row's recipient code.
			cfPerc = S(quadroRiga+"001"+modulo);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
			{
				contatorePercSR++;
				rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
				double campo11 = D(quadroRiga+"011"+modulo);
				double campo12 = D(quadroRiga+"012"+modulo);
				double campo13 = D(quadroRiga+"013"+modulo);
				double campo14 = D(quadroRiga+"014"+modulo);
				if (dich.esisteCampo(quadro, riga, "012", modulo)) 
				{
					if (controlli)
						rc = Util.aggRc(rc, superioreA(quadroRiga+"012"+modulo, quadroRiga+"011"+modulo, cfPerc, codGravConferma));
					else
					{
						// Example: 011=100 allows 012 up to 100.1; 100.2 gives 6199.
						if (campo12 > campo11 + 0.1)
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6199", quadroRiga+"012"+modulo, S(quadroRiga+"012"+modulo), "", "", "");
					}
				}
				if (dich.esisteCampo(quadro, riga, "014", modulo))
				{
					if (controlli)
						rc = Util.aggRc(rc, superioreA(quadroRiga+"014"+modulo, quadroRiga+"013"+modulo, cfPerc, codGravConferma));
					else
					{
						if (campo14 > campo13 + 0.1)
							rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6200", quadroRiga+"014"+modulo, S(quadroRiga+"014"+modulo), "", "", "");
					}
				}
			}
		}
		varGlob.addizionaImporto("totRighiSR", contatorePercSR);
		varGlob.scriviImporto("quadroSR", 1);
		return rc;
	}
}
