package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe per il controllo e la liquidazione dei campi dell'eccedenza a scomputare risultante dal prospetto delle eccedenze 
 * o per la sezione dei redditi prodotti all'estero dell'art. 3 (dich. UNICO).
 *
 */
public class SezioneRedditiEsteriComma6DaImputare extends Sezione {
	/**
	 * Level used for most diagnostics of this section; 16 when built through the UNICO
	 * constructor.
	 */
	private int rc = 0; 		// livello in caso di controllo fallito (EGI o persona fisica)
		
	/**
	 * An empty string means no fiscal code column; the consolidated layout sets it to "001" and
	 * moves every other column one place right.
	 */
	private String codice_fiscale = ""; 				// se inizializzato non vuoto significa che presente (col. obbligatoria)
	private String anno = "001"; 
	private String stato_estero = "002"; 
	private String nazionale = "003"; 	// si presume ci siano sempre sia nazionali sia esteri
	private String estera = "004";
	
	/**
	 * True only when a table of excesses is supplied; rows without errors are then added to it.
	 */
	private boolean CNM = false; // se presente itera col CNM

	TabellaCreditiEsteriComma6 tabellaEccedenze;
	
	/** 
	 * Controlli e liquidazioni automatiche della sezione Crediti di imposta esteri a scomputarsi
	 */
	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			// Unlike the other sections, each row from primaRiga to ultimaRiga inclusive is
			// examined on its own.
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					boolean OK = true; // riga senza errori
					if (!codice_fiscale.equals("")) {
						String codice = quadro + riga + codice_fiscale + modello;
						if (L(codice) == 0) {
							DIA(rc, "1016", codice, "");
							OK = false;
						}
					}
					
					// anno
					String codice = quadro + riga + anno + modello;
					// Upper limit, exclusive: ANNO_RIFERIMENTO with the table, ANNO_PRESENTAZIONE
					// + 1 without it.
					int anno_max = d.getInf().ANNO_RIFERIMENTO;
					if (!CNM) anno_max = d.getInf().ANNO_PRESENTAZIONE + 1;
						
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					}
					else if (L(codice) < 2004) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
						OK = false;
					}
						else if (L(codice) >= anno_max) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
							OK = false;
						}
					
					// se non ha il CNM deve esserci CE
					if (!CNM && !doc.dich.esisteQuadro("CE")) {
						DIA(d.getInf().CONFERMA, "1633", codice, "");
						OK = false;
					}
					
					// stato estero
					codice = quadro + riga + stato_estero + modello;
					if (L(codice) == 0) {
						DIA(rc, "1016", codice, "");
						OK = false;
					}
					
					// imposte
					codice = quadro + riga + nazionale + modello;
					// At least one of the national or foreign tax amounts must be non-zero.
					if (L(codice) == 0 && L(quadro + riga + estera + modello) == 0) {
						DIA(rc, "1632", codice, S(codice));	
						OK = false;
					}
					
					// se si itera col CNM e la riga è OK
					if (CNM && OK)
						inserisciEccedenza(riga, modello);
				}
			}
		}
	}
	
	// inserisce l'eventuale eccedenza di imposte corrispondente alla riga nella tabella delle eccedenze (CE)
	private void inserisciEccedenza(String riga, String modello) {
		// The key is fiscal code, state and year; without a fiscal code column the value of field
		// "B2" is used.
		long[] valori = tabellaEccedenze.inizializzaValori();

		String CF_key = S("B2");
		if (!codice_fiscale.equals(""))
			CF_key = S(quadro + riga + codice_fiscale + modello);
			
		String stato_key = S(quadro + riga + stato_estero + modello);
		String codice = quadro + riga + anno + modello;
		String anno_key = S(codice);

		// A duplicate key is reported and the earlier amounts are kept, so the first row wins.
		if (tabellaEccedenze.esisteAnno(CF_key, stato_key, anno_key))
			DIA(rc, "1617", codice, S(codice));
		else {
			valori[TabellaCreditiEsteriComma6.NAZ_PREC] = L(quadro + riga + nazionale + modello);
			valori[TabellaCreditiEsteriComma6.EST_PREC] = L(quadro + riga + estera + modello);
			tabellaEccedenze.inserisciCrediti(CF_key, stato_key, anno_key, valori);
		}				
	}
	
	/** 
	 * Costruttore per la sezione dell'UNICO
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16, null);
	}
	
	/** 
	 * Costruttore per i prospetti
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 * @param rc			Livello diagnostico in caso di errori.
	 * @param tabellaEccedenze	Tabella delle eccedenze a cui aggiungere le eccedenze.
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, tabellaEccedenze, false);
	}
	
	/** 
	 * Costruttore
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 * @param rc			Livello diagnostico in caso di errori.
	 * @param tabellaEccedenze	Tabella delle eccedenze a cui aggiungere le eccedenze.
	 * @param consolidato_nazionale	<i>true</i> per indicare se la mantiene la sfumatura di un prospetto per il consolidato nazionale, <i>false</i> altrimenti.
	 */
	public SezioneRedditiEsteriComma6DaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean consolidato_nazionale) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		
		this.rc = rc;
		this.tabellaEccedenze = tabellaEccedenze;
		
		// Supplying a table alone switches on the iteration with the table, whatever
		// consolidato_nazionale is.
		if (tabellaEccedenze != null) CNM = true;
		
		// per prospetto del consolidato
		if (consolidato_nazionale) {
			codice_fiscale = "001";
			anno = "002"; 
			stato_estero = "003"; 
			nazionale = "004"; 	
			estera = "005";
		}
	}
}
// fine classe
