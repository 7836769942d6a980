/*
 * Builds the liquidation tree for the foreign-income tax credit quadri. Quadri NR, MR, NE and ME
 * are each attached, with their sections, only when their isAggiungibile flag is set. The summary
 * quadri MC and NC are always attached. NE and ME each create their own
 * TabellaCreditiEsteriComma6, which their sections share: one section fills it and the
 * determination sections read it. The caller's tabellaEccedenze reaches only NE's previous-years
 * section and ME's section IC. In assistance with a national and worldwide return, a request for
 * NR also brings in MR.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.QuadroRiepilogativo;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteri;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6;
import it.zallavo.entrate.sco.modUNICO2012.SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti;
import it.zallavo.entrate.sco.modUNICO2012.TabellaCreditiEsteriComma6;

/**
 * Liquidatore dei quadri NR, MR, NE, ME e dei quadri riepilogativi MC e NC
 * relativi ai crediti d'imposta per redditi esteri.
 */
public class CreditiImpostaEsteri extends Liquidatore {

	/**
	 * Costruisce il liquidatore; la tabella delle eccedenze e' passata alle
	 * sezioni dei quadri NE e ME.
	 */

	public CreditiImpostaEsteri(Trace d, ContenutoDocumento documento,
			String tipoQuadroMadre,
			TabellaCreditiEsteriComma6 tabellaEccedenze,
			boolean calcoloNettaFinale) 
	{
		super(d, documento);
		
		Quadro q;
		
			/* Liquidazione del quadro NR */
		q = new Quadro(d, documento,"NR",tipoQuadroMadre);
		if (q.isAggiungibile){
			aggiungi(q);
			q.aggiungi(new SezioneRedditiEsteriComma1(d, documento, 
				     q.getQuadro(), q.getNumMaxMod(), 1, 8,
				     "CNM12_SezioneRedditiEsteri_NR", 
				     D("CN00400300000001"),
				     D("CN00500100000001"),
				     D("CN00700100000001")));
		}
				
			/* Liquidazione del quadro MR */
		/* In assistenza, con dichiarazione nazionale e mondiale, la richiesta
		 * del quadro NR comporta anche la liquidazione del quadro MR */
		String q_appoggio = tipoQuadroMadre;
		// In assistance with a national and worldwide return, an NR request is temporarily
		// rewritten as MR. The MR Quadro is built with this value, so it becomes addable.
		// q_appoggio keeps the original request.
		if(((InfCNM)d.getInf()).ASSISTENZA && 
			((InfCNM)d.getInf()).NAZIONALE_MONDIALE && 
				tipoQuadroMadre.equals("NR")) {
			tipoQuadroMadre = "MR";
		}
		q = new Quadro(d,documento,"MR",tipoQuadroMadre);
		if (q.isAggiungibile) {
			aggiungi(q);
			q.aggiungi(new SezioneIAQuadroMR(d, documento,
					   q.getNumMaxMod(), "CNM12_SezioneRedditiEsteri_MR_IA", 
					   D("CN00400300000001"),
				       D("CN00500100000001"),
				       D("CN00700100000001")));
			q.aggiungi(new SezioneIBQuadroMR(d, documento,
					   q.getNumMaxMod(), "CNM12_SezioneRedditiEsteri_MR_IB", 
					   D("CN00400300000001"),
				       D("CN00500100000001"),
				       D("CN00700100000001")));
			q.aggiungi(new SezioneIIQuadroMR(d, documento,
					   q.getNumMaxMod()));
		}
		// Restoring the request matters because every later quadro and condition reads
		// tipoQuadroMadre. The next section is added directly to this liquidator, not to a quadro,
		// and needs no isAggiungibile check. It is added when NR was requested, or for a
		// whole-return liquidation (empty type) of a return that is not worldwide-only.
		tipoQuadroMadre = q_appoggio; 

			/* Liquidazione sezione determinazione crediti redditi esteri del quadro NR */
		if(tipoQuadroMadre.equals("NR") || 
				(!((InfCNM)d.getInf()).MONDIALE && tipoQuadroMadre.equals("")))
			aggiungi(new SezioneDeterminazioneCreditiRedditiEsteri(d, documento,
				"NR", documento.dich.maxModuliDaQuadro("NR"), 9, 11));
		
			/* Liquidazione del quadro NE */
		q = new Quadro(d, documento,"NE",tipoQuadroMadre);
		if (q.isAggiungibile){
			aggiungi(q);
			// This table belongs to NE alone. The comma 6 section fills it, and the two
			// determination sections that follow read it.
			TabellaCreditiEsteriComma6 tabellaCrediti = 
				new TabellaCreditiEsteriComma6();
			q.aggiungi(new SezioneCreditiRedditiEsteriComma6(d, documento, 
			     q.getQuadro(), q.getNumMaxMod(), 2, 6,
			     "CNM12_SezioneRedditiEsteri_NE", 
			     L("CN00400300000001"),
			     L("CN00500100000001"),
			     tabellaCrediti));
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6(
								d, documento, 
								q.getQuadro(),
								q.getNumMaxMod(),
								new int[]{7,8,9},
								new String[]{ "NE001001","NE001001","NE001001" },
								true,
								tabellaCrediti));
			// Of the two tables, only this NE section receives the caller's excess table.
			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6Precedenti(
								d,documento,
								q.getQuadro(),q.getNumMaxMod(),
								new int[]{10,16,22},
								new String[]{ "NE001001","NE001001","NE001001" },
								tabellaCrediti,
								tabellaEccedenze));
		}
		
			/* Liquidazione del quadro ME */
		q = new Quadro(d, documento,"ME",tipoQuadroMadre);
		if (q.isAggiungibile){
			aggiungi(q);
			TabellaCreditiEsteriComma6 tabellaCrediti = 
				new TabellaCreditiEsteriComma6();

			/* Sezione IA */
			q.aggiungi(new SezioneIAQuadroME(d,documento,q.getNumMaxMod(),
					   "CNM12_SezioneRedditiEsteri_ME_I",
					   L("CN00400300000001"),
					   L("CN00500100000001"),
					   tabellaCrediti));
			
			/* Sezione IB */
			q.aggiungi(new SezioneIBQuadroME(d, documento,
					   q.getNumMaxMod(), tabellaCrediti));
			
			/* Sezione IC */
			q.aggiungi(new SezioneICQuadroME(d,documento,q.getNumMaxMod(),
					   tabellaCrediti,
					   tabellaEccedenze));
			
			/* Sezione II */
			tabellaCrediti = new TabellaCreditiEsteriComma6();
			// Section II gets a newly created table, so its data stays apart from the table shared
			// by sections IA, IB and IC. Only the following determination section shares it.
			q.aggiungi(new SezioneCreditiRedditiEsteriComma6(d, documento, 
					q.getQuadro(), q.getNumMaxMod(),
					28,30,
					"CNM12_SezioneRedditiEsteri_ME_II",
					L("CN00400300000001"),
				    L("CN00500100000001"),
				    tabellaCrediti));

			q.aggiungi(new SezioneDeterminazioneCreditiRedditiEsteriComma6(
					d, documento, 
					q.getQuadro(),
					q.getNumMaxMod(),
					new int[]{31},
					new String[]{"ME027001"},
					false,
					tabellaCrediti));

			q.aggiungi(new SezioneIICQuadroME(d,documento, 
					q.getQuadro(), q.getNumMaxMod()));
		}
		
			/* Liquidazione del quadro MC */
		q = new QuadroRiepilogativo(d, documento, "MC", tipoQuadroMadre);
		// MC is attached without an isAggiungibile check. The calcoloNettaFinale flag from the
		// caller is passed straight to its summary section, and the same applies to NC below.
		final Quadro quadroMC = q;
		aggiungi(quadroMC);
		quadroMC.aggiungi(
			new SezioneRiepilogoCrediti165(
					d, documento, 
					quadroMC.getQuadro(),
					calcoloNettaFinale));
		
			/* Liquidazione del quadro NC */
		q = new QuadroRiepilogativo(d, documento, "NC", tipoQuadroMadre);
		final Quadro quadroNC = q;
		aggiungi(quadroNC);
		quadroNC.aggiungi(
			new SezioneRiepilogoCrediti165(
					d, documento, 
					quadroNC.getQuadro(),
					calcoloNettaFinale));
	}
}
