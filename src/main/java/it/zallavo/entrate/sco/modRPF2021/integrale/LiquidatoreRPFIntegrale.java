/*
 * Assembles the quadri processed for this return, each with the sections and rows it carries, by
 * creating them in a fixed sequence inside the constructor and registering them with aggiungi. Two
 * severity values are chosen first and handed to many components; under ASSISTENZA both are forced
 * to 4. RE, RH, RQ and RS are registered, together with their sections and rows, only when their
 * isAggiungibile flag is set, while the other quadri are added with no such test here. Totals read
 * from the RN quadro through DatiComuniIrpef feed a section of RS and, under ASSISTENZA, the CE
 * quadro.
 */
package it.zallavo.entrate.sco.modRPF2021.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.DeterminazioneReddito_LavoroAutonomo_PF;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRE;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRF;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRG;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRH;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRQ;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRR;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRS;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroTR;
import it.zallavo.entrate.sco.modRPF2020.integrale.RHDettaglio;
import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoProfessione;
import it.zallavo.entrate.sco.modRPF2020.integrale.RigaDeduzioneACE;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneZoneFrancheUrbane;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadroVO;
import it.zallavo.entrate.sco.modRPF2021.RigaImpatriati;
import it.zallavo.entrate.sco.modRPF2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneEsclusioneBeniStrumentali;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2021.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modRedditi2021.RS.AiutiDiStato;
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

/**
 * All the assembly happens in the constructor, so an instance is complete as soon as it is built.
 */
public class LiquidatoreRPFIntegrale extends Liquidatore implements Costanti{

