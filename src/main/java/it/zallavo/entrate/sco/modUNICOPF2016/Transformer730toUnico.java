/*
 * Converts 730 document content into the layout named by the Dic16_UNI_730 and RecB16_UNI_730
 * transformation tables. converti730_to_Unico maps record B and the declaration through
 * TrasformerDic. Next, aggiornaRecB copies selected HD and FD values into record B positions, and
 * aggiornaDich deletes, moves and fills declaration fields from the 730 input. Only then does
 * ottimizzaRigheInLista run on fixed row ranges. Field keys are a two-letter quadro, a three-digit
 * row, a three-character column and an eight-digit module, as in "RL012001"+"00000001". The recB
 * and dich fields hold the working record and declaration between these steps.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI16;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.TrasformerDic;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Enumeration;
import java.util.Vector;

public class Transformer730toUnico {
	
	/**
	 * Working record B: it starts as a parser over an empty Vector, and each public conversion
	 * replaces it with the TrasformerDic result.
	 */
	RecordParser recB = new RecordParser(new Vector());
	/**
	 * Working declaration. Only converti730_to_Unico replaces it, so converti730ToUnicoAggiuntivo
	 * returns the instance made here unless an earlier converti730_to_Unico call on the same
	 * object has set it.
	 */
	Dichiarazione dich = new Dichiarazione();
	/**
	 * Eight-digit module suffix for module 1, appended to field codes that are read or written
	 * only in the first module.
	 */
	String MOD1 = "00000001";

	/**
	 * Record B must be transformed before aggiornaRecB writes into it, and the declaration before
	 * aggiornaDich, because each getRec or getDic assignment replaces the field and would discard
	 * earlier writes.
	 */
	public ContenutoDocumento converti730_to_Unico(ContenutoDocumento contenuto730) throws DocException {
		ModelloUNI16 mod730 = new ModelloUNI16();
		mod730.setRecordB(contenuto730.getRecB());
		mod730.setDichiarazione(contenuto730.getDich());
		
		TrasformerDic td_recB = new TrasformerDic(mod730.getRecordB(),"RecB16_UNI_730",2);
	    this.recB = td_recB.getRec();
		
	    aggiornaRecB(contenuto730);
	    
		TrasformerDic td_dich = new TrasformerDic(mod730.getDichiarazione(),"Dic16_UNI_730",2);
	    this.dich = td_dich.getDic();
		
	    aggiornaDich(contenuto730);
	    // Runs after aggiornaDich, so it sees that method's row deletions and writes. Each call
	    // names a quadro, a first and last row, and the columns passed for that range.
	    this.dich.ottimizzaRigheInLista("RA", 1, 22, new String[]{"001","002","003","004","005","006","007","008","009","010","011"});
	    this.dich.ottimizzaRigheInLista("RB", 1, 9, new String[]{"001","002","003","004","005","006","007","008","009","011","012"});
	    this.dich.ottimizzaRigheInLista("RB", 21, 29, new String[]{"003","004","A05","B05","006","007","008","009","010"});
	    this.dich.ottimizzaRigheInLista("FA", 3, 6, new String[]{"001","004","005","006","A07","B07","008"});
	    this.dich.ottimizzaRigheInLista("RP", 8, 14, new String[]{"001","002"});
	    this.dich.ottimizzaRigheInLista("RP", 41, 47, new String[]{"001","002","003","004","005","006","007","A08","B08","009","010"});
	    this.dich.ottimizzaRigheInLista("RP", 61, 64, new String[]{"001","002","003","004","005","006","007","008","009"});
	    this.dich.ottimizzaRigheInLista("RM", 3, 7, new String[]{"001","002","003","004","005"});
	    this.dich.ottimizzaRigheInLista("RM", 10, 11, new String[]{"001","002","003","004","005"});
	    // Position 159 is set to "1" last, after every other record B write.
	    this.recB.impostaValore("1",159);
		return new ContenutoDocumento(recB,dich);
	}

	/**
	 * Each call maps a module-1 730 field to a record B position. The order is not sequential:
	 * HD004 goes to 39 and HD003 to 40, and position 46 receives nothing here.
	 */
	private void aggiornaRecB(ContenutoDocumento contenuto730) {
		 aggiornaRecB(contenuto730,"HD001001"+MOD1,37);
		 aggiornaRecB(contenuto730,"HD002001"+MOD1,38);
		 aggiornaRecB(contenuto730,"HD004001"+MOD1,39);
		 aggiornaRecB(contenuto730,"HD003001"+MOD1,40);
		 aggiornaRecB(contenuto730,"HD005001"+MOD1,41);
		 aggiornaRecB(contenuto730,"HD006001"+MOD1,42);
		 aggiornaRecB(contenuto730,"HD007001"+MOD1,43);
		 aggiornaRecB(contenuto730,"HD008001"+MOD1,44);
		 aggiornaRecB(contenuto730,"HD009001"+MOD1,45);
		 aggiornaRecB(contenuto730,"HD010001"+MOD1,47);
		 aggiornaRecB(contenuto730,"FD005001"+MOD1,56);
	}
	
	private void aggiornaRecB(ContenutoDocumento contenuto730, String codice730, int codiceUnico) {
		// A value of "0" is skipped, so the position keeps what the TrasformerDic step produced;
		// any other string is written unchanged.
		if (!contenuto730.S(codice730).equals("0"))
			recB.impostaValore(contenuto730.S(codice730), codiceUnico);
	}

	private void aggiornaDich(ContenutoDocumento contenuto730) {
		// RA rows 001 to 008 in every module are deleted when column 002 holds 5 or 10.
		// Integer.parseInt throws NumberFormatException if that column is not numeric.
		String quadro = "RA";
		for (int m = 1; m<=dich.maxModuliDaQuadro(quadro); m++) {
			String modello = Util.formNum(8,m);
			for (int r = 1; r <=8; r++) {
				String riga = Util.formNum(3,r);
				if (this.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"002"+modello))==5||
							Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"002"+modello))==10)
					this.dich.eliminaQuadroModuloRiga(quadro, modello, riga);
				}
			}
		}
		// Same pass for RB rows 001 to 008, deleting rows whose column 002 is 16 or 17.
		quadro = "RB";
		for (int m = 1; m<=dich.maxModuliDaQuadro(quadro); m++) {
			String modello = Util.formNum(8,m);
			for (int r = 1; r <=8; r++) {
				String riga = Util.formNum(3,r);
				if (this.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					if (Integer.parseInt(this.dich.prendiValoreCampo(quadro+riga+"002"+modello))==16||
							Integer.parseInt(this.dich.prendiValoreCampo(quadro+riga+"002"+modello))==17)
					this.dich.eliminaQuadroModuloRiga(quadro, modello, riga);
				}
			}
		}
		quadro = "RP";
		// Both restore steps run before the column shift below, and in this order.
		// ripristinaSpeseMediche730Inviato adds to RP001002 after ripristinaOneriAbbattuti has
		// overwritten it from JE001002.
		if (contenuto730.esisteQuadro("JE")) {
			ripristinaOneriAbbattuti(contenuto730);
		}
		if (contenuto730.esisteQuadro("PL")) {
			ripristinaSpeseMediche730Inviato(contenuto730);
		}
		for (int m = 1; m<=dich.maxModuliDaQuadro(quadro); m++) {
			String modello = Util.formNum(8,m);
			for (int r = 41; r <=47; r++) {
				String riga = Util.formNum(3,r);
				if (this.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					// Columns move one step left: B08 into A08, then C08 into B08, with each
					// source zeroed. The order matters, since moving C08 first would overwrite B08
					// before it is copied into A08.
					String old_cod = quadro+riga+"B08"+modello;
					String new_cod = quadro+riga+"A08"+modello;
					if (this.dich.esisteCampo(old_cod)) {
						this.dich.scriviValoreCampo(new_cod, this.dich.prendiValoreCampo(old_cod));
						this.dich.scriviValoreCampo(old_cod, 0d);
					}
					old_cod = quadro+riga+"C08"+modello;
					new_cod = quadro+riga+"B08"+modello;
					if (this.dich.esisteCampo(old_cod)) {
						this.dich.scriviValoreCampo(new_cod, this.dich.prendiValoreCampo(old_cod));
						this.dich.scriviValoreCampo(old_cod, 0d);
					}
				}
			}
		}
		quadro = "CD";
		// The module count comes from the converted declaration, while values are read from the
		// 730 input. CD row 008 of module m goes to RC row 008 of module m+100, so module 1 lands
		// in 00000101.
		for (int m = 1; m <= dich.maxModuliDaQuadro(quadro); m++) {
			String modello = Util.formNum(8,m);
			String riga = "008";
			this.dich.scriviValoreCampo("RC"+riga+"001"+Util.formNum(8,m+100),
					contenuto730.L(quadro+riga+"001"+modello));
			this.dich.scriviValoreCampo("RC"+riga+"002"+Util.formNum(8,m+100),
					contenuto730.L(quadro+riga+"002"+modello));
		}
		quadro = "DD";
		// Totals summed across all DD modules and written once after the loop.
		long ritenute_RL20 = 0;
		long ritenute_RL23 = 0;
		long ritenute_RL31 = 0;
		long redditi_RM26 = 0;
		// Sums long arrays per year key. A repeated key adds element by element into the stored
		// array, which is changed in place; a new key stores the given array itself.
		class TabellaAnni extends OrderedHashtable<String,long[]> {
			public void inserisciAnno(String anno, long[] valori) {
				long[] valori_old = get(anno);
				if (valori_old!=null) {
					for (int j = 0; j < valori_old.length; j++) {
						valori_old[j] += valori[j];
					}
				}
				this.put(anno, valori_old != null ? valori_old : valori);
			}
		};
		TabellaAnni tabAnni = new TabellaAnni();
		
		// The module count here is read from the 730 input, unlike the loops above, which use the
		// declaration.
		int maxModuliDD = contenuto730.getMaxModulo(quadro);
		for (int m = 1; m<=maxModuliDD; m++) {
			String riga = "003";
			String modello = Util.formNum(8, m);
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello)){
				// The column 001 code selects RL row 24+codice, so code 3 writes RL027001. Column
				// 004 is added to the RL31 total for every DD003 row.
				int codice = contenuto730.I(quadro+riga+"001"+modello);
				this.dich.scriviValoreCampo("RL"+Util.formNum(3,24+codice)+"001"+MOD1,
						contenuto730.L(quadro+riga+"002"+modello));
				ritenute_RL31 += contenuto730.L(quadro+riga+"004"+modello);
			}
			riga = "004";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello)){
				int codice = contenuto730.I(quadro+riga+"001"+modello);
				// Codes 5, 8 and 9 each fill one column of RL012, reading DD column 002 or 003.
				// Every other code goes through rigaDD4.
				if (codice==5) {
					this.dich.scriviValoreCampo("RL012001"+MOD1,
							contenuto730.L(quadro+riga+"002"+modello));
				} else if (codice==8) {
					this.dich.scriviValoreCampo("RL012002"+MOD1,
							contenuto730.L(quadro+riga+"002"+modello));
				} else if (codice==9) {
					this.dich.scriviValoreCampo("RL012003"+MOD1,
							contenuto730.L(quadro+riga+"003"+modello));
				} else {
					// rigaDD4 maps codes 1, 2, 3, 4, 6 and 7 to RL rows 005, 006, 010, 011, 013
					// and 021. A code above 9 or below 0 throws ArrayIndexOutOfBoundsException.
					String rigaRL = rigaDD4(codice);
					this.dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,
							contenuto730.L(quadro+riga+"002"+modello));
					this.dich.scriviValoreCampo("RL"+rigaRL+"002"+MOD1,
							contenuto730.L(quadro+riga+"003"+modello));
				}
				// Column 004 goes to RL23 for code 7 and to RL20 for codes 6, 8, 9 and above;
				// codes below 6 add to neither total.
				if (codice==7) {
					ritenute_RL23 += contenuto730.L(quadro+riga+"004"+modello);
				} else if (codice>=6) {
					ritenute_RL20 += contenuto730.L(quadro+riga+"004"+modello);
				}
			}
			riga = "005";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello)){
				int codice = contenuto730.I(quadro+riga+"001"+modello);
				// Code 4 fills RM030 columns 001 and 003 and adds nothing to RL20. Any other code
				// writes RL row 13+codice (code 2 writes RL015) and adds column 004 to RL20.
				if (codice==4) {
					this.dich.scriviValoreCampo("RM030001"+MOD1,
							contenuto730.L(quadro+riga+"002"+modello));
					this.dich.scriviValoreCampo("RM030003"+MOD1,
							contenuto730.L(quadro+riga+"003"+modello));
				} else {
					String rigaRL = Util.formNum(3,13+codice);
					this.dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,
							contenuto730.L(quadro+riga+"002"+modello));
					this.dich.scriviValoreCampo("RL"+rigaRL+"002"+MOD1,
							contenuto730.L(quadro+riga+"003"+modello));
					ritenute_RL20 += contenuto730.L(quadro+riga+"004"+modello);
				}
			}
			riga = "006";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello)){
				// Column 005 is kept only when column 001 equals 10; otherwise slot 5 stays 0.
				// Slot 0 is never read when RM010 is written.
				long col5 = 0;
				if (contenuto730.L(quadro+riga+"001"+modello)==10)
					col5 = contenuto730.L(quadro+riga+"005"+modello);
				long[] valori = {0,
						contenuto730.L(quadro+riga+"003"+modello),
						contenuto730.L(quadro+riga+"004"+modello),
						contenuto730.L(quadro+riga+"006"+modello),
						contenuto730.L(quadro+riga+"007"+modello),
						col5};
				// Column 001 is also the grouping key, so DD006 rows with the same value there are
				// summed into one RM010 module.
				tabAnni.inserisciAnno(contenuto730.S(quadro+riga+"001"+modello), valori);
			}
			riga = "007";
			if (contenuto730.esisteQuadroRigaModello(quadro, riga, modello)){
				int codice = contenuto730.I(quadro+riga+"001"+modello);
				// Code 1 only adds to the RM26 total. The other codes write into the same module
				// number as the DD row, not module 1.
				if (codice==1) {
					redditi_RM26 += contenuto730.L(quadro+riga+"004"+modello);
				} else if (codice==3) {
					this.dich.scriviValoreCampo("RM009001"+modello,
							contenuto730.L(quadro+riga+"004"+modello));
					this.dich.scriviValoreCampo("RM009002"+modello,
							contenuto730.L(quadro+riga+"002"+modello));
				} else if (codice==4 || codice==5) {
					this.dich.scriviValoreCampo("RM008001"+modello,
							contenuto730.L(quadro+riga+"003"+modello));
					this.dich.scriviValoreCampo("RM008002"+modello,
							codice-3);
					this.dich.scriviValoreCampo("RM008003"+modello,
							contenuto730.L(quadro+riga+"004"+modello));
					this.dich.scriviValoreCampo("RM008004"+modello,
							contenuto730.L(quadro+riga+"002"+modello));
				} else {
					// Letters are set only for codes 2, 6, 7 and 8. Any other code reaching this
					// branch, such as 0 or 9, still writes columns 002 to 005 but no letter in
					// column 001.
					if (codice==2) {
						this.dich.scriviValoreCampo("RM003001"+modello, "E");
					} else if (codice==6) {
						this.dich.scriviValoreCampo("RM003001"+modello, "B");
					} else if (codice==7) {
						this.dich.scriviValoreCampo("RM003001"+modello, "C");
					} else if (codice==8) {
						this.dich.scriviValoreCampo("RM003001"+modello, "G");
					}
					this.dich.scriviValoreCampo("RM003002"+modello,
							contenuto730.L(quadro+riga+"003"+modello));
					this.dich.scriviValoreCampo("RM003003"+modello,
							contenuto730.L(quadro+riga+"004"+modello));
					this.dich.scriviValoreCampo("RM003004"+modello,
							contenuto730.L(quadro+riga+"007"+modello));
					this.dich.scriviValoreCampo("RM003005"+modello,
							contenuto730.L(quadro+riga+"002"+modello));
				}
			}
		}
		// These totals are written even when zero, replacing any value the transformation left in
		// these fields.
		this.dich.scriviValoreCampo("RL020001"+MOD1, ritenute_RL20);
		this.dich.scriviValoreCampo("RL023001"+MOD1, ritenute_RL23);
		this.dich.scriviValoreCampo("RL031001"+MOD1, ritenute_RL31);
		this.dich.scriviValoreCampo("RM026001"+MOD1, redditi_RM26);
		// Each distinct year key becomes its own RM010 module, numbered from 1 in the order keys()
		// returns them; two years give modules 00000001 and 00000002.
		int modello = 1;
		Enumeration<String> listaAnni = tabAnni.keys();
		while (listaAnni.hasMoreElements()) {
			String anno = listaAnni.nextElement();
			long[] valori = tabAnni.get(anno);
			this.dich.scriviValoreCampo("RM010001"+Util.formNum(8,modello), valori[1]);
			this.dich.scriviValoreCampo("RM010002"+Util.formNum(8,modello), valori[2]);
			this.dich.scriviValoreCampo("RM010003"+Util.formNum(8,modello), valori[3]);
			this.dich.scriviValoreCampo("RM010004"+Util.formNum(8,modello), valori[4]);
			this.dich.scriviValoreCampo("RM010005"+Util.formNum(8,modello), valori[5]);
			modello++;
		}
		
		this.dich.scriviValoreCampo("RV002001"+MOD1, contenuto730.S("B31"));
		// Sums of FD001 columns: 001 plus 002 go into RN038 column 006, and 005 plus 006 go into
		// RB011 column 006.
		this.dich.scriviValoreCampo("RN038006"+MOD1,
				contenuto730.L("FD001001"+MOD1) + contenuto730.L("FD001002"+MOD1));
		this.dich.scriviValoreCampo("RB011006"+MOD1,
				contenuto730.L("FD001005"+MOD1) + contenuto730.L("FD001006"+MOD1));
		// If FD007001 exists, 49 is written whatever FD007002 holds. Otherwise FD007002 plus one
		// is written, so 3 becomes 4. With neither field, RV010001 stays as converted. FD008 feeds
		// RV017001 the same way.
		if (contenuto730.esisteCampo("FD007001"+MOD1)) {
			this.dich.scriviValoreCampo("RV010001"+MOD1, 49d);
		} else if (contenuto730.esisteCampo("FD007002"+MOD1)) {
			this.dich.scriviValoreCampo("RV010001"+MOD1, contenuto730.L("FD007002"+MOD1)+1);
		}
		if (contenuto730.esisteCampo("FD008001"+MOD1)) {
			this.dich.scriviValoreCampo("RV017001"+MOD1, 49d);
		} else if (contenuto730.esisteCampo("FD008002"+MOD1)) {
			this.dich.scriviValoreCampo("RV017001"+MOD1, contenuto730.L("FD008002"+MOD1)+1);
		}
		
		// Each amount is a PL column 007 value minus a second PL field, and it can go negative.
		// Columns 004 and 005 of the same PL rows are copied alongside below.
		long irpef = contenuto730.L("PL091007"+MOD1) - contenuto730.L("PL231004"+MOD1);
		long add_reg = contenuto730.L("PL092007"+MOD1) - contenuto730.L("PL232004"+MOD1);
		long add_com = contenuto730.L("PL093007"+MOD1) - contenuto730.L("PL233004"+MOD1);
		long add_com_acconto = contenuto730.L("PL097007"+MOD1) - contenuto730.L("PL236004"+MOD1);
		long cedolare_secca = contenuto730.L("PL099007"+MOD1) - contenuto730.L("PL238004"+MOD1);
		long contributo_solidarieta = contenuto730.L("PL102007"+MOD1) - contenuto730.L("PL240004"+MOD1);
		
		this.dich.scriviValoreCampo("RN042002"+MOD1, contenuto730.L("PL091004"+MOD1));
		this.dich.scriviValoreCampo("RN042003"+MOD1, contenuto730.L("PL091005"+MOD1));
		this.dich.scriviValoreCampo("RN042001"+MOD1, irpef);
		this.dich.scriviValoreCampo("RV006002"+MOD1, contenuto730.L("PL092004"+MOD1));
		this.dich.scriviValoreCampo("RV006003"+MOD1, contenuto730.L("PL092005"+MOD1));
		this.dich.scriviValoreCampo("RV006001"+MOD1, add_reg);
		this.dich.scriviValoreCampo("RV014002"+MOD1, contenuto730.L("PL093004"+MOD1));
		this.dich.scriviValoreCampo("RV014003"+MOD1, contenuto730.L("PL093005"+MOD1));
		this.dich.scriviValoreCampo("RV014001"+MOD1, add_com);
		this.dich.scriviValoreCampo("RV017007"+MOD1, add_com_acconto);
		this.dich.scriviValoreCampo("RB011010"+MOD1, contenuto730.L("PL099004"+MOD1));
		this.dich.scriviValoreCampo("RB011009"+MOD1, contenuto730.L("PL099005"+MOD1));
		this.dich.scriviValoreCampo("RB011008"+MOD1, cedolare_secca);
		this.dich.scriviValoreCampo("CS002004"+MOD1, contributo_solidarieta);
		
		// When B147 is "1", each flag field sits 100 rows after the amount field it marks, in the
		// same column (RN042002 pairs with RN142002). A flag is set when the PL value tested is
		// above zero, and the column 007 tests use the value before subtraction, not the
		// difference written above.
		if (contenuto730.S("B147").equals("1")) {
			if (contenuto730.L("PL091004"+MOD1)>0)
				this.dich.scriviValoreCampo("RN142002"+MOD1, "1");
			if (contenuto730.L("PL091007"+MOD1)>0)
				this.dich.scriviValoreCampo("RN142001"+MOD1, "1");
			if (contenuto730.L("PL092004"+MOD1)>0)
				this.dich.scriviValoreCampo("RV106002"+MOD1, "1");
			if (contenuto730.L("PL092007"+MOD1)>0)
				this.dich.scriviValoreCampo("RV106001"+MOD1, "1");
			if (contenuto730.L("PL093004"+MOD1)>0)
				this.dich.scriviValoreCampo("RV114002"+MOD1, "1");
			if (contenuto730.L("PL093007"+MOD1)>0)
				this.dich.scriviValoreCampo("RV114001"+MOD1, "1");
			if (contenuto730.L("PL097007"+MOD1)>0)
				this.dich.scriviValoreCampo("RV117007"+MOD1, "1");
			if (contenuto730.L("PL099004"+MOD1)>0)
				this.dich.scriviValoreCampo("RB111010"+MOD1, "1");
			if (contenuto730.L("PL099007"+MOD1)>0)
				this.dich.scriviValoreCampo("RB111008"+MOD1, "1");
			if (contenuto730.L("PL102007"+MOD1)>0)
				this.dich.scriviValoreCampo("CS102004"+MOD1, "1");
		}
		
	}

	private String rigaDD4(int codice) {
		// Index 0 is an empty placeholder so a code indexes the array directly. Entries 5, 8 and 9
		// are never reached from aggiornaDich, which handles those codes itself.
		final String[] righeRL = {"",
				"005", "006", "010", "011", "012", "013", "021", "012", "012"};
		return righeRL[codice];
	}

	@SuppressWarnings("unused")
	private void cambiaMolteplicita(String quadro, int primaRiga, int ultimaRigaIniziale, int molteplicitaIniziale, int molteplicitaFinale) {
		Vector<Campo> v = this.dich.ricavaCampoDaQuadro(quadro);
		this.dich.eliminaQuadro(quadro);
		for (Campo c : v) {
			int m = Integer.parseInt(c.getNumModello());
			int rigaCampo = Integer.parseInt(c.getRiga());
			if (rigaCampo<=ultimaRigaIniziale && rigaCampo >=primaRiga) {
				int r = rigaCampo - primaRiga + 1;
				int rigaAssoluta = (m-1)*molteplicitaIniziale + r;
				int moduloNuovo = (rigaAssoluta-1)/molteplicitaFinale + 1;
				int rigoNuovo = (rigaAssoluta%molteplicitaFinale==0)?molteplicitaFinale:rigaAssoluta%molteplicitaFinale;
				this.dich.addField(new Campo(quadro+Util.formNum(3, rigoNuovo+primaRiga-1)+c.getColonna()+Util.formNum(8, moduloNuovo),c.getValore()));
			} else {
				this.dich.addField(c);
			}
		}
	}

	/**
	 * Overwrites RP amounts with module-1 JE values. RP001002 and RP031003 are set directly, then
	 * column 002 of RP rows 008 to 014, 026 and 083 in every module is set according to the column
	 * 001 code. Rows whose code matches none of the listed values keep their amount, and two rows
	 * with the same code both receive the full JE value.
	 */
	private void ripristinaOneriAbbattuti(ContenutoDocumento contenuto730) {
		String quadro = "RP";
		this.dich.scriviValoreCampo("RP001002"+MOD1, contenuto730.L("JE001002"+MOD1));
		this.dich.scriviValoreCampo("RP031003"+MOD1, contenuto730.L("JE508001"+MOD1));
		for (int indmod = 1; indmod <= this.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8,indmod);
			for (int indriga = 8; indriga <= 14; indriga++) {
				String riga= Util.formNum(3, indriga);
				if (this.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
					// Long.parseLong throws NumberFormatException if column 001 is not numeric,
					// and the same holds for rows 026 and 083 below.
					long codice_altri_oneri = Long.parseLong(this.dich.prendiValoreCampo(quadro+riga+"001"+modello));
					if (codice_altri_oneri==11) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE509001"+MOD1));
					} else if (codice_altri_oneri==15) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE501001"+MOD1));
					} else if (codice_altri_oneri==24) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE502001"+MOD1));
					} else if (codice_altri_oneri==27) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE503001"+MOD1));
					} else if (codice_altri_oneri==28) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE504001"+MOD1));
					} else if (codice_altri_oneri==29) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE599001"+MOD1));
					}
				}
			}
			String riga= "026";
			if (this.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
				long codice_altri_oneri = Long.parseLong(this.dich.prendiValoreCampo(quadro+riga+"001"+modello));
				if (codice_altri_oneri==2) {
					this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE505001"+MOD1));
				} else if (codice_altri_oneri==3) {
					this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE506001"+MOD1));
				}
			}
			riga= "083";
			if (this.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
				long codice_altri_oneri = Long.parseLong(this.dich.prendiValoreCampo(quadro+riga+"001"+modello));
				if (codice_altri_oneri==2) {
					this.dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE507001"+MOD1));
				}
			}
		}
	}

	/**
	 * Reads the three RP amounts with Long.parseLong, so each must be numeric, then adds 129 to at
	 * most one of them and to every code 29 row.
	 */
	private void ripristinaSpeseMediche730Inviato(ContenutoDocumento contenuto730) {
		String quadro = "RP";
		String codice11 = quadro+"001001"+MOD1;
		String codice12 = quadro+"001002"+MOD1;
		String codice21 = quadro+"002001"+MOD1;
		long dichiarato11 = Long.parseLong(this.dich.prendiValoreCampo(codice11));
		long dichiarato12 = Long.parseLong(this.dich.prendiValoreCampo(codice12));
		long dichiarato21 = Long.parseLong(this.dich.prendiValoreCampo(codice21));
		
		// Nothing is added when the three amounts sum to zero. Otherwise 129 goes to RP001002 if
		// positive, else to RP002001 if positive, else to RP001001. With 0, 0 and 500 for 11, 12
		// and 21, RP002001 becomes 629.
		if (dichiarato11+dichiarato12+dichiarato21!=0) {
			if (dichiarato12>0)
				dichiarato12 +=129;
			else if (dichiarato21>0)
				dichiarato21 +=129;
			else
				dichiarato11 +=129;
			this.dich.scriviValoreCampo(codice11, dichiarato11);
			this.dich.scriviValoreCampo(codice12, dichiarato12);
			this.dich.scriviValoreCampo(codice21, dichiarato21);
		}
		
		// When JE is present this runs after ripristinaOneriAbbattuti, so a code 29 row ends up
		// holding the JE599 amount plus 129.
		for (int indmod = 1; indmod <= this.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8,indmod);
			for (int indriga = 8; indriga <= 14; indriga++) {
				String riga= Util.formNum(3, indriga);
				if (this.dich.esisteQuadroRigaModello(quadro,riga,modello)) {
					long codice_altri_oneri = Long.parseLong(this.dich.prendiValoreCampo(quadro+riga+"001"+modello));
					if (codice_altri_oneri==29) {
						this.dich.scriviValoreCampo(quadro+riga+"002"+modello,
								Long.parseLong(this.dich.prendiValoreCampo(quadro+riga+"002"+modello))+129);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds record B the same way converti730_to_Unico does, but does not transform the
	 * declaration: it returns the dich the instance already holds.
	 */
	public ContenutoDocumento converti730ToUnicoAggiuntivo(ContenutoDocumento contenuto730) throws DocException {
		ModelloUNI16 mod730 = new ModelloUNI16();
		mod730.setRecordB(contenuto730.getRecB());
		mod730.setDichiarazione(contenuto730.getDich());
		
		TrasformerDic td_recB = new TrasformerDic(mod730.getRecordB(),"RecB16_UNI_730",2);
	    this.recB = td_recB.getRec();
		
	    aggiornaRecB(contenuto730);
	    
	    // Positions 80 to 107 and 163 to 170 are blanked after aggiornaRecB. Its targets, 37 to
	    // 56, lie outside these ranges and survive.
	    for (int i = 80; i <= 107; i++)
	    	this.recB.impostaValore("",i);
	    for (int i = 163; i <= 170; i++)
	    	this.recB.impostaValore("",i);
	    
	    this.recB.impostaValore("1",159);
	    
		return new ContenutoDocumento(this.recB, this.dich);
	}

}
