/*
 * Builds the base set of quadri for the return by registering, in order, RA, RB, RC, RL, FA, RP,
 * CR, LC, AC, the additional liquidator and DI, each given quadroDaLiquidare. RA and RB are always
 * registered and get their land, building and agreed-rent sections only when isAggiungibile holds.
 * CR is registered at all only when it is aggiungibile. RN data read through DatiComuniIrpef
 * decide whether the building section treats the filer as a non-resident without deductions.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.sco.modRPF2020.Familiari;
import it.zallavo.entrate.sco.modRPF2020.LiquidatoreAggiuntivo;
import it.zallavo.entrate.sco.modRPF2020.SezioneCreditoAbruzzo;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.SezioneTerreni;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.QuadroDI;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.sco.pf2021.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRPFBase extends Liquidatore implements Costanti {
	
	String quadroDaLiquidare;
	
	public LiquidatoreRPFBase(Trace d, ContenutoDocumento doc) {
		// An empty quadroDaLiquidare is passed on to each quadro built by the other constructor.
		this(d, doc, "");
	}
	
	public LiquidatoreRPFBase(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc);
		
		this.quadroDaLiquidare=quadroDaLiquidare;
		
		Quadro q;
		Sezione sez;
		Liquidatore aggiuntivo;
		
		// QUADRO RA
		q = new QuadroRA(d, doc, quadroDaLiquidare, 23, new String[]{Util.formNum(3, 11), Util.formNum(3, 12), Util.formNum(3, 13)}, true);
		aggiungi(q); 
		if (q.isAggiungibile) {
			sez = new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 22);
			q.aggiungi(sez);
		}

		// Severity handed to RicercaCanoniConvenzionali: CONFERMA normally, replaced by level 4 in
		// assistance mode.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) rcAppo = 4;
		
		// QUADRO RB FABBRICATI
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		q=new QuadroRB(d, doc, quadroDaLiquidare, 10, 13, 14, 15, 16, 17, 18, true);
		aggiungi(q);
		if (q.isAggiungibile) {
			sez = new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 9, qn.noResidenteSenzaDetrazioni());
			q.aggiungi(sez);
			sez = new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 23);
			q.aggiungi(sez);
			// Unlike the two sections above, this one takes its module count from the RB quadro of
			// the declaration itself rather than from q.getNumMaxMod(), and it gets both row
			// ranges 1-9 and 21-23.
			sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, 9, 21, 23,rcAppo);
			q.aggiungi(sez);
		}
		
		// QUADRO RC
		q = new QuadroRC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		// QUADRO RL
		q = new QuadroRL(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		// QUADRO FA
		Quadro q_FA = new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6);
		aggiungi(q_FA);
		
		//QUADRO RP
		q = new QuadroRP(d, doc, quadroDaLiquidare);
		aggiungi(q);

		// QUADRO CR
		q = new Quadro(d, doc, "CR", quadroDaLiquidare);
		// Registration and all section attachment sit inside this block, so a CR quadro that is
		// not aggiungibile is not registered and gets no sections.
		if (q.isAggiungibile) {
			aggiungi(q);
			sez = new it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10);
			q.aggiungi(sez);
			sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);
			sez = new SezioneCRScuolaNegoziazione(d, doc, q.getNumMaxMod(), 15);
			q.aggiungi(sez);
			// The euroritenuta section is always given a single module (1L) instead of the
			// quadro's module count.
			sez = new SezioneCREuroritenuta(d, doc, 1L, 30);
			q.aggiungi(sez);
			sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 31);
			q.aggiungi(sez);
		}
		
		// QUADRO LC
		q = new QuadroLC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		// Liquidazione quadro AC
		q = new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 9);
		aggiungi(q);
		
		// Aggiuntivo
		aggiuntivo = new LiquidatoreAggiuntivo(d, doc, quadroDaLiquidare);
		aggiungi(aggiuntivo);
		
		// Liquidazione quadro DI
		q = new QuadroDI(d, doc, quadroDaLiquidare, false);
		aggiungi(q);
		
	}	
}