	/**
	 * quadroDaLiquidare is passed unchanged to every quadro built here, and d and doc are shared
	 * by all components.
	 */
	public LiquidatoreRPFIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc);
		DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
		// rcAppo holds the ordinary severity (CONFERMA) and rcAppoBloccante the blocking one
		// (BLOCCANTE_NO_BP); each component receives the one that fits its check, and some receive
		// both.
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		if (d.getInf().ASSISTENZA) {
			rcAppo = 4;
			rcAppoBloccante = 4;
		}
		Quadro q;
		Riga riga;
		Sezione sez;		
		// RD is registered with no isAggiungibile test and receives the ordinary severity.
		q = new QuadroRD(d, doc, quadroDaLiquidare, rcAppo);
		aggiungi(q);						

		q = new QuadroRE(d, doc, quadroDaLiquidare);
		// The RE rows and sections are created only inside this test, so when RE is not addable
		// none of them is built.
		if (q.isAggiungibile){
			aggiungi(q);

			// Each row or section is attached with q.aggiungi after its quadro has been
			// registered, and q.getQuadro() binds it to the current quadro.
			riga = new RigaImpatriati(d, doc, q.getQuadro(), 0, 1, rcAppo);
			q.aggiungi(riga);

			sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);

			sez = new IsaAssistenza(d, doc, q.getQuadro(), 1, "B15", "B179", rcAppo);
			q.aggiungi(sez);

			sez = new DeterminazioneReddito_LavoroAutonomo_PF(d, doc);
			q.aggiungi(sez);

			sez = new RedditoProfessione(d, doc, "RE");
			q.aggiungi(sez);

			sez = new SezioneDeterminazioneReddito(d, doc, "RE", "RE023001", "RE024001", "RE025001");
			q.aggiungi(sez);
		}

		boolean usaWarning = false;		
		if (d.getInf().ASSISTENZA)
			usaWarning = true;

		q = new QuadroRF(d, doc, quadroDaLiquidare, rcAppo);
		aggiungi(q);

		q = new QuadroRG(d, doc, quadroDaLiquidare, rcAppo);		
		aggiungi(q);

		q = new QuadroRH(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile){
			aggiungi(q);
			// RHDettaglio takes RH's module count from getNumMaxMod, so it can only be built once
			// RH exists, here inside the addable test.
			sez = new RHDettaglio(d, doc, q.getNumMaxMod(), 1, 6);
			q.aggiungi(sez);
		}

		q = new QuadroLM(d, doc, quadroDaLiquidare);
		aggiungi(q);

		// RQ's components take their row numbers as literals, such as 11, 15, 49 and 80, so a
		// change in the model layout must be made here.
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile){
			aggiungi(q);

			sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(), 11);
			q.aggiungi(sez);

			sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
			q.aggiungi(sez);

			// This is the only RQ component given the blocking severity rather than the ordinary
			// one.
			riga = new RigaTassaEtica(d, doc, q.getQuadro(),  49, true, "B171", rcAppoBloccante);
			q.aggiungi(riga);

			riga = new RigaAdeguamentoStudi(d, doc, q.getQuadro(), 80);
			q.aggiungi(riga);

			sez = new SezioneEsclusioneBeniStrumentali(d, doc);
			q.aggiungi(sez);

			sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc);
			q.aggiungi(sez);

			sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni2020EAlberghi(d, doc);
			q.aggiungi(sez);
		}
		q = new QuadroRR(d, doc, quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroRS(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile){
			aggiungi(q);
			//Prospetto plusvalenze e sopravvenienze
			sez = new ProspettoPlusvalenzeSopravvenienze(d, doc, q.getQuadro(), q.getNumMaxMod(), 2);
			q.aggiungi(sez);
			sez = new SezioneRS(d, doc, q.getNumMaxMod());
			q.aggiungi(sez);
			//Sezione perdite
			sez = new SezionePerdite(d, doc, q.getQuadro(), rcAppo);
			q.aggiungi(sez);
			//Sezione CFC
			sez = new SezioneCFC(d, doc, q.getNumMaxMod(), 21, 22);
			q.aggiungi(sez);
			//Sezione acconti ceduti e ricevuti, periodo dal 1 gennaio al 31 dicembre dell'anno di riferimento
			final String passVir = "0101" + d.getInf().getAnnoRiferimento();
			final String udgVir = "3112" + d.getInf().getAnnoRiferimento();
			sez = new SezioneAccontiCedutiRicevuti(d, doc, q.getQuadro(), q.getNumMaxMod(), 23, 24, passVir, udgVir);
			q.aggiungi(sez);
			//Sezione ammortamento terreni
			sez = new SezioneAmmortamentoTerreni(d, doc, 25);
			q.aggiungi(sez);
			//Deduzione ACE
			riga = new RigaDeduzioneACE(d, doc, q.getQuadro(), 37, q.getNumMaxMod(), rcAppo);
			q.aggiungi(riga);
			//Elementi conoscitivi
			riga = new RigaElementiConoscitivi(d, doc, q.getQuadro(), 38, 11);
			q.aggiungi(riga);
			//Canone RAI
			sez = new SezioneCanoneRAI(d, doc, q.getNumMaxMod(), 41, 42,"B64");
			q.aggiungi(sez);
			//Prospetto riepilogativo dei crediti d'imposta
			sez = new ProspettoCrediti(d, doc, q.getQuadro(), 48);
			q.aggiungi(sez);
			//Dati relativi al bilancio
			sez = new DatiBilancio(d, doc, q.getQuadro(), 97, true);
			q.aggiungi(sez);
			//Minusvalenze e differenze negative rideterminate
			sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, q.getQuadro(), 118);
			q.aggiungi(sez);
			//Elenco dei documenti conservati dal contribuente
			riga = new RigaConservazioneDocumenti (d, doc, q.getQuadro(), 140, "B28", false);
			q.aggiungi(riga);
			//Zone franche urbane
			sez = new SezioneZoneFrancheUrbane(d, doc, q.getQuadro(), q.getNumMaxMod(), 280, 9, "006", 
					rcAppoBloccante, rcAppo);
			q.aggiungi(sez);
			// The section reads qn.getAiutoRiduzioneImpostaCampione() from the DatiComuniIrpef
			// built at the start of the constructor; its last argument is a fixed 0L.
			sez = new AiutiDiStato(d, doc, 401, rcAppoBloccante, qn.getAiutoRiduzioneImpostaCampione(), 0L);
			q.aggiungi(sez);
		}
		if (d.getInf().ASSISTENZA) {
			// A new DatiComuniIrpef over RN replaces the first one before its totals are read.
			qn = new DatiComuniIrpef(doc, "RN");
			// The income argument is creditiFondi plus complessivo minus perditeCompensabili, so
			// 1,000 + 50,000 - 3,000 gives 48,000; gross and net tax come straight from qn, both
			// control flags are false, and passing "RN" as quadroN means QuadroCE does not switch
			// quadroProspetto to XE.
			q = new QuadroCE(d, doc, quadroDaLiquidare, "R21_SezioneRedditiEsteri_CE",
					L(qn.creditiFondi)+ L(qn.complessivo) -L(qn.perditeCompensabili), L(qn.impostaLorda), L(qn.impostaNetta), ALIQUOTE, "R21_SezioneRedditiEsteri_CE_comma6", false, false, "RN");
			aggiungi(q);
		}

		q = new QuadroRU(d, doc, quadroDaLiquidare, "RPF21");
		aggiungi(q);						
		q = new QuadroFC(d, doc, quadroDaLiquidare);
		aggiungi(q);
		q = new QuadroTR(d, doc, quadroDaLiquidare, rcAppoBloccante, rcAppo);
		aggiungi(q);

		// q still refers to TR here, so the monitoring section is attached to TR, which was
		// registered without an isAggiungibile test.
		sez = new SezioneMonitoraggioTR(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 20);
		q.aggiungi(sez);

		q = new QuadroVO(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		q = new QuadroNR(d, doc, quadroDaLiquidare);
		aggiungi(q);
	}
}
