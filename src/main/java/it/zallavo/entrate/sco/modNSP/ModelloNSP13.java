/*
 * Liquidates the NSP 2013 model by choosing, from BaseTelem.currentSystem, how to build a
 * LiquidatoreNSP over the shared recordB and dich, then running it and returning
 * d.restituisciRC(). It also writes presence flags (YS fields) and summary counts (TA fields) into
 * dich; inizializzaRiepilogo zeroes every TA cell first so that liquidaPreparaRiepilogo only needs
 * to write counts for quadri that exist. A static check validates a 17-character protocol string
 * holding a date, time and progressive number, and requires its date to fall between dataInizio
 * and the date captured in datafine.
 */
package it.zallavo.entrate.sco.modNSP;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modNSP2013.LiquidatoreNSP;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Classe principale della liquidazione del modello NSP 2013
 */

public class ModelloNSP13 extends ModelloLiquidazione implements Assistenza{

	boolean assistenza = false;
	boolean soloRc = false;

	final int CODGRAV24 = 24;

	/**
	 * Data di inizio dell'intervallo di validita' della data di invio
	 * contenuta nel protocollo.
	 */
	private static final String dataInizio = "01092013";
	/**
	 * Being static final, this upper bound is fixed once when the class is loaded, not recomputed
	 * for each protocol check.
	 */
	private static final String datafine = Util.getDataCorrente();
	public static final int CTR_B_INDEX = 0;
	public static final int CTR_RECVAR_INDEX = 1;
	public static final int CTR_D_INDEX = 2;
	public static final int CTR_E_INDEX = 3;

	/**
	 * Clears the DGN name and resets the diagnostics with a new Inf before running a
	 * LiquidatoreNSP limited to the given quadro.
	 */
	public void liquidaAssistenza(String quadro, String modulo) {
		setNomeDGN("");
		getDiagnostici().newIstance(new Inf());
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		LiquidatoreNSP newmodello = new LiquidatoreNSP(d, doc, quadro);
		newmodello.liquida();
	}

	public boolean isDatiIncoerentiBanchePoste(){
		return false;
	}

	protected String getVersione() {
		return "";
	}

	/**
	 * Liquida il modello NSP 2013
	 */
	public int liquida() {
		// Systems 0 and 3 count as assistance and system 6 as return-code-only; any other value
		// takes the ordinary branch below.
		assistenza = BaseTelem.currentSystem == 0 || BaseTelem.currentSystem == 3;
		soloRc = BaseTelem.currentSystem == 6;

		String codFiscFornitore = "";
		
		// prepara record finale
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		LiquidatoreNSP newmodello;
		// Assistance and return-code-only runs pass a fixed 1 and the declarant's tax code;
		// otherwise the constructor gets the values of AI(4) and AS(5).
		if(soloRc || assistenza) {
			codFiscFornitore = codFiscDichiarante;
			newmodello = new LiquidatoreNSP(d, doc,1,codFiscDichiarante);
		}else
			newmodello = new LiquidatoreNSP(d, doc, AI(4), AS(5));
		newmodello.liquida();

		return d.restituisciRC();
	}

	/**
	 * Imposta a 1 o 0 le caselle YS secondo la presenza dei quadri;
	 * la casella dell'ultimo quadro e' sempre impostata a 1.
	 */
	public void liquidaPreparaCaselle(){
		// Twelve quadri in flag order; the index i (1-based) becomes the number inside the YS
		// field key.
		String[] quadriSostituti = { "FA", "SA", "BL", "FE", "FR", "NE", "NR",
				"DF", "FN", "SE", "TU", "TA" };

		// For i below 12 the flag is 1.0 if the quadro exists and 0.0 if not, with the zero
		// padding picked by digit count: i=3 ("BL") writes "YS00000300000001", i=11 writes
		// "YS00001100000001".
		for (int i = 1; i <= quadriSostituti.length; i++) {
			if (i < quadriSostituti.length) {
				if (dich.esisteQuadro(quadriSostituti[i - 1])) {
					if (i < 10) {
						dich.scriviValoreCampo("YS00000" + i + "00000001",
								1.0);
					} else {
						dich.scriviValoreCampo("YS0000" + i + "00000001",
								1.0);
					}
				} else {
					if (i < 10) {
						dich.scriviValoreCampo("YS00000" + i + "00000001",
								0.0);
					} else {
						dich.scriviValoreCampo("YS0000" + i + "00000001",
								0.0);
					}
				}
			}
			// The last entry (TA) is never looked up; its flag "YS00001200000001" is always 1.0.
			if (i == quadriSostituti.length) {
				dich.scriviValoreCampo("YS0000" + i + "00000001",
						1.0);
			}
		}

	}

	/**
	 * liquidaPreparaRiepilogo - riempie le caselle del quadro riepilogativo TA
	 * con i conteggi dei quadri compilati
	 */
	 
