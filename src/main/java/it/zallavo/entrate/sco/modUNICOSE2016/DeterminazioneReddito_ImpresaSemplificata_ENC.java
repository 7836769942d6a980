package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che consente di liquidare la sezione
 * relativa alla determinazione del reddito di 
 * impresa in regime semplificato (Quadro RG)
*/
 
public class DeterminazioneReddito_ImpresaSemplificata_ENC extends DeterminazioneReddito_ImpresaSemplificata
{
	
	/**
	* Costruttore base della sezione, richiede 
	* come parametri i riferimenti all'oggetto 
	* documento e di Diagnostici
	*/
	public DeterminazioneReddito_ImpresaSemplificata_ENC(Trace d, ContenutoDocumento doc)
	{
		super(d, doc);
		// The constructor overrides the superclass field codes with the RS018 and RS020 fields
		// used by this model.
		quota_plusvalenze_col1 = "RS018001";
		quota_plusvalenze_col2 = "RS018002";
		quota_sopravvenienze = "RS020001";
	}


	/**
	* Controlli sulla coerenza della compilazione dei ricavi, con un 
	* particolare riferimento allo specifico modello Redditi
	*/
	protected void controlloRicavi(String modulo)
	{
		// Fires only when revenue is present and none of boxes RG000001-RG000004 holds a nonzero
		// value.
		if (doc.dich.esisteCampo("RG002002"+modulo) &&
		L("RG000001"+modulo)==0 &&
		L("RG000002"+modulo)==0 &&
		L("RG000003"+modulo)==0 &&
		L("RG000004"+modulo)==0)
		{
			/* Ricavi presenti senza alcuna delle caselle RG000001-RG000004 impostata */
			DIA(((InfUnico) d.getInf()).CONFERMA,"1300","RG002002"+modulo,"","");
		}
	}
	
	
	/**
	* Controlli sulla coerenza dei campi relativi 
	* al determinazione del reddito di impresa in 
	* regime semplificato.
	* Controlli sui codici attività con riferimento 
	* agli specifici modelli
	*/
	protected void controlloRegimeForfetario(String modulo)
	{
		String codice = "", importo = "";
		long importo_1 = 0;
		long importo_25 = 0;;
		// Both codes default to the first code field, so a diagnostic still has a field to point
		// at when no row carries code 1 or 25.
		String codice_1 = quadro + "022001" + "00000001";
		String codice_25 = quadro + "022001" + "00000001";
		
		// Odd columns 1..35 hold a code and the following even column its amount, giving 18
		// code/amount pairs.
		for (int indCol=1; indCol<=36; indCol+=2)
		{
			codice = quadro + "022" + Util.formNum(3,(indCol)) + "00000001";
			importo = quadro + "022" + Util.formNum(3,(indCol+1)) + "00000001";
			// Amounts are summed per code, and the last matching code field is kept as the
			// diagnostic target.
			if (L(codice)==1)
			{
				importo_1 += L(importo);
				codice_1 = codice;
			}
			else if (L(codice)==25)
			{
				importo_25 += L(importo);
				codice_25 = codice;
			}
		}
	
		boolean presenzaCasella1 = (L("RG000001"+modulo)==1);
		boolean presenzaCasella2 = (L("RG000002"+modulo)==1);
		boolean presenzaCasella3 = (L("RG000003"+modulo)==1);
		boolean presenzaCasella4 = (L("RG000004"+modulo)==1);

		
		// I.	Le caselle 1 e 4 non possono essere impostate insieme alle caselle 2 o 3
		if ((presenzaCasella2 || (presenzaCasella3)))
		{
			if (presenzaCasella1) {
				DIA(((InfUnico) d.getInf()).CONFERMA,"4315","RG000001"+modulo,"");
			}
			if (presenzaCasella4) {	
				// Box 4 reports against the RG000001 field, the same as box 1.
				DIA(((InfUnico) d.getInf()).CONFERMA,"4315","RG000001"+modulo,"");
			}
		
		}
			
			
		// II.	L'importo che può essere indicato nella casella Ricavi alternativa ai ricavi 
		// indicati nel modello RF dipende dal valore indicato nella casella Soggetto indicato al 
		// comma 5, art. 145.
		if (((InfUnico) d.getInf()).ASSISTENZA)
		{
			// Only in assistance mode: type 1 above 309874 or type 2 above 516456 yields a
			// warning.
			if (( (L("RG004001"+modulo)==1) && (D("RG004002"+modulo) > 309874))
			|| ( (L("RG004001"+modulo)==2) && (D("RG004002"+modulo) > 516456)))
			{
				DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI,"1027","RG004001"+modulo, S("RG004001"+modulo), "");
			}
		}
		
