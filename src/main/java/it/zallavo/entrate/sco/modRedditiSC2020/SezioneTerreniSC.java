/*
 * Adapts the generic land calculation to this model. It maps the taxable dominical and agrarian
 * incomes to columns 009 and 010 and leaves the other column codes empty. Before the calculation
 * it clears those two columns across the row range. It delegates each parcel to calcolaTerrenoEnc,
 * and writes and checks the two computed amounts.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.calcolo2025.DatiTerreni;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneTerreniSC extends SezioneTerreni {

	public SezioneTerreniSC(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga)
	{
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		// The codes for the IMU exemption, IAP and non-taxable dominical income are empty strings,
		// so those columns have no key of their own here.
		s_EsenzioneIMU 								= ""; 	
		s_IAP 										= ""; 	
		s_RedditoDominicaleImponibile 				= "009";
		s_RedditoAgrarioImponibile 					= "010";	 
		s_RedditoDominicaleNonImponibile			= ""; 
	}
	
	protected void preliquidaComponente() {
		
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
		{	 
			// Keys are built without a module suffix. Both computed columns are removed for every
			// row from primaRiga to ultimaRiga before any recalculation.
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3,indriga) + s_RedditoDominicaleImponibile);
			doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3,indriga) + s_RedditoAgrarioImponibile);
		}
		
	}
	
	protected void calcolaTerreno(DatiTerreni terreni) {
		// Calculation rule used for each parcel.
		terreni.calcolaTerrenoEnc();
	}	
	
	
	protected void inserisciImporti(String riga, String modello, int 
	tolleranza, long reddito_dominicale_imponibile, 
	long reddito_dominicale_non_imponibile, long reddito_agrario) 
	{	
	
		String codice = quadro + riga + s_RedditoDominicaleImponibile  + modello ;
		// For example, 300 taxable plus 200 non-taxable are written as 500 into column 009.
		inserisciCampo(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile);
		// il reddito dominicale comprende la quota imponibile e quella non imponibile
		controllaMoltiplicazione(codice, reddito_dominicale_imponibile + reddito_dominicale_non_imponibile, d.getInf().CONFERMA, tolleranza, DOMINICALE);
		
		codice = quadro + riga + s_RedditoAgrarioImponibile  + modello ;
		inserisciCampo(codice, reddito_agrario);
		// Each amount is checked with the caller's tolleranza and CONFERMA severity.
		controllaMoltiplicazione(codice, reddito_agrario, d.getInf().CONFERMA, tolleranza, AGRARIO);
	}
}