	public void liquidaPreparaRiepilogo() {
		
		// Zeroing first means an absent quadro leaves its TA cells at 0, since the loop below
		// writes nothing for it.
		inizializzaRiepilogo();
	
		// Position i in this list is the TA row number, so inizializzaRiepilogo must cover the
		// same rows.
		String[] quadriCompilati = { "FA", "SA", "BL", "FE", "FR", "NE", "NR",
				"DF", "FN", "SE", "TU" };
		String mod1 = "00000001";
		String quadro;
		// Variabili di conteggio utilizzate per il popolamento dei quadri
		int numRigaQuadro = 0;
	    int totRigaQuadro = 0;	
		for (int i=1; i<=quadriCompilati.length ;i++) {
			quadro=quadriCompilati[i-1];
			if (dich.esisteQuadro(quadro)) {
				numRigaQuadro = 0;
				totRigaQuadro = 0;
				int indMod = dich.maxModuliDaQuadro(quadro);
				// ricerca le righe non vuote
				if (i<=2 || i>=6) {
				    numRigaQuadro = this.numMaxRigheCompilateDaQuadroModulo(quadro, indMod);
				    totRigaQuadro = numRigaQuadro ;
				
		    		if (i<10) {
						dich.scriviValoreCampo("TA00" + i + "001" + mod1, totRigaQuadro);
					}
					else {
						dich.scriviValoreCampo("TA0" + i + "001" + mod1, totRigaQuadro);
					}
				}
				
				// For BL each module is counted at most once, in the first matching bucket in the
				// order 002/002, 002/003, 002/004; continue skips the later tests.
				if(i==3 ){
					int numCaselle2 = 0;
					int numCaselle3 = 0;
					int numCaselle4 = 0;
					for (int mod = 1; mod <= indMod; mod++) {
					     String modulo = Util.formNum(8, mod);
					       if(dich.esisteCampo(quadro,"002","002",modulo)) {
						    	   numCaselle2++;
							       continue;
					        }
							 else {if(dich.esisteCampo(quadro, "002", "003", modulo)){
								numCaselle3++;
							    continue;
					            } else{if(dich.esisteCampo(quadro, "002", "004", modulo)){
								    numCaselle4++;
					            	continue;
					              }
					            }
							 }
					}
					dich.scriviValoreCampo("TA00" + i + "001" + mod1, numCaselle2);
					dich.scriviValoreCampo("TA00" + i + "002" + mod1, numCaselle3);
					dich.scriviValoreCampo("TA00" + i + "003" + mod1, numCaselle4);
				}

				
				// For FE, a row with field 001 or 002 counts toward numCF; only rows with neither
				// but with 003 count toward numdocRiep, and rows with none of the three are
				// ignored.
				if (i==4){
					int numCF = 0;
					int numdocRiep=0;
					for (int mod = 1; mod <= indMod; mod++) {
						String modulo = Util.formNum(8, mod);
						for (int indriga = 1; indriga <= dich.maxRigaDaQuadroModulo(quadro,modulo) ; indriga++){
					    String riga = Util.formNum(3, indriga);
						if(dich.esisteCampo(quadro,riga,"001",modulo) || dich.esisteCampo(quadro,riga,"002",modulo) ){
								numCF++;
								}else{
									if(dich.esisteCampo(quadro,riga,"003",modulo)){
										numdocRiep++;
									}
								}
						}
					}
					dich.scriviValoreCampo("TA00" + i + "001" + mod1, numCF);
					dich.scriviValoreCampo("TA00" + i + "002" + mod1, numdocRiep);
					}
				// For FR, every row up to maxRigaDaQuadroModulo that lacks field 001 counts toward
				// numdocRiep, including rows with no fields at all.
				if (i==5){
					int numCF = 0;
					int numdocRiep=0;
					for (int mod = 1; mod <= indMod; mod++) {
						String modulo = Util.formNum(8, mod);
						for (int indriga = 1; indriga <= dich.maxRigaDaQuadroModulo(quadro,modulo) ; indriga++){
					    String riga = Util.formNum(3, indriga);
						if(dich.esisteCampo(quadro,riga,"001",modulo) ){
								numCF++;
								}else{
										numdocRiep++;
									}
						}
					}
					dich.scriviValoreCampo("TA00" + i + "001" + mod1, numCF);
					dich.scriviValoreCampo("TA00" + i + "002" + mod1, numdocRiep);
				}
			}
		}
	}
	/**
	 * numMaxRigheCompilateDaQuadroModulo(String quadro,int maxModuli) - ricerca il numero di righe effettivamente compilate 
	 *                              determinato il quadro e ricercandole su tutti i moduli del quadro maxModuli
	 * @param quadro quadro su cui ricercare le righe compilate
	 */
	private int numMaxRigheCompilateDaQuadroModulo(String quadro, int maxModuli) {
		// Counts over modules 1..maxModuli the rows whose key, the quadro plus a 3-digit row plus
		// an 8-digit module, exists. For example, "SA" + "002" + "00000001" is tested for row 2 of
		// module 1. It returns 0 when maxModuli is 0.
		int righeCompilate=0;
		for ( int indmod =1; indmod <= maxModuli ; indmod++ ){
			String modulo = Util.formNum(8, indmod);
			for (int indriga = 1; indriga <= dich.maxRigaDaQuadroModulo(quadro,modulo) ; indriga++){
			String riga = Util.formNum(3, indriga);
			if(dich.esisteQuadroRigaModello(quadro+riga+modulo))
				righeCompilate++;			                        
			}
		}
		return righeCompilate;
	}
	/**
	 *  funzione di inizializzazione di tutte le celle del riepilogo a 0
	 */
	public void inizializzaRiepilogo() {
		// All summary cells live in module 1, matching the mod1 used in liquidaPreparaRiepilogo.
		String mod1 = "00000001";
		dich.scriviValoreCampo("TA001001" + mod1, 0.0);
		dich.scriviValoreCampo("TA002001" + mod1, 0.0);
	
		dich.scriviValoreCampo("TA003001" + mod1, 0.0);
		dich.scriviValoreCampo("TA003002" + mod1, 0.0);
		dich.scriviValoreCampo("TA003003" + mod1, 0.0);
		
		dich.scriviValoreCampo("TA004001" + mod1, 0.0);
		dich.scriviValoreCampo("TA004002" + mod1, 0.0);
		
		dich.scriviValoreCampo("TA005001" + mod1, 0.0);
		dich.scriviValoreCampo("TA005002" + mod1, 0.0);
		
		dich.scriviValoreCampo("TA006001" + mod1, 0.0);
		dich.scriviValoreCampo("TA007001" + mod1, 0.0);
		dich.scriviValoreCampo("TA008001" + mod1, 0.0);
		dich.scriviValoreCampo("TA009001" + mod1, 0.0);
		dich.scriviValoreCampo("TA010001" + mod1, 0.0);
		dich.scriviValoreCampo("TA011001" + mod1, 0.0);
	}
	
