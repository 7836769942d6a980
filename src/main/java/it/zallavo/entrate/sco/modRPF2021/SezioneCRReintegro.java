/*
 * Checks each existing module of a CR row. Columns 001 and 002 with an L of zero raise warning
 * 1016, and column 005 above column 003 raises blocking 1417.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRReintegro extends Sezione {

	public SezioneCRReintegro(Trace d, ContenutoDocumento doc,
			long numMaxMod, int primaRiga)
	{
		super(d,doc,"CR",numMaxMod,primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		String riga=Util.formNum(3, primaRiga);
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			String modulo=Util.formNum(8,indmod);
			/* Esistenza del modulo */
			if( doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) )
			{
				codice=quadro+riga+"001"+modulo;
				// These two checks only warn, and the module still goes on to the column 005
				// check.
				if( L(codice)==0)
					DIA(d.getInf().WARNING_CONTROLLI,"1016",codice,"");    
				codice=quadro+riga+"002"+modulo;
				if( L(codice)==0)
					DIA(d.getInf().WARNING_CONTROLLI,"1016",codice,"");    
				codice=quadro+Util.formNum(3, primaRiga)+"005"+modulo;
				// Equal amounts pass, and the message carries the code of column 005.
				if( L(codice)>L(quadro+Util.formNum(3,primaRiga)+"003"+modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1417",codice,S(codice));
			}
		}
		
	}

}
