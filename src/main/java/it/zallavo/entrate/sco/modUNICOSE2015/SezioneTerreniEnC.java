package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.sco.calcolo2015.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;

/**
 * REDDITI 2015 - UNICO SE <br/>
 * 
 * Questo oggetto rappresenta la sezione relativa alla preliquidazione 
 * di un Terreno.
 */
public class SezioneTerreniEnC extends SezioneTerreni {
	
	/**
	 * Only columns 009 and 010 are named for this section. The other column codes stay empty.
	 */
	public SezioneTerreniEnC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	
		this.s_EsenzioneIMU = "";
		this.s_IAP = "";
		this.s_RedditoDominicaleImponibile = "009";
		this.s_RedditoAgrarioImponibile = "010";
		this.s_RedditoDominicaleNonImponibile = "";
	}	
	
	
	/**
	 * Elimina i campi da: <br> 
	 * 009 --> Reddito dominicale imponibile <br>
	 * 010 --> Reddito agrario <br>
	 */ 
	protected void preliquidaComponente() {
		// Removes both computed columns for every row from primaRiga to ultimaRiga, both ends
		// included. The code passed carries no module suffix.
		for( int indriga = this.primaRiga ; indriga <= this.ultimaRiga; indriga++ ) {
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum( 3, indriga ) + this.s_RedditoDominicaleImponibile );
			this.doc.dich.eliminaQuadroRigaColonna(this.quadro + Util.formNum( 3, indriga ) + this.s_RedditoAgrarioImponibile);
		}
	}
	
	
	/**
	 * Esegue il conteggio del reddito.
	 * @param terreni
	 */
	protected void calcolaTerreno( DatiTerreni terreni ) {
		// Uses the calcolaTerrenoEnc variant of the income count.
		terreni.calcolaTerrenoEnc();
	}
	

	/**
	 * Inserisce un valore nei campi.
	 * @param riga -> riga del quadro da calcolare
	 * @param modello -> numero di modello da calcolare
	 * @param tolleranza -> tolleranza per la congruenza
	 * @param reddito_dominicale_imponibile
	 * @param reddito_dominicale_non_imponibile
	 * @param reddito_agrario
	 */
	protected void inserisciImporti( String riga, String modello, int tolleranza, long reddito_dominicale_imponibile,
			long reddito_dominicale_non_imponibile, long reddito_agrario ) {

		// "009" - Reddito dominicale imponibile			
		String codice = this.quadro + riga + this.s_RedditoDominicaleImponibile + modello;
		
		// Column 009 receives taxable and non-taxable dominical income together, e.g. 800 + 200 =
		// 1000. No separate column is named for the non-taxable part.
		this.inserisciCampo(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile);
		// A mismatch beyond the tolerance is raised with CONFERMA severity, not as a blocking
		// error.
		this.controllaMoltiplicazione(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile, this.d.getInf().CONFERMA, tolleranza, DOMINICALE);
		
		// "010" - Reddito agrario
		codice = this.quadro + riga + this.s_RedditoAgrarioImponibile + modello;
		this.inserisciCampo(codice, reddito_agrario);
		this.controllaMoltiplicazione(codice, reddito_agrario, this.d.getInf().CONFERMA, tolleranza, AGRARIO);
	}
}// Fine Classe