    /**
     * Writes datiIntermediario[2] under index 53 and datiIntermediario[1] under 52, so the array
     * needs at least three elements. It then blanks index 56 and sets index 54 to "0".
     */
    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
    	recB.impostaValore(datiIntermediario[2], 53);
    	recB.impostaValore(datiIntermediario[1], 52);
    	recB.impostaValore("", 56);
    	recB.impostaValore("0", 54);
    }

    public static boolean controlloProtocolloRinuncia(String prot) {
		String data = "";
		String ora = "";
		String minuti = "";
		String secondi = "";
		String prog = "";
		String protRect = prot;

		boolean protOK = false;

		// Starts valid; each failing check below sets it false and the later checks are skipped.
		protOK = true;

		// Only the trimmed length is tested; an all-zero protocol is rejected without parsing.
		if (protRect.trim().length() == 17) {
			if (protRect.equals("00000000000000000")) {
				protOK = false;
			} else {
				// The first six characters are read as year, month, day and reordered to DDMM20YY.
				// For example, "130915" becomes "15092013".
				data = protRect.substring(4, 6) + protRect.substring(2, 4)
						+ "20" + protRect.substring(0, 2);
				ora = protRect.substring(6, 8);
				minuti = protRect.substring(8, 10);
				secondi = protRect.substring(10, 12);
				prog = protRect.substring(12, 17);

				if (!Util.isNumericoAssoluto(data)
						|| data.equals("00000000")) {
					protOK = false;
				} else if (!Util.controlloData(data)) {
					protOK = false;
				}

				else if (!Util.isNumericoAssoluto(ora)
						|| Util.valoreDouble(ora) > 47.0) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(minuti)
						|| Util.valoreDouble(minuti) > 59.0) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(secondi)
						|| Util.valoreDouble(secondi) > 59.0) {
					protOK = false;
				} else if (!Util.isNumericoAssoluto(prog)
						|| Util.valoreDouble(prog) == 0.0) {
					protOK = false;
				}
				else if (!Util.isData1compresatraData2eData3(data, dataInizio,
					datafine)){
					protOK = false;
				}
			}
		} else {
			protOK = false;
		}

		return protOK;
	}
    
    /**
     * Returns true on the first exact match of the trimmed period. An empty tipiPoste gives false
     * without touching periodo; otherwise a null periodo throws NullPointerException at trim.
     */
    public static boolean controllaPeriodoRiferimento(String periodo, String[] tipiPoste) {
        for (int i = 0; i < tipiPoste.length; i++) {
            if (periodo.trim().equals(tipiPoste[i])) {
                    return true;
            }
        }
        return false;
    }
}
