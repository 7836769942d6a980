/*
 * Validates each existing row of a foreign surplus section, module by module over the row range:
 * the fiscal code when present, the year, the state and the two surpluses. When a
 * TabellaCreditiEsteriComma6 is supplied, each row that passes every check is added to it, keyed
 * by fiscal code, state and year. Without a table, quadro CE must be present and the year limit
 * changes. The consolidato_nazionale layout moves every column up by one to make room for a
 * fiscal-code column at 001.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {
	
	/**
	 * Diagnostic level for missing values and duplicate years; it is 16 with the shortest
	 * constructor.
	 */
	private int rc = 0;
	
	private String codice_fiscale = "";//B2
	private String anno = "001";
	private String stato_estero = "002"; 
	private String nazionale = "003";	
	private String estera = "004";		
	
	/**
	 * True exactly when a table was supplied.
	 */
	private boolean CNM = false;
	
	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	@Override
	protected void liquidaComponente() {
		for(int m = 1; m <= getNumMaxMod(); m++){
			String modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga; r++){
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello)){
					boolean OK=true;
				
					if(!codice_fiscale.equals("")){
						String codice = quadro + riga + codice_fiscale + modello;
						if(L(codice)==0d){
							DIA(rc, "1016",codice, "");
							OK = false;
						}
					}
										
					String codice = quadro + riga + anno + modello;
					// The year must be at least 2006 and below the limit. With a table the limit
					// is the reference year; otherwise it is the presentation year plus one, which
					// makes the presentation year the last one accepted.
					int anno_max = d.getInf().getAnnoRiferimento();
					if (!CNM)
						anno_max = d.getInf().getAnnoPresentazione() +1;
					if ( L(codice)==0d){
						DIA(rc, "1016",codice, "");
						OK = false;
					} else if(L(codice) < 2006 ){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					} else if (L(codice) >= anno_max){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					} 
						
					if(!CNM)
					{
						if(!doc.dich.esisteQuadro("CE"))
						{
							DIA(d.getInf().CONFERMA, "1633", codice, "");
							OK = false;
						}
					}		
					
					codice = quadro + riga + stato_estero + modello;
					if(L(codice)==0d) {
						DIA(rc, "1016",codice, "");
						OK = false;
					}	
					
					codice = quadro + riga + nazionale + modello;
					// Only both surpluses being zero is an error; either one alone may be zero.
					if(L(codice)==0d) {
						if ( L(quadro + riga + estera + modello) == 0d){
							DIA(rc, "1632",codice, S(codice));
							OK = false;
						}
					}	
					if(CNM){
						if(OK)
						this.inserisciEccedenza(riga, modello);
					}
				}
			}
		}
	}
	
	private void inserisciEccedenza(String riga, String modello) {
		
		// Each row gets a fresh value array from the table.
		long[] valori = tabellaEccedenze.inizializzaValori().getValori();
		
		// Without a fiscal-code column, the key is the value of field B2.
		String CF_key = S("B2");
		if(!codice_fiscale.equals(""))
			CF_key = S(quadro + riga + codice_fiscale + modello);
		
		String stato_key = S(quadro+riga+stato_estero+modello).substring(0, 3);
		
		String codice = quadro + riga + anno + modello;
		String anno_key =S(codice);
		// A repeated fiscal code, state and year is reported instead of overwriting the stored
		// entry.
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)) {
			DIA(rc, "1617", codice, S(codice));
		} else {
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga + nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga + estera + modello);
			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, new ElementoTabellaCreditiEsteriComma6(valori, "",""));
		}
	}
	

	public SezioneRedditiEsteriComma6DaImputare(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		// With no table, rows are only validated and quadro CE is required.
		this(d,doc, quadro, numMaxMod, primaRiga, ultimaRiga,16, null);
	}
	
	public SezioneRedditiEsteriComma6DaImputare(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze, false);
			
	}
	
	public SezioneRedditiEsteriComma6DaImputare(Trace d,ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga,int rc, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean consolidato_nazionale) {
		super(d,doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		if(tabellaEccedenze!=null)
			CNM = true;
		
		if(consolidato_nazionale) {
			codice_fiscale = "001";
			anno = "002";
			stato_estero = "003";
			nazionale = "004";
			estera = "005";
		}
	}

}
