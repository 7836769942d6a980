/*
 * Checks one row across every module of its section, building each field code as quadro, row,
 * three-digit column and module. For each module it requires column 001 when the row exists there.
 * Unless the return is an amended one, it flags column 004 when it is positive while 003 is zero.
 * After the loop it reads module 1 once and requires exactly one of columns 006 and 007 to be
 * positive.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LavoroStraordinario extends Riga
{
	private boolean dichiarazione_integrativa;
	protected String riga;
	
	public LavoroStraordinario(Trace d, ContenutoDocumento doc, String quadro, int nRiga,boolean dichiarazione_integrativa) 
	{
		super(d, doc, quadro, nRiga);
		this.dichiarazione_integrativa = dichiarazione_integrativa; 
		// The row part is computed once here and reused in every field code built by
		// liquidaComponente.
		this.riga=Util.formNum(3, nRiga);
	}

	@Override
 	protected  void liquidaComponente() 
 	{
 		// When getMaxModulo returns 0 or less, no module is checked, but the 006/007 checks below
 		// still run.
 		for (int m=1; m<=doc.getMaxModulo(quadro); m++)
 		{
 			String modulo = Util.formNum(8, m);
 			String codice = quadro + riga + "001" + modulo;
 			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) 
 			{
 				if (!doc.esisteCampo(codice))
 					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"","");
 			}
 			
 		
			codice=quadro+riga+"004"+modulo;
			
			if (!dichiarazione_integrativa && L(codice)> 0 && L(quadro+riga+"003"+modulo)==0)
			{
				DIA(d.getInf().CONFERMA, "1703", codice,  S(codice));
			}
 				
 		}
 	    	
 			// These run once per row, not per module. 1705 is raised when both columns are
 			// positive and 1704 when both are zero.
 			if(doc.esisteQuadroRiga(quadro, riga)){
 				if(L(quadro+riga+"006"+ "00000001")> 0 && L(quadro+riga+"007"+ "00000001")> 0)
 				{
 					DIA(d.getInf().BLOCCANTE_NO_BP,"1705", quadro + riga , "","");
 				}
 				if(L(quadro+riga+"006"+ "00000001")==0 && L(quadro+riga+"007"+ "00000001")==0)
 				{
 					DIA(d.getInf().BLOCCANTE_NO_BP,"1704", quadro+riga, "","");
 				}
 	    	}
		
 	}
}
