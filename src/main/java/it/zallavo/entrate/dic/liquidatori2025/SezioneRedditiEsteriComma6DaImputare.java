/*
 * Validates rows of foreign-income credit sections and, when a TabellaCreditiEsteriComma6 is
 * supplied, records the national and foreign amounts of each valid row in it. For every module and
 * row, each failed check emits a diagnostic and clears a per-row flag. Only rows that pass all
 * checks reach inserisciEccedenza, which keys the table by fiscal code, state and year and rejects
 * duplicate keys. The constructor's consolidated option shifts each field code by one, so that
 * field 001 holds a fiscal code.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRedditiEsteriComma6DaImputare extends Sezione {

	private int rc = 0;

	private String codice_fiscale = "";
	private String art168terTuir = "005";
	private String anno = "001";
	private String stato_estero = "002";

	private String nazionale = "003";
	private String estera = "004";
	
	/**
	 * True only when a table was passed to the constructor; it switches the year range, the CE
	 * requirement and the extra amount checks.
	 */
	private boolean CNM = false;

	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	@Override
	protected void liquidaComponente() {
		for(int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if(doc.dich.esisteQuadroRigaModello(quadro,riga,modello)){
					boolean OK = true;
					
					if(!codice_fiscale.equals("")) {
						String codice = quadro + riga + codice_fiscale + modello;
						if(L(codice) == 0) {
							DIA(rc, "1016",codice,"");
							OK = false;
						}
					}
					
					String codice = quadro + riga + anno + modello;
					
					// With a table, the year must be from 2010 up to but excluding the reference
					// year. Without one, it must be from 2008 up to and including the presentation
					// year, because the upper bound is the presentation year plus one and the test
					// is >=.
					int anno_min = 2010;
					int anno_max = d.getInf().getAnnoRiferimento();

					if(!CNM) {
						anno_min = 2008;
						anno_max = d.getInf().getAnnoPresentazione() + 1;
					}
					
					if(L(codice) == 0) {
						DIA(rc, "1016",codice,"");
						OK = false;
					}else if(L(codice) < anno_min) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					}else if(L(codice) >= anno_max) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					}
					
					// Without a table, any existing row requires quadro CE to be present.
					if(!CNM && !doc.dich.esisteQuadro("CE")) {
						DIA(d.getInf().CONFERMA, "1633", codice, "");
						OK = false;
					}
					
					codice = quadro + riga + stato_estero + modello;
					if(L(codice) == 0) {
						DIA(rc, "1016",codice,"");
						OK = false;
					}
					
					codice = quadro + riga + nazionale + modello;
					
					if(CNM) {
						if(L(codice) == 0 && L(quadro + riga + estera + modello) == 0 && L(quadro + riga + art168terTuir + modello) == 0) {
							DIA(d.getInf().CONFERMA, "4687", codice, "");
							OK = false;
						}
						
						if(L(codice) != 0 && L(quadro + riga + art168terTuir + modello) != 0) {
							DIA(d.getInf().CONFERMA, "4688", codice, "");
							OK = false;
						}
					}
					
					// At least one amount must be nonzero: nazionale or estera, and with a table
					// also the art. 168-ter field; without a table that field is not consulted.
					if(L(codice) == 0 && L(quadro + riga + estera + modello) == 0
							&& (!CNM || L(quadro + riga + art168terTuir + modello) == 0)) {
						DIA(rc, "1632",codice,S(codice));
						OK = false;
					}
					
					if(CNM && OK) {
						inserisciEccedenza(riga,modello);
					}
				}				
			}
		}
	}

	private void inserisciEccedenza(String riga, String modello) {
		long[] valori = tabellaEccedenze.inizializzaValori();
		
		
		String CF_key = "";
		
		
		// Without a per-row fiscal code, every row shares the key read from field B2.
		String CF_dichiaratodavalorizzare = "B2";
		
		CF_key = S(CF_dichiaratodavalorizzare);
		
		if(!codice_fiscale.equals("")) {
			CF_key = S((quadro + riga + codice_fiscale + modello));
		}
		
		// The state key joins the first three characters of the state field with the art. 168-ter
		// value.
		String stato_key = S((quadro + riga + stato_estero + modello)).
				substring(0, 3)+S((quadro + riga + art168terTuir + modello));
		
		
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);
		if(tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key)) {
			DIA(rc,"1617",codice,S(codice));
		}else {
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga + nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga + estera + modello);
			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, valori);
		}
	}
	
	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga) {
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga,16,null);
	}
	
	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc,tabellaEccedenze,false);
	}

		
	/**
	 * Codes keep their defaults unless consolidato_nazionale is true. The two shorter constructors
	 * pass false, and the shortest also passes rc 16 and no table.
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod,
				int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze,boolean consolidato_nazionale) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		if(tabellaEccedenze != null) {
			CNM = true;
		}
		if(consolidato_nazionale) {
			codice_fiscale = "001";
			anno = "002";
			stato_estero = "003";
			nazionale = "004";
			estera = "005";
			art168terTuir = "006";
			
		}
	}
	
}
