/*
 * Converts a 730 document into an RPF document: record B is rebuilt through a TrasformerDic
 * mapping and then patched with single 730 fields, and for every type except RPFA the declaration
 * is mapped the same way and then rewritten quadro by quadro from the 730 data. Fields are
 * addressed by keys made of a two-letter quadro, a three-digit row, a three-digit column and an
 * eight-digit module, so "RL020001"+MOD1 means row 020, column 001 of module 1. The converted
 * record B and declaration are kept in the instance fields recB and dich, which the private
 * helpers read and write. The helpers therefore only work after converti730ToRPF has loaded those
 * fields, and an instance carries state from one call to the next.
 */
package it.zallavo.entrate.sco.modRPF2020.web;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRPF.ModelloRPF20;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.resources.v4.TrasformerDic;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Transformer730toRPF implements Costanti {

    /**
     * Converted record B. converti730ToRPF replaces it with the transformer's output before
     * anything reads it, then aggiornaRecB and the type-specific branches write into it.
     */
    RecordParser recB = new RecordParser(new Vector());
    /**
     * Converted declaration. Only the non-RPFA path replaces it, so the RPFA path returns whatever
     * this field already holds: an empty Dichiarazione on a fresh instance, or the declaration
     * left by an earlier conversion.
     */
    Dichiarazione dich = new Dichiarazione();
    /**
     * Eight-digit module suffix for module 1. It is appended to a quadro+row+column key to address
     * fields that occur once per declaration.
     */
    String MOD1 = "00000001";
    /**
     * Key of the 730 field checked at the end of aggiornaDich; when it holds "1", the RPF flag
     * fields for the taxes are also set.
     */
    String senzaSostituto = "B147";

	/**
	 * Single-argument entry point. It passes a map holding only TIPOMODELLO=RPF, so the RPF branch
	 * runs and, with CONGIUNTA absent, coniuge stays false.
	 */
	public ContenutoDocumento converti730ToRPF(ContenutoDocumento contenuto730) throws DocException {
	    Map<String, String> infoModello = new HashMap<String, String>();
	    infoModello.put("TIPOMODELLO","RPF");
	    return converti730ToRPF(contenuto730,infoModello);
	}
	/**
	 * infoModello must hold TIPOMODELLO, or the equals call below throws NullPointerException.
	 * CONGIUNTA is optional, and only the exact value "CONIUGE" makes aggiornaDich read the
	 * spouse's PL rows as the declarant's.
	 */
	public ContenutoDocumento converti730ToRPF(ContenutoDocumento contenuto730, Map<String,String> infoModello) throws DocException {
	    /*********************************************************************************************
	     * RECORD B
	     *********************************************************************************************/
	    boolean coniuge=false;
	    if(infoModello.get("CONGIUNTA")!=null) {
	    	coniuge = infoModello.get("CONGIUNTA").equals("CONIUGE");
	    }

	    /******************************************************************/
	    // Copia del record B del documento da convertire in un TrasformerDic
	    ModelloRPF20 mod730 = new ModelloRPF20();
	    // The source record B and declaration are loaded into a ModelloRPF20 so that the
	    // TrasformerDic constructors below can read them through its getters.
	    mod730.setRecordB(contenuto730.getRecB());
	    mod730.setDichiarazione(contenuto730.getDich());

        // The transformer rebuilds record B under the "RecB20_RPF_730" mapping. aggiornaRecB must
        // run after this assignment because it writes into the new recB.
        TrasformerDic td_recB = new TrasformerDic(mod730.getRecordB(),"RecB20_RPF_730",2);
        recB = td_recB.getRec();  

        aggiornaRecB(contenuto730);

		// RPFA converts only record B. The declaration is never mapped, so dich and the PL quadro
		// of the 730 source are left as they are.
		if(infoModello.get("TIPOMODELLO").equals("RPFA")) {
	         // Per RPFA i campi da 70 a 106 vengono impostati a blank
	         // e i campi 159, 84, 100 e 105 vengono impostati a 1
	         recB.impostaValore("",70); 
	         // Fields 70 to 106 are blanked first, so the later writes to 84, 100 and 105, which
	         // fall inside that range, are the values that remain.
	         for(int i=71; i<=106; i++)
	        	 recB.impostaValore("",i);
   		 
	         recB.impostaValore("1",159); 
	         recB.impostaValore("1",84);
	         recB.impostaValore("1",100);
	         recB.impostaValore("1",105);
	         
	             
	         return new ContenutoDocumento(recB, dich);
	     }
	    else {
	    
	    /*********************************************************************************************
	     * DICHIARAZIONE
	     *********************************************************************************************/
	    // Copia della dichiarazione del documento da convertire in un TrasformerDic
	    TrasformerDic td_dich = new TrasformerDic(mod730.getDichiarazione(),"Dic20_RPF_730",2);
	    // Declaration mapping for RPF and for any TIPOMODELLO other than RPFA. aggiornaDich then
	    // overwrites and adds fields taken from the 730 source.
	    dich = td_dich.getDic();
	    aggiornaDich(contenuto730, coniuge);
	    // PL is removed from the 730 source only after aggiornaDich, because that method reads the
	    // PL rows to compute the tax amounts. Only TIPOMODELLO RPF removes it.
	    if(infoModello.get("TIPOMODELLO").equals("RPF")) {
	    	//eliminazione del quadro PL dal 730
	    	contenuto730.dich.eliminaQuadro("PL");
	    }

	    
	    // Each call passes a quadro, a first and a last row, and a list of column codes to
	    // dich.ottimizzaRigheInLista. It runs after aggiornaDich, so it sees the RA and RB rows
	    // deleted there and the RM rows written from quadro DD.
	    dich.ottimizzaRigheInLista("RA", 1, 22,new String[]{"001","002","003","004","005","006","007","008","009","010","011"});
	    dich.ottimizzaRigheInLista("RB", 1, 9, new String[]{"001","002","003","004","005","006","007","008","009","011","012"});
	    dich.ottimizzaRigheInLista("RB", 21, 23, new String[]{"003","004","A05","B05","006","007","008","009","010"});
	    dich.ottimizzaRigheInLista("FA", 3, 6, new String[]{"001","004","005","006","A07","B07","008"});
	    dich.ottimizzaRigheInLista("RP", 8, 13, new String[]{"001","002"});
	    dich.ottimizzaRigheInLista("RP", 41, 47, new String[]{"001","002","003","004","005","006","007","008","009","010","011"});
	    dich.ottimizzaRigheInLista("RP", 61, 64, new String[]{"001","002","003","004","005","006","007","008","009"});
	    dich.ottimizzaRigheInLista("RM", 3, 7, new String[]{"001","002","003","004","005"});
	    dich.ottimizzaRigheInLista("RM", 10, 11, new String[]{"001","002","003","004","005"});
	     
	             
	     // Field 159 is set to "1" on both branches, after every other record B write.
	     recB.impostaValore("1",159); 
	     
	     
	     return new ContenutoDocumento(recB, dich);
	     
	 }
     }
 
     
    /*****************************************************************
     * Aggiorna il record B a partire dal documento 730
     *****************************************************************/
	private void aggiornaRecB(ContenutoDocumento contenuto730) {
	    // Each call copies one 730 field (column 001, module 1) into the record B position given
	    // as the third argument. Values equal to "0" are skipped and the transformer's value
	    // stays. For example, HD001 maps to position 37 and HD010 to 47.
	    aggiornaRecB(contenuto730,"HD001"+"001"+MOD1,37); // Codice fiscale del dichiarante
	    aggiornaRecB(contenuto730,"HD002"+"001"+MOD1,38); // Codice fiscale del coniuge specificato
	    aggiornaRecB(contenuto730,"HD004"+"001"+MOD1,39); // Codice fiscale degli altri familiari a carico specificato
	    aggiornaRecB(contenuto730,"HD003"+"001"+MOD1,40); // Codice fiscale dell'impresa familiare specificato
	    aggiornaRecB(contenuto730,"HD005"+"001"+MOD1,41); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"HD006"+"001"+MOD1,42); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"HD007"+"001"+MOD1,43); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"HD008"+"001"+MOD1,44); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"HD009"+"001"+MOD1,45); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"HD010"+"001"+MOD1,47); // Eredi codice fiscale
	    aggiornaRecB(contenuto730,"FD005"+"001"+MOD1,56); // Codice fiscale dell'amministratore di condominio
	    aggiornaRecB(contenuto730,"TD001"+"001"+MOD1,181); // Codice fiscale dichiarante 
	    aggiornaRecB(contenuto730,"TD002"+"001"+MOD1,185); // Codice fiscale coniuge 
	    aggiornaRecB(contenuto730,"TD003"+"001"+MOD1,186); // Codice fiscale soggetto impresa famigliare
	    aggiornaRecB(contenuto730,"TD004"+"001"+MOD1,187); // Codice fiscale soggetto familiare
	    aggiornaRecB(contenuto730,"TD005"+"001"+MOD1,188); // Codice fiscale erede dichiarante
	    aggiornaRecB(contenuto730,"TD006"+"001"+MOD1,189); // Codice fiscale erede 1 
	    aggiornaRecB(contenuto730,"TD007"+"001"+MOD1,190); // Codice fiscale erede 2 
	    aggiornaRecB(contenuto730,"TD008"+"001"+MOD1,191); // Codice fiscale erede 3 
	    aggiornaRecB(contenuto730,"TD009"+"001"+MOD1,192); // Codice fiscale erede 4
	    aggiornaRecB(contenuto730,"TD010"+"001"+MOD1,193); // Codice fiscale erede 5
	    // Position 194 is written directly rather than through the helper. It holds the four
	    // TD011–TD014 strings joined in order, and it is set even when they are "0".
	    recB.impostaValore(contenuto730.S("TD011"+"001"+MOD1)+contenuto730.S("TD012"+"001"+MOD1)+contenuto730.S("TD013"+"001"+MOD1)+contenuto730.S("TD014"+"001"+MOD1),194); // Concatenazione dei campi TD011-TD014
	    aggiornaRecB(contenuto730,"TD015"+"001"+MOD1,195);
        }
     /**
      * Writes the 730 field named by codice730 into record B position codiceUnico, unless its
      * string value is exactly "0".
      */
     private void aggiornaRecB(ContenutoDocumento contenuto730, String codice730, int codiceUnico) {
	 if(!contenuto730.S(codice730).equals("0")) 
	     recB.impostaValore(contenuto730.S(codice730),codiceUnico);
     }

	
	/*****************************************************************
     * Aggiorna la dichiarazione a partire dal documento 730
     *****************************************************************/
	private void aggiornaDich(ContenutoDocumento contenuto730, boolean coniuge) {

	    //Aggiornamento quadro A	    
	    String quadro = "RA";
	    // RA pass: in every module, rows 001–008 whose column 002 equals 5 or 10 are deleted. When
	    // a row exists, its column 002 must hold an integer, or parseInt throws
	    // NumberFormatException.
	    for(int m=1;m<= dich.maxModuliDaQuadro(quadro);m++)
	    {   
		String modello = Util.formNum(8,m);
		for(int r=1; r<=8; r++)
		{   String riga = Util.formNum(3,r);
		    if((dich.esisteQuadroRigaModello(quadro,riga,modello)
			&& ((Integer.parseInt((dich.prendiValoreCampo(quadro+riga+"002"+modello))) == 5)
			    ||(Integer.parseInt((dich.prendiValoreCampo(quadro+riga+"002"+modello))) == 10))))
			dich.eliminaQuadroModuloRiga(quadro, modello, riga);	        
		}
	    }	      
	    
	    //Aggiornamento quadro B
	    quadro = "RB";
	    // RB pass: the same scan as RA, but it deletes rows whose column 002 is 16 or 17.
	    for(int m=1;m<= dich.maxModuliDaQuadro(quadro);m++)
	    {   
		String modello = Util.formNum(8,m);
		for(int r=1; r<=8; r++)
		{   String riga = Util.formNum(3,r);
		    if((dich.esisteQuadroRigaModello(quadro,riga,modello)
			&& ((Integer.parseInt((dich.prendiValoreCampo(quadro+riga+"002"+modello))) == 16)
			    ||(Integer.parseInt((dich.prendiValoreCampo(quadro+riga+"002"+modello))) == 17))))
			dich.eliminaQuadroModuloRiga(quadro, modello, riga);	                
		    
		}
	    }	      
	    
	    //Aggiornamento quadro P	    
	    quadro = "RP";
	    // The JE restore runs before RP027 is written and before converti730ToRPF compacts the RP
	    // rows.
	    if(contenuto730.esisteQuadro("JE"))
   		ripristinaOneriAbbattuti(contenuto730);
	    
	    //Complesso degli oneri RP27
	    dich.scriviValoreCampo("RP027"+"000"+MOD1,contenuto730.getRecB().prendiValore(17));
	    	    
            //Aggiornamento quadro C
	    //Prima aggiungo i conduttori presenti nel 730 a quelli gia' presenti in mod RPF
	    quadro = "RC"; 
	    // Finds where to append the 730 CD row 008 entries in RC. The entries alternate between
	    // rows 007 and 008, starting from the last RC module. If that module's row 008 exists, the
	    // next slot is row 007 of the following module; otherwise it is row 008 of the same
	    // module.
	    int moduloRC=dich.maxModuliDaQuadro(quadro);
	    int rigoRC = 0;
	    if(!dich.esisteQuadroRigaModello(quadro, "008", Util.formNum(8,moduloRC)))
		rigoRC = 7;
	    else
		rigoRC = 8;
	    quadro="CD";
	    for(int m=1;m<= contenuto730.dich.maxModuliDaQuadro(quadro);m++)
	    {  
		rigoRC=rigoRC+1;  
		// Example: the last RC module is 2 and its row 008 is present, so rigoRC starts at 8. The
		// first CD module makes it 9, which wraps to row 007 of module 3, and the second CD module
		// lands on row 008 of module 3.
		if(rigoRC==9)
		{
		    rigoRC=7;
		    moduloRC=moduloRC+1;
		}
		
		String modello=Util.formNum(8,m);
		String riga="008";
		// Columns 001 and 002 of CD row 008 in source module m go to the computed RC slot. The
		// source and target module numbers are generally different.
		dich.scriviValoreCampo("RC"+Util.formNum(3,rigoRC)+"001"+Util.formNum(8,moduloRC),contenuto730.L(quadro+riga+"001"+modello));
		dich.scriviValoreCampo("RC"+Util.formNum(3,rigoRC)+"002"+Util.formNum(8,moduloRC),contenuto730.L(quadro+riga+"002"+modello));
	    }
	    // MC010 column 001 copies RC010 column 001 as it stands after the transformer and the
	    // writes above.
	    dich.scriviValoreCampo("MC010"+"001"+MOD1,dich.prendiValoreCampo("RC010"+"001"+MOD1));

	    
	    //Aggiornamento quadro DD
	    quadro = "DD";
	    
	    //Variabili di appoggio per calcolo ritenute
	    long  ritenute_RL20=0, ritenute_RL23=0,ritenute_RL31=0, redditi_RM26=0;



	    //Classe Tabella dei quadri RM10 rende univoco l'anno di restituzione 
	    class TabellaAnni extends OrderedHashtable<String,long[]>
	    {
		/**
		 * Accumulates arrays per year. A new year stores the given array itself. A repeated year
		 * adds valori element by element into the stored array in place and puts that same array
		 * back, so valori must be at least as long as the stored array.
		 */
		public void inserisciAnno(String anno,long[] valori)
		{   //In caso di anno da aggiungere gia' presente i valori vengono sommati   
		    long[] valori_old = this.get(anno);
		    if(valori_old != null)
			for(int j=0; j<valori_old.length;j++)
			    valori_old[j] += valori[j];
		    
		    this.put(anno, valori_old != null ? valori_old : valori);
		}
	    }
	    // Keyed by the string in DD row 006 column 003. It is filled inside the module loop and
	    // written to RM010 after it.
	    TabellaAnni tabAnni = new TabellaAnni();
	    
	    int maxModuliDD =  contenuto730.getMaxModulo(quadro);   

	    // For each DD module, rows 001 to 007 are mapped independently. Writes keyed with MOD1 are
	    // overwritten by each later module that has the same row and code, while writes keyed with
	    // modello keep the source module number. The three withholding totals and redditi_RM26
	    // accumulate across all modules.
	    for(int m=1;m<= maxModuliDD;m++)
	    {   
         	 String riga = "001";
        	 String modello = Util.formNum(8,m);
     	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
     	 {
     	     dich.scriviValoreCampo("RL"+riga+"003"+modello,contenuto730.L(quadro+riga+"004"+modello));
     		
     	 }
 	 
 	 riga = "002";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 {
 	     dich.scriviValoreCampo("RL"+riga+"003"+modello,contenuto730.L(quadro+riga+"004"+modello));
 	     
 	     
 	 }
 	 riga = "003";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 {
 	     // The code in column 001 selects RL row 24+codice in module 1: 1 gives RL025, 2 gives
 	     // RL026 and 3 gives RL027. Column 000 always goes to column 001 of that row.
 	     int codice = contenuto730.I(quadro+riga+"001"+modello);
 	     dich.scriviValoreCampo("RL"+Util.formNum(3,24+codice)+"001"+MOD1,contenuto730.L(quadro+riga+"000"+modello));
 	     if(codice ==1 || codice ==3)
 		 dich.scriviValoreCampo("RL"+Util.formNum(3,24+codice)+"002"+MOD1,contenuto730.L(quadro+riga+"002"+modello));
 	     else if(codice ==2)
 	     {
 		 // For code 2, column 002 is fixed at 1.0 and the amount moves to column 003.
 		 dich.scriviValoreCampo("RL026002"+MOD1,1.0);
 		 dich.scriviValoreCampo("RL026003"+MOD1,contenuto730.L(quadro+riga+"002"+modello));
 	     }
 	     // Column 003 withholdings are added to the RL031 total for every code, including codes
 	     // other than 1, 2 and 3, whose RL row receives only column 001.
 	     ritenute_RL31 += contenuto730.L(quadro+riga+"003"+modello);
 	 }
 	 riga = "004";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 {
 	     // Row 004: the code in column 003 selects the target. Codes 5, 8 and 9 put the income
 	     // into columns 002, 001 and 003 of RL012. Code 10 goes to a fresh RL010 module, code 11
 	     // to RL021 column 002, and every other code is looked up through rigaDD4.
 	     int codice =contenuto730.I(quadro+riga+"003"+modello);
 	     long reddito = contenuto730.L(quadro+riga+"004"+modello);
 	     long spese = contenuto730.L(quadro+riga+"005"+modello);
 	     long ritenute = contenuto730.L(quadro+riga+"006"+modello);
 	     if (codice == 5)
 		 dich.scriviValoreCampo("RL012002"+MOD1,reddito);
 	     else
 		 if (codice == 8)
     		dich.scriviValoreCampo("RL012001"+MOD1,reddito);
 		 else
 		     if (codice == 9)
     			  dich.scriviValoreCampo("RL012003"+MOD1,reddito);
 		     else
 			 if (codice == 10){
 			     //rigo RL010 sul modulo successivo all'ultimo che contiene il rigo RL026
			     String primoModuloLibero=Util.formNum(8, ricavaPrimoModuloLibero ("RL","026"));
     			     // Column 003 receives the source code itself, which is always 10 on this
     			     // branch. The target module follows the last module holding RL026, which can
     			     // include an RL026 written above from a DD row 003 with code 2.
     			     dich.scriviValoreCampo("RL010003"+primoModuloLibero,contenuto730.I(quadro+riga+"003"+modello));
     			     dich.scriviValoreCampo("RL010004"+primoModuloLibero,reddito);
     			     dich.scriviValoreCampo("RL010005"+primoModuloLibero,spese);
 			 }
 			 else if (codice==11 )
     			  dich.scriviValoreCampo("RL021002"+MOD1,reddito);
     			 else{
     			     // Reached for codes 1 to 4, 6 and 7, and for any code outside 1 to 11. For
     			     // example, code 3 maps to RL010 and code 7 to RL021. Because rigaDD4 indexes
     			     // a ten-element array, a code above 9 or below 0 throws
     			     // ArrayIndexOutOfBoundsException.
     			     String rigaRL = rigaDD4(codice);
     			     
     			     dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,reddito);
     			     dich.scriviValoreCampo("RL"+rigaRL+"002"+MOD1,spese);
     			 }
 		     	 
 	    
 	     // Withholdings for codes 7 and 11 go to the RL023 total and codes up to 6 go to RL020.
 	     // Codes 8, 9, 10 and any code above 11 add to neither total.
 	     if (codice ==7 || codice ==11)
 		 ritenute_RL23 += ritenute;
 	     else
 		 if (codice <=6)
 		     ritenute_RL20 += ritenute;
 	 }
 	 
 	 riga = "005";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 {
 	     
 	     // Row 005: code 4 goes only to RM030 and adds no withholding. Every other code fills an
 	     // RL row in module 1 and adds column 004 to the RL020 total.
 	     int codice =contenuto730.I(quadro+riga+"001"+modello);
 	     if(codice ==4)
 	     {
 		 dich.scriviValoreCampo("RM030001"+MOD1,contenuto730.L(quadro+riga+"002"+modello));
 		 dich.scriviValoreCampo("RM030003"+MOD1,contenuto730.L(quadro+riga+"003"+modello));
 	     }
 	     else
 	     {   String rigaRL;  		
 		 if(codice ==5)
 		 {
 		     rigaRL = "015";
 		     // For code 5, column 001 gets 6 when the column 000 amount is zero and 7 otherwise,
 		     // in place of the amount itself.
 		     if (contenuto730.L(quadro+riga+"000"+modello)==0)
 			 dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,6.0);
 		     else
 			 dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,7.0);
 		 }
 		 else
 		 {
 		     // Other codes map to row 13+codice, so code 1 gives RL014 and code 3 gives RL016.
 		     // Code 2 also lands on RL015, the same row that code 5 uses.
 		     rigaRL = Util.formNum(3,13+codice);
 		     dich.scriviValoreCampo("RL"+rigaRL+"001"+MOD1,contenuto730.L(quadro+riga+"000"+modello));
 		 }
 		 dich.scriviValoreCampo("RL"+rigaRL+"002"+MOD1,contenuto730.L(quadro+riga+"002"+modello));
 		 dich.scriviValoreCampo("RL"+rigaRL+"003"+MOD1,contenuto730.L(quadro+riga+"003"+modello));
 		 ritenute_RL20 +=contenuto730.L(quadro+riga+"004"+modello) ;
 	     }
 	 }
 	 
 	 //Aggiornamento quadro RM
 	 //Lettura riga 006 per RM010
 	 riga = "006";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 { 
 	     // Index 0 stays 0 and is never written out. Indexes 1 to 5 carry columns 003, 004, 006,
 	     // 007 and 002, and become RM010 columns 001 to 005. Column 003 serves as both the year
 	     // key and the first value.
 	     long[] valori={0,contenuto730.L(quadro+riga+"003"+modello),contenuto730.L(quadro+riga+"004"+modello),contenuto730.L(quadro+riga+"006"+modello),contenuto730.L(quadro+riga+"007"+modello),contenuto730.L(quadro+riga+"002"+modello)};
    	     tabAnni.inserisciAnno(contenuto730.S(quadro+riga+"003"+modello),valori); 
 	 }
     	    
 	 riga = "007";
 	 if(contenuto730.esisteQuadroRigaModello(quadro, riga,modello))
 	 { int codice = contenuto730.I(quadro+riga+"001"+modello);

 	     // Row 007: code 1 only feeds the RM026 total. Codes 3, 4 and 5 fill RM009 or RM008, and
 	     // every other code fills RM003, all in the same module number as the DD source.
 	     if(codice==1)
 		 redditi_RM26 += contenuto730.L(quadro+riga+"004"+modello);
 	     else
 		 if(codice==3){
 		     dich.scriviValoreCampo("RM009001"+modello,contenuto730.L(quadro+riga+"004"+modello));
 		     dich.scriviValoreCampo("RM009002"+modello,contenuto730.L(quadro+riga+"002"+modello));
        	 	}	
        	 	//RM008
 		 else
 		     if(codice==4 || codice==5){
 			 dich.scriviValoreCampo("RM008001"+modello, contenuto730.L(quadro+riga+"003"+modello));
 			 // Code 4 becomes 1 and code 5 becomes 2 in RM008 column 002.
 			 dich.scriviValoreCampo("RM008002"+modello, codice-3);
 			 dich.scriviValoreCampo("RM008003"+modello, contenuto730.L(quadro+riga+"004"+modello));
 			 dich.scriviValoreCampo("RM008004"+modello, contenuto730.L(quadro+riga+"002"+modello));
     	     }
 		     else {//RM003
    	         
 			 // Codes 2, 6, 7 and 8 set the RM003 column 001 letter. Any other code reaching this
 			 // branch leaves that column unwritten, while columns 002 to 005 are still filled.
 			 if(codice==2)
 			     dich.scriviValoreCampo("RM003001"+modello,"E");
 			 else if(codice==6)
 			     dich.scriviValoreCampo("RM003001"+modello,"B");
 			 else if(codice==7)
 			     dich.scriviValoreCampo("RM003001"+modello,"C");
 			 else if(codice==8)
 			     dich.scriviValoreCampo("RM003001"+modello,"G");    
 			 dich.scriviValoreCampo("RM003002"+modello,contenuto730.L(quadro+riga+"003"+modello));
 			 dich.scriviValoreCampo("RM003003"+modello,contenuto730.L(quadro+riga+"004"+modello));
 			 dich.scriviValoreCampo("RM003004"+modello,contenuto730.L(quadro+riga+"007"+modello));
 			 dich.scriviValoreCampo("RM003005"+modello,contenuto730.L(quadro+riga+"002"+modello));
 		     }
    	         
 	 }
	    }


	    //Per il modello 730 separo le ritenute eccedenti
	    dich.scriviValoreCampo("RL020001"+MOD1,ritenute_RL20);
	    // These totals are written once, after the loop, to module 1, so each one holds the sum
	    // over all DD modules.
	    dich.scriviValoreCampo("RL023001"+MOD1,ritenute_RL23);		   
	    dich.scriviValoreCampo("RL031001"+MOD1,ritenute_RL31);


	    //somma dei redditi con codice 1 e valori RM010 per anno
	    dich.scriviValoreCampo("RM026001"+MOD1,redditi_RM26);
	    
	    // Each distinct year gets its own RM010 module, numbered from 1 in the order the table's
	    // keys() enumeration returns them.
	    int nMmodello=1;
	    for(Enumeration<String> listaAnni = tabAnni.keys();listaAnni.hasMoreElements();)
	    {
		
		String anno = listaAnni.nextElement();
		long[] valori = tabAnni.get(anno);
		 dich.scriviValoreCampo("RM010001"+Util.formNum(8,nMmodello),valori[1]);
		 dich.scriviValoreCampo("RM010002"+Util.formNum(8,nMmodello),valori[2]);
		 dich.scriviValoreCampo("RM010003"+Util.formNum(8,nMmodello),valori[3]);
		 dich.scriviValoreCampo("RM010004"+Util.formNum(8,nMmodello),valori[4]);
		 dich.scriviValoreCampo("RM010005"+Util.formNum(8,nMmodello),valori[5]);
		 nMmodello++;
	    
	    }
	    
	    //Aggiornamento quadro RV
	    dich.scriviValoreCampo("RV002"+"001"+MOD1,contenuto730.S("B31"));
	    
	    //Aggiornamento quadro RN
	    dich.scriviValoreCampo("RN038"+"006"+MOD1,(contenuto730.L("FD001"+"001"+MOD1)+contenuto730.L("FD001"+"002"+MOD1)));
	    
            //Colonna LC001
	    dich.scriviValoreCampo("LC001"+"008"+MOD1, contenuto730.L("FD001"+"005"+MOD1)+contenuto730.L("FD001"+"006"+MOD1));
	    // RV010 column 001 gets 49 when FD007 column 001 exists, otherwise FD007 column 002 plus 1
	    // when that exists, and nothing otherwise. For example, a column 002 value of 10 gives 11.
	    // RV017 follows the same rule using columns 003 and 004.
	    if (contenuto730.esisteCampo("FD007"+"001"+MOD1)){

		dich.scriviValoreCampo("RV010"+"001"+MOD1,49.0);
	    } else if (contenuto730.esisteCampo("FD007"+"002"+MOD1)){

		dich.scriviValoreCampo("RV010"+"001"+MOD1,contenuto730.L("FD007"+"002"+MOD1)+1);    
	    }
	    if (contenuto730.esisteCampo("FD007"+"003"+MOD1)){

		dich.scriviValoreCampo("RV017"+"001"+MOD1,49.0);
	    } else if (contenuto730.esisteCampo("FD007"+"004"+MOD1)){

		dich.scriviValoreCampo("RV017"+"001"+MOD1,contenuto730.L("FD007"+"004"+MOD1)+1);    
	    }
	    dich.scriviValoreCampo("LC001"+"004"+MOD1, contenuto730.L("FD008"+"001"+MOD1));
	    
	    //Aggiornamento quadro DI
	    quadro = "FD";
	    // FD row 004 becomes DI rows in the same module. For each of the six amount columns that
	    // exists, one DI row receives the paired tax code, the FD004 column 001 string and the
	    // amount.
	    String riga = "004";
	    for(int m=1;m<= contenuto730.getMaxModulo(quadro);m++)
	    {  
		// DI rows restart at 001 in each module and advance only for columns that have a value.
		// For example, if only columns 003 and 008 are present, DI001 gets 1130 and DI002 gets
		// 3844.
		int nRigaRedditi = 1;
		String modello = Util.formNum(8,m);
		if(contenuto730.esisteCampo(quadro+riga+"001"+modello))
	            if(contenuto730.esisteQuadroRigaModello(quadro,riga,modello))
	    	    {
	    		String colonne[] = new String[]{"002","003","004","006","008","009"};
			String codiciTributo[] = new String[]{"4001","1130","1842","3801","3844","1816"};
			for(int c = 0; c< colonne.length; c++){//Scorro le 6 colonne

			    String codice=quadro+riga+colonne[c]+modello;
			    if(contenuto730.esisteCampo(codice)){ //Se esiste un valore nella colonna
				String rigaRedditi=Util.formNum(3,nRigaRedditi);
				dich.scriviValoreCampo("DI"+rigaRedditi+"001"+modello,codiciTributo[c]);
				dich.scriviValoreCampo("DI"+rigaRedditi+"002"+modello,contenuto730.S(quadro+riga+"001"+modello)); 
				dich.scriviValoreCampo("DI"+rigaRedditi+"004"+modello, contenuto730.L(codice));
				nRigaRedditi++; //passo a una nuova riga del quadro DI
			    }
			}
		    }
	    }
	    
	    //Imposte dal quadro PL
	    int dich_irpef=91, con_irpef = 111;
	    // The declarant's PL block starts at row 091 and the spouse's at row 111.
	    // CONGIUNTA=CONIUGE swaps them, so the spouse's rows are read as the declarant's.
	    if(coniuge)
	    {
		dich_irpef=111;
		con_irpef = 91;
	    }
	    // Each tax row is a fixed offset from the chosen block. Without the swap, add_reg is
	    // PL092, add_com PL093, tas_sep_acconto PL096, add_com_acconto PL097, straordinario PL098,
	    // cedolare_secca PL099 and solidarieta PL102. With the swap they are 112, 113, 116, 117,
	    // 118, 119 and 122.
	    int dich_add_reg = dich_irpef + 1, con_add_reg=con_irpef +1;
	    int dich_add_com = dich_irpef +2, con_add_com=con_irpef+2;
	    int dich_tas_sep_acconto = dich_irpef +5,con_tas_sep_acconto= con_irpef+5;
	    int dich_add_com_acconto = dich_irpef +6,con_add_com_acconto= con_irpef+6;
	    int dich_straordinario = dich_irpef +7,con_straordinario= con_irpef+7;
	    int dich_cedolare_secca = dich_irpef +8,con_cedolare_secca= con_irpef+8;
	    int dich_solidarieta = dich_irpef +11,con_solidarieta= con_irpef+11;

	    //irpef
	    long irpef = contenuto730.L("PL"+Util.formNum(3,dich_irpef)+"007"+MOD1) - contenuto730.L("PL231"+"004"+MOD1);
	    // Each net amount is column 007 of its block row minus column 004 of a fixed PL row
	    // between PL231 and PL240, raised to zero when negative. For example, 500 minus 800 gives
	    // 0.
	    if (irpef<0)
		irpef=0;   
	    long add_reg =  contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"007"+MOD1) - contenuto730.L("PL232"+"004"+MOD1);
	    if (add_reg<0)
		add_reg=0;
	    long add_com =  contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"007"+MOD1) - contenuto730.L("PL233"+"004"+MOD1);
	    if (add_com<0)
		add_com=0;
	    long tas_sep_acconto =  contenuto730.L("PL"+Util.formNum(3,	dich_tas_sep_acconto)+"007"+MOD1) - contenuto730.L("PL235"+"004"+MOD1);
	    if (tas_sep_acconto<0)
		tas_sep_acconto=0;
	    long add_com_acconto =  contenuto730.L("PL"+Util.formNum(3,dich_add_com_acconto)+"007"+MOD1) - contenuto730.L("PL236"+"004"+MOD1);
	    if (add_com_acconto<0)
		add_com_acconto=0;
	    long straordinario =  contenuto730.L("PL"+Util.formNum(3,dich_straordinario)+"007"+MOD1) - contenuto730.L("PL237"+"004"+MOD1);
	    if (straordinario<0)
		straordinario=0;
	    long cedolare_secca =  contenuto730.L("PL"+Util.formNum(3,dich_cedolare_secca)+"007"+MOD1) - contenuto730.L("PL238"+"004"+MOD1);
	    if (cedolare_secca<0)
		cedolare_secca=0;
	    long solidarieta =  contenuto730.L("PL"+Util.formNum(3,dich_solidarieta)+"007"+MOD1) - contenuto730.L("PL240"+"004"+MOD1);
	    if (solidarieta<0)
		solidarieta=0;

	    //ricalcolo se presenti i campi PL241, PL242, PL243
	    if (contenuto730.L("PL241"+"004"+MOD1)>0){

		// When column 004 of PL241, PL242 or PL243 is positive, the spouse case subtracts that row
		// instead of PL232, PL233 or PL236 respectively. The declarant case repeats the original
		// subtraction.
		if(coniuge)
		    add_reg =  contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"007"+MOD1) - contenuto730.L("PL241"+"004"+MOD1);
		else
		    add_reg =  contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"007"+MOD1) - contenuto730.L("PL232"+"004"+MOD1);
	    }
	    if (contenuto730.L("PL242"+"004"+MOD1)>0){

		if(coniuge)
		    add_com =  contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"007"+MOD1) - contenuto730.L("PL242"+"004"+MOD1);
		else
		    add_com =  contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"007"+MOD1) - contenuto730.L("PL233"+"004"+MOD1);
	    }
	    if (contenuto730.L("PL243"+"004"+MOD1)>0){	

		if(coniuge)
		    add_com_acconto =  contenuto730.L("PL"+Util.formNum(3,dich_add_com_acconto)+"007"+MOD1) - contenuto730.L("PL243"+"004"+MOD1);
		else
		    add_com_acconto =  contenuto730.L("PL"+Util.formNum(3,dich_add_com_acconto)+"007"+MOD1) - contenuto730.L("PL236"+"004"+MOD1);
	    }



	    //scrivo i dati 
	    dich.scriviValoreCampo("RN042"+"002"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_irpef)+"004"+MOD1));
	    // Gross columns 004 and 005 of each PL row are copied unchanged next to the net amount.
	    // RN042, RV006 and RV014 use columns 002 and 003, while LC001 uses columns 012 and 011.
	    dich.scriviValoreCampo("RN042"+"003"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_irpef)+"005"+MOD1));
	    dich.scriviValoreCampo("RN042"+"001"+MOD1,irpef);
	
	    dich.scriviValoreCampo("RV006"+"002"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"004"+MOD1));
	    dich.scriviValoreCampo("RV006"+"003"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"005"+MOD1));
	    dich.scriviValoreCampo("RV006"+"001"+MOD1,add_reg);
	
	    dich.scriviValoreCampo("RV014"+"002"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"004"+MOD1));
	    dich.scriviValoreCampo("RV014"+"003"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"005"+MOD1));
	    dich.scriviValoreCampo("RM014"+"002"+MOD1,tas_sep_acconto);
	    dich.scriviValoreCampo("RV014"+"001"+MOD1,add_com);
	    dich.scriviValoreCampo("RV017"+"007"+MOD1,add_com_acconto);
    
	    dich.scriviValoreCampo("LC001"+"012"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_cedolare_secca)+"004"+MOD1));
	    dich.scriviValoreCampo("LC001"+"011"+MOD1,contenuto730.L("PL"+Util.formNum(3,dich_cedolare_secca)+"005"+MOD1));
	    dich.scriviValoreCampo("LC001"+"010"+MOD1,cedolare_secca);

	    dich.scriviValoreCampo("RC004"+"010"+MOD1, straordinario);
	    dich.scriviValoreCampo("CS002"+"004"+MOD1, solidarieta);

	    // Applies only when source field B147 is "1". Each flag is set to "1" when the gross PL
	    // column 004 or 007 is positive, not the net amount, so a flag can be set while the
	    // written net value is zero. Most flags sit 100 rows above their amount's row, for example
	    // RN042 to RN142; the cedolare_secca flags go to RB111.
	    if(contenuto730.S(senzaSostituto).equals("1"))
	    {
		if(contenuto730.L("PL"+Util.formNum(3,dich_irpef)+"004"+MOD1)>0)
		    dich.scriviValoreCampo("RN142"+"002"+MOD1,"1");
		if(contenuto730.L("PL"+Util.formNum(3,dich_irpef)+"007"+MOD1)>0)
		    dich.scriviValoreCampo("RN142"+"001"+MOD1,"1");

		if(contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"004"+MOD1)>0)
		    dich.scriviValoreCampo("RV106"+"002"+MOD1,"1");
		if(contenuto730.L("PL"+Util.formNum(3,dich_add_reg)+"007"+MOD1)>0)
		    dich.scriviValoreCampo("RV106"+"001"+MOD1,"1");

		if(contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"004"+MOD1)>0)
		    dich.scriviValoreCampo("RV114"+"002"+MOD1,"1");
	
		if(contenuto730.L("PL"+Util.formNum(3,dich_add_com)+"007"+MOD1)>0)
		    dich.scriviValoreCampo("RV114"+"001"+MOD1,"1");
		if(contenuto730.L("PL"+Util.formNum(3,dich_tas_sep_acconto)+"007"+MOD1)>0)
			dich.scriviValoreCampo("RM114"+"002"+MOD1,"1");
    	
		if(contenuto730.L("PL"+Util.formNum(3,dich_add_com_acconto)+"007"+MOD1)>0){
		    dich.scriviValoreCampo("RV117"+"007"+MOD1,"1");
		}

		if(contenuto730.L("PL"+Util.formNum(3,dich_cedolare_secca)+"004"+MOD1)>0){
		    dich.scriviValoreCampo("RB111"+"010"+MOD1,"1");
		}
		if(contenuto730.L("PL"+Util.formNum(3,dich_cedolare_secca)+"007"+MOD1)>0)
		    dich.scriviValoreCampo("RB111"+"008"+MOD1,"1");

		if(contenuto730.L("PL"+Util.formNum(3,dich_solidarieta)+"007"+MOD1)>0)
		    dich.scriviValoreCampo("CS102"+"004"+MOD1,"1");

	    }
	  }
	



    /**
     * Returns the module after the highest one in which the quadro has the given row, scanning
     * modules 1 to maxModuliDaQuadro. With no match the result is 2; with matches in modules 1 and
     * 3 it is 4.
     */
    private int ricavaPrimoModuloLibero(String quadro,String riga) {

	
	  int lastMod=1;
	  for(int m=1;m<= dich.maxModuliDaQuadro(quadro);m++){
	      if(dich.esisteQuadroRigaModello(quadro, riga, Util.formNum(8,m)))
		  	lastMod=m;
	    
	  }
	 
	  return lastMod+1; 
	
    }
	/**
	 * Maps a DD row 004 code to an RL row by array index. aggiornaDich handles codes 5, 8 and 9
	 * before calling this, so those entries are not reached from there. Any index outside 0 to 9
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private String rigaDD4(int codice) {
	    String righeRL[]={"","005","006","010","011","012","013","021","012","012"};
	    return righeRL[codice];
	}

	/**
	 * Overwrites column 002 of selected RP rows with amounts from JE rows 501 to 509, chosen by
	 * the code in column 001, and sets RP031 column 003 from JE508. It runs on the mapped
	 * declaration before RP027 is written and before RP is compacted.
	 */
	private void ripristinaOneriAbbattuti(ContenutoDocumento contenuto730) {
	    String quadro = "RP";
	    dich.scriviValoreCampo(quadro+"031003"+MOD1,contenuto730.L("JE508001"+MOD1));  
	 
	  for (int indmod = 1;indmod<=dich.maxModuliDaQuadro(quadro);indmod++){
	      String modello=Util.formNum(8, indmod);
	      // Rows 008 to 014: codes 11, 15, 24, 27 and 28 take column 001 of JE509, JE501, JE502,
	      // JE503 and JE504 respectively. Rows with other codes are left untouched.
	      for (int indriga=8;indriga<=14;indriga++){
		      String riga=Util.formNum(3, indriga);
		      if(dich.esisteQuadroRigaModello(quadro, riga, modello)){
		    	  // Column 001 must parse as a long whenever the row exists, or Long.parseLong
		    	  // throws NumberFormatException.
		    	  long codice_altri_oneri=Long.parseLong(dich.prendiValoreCampo(quadro+riga+"001"+modello));
		    	  if(codice_altri_oneri==11)
		    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE509001"+MOD1));
		    	  else if(codice_altri_oneri==15)
		    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE501001"+MOD1));
		    	  else if(codice_altri_oneri==24)
		    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE502001"+MOD1));
		    	  else if(codice_altri_oneri==27)
		    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE503001"+MOD1));
		    	  else if(codice_altri_oneri==28)
		    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE504001"+MOD1));
		      }
	      }
	      // In every RP module, row 026 handles codes 7 and 8 (JE505 and JE506), and row 083
	      // handles only code 2 (JE507).
	      String riga="026";
	      if(dich.esisteQuadroRigaModello(quadro, riga, modello)){
	    	  long codice_altri_oneri=Long.parseLong(dich.prendiValoreCampo(quadro+riga+"001"+modello));
	    	  if(codice_altri_oneri==7)
	    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE505001"+MOD1));
	    	  else if(codice_altri_oneri==8)
	    		  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE506001"+MOD1));
	      }
	      riga="083";
	      if(dich.esisteQuadroRigaModello(quadro, riga, modello)){
	    	  long codice_altri_oneri=Long.parseLong(dich.prendiValoreCampo(quadro+riga+"001"+modello));
	    	  if(codice_altri_oneri==2)
	    	  dich.scriviValoreCampo(quadro+riga+"002"+modello,contenuto730.L("JE507001"+MOD1));
	      }
	  }   
	 
	}
}
