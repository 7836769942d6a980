/*
 * Sets up and runs the liquidation of an IRAP declaration. The constructor derives the filing and
 * reference years into shared static Costanti fields. liquida and liquidaAssistenza each set
 * further Costanti thresholds before building a LiquidatoreIRAP, whose constructor registers the
 * frontispiece and the quadri in a fixed order. Because this configuration is static, it must be
 * set before the liquidator is constructed, and liquida reads its result back from Costanti
 * afterwards.
 */
package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIRA2011.Frontespizio;
import it.zallavo.entrate.sco.modIRA2011.QuadroIC;
import it.zallavo.entrate.sco.modIRA2011.QuadroIE;
import it.zallavo.entrate.sco.modIRA2011.QuadroIK;
import it.zallavo.entrate.sco.modIRA2011.QuadroIP;
import it.zallavo.entrate.sco.modIRA2011.QuadroIQ;
import it.zallavo.entrate.sco.modIRA2011.QuadroIR;
import it.zallavo.entrate.sco.modIRA2012.QuadroIS;
import it.zallavo.entrate.sco.modIRA2011.QuadroIX;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloIRA11 extends ModelloLiquidazione implements Assistenza {
	
	public ModelloIRA11() {
		// ANNO holds the last two digits of the year: an ANNO of "12" gives presentation year 2012
		// and reference year 2011, while a non-numeric value makes parseInt throw.
		Costanti.ANNO_PRESENTAZIONE=2000+Integer.parseInt(ANNO);
		Costanti.ANNO_RIFERIMENTO=Costanti.ANNO_PRESENTAZIONE-1;
	}

	/**
	 * Inner class so the document can be built from the enclosing model's recordB and dich.
	 */
	private class LiquidatoreIRAP extends Liquidatore {
		public LiquidatoreIRAP(String quadroDaLiquidare,int tipoFornitore,String cfFornitore) {
			super(new ContenutoDocumento(ModelloIRA11.this.recordB,ModelloIRA11.this.dich));
			// Only the frontispiece receives the supplier type and fiscal code; every quadro gets
			// the same document and quadro filter.
			aggiungi(new Frontespizio(doc,quadroDaLiquidare,tipoFornitore,cfFornitore));
			
			/*****************************************/
			// AREA TRATTAMENTI FISCALI AGEVOLATI
			/*****************************************/
			aggiungi(new QuadroIQ(doc,quadroDaLiquidare));

			/*****************************************/
			// DATI PER LA DETERMINAZIONE DELLA BASE IMPONIBILE
			/*****************************************/
			aggiungi(new QuadroIP(doc,quadroDaLiquidare));

			/*****************************************/
			// AREA DEDUZIONI
			/*****************************************/
			aggiungi(new QuadroIC(doc,quadroDaLiquidare));

			/*****************************************/
			// AREA IMPOSTA ED ADDIZIONALE REGIONALE ALL'IRAP
			/*****************************************/
			aggiungi(new QuadroIE(doc,quadroDaLiquidare));

			/*****************************************/
			// AREA CREDITI D'IMPOSTA UTILIZZABILI SOLO IN COMPENSAZIONE
			/*****************************************/
			aggiungi(new QuadroIK(doc,quadroDaLiquidare));

			/*****************************************/
			// CREDITI EFFETTIVAMENTE UTILIZZATI NELL'ALTRO GRUPPO
			/*****************************************/
			aggiungi(new QuadroIR(doc,quadroDaLiquidare));

			/*****************************************/
			// CREDITI UTILIZZATI IN COMPENSAZIONE E IMPORTI DA RESTITUIRE
			/*****************************************/
			aggiungi(new QuadroIS(doc,quadroDaLiquidare));
			
			/*****************************************/
			// DISCORDANZE IDENTIFICATIVI DEI TRIBUTI
			/*****************************************/
			if(Costanti.ASSISTENZA)	aggiungi(new QuadroIX(doc,quadroDaLiquidare));
			
			// resetto il return code prima di andare in controllo
			Costanti.azzeraRC();
		}
	}

	/**
	 * ASSISTENZA must be true before construction so that QuadroIX is registered; the liquidator
	 * runs with supplier type 1 and a fixed fiscal code string.
	 */
	public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
		Costanti.ASSISTENZA=true;
		Costanti.WARNING_CONTROLLI=16;
		Costanti.CONFERMA=16;
		Costanti.BLOCCANTE_NO_BP=16;
		(new LiquidatoreIRAP(quadroDaLiquidare,1,"XXXXXXXXXXX")).liquida();
	}
	
	public int liquida() {
		
		Costanti.ASSISTENZA=false;
		
		// CONFERMA becomes 8 when BI(8) is 1, otherwise 14.
		Costanti.CONFERMA=(BI(8)==1)?
				8:
				14;
	
		int tipoFornitore=0;
		String cfFornitore="";
		// When currentSystem is 6, the code stays empty and the type stays 0, so the check below
		// always yields 16.
		if(BaseTelem.currentSystem!=6) {
			cfFornitore=AS(5);
			tipoFornitore=AI(4);
		}
		
		// The threshold becomes 4 only for supplier type 7 with BI(151) equal to 1.
		Costanti.BLOCCANTE_NO_BP=((tipoFornitore==7 && 
				BI(151)==1)) ? 
				4 : 
				16;
		
		// chiama il liquidatore
		(new LiquidatoreIRAP("",tipoFornitore,cfFornitore)).liquida();

		// restituisce il return code
		return Costanti.restituisciRC();
	}

	/**
	 * Reimposta i campi della sezione intermediario del record B.
	 * 
	 * @param recordB
	 * @param datiIntermediario
	 */
	public void resetSezioneIntermediario(RecordParser recordB,String[] datiIntermediario) {
		// datiIntermediario needs at least three entries; position 135 is first zeroed and then
		// given the current date only when entry 0 is "13".
		recordB.impostaValore(datiIntermediario[1],131);
		recordB.impostaValore(datiIntermediario[2],132);
		recordB.impostaValore("0",133);
		recordB.impostaValore("0",135);
		recordB.impostaValore("1",136);
		recordB.impostaValore("",137);
		recordB.impostaValore("",138);
		recordB.impostaValore("",139);
		recordB.impostaValore("0",140);
		recordB.impostaValore("0",63);
		recordB.impostaValore("0",134);
		if(datiIntermediario[0].equals("13"))
			recordB.impostaValore(Util.getDataCorrente(),135);
	}

	protected String getVersione() {
		return "1.0.2";
	}

	/**
	 * Matches the quadro that is added only in assistance mode.
	 */
	public static final String riepilogoAssistenza="IX";

}
