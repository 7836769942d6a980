/*
 * Validates credit rows of a section, with the code in column 001, the year in 002 and the amount
 * in 003, across every module and row in range. Each code must appear in codici_credito_RU, and
 * the RU rows it maps to must exist in the declaration. A code repeated with a year already seen
 * raises 5564, tracked in codici_trovati. Each row's year is also passed to RigaCreditoAnno with a
 * reference year taken from dataFine. For section GC, controllaConCreditoGN then compares every GN
 * amount against the GC amount for the same code and year.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SezioneCreditiImpostaImpreseDaImputare extends Sezione
{
	/**
	 * Maps each known credit code to the first and last RU row it relates to; several codes share
	 * one row, such as 10 to 13 on row 50.
	 */
	Hashtable<String,int[]> codici_credito_RU = new Hashtable<String,int[]>();
	
	String dataFine;
	
	/**
	 * Holds the years already seen for each credit code; nothing in this class clears it, so it
	 * accumulates for the life of the instance.
	 */
	Hashtable<String,Vector<String>> codici_trovati = new Hashtable<String,Vector<String>>();
	
	private void controllaConCreditoGN()
	{
		long calcolato = 0;
	
		String diagn = "5466";
		// rc is both the severity passed to DIA and a selector: under ASSISTENZA, any rc other
		// than 4 switches the code to 5468.
		if (Costanti.ASSISTENZA && rc != 4)
			diagn = "5468";

		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("GN"); m++)
		{
			String modello = Util.formNum(8,m);

			for (int r = primaRiga; r <= ultimaRiga; r++) 
			{
				String riga = Util.formNum(3,r);

				if (doc.dich.esisteQuadroRigaModello("GN",riga,modello))
				{
					String codice = "GN" + riga + importo + modello;
					
					calcolato = restituisciCreditoGC(S("GN" + riga + codice_credito + modello), L("GN" + riga + anno + modello));
					
					// A GN row with no GC match is compared against 0, so any positive GN amount
					// is reported.
					if (L(codice) > calcolato)
						DIA(rc,diagn,"GC",Util.format(calcolato),L(codice));
				}
			}
		}
	}

	/**
	 * Returns column 003 of the first row, scanning modules then rows, whose code and year match;
	 * returns 0 when none does. It tests existence under quadro but reads GC fields, and it is
	 * called only when quadro is GC.
	 */
	private long restituisciCreditoGC (String codiceCredito, long anno)
	{
		String riga = "";
		String modello = "";
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			modello = Util.formNum(8,m);

			for (int r = primaRiga; r <= ultimaRiga; r++) 
			{
				riga = Util.formNum(3,r);

				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello))
				{
					if (S("GC" + riga + "001" + modello).equals(codiceCredito))
					{
						if (L("GC" + riga + "002" + modello) == anno)
							return L("GC" + riga + "003" + modello);
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * A linear search using equals; an empty vector returns false at once.
	 */
	private boolean cercaAnno(Vector<String> anni, String anno)
	{
		Enumeration<String> lista = anni.elements();
		
		String annoLista = "";
		
		do
		{
			if (!lista.hasMoreElements())
				return false;

			annoLista = lista.nextElement();
		}
		while(!annoLista.equals(anno));
		
		return true;
	}
	
	private boolean esisteCodiceRU(String codice)
	{
		int[] righe = codici_credito_RU.get(codice);
		
		if (righe == null)
			return false;
		
		// Multi-row ranges, and row 86, need only some RU row in the range to exist. A single row
		// needs its column 001 to hold the code. For example, 01 maps to 1..7 and gets the range
		// check, while 10 maps to 50..50, so RU row 50 must carry 10.
		if (righe[0] != righe[1] || righe[0] == 86)
			return trovataSezioneRU(righe[0],righe[1]);
		else
			return trovatoCodiceRU(codice,righe[0]);
	}
	
	/**
	 * Returns true as soon as any RU module has any row in the range; these parameters shadow the
	 * fields of the same name.
	 */
	private boolean trovataSezioneRU(int primaRiga, int ultimaRiga)
	{
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello = "";
		String riga    = "";
		
		for (int m = 1; m <= maxModRU; m++)
		{
			modello = Util.formNum(8, m);
			
			for (int r = primaRiga; r <= ultimaRiga; r++)
			{
				riga = Util.formNum(3, r);
				
				if (doc.dich.esisteQuadroRigaModello("RU",riga,modello))
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Looks for an exact match in column 001 of RU row r, in every RU module.
	 */
	private boolean trovatoCodiceRU(String codice, int r)
	{
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String riga = Util.formNum(3, r);
		String modello = "";
		
		for (int m = 1; m <= maxModRU; m++)
		{
			modello = Util.formNum( 8, m);
			if (codice.equals(S("RU" + riga + "001" + modello)))
				return true;
		}
	
		return false;
	}
	
	protected void liquidaComponente() 
	{
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			String modello = Util.formNum( 8,m);

			for (int r = primaRiga; r <= ultimaRiga; r++) 
			{
				String riga = Util.formNum(3, r);
				
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello))
				{
					// CONTROLLO DI PRESENZA DELLA CODICE CREDITO
					String codice = quadro + riga + codice_credito + modello;
					
					if (!doc.dich.esisteCampo(codice))
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
					else
					{
						// CONTROLLO DI VALIDITA' DEL CODICE esistente
						if (codici_credito_RU.get(S(codice)) == null)
						{
							DIA(Costanti.CONFERMA,"1012",codice,S(codice));
						}
						else
						{
							if(doc.dich.esisteQuadro("RU"))
							{
								if(!esisteCodiceRU(S(codice)))
									DIA(Costanti.CONFERMA,"5565",codice, S(codice));
							}
							else
								DIA(Costanti.CONFERMA,"5563",codice, S(codice));
							
							// CONTROLLO DI INSERIMENTO DEL CREDITO IN MODULI DIFFERENTI
							Vector<String> anni = codici_trovati.get(S(codice));
							
							// The first occurrence of a code starts its year list. A later row
							// whose year is already listed raises 5564 with severity 16; otherwise
							// the year is appended to the vector already stored.
							if (anni == null)
							{
								anni = new Vector<String>();
								anni.addElement(S(quadro + riga + anno + modello));
								codici_trovati.put(S(codice),anni);
							}
							else
							{
								if (cercaAnno(anni,S(quadro+riga+anno+modello)))
									DIA(16,"5564",codice,S(codice));
								else
								{
									anni.addElement(S(quadro + riga + anno + modello));
									codici_trovati.put(codice,anni);
								}
							}
						}
					}
					
					// Controllo ANNO
					codice = quadro + riga + anno + modello;
					
					// The year is mandatory and may be at most ANNO_RIFERIMENTO + 1.
					if (L(codice) == 0)
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
					else
					{
						if (L(codice) > Costanti.ANNO_RIFERIMENTO + 1)
							DIA(Costanti.BLOCCANTE_NO_BP,"1012",codice,S(codice));
					}
				
					// Characters 4 to 7 of dataFine are parsed as the year, so dataFine needs at
					// least 8 characters with digits there; otherwise substring or parseInt
					// throws.
					int anno_riferimento = Integer.parseInt(dataFine.substring(4,8));
					Riga riga_credito_anno = new RigaCreditoAnno(doc,quadro,r,m,anno_riferimento);
					
					riga_credito_anno.liquida();
					// Controllo IMPORTO
									
					codice = quadro + riga + importo + modello;
					
					if (L(codice) == 0)
						DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,"");
				}
			}
		}
		
		// Confronto con i crediti del quadro GN, solo per la sezione GC
		if (quadro.equals("GC"))
			controllaConCreditoGN();
	}

	/**
	 * Column codes for the credit code, year and amount, placed between the row and the module in
	 * every field key.
	 */
	String codice_credito = "001"; 
	String anno = "002";
	String importo = "003";
	
	/**
	 * Severity for the GN comparison; the shorter constructor sets it to 0.
	 */
	int rc;
	
	/**
	 * Stores rc and dataFine and fills codici_credito_RU; dataFine is not checked here, only
	 * parsed later in liquidaComponente.
	 */
	public SezioneCreditiImpostaImpreseDaImputare(ContenutoDocumento doc, String quadro,long numMaxMod_,int primaRiga_, int ultimaRiga_, int rc_, String dataFine_) 
    {
		super(doc,quadro,numMaxMod_,primaRiga_,ultimaRiga_);
		
		rc = rc_;
		dataFine = dataFine_;

		codici_credito_RU.put("01",new int[]{1,7});
		codici_credito_RU.put("02",new int[]{8,12});
		codici_credito_RU.put("03",new int[]{13,17});
		codici_credito_RU.put("04",new int[]{20,23});
		codici_credito_RU.put("05",new int[]{24,30});
		codici_credito_RU.put("06",new int[]{31,33});
		codici_credito_RU.put("07",new int[]{34,37});
		codici_credito_RU.put("09",new int[]{44,45});
		codici_credito_RU.put("10",new int[]{50,50});
		codici_credito_RU.put("11",new int[]{50,50});
		codici_credito_RU.put("12",new int[]{50,50});
		codici_credito_RU.put("13",new int[]{50,50});
		codici_credito_RU.put("17",new int[]{61,61});
		codici_credito_RU.put("20",new int[]{61,61});
		codici_credito_RU.put("23",new int[]{67,70});
		codici_credito_RU.put("24",new int[]{98,98});
		codici_credito_RU.put("28",new int[]{98,98});
		codici_credito_RU.put("34",new int[]{98,98});
		codici_credito_RU.put("36",new int[]{71,74});
		codici_credito_RU.put("38",new int[]{75,78});
		codici_credito_RU.put("41",new int[]{98,98});
		codici_credito_RU.put("42",new int[]{98,98});
		codici_credito_RU.put("43",new int[]{98,98});
		codici_credito_RU.put("44",new int[]{98,98});
		codici_credito_RU.put("45",new int[]{98,98});
		codici_credito_RU.put("48",new int[]{98,98});
		codici_credito_RU.put("49",new int[]{80,85});
		codici_credito_RU.put("50",new int[]{86,86});
		codici_credito_RU.put("51",new int[]{40,43});
		codici_credito_RU.put("53",new int[]{98,98});
		codici_credito_RU.put("54",new int[]{98,98});
		codici_credito_RU.put("55",new int[]{98,98});
		codici_credito_RU.put("57",new int[]{98,98});
		codici_credito_RU.put("58",new int[]{98,98});
		codici_credito_RU.put("59",new int[]{98,98});
		codici_credito_RU.put("60",new int[]{98,98});
		codici_credito_RU.put("62",new int[]{87,97});
		codici_credito_RU.put("63",new int[]{98,98});
		codici_credito_RU.put("64",new int[]{98,98});
		codici_credito_RU.put("65",new int[]{98,98});
		codici_credito_RU.put("66",new int[]{98,98});
		codici_credito_RU.put("67",new int[]{98,98});
		codici_credito_RU.put("68",new int[]{98,98});
		codici_credito_RU.put("69",new int[]{98,98});
		codici_credito_RU.put("70",new int[]{98,98});
		codici_credito_RU.put("71",new int[]{98,98});
		codici_credito_RU.put("72",new int[]{98,98});
		codici_credito_RU.put("73",new int[]{98,98});
		codici_credito_RU.put("74",new int[]{98,98});
		codici_credito_RU.put("75",new int[]{98,98});
		codici_credito_RU.put("76",new int[]{34,38});
		codici_credito_RU.put("77",new int[]{98,98});
		codici_credito_RU.put("78",new int[]{98,98});
		codici_credito_RU.put("80",new int[]{98,98});
		codici_credito_RU.put("99",new int[]{109,113});
		codici_credito_RU.put("VS",new int[]{46,46});
		codici_credito_RU.put("TS",new int[]{46,46});
		codici_credito_RU.put("S6",new int[]{46,46});
		codici_credito_RU.put("RC",new int[]{46,46});
	}

	/**
	 * Same as the main constructor with rc set to 0, which under ASSISTENZA selects diagnostic
	 * 5468.
	 */
	public SezioneCreditiImpostaImpreseDaImputare(ContenutoDocumento doc, String quadro,long maxModuli,int primaRiga_, int ultimaRiga_, String dataFine_) 
    {
		this(doc,quadro,maxModuli,primaRiga_,ultimaRiga_,0,dataFine_);
	}
	
}
