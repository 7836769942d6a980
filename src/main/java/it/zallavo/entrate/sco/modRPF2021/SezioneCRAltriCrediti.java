/*
 * Validates a CR row module by module, treating column 001 as a type value that decides which
 * other columns may be filled. The checks run for modules 1 to getNumMaxMod, but only where the
 * row exists. Every finding is blocking.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCRAltriCrediti extends Sezione {
	
	public SezioneCRAltriCrediti(Trace d, ContenutoDocumento doc,
			long numMaxMod, int primaRiga)
	{
		super(d,doc,"CR",numMaxMod,primaRiga);
	}
	@Override
	protected void liquidaComponente() {
		String codice;
		/* controllo di quadratura di ciascun modulo del quadro */
		String riga=Util.formNum(3, primaRiga);
		for(int indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			String modulo=Codice.creaModulo(indmod);
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo))
			{
				codice=quadro+riga+"001"+modulo;
				// A missing column 001 gives 1016, but the other columns of the same module are
				// still checked.
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
				// Type values 1, 4 and 5 in column 001 are reported with 1012.
				if(L(codice)==1  || L(codice)==4  || L(codice)==5)	
					DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice,S(codice));             
				codice=quadro+Util.formNum(3, primaRiga)+"002"+modulo;
				// Column 002 above 750 with type 5 gives 1027, which carries the limit 750. With
				// type 6, any column 002 present gives 4503.
				if( L(codice) > 750 && L(quadro+riga+"001"+modulo)==5 )
					DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),750L);  
				if( doc.esisteCampo(codice) && L(quadro+riga+"001"+modulo)==6 )
					DIA(d.getInf().BLOCCANTE_NO_BP,"4503",codice,S(codice));  
				codice=quadro+riga+"003"+modulo;
				// Columns 003 and 004 are accepted only with type 3. Column 005 is accepted only
				// with type 1. Column 006 is rejected with types 1, 2, 5, 7 and 8.
				if(doc.esisteCampo(codice) && L(quadro+riga+"001"+modulo)!=3)
					DIA(d.getInf().BLOCCANTE_NO_BP,"4504",codice,S(codice));  
				codice=quadro+riga+"004"+modulo;
				if(doc.esisteCampo(codice) && L(quadro+riga+"001"+modulo)!=3)
					DIA(d.getInf().BLOCCANTE_NO_BP,"4504",codice,S(codice));  
				codice=quadro+riga+"005"+modulo;
				if(doc.esisteCampo(codice) && L(quadro+riga+"001"+modulo)!=1)
					DIA(d.getInf().BLOCCANTE_NO_BP,"4501",codice,S(codice)); 
				codice=quadro+riga+"006"+modulo;
				if(doc.esisteCampo(codice) && (L(quadro+riga+"001"+modulo)==1 
						|| L(quadro+riga+"001"+modulo)==2
						|| L(quadro+riga+"001"+modulo)==5
						|| L(quadro+riga+"001"+modulo)==7
						|| L(quadro+riga+"001"+modulo)==8 ) )
					DIA(d.getInf().BLOCCANTE_NO_BP,"4502",codice,S(codice));  
			}
		}
		
	}

}
