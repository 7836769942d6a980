/*
 * Assembles, in its constructor, the tree of quadri that liquidates the integral RPF return. Each
 * Quadro is built with the shared Trace and document and registered on the liquidator with
 * aggiungi, and sections or rows are attached to a quadro through the quadro's own aggiungi. RE,
 * RH, RQ and RS are registered, together with their sections, only when isAggiungibile holds,
 * while the others are registered unconditionally. The severity codes rcAppo and rcAppoBloccante
 * are computed once from the ASSISTENZA flag and passed down, so the configurable checks of the
 * different parts share them.
 */
package it.zallavo.entrate.sco.modRPF2020.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadroVO;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneEsclusioneBeniStrumentali;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2020.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.DatiBilancio;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoCrediti;
import it.zallavo.entrate.sco.modRedditi2020.RS.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modRedditi2020.RS.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneCFC;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.sco.modRedditi2020.RigaAdeguamentoStudi;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneMonitoraggioTR;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreRPFIntegrale  extends Liquidatore implements Costanti{

	public LiquidatoreRPFIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {	
		super(d,doc);
		
		// In assistenza i controlli configurabili usano il codice 4
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
			rcAppoBloccante = 4;
		}
		
		// RD is registered without an isAggiungibile test, and its sections are attached inside
		// QuadroRD's own constructor.
		Quadro q = new QuadroRD(d, doc , quadroDaLiquidare);
		aggiungi(q);
		
		// Redditi di lavoro autonomo
		q = new QuadroRE(d, doc, quadroDaLiquidare);
		// When RE is not aggiungibile, neither the quadro nor any of its five sections is
		// registered, so none of those sections runs.
		if (q.isAggiungibile) {
			aggiungi(q);
			Sezione sez = new SezCodAtt(d, doc,q.getQuadro());
			q.aggiungi(sez);
			sez = new IsaAssistenza(d, doc,q.getQuadro(), 1,"B15", "B179",rcAppo);
			q.aggiungi(sez);
			sez = new DeterminazioneReddito_LavoroAutonomo_PF(d, doc);
			q.aggiungi(sez);
			sez = new RedditoProfessione(d, doc,"RE");
			q.aggiungi(sez);
			sez = new SezioneDeterminazioneReddito(d, doc,"RE","RE023001","RE024001","RE025001");
			q.aggiungi(sez);
		}
		
		//Redditi d'impresa
		boolean usaWarning = false;
		if (d.getInf().ASSISTENZA) usaWarning = true;
		// RF and RG receive rcAppo and are registered without checking isAggiungibile.
		q = new QuadroRF(d, doc, quadroDaLiquidare,rcAppo);
		aggiungi(q);
		q = new QuadroRG(d, doc, quadroDaLiquidare,rcAppo);
		aggiungi(q);
		
		q = new QuadroRH(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			Sezione sez = new RHDettaglio(d, doc, q.getNumMaxMod(),1, 6);
			q.aggiungi(sez);
		}
		
		q = new QuadroLM(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(),11);
			q.aggiungi(sez);
			sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc,15);
			q.aggiungi(sez);
			// Rows are attached through the same aggiungi as sections; the tax-ethic row is one of
			// the parts that receive the blocking severity rcAppoBloccante.
			Riga r= new RigaTassaEtica(d, doc,q.getQuadro(),49, true, "B24",rcAppoBloccante);
			q.aggiungi(r);
			r =new RigaAdeguamentoStudi(d, doc,q.getQuadro(),80);
			q.aggiungi(r);
			sez = new SezioneEsclusioneBeniStrumentali(d, doc);
			q.aggiungi(sez);
			sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
			q.aggiungi(sez);
		}
		
		q = new QuadroRR(d, doc,quadroDaLiquidare);
		aggiungi(q);
	
		q = new QuadroRS(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile) {
			aggiungi(q);
			
			// Plusvalenze e sopravvenienze
			Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, q.getQuadro() ,q.getNumMaxMod() ,2);
			q.aggiungi(sez);
			
			sez = new SezioneRS(d, doc,q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezionePerdite(d, doc,q.getQuadro(),rcAppo);
			q.aggiungi(sez);
			
			// Proventi controllate estere (CFC)
			sez = new SezioneCFC(d, doc,q.getNumMaxMod(),21,22);
			q.aggiungi(sez);
			
			// Acconti ceduti e ricevuti nell'anno di riferimento
			String minDataRata = "0101" + d.getInf().getAnnoRiferimento();
			String maxDataRata = "3112" + d.getInf().getAnnoRiferimento();
			sez = new SezioneAccontiCedutiRicevuti(d, doc,q.getQuadro(),q.getNumMaxMod(),23,24	,minDataRata,maxDataRata);
			q.aggiungi(sez);
			
			// Ammortamento dei terreni
			sez = new SezioneAmmortamentoTerreni(d, doc,25);
			q.aggiungi(sez);
			
			// Deduzione ACE
			Riga r = new RigaDeduzioneACE(d, doc,q.getQuadro(),37, q.getNumMaxMod(),rcAppo);
			q.aggiungi(r);
			
			r = new RigaElementiConoscitivi(d, doc,q.getQuadro(),38,11);
			q.aggiungi(r);
			// Canone abbonamento RAI
			sez = new SezioneCanoneRAI(d, doc, q.getNumMaxMod(), 41, 42,"B68");
			q.aggiungi(sez);
			
			//Prospetto crediti imposte
			sez = new ProspettoCrediti(d, doc, q.getQuadro(),48);
			q.aggiungi(sez);
			
			//Dati bilancio
			sez = new DatiBilancio(d, doc,q.getQuadro(),97, true);
			q.aggiungi(sez);
			
			//Minusvalenze e differenze negative
			sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc,q.getQuadro(),118);
			q.aggiungi(sez);
			
			r = new RigaConservazioneDocumenti(d,doc,q.getQuadro(), 140, "B28",false);
			q.aggiungi(r);
			
			sez = new SezioneZoneFrancheUrbane(d, doc, q.getQuadro(), q.getNumMaxMod(),280,8,"006",rcAppoBloccante,rcAppo);
			q.aggiungi(sez);
			
			//Aiuti di Stato
			sez = new AiutiDiStato(d,doc,401,rcAppoBloccante);
			q.aggiungi(sez);
			
		}

		// Solo in assistenza: quadro CE liquidato con i dati del quadro RN
		if (d.getInf().ASSISTENZA) {
			// DatiComuniIrpef reads the RN totals, and the income handed to CE is creditiFondi
			// plus complessivo minus perditeCompensabili, e.g. 1000 + 50000 - 2000 = 49000, with
			// imposta lorda and netta passed as read. Because quadroN is RN and not XN, CE keeps
			// its default prospetto quadro, and both extra controls are switched off.
			DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
			q = new QuadroCE(d, doc, quadroDaLiquidare,  "R20_SezioneRedditiEsteri_CE",
					+ L(qn.creditiFondi) + L(qn.complessivo) - L(qn.perditeCompensabili),
					L(qn.impostaLorda), L(qn.impostaNetta), ALIQUOTE, "R20_SezioneRedditiEsteri_CE_comma6", false, false, "RN");

			aggiungi(q);
		}
//		Quadro RU
		q = new QuadroRU(d,doc,quadroDaLiquidare,"RPF20");
		aggiungi(q);
		
//		Quadro FC            
		q=new QuadroFC(d,doc,quadroDaLiquidare);		                                                                                 
		aggiungi(q);
		
//		Quadro TR
		q=new QuadroTR(d, doc, quadroDaLiquidare, rcAppoBloccante,rcAppo);
		aggiungi(q);
		// This sez is the first one declared at constructor scope, because the earlier ones live
		// inside if blocks; the monitoring section is attached to TR without any isAggiungibile
		// test.
		Sezione sez = new SezioneMonitoraggioTR(d,doc,q.getQuadro(),q.getNumMaxMod(),11,20);
		q.aggiungi(sez);

//		Quadro VO
		q=new QuadroVO(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
//		Quadro NR (Nuovi residenti (RPF))
		q=new QuadroNR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		
	}
}
