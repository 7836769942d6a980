/*
 * Validates the tax-credit rows of one section and cross-checks each credit code against the RU
 * section rows and, for section GC, against section GN. The constructor fills codici_credito_RU
 * from the field constraint for RU001001 plus a few fixed codes, each mapped to the RU row range
 * where it belongs. liquidaComponente then walks every existing row and module, checks code, year
 * and amount, and records each code's years in codici_trovati to spot repeats. When quadro is GC
 * it finally calls controllaConCreditoGN, which copies GN codes and years into GC fields and
 * compares amounts.
 */
package it.zallavo.entrate.sco.modRedditi2019;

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

public class SezioneCreditiImpostaImpreseDaImputare extends Sezione {
	/**
	 * Maps a credit code to a two-element {first RU row, last RU row} range; a code missing from
	 * this map is rejected in liquidaComponente.
	 */
	Hashtable<String, int[]> codici_credito_RU = new Hashtable<String, int[]>();
	String dataFine; 
	private void controllaConCreditoGN(){
		// The diagnostic switches to 3598 only when the ASSISTENZA flag is set and rc is not 4;
		// the shorter constructor leaves rc at 0.
		String diagn = "3596";
		if(d.getInf().ASSISTENZA && rc!=4)
			diagn = "3598";
		String modello = null;
		String riga = null;
		
		for ( int m = 1; m<=doc.dich.maxModuliDaQuadro("GN"); m++)
		{
			modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga ; r++)
			{
				riga = Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello("GN", riga, modello))
				{
					// The GN code and year are written into GC fields with the same row and module
					// number, so that restituisciCreditoGC can look up the matching GC amount.
					inserisciCampo( "GC" + riga +codice_credito + modello, S("GN" + riga + codice_credito + modello) );
					controllaUguaglianza("GC" + riga +codice_credito + modello, D("GN" + riga + codice_credito + modello) , d.getInf().BLOCCANTE_NO_BP );
					inserisciCampo( "GC" + riga +anno + modello, S("GN" + riga + anno + modello) );
					controllaUguaglianza("GC" + riga +anno + modello, D("GN" + riga + anno + modello) , d.getInf().BLOCCANTE_NO_BP );
					
					String codice = "GN" + riga + importo + modello;
					// If no GC row holds this code and year, calcolato is 0. Any positive GN
					// amount is then flagged.
					long calcolato =  restituisciCreditoGC( S("GC" + riga + codice_credito + modello), L("GC" + riga + anno + modello));  
					// For example, a GC amount of 1000 against a GN amount of 1200 raises diagn,
					// while a GN amount of 1000 passes.
					if(L(codice) > calcolato)
						DIA(rc,diagn,"GC" + riga + importo,Util.format(calcolato),L(codice));
					
				}
			}
		}
		
	}
	/**
	 * Returns the amount (column 003) of the first row whose code and year match, scanning module
	 * by module and then row by row; returns 0 when nothing matches.
	 */
	private long restituisciCreditoGC(String codiceCredito, long anno) {
		String modello=null;
		String riga=null;
		for ( int m = 1; m<=getNumMaxMod(); m++)
		{
			modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga ; r++){
				riga = Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					if(S("GC" + riga + "001" + modello).equals(codiceCredito)&&(L("GC" + riga + "002" + modello)==anno))
						return L("GC" + riga + "003" + modello);
				}
			}
		}
		return 0;
	}
	/**
	 * Plain linear search by string equality; an empty vector yields false.
	 */
	private boolean cercaAnno(Vector<String> anni, String anno) {
		Enumeration<String> lista = anni.elements();
		String annoLista = "";
		while(true){
			if(!lista.hasMoreElements())
				return false;
			annoLista = lista.nextElement();
			if(annoLista.equals(anno))
				return true;
			
		}
	}
	/**
	 * Ranges of one row, other than rows 64 and 86, need the code itself in column 001 of that RU
	 * row. Any other range is satisfied by any existing RU row inside it.
	 */
	private boolean esisteCodiceRU(String codice) {
		int righe[] = codici_credito_RU.get(codice);
		if(righe==null){
			return false;
		}else{
			if((righe[0]==righe[1])&&(righe[0]!=64)&&(righe[0]!=86))
				return trovatoCodiceRU(codice,righe[0]);
			else
				return trovataSezioneRU(righe[0],righe[1]);
		}
		
	}
	/**
	 * True as soon as one RU module has any row between the bounds, inclusive; the code value in
	 * that row is not compared.
	 */
	private boolean trovataSezioneRU(int primaRiga, int ultimaRiga) {
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello = "";
		String riga = "";
		for ( int m = 1; m<=maxModRU; m++){
			 modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga ; r++){
				riga = Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello("RU", riga, modello)){
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Scans only the given row across all RU modules and compares column 001 with the code.
	 */
	private boolean trovatoCodiceRU(String codice, int r) {
		int maxModRU = doc.dich.maxModuliDaQuadro("RU");
		String modello="";
		String riga = Util.formNum(3,r);
		for ( int m = 1; m<=maxModRU; m++)
		{
			modello = Util.formNum(8, m);
			if( codice.equals(S("RU" + riga + "001" + modello)) )
				return true;				
		}
		return false;
	}
	/**
	 * Each existing row and module is checked for code, year and amount in that order. A missing
	 * code field stops the later code checks for that row, but the year and amount are still
	 * checked.
	 */
	protected void liquidaComponente() {
		String modello = null;
		String riga = null;
		for ( int m = 1; m<=getNumMaxMod(); m++)
		{
			modello = Util.formNum(8, m);
			for (int r=primaRiga; r<=ultimaRiga ; r++)
			{
				riga = Util.formNum(3,r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					String codice = quadro + riga +codice_credito + modello;
					if (!doc.dich.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
					else{
						// Codes with no RU range are not checked further and are not recorded for
						// the duplicate-year test.
						if (codici_credito_RU.get(S(codice))==null) 
							DIA(d.getInf().CONFERMA,"1012", codice, S(codice));
						else{
							if(!doc.dich.esisteQuadro("RU"))
								DIA(d.getInf().CONFERMA,"3793", codice, S(codice));
							// 3793 and 3795 do not exclude each other: 3793 fires when RU is
							// absent, and 3795 fires only when RU is present but has no row for
							// this code.
							if (doc.dich.esisteQuadro("RU")&&(!esisteCodiceRU(S(codice))))
								DIA(d.getInf().CONFERMA,"3795", codice, S(codice));
							// The same code with the same year on two rows raises 3794 on the
							// second one; each new year is added to the code's list.
							Vector<String> anni = codici_trovati.get(S(codice));
							if(anni==null){
								anni = new Vector<String>();
								anni.addElement(S(quadro+riga+anno+modello));
								codici_trovati.put(S(codice), anni);
							}else{
								if( cercaAnno(anni,S(quadro+riga+anno+modello)) )
									DIA( 16,"3794", codice, S(codice));
								else{
									anni.addElement(S(quadro+riga+anno+modello));
									codici_trovati.put(codice, anni);
								}
							}
						}
							
					}
					codice = quadro + riga +anno + modello;
					// A zero year is treated as missing; a year above the reference year plus one
					// is rejected, so with reference year 2018 a year of 2019 passes and 2020
					// fails.
					if ( L(codice) == 0 )
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
					else if(  L(codice) > d.getInf().getAnnoRiferimento() + 1)
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012", codice, S(codice));
					// dataFine must hold at least 8 characters; characters 4 to 7 give the year,
					// so "31122018" yields 2018.
					int anno_riferimento = Integer.parseInt(dataFine.substring(4, 8)); 
					Riga riga_credito_anno = new RigaCreditoAnno( d, doc, quadro, r, m, anno_riferimento );
					riga_credito_anno.liquida();					
							
					codice = quadro + riga +importo + modello;
					if ( L(codice) == 0 )
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016", codice, "");
				}
			}
		}
		if ( quadro.equals("GC"))
			controllaConCreditoGN();
			
	}
	String codice_credito = "001";
	String anno = "002";
	String importo = "003";
	/**
	 * Filled while rows are liquidated and never cleared, so repeated years are detected across
	 * all modules and rows handled by this instance.
	 */
	Hashtable<String, Vector<String>> codici_trovati = new Hashtable<String, Vector<String>>();
	int rc;
	public SezioneCreditiImpostaImpreseDaImputare(Trace dt, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga , int rc, String dataFine) {
		super(dt, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.dataFine = dataFine;
		// Runs after the field initialisers, so the map already exists when the constraint codes
		// are added.
		initCodiciCreditoDaImputare();
	}
	/**
	 * If loading the constraints throws IOException, the trace is printed and vincolo is passed on
	 * as null.
	 */
	private String[] getValoriPossibili(String codice){ 
		String vincolo = null;
		Controlli controlli;
		try {
			controlli = BaseTelem.getInstance().getControlli(d.getInf().getNomeModello(), "");
			vincolo = controlli.getVincoli(codice);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return Util.getVincoli( vincolo );
	}
	private void initCodiciCreditoDaImputare(){
		// Every code taken from the constraint list shares this same {1,12} array instance.
		int[] sezioneI = {1,12};
		String[] codici = getValoriPossibili( "RU001001" );
		for ( int i=0;i<codici.length;i++ ){
			String codice = codici[i];
			codici_credito_RU.put(codice, sezioneI);
		}
		// These entries come after the loop, so for any of these codes they replace a range set
		// from the constraint list.
		codici_credito_RU.put("23", new int[]{21,28});
		codici_credito_RU.put("62", new int[]{41,53});
		codici_credito_RU.put("76", new int[]{31,37});
		codici_credito_RU.put("99", new int[]{401,407});
		codici_credito_RU.put("C6", new int[]{501,505});
	}
	public SezioneCreditiImpostaImpreseDaImputare(Trace dt, ContenutoDocumento doc, String quadro,
			long numMaxMod, int primaRiga, int ultimaRiga, String dataFine) {
		// Uses rc 0, which makes controllaConCreditoGN report 3598 whenever the ASSISTENZA flag is
		// set.
		this(dt, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 0, dataFine);
	}
}
