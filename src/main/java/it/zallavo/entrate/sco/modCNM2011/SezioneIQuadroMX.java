/*
 * Each module's row 001 is checked for three things: columns 001, 002 and 003 must be all empty or
 * all filled, column 003 must not exceed a cap picked by the code in column 001, and column 002
 * must hold an allowed year. Every failure is a confirmation warning attached to the offending
 * field.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * CONTROLLI E SELEZIONI QUADRO MX, SEZIONE I
 */

public class SezioneIQuadroMX extends Sezione {

	public SezioneIQuadroMX(ContenutoDocumento doc,long numMaxmod)
	{
		// The section is given rows 1 to 6, though liquidaComponente reads only row 001.
		super(doc,"MX",numMaxmod, 1, 6);
	}

	
	/**
	 * Liquida
	 * 
	 * Le colonne 001, 002 e 003 della riga 001 vanno compilate insieme;
	 * l'importo in colonna 003 e' limitato in base al codice in colonna 001
	 * e l'anno in colonna 002 deve essere compreso tra 2007 e 2011.
	 */
	protected void liquidaComponente() {
		
		for ( int indmod = 1; indmod <= getNumMaxMod(); indmod++)
	 	{
			// Module numbers are padded to eight digits, so module 3 gives "00000003".
			String modulo=Util.formNum(8, indmod);
	
			// Field codes join section, row, column and module, for example "MX00100200000001".
			String riga = Util.formNum(3,"001");
			
			
			/*
			 * 1016
			 */
			if (L(quadro+riga+"001"+modulo)==0)
			{
				// A stored zero counts as empty, so column 001 at zero beside a filled column 002
				// flags column 001.
				if (L(quadro+riga+"002"+modulo)!=0
					||L(quadro+riga+"003"+modulo)!=0)
					DIA(Costanti.CONFERMA, "1016", quadro+riga+"001"+modulo, "");
			}
			if (L(quadro+riga+"002"+modulo)==0)
			{
				if (L(quadro+riga+"001"+modulo)!=0
					|| L(quadro+riga+"003"+modulo)!=0)
					DIA(Costanti.CONFERMA, "1016", quadro+riga+"002"+modulo, "");
			}
			if (L(quadro+riga+"003"+modulo)==0)
			{
				if (L(quadro+riga+"001"+modulo)!=0
					|| L(quadro+riga+"002"+modulo)!=0)
					DIA(Costanti.CONFERMA, "1016", quadro+riga+"003"+modulo, "");
			}
			
			/*
			 * 5787
			 */
			if (L(quadro+riga+"001"+modulo)==1)
			{
				long importo = 181818;
				// The comparison is strict, so an amount equal to the cap passes.
				if (L(quadro+riga+"003"+modulo)>importo)
					DIA(Costanti.CONFERMA, "5787", quadro+riga+"003"+modulo, "");
			}
			/*
			 * 5788
			 */
			if (L(quadro+riga+"001"+modulo)==2
				|| L(quadro+riga+"001"+modulo)==3)
			{
				// Codes 2 and 3 share one cap; codes other than 1 to 4 get none.
				long importo = 109091;
				if (L(quadro+riga+"003"+modulo)>importo)
					DIA(Costanti.CONFERMA, "5788", quadro+riga+"003"+modulo, "");
			}
			/*
			 * 5789
			 */
			if (L(quadro+riga+"001"+modulo)==4)	
			{
				long importo = 54545;
				if (L(quadro+riga+"003"+modulo)>importo)
					DIA(Costanti.CONFERMA, "5789", quadro+riga+"003"+modulo, "");
			}
			
			/*
			 * 1016
			 */

			if (L(quadro+riga+"002"+modulo)!=0)
			{
				// An empty year is skipped by the zero test above; a year such as 2006 raises
				// 1016.
				if (L(quadro+riga+"002"+modulo)!=2007&&
						L(quadro+riga+"002"+modulo)!=2008&&
						L(quadro+riga+"002"+modulo)!=2009&&
						L(quadro+riga+"002"+modulo)!=2010&&
						L(quadro+riga+"002"+modulo)!=2011)
					DIA(Costanti.CONFERMA, "1016", quadro+riga+"002"+modulo, "");
			}
			
		}

	}
}
