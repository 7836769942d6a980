/*
 * Computes and checks startup investment deductions. preliquidaComponente first zeroes the total
 * in rigo ultimaRiga and column 006 of each detail rigo. liquidaComponente then walks every module
 * and each rigo from primaRiga to ultimaRiga-1. A rigo without column 004 must have 003 and 005,
 * and gets a deduction of 30% of 005, or 50% for codes 3 and 4, written to 006. A rigo with 004
 * must leave 002, 003 and 005 empty and declare 006. Totals per code, per subject and overall are
 * then checked against fixed ceilings.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Enumeration;

public class SezioneInvestimentiStartUp extends Sezione 
{
	/**
	 * Ceiling for a single rigo's investment (3800) and for the total investment (5232/5233).
	 */
	private long MAX_LIMITE_INVESTIMENTO = 1000000;
	int rc;
	
	public SezioneInvestimentiStartUp(Trace d, ContenutoDocumento doc, String quadro,long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.rc = rc;
	}

	@Override
	protected void preliquidaComponente() {

		//Inserisco i totali a zero per poterli poi aggiornare
		String riga = Util.formNum(3, this.ultimaRiga);
		// The total rigo is ultimaRiga itself, which is why both loops stop before it.
		inserisciCampo("RS"+riga+"001"+"00000001",0d);
		for ( int i = this.primaRiga; i < this.ultimaRiga; i++) {
			riga = Util.formNum(3, i);
			inserisciCampo("RS"+riga+"006"+"00000001",0d);
		}

	}

	@Override
	protected void liquidaComponente() {

		double totDetr = 0;
		double totInv = 0;

		long detrazioni_3 = 0;
		long detrazioni_4 = 0;

		double detrazioneSpettante = 0;

		String rigaDGN="";

		String cfCod;
		String idEsteroCod;
		String investimentoCod;
		String investimentoInd;
		String startUpCod;
		String trasparenza;
		String detrazione;

		boolean esisteTrasp=false;
		boolean esisteCodice5=false;

		// Keyed by fiscal code or foreign id; values hold a code marker at index CODICE and the
		// cumulative deduction at index IMPORTO.
		OrderedHashtable<String, long[]> TabellaSoggetti = new OrderedHashtable<>();
		
		int CODICE = 0;
		int IMPORTO = 1;
		
		String key;

		// Per ogni rigo compilato si verificano i campi e si calcola la detrazione
		for (int m = 1; m <= getNumMaxMod(); m++) {

			String modulo = Util.formNum(8,m);

			// si va a recuperare per ogni rigo inserito solo i campi
			// che sono valorizzati cosi da verificare che siano compilati in maniera
			// corretta e non siano vuoti
			for (int r = getPrimaRiga(); r < getUltimaRiga(); r++) {

				String riga = Util.formNum(3, r);

				if( doc.dich.esisteQuadroRigaModello(quadro+riga+modulo) ) {

					// Keeps the last filled rigo, used later to place the total-investment
					// diagnostic.
					rigaDGN = riga;

					cfCod = quadro+riga+"001"+modulo;
					idEsteroCod = quadro+riga+"A01"+modulo;
					investimentoInd = quadro+riga+"002"+modulo;
					startUpCod = quadro+riga+"003"+modulo;
					trasparenza = quadro+riga+"004"+modulo;
					investimentoCod = quadro+riga+"005"+modulo;
					detrazione = quadro+riga+"006"+modulo;
					
					// Either the fiscal code (001) or the foreign id (A01) must be present.
					if(!doc.esisteCampo(cfCod) && !doc.esisteCampo(idEsteroCod))
						this.DIA(16,"1016", cfCod,"");

					esisteTrasp = doc.dich.esisteCampo(trasparenza);

					//si verifica il rigo senza trasparenza
					if(!esisteTrasp) {

						controllaCampoObbligatorio(startUpCod);
						controllaCampoObbligatorio(investimentoCod);

						if(L(investimentoCod) > this.MAX_LIMITE_INVESTIMENTO)
							DIA(16,"3800", investimentoCod, S(investimentoCod), MAX_LIMITE_INVESTIMENTO);

						// Example: 100,000 invested with code 3 or 4 gives 50,000; with any other
						// code it gives 30,000.
						detrazioneSpettante = D(investimentoCod)*0.3;

						// per i codici 3 e 4 la detrazione e' del 50%
						if(I(startUpCod)==3 || I(startUpCod)==4)
							detrazioneSpettante = D(investimentoCod)*0.5;

						inserisciCampo(detrazione, detrazioneSpettante);

						controllaMoltiplicazione(detrazione, detrazioneSpettante, 16);

					}else {
						//verifica i dati nel caso in cui ci sia la trasparenza
						if(doc.dich.esisteCampo(investimentoInd)) {
							this.DIA(16, "5222", investimentoInd, S(investimentoInd));
						}

						if(doc.dich.esisteCampo(startUpCod)) {
							this.DIA(16, "5222", startUpCod, S(startUpCod));
						}

						if(doc.dich.esisteCampo(investimentoCod)) {
							this.DIA(16, "5222", investimentoCod, S(investimentoCod));
						}

						if(!doc.dich.esisteCampo(detrazione)) {
							this.DIA(16,"1016",detrazione,"");
						}

					}

					//Mappa per soggetto (codice, detrazione cumulata) usata per
					//il controllo sul limite di 200.000 degli investimenti con codice 5
					key = ((doc.esisteCampo(cfCod)) ? S(cfCod) : S(idEsteroCod));

					// A new subject starts at {0,0}; an existing array is updated in place and put
					// back.
					long[] valori = {0,0};
					if(TabellaSoggetti.get(key) != null) {
						valori = TabellaSoggetti.get(key);
					}
					
					if(I(startUpCod) == 5) esisteCodice5=true;

					// A subject is marked 5 only for code 5 with column 002 zero, and the mark is
					// never cleared afterwards.
					if(I(startUpCod) == 5 && L(investimentoInd) == 0) {
						valori[0] = 5;
					}

					// Reads the stored 006, which is the value just inserted for rows without 004
					// and the declared value for rows with it.
					valori[1] = valori[1]+L(detrazione); // detrazione cumulata

					TabellaSoggetti.put(key, valori);

					// calcolo detrazione totale
					totDetr = totDetr+L(detrazione);

					// calcolo investimento totale
					double investimento = L(investimentoCod);

					totInv+=investimento;

					if(I(startUpCod)==3) {

						detrazioni_3 = detrazioni_3+L(detrazione);

					}else if(I(startUpCod) == 4) {

						detrazioni_4 = detrazioni_4+L(detrazione);

					}


				}
			}
		}

		//Controllo sul totale detrazione
		String totaleDetrazione = quadro+Util.formNum(3, getUltimaRiga())+"001"+"00000001"; //Rigo
		// Inserts the computed total and then raises 1018 if the stored value still differs from
		// it.
		inserisciCampo(totaleDetrazione, totDetr);

		if(totDetr != L(totaleDetrazione))
			DIA(16,"1018", totaleDetrazione, S(totaleDetrazione), totDetr);

		//Controllo sul totale investimento
		String modulo = Util.formNum(8,getNumMaxMod());
		String totaleInvestimento = quadro+rigaDGN+"005"+modulo; //Rigo
		String investimentocalcolato = String.valueOf(totInv);
		String DGN = "5232";

		// With isAssistenza and rc above 4, each limit check switches to its alternate code (5233,
		// 5433, 5435, 5437).
		if(isAssistenza() && rc>4)
			DGN = "5233";

		if(totInv > this.MAX_LIMITE_INVESTIMENTO)
			this.DIA(rc, DGN, totaleInvestimento, investimentocalcolato);


		DGN = "5432";

		if(isAssistenza() && rc > 4)
			DGN = "5433";


		// Code-3 deductions over 50,000 are raised at CONFERMA level, while code-4 deductions over
		// 150,000 use rc.
		if(detrazioni_3 > 50000)
			DIA(d.getInf().CONFERMA, DGN, quadro+"124001", Util.format(detrazioni_3), 50000L);

		DGN = "5434";

		if(isAssistenza() && rc > 4)
			DGN = "5435";

		if(detrazioni_4 > 150000)
			DIA(rc, DGN, quadro+"124001", Util.format(detrazioni_4), 150000L);
		
		// Raised whenever any code 5 appears and code-4 deductions are below 150,000, including
		// zero.
		if(esisteCodice5 && detrazioni_4 < 150000)
			DIA(rc, "5438", quadro+"124001", Util.format(detrazioni_4), 150000L);

		DGN = "5436";

		if(isAssistenza() && rc > 4)
			DGN = "5437";

		Enumeration<String> listaSoggetti = TabellaSoggetti.keys();
		while(listaSoggetti.hasMoreElements()) {
			key = listaSoggetti.nextElement();
			
			long[] valori = TabellaSoggetti.get(key);
			
			// Example: two rows with the same fiscal code, one with code 5 and no 002, deducting
			// 120,000 and 90,000, reach 210,000 and are flagged.
			if(valori[CODICE]== 5 && valori[IMPORTO]>200000)
				DIA(rc, DGN, quadro+"124001", Util.format(valori[IMPORTO]), 200000L);
			
		}

		
	}

}
