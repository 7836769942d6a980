/*
 * Runs a liquidation of the IRAP model. LiquidatoreIRAP builds a ContenutoDocumento from the outer
 * recordB and dich. It registers the front page and the IQ, IP, IC, IE, IK, IR and IS sections on
 * it, and adds IX only when ASSISTENZA is true. liquida() installs a fresh Information, clears
 * ASSISTENZA and sets CONFERMA and BLOCCANTE_NO_BP, then runs every section and returns
 * d.restituisciRC(). liquidaAssistenza instead sets ASSISTENZA and several levels on the existing
 * Information before running the section selected by quadroDaLiquidare. resetSezioneIntermediario
 * rewrites fixed record positions.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Assistenza;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA19.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.Frontespizio;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIC;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIE;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIK;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIP;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIS;
import it.zallavo.entrate.sfe.modIRA19.liquidatori.QuadroIX;

public class ModelloIRA19 extends ModelloLiquidazione 
	implements CostantiIRAP , Assistenza {

	/** identificativo che indica la pagina con il riepilogo dell'assistenza */
	public static final String riepilogoAssistenza = "IX";
	
	@Override protected String getVersione() { return "1.0.2"; }
	
	/**
	 * It is an inner class so that its constructor can read the outer recordB and dich.
	 */
	private class LiquidatoreIRAP extends Liquidatore {
		
		public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoForn,
				String CF_STC) {
			super(d, new ContenutoDocumento(recordB, dich));
			this.d = d;
            aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoForn, CF_STC));
            aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));            
            // ASSISTENZA is read at construction time, so it must be set before new
            // LiquidatoreIRAP is called, as both callers do.
            if (d.getInf().ASSISTENZA) 
            	aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
            // Called last, after every section has been added.
            d.azzeraRC();
			
		}
	}
	
	/** 
	 * Crea una istanza delle informazioni corrette all'impiego col modello IRAP
	 */
	public Information newInf() {
		Information inf = new Information(Integer.parseInt("2019"));
		// The result is the simple class name without "Modello": "ModelloIRA19" gives "IRA19".
		inf.setNomeModello(getClass().getSimpleName().replace("Modello", ""));
		return inf;
	}

	// ASSISTENZA -------------------------------------------------------------
		/**
		 * Limita la liquidazione ai quadri selezionati per il controllo finale
		 * @param quadroDaLiquidare : quadro da liquidare
		 */
		@Override
		public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
			// These fields are changed on the current Information, whereas liquida replaces it, so
			// any other settings already on it are kept.
			d.getInf().ASSISTENZA = true;
			d.getInf().currentSystem = 0;
			d.getInf().WARNING_CONTROLLI = 16;
			d.getInf().CONFERMA = 16;
			d.getInf().BLOCCANTE_NO_BP = 16;
			d.getInf().setAnnoRiferimento(2018);
			d.getInf().setAnnoPresentazione(2019);
			
			// Uses supply type 1 and an eleven-character CF_STC string.
			LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
			li.liquida();
		}
		
	@Override
	public int liquida() {
		
		d.setInf(new Information(Integer.parseInt("2019")));
		d.getInf().ASSISTENZA = false;

		// CONFERMA becomes 8 when BI(8) returns 1 and 14 otherwise.
		d.getInf().CONFERMA = BI(8) == 1 ? 8 : 14;
		
		String sottoQ = "";	// Quadro
		int tipoForn = 0;
		
		// tipoForn is 0 at this point, so the condition is false, BI(151) is never evaluated and
		// BLOCCANTE_NO_BP is 16.
		d.getInf().BLOCCANTE_NO_BP = tipoForn == 7 && BI(151) == 1 ? 4 : 16;
		
		String CF_STC = "";
		// An empty sottoQ and an empty CF_STC are passed.
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, sottoQ, tipoForn, CF_STC);
		li.liquida();

		return d.restituisciRC();
	}

	@Override
	public void resetSezioneIntermediario(RecordParser r, String[] datiI) {
		// datiI needs at least three elements; indexes 1 and 2 go to positions 130 and 131.
		r.impostaValore(datiI[1], 130);
		r.impostaValore(datiI[2], 131); 
		r.impostaValore("0", 132);
		r.impostaValore("0", 134); 
		r.impostaValore("0", 135); 
		r.impostaValore("0", 141);
		r.impostaValore("0", 142);
		r.impostaValore("",  136);
		r.impostaValore("",  137);
		r.impostaValore("",  138);
		r.impostaValore("0", 139);
		r.impostaValore("0", 63);
		r.impostaValore("0", 133);
		
		// This must come after the reset of position 134 to "0": when datiI[0] is "13", it
		// replaces that value with Util.getDataCorrente().
		if (datiI[0].equals("13"))
			r.impostaValore(Util.getDataCorrente(), 134);
		
	}

}
