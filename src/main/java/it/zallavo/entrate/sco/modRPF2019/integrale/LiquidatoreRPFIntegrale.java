/*
 * Assembles the RPF full-return checker as a fixed sequence of quadri, each appended to the
 * Liquidatore base with aggiungi. Every quadro gets the same Trace, ContenutoDocumento and
 * quadroDaLiquidare. Two severity codes are worked out once at the start and handed to the
 * sections and rows that take a severity. A quadro whose sections are built here is added to the
 * liquidator first, and only then are its sections and rows attached to it with q.aggiungi, so an
 * attachment that is skipped leaves no trace.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroTR;
import it.zallavo.entrate.sco.modRPF2020.integrale.RHDettaglio;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneDeterminazioneReddito;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezionePerdite;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezioneRS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadroVO;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2019.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRedditi2019.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2019.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2019.QuadroFC;
import it.zallavo.entrate.sco.modRedditi2019.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2019.RQ.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modRedditi2020.RQ.SezioneImposteSostitutiveRiserveSospensione;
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
import it.zallavo.entrate.sco.modRedditi2019.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2019.SezioneCanoneRAI;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Builds the full list of form sections to check for the RPF return, in the order they are added;
 * each section gets its own sub-sections and rows attached right after it is added.
 */
public class LiquidatoreRPFIntegrale extends Liquidatore implements Costanti
{

