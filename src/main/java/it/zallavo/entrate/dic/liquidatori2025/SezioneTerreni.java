/*
 * Computes and checks a section of land rows. A land item spans one or more consecutive rows,
 * possibly across several models, and a row without the continuation column 008 starts a new item.
 * liquidaComponente scans models, then rows, and checks each row through controlliRiga. It feeds
 * rows to a DatiTerreni accumulator and, when an item closes, passes it to liquidaTerreno. That
 * method writes the item's totals through inserisciImporti, and controllaMoltiplicazione compares
 * them with declared values. Computation and comparison run only for quadro RA; row, day and title
 * checks run for any quadro.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.calcolo2025.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneTerreni extends Sezione {
	
	/**
	 * Keeps the default vegetali column code "016".
	 */
	public SezioneTerreni(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}
	
	/**
	 * Overrides the vegetali column code. Field initializers run after super() and before the
	 * constructor body, so the assignment below is not overwritten by the "016" default.
	 */
	public SezioneTerreni(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String s_Vegetali) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.s_Vegetali = s_Vegetali;
	}
	
	protected boolean ires = false;
	/**
	 * Selectors passed as tipo to controllaMoltiplicazione, choosing which difference accumulator
	 * receives the gap.
	 */
	protected int DOMINICALE = 0;
	protected int AGRARIO = 1;
	protected int DOMINICALE_NON_IMPONIBILE = 2;
	protected int DOMINICALE_IAP = 3;
	protected int AGRARIO_IAP = 4;
	/**
	 * Column codes appended after quadro and the three-digit row; 011 to 015 are the computed
	 * columns written by inserisciImporti and cleared by preliquidaComponente.
	 */
	protected String s_Continuazione = "008";
	protected String s_EsenzioneIMU = "009";
	protected String s_IAP = "010";
	protected String s_RedditoDominicaleImponibile = "011";
	protected String s_RedditoAgrarioImponibile = "012";
	protected String s_RedditoDominicaleNonImponibile = "013";
	protected String s_RedditoDominicaleIAP = "014";
	protected String s_RedditoAgrarioIAP = "015";
	protected String s_Vegetali = "016";
	/**
	 * Running sums of absolute differences between declared and computed amounts over all land
	 * items, published by name at the end of liquidaComponente.
	 */
	protected double tolleranzaTotale = 0;
	protected double tolleranzaTotaleDominicaleNonImponibile = 0;
	protected  double tolleranzaTotaleAgrario = 0;
	protected double tolleranzaTotaleDominicaleIAP = 0;
	protected  double tolleranzaTotaleAgrarioIAP = 0;
	
	/**
	 * State of the land item currently open, kept across rows and models so an item can continue
	 * into the next model; primaRigaTerreno equal to 0 means no item has been opened yet.
	 */
	int primaRigaTerreno = 0;
	int primoModelloTerreno = 0;
	double giorni = 0;
	int ctrTitolo5 = 0;
	int ctrTitolo10 = 0;
	
	@Override
	protected void preliquidaComponente() {
		//elimina gli importi calcolati in precedenza ....se già eliminati non succede nulla
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			
			// Keys here carry no model suffix, so each call names a row and column rather than a
			// single model's field.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + this.s_RedditoDominicaleImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + this.s_RedditoDominicaleNonImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + this.s_RedditoAgrarioImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + this.s_RedditoDominicaleIAP);
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + this.s_RedditoAgrarioIAP);
		}
	}
	
	@Override
	protected void liquidaComponente() {
		// Upper bound on the summed days of possession (column 004) of one land item.
		int TOT_GIORNI = 365;
		
		
		//per i soggetti ires il limite dei giorni di possesso è 729
		if(ires)
			TOT_GIORNI = 729;
		
		String rigaPrecedente = "";
		String modelloPrecedente = "";
		
		// Accumulates the rows of the current item; it is reset with azzeraVariabiliTerreno each
		// time a new item starts.
		DatiTerreni terreni = new DatiTerreni(doc, quadro, s_IAP, s_EsenzioneIMU, s_Vegetali, primaRiga,ultimaRiga);
		
		
		//la prima riga del primo modello non può essere una continuazione
		if(D(quadro+"001"+"008"+"00000001")>0){
			// Checks the continuation flag on row 001 of model 00000001 only, regardless of
			// primaRiga.
			DIA(d.getInf().WARNING_CONTROLLI, "1218",quadro+"001"+"008"+"00000001", "");
		}
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					//una riga di continuazione richiede che esista la riga precedente
					if(d.getInf().ASSISTENZA && D(quadro + riga + "008" + modello) == 1){
						// Row 1 continues from the last row of the previous model, e.g. row 001 of
						// model 3 with ultimaRiga 10 needs row 010 of model 2.
						if(indriga == 1){
							rigaPrecedente = Util.formNum(3, ultimaRiga);
							modelloPrecedente = Util.formNum(8, indmod-1);
						}
						else{
							rigaPrecedente = Util.formNum(3, indriga-1);
							modelloPrecedente = modello;
						}
						if(!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente))
							DIA(d.getInf().WARNING_CONTROLLI, "1217",quadro + riga + "008" + modello, "");
					}
					
					controlliRiga(riga, modello);
					
					// A missing continuation field means this row opens a new item, so the item
					// opened earlier is closed first: liquidated for RA, then checked for days and
					// repeated titles.
					if (!doc.dich.esisteCampo(quadro + riga + "008" + modello)){
						// Skips the close on the first item found, since nothing is open yet.
						if (primaRigaTerreno != 0){
							if (quadro.equals("RA")) {
								liquidaTerreno(terreni, primaRigaTerreno, primoModelloTerreno);
							}
							
							if (giorni > TOT_GIORNI)
								DIA(d.getInf().WARNING_CONTROLLI, "1251",quadro + Util.formNum(3,primaRigaTerreno)+"004"+Util.formNum(8, primoModelloTerreno), "");
							
							if (ctrTitolo5 > 1)
								DIA(d.getInf().CONFERMA, "1256",quadro + Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8, primoModelloTerreno), "");
							if (ctrTitolo10 > 1)
								DIA(d.getInf().CONFERMA, "1257",quadro + Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8, primoModelloTerreno), "");
						}
					
						//inizializza le variabili
						giorni = 0;
						// The new item starts here; later rows in this or following models attach
						// to it until another row lacks column 008.
						primaRigaTerreno = indriga;
						primoModelloTerreno = indmod;
						ctrTitolo10 = 0;
						ctrTitolo5 = 0;
						
						// Clears per-item data in the accumulator so totals of the previous item
						// do not leak into the new one.
						terreni.azzeraVariabiliTerreno();
					}
					
					//se il titolo è > 0 aggiunge la riga al terreno
					if (D(quadro + riga + "002" + modello) > 0 && quadro.equals("RA"))
						terreni.calcolaRiga(indriga, indmod, L(quadro + Util.formNum(3, primaRigaTerreno) + s_EsenzioneIMU + Util.formNum(8, primoModelloTerreno)), L(quadro + riga + s_IAP + modello), L(quadro + riga + s_Vegetali + modello));
					
					// Added for every existing row, including continuation rows, so the limit
					// applies to the whole item; with ires, rows of 400 and 350 days give 750,
					// which exceeds 729 and triggers 1251.
					giorni += D(quadro + riga + "004" + modello);
					
					//conta le righe di titolo 5 o 10 all'interno di un terreno
					if (D(quadro + riga + "002" + modello) == 5)
						ctrTitolo5++;
					else if (D(quadro + riga + "002" + modello) == 10)
						ctrTitolo10++;
					
				}//fine if esiste modello riga
			}//fine del ciclo su righe
		}///fine del ciclo sui modelli
		
		// Closes the last item after the scan, because no later row opens a new one to trigger the
		// close inside the loop.
		if (quadro.equals("RA"))
			liquidaTerreno(terreni, primaRigaTerreno, primoModelloTerreno);
		//controlla i giorni di possesso relativi all'ultimo terreno
		if (giorni > TOT_GIORNI)
			DIA(d.getInf().WARNING_CONTROLLI, "1251",quadro + Util.formNum(3,primaRigaTerreno)+"004"+Util.formNum(8, primoModelloTerreno), "");
		
		//controlla il numero di righe di titolo 5 e 10 relativi all'ultimo terreno
		if (ctrTitolo5 > 1)
			DIA(d.getInf().CONFERMA, "1256",quadro + Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8, primoModelloTerreno), "");
		if (ctrTitolo10 > 1)
			DIA(d.getInf().CONFERMA, "1257",quadro + Util.formNum(3,primaRigaTerreno)+"002"+Util.formNum(8, primoModelloTerreno), "");
	
		// Publishes the five sums; the IAP dominicale total is stored under the key spelled
		// "Domenicale".
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
		getCalcolati().inserisci("tolleranzaTotaleAgrario", tolleranzaTotaleAgrario);
		getCalcolati().inserisci("tolleranzaTotaleDominicaleNonImponibile", tolleranzaTotaleDominicaleNonImponibile);
		getCalcolati().inserisci("tolleranzaTotaleDomenicaleIAP", tolleranzaTotaleDominicaleIAP);
		getCalcolati().inserisci("tolleranzaTotaleAgrarioIAP", tolleranzaTotaleAgrarioIAP);
	}	

	/**
	 * Overridable hook that lets the accumulator compute its amounts before liquidaTerreno reads
	 * them.
	 */
	protected void calcolaTerreno(DatiTerreni terreni) {
		terreni.calcolaTerreno();
	}
	
	protected void liquidaTerreno(DatiTerreni terreni, int primaRigaTerreno, int primoModelloTerreno){
		//in terreni l'ordine è sempre per modello/riga mentre il programma arriva prima per le righe e poi per i modelli
		calcolaTerreno(terreni);
		
		// The item's end position comes from the accumulator, not from the scan, because the scan
		// has already moved past the item when it closes it.
		int ultimaRigaTerreno = terreni.getUltimaRigaTerreno();
		int ultimoModelloTerreno = terreni.getUltimoModelloTerreno();
		long redditoDominicaleImponibile = terreni.getRedditoDominicaleImponibile();
		long redditoDominicaleNonImponibile = terreni.getRedditoDominicaleNonImponibile();
		long agrarioImponibile = terreni.getAgrarioImponibile();
		long agrarioNonImponibile = terreni.getAgrarioNonImponibile();
		long domenicaleImponibileIAP = terreni.getRedditoDominicaleImponibileIap();
		long domenicaleEsenteIAP = terreni.getRedditoDominicaleEsenteIap();
		long agrarioImponibileIAP  = terreni.getAgrarioImponibileIap();
		long agrarioEsenteIAP = terreni.getAgrarioEsenteIap();	
		
		terreni.getDominicaleTassazioneOrdinariaIAP();
		terreni.getAgrarioTassazioneIap();	
		
		// Allowed gap between declared and computed amount on the first row of the item.
		int tolleranza = 4;
		//se il singolo rigo a cui vengono attribuite le rendite è l'unico rigo di tutto il terreno la tolleranza si abbassa a 2
		if (primoModelloTerreno == ultimoModelloTerreno && primaRigaTerreno == ultimaRigaTerreno)
			tolleranza = 2;
		
		// Visits every row of the item in model order. For example, with rows 1 to 10 and an item
		// from model 1 row 9 to model 2 row 2, it visits (1,9), (1,10), (2,1) and (2,2).
		for (int m = primoModelloTerreno; m <= ultimoModelloTerreno; m++) {
			String modello = Util.formNum(8, m); 
			
			
			int _primaRigaTerreno = primaRigaTerreno;
			int _ultimaRigaTerreno = ultimaRiga;
			
			if (m != primoModelloTerreno)
				_primaRigaTerreno = primaRiga;
			if (m == ultimoModelloTerreno)
				_ultimaRigaTerreno = ultimaRigaTerreno;
		
			for (int indriga = _primaRigaTerreno; indriga <= _ultimaRigaTerreno; indriga++) {
				String riga = Util.formNum(3, indriga); 
				
				// The IAP amounts are passed as taxable plus exempt sums, so each IAP column
				// receives one combined figure.
				inserisciImporti(riga, modello, tolleranza, redditoDominicaleImponibile, redditoDominicaleNonImponibile, agrarioImponibile, agrarioNonImponibile, domenicaleImponibileIAP + domenicaleEsenteIAP, agrarioImponibileIAP + agrarioEsenteIAP);
				
				
				//azzera i rendimenti dopo la prima riga per attribuire la tolleranza una sola volta alla rendita
				redditoDominicaleImponibile = 0;
				redditoDominicaleNonImponibile = 0;
				agrarioImponibile = 0;
				agrarioNonImponibile = 0;
				tolleranza = 0;
				domenicaleImponibileIAP = 0;
				domenicaleEsenteIAP = 0;
				agrarioImponibileIAP  = 0;
				agrarioEsenteIAP = 0;
			}
		}
	}
	
	/**
	 * Each of the five columns is written, then compared; the non-taxable column receives
	 * dominicale plus agrario non-taxable amounts.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long reddito_dominicale_imponibile, 
			long reddito_dominicale_non_imponibile, long reddito_agrario, long reddito_agrario_non_imponibile, long domenicaleIAP, long agrarioIAP) {
		
		String codice = quadro + riga + s_RedditoDominicaleImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
		
		codice = quadro + riga + s_RedditoAgrarioImponibile + modello;
		inserisciCampo(codice, reddito_agrario);
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
		
		codice = quadro + riga + s_RedditoDominicaleNonImponibile + modello;
		inserisciCampo(codice, reddito_dominicale_non_imponibile + reddito_agrario_non_imponibile);
		controllaMoltiplicazione(codice, reddito_dominicale_non_imponibile+ reddito_agrario_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE_NON_IMPONIBILE);
		
		codice = quadro + riga + s_RedditoDominicaleIAP + modello;
		inserisciCampo(codice, domenicaleIAP);
		controllaMoltiplicazione(codice, domenicaleIAP, d.getInf().CONFERMA, tolleranza, DOMINICALE_IAP);
		
		codice = quadro + riga + s_RedditoAgrarioIAP + modello;
		inserisciCampo(codice, agrarioIAP);
		controllaMoltiplicazione(codice, agrarioIAP, d.getInf().CONFERMA, tolleranza, AGRARIO_IAP);
		
	}
	
	/**
	 * The comparison and accumulation apply only to quadro RA; for other quadri the method does
	 * nothing.
	 */
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza, int tipo) 
	{
		//solo per il quadro RA: accumula la differenza e segnala l'errore 1018 oltre la tolleranza
		
		if (quadro.equals("RA")) {
			// Rounds before comparing, e.g. computed 102.6 becomes 103. Against a declared value
			// of 105 the difference is 2, which is accepted with tolerance 2 or 4 and flagged with
			// tolerance 0.
			calcolato = Math.round(calcolato);
			
			double differenza = Math.abs(L(codice_campo) - calcolato);
			
			// The difference is accumulated even when it is within tolerance, so the totals
			// measure every gap, not only the flagged ones.
			if(tipo == DOMINICALE)
				tolleranzaTotale += differenza;
			else if(tipo == AGRARIO)
				tolleranzaTotaleAgrario += differenza;
			else if(tipo == DOMINICALE_NON_IMPONIBILE)
				tolleranzaTotaleDominicaleNonImponibile += differenza;
			else if(tipo == DOMINICALE_IAP)
				tolleranzaTotaleDominicaleIAP += differenza;
			else if(tipo == AGRARIO_IAP)
				tolleranzaTotaleAgrarioIAP += differenza;
			
			if (differenza > tolleranza)
				DIA(rcErrore, "1018", codice_campo, S(codice_campo),calcolato);
		}
	}
	
	
	
	
	protected void controlliRiga(String riga, String modello) {
		
		// Requires column 001 or 003 unless the title is 10; this check uses the literal severity
		// 4 rather than a named level.
		if ((D(quadro + riga + "001" + modello) == 0 &&
				D(quadro + riga + "003" + modello) == 0) &&
				D(quadro + riga + "002" + modello) != 10)
			DIA(4, "1252", quadro + riga + "001" + modello, "");
		
		// Column 006 is required for title 2 and flagged when present with any other title.
		if (D(quadro + riga + "002" + modello) == 2 && D(quadro + riga + "006" + modello) == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1253",quadro + riga + "006" + modello, "");
			
		
		if (D(quadro + riga + "002" + modello)  != 2 && D(quadro + riga + "006" + modello)  > 0)
			DIA(d.getInf().CONFERMA, "1254",quadro + riga + "006" + modello, "");
		
		// Range rules for column 007 depend on the title: above 3 for titles 1 and 6, exactly 3
		// for titles 2 and 3, and any nonzero value for titles 5, 10 and 11 raise 1255.
		if ((D(quadro + riga + "002" + modello) == 1 || D(quadro + riga + "002" + modello) == 6) &&
				D(quadro + riga + "007" + modello) > 3)
			DIA(d.getInf().CONFERMA, "1255",quadro + riga + "007" + modello, "");
		
		if ((D(quadro + riga + "002" + modello) == 2 ||D(quadro + riga + "002" + modello) == 3) &&  
				D(quadro + riga + "007" + modello) == 3)
			DIA(d.getInf().CONFERMA, "1255",quadro + riga + "007" + modello, "");
		
		if ((D(quadro + riga + "002" + modello) == 5 ||
				D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11) &&  
				D(quadro + riga + "007" + modello) != 0)
			DIA(d.getInf().CONFERMA, "1255",quadro + riga + "007" + modello, "");
		
		// A title of 0 is blocking here, and liquidaComponente also skips such rows when feeding
		// the accumulator.
		if (D(quadro + riga + "002" + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro + riga + "002" + modello, "");
		
		//se il titolo è 5, 10 o 11 i giorni vanno lasciati a 0 in quanto inutilizzati
		if (D(quadro + riga + "004" + modello) == 0 &&
				D(quadro + riga + "002" + modello) != 5 && D(quadro + riga + "002" + modello) != 10
				&& D(quadro + riga + "002" + modello) != 11)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro + riga + "004" + modello, "");
		
		// The reverse of the previous check: days must stay 0 for titles 5, 10 and 11.
		if (D(quadro + riga + "004" + modello) > 0 &&
				(D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1665",quadro + riga + "004" + modello, "");
		
		//la % di possesso è obbligatoria salvo per i titoli 5, 10 e 11
		if (D(quadro + riga + "005" + modello) == 0 && D(quadro + riga + "002" + modello) != 5
				&& D(quadro + riga + "002" + modello) != 10 && D(quadro + riga + "002" + modello) != 11)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro + riga + "005" + modello, "");
		
		//per i titoli 5, 10 e 11 la % di possesso non va indicata
		if (D(quadro + riga + "005" + modello) > 0 && 
				(D(quadro + riga + "002" + modello) == 5 || D(quadro + riga + "002" + modello) == 10 || D(quadro + riga + "002" + modello) == 11))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1666",quadro + riga + "005" + modello, "");
		
		// The IMU exemption is read from the first row of the item by liquidaComponente, so
		// setting it on a continuation row is blocking.
		if (L(quadro + riga + this.s_EsenzioneIMU + modello) > 0 && L(quadro + riga + this.s_Continuazione + modello) == 1)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1199", quadro + riga + this.s_EsenzioneIMU + modello,"");
	
	}
}
