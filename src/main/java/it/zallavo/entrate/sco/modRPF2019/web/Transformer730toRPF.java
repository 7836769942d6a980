/*
 * Converts a 730 ContenutoDocumento into an RPF one. TrasformerDic first maps the source record B
 * and the source declaration using the "RecB19_RPF_730" and "Dic19_RPF_730" tables. The private
 * methods then patch the results field by field from the 730 data. The results live in the
 * instance fields recB and dich, which converti730ToRPF fills in order (record B first, then the
 * declaration) before aggiornaRecB, aggiornaDich, ripristinaOneriAbbattuti and
 * ricavaPrimoModuloLibero read and write them, so each call replaces what the previous one left.
 * Declaration keys are built as quadro code, three-digit row, three-digit column and
 * eight-character module, as in "RA" + "001" + "002" + MOD1.
 */
package it.zallavo.entrate.sco.modRPF2019.web;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF.ModelloRPF19;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.TrasformerDic;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Transformer730toRPF implements Costanti
{
	/**
	 * Replaced by the TrasformerDic result on each conversion; aggiornaRecB writes into whatever
	 * this holds, so it must run after that assignment.
	 */
	RecordParser recB = new RecordParser(new Vector());
	/**
	 * Same lifecycle as recB; on the "RPFA" path this call never sets it, so it holds the initial
	 * empty Dichiarazione or the previous conversion's result.
	 */
	Dichiarazione dich = new Dichiarazione();
	/**
	 * Eight-character module suffix for module 1, appended to keys of fields that appear once.
	 */
	String MOD1 = "00000001";
	/**
	 * Key of the 730 value compared with "1" to decide whether the presence flags at the end of
	 * aggiornaDich are written.
	 */
	String senzaSostituto = "B147";
	
	/**
	 * Defaults to the plain RPF conversion with no CONGIUNTA entry, so the declarant's PL row
	 * block is read.
	 */
	public ContenutoDocumento converti730ToRPF(ContenutoDocumento contenuto730) throws DocException
	{
		Map<String, String> infoModello = new HashMap<String, String>();
		
		infoModello.put("TIPOMODELLO", "RPF");
		
		return converti730ToRPF(contenuto730, infoModello);
	}

	/**
	 * infoModello must contain TIPOMODELLO, or the equals calls below throw NullPointerException;
	 * CONGIUNTA equal to "CONIUGE" swaps the PL row blocks read in aggiornaDich.
	 */
	public ContenutoDocumento converti730ToRPF(ContenutoDocumento contenuto730, Map<String, String> infoModello) throws DocException
	{
		boolean coniuge = false;
		
		if(infoModello.get("CONGIUNTA") != null)
			coniuge = infoModello.get("CONGIUNTA").equals("CONIUGE");
		
		ModelloRPF19 mod730 = new ModelloRPF19();
		
		// ModelloRPF19 here only carries the 730 record B and declaration into the TrasformerDic
		// constructors.
		mod730.setRecordB(contenuto730.getRecB());
		mod730.setDichiarazione(contenuto730.getDich());
	
		
		/*
		 * RECORD B
		 */
		
		TrasformerDic td_recB = new TrasformerDic(mod730.getRecordB(), "RecB19_RPF_730", 2);	
		
		// Must precede aggiornaRecB, which overwrites positions of this record.
		recB = td_recB.getRec();
		
		aggiornaRecB(contenuto730);
		
		if (infoModello.get("TIPOMODELLO").equals("RPFA"))
		{
			// Blanks positions 71 to 106 inclusive, then sets 84, 100 and 105; setting those
			// before the loop would let it erase them.
			for (int i = 71; i <= 106; i++)
				recB.impostaValore("", i);
			
			recB.impostaValore("1", 159);	// presenza RPF
			
			recB.impostaValore("1",  84);	// sottoscrizione
			recB.impostaValore("1", 100);	// impegno
			recB.impostaValore("1", 105);	// data
			
			
			// Returns the dich field as it stands, since this path skips the declaration mapping.
			return new ContenutoDocumento(recB, dich);
		}
		
		/*
		 * DICHIARAZIONE
		 */
		
		TrasformerDic td_dich = new TrasformerDic(mod730.getDichiarazione(), "Dic19_RPF_730", 2);
		// Must precede aggiornaDich, which deletes rows from and writes into this declaration.
		dich = td_dich.getDic();
		
		aggiornaDich(contenuto730, coniuge);
		// The PL quadro is removed from the 730 source only for "RPF", once aggiornaDich has read
		// it.
		if (infoModello.get("TIPOMODELLO").equals("RPF"))
			contenuto730.dich.eliminaQuadro("PL");
		
		
		/*
		 * Ottimizzo i quadri sparsi
		 */
		
		dich.ottimizzaRigheInLista("RA", 1, 22, new String[] { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011" });
		// These calls run after aggiornaDich, so they see the RA and RB rows it deleted and the
		// rows it wrote; each passes a quadro, a first and last row, and a list of column codes.
		dich.ottimizzaRigheInLista("RB", 1, 9,  new String[] { "001", "002", "003", "004", "005", "006", "007", "008", "009", "011", "012" });
		dich.ottimizzaRigheInLista("RB", 21, 23,  new String[] { "003", "004", "A05", "B05", "006", "007", "008", "009", "010" });
		dich.ottimizzaRigheInLista("FA", 3, 6, new String[] { "001", "004", "005", "006", "A07", "B07", "008" });
		dich.ottimizzaRigheInLista("RP", 8, 13, new String[] { "001", "002" });
		dich.ottimizzaRigheInLista("RP", 41, 47, new String[] { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010" });
		dich.ottimizzaRigheInLista("RP", 61, 64, new String[] { "001", "002", "003", "004", "005", "006", "007", "008", "009" });
		dich.ottimizzaRigheInLista("RM", 3, 7, new String[] { "001", "002", "003", "004", "005" });
		dich.ottimizzaRigheInLista("RM", 10, 11, new String[] { "001", "002", "003", "004", "005" });
		

		// Set on this path as well as the "RPFA" one.
		recB.impostaValore("1", 159);
		
		return new ContenutoDocumento(recB, dich);
	}

	/**
	 * Copies eleven module-1 fields of the 730 into record B positions. The positions do not
	 * follow key order (HD004 goes to 39, HD003 to 40) and 46 is skipped, so edit each pair on its
	 * own.
	 */
	private void aggiornaRecB(ContenutoDocumento contenuto730)
	{
		aggiornaRecB(contenuto730, "HD001001" + MOD1, 37);
		aggiornaRecB(contenuto730, "HD002001" + MOD1, 38);
		aggiornaRecB(contenuto730, "HD004001" + MOD1, 39);
		aggiornaRecB(contenuto730, "HD003001" + MOD1, 40);
		aggiornaRecB(contenuto730, "HD005001" + MOD1, 41);
		aggiornaRecB(contenuto730, "HD006001" + MOD1, 42);
		aggiornaRecB(contenuto730, "HD007001" + MOD1, 43);
		aggiornaRecB(contenuto730, "HD008001" + MOD1, 44);
		aggiornaRecB(contenuto730, "HD009001" + MOD1, 45);
		aggiornaRecB(contenuto730, "HD010001" + MOD1, 47);
		aggiornaRecB(contenuto730, "FD005001" + MOD1, 56);
	}
	
	private void aggiornaRecB(ContenutoDocumento contenuto730, String codice730, int codiceUnico)
	{
		// A value of "0" is skipped, so the position keeps what TrasformerDic put there; for
		// example, HD001001 equal to "0" leaves position 37 as mapped.
		if (!contenuto730.S(codice730).equals("0"))
			recB.impostaValore(contenuto730.S(codice730), codiceUnico);
	}
	
	private void aggiornaDich(ContenutoDocumento contenuto730, boolean coniuge)
	{
		String quadro;
		
		/*
		 * I codici 005 e 010 non esistono per RPF e quindi vanno eliminati
		 */
		quadro = "RA";
		// Rows 1 to 8 of each RA module are checked. Column 002 holds the code and is parsed with
		// Integer.parseInt, so any existing row needs a numeric value there. Example: a value of
		// "10" in column 002 of row 003 deletes row 003 of that module.
		for (int m = 1; m <= dich.maxModuliDaQuadro(quadro); m++)
		{
			String modello = Util.formNum(8, m);
			for (int r = 1; r <= 8; r++)
			{
				String riga = Util.formNum(3, r);
				if(dich.esisteQuadroRigaModello(quadro, riga, modello))
					if(Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "002" + modello)) == 5
							|| Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "002" + modello)) == 10)
						dich.eliminaQuadroModuloRiga(quadro, modello, riga);
			}
		}
		
		/*
		 * I codici 016 e 017 non esistono per RPF
		 */
		
		quadro = "RB";
		// Same scan for RB, deleting rows whose column 002 code is 16 or 17.
		for (int m = 1; m <= dich.maxModuliDaQuadro(quadro); m++)
		{
			String modello = Util.formNum(8, m);
			for (int r = 1; r <= 8; r++)
			{
				String riga = Util.formNum(3, r);
				if(dich.esisteQuadroRigaModello(quadro, riga, modello))
					if(Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "002" + modello)) == 16
							|| Integer.parseInt(dich.prendiValoreCampo(quadro + riga + "002" + modello)) == 17)
						dich.eliminaQuadroModuloRiga(quadro, modello, riga);
			}
		}
		
		/*
		 * ONERI DEDUCIBILI E DETRAIBILI
		 * Ripristina gli importi degli oneri a partire dal quadro JE di 730
		 */
		quadro = "RP";
		
		// Runs only when the 730 has a JE quadro; otherwise the RP amounts stay as TrasformerDic
		// mapped them.
		if (contenuto730.esisteQuadro("JE"))
			ripristinaOneriAbbattuti(contenuto730);
		
		/*
		 * DATI RELATIVI AD IMMOBILI
		 * Concatena quadri RC e CD nello stesso quadro RC
		 */
		
		quadro = "RC";
		// Only rows 007 and 008 of RC modules receive CD data, and rigoRC starts one before the
		// next free slot.
		int moduloRC = dich.maxModuliDaQuadro(quadro);
		int rigoRC = 0;
		
		// Controlla se l'ultimo modulo di RC e' completo e in tal caso assegna rigo al valore che inizia il modulo successivo
		if (!dich.esisteQuadroRigaModello(quadro, "008", Util.formNum(8, moduloRC)))
			rigoRC = 7;
		else
			rigoRC = 8;
		
		// Each CD module fills the next slot, wrapping past 008 to row 007 of a new RC module.
		// Example: if the last RC module is 2 and row 008 is present, rigoRC is 8; the first CD
		// goes to row 007 of module 3, the second to row 008 of module 3, and the third to row 007
		// of module 4.
		quadro = "CD";
		for (int m = 1; m <= contenuto730.dich.maxModuliDaQuadro(quadro); m++)
		{
			rigoRC++;
			if (rigoRC == 9)
			{
				rigoRC = 7;
				moduloRC++;
			}
			
			String modello = Util.formNum(8, m);
			String riga = "008";
			
			// Only columns 001 and 002 of row 008 of each CD module are copied.
			dich.scriviValoreCampo("RC" + Util.formNum(3, rigoRC) + "001" + Util.formNum(8, moduloRC), contenuto730.L(quadro + riga + "001" + modello));
			dich.scriviValoreCampo("RC" + Util.formNum(3, rigoRC) + "002" + Util.formNum(8, moduloRC), contenuto730.L(quadro + riga + "002" + modello));
		}
		// Copies column 001 of RC row 010, module 1, to MC; the CD loop above writes only rows 007
		// and 008.
		dich.scriviValoreCampo("MC010001" + MOD1, dich.prendiValoreCampo("RC010001" + MOD1));
		
		
		/*
		 * Rimappa il quadro DD di 730 nei quadri RL e RM
		 */
		
		quadro = "DD";
		
		// Totals summed over all DD modules and written once after the loop, even as zero when
		// nothing contributes.
		long ritenute_RL20 = 0;
		long ritenute_RL23 = 0;
		long ritenute_RL31 = 0;
		long redditi_RM26 = 0;
		
		// Sums amounts per year key. The first array for a key is stored as given, and later
		// arrays for that key are added into it element by element.
		class TabellaAnni extends OrderedHashtable<String, long[]>
		{
			public void inserisciAnno(String anno, long[] valori)
			{
				long valori_old[] = this.get(anno);
				
				if (valori_old != null)
				{
					for (int j = 0; j < valori_old.length; j++)
						valori_old[j] += valori[j];
				}
				else
					this.put(anno, valori);
			}
		}
		TabellaAnni tabAnni = new TabellaAnni();
		
		// Every DD row type is read in each module. A code column picks the RL or RM target, and
		// most targets use module 1 whatever m is.
		int maxModuliDD = contenuto730.getMaxModulo(quadro);
		for (int m = 1; m <= maxModuliDD; m++)
		{
			String riga = "001";
			String modello = Util.formNum(8, m);
			// Rows 001 and 002 copy column 004 into column 003 of the same RL row and module.
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
				dich.scriviValoreCampo("RL" + riga + "003" + modello, contenuto730.L(quadro + riga + "004" + modello));
			
			riga = "002";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
				dich.scriviValoreCampo("RL" + riga + "003" + modello, contenuto730.L(quadro + riga + "004" + modello));
			
			riga = "003";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
			{
				int codice = contenuto730.I(quadro + riga + "001" + modello);
				
				// Codes 1 and 3 select RL row 24 + code, so code 3 writes RL027001; codes 2 and 4
				// both use RL026, with column 001 set to 1.0 or 2.0.
				if (codice == 1 || codice == 3)
					dich.scriviValoreCampo("RL" + Util.formNum(3, 24 + codice) +"001" + MOD1, contenuto730.L(quadro + riga + "002" + modello));
				else if (codice == 2)
				{
					dich.scriviValoreCampo("RL026001" + MOD1, 1.0);
					dich.scriviValoreCampo("RL026002" + MOD1, contenuto730.L(quadro + riga + "002" + modello));
				}
				else if (codice == 4)
				{
					dich.scriviValoreCampo("RL026001" + MOD1, 2.0);
					// For code 4 the amount is read from the DD module numbered by
					// ricavaPrimoModuloLibero("RL", "026"), not from module m.
					dich.scriviValoreCampo("RL026002" + MOD1, contenuto730.L(quadro + riga + "002" + Util.formNum(8, ricavaPrimoModuloLibero("RL", "026"))));
				}
				
				// Column 003 is added to the RL031 total for every code, including codes with no
				// branch above.
				ritenute_RL31 += contenuto730.L(quadro + riga + "003" + modello);
			}
			
			riga = "004";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
			{
				int codice = contenuto730.I(quadro + riga + "003" + modello);
				long reddito = contenuto730.L(quadro + riga + "004" + modello);
				long spese = contenuto730.L(quadro + riga + "005" + modello);
				long ritenute = contenuto730.L(quadro + riga + "006" + modello);
				
				// Codes 5, 8 and 9 write only the income, to RL012 columns 002, 001 and 003; code
				// 10 opens a new module; every other code goes through rigaDD4.
				if (codice == 5)
					dich.scriviValoreCampo("RL012002" + MOD1, reddito);
				else if (codice == 8)
					dich.scriviValoreCampo("RL012001" + MOD1, reddito);
				else if (codice == 9)
					dich.scriviValoreCampo("RL012003" + MOD1, reddito);
				else if (codice == 10)
				{	// Scrive i dati in un modulo nuovo
					// One past the last module holding RL row 026, used here to place row RL010.
					String primoModuloLibero = Util.formNum(8, ricavaPrimoModuloLibero("RL", "026"));
					dich.scriviValoreCampo("RL010003" + primoModuloLibero, contenuto730.I(quadro + riga + "003" + modello));
					dich.scriviValoreCampo("RL010004" + primoModuloLibero, reddito);
					dich.scriviValoreCampo("RL010005" + primoModuloLibero, spese);
				}
				// Negli altri casi il rigo RL dipende dal codice
				else
				{
					// rigaDD4 indexes its table with the code, so codes reaching here must be 0 to
					// 9, and code 0 gives an empty row string.
					String rigaRL = rigaDD4(codice);
					dich.scriviValoreCampo("RL" + rigaRL + "001" + MOD1, reddito);
					dich.scriviValoreCampo("RL" + rigaRL + "002" + MOD1, spese);
				}
				
				// Withholdings go to RL023 for code 7 and to RL020 for code 6 or lower, including
				// 5; codes 8, 9 and 10 add to neither total.
				if (codice == 7)
					ritenute_RL23 += ritenute;
				else if (codice <= 6)
					ritenute_RL20 += ritenute;
			}
			
			riga = "005";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
			{
				int codice = contenuto730.I(quadro + riga + "001" + modello);
				// Code 4 goes to RM030 and its column 004 is not totalled. Other codes go to RL
				// row 13 + code (code 2 writes RL015) and add column 004 to RL020.
				if (codice == 4)
				{
					dich.scriviValoreCampo("RM030001" + MOD1, contenuto730.L(quadro + riga + "002" + modello));
					dich.scriviValoreCampo("RM030003" + MOD1, contenuto730.L(quadro + riga + "003" + modello));
				}
				else
				{
					String rigaRL = Util.formNum(3, 13 + codice);
					dich.scriviValoreCampo("RL" + rigaRL + "001" + MOD1, contenuto730.L(quadro + riga + "002" + modello));
					dich.scriviValoreCampo("RL" + rigaRL + "002" + MOD1, contenuto730.L(quadro + riga + "003" + modello));
					
					ritenute_RL20 += contenuto730.L(quadro + riga + "004" + modello);
				}
			}
			
			riga = "006";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
			{
				// Index 0 stays 0 and is never written; column 003 serves both as the key and as
				// valori[1].
				long [] valori = new long[6];
				valori[1] = contenuto730.L(quadro + riga + "003" + modello);
				valori[2] = contenuto730.L(quadro + riga + "004" + modello);
				valori[3] = contenuto730.L(quadro + riga + "006" + modello);
				valori[4] = contenuto730.L(quadro + riga + "007" + modello);
				valori[5] = contenuto730.L(quadro + riga + "002" + modello);
				
				// Rows whose column 003 text is equal, in any module, merge into one entry.
				// Example: two such rows with column 004 values 100 and 50 give 150 in valori[2].
				tabAnni.inserisciAnno(contenuto730.S(quadro + riga + "003" + modello), valori);
			}
			
			riga = "007";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
			{
				// Row 007 targets keep module m rather than MOD1, except code 1, which adds column
				// 004 to the RM026 total.
				int codice = contenuto730.I(quadro + riga + "001" + modello);
				
				if (codice == 1)
					redditi_RM26 += contenuto730.L(quadro + riga + "004" + modello);
				else if (codice == 3)
				{
					dich.scriviValoreCampo("RM009001" + modello, contenuto730.L(quadro + riga + "004" + modello));
					dich.scriviValoreCampo("RM009002" + modello, contenuto730.L(quadro + riga + "002" + modello));
				}
				else if (codice == 4 || codice == 5)
				{
					dich.scriviValoreCampo("RM008001" + modello, contenuto730.L(quadro + riga + "003" + modello));
					// Code 4 writes 1 and code 5 writes 2.
					dich.scriviValoreCampo("RM008002" + modello, codice - 3);
					dich.scriviValoreCampo("RM008003" + modello, contenuto730.L(quadro + riga + "004" + modello));
					dich.scriviValoreCampo("RM008004" + modello, contenuto730.L(quadro + riga + "002" + modello));
				}
				else
				{
					// Codes 2, 6, 7 and 8 set a letter in column 001; any other code reaching here
					// still writes the four amounts but no letter.
					if (codice == 2) dich.scriviValoreCampo("RM003001" + modello, "E");
					else if (codice == 6) dich.scriviValoreCampo("RM003001" + modello, "B");
					else if (codice == 7) dich.scriviValoreCampo("RM003001" + modello, "C");
					else if (codice == 8) dich.scriviValoreCampo("RM003001" + modello, "G");
					
					dich.scriviValoreCampo("RM003002" + modello, contenuto730.L(quadro + riga + "003" + modello));
					dich.scriviValoreCampo("RM003003" + modello, contenuto730.L(quadro + riga + "004" + modello));
					dich.scriviValoreCampo("RM003004" + modello, contenuto730.L(quadro + riga + "007" + modello));
					dich.scriviValoreCampo("RM003005" + modello, contenuto730.L(quadro + riga + "002" + modello));
				}
			}
		}
		dich.scriviValoreCampo("RL020001" + MOD1, ritenute_RL20);
		dich.scriviValoreCampo("RL023001" + MOD1, ritenute_RL23);
		dich.scriviValoreCampo("RL031001" + MOD1, ritenute_RL31);
		dich.scriviValoreCampo("RM026001" + MOD1, redditi_RM26);
		
		// One RM010 module per distinct year key, numbered from 1 in the order tabAnni.keys()
		// returns them.
		int nMmodello = 1;
		Enumeration<String> listaAnni = tabAnni.keys();
		while (listaAnni.hasMoreElements())
		{
			String anno = listaAnni.nextElement();
			long[] valori = tabAnni.get(anno);
			
			dich.scriviValoreCampo("RM010001" + Util.formNum(8, nMmodello), valori[1]);
			dich.scriviValoreCampo("RM010002" + Util.formNum(8, nMmodello), valori[2]);
			dich.scriviValoreCampo("RM010003" + Util.formNum(8, nMmodello), valori[3]);
			dich.scriviValoreCampo("RM010004" + Util.formNum(8, nMmodello), valori[4]);
			dich.scriviValoreCampo("RM010005" + Util.formNum(8, nMmodello), valori[5]);
			
			nMmodello++;
		}
		
		// RV002001 takes B31 as text. The sums below add pairs of FD row 001 columns; for example,
		// columns 001 = 300 and 002 = 200 give RN038006 = 500.
		dich.scriviValoreCampo("RV002001" + MOD1, contenuto730.S("B31"));
		dich.scriviValoreCampo("RN038006" + MOD1, contenuto730.L("FD001001" + MOD1) + contenuto730.L("FD001002" + MOD1));
		dich.scriviValoreCampo("LC001008" + MOD1, contenuto730.L("FD001005" + MOD1) + contenuto730.L("FD001006" + MOD1));
		
		
		// When column 001 is present it wins, and RV010001 becomes 49.0. Otherwise a present
		// column 002 gives its value plus one, so 3 gives 4, and with neither the field is not
		// written. Columns 003 and 004 feed RV017001 the same way.
		if (contenuto730.esisteCampo("FD007001" + MOD1))
			dich.scriviValoreCampo("RV010001" + MOD1, 49.0);
		else if (contenuto730.esisteCampo("FD007002" + MOD1))
			dich.scriviValoreCampo("RV010001" + MOD1, contenuto730.L("FD007002" + MOD1) + 1);
		
		if (contenuto730.esisteCampo("FD007003" + MOD1))
			dich.scriviValoreCampo("RV017001" + MOD1, 49.0);
		else if (contenuto730.esisteCampo("FD007004" + MOD1))
			dich.scriviValoreCampo("RV017001" + MOD1, contenuto730.L("FD007004" + MOD1) + 1);
		
		dich.scriviValoreCampo("LC001004" + MOD1, contenuto730.L("FD008001" + MOD1));
		
		quadro = "FD";
		String riga = "004";
		
		for (int m = 1; m <= contenuto730.getMaxModulo(quadro); m++)
		{
			// DI row numbering restarts at 1 for each FD module, and DI rows go into that same
			// module m.
			int nRigaRedditi = 1;
			String modello = Util.formNum(8, m);
			if (contenuto730.esisteCampo(quadro + riga + "001" + modello))
				if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello))
				{
					
					// The arrays are parallel: each present column of FD row 004 gets the code at
					// the same index. Example: if only columns 002 and 006 are present, DI001 gets
					// "4001" and DI002 gets "3801", each with the column 001 identifier.
					String [] colonne = { "002", "003", "004", "006", "008", "009" };
					String [] codiciTributo = { "4001", "1130", "1842", "3801", "3844", "1816" };
					for (int c = 0; c < colonne.length; c++)
					{
						String codice = quadro + riga + colonne[c] + modello;
						if (contenuto730.esisteCampo(codice))
						{	// DI
							String rigaRedditi = Util.formNum(3, nRigaRedditi);
							dich.scriviValoreCampo("DI" + rigaRedditi + "001" + modello, codiciTributo[c]); 					// codice tributo
							dich.scriviValoreCampo("DI" + rigaRedditi + "002" + modello, contenuto730.S(quadro + riga + "001" + modello)); 	// Identificativo
							dich.scriviValoreCampo("DI" + rigaRedditi + "004" + modello, contenuto730.L(codice));										// Importo
							nRigaRedditi++;
						}
					}
				}
		}
		
		/*
		 * Righi PL del dichiarante o, se la dichiarazione e' del coniuge, del coniuge
		 */
		
		int dich_irpef = 91;
		// Declarant PL rows start at 91 and spouse rows at 111, and CONGIUNTA "CONIUGE" swaps
		// them. Each amount sits at a fixed offset from its block start; the regional one is +1,
		// giving PL092, or PL112 when swapped.
		int con_irpef = 111;
		if(coniuge)
		{
			dich_irpef = 111;
			con_irpef = 91;
		}
		int dich_add_reg = dich_irpef+1;
		int con_add_reg = con_irpef+1;
		int dich_add_com = dich_irpef+2;
		int con_add_com = con_irpef+2;
		int dich_tas_sep_acconto = dich_irpef+5;
		int con_tas_sep_acconto = con_irpef+5;
		int dich_add_com_acconto = dich_irpef+6;
		int con_add_com_acconto = con_irpef+6;
		int dich_straordinario = dich_irpef+7;
		int con_straordinario = con_irpef+7;
		int dich_cedolare_secca = dich_irpef+8;
		int con_cedolare_secca = con_irpef+8;
		int dich_solidarieta = dich_irpef+11;
		int con_solidarieta = con_irpef+11;
			
		// Each net amount is the column 007 value minus column 004 of a fixed PL row (231, 232,
		// 233, 235, 236, 237, 238 or 240), clamped at zero; 500 minus 700 gives 0.
		long irpef = contenuto730.L("PL"+ Util.formNum(3, dich_irpef) + "007" + MOD1) - contenuto730.L("PL231004" + MOD1);
		if (irpef < 0)
			irpef = 0;
		long add_reg = contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "007" + MOD1) - contenuto730.L("PL232004" + MOD1);
		if (add_reg < 0)
			add_reg = 0;
		long add_com = contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "007" + MOD1) - contenuto730.L("PL233004" + MOD1);
		if (add_com < 0)
			add_com = 0;
		long tas_sep_acconto = contenuto730.L("PL"+ Util.formNum(3, dich_tas_sep_acconto) + "007" + MOD1) - contenuto730.L("PL235004" + MOD1);
		if (tas_sep_acconto < 0)
			tas_sep_acconto = 0;
		long add_com_acconto = contenuto730.L("PL"+ Util.formNum(3, dich_add_com_acconto) + "007" + MOD1) - contenuto730.L("PL236004" + MOD1);
		if (add_com_acconto < 0)
			add_com_acconto = 0;
		long straordinario = contenuto730.L("PL"+ Util.formNum(3, dich_straordinario) + "007" + MOD1) - contenuto730.L("PL237004" + MOD1);
		if (straordinario < 0)
			straordinario = 0;
		long cedolare_secca = contenuto730.L("PL"+ Util.formNum(3, dich_cedolare_secca) + "007" + MOD1) - contenuto730.L("PL238004" + MOD1);
		if (cedolare_secca < 0)
			cedolare_secca = 0;
		long solidarieta = contenuto730.L("PL"+ Util.formNum(3, dich_solidarieta) + "007" + MOD1) - contenuto730.L("PL240004" + MOD1);
		if (solidarieta < 0)
			solidarieta = 0;
				
		
		/*
		 * Ricalcola le addizionali in presenza degli importi dei righi PL241, PL242 e PL243
		 */
		// REGIONALE
		if (contenuto730.L("PL241004" + MOD1) > 0)
			if (coniuge)
				add_reg = contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "007" + MOD1) - contenuto730.L("PL241004" + MOD1);
			else
				add_reg = contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "007" + MOD1) - contenuto730.L("PL232004" + MOD1);
		// COMUNALE
		if (contenuto730.L("PL242004" + MOD1) > 0)
			if (coniuge)
				add_com = contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "007" + MOD1) - contenuto730.L("PL242004" + MOD1);
			else
				add_com = contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "007" + MOD1) - contenuto730.L("PL233004" + MOD1);
		// ACCONTO COMUNALE
		if (contenuto730.L("PL243004" + MOD1) > 0)
			if (coniuge)
				add_com_acconto = contenuto730.L("PL"+ Util.formNum(3, dich_add_com_acconto) + "007" + MOD1) - contenuto730.L("PL243004" + MOD1);
			else
				add_com_acconto = contenuto730.L("PL"+ Util.formNum(3, dich_add_com_acconto) + "007" + MOD1) - contenuto730.L("PL236004" + MOD1);
		
		
		// IRPEF
		dich.scriviValoreCampo("RN042002" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_irpef) + "004" + MOD1));
		// add_reg, add_com and add_com_acconto are reassigned above when column 004 of PL241,
		// PL242 or PL243 is positive. No clamp follows those reassignments, so the values can be
		// negative here. Columns 004 and 005 are copied as read, and only column 001 gets the net
		// value.
		dich.scriviValoreCampo("RN042003" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_irpef) + "005" + MOD1));
		dich.scriviValoreCampo("RN042001" + MOD1, irpef);
		// REGIONALE
		dich.scriviValoreCampo("RV006002" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "004" + MOD1));
		dich.scriviValoreCampo("RV006003" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "005" + MOD1));
		dich.scriviValoreCampo("RV006001" + MOD1, add_reg);
		// COMUNALE
		dich.scriviValoreCampo("RV014002" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "004" + MOD1));
		dich.scriviValoreCampo("RV014003" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "005" + MOD1));
		// RM014002 receives tas_sep_acconto, written among the municipal fields.
		dich.scriviValoreCampo("RM014002" + MOD1, tas_sep_acconto);
		dich.scriviValoreCampo("RV014001" + MOD1, add_com);
		dich.scriviValoreCampo("RV017007" + MOD1, add_com_acconto);
		// CEDOLARE
		dich.scriviValoreCampo("LC001012" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_cedolare_secca) + "004" + MOD1));
		dich.scriviValoreCampo("LC001011" + MOD1, contenuto730.L("PL"+ Util.formNum(3, dich_cedolare_secca) + "005" + MOD1));
		dich.scriviValoreCampo("LC001010" + MOD1, cedolare_secca);
		// STRAORD
		dich.scriviValoreCampo("RC004010" + MOD1, straordinario);
		// SOLIDARIETA
		dich.scriviValoreCampo("CS002004" + MOD1, solidarieta);
		
		/*
		 * INSERIMENTO DATI SULLA ASSENZA DEL SOSTITUTO D'IMPOSTA
		 */
		
		if (contenuto730.S(senzaSostituto).equals("1"))
		{
			// Flags are set from the gross PL columns 004 and 007 of the declarant block, not from
			// the net values above, and only when positive; if B147 is not "1", none is written.
			if (contenuto730.L("PL"+ Util.formNum(3, dich_irpef) + "004" + MOD1) > 0)
				dich.scriviValoreCampo("RN142002" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_irpef) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RN142001" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "004" + MOD1) > 0)
				dich.scriviValoreCampo("RV106002" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_add_reg) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RV106001" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "004" + MOD1) > 0)
				dich.scriviValoreCampo("RV114002" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_add_com) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RV114001" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_tas_sep_acconto) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RM114002" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_add_com_acconto) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RV117007" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_cedolare_secca) + "004" + MOD1) > 0)
				dich.scriviValoreCampo("RB111010" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_cedolare_secca) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("RB111008" + MOD1, "1");
			if (contenuto730.L("PL"+ Util.formNum(3, dich_solidarieta) + "007" + MOD1) > 0)
				dich.scriviValoreCampo("CS102004" + MOD1, "1");
		}
	}
	
	/**
	 * Returns one more than the highest module, up to maxModuliDaQuadro, whose given row exists.
	 * lastMod starts at 1, so the result is at least 2 even when module 1 is free. Example: RL026
	 * present in modules 1 and 3 gives 4.
	 */
	private int ricavaPrimoModuloLibero(String quadro, String riga)
	{
		int lastMod = 1;
		for (int m = 1; m <= dich.maxModuliDaQuadro(quadro); m++)
			if (dich.esisteQuadroRigaModello(quadro, riga, Util.formNum(8, m)))
				lastMod = m;
		return lastMod + 1;
	}
	
	private String rigaDD4(int codice)
	{
		// Indexed by the DD row 004 code: 1 gives 005, 2 gives 006, 3 gives 010, 4 gives 011, 6
		// gives 013 and 7 gives 021. Index 0 is empty, and aggiornaDich never passes 5, 8 or 9.
		String [] righeRL = { "", "005", "006", "010", "011", "012", "013", "021", "012", "012" };
		return righeRL[codice];
	}
	
	/**
	 * Overwrites RP amounts placed by TrasformerDic with module-1 JE amounts, picked by the code
	 * in column 001 of each row. RP031003 is set unconditionally, and codes without a branch leave
	 * their row as mapped.
	 */
	private void ripristinaOneriAbbattuti(ContenutoDocumento contenuto730)
	{
		String quadro = "RP";
		
		dich.scriviValoreCampo(quadro + "031003" + MOD1, contenuto730.L("JE508001" + MOD1));
		
		for (int indmod = 1; indmod <= dich.maxModuliDaQuadro(quadro); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			
			// Rows 008 to 014 of every RP module; when a row exists, column 001 must parse as a
			// long. Further down, row 026 accepts codes 7 and 8, and row 083 accepts code 2.
			for (int indriga = 8; indriga <= 14; indriga++)
			{
				String riga = Util.formNum(3, indriga);
				
				if (dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					long codice_altri_oneri = Long.parseLong(dich.prendiValoreCampo(quadro + riga + "001" + modello));
					if (codice_altri_oneri == 11) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE509001" + MOD1));
					else if (codice_altri_oneri == 15) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE501001" + MOD1));
					else if (codice_altri_oneri == 24) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE502001" + MOD1));
					else if (codice_altri_oneri == 27) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE503001" + MOD1));
					else if (codice_altri_oneri == 28) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE504001" + MOD1));
				}
			}
			
			String riga = "026";
			if (dich.esisteQuadroRigaModello(quadro, riga, modello))
			{
				long codice_altri_oneri = Long.parseLong(dich.prendiValoreCampo(quadro + riga + "001" + modello));
				if (codice_altri_oneri == 7) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE505001" + MOD1));
				else if (codice_altri_oneri == 8) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE506001" + MOD1));
			}
			
			riga = "083";
			if (dich.esisteQuadroRigaModello(quadro, riga, modello))
			{
				long codice_altri_oneri = Long.parseLong(dich.prendiValoreCampo(quadro + riga + "001" + modello));
				if (codice_altri_oneri == 2) dich.scriviValoreCampo(quadro + riga + "002" + modello, contenuto730.L("JE507001" + MOD1));
			}
		}
	}
}
