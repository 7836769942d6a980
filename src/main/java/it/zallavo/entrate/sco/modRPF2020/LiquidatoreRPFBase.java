/*
 * Registers the base sections in a fixed order: RA with its land section, RB with buildings,
 * conventional rents and their search, then RC, RL, FA, RP, CR with its credit sections, LC, AC,
 * the additional liquidator and DI. Each section receives quadroDaLiquidare, and the two-argument
 * constructor passes the empty string. RA, RB and CR get child sections only when the parent
 * reports isAggiungibile.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.QuadroDI;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.sco.pf2020.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRPFBase extends Liquidatore implements Costanti {
	
	String quadroDaLiquidare;
	
	public LiquidatoreRPFBase(Trace d, ContenutoDocumento doc) {
		this(d, doc, "");
	}
	
	public LiquidatoreRPFBase(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc);
		this.quadroDaLiquidare = quadroDaLiquidare;

		// RA uses total row 23 and takes columns 11, 12 and 13 as three-digit column codes.
		Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 23, new String[] {Util.formNum(3,11), Util.formNum(3,12), Util.formNum(3,13)}, true);
		aggiungi(q);
	
		if(q.isAggiungibile) {
	
			{
				
				Sezione sez = new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 22);
				q.aggiungi(sez);
			}
			
		}
		
		// The conventional-rent search reports with CONFERMA severity, or with level 4 when
		// ASSISTENZA is set.
		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}		
		
		// Reads the RN common data only to pass the non-resident-without-deductions flag to the
		// buildings section.
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		
		// Argument order follows the QuadroRB constructor: total row 10, ordinary taxable column
		// 13, 21% flat-tax column 14, 10% column 15, IMU main home column 16, unlet properties
		// column 17, non-IMU main home column 18.
		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 13, 14, 15, 16, 17, 18, true);
		aggiungi(q);
		
		if(q.isAggiungibile) {
			
			{

				Sezione sez = new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 9, qn.noResidenteSenzaDetrazioni());
				q.aggiungi(sez);				
			}		
			
			{
				
				Sezione sez = new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 23);
				q.aggiungi(sez);
	
			}
			
			{
				
				// The module count comes from doc.dich.maxModuliDaQuadro("RB") rather than
				// q.getNumMaxMod(). It uses rows 1–9 and columns 21–23 with the severity chosen
				// above.
				Sezione sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 9, 21, 23, rcAppo);				
				q.aggiungi(sez);
			}					
		}	
		
		
		q = new QuadroRC(d, doc, quadroDaLiquidare);
		aggiungi(q);

		
		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		Quadro q_FA = new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6);
		aggiungi(q_FA);

		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
			     
		// Unlike the other sections, CR is registered with aggiungi only when isAggiungibile is
		// true, so its credit sections exist only in that case.
		q = new Quadro(d, doc, "CR", quadroDaLiquidare);
		
		if(q.isAggiungibile) {
			
			aggiungi(q);
			
			Sezione sez = new it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10);
			q.aggiungi(sez);
			
			sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);

			sez = new SezioneCRScuolaNegoziazione(d, doc, q.getNumMaxMod(), 15);
			q.aggiungi(sez);
			
			// The withholding section is built with a fixed module count of 1 instead of the
			// section's maximum.
			sez = new SezioneCREuroritenuta(d, doc, 1L, 30);
			q.aggiungi(sez);
			
			sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 31);
			q.aggiungi(sez);
		}

		
		q = new QuadroLC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		
		q = new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 9);
		aggiungi(q);
		
		// The additional liquidator goes between AC and DI, so DI is registered last.
		Liquidatore aggiuntivo = new LiquidatoreAggiuntivo(d, doc, quadroDaLiquidare);
		aggiungi(aggiuntivo);

		q = new QuadroDI(d, doc, quadroDaLiquidare, false);
		aggiungi(q);		
	}

}
