package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che autogestisce la sezione relativa alle spese per la riqualificazione
 * energetica.
 * 
 */
public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

	/**
	 * Variabile di output in cui vengono sommati gli importi delle rate,
	 * suddivisi per periodo.
	 */
	long[] totale = new long[3];

	/**
	 * Flag che indica se la liquidazione assume i valori standard di riferimento, o
	 * la logica deve essere adattata per il modello 730.
	 */
	boolean is730 = false;
	

	/**
	 * Numero di righe del quadro
	 */
	int righiQuadro = 3;
	
	@Override
	protected void liquidaComponente() {
		double comodo = 0.0;
		// Ceilings are indexed by tipo minus one; with the 55 table the entries for tipo 5 and 6
		// are zero, so any positive amount on those rows fails the limit check.
		long[] listaLimiteSuperiore_55 = { 181818, 109091, 109091, 54545, 0, 0 }; 
		long[] listaLimiteSuperiore_65 = { 153846, 92308, 92308, 46154, 92308, 46154 }; 
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String nMod = Util.formNum(8, indmod);
			// The bound is inclusive, so righiQuadro + 1 rows are scanned: four by default and
			// three when is730 is set.
			for (int r = primaRiga; r <= primaRiga + righiQuadro; r++) {
				String nRiga = Util.formNum(3, r);
				
	    		String codiceTipo = quadro + nRiga + "001" + nMod;
	    		int tipo = I(codiceTipo);
	    		String codiceAnno = quadro + nRiga + "002" + nMod;
	       		int anno = I(codiceAnno);
	    		String codicePeriodo = quadro + nRiga + "003" + nMod;
	    		int periodo = I(codicePeriodo);
	    		String codiceCasiPart = quadro + nRiga + "004" + nMod;
	    		int casiPart = I(codiceCasiPart);
    		   	String codiceRideterminazione = quadro + nRiga + "005" + nMod;
	    		int rideterminazione = I(codiceRideterminazione);
	    		String codiceRateazione = quadro + nRiga + "006" + nMod;
	    		int rateazione = I(codiceRateazione);
	    		String codiceNRata = quadro + nRiga + "007" + nMod;
	    		int nRata = I(codiceNRata);
				
	    		if(doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
		    		if(!doc.esisteCampo(codiceTipo)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceTipo, "");
		    		}
		    		
	    			// Tipo 5 and 6 are accepted only from anno 2015 on, and tipo 7 only from 2016
	    			// on.
	    			if ((tipo == 5  || tipo == 6) && anno < 2015) {
	    				DIA(d.getInf().BLOCCANTE_NO_BP, "1832", codiceTipo, String.valueOf(tipo));
	    			}
	    			
	    			if (tipo == 7 && anno < 2016) {
	    				DIA(d.getInf().BLOCCANTE_NO_BP, "1835", codiceTipo, String.valueOf(tipo));
	    			}
	    			
		    		if(!doc.esisteCampo(codiceAnno)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAnno, "");
		    		}
		    		
		    		// Per l'anno di sostenimento pari a 2013 devo indicare il periodo di sostenimento.
		    		if(anno == 2013 && !doc.esisteCampo(codicePeriodo)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codicePeriodo, "");
		    		}
		    		
		    		// Per anni diversi dal 2013 non devo scrivere il periodo di sostenimento.

		    		if(anno != 2013 && doc.esisteCampo(codicePeriodo)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1276", codicePeriodo, S(codicePeriodo));
		    		}
		    		
		    		// Controllo caso particolare
		    		if((casiPart == 2 || casiPart == 3) && anno == d.getInf().getAnnoRiferimento()) {
		    			// Nell'anno di riferimento non ci possono essere casi particolari...
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1263", codiceCasiPart, "");
		    		}
		    		
		    		// Controllo rideterminazione
		    		if(rideterminazione != 0 && !(anno == 2008 && (casiPart == 2 || casiPart == 3))) {
		    			// La rideterminazione è ammessa solo per il 2008 con casi particolari 2 o 3...
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1264", codiceRideterminazione, "");
		    		}
		    		
		    		// Controllo rateazione
		    		if(!doc.esisteCampo(codiceRateazione)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRateazione, "");
		    		} else {
		    			// For anno 2008 the rateazione depends on rideterminazione: with it only
		    			// 10 is accepted, without it 9 or 10; every other year requires 10.
		    			if (anno == 2008) {
		    				if(rideterminazione != 0) {	
		    					if(rateazione != 10) {
		    						DIA(d.getInf().BLOCCANTE_NO_BP, "1268", codiceRateazione, "");
		    					}
		    				} else {
		    					// In assenza di rideterminazione la rateazione deve essere 9 o 10...
		    					if(rateazione != 9 && rateazione != 10) {
		    						DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceRateazione, "");
		    						
		    					}
		    				}
		    			} else if(rateazione != 10) {
		    				DIA(d.getInf().BLOCCANTE_NO_BP, "1269", quadro + nRiga + "006" + nMod, "");
		    			}
		    		}
		    		
		    		// Controllo rispetto dell'anno scritto.
		    		if(!doc.esisteCampo(codiceNRata)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceNRata, "");
		    		} else if (anno == 2008 && rideterminazione != 0) {
		    			// Nel caso di rideterminazione il numero di rata non può superare 6...
		    			if(nRata > 6) {
		    				DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
		    			}
		    		} else if(anno + nRata != d.getInf().getAnnoPresentazione()){
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1611", codiceNRata, "");
		    		}
		    		
		    		// BEGIN RIGO N
		    		String codice = quadro + nRiga + "008" + nMod;
		    		long[] listaLimiteSuperiore;
		    		
		    		// The 65 table applies from the second 2013 period onward and to every later
		    		// year; earlier rows use the 55 table.
		    		if ( (anno == 2013 && periodo == 2) || anno > 2013) {
		    			listaLimiteSuperiore = listaLimiteSuperiore_65;
		    		} else {
		    			listaLimiteSuperiore = listaLimiteSuperiore_55;
		    		}
		    		
		    		int indice = tipo - 1;
		    		
		    		// The index is clamped to 0..5 so that a missing or out-of-range tipo still
		    		// reads a table entry instead of throwing.
		    		if (indice < 0) {
		    			indice = 0;
		    		}
		    		if (indice > listaLimiteSuperiore_65.length-1) {
		    			indice = listaLimiteSuperiore_65.length-1;
		    		}
		    		
		    		comodo = listaLimiteSuperiore[indice];
		    		
		    		if(!doc.esisteCampo(codice)) {
		    			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
		    		}
		    		
		    		// Controllo limite.
		    		if(L(codice) > comodo) {
	    				// Tipo 7 is never checked against the ceiling.
	    				if (tipo != 7) {
	    					DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
	    				}
		    		}
		    		
		    		// BEGIN RIGO O
		    		// La rata può essere calcolata solo se il contribuente sceglie di ripartire
		    		// la detrazione in più anni.
		    		codice = quadro + nRiga + "009" + nMod;
		    		comodo = 0.0;
		    		if(rateazione != 0) {
		    			double numeratore = D(quadro + nRiga + "008" + nMod);
			    		if(rideterminazione != 0) {
			    			// N è il numero di rate che mi devo attendere...
			    			int N = d.getInf().getAnnoRiferimento() - 2008 + 1 - nRata;
			    			
			    			if(rideterminazione <= N) {
			    				DIA(d.getInf().WARNING_CONTROLLI, "1589", codiceRideterminazione, S(codiceRideterminazione));
			    			}
			    			
			    			double R = (D(quadro + nRiga + "008" + nMod) / rideterminazione);
			    			
			    			// The residual is spread over the new rateazione: amount 12000,
			    			// rideterminazione 8, N 6 gives 12000 - 6 * 1500 = 3000, so 300 per
			    			// rate over 10 rates. A negative residual is clamped to zero.
			    			numeratore = D(quadro + nRiga + "008" + nMod) - N * R;
			    			
			    			if(numeratore < 0) {
			    				numeratore = 0;
			    			}
			    		}
		    			
		    			comodo = numeratore / rateazione;
		    		}
		    		
		    		if(!is730) {
		    			// Non controllo uguaglianze in caso di calcolo del 730.
		    			inserisciCampo(codice, comodo);
			    		// A difference of up to 1 from the computed rate is tolerated for
			    		// rounding.
			    		if(Math.abs(L(codice) - comodo) > 1) {
			    			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), Math.round(comodo));
			    		}
		    		}
		    		
		    		// From 2014 on the period is forced to 2, so totale[2] collects those years;
		    		// the declared periodo field is expected to be 0, 1 or 2, other values are
		    		// not accumulated.
		    		if (anno > 2013) {
		    			periodo = 2;
		    		}
		    		
		    		if (periodo >= 0 && periodo < totale.length) {
		    			if(!is730) {
		    				// Incremento l'output per l'anno opportuno.
		    				totale[periodo] += L(codice);
		    			} else {
		    				// When is730 is set the computed rate is accumulated directly, because the
		    				// declared field was not written.
		    				totale[periodo] += Math.round(comodo);
		    			}
		    		}
		    		
	    		}
			}
		}
		
		if(!is730) {
			// Questo controllo non va fatto nel caso in cui sto pre-liquidando il 730.
			String codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001"; 
			// Periods 0 and 1 are summed into the row at primaRiga + 4, and period 2 goes to
			// primaRiga + 5.
			inserisciCampo(codice, totale[0] + totale[1]);
			controllaUguaglianza(codice, totale[0] + totale[1], d.getInf().BLOCCANTE_NO_BP);
			
			codice = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001"; 
			inserisciCampo(codice, totale[2]);
			controllaUguaglianza(codice, totale[2], d.getInf().BLOCCANTE_NO_BP);
		}
		
	}

	@Override
	protected void preliquidaComponente() {
		String codice;
		
		// Output fields are reset to zero before liquidation, except when is730 is set.
		if (!is730) {
			for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
				String nMod = Util.formNum(8, indmod);
				for (int r = primaRiga; r <= primaRiga + righiQuadro; r++) {
					String nRiga = Util.formNum(3, r);
					
		    		inserisciCampo(quadro + nRiga + "009" + nMod, 0.0);
				}
			}
			
			codice = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001"; 
			inserisciCampo(codice, 0.0);
			
			codice = quadro + Util.formNum(3, primaRiga + 5) + "001" + "00000001"; 
			inserisciCampo(codice, 0.0);
		} else {
			return;
		}
	}

	/**
	 * @return L'importo delle rate.
	 */
	public long[] getImportoRata() {
		// Returns the live array, so later liquidation keeps changing what the caller holds.
		return totale;
	}
	
	/**
	 * Costruttore
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}


	/**
	 * Costruttore
	 */
	public SezioneSpeseRiqualificazioneEnergetica(Trace d, ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, boolean _is730) {
		super(d, doc, quadro, numMaxMod, primaRiga);
		is730 = _is730;
		if(is730) {
			// When is730 is set the section has one row fewer.
			righiQuadro = 2;
		}
	}
	
	
}
