/*
 * Builds the component tree for the person-related quadri: the constructor creates RA, RB, RC, RL,
 * FA, RP, CR, CS and AC, plus an additional Liquidatore, and registers them with aggiungi in that
 * order. Sections are attached to a quadro only when its isAggiungibile is true. The
 * quadroDaLiquidare string is stored and passed on to RA, RB, RC, RL, FA, RP, CR, CS, AC and the
 * additional Liquidatore.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.sco.modRPF2020.QuadroRL;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.sco.pf2017.RicercaCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.liquidatori2014.SezioneCanoniConvenzionaliPF;
import it.zallavo.entrate.sco.pf2015.SezioneFabbricatiPF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/***
 * Liquidatore dei quadri tipici di una persona fisica
 * 
 *
 */
public class LiquidatoreUNIBase extends Liquidatore implements Costanti {	

	String quadroDaLiquidare;

	/**
	 * Costruttore
	 * 
	 * @param d
	 *            Trace
	 * @param doc
	 *            Contenuto Documento
	 */
	public LiquidatoreUNIBase(Trace d, ContenutoDocumento doc) {
		// Delegates with an empty quadroDaLiquidare.
		this(d, doc, "");
	}

	/**
	 * Costruttore
	 * 
	 * @param d
	 *            Trace
	 * @param doc
	 *            Contenuto Documento
	 * @param quadroDaLiquidare
	 *            id del Quadro
	 */
	public LiquidatoreUNIBase(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc);
		
		this.quadroDaLiquidare=quadroDaLiquidare;
		
		// n_righi is reused: 22 rows for the terreni section of RA, then reset to 9 for the RB
		// fabbricati section and the canoni search.
		int n_righi=22;
		
		Quadro q = new QuadroRA(d, doc, quadroDaLiquidare, 23, new String[] { "011", "012", "013" }, true);
		this.aggiungi(q);
		
		// RA is already registered above whether or not it is addable; only its terreni section
		// depends on this check.
		if (q.isAggiungibile) {
			q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi));
		}

		// Message level handed to RicercaCanoniConvenzionaliPF: CONFERMA normally, 4 when running
		// under ASSISTENZA.
		int rcAppo = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
		}

		// Used only to pass noResidenteSenzaDetrazioni() to the RB fabbricati section.
		DatiComuniIrpef qn=new DatiComuniIrpef(doc,"RN");

		q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 13, 14, 15,
				16, 17, 18, true);		
		this.aggiungi(q);
		if (q.isAggiungibile) {
			n_righi=9;
			q.aggiungi(new SezioneFabbricatiPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, n_righi, qn.noResidenteSenzaDetrazioni()));
			q.aggiungi(new SezioneCanoniConvenzionaliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 21, 29));
			// Takes the module count from the declaration's RB modules, not from q.getNumMaxMod(),
			// and searches rows 1..n_righi against canoni rows 21–29.
			Sezione sez = new RicercaCanoniConvenzionaliPF(d, doc, q.getQuadro(), doc.dich.maxModuliDaQuadro("RB"), 1, n_righi, 21, 29, rcAppo);
			q.aggiungi(sez);
		}
		
		q = new QuadroRC(d, doc, quadroDaLiquidare);
		this.aggiungi(q);
		
		q = new QuadroRL(d, doc, quadroDaLiquidare);		
		this.aggiungi(q);
		
		// FA
		Quadro q_FA=new Familiari(d, doc, "FA", quadroDaLiquidare, 1, 6);
		this.aggiungi(q_FA);
		
		q = new QuadroRP(d, doc, quadroDaLiquidare);
		this.aggiungi(q);
		
		// Unlike the other quadri, CR is registered with the liquidatore only when it is addable.
		q = new Quadro(d, doc, "CR", quadroDaLiquidare);
		if (q.isAggiungibile) {
			this.aggiungi(q);
			q.aggiungi(new SezioneCreditoAbruzzo(d, doc, "CR", q.getNumMaxMod(), 10));
			Sezione sez = new SezioneCRReintegro(d, doc, q.getNumMaxMod(), 12);
			q.aggiungi(sez);
			sez = new SezioneCRAltriCrediti(d, doc, q.getNumMaxMod(), 16);
			q.aggiungi(sez);
		}
		
		q=new QuadroCS(d,doc,quadroDaLiquidare);
		this.aggiungi(q);
		
		this.aggiungi(new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 9));
		
		// Registered last, after every quadro above.
		Liquidatore aggiuntivo = new LiquidatoreAggiuntivo(d,doc,quadroDaLiquidare);
		this.aggiungi(aggiuntivo);
	}
}
