/*
 * Walks every module up to getNumMaxMod and every existing row in primaRiga..ultimaRiga, and
 * reports diagnostics on each row's fields. Columns 001 and 002 are required, and when both are
 * nonzero condizione may raise a warning. Whether column 007 or 008 is present decides whether the
 * registration fields (003, 004, A05, 006) are required or forbidden. Column 007 gets a length
 * check and column 009 a year-range check. The fields Riga and Modulo pass state from
 * liquidaComponente to condizione, so condizione is only meaningful after they are set.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Sezione che gestisce l'inserimento della sub sezione dei canoni convenzionali all'interno della sezione B "beni immobili"<br/>
 */
public class SezioneCanoniConvenzionali extends Sezione {
	/**
	 * These are overwritten for each row from the values held in columns 001 and 002, and
	 * condizione reads them.
	 */
	protected String Riga="";
	protected String Modulo="";
	
		/**
		 * costruttore della sezione
		 * @param d classe che gestisce le diagnostiche 
		 * @param doc contiene i dati della dichiarazione
		 * @param quadro codice del quadro (es. RX- RA - ....)
		 * @param primaRiga prima riga della sezione 
		 * @param ultimaRiga ultima riga della sezione
		 * */
		public SezioneCanoniConvenzionali(Trace d,ContenutoDocumento doc, String quadro
										 ,long numMaxMod,int primaRiga, int ultimaRiga) 
		{
			super(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga);
		}
		
		
	@Override
	/** controllo della sezione */
	protected void liquidaComponente()
	{
		int indmod,indriga;
		String modello;
		String riga;
		
		for (indmod=1; indmod<=getNumMaxMod(); indmod++)
		{
			modello=Util.formNum(8,indmod);
			for (indriga=primaRiga; indriga<=ultimaRiga; indriga++)
			{  riga=Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello))
				{
				   
				   if (!doc.dich.esisteCampo(quadro + riga + "001" + modello))
				      DIA (d.getInf().BLOCCANTE_NO_BP,"1016",quadro + riga + "001" + modello,"");

				   if (!doc.dich.esisteCampo(quadro + riga + "002" + modello))
				      DIA (d.getInf().BLOCCANTE_NO_BP,"1016",quadro + riga + "002" + modello,"");
				   
				   // Riga and Modulo come from the values in columns 001 and 002, not from the
				   // loop indexes. So condizione inspects column 002 of the row and module that
				   // these values point to. Example: 001=5 and 002=1 give a field built from
				   // quadro, Riga made from 5, "002" and Modulo made from 1.
				   Riga = Util.formNum(3,I(quadro + riga + "001" + modello));
				   Modulo = Util.formNum(8,I(quadro + riga + "002" + modello));
				   
				   
				   // Warning 1663 is considered only when both referencing values are nonzero.
				   if(D(quadro + riga + "001" + modello) != 0 &&
					  D(quadro + riga + "002" + modello) != 0)
				   {
					  if (condizione())
						 DIA (d.getInf().WARNING_CONTROLLI,"1663",quadro + riga + "001" + modello,"");
				   }
				   
				   // With neither 007 nor 008 present, the registration fields are required.
				   // Column 003 is a date. With ASSISTENZA on, an invalid date warns 1015.
				   // Otherwise the date must fall between 01011963 and 31 January of the year
				   // after presentation; for example, annoPresentazione 2020 gives the bound
				   // "31012021".
				   if (!doc.esisteCampo(quadro+riga+"007"+modello) && !doc.esisteCampo(quadro+riga+"008"+modello))
				   {  if (!doc.dich.esisteCampo(quadro+riga+"003"+modello))
					  DIA (d.getInf().BLOCCANTE_NO_BP,"1193",quadro+riga+"003"+modello,"");
						else
						{  if (!Util.controlloData(S(quadro+riga+"003"+modello)) && d.getInf().ASSISTENZA)
							  DIA (d.getInf().WARNING_CONTROLLI,"1015",quadro+riga+"003"+modello,"");
						 else if(!Util.isData1compresatraData2eData3(S(quadro + riga + "003"+ modello),"01011963","3101" + (d.getInf().getAnnoPresentazione()+1)))
							  DIA (d.getInf().WARNING_CONTROLLI,"1012",quadro+riga+"003"+modello,"");	
						}
						
			  		// A missing 004 is reported only with CONFERMA severity, unlike the other
			  		// required fields, which block.
			  		if (!doc.dich.esisteCampo(quadro+riga+"004"+modello))
						  DIA (d.getInf().CONFERMA,"1193",quadro+riga+"004"+modello,"");
			  		
			  		if (!doc.dich.esisteCampo(quadro+riga+"A05"+modello))
			  			DIA (d.getInf().BLOCCANTE_NO_BP,"1193",quadro+riga+"A05"+modello,"");
			  			
			  		if (!doc.dich.esisteCampo(quadro+riga+"006"+modello))
			  			DIA (d.getInf().BLOCCANTE_NO_BP,"1193",quadro+riga+"006"+modello,"");
			  		else
			  		{  if(S(quadro+riga+"006"+modello).length()!=3) 
			    	   	  DIA (d.getInf().BLOCCANTE_NO_BP,"1012",quadro+riga+"006"+modello,"");
			  		}
				   }
			 	   else
				   {  String codice=quadro+riga+"003"+modello;
					  // Here 007 or 008 is present, so every registration field is forbidden
					  // (1194). Having both 007 and 008 gives 1195, which is reported against the
					  // 006 code held in codice at that point.
					  if (doc.dich.esisteCampo(codice))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1194",codice,"");
					  codice=quadro+riga+"004"+modello;
					  if (doc.dich.esisteCampo(codice))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1194",codice,"");
					  codice=quadro+riga+"A05"+modello;
					  if (doc.dich.esisteCampo(codice))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1194",codice,"");
					  codice=quadro+riga+"B05"+modello;
					  if (doc.dich.esisteCampo(codice))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1194",codice,"");
					  codice=quadro+riga+"006"+modello;
					  if (doc.dich.esisteCampo(codice))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1194",codice,"");
					  if (doc.esisteCampo(quadro+riga+"007"+modello) && doc.esisteCampo(quadro+riga+"008"+modello))
						  DIA (d.getInf().BLOCCANTE_NO_BP,"1195",codice,"");
				   }
				   String codice=quadro+riga+"007"+modello;
				   // Trimmed lengths 16 and 17 are the only lengths accepted for 007.
				   if (doc.esisteCampo(codice) && S(codice).trim().length()!=16 &&
					   S(codice).trim().length()!=17)
					  DIA (d.getInf().CONFERMA,"1012",codice,S(codice));   
				   // The year in 009 must lie between 1992 and the presentation year, both
				   // inclusive.
				   if (doc.dich.esisteCampo(quadro+riga+"009"+modello) && (D(quadro+riga+"009"+modello)<1992 || D(quadro+riga+"009"+modello)>d.getInf().getAnnoPresentazione()))
						DIA (d.getInf().BLOCCANTE_NO_BP,"1012",quadro+riga+"009"+modello,"");
				   
				} 
			}
		}
	}
	
	/**
	 * Returns true when column 002 of the referenced row is none of 3, 4, 8, 11, 12 or 14.
	 */
	protected boolean condizione()
	{
		return (D(quadro + Riga + "002"+ Modulo) != 3 &&
		D(quadro + Riga + "002" + Modulo)!= 4 &&
		D(quadro + Riga + "002" + Modulo)!= 8 &&
		D(quadro + Riga + "002" + Modulo)!= 11 &&
		D(quadro + Riga + "002" + Modulo)!= 12 &&
		D(quadro + Riga + "002" + Modulo)!= 14);
	}



}//chiude la classe
