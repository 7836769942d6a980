/*
 * Builds the liquidator for foreign tax credits by adding quadri NR, MR, NE and ME, each only when
 * its Quadro reports isAggiungibile, and then the summary quadri MC and NC, which are always
 * added. Every quadro gets its sections in a fixed order. The static flags in Inf and
 * Costanti.ASSISTENZA, which ModelloCNM sets before building this object, choose which quadro is
 * processed and how. The caller's tabellaEccedenze is shared with NE Section IV and ME Section IC.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.QuadroRiepilogativo;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2011.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2011.TabellaCreditiEsteriComma6;

public class CreditiImpostaEsteri extends Liquidatore {
	
	/**
	 * tabellaEccedenze is the table the caller also passes to the NX and MX sections, so those
	 * sections and the ones built here work on one object; eseguiControlloNetta only reaches the
	 * two summary sections at the end.
	 */
	public CreditiImpostaEsteri(ContenutoDocumento doc,
			String quadroDaLiquidare,
			TabellaCreditiEsteriComma6 tabellaEccedenze,
			boolean eseguiControlloNetta) {
		super(doc);
		
		Quadro q = new Quadro (doc, "NR", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			q.aggiungi(new SezioneRedditiEsteriComma1(doc, q.getQuadro(), q.getNumMaxMod(), 1, 8, "CNM11_SezioneRedditiEsteri_NR",
					D("CN00400100000001"), D("CN00500100000001"), D("CN00700100000001")));
		}

		// In assistenza, con dichiarazione nazionale e mondiale, il quadro NR si liquida come MR
		String q_appoggio=quadroDaLiquidare;
		// Example: in assistance with both declaration types and "NR" requested, the NR quadro
		// above is built with "NR" and the MR quadro below with "MR".
		if (Costanti.ASSISTENZA && Inf.NAZIONALE_MONDIALE && quadroDaLiquidare.equals("NR"))
			quadroDaLiquidare = "MR";
		
		q = new Quadro (doc, "MR", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			q.aggiungi(new SezioneIAQuadroMR (doc, q.getNumMaxMod(), "CNM11_SezioneRedditiEsteri_MR_IA",
					D("CN00400100000001"), D("CN00500100000001"), D("CN00700100000001")));
			q.aggiungi(new SezioneIBQuadroMR (doc, q.getNumMaxMod(), "CNM11_SezioneRedditiEsteri_MR_IB", 
					D("CN00400100000001"), D("CN00500100000001"), D("CN00700100000001")));
			q.aggiungi(new SezioneIIQuadroMR (doc, q.getNumMaxMod()));
		}
		// Restoring here limits the swap to the MR quadro, so the NR test on the next condition
		// and the NE, ME, MC and NC quadri all see the requested value.
		quadroDaLiquidare=q_appoggio;
				
		// This section is added to the liquidator itself, not to a quadro, so it is built even
		// when the NR quadro is not added, for instance with an empty request on a non-world
		// declaration.
		if (quadroDaLiquidare.equals("NR") || (!Inf.MONDIALE && quadroDaLiquidare.equals(""))) {
			this.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteri(doc, "NR", doc.dich.maxModuliDaQuadro("NR"), 9, 11));
		}
		
		q = new Quadro (doc, "NE", quadroDaLiquidare);
		if (q.isAggiungibile) {
			
			this.aggiungi(q);
			// Each quadro creates its own credit table, so NE and ME never share entries; within
			// NE, Sections II, III and IV all use this one object.
			TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();

			// Sezione II NE 
			q.aggiungi(new SezioneCreditiRedditiEsteriComma6(doc, q.getQuadro(), q.getNumMaxMod(), 2, 6, "CNM11_SezioneRedditiEsteri_NE",
					L("CN00400100000001"), L("CN00500100000001"), tabellaCrediti));
			// Sezione III NE 
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6 (doc, q.getQuadro(), q.getNumMaxMod(),
					new int[]{7, 8, 9}, 
					new String[]{"NE001001", "NE001001", "NE001001"}, true, tabellaCrediti));

			// Sezione IV NE 
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(doc, q.getQuadro(), q.getNumMaxMod(), 
					new int[]{10, 16, 22}, 
					new String[]{"NE001001", "NE001001", "NE001001"}, 
					tabellaCrediti, tabellaEccedenze));
		}
				
		q = new Quadro (doc, "ME", quadroDaLiquidare);
		if (q.isAggiungibile) {
			
			this.aggiungi(q);

			TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();
			
			// Sezione I ME
			q.aggiungi(new SezioneIAQuadroME(doc, q.getNumMaxMod(), "CNM11_SezioneRedditiEsteri_ME_I",
					L("CN00400100000001"), L("CN00500100000001"), tabellaCrediti));
			q.aggiungi(new SezioneIBQuadroME(doc, q.getNumMaxMod(), tabellaCrediti));
			q.aggiungi(new SezioneICQuadroME(doc, q.getNumMaxMod(), tabellaCrediti, tabellaEccedenze));

			// Sezione II ME			
			tabellaCrediti = new TabellaCreditiEsteriComma6();
			q.aggiungi(new SezioneCreditiRedditiEsteriComma6 (doc, q.getQuadro(), q.getNumMaxMod(), 
					28, 30, "CNM11_SezioneRedditiEsteri_ME_II",
					L("CN00400100000001"), L("CN00500100000001"), tabellaCrediti));
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6 (doc, q.getQuadro(), q.getNumMaxMod(), 
					new int[]{31}, 
					new String[]{"ME027001"}, false, tabellaCrediti));
			q.aggiungi(new SezioneIICQuadroME(doc, q.getQuadro(),  q.getNumMaxMod()));
		}
		
		// Quadro MC di riepilogo
		q = new QuadroRiepilogativo (doc, "MC", quadroDaLiquidare);
		// MC and NC are added without any isAggiungibile test, and both receive the same
		// eseguiControlloNetta.
		this.aggiungi(q);
		q.aggiungi(new SezioneRiepilogoCrediti165(doc, q.getQuadro(), eseguiControlloNetta));

		// Quadro NC di riepilogo
		q = new QuadroRiepilogativo (doc, "NC", quadroDaLiquidare);
		this.aggiungi(q);
		q.aggiungi(new SezioneRiepilogoCrediti165(doc, q.getQuadro(), eseguiControlloNetta));

	}

}
