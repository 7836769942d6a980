/*
 * Validates each existing row of a foreign-income section across all modules, reporting missing or
 * out-of-range columns through DIA. Column codes shift by one when the consolidato flag adds a
 * tax-code column 001. Supplying a TabellaCreditiEsteriComma6 switches on CNM mode. That mode adds
 * rules on the nazionale and art. 168-ter columns and records each row that passed every check in
 * the shared table, keyed by tax code, state and year.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {

	
	
	/**
	 * Severity passed to DIA for missing values; the shortest constructor uses 16.
	 */
	private int rc = 0;
	private String codice_fiscale = "";
	private String art168terTuir = "005";
	
	private String anno = "001";
	private String stato_estero = "002";
	private String nazionale = "003";
	private String estera = "004";
	private boolean CNM = false;
	
	/**
	 * Shared with the caller; a non-null table sets CNM in the constructor, and inserisciEccedenza
	 * refuses a year already present for the same keys.
	 */
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	
	@Override
	protected void liquidaComponente(){
		for(int m=1;m<=getNumMaxMod();m++){
			String modello = Util.formNum(8, m);
			for(int r=primaRiga;r<=ultimaRiga;r++){
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					boolean OK = true;
					
					if(!codice_fiscale.equals("")){
						String codice = quadro + riga + codice_fiscale + modello;
						if(L(codice)==0){
							DIA(rc,"1016",codice,"");
							OK=false;
						}
					} 
				
					String codice = quadro + riga + anno + modello;
					int anno_min = 2010;
					// The accepted range runs from anno_min to anno_max minus one; without a table
					// anno_max becomes the presentation year plus one, so the presentation year
					// itself still passes.
					int anno_max = d.getInf().getAnnoRiferimento();
					if(!CNM){
						anno_min = 2010;
						anno_max = d.getInf().getAnnoPresentazione()+1;
						
					}
					if(L(codice)==0){
						DIA(rc,"1016",codice,"");
						OK=false;
					} else if(L(codice)<anno_min) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice, S(codice));
						OK=false;
					} else if(L(codice)>=anno_max) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"1012",codice, S(codice));
						OK=false;
					}
					// Without a table the row is confirmed only when quadro CE exists in the
					// declaration.
					if(!CNM && !doc.dich.esisteQuadro("CE")){
						//Non previsto per i NM
						DIA(d.getInf().CONFERMA,"1633",codice,"");
						OK=false;
					} 
					
					codice = quadro + riga + stato_estero + modello;
					if(L(codice)==0){
						DIA(rc,"1016",codice,"");
						OK=false;
					}
					
					codice = quadro + riga + nazionale + modello;
					if(CNM){
						// almeno uno tra nazionale, estera e art. 168-ter deve essere valorizzato
						if(L(codice)==0 && L(quadro + riga + estera + modello)==0 && L(quadro + riga + art168terTuir + modello)==0){
							DIA(d.getInf().CONFERMA,"4687",codice,"");
							OK=false;
						}
						// nazionale e art. 168-ter non possono essere entrambi valorizzati
						if(L(codice)!=0 && L(quadro + riga + art168terTuir + modello)!=0){
							DIA(d.getInf().CONFERMA,"4688",codice,"");
							OK=false;
						}
					}
					
					// This runs for both cases (with the table only when the art. 168-ter column is
					// empty too) and reuses codice, which still points at the nazionale column.
					if(L(codice)==0 && L(quadro + riga + estera + modello)==0
							&& (!CNM || L(quadro + riga + art168terTuir + modello)==0)){
						DIA(rc,"1632",codice,S(codice));
						OK=false;
					}
					
					// Every failed check clears OK, so only rows free of diagnostics reach the
					// table.
					if(CNM && OK){ 
						inserisciEccedenza(riga, modello);
					}
				}
			}
		}

	}
		
	private void inserisciEccedenza(String riga, String modello){
		long[] valori=tabellaEccedenze.inizializzaValori();
		// Without a tax-code column the key falls back to the value of field B2.
		String CF_key = S("B2");
		if(!codice_fiscale.equals("")){
			CF_key = S(quadro + riga + codice_fiscale + modello);		
		}
		// The state key is the first three characters of the state column followed by the art.
		// 168-ter value, so the same state with and without that value gives two different keys.
		String stato_key = S(quadro+riga+stato_estero+modello).substring(0, 3)
		                 + S(quadro+riga + art168terTuir + modello);
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);
		// A second row with the same tax code, state key and year is reported with 1617 and is not
		// stored.
		if(tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)){
			DIA(rc,"1617",codice,S(codice));
		} else {
			codice = quadro + riga + nazionale + modello;
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(codice);
			codice = quadro + riga + estera + modello;
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(codice);		
			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, valori);
		}
	}
	
	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16, null);
	}

	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze,false);
	}

	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean consolidato_nazionale) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		if(tabellaEccedenze!=null){
			CNM = true;
		}
		if(consolidato_nazionale){
			codice_fiscale = "001";
			anno = "002";
			stato_estero = "003";
			nazionale = "004";
			estera = "005";
			art168terTuir = "006";
		}
	}

	

}