		double calcolatoA=0;
		double calcolatoB=0;
		double ricaviFArt145_RG004002 = D("RG004002" + modulo);
		int    casella_RG004001 = I("RG004001" + modulo);
		double ricaviF_RG002002 = D("RG002002" + modulo); 
		String diagn = "";
		String codice_campo = codice_1;
			
			
		// III. CONTROLLI SUI VALORI MINIMI E MASSIMI
		if (!presenzaCasella1 && !presenzaCasella4)
		{
			if (presenzaCasella2)
			{
				calcolatoA = Math.round(ricaviF_RG002002 * 0.91);
				codice_campo=codice_1;
				diagn="4312";
			}
			else if (presenzaCasella3)
			{
				calcolatoA = Math.round(ricaviF_RG002002 * 0.97);
				codice_campo=codice_1;
				diagn="4312";
			}
		}
		else
		{
			// With box 1 or 4 set, the 75% ratio applies even when box 2 or 3 is also set.
			calcolatoA = Math.round(ricaviF_RG002002 * 0.75);
			codice_campo=quadro + "022001" + "00000001";
			diagn="4314";
		}
			
			
		// With type 1 and 10000 in RG004002 the result is round(8500) = 8500; above 15493.71 the
		// second band continues from 13169.65 at 75%. Above 400000 (type 1) or 700000 (type 2), or
		// with any other type, calcolatoB stays 0.
		if (casella_RG004001==1 && ricaviFArt145_RG004002 <= 15493.71)
		{
			calcolatoB = Math.round(D("RG004002" + modulo) * 0.85);
		}
		else if (casella_RG004001==1 && ricaviFArt145_RG004002 > 15493.71 && ricaviFArt145_RG004002 <= 400000)
		{
			// With 20000 the result is round(13169.65 + 4506.29*0.75) = 16549.
			calcolatoB = Math.round(13169.65 + ((ricaviFArt145_RG004002-15493.71)*0.75));
		}
		else if (casella_RG004001==2 && ricaviFArt145_RG004002 <= 25822.84)
		{
			calcolatoB = Math.round(ricaviFArt145_RG004002 * 0.9);
		}
		else if (casella_RG004001==2 && ricaviFArt145_RG004002 > 25822.84 && ricaviFArt145_RG004002 <= 700000)
		{
			calcolatoB = Math.round(23240.56 + ((ricaviFArt145_RG004002-25822.84)*0.85));
		}

		double valoreCalcolato=0;
			
		// Branches are exclusive and tested in order; the assignment inside each test records the
		// expected value used in the diagnostic, and differences up to 1 are tolerated.
		if (ricaviF_RG002002 > 0 && ricaviFArt145_RG004002==0 && Math.abs((importo_1 + importo_25) - (valoreCalcolato=calcolatoA)) > 1)
		{
			diagn="5347";
			DIA(((InfUnico) d.getInf()).CONFERMA,diagn,codice_campo,Util.format(importo_1 + importo_25),valoreCalcolato);
		}
		else if (ricaviF_RG002002 == 0 && ricaviFArt145_RG004002 > 0 && Math.abs(importo_1 - (valoreCalcolato=calcolatoB)) > 1)
		{
			DIA(((InfUnico) d.getInf()).CONFERMA, "4312", codice_1, Util.format(importo_1), valoreCalcolato);
		}
		else if (presenzaCasella2 && (ricaviFArt145_RG004002 > 0) && Math.abs(importo_1 - (valoreCalcolato=(calcolatoA + calcolatoB))) > 1)
		{
			DIA(((InfUnico) d.getInf()).CONFERMA, "4312", codice_1, Util.format(importo_1), valoreCalcolato);
		}
		else if ( (presenzaCasella1 || presenzaCasella3 || presenzaCasella4) && ricaviFArt145_RG004002 > 0 )
		{
			// When both bases are filled, importo_1 must lie between the smaller partial value and
			// their sum, with a tolerance of 2.
			double minimo = Math.min(calcolatoA, calcolatoB);
			double massimo = (calcolatoA + calcolatoB);
			if (importo_1 > massimo + 2)
			{
				DIA(((InfUnico) d.getInf()).CONFERMA, "4316", codice_1, Util.format(importo_1), massimo);
			}
			if (importo_1 < minimo - 2)
			{
				DIA(((InfUnico) d.getInf()).CONFERMA, "4317", codice_1, Util.format(importo_1), minimo);
			}
		}
		
		
	}
		
}
