/*
 * Checks the IRPEF bonus fields of one row of a quadro for employee and similar income. When such
 * income is present, either given or derived through DatiLavoroDipAssimilati, the code in column
 * 001 must be set and agree with the amount in 002, and the amount must not exceed 960. Columns
 * 004, in every module, and 005 must be empty when no code is given. Without such income the row
 * must not exist.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.sco.calcolo2019.costanti.RedditiLavoro;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 	Controlli sul bonus IRPEF per i titolari di redditi di lavoro dipendente e assimilati.
 */



public class BonusIrpef extends Liquidatore implements RedditiLavoro
{
	private  String riga;
	private  String quadro;
	private boolean presenzaRedditiDaLavoro;
	
	public final static int CODICE_EROGATO=1;
	public final static int CODICE_NON_EROGATO=2;
	
	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenzaRedditiDaLavoro)
	{
		super(d,doc );
		this.riga=Util.formNum(3,riga);
		this.quadro=quadro;
		this.presenzaRedditiDaLavoro=presenzaRedditiDaLavoro;
	   }
	
	public BonusIrpef(Trace d, ContenutoDocumento doc, String quadro, int riga)
	{
		this(d, doc,  quadro,  riga, new DatiLavoroDipAssimilati(doc).presenzaRedditiDaLavoro(quadro));
	}

	@Override
	protected void liquidaComponente() {
		String campoCodice;
		String campoImporto;
		String stringaImporto;
		String codice;
		
		if(presenzaRedditiDaLavoro)
		{
			campoCodice=quadro+riga+"001"+"00000001";
			campoImporto=quadro+riga+"002"+"00000001";

			int valoreCodice=I(campoCodice);
			long valoreImporto=L(campoImporto);
	
			
			// A missing code (0) raises 1229. Code 2 with a positive amount raises 1236, and code
			// 1 with an amount of zero or less raises 1237.
			if(valoreCodice == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1229", campoCodice, "");				

			//caso: è stato erogato
			if(valoreImporto > 0) 
			{
				stringaImporto=String.valueOf(valoreImporto);

				if(valoreCodice == CODICE_NON_EROGATO)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1236", campoImporto, stringaImporto);
			
				// Amounts above 960 raise 1238 at the fixed level 4, e.g. 961 triggers it and 960
				// does not.
				if(valoreImporto > 960)
					DIA(4,"1238", campoImporto, stringaImporto);
			}
			//caso: non erogato
			else 
			{ 
				if(valoreCodice == CODICE_EROGATO)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1237", campoImporto, "");
			}

			//si effettua quindi un controllo a tappeto su tutti i moduli di un quadro, senza distinzione secondo il valore del codice contenuto in "001"
			for(int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) 
			{
				String modulo=Util.formNum(8,indmod);

				// valoreCodice comes from module 1 only, so column 004 of every module is checked
				// against that single code.
				String campoRedditoEsente=quadro+riga+"004"+modulo;
				long valoreRedditoEsente=L (campoRedditoEsente);
				
				if(valoreRedditoEsente != 0 && valoreCodice == 0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1245", campoRedditoEsente, "","");
			}

			codice=quadro+riga+"005"+"00000001";
			if (L(codice)!=0 && valoreCodice == 0) 
				DIA(d.getInf().BLOCCANTE_NO_BP,"1245",codice,"","");
		}
		else
			if(doc.esisteQuadroRiga(quadro, riga))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1239",quadro+riga,"");
	}

}