	/**
	 * quadroDaLiquidare is passed unchanged to every quadro constructor below.
	 */
	public LiquidatoreRPFIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc);

		// By default rcAppo carries the confirmation level and rcAppoBloccante the blocking level,
		// both read from the Inf object.
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		// In assistance mode both severities are forced to 4, so checks that would block or ask
		// for confirmation are reported at that level instead.
		if (d.getInf().ASSISTENZA) {rcAppo=4;rcAppoBloccante=4;}
		
		// RD is built first and added with no condition, and no sections are attached to it here.
		Quadro q = new QuadroRD(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		q = new QuadroRE(d, doc, quadroDaLiquidare);
		// RE, RH, RQ and RS get their sections only when the section itself reports it can be
		// added; the other sections are always added.
		if (q.isAggiungibile)
		{
			aggiungi(q);
			
			// Sections attached to RE take q.getQuadro(), so their field codes are built from the
			// quadro's own code.
			Sezione sez = new SezCodAtt(d, doc,  q.getQuadro());
			q.aggiungi(sez);
			
			// IsaAssistenza gets rcAppo, so in assistance mode its messages come out at level 4.
			sez = new IsaAssistenza(d, doc, q.getQuadro(), 1, "B15","B179", rcAppo);
			q.aggiungi(sez);
			
			// The PF variant sets RE compensation column 002 and total column 003, and it writes
			// RE021 column 1 as ME6 minus ME20, floored at zero.
			sez = new DeterminazioneReddito_LavoroAutonomo_PF(d, doc);
			q.aggiungi(sez);
			
			sez = new RedditoProfessione(d, doc, "RE");
			q.aggiungi(sez);
			
			// The three codes are column 1 of RE rows 23, 24 and 25.
			sez = new SezioneDeterminazioneReddito(d, doc, "RE", "RE023001", "RE024001", "RE025001");
			q.aggiungi(sez);
			
		}
		
		// usaWarning is set here but never read afterwards.
		boolean usaWarning=false;
		if (d.getInf().ASSISTENZA) {usaWarning=true;} 

		// RF and RG receive rcAppo, and no sections are attached to them in this constructor.
		q = new QuadroRF(d, doc,quadroDaLiquidare, rcAppo);
		aggiungi(q);

		q = new QuadroRG(d, doc,quadroDaLiquidare,rcAppo);
		aggiungi(q);
		
		q = new QuadroRH(d, doc,quadroDaLiquidare);
		if (q.isAggiungibile)
		{
			aggiungi(q);
			
			// RHDettaglio receives RH's maximum modulo count, so its checks can reach every RH
			// modulo.
			Sezione sez = new RHDettaglio(d, doc,  q.getNumMaxMod(), 1, 6);
			q.aggiungi(sez);
		}

		// LM is built with the three-argument constructor, which sets RN to false, so in
		// assistance mode its own severities stay at 4.
		q = new QuadroLM(d, doc, quadroDaLiquidare);		
		aggiungi(q);
		
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		if (q.isAggiungibile)
		{
			aggiungi(q);
		
			Sezione sez = new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(),11);
			q.aggiungi(sez);
			
			sez = new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15);
			q.aggiungi(sez);
			
			// The row 49 check gets the blocking severity, which becomes 4 in assistance mode.
			Riga r= new RigaTassaEtica(d, doc,q.getQuadro(),49,true,"B24", rcAppoBloccante);
			q.aggiungi(r);
			
			r = new RigaAdeguamentoStudi(d, doc, q.getQuadro(), 80);
			q.aggiungi(r);
			
			sez = new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc); 
			q.aggiungi(sez);
		}

		q = new QuadroRR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
		q = new QuadroRS(d, doc, quadroDaLiquidare);		
		if (q.isAggiungibile)
		{
			aggiungi(q);
			
			// Most RS sections receive q.getNumMaxMod(), so they are told how many RS moduli the
			// document holds.
			Sezione sez = new ProspettoPlusvalenzeSopravvenienze(d, doc,  q.getQuadro(), q.getNumMaxMod(), 2);
			q.aggiungi(sez);
			sez = new SezioneRS(d, doc, q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezionePerdite(d, doc, q.getQuadro(), rcAppo);
			q.aggiungi(sez);
			sez = new SezioneCFC(d, doc, q.getNumMaxMod(), 21, 22);
			q.aggiungi(sez);
			// Builds the reference year's first and last day as ddMMyyyy strings, for example
			// "0101" plus 2018 gives "01012018" and "3112" plus 2018 gives "31122018".
			sez = new SezioneAccontiCedutiRicevuti(d, doc, q.getQuadro(), q.getNumMaxMod(), 23, 24, new StringBuilder("0101" + d.getInf().getAnnoRiferimento()).toString(), new StringBuilder("3112" + d.getInf().getAnnoRiferimento()).toString());
			q.aggiungi(sez);
			sez = new SezioneAmmortamentoTerreni(d, doc, 25);
			q.aggiungi(sez);
			Riga r = new RigaDeduzioneACE(d, doc, q.getQuadro(), 37, q.getNumMaxMod(), rcAppo);
			q.aggiungi(r);
			
			r = new RigaElementiConoscitivi(d, doc, q.getQuadro(), 38, 11);
			q.aggiungi(r);
			
			sez = new SezioneCanoneRAI(d, doc, q.getNumMaxMod(), 41, 42,"B69");
			q.aggiungi(sez);
			sez = new ProspettoCrediti(d, doc, q.getQuadro(), 48);
			q.aggiungi(sez);
			sez = new DatiBilancio(d, doc, q.getQuadro(), 97,true);
			q.aggiungi(sez);
			sez = new SezioneMinusvalenzeEDifferenzeNegative(d, doc,  q.getQuadro(), 118);
			q.aggiungi(sez);
			
			r = new RigaConservazioneDocumenti(d, doc, q.getQuadro(), 140, "B28",false);
			q.aggiungi(r);
			
			// This is the only RS section here that receives both severities.
			sez = new SezioneZoneFrancheUrbane(d, doc,  q.getQuadro(), q.getNumMaxMod(), 280, 7, "006", rcAppoBloccante, rcAppo);
			q.aggiungi(sez);
			sez = new AiutiDiStato(d, doc, 401, rcAppoBloccante);
			q.aggiungi(sez);
		}

		// CE is added only in assistance mode, using totals read from the RN section: the income
		// passed in is creditiFondi plus complessivo minus perditeCompensabili.
		if (d.getInf().ASSISTENZA) {
			DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
			// For example, creditiFondi 100, complessivo 5000 and perditeCompensabili 300 give an
			// income of 4800. The two false flags turn off the net-tax and income-tax checks, and
			// passing "RN" leaves quadroProspetto at the parent's value.
			q = new QuadroCE(d, doc, quadroDaLiquidare, "R19_SezioneRedditiEsteri_CE", (L(qn.creditiFondi)+L(qn.complessivo)-L(qn.perditeCompensabili)), L(qn.impostaLorda), L(qn.impostaNetta), ALIQUOTE, "R19_SezioneRedditiEsteri_CE_comma6", false, false, "RN");
			aggiungi(q);
		}

		// RU receives "RPF19" as a form identifier string.
		q = new QuadroRU(d, doc, quadroDaLiquidare, "RPF19");
		aggiungi(q);

		q = new QuadroFC(d, doc,quadroDaLiquidare);
		aggiungi(q);

		q = new QuadroTR(d, doc, quadroDaLiquidare, rcAppoBloccante, rcAppo);
		aggiungi(q);
		
		q = new QuadroVO(d, doc,quadroDaLiquidare);
		aggiungi(q);
		
		// NR is the last quadro added.
		q = new QuadroNR(d, doc, quadroDaLiquidare);		
		aggiungi(q);
	}

}
