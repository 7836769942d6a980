/*
 * Assembles the foreign tax-credit liquidator for the CNM model as a tree of quadri and sections,
 * built once in the constructor. The NR, MR, NE and ME quadri are added only when their Quadro
 * reports isAggiungibile, while the summary quadri MC and NC are always added. Sections of one
 * quadro share a TabellaCreditiEsteriComma6 created for that quadro. The caller's tabellaEccedenze
 * goes to both NE section III and ME section IC. Components are attached in a fixed order, so each
 * section that takes a table comes after the one that received it first.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

public class CreditiImpostaEsteri extends Liquidatore{
	
	public CreditiImpostaEsteri(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, TabellaCreditiEsteriComma6 tabellaEccedenze, boolean eseguiControlloNetta) {
		super(d, doc);
		
		Quadro q;
		Sezione sez;
		
		/* Quadro NR */
		q = new Quadro(d, doc, "NR", quadroDaLiquidare);
		if(q.isAggiungibile){
			aggiungi(q);

			sez = new SezioneRedditiEsteriComma1(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 8, "CNM12_SezioneRedditiEsteri_NR", D("CN00400300000001"), D("CN00500100000001"),D("CN00700100000001"));
			q.aggiungi(sez);
		}
		
		/* Quadro MR */
		/*
		 * In assistenza, per una dichiarazione nazionale e mondiale, la richiesta di liquidare il quadro NR
		 * comporta anche la liquidazione del quadro MR.
		 */
		String q_appoggio = quadroDaLiquidare;
		
		if(((InfCNM) d.getInf()).ASSISTENZA && ((InfCNM) d.getInf()).NAZIONALE_MONDIALE && quadroDaLiquidare.equals("NR")){
			quadroDaLiquidare = "MR";
		}
		
		// Only this Quadro sees the temporary MR value. The original request is restored right
		// after the block, so the later quadri are built with what the caller asked for.
		q = new Quadro(d, doc, "MR", quadroDaLiquidare);
		
		if(q.isAggiungibile) {
			aggiungi(q);
			
			//IA
			sez = new SezioneIAQuadroMR(d, doc, q.getNumMaxMod(), "CNM12_SezioneRedditiEsteri_MR_IA", D("CN00400300000001"), D("CN00500100000001"),D("CN00700100000001"));
			q.aggiungi(sez);
			
			//IB
			sez = new SezioneIBQuadroMR(d, doc, q.getNumMaxMod(), "CNM12_SezioneRedditiEsteri_MR_IB", D("CN00400300000001"), D("CN00500100000001"),D("CN00700100000001"));
			q.aggiungi(sez);
			
			//II
			sez = new SezioneIIQuadroMR(d, doc, q.getNumMaxMod());
			q.aggiungi(sez);
		}
		
		//si ripristina la variabile quadro da Liquidare
		quadroDaLiquidare = q_appoggio;
		
		/* III - Determinazione dei crediti d'imposta - quadro NR */
		if(quadroDaLiquidare.equals("NR") || (!((InfCNM) d.getInf()).MONDIALE && quadroDaLiquidare.equals(""))) {
			// This section goes straight to the liquidator rather than to a quadro. It is added
			// for an NR request, or for an empty request on a declaration that is not world-wide;
			// a world-wide declaration with an empty request skips it.
			sez = new SezioneDeterminazioneCreditiRedditiEsteri(d, doc, "NR", doc.dich.maxModuliDaQuadro("NR"), 9, 11);
			aggiungi(sez);
		}
		
		/* Quadro NE */
		q = new Quadro(d, doc, "NE", quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);
			//NE001
			TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();
			// NE001 covers fields 2 to 6 and gets the new table, which the two following NE
			// sections also receive.
			sez = new SezioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(), 2, 6,"CNM12_SezioneRedditiEsteri_NE", L("CN00400300000001"), L("CN00500100000001"), tabellaCrediti);
			q.aggiungi(sez);
					
			//NE002
			sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(), new int[]{7, 8, 9}, new String[]{"NE001001", "NE001001", "NE001001"}, true, tabellaCrediti);
			q.aggiungi(sez);
			
			//NE003
			sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(d, doc, q.getQuadro(), q.getNumMaxMod(), new int[]{10, 16, 22}, new String[]{"NE001001", "NE001001", "NE001001"}, tabellaCrediti, tabellaEccedenze);
			// tabellaEccedenze, the constructor argument, is also shared with ME section IC below.
			q.aggiungi(sez);
		}
		
		/* Quadro ME */
		q = new Quadro(d, doc, "ME", quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);
			
			//IA
			TabellaCreditiEsteriComma6 tabellaCrediti = new TabellaCreditiEsteriComma6();
			sez = new SezioneIAQuadroME(d, doc, q.getNumMaxMod(), "CNM12_SezioneRedditiEsteri_ME_I", L("CN00400300000001"), L("CN00500100000001"), tabellaCrediti);
			q.aggiungi(sez);
			
			//IB
			sez = new SezioneIBQuadroME(d, doc, q.getNumMaxMod(), tabellaCrediti);
			q.aggiungi(sez);
			
			//IC
			sez = new SezioneICQuadroME(d, doc, q.getNumMaxMod(), tabellaCrediti, tabellaEccedenze);
			q.aggiungi(sez);
			
			//II
			tabellaCrediti = new TabellaCreditiEsteriComma6();
			// The table is replaced here, so ME sections II and III share a table separate from
			// the one used by IA, IB and IC.
			sez = new SezioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(), 28, 30,"CNM12_SezioneRedditiEsteri_ME_II", L("CN00400300000001"), L("CN00500100000001"), tabellaCrediti);
			q.aggiungi(sez);
					
			//III
			sez = new SezioneDeterminazioneCreditiRedditiEsteriComma6(d, doc, q.getQuadro(), q.getNumMaxMod(), new int[]{31}, new String[]{"ME027001"}, false, tabellaCrediti);
			q.aggiungi(sez);
			
			//IV
			sez = new SezioneIICQuadroME(d, doc, q.getQuadro(), q.getNumMaxMod());
			q.aggiungi(sez);
		}
		
		/* Quadro MC */
		q = new QuadroRiepilogativo(d, doc, "MC", quadroDaLiquidare);
		// There is no isAggiungibile check here: MC and NC are added whatever quadro was
		// requested, each with one summary section that takes eseguiControlloNetta.
		aggiungi(q);
		
		sez = new SezioneRiepilogoCrediti165(d, doc, q.getQuadro(), eseguiControlloNetta);
		q.aggiungi(sez);
		
		/* Quadro NC */
		q = new QuadroRiepilogativo(d, doc, "NC", quadroDaLiquidare);
		aggiungi(q);
		
		sez = new SezioneRiepilogoCrediti165(d, doc, q.getQuadro(), eseguiControlloNetta);
		q.aggiungi(sez);
	}
}
