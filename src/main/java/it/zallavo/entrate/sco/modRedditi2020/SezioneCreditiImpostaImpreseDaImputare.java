/*
 * Validates tax-credit rows (code in column 001, year in 002, amount in 003) over every module and
 * row of the range. The constructor fills codici_credito_RU, mapping each allowed code to the RU
 * row range where it is expected. liquidaComponente checks that each existing row has a known code
 * that RU also contains, with no repeat of the same code and year. It also checks the year and
 * runs RigaCreditoAnno on it, then requires an amount. For quadro GC it then copies code and year
 * from GN and checks GN amounts against the matching GC amounts.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.sco.common.v3.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.RU.RigaCreditoAnno;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

//Controllo in comune crediti imposta imprese
public class SezioneCreditiImpostaImpreseDaImputare extends Sezione
{
	
	/**
	 * Maps a credit code to {first RU row, last RU row}.
	 */
	Hashtable<String, int[]> codici_credito_RU = new Hashtable<>();
	
	String dataFine;

	/**
	 * Maps each code to the years already seen for it; it is instance state, so it spans all
	 * modules and rows of a run.
	 */
	Hashtable<String, Vector<String>> codici_trovati = new Hashtable<>();
	private void controllaConCreditoGN()
	{
		// Diagnostic 3596 by default, or 3598 in assistance mode unless rc is 4; it is raised at
		// level rc.
		String diagn="3596";
		if (d.getInf().ASSISTENZA && rc != 4)
			diagn="3598";
		for (int m = 1; m <= doc	.dich.maxModuliDaQuadro("GN"); m++)
		{ 
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++)
			{ 
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello("GN", riga, modello))
				{	
					//quadro riga controllato	
					inserisciCampo("GC" + riga + codice_credito + modello, S("GN" + riga + codice_credito + modello));
					// Writing the GN value and then comparing against the same value keeps GC
					// equal to GN for code and year.
					controllaUguaglianza("GC" + riga + codice_credito + modello, D("GN" + riga + codice_credito + modello), d.getInf().BLOCCANTE_NO_BP);
					inserisciCampo("GC" + riga + anno + modello, S("GN" + riga + anno + modello));
					controllaUguaglianza("GC" + riga + anno + modello, D("GN" + riga + anno + modello), d.getInf().BLOCCANTE_NO_BP);

					//Controllo crediti GN
					String codice="GN" + riga + importo + modello;
					long calcolato=restituisciCreditoGC(S("GC" + riga + codice_credito + modello),L("GC" + riga + anno + modello));
					// A GN amount above the GC amount found for the same code and year is
					// reported; with no match the limit is 0, so any positive amount is reported.
					if (L(codice) > calcolato)
						DIA(rc, diagn, "GC" + riga + importo, Util.format(calcolato), L(codice));
				}
			}
		}
	}



	/**
	 * Scans this section's quadro (GC when called from controllaConCreditoGN) and returns column
	 * 003 of the first row whose code and year match, or 0 when none does.
	 */
	private long restituisciCreditoGC(String codiceCredito,long anno){

		for (int m = 1; m <= getNumMaxMod(); m++)
		{ 
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++)
			{ 
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {

					if (S("GC"+riga+"001"+modello).equals(codiceCredito)) {
						if(L("GC"+riga+"002"+modello)==anno) {
							return L("GC"+riga+"003"+modello);
						}
					}				
				}
			}
		}

		return 0;
	}


	private boolean cercaAnno(Vector<String> anni, String anno)
	{
		Enumeration<String> lista = anni.elements();
		String annoLista = "";
		while (lista.hasMoreElements())
		{
			annoLista = lista.nextElement();
			if (annoLista.equals(anno))
				return true;
		}
		return false;
	}

	private boolean esisteCodiceRU(String codice) 
	{
		int righe[] = codici_credito_RU.get(codice);
		
		if (righe==null)
			return false;
		// A single-row range means the code must sit in column 001 of that exact RU row in some
		// module. Rows 64 and 86, and every multi-row range, need only some row of the range to
		// exist. For example, "23" passes if any RU row 21–28 exists, whatever its code.
		if (righe[0]==righe[1] && righe[0]!=64 && righe[0]!= 86) {
			return trovatoCodiceRU(codice,righe[0]);			
		}
		return trovataSezioneRU(righe[0],righe[1]);		
			
	}
	

	private boolean trovataSezioneRU(int primaRiga,int ultimaRiga)
	{
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello="";
		String riga="";
		for (int m = 1; m <= maxModRU;m++)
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

	private boolean trovatoCodiceRU(String codice,int r) 
	{
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello="";
		String riga = Util.formNum(3, r);
		for (int m = 1; m <= maxModRU;m++)
		{
			modello = Util.formNum(8, m);
			if (codice.equals(S("RU"+riga+"001"+modello)))
				return true;
		}
		return false;
	}

	protected void liquidaComponente()
	{
		for (int m = 1; m <= getNumMaxMod(); m++)
		{ 
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++)
			{ 
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro,riga,modello))
				{
					String codice=quadro + riga + codice_credito + modello;
					// Missing code raises 1016, a code absent from the map raises 1012, and only
					// known codes go on to the RU and duplicate checks.
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
					else if (codici_credito_RU.get(S(codice))==null)
						DIA(d.getInf().CONFERMA,"1012", codice, S(codice));
					else {
						// RU missing entirely raises 3793; RU present but lacking the code or
						// range raises 3795.
						if (!doc.dich.esisteQuadro("RU"))
							DIA(d.getInf().CONFERMA,"3793", codice, S(codice));
						if (doc.dich.esisteQuadro("RU") && !esisteCodiceRU(S(codice)))
							DIA(d.getInf().CONFERMA,"3795", codice, S(codice));
						// The first year for a code starts its list; a year already listed for the
						// same code raises 3794 at level 16.
						Vector<String> anni = codici_trovati.get(S(codice));
						if (anni == null)
						{
							anni = new Vector<>();
							anni.addElement(S(quadro + riga + anno + modello));
							codici_trovati.put(S(codice), anni);
						}
						else if (cercaAnno(anni, S(quadro + riga + anno + modello)))
						{
							DIA(16, "3794", codice, S(codice));
						}
						else
						{
							anni.addElement(S(quadro + riga + anno + modello));
							codici_trovati.put(codice,anni);
						}
					}
					
					
					
				
					codice=quadro + riga + anno + modello;
					// A zero or missing year raises 1016; a year after the reference year plus one
					// raises 1012, so reference year 2019 accepts up to 2020.
					if (L(codice)==0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice,"");
					else if (L(codice)>d.getInf().getAnnoRiferimento()+1)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codice,S(codice));
					// dataFine must have at least 8 characters, and those at indexes 4–7 must
					// parse as an int, or parseInt throws NumberFormatException.
					int anno_riferimento = Integer.parseInt(dataFine.substring(4, 8));
					Riga riga_credito_anno = new RigaCreditoAnno(d, doc,quadro ,r, m, anno_riferimento);
					riga_credito_anno.liquida();
					codice=quadro + riga + importo + modello;
					if (L(codice)==0)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice,"");

				}
			}
		}
		// The GN comparison runs only for quadro GC, after every row has been checked.
		if (quadro.equals("GC"))
			controllaConCreditoGN();
		}

		private String[] getValoriPossibili(String codice) 
		{
			String vincolo = null;
			try {
				// On IOException the stack trace is printed and vincolo stays null when it is
				// passed to Util.getVincoli.
				Controlli controlli = BaseTelem.getInstance().getControlli(d.getInf().getNomeModello(), "");
				vincolo = controlli.getVincoli(codice);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return Util.getVincoli(vincolo);
		}

		private void initCodiciCreditoDaImputare()
		{
			// Every code taken from the RU001001 constraint shares this one array instance, mapped
			// to rows 1–12.
			int sezioneI[]   = {1,12};
			String codici[] = getValoriPossibili("RU001001");
			for (int i=0;i<codici.length;i++) 
			{
				String codice = codici[i];
				codici_credito_RU.put(codice,sezioneI);			
			}
			// These four codes are put last, so they override any same code from the constraint
			// list.
			codici_credito_RU.put("23",new int[] {21,28});
			codici_credito_RU.put("76",new int[] {31,37});
			codici_credito_RU.put("99",new int[] {401,407});
			codici_credito_RU.put("C6",new int[] {501,505});
		}

		String codice_credito="001";
		String anno="002";
		String importo="003";
		/**
		 * Diagnostic level for the GN comparison; the shorter constructor passes 0.
		 */
		int rc;

		public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc,String dataFine)
		{ 
			super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
			this.rc = rc;
			this.dataFine = dataFine;
			// The map is filled here because liquidaComponente depends on it to accept codes.
			initCodiciCreditoDaImputare();
		}
		public SezioneCreditiImpostaImpreseDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,String dataFine)
		{ 
			this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga,0,dataFine);
		}

	}
