/*
 * Builds the liquidation plan for the integral PF return in a single constructor pass. Each quadro
 * is created from the document and the requested quadro, then registered with the base Liquidatore
 * through aggiungi. The sections and rows it needs are then attached with q.aggiungi, in the order
 * RD, RE, RF, RG, RH, LM, RQ, RR, RS, CE, RU, FC and TR. Two return codes computed up front set
 * the severity passed to the checks that accept one. The CE quadro is only built in assistance
 * mode, using totals read from the RN quadro.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoImprenditore;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRH;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRQ;
import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoProfessione;
import it.zallavo.entrate.sco.modRPF2020.integrale.SezionePerdite;
import it.zallavo.entrate.sco.modUNICOPF2014.QuadroRS;
import it.zallavo.entrate.sco.modUNICOPF2014.RigaDeduzioneACE;
import it.zallavo.entrate.sco.modUNICOPF2014.SezioneErroriContabiliPF;
import it.zallavo.entrate.sco.modUNICOPF2014.SezioneDeterminazioneReddito;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2016.RigaAdeguamentoStudi;
import it.zallavo.entrate.sco.modUNICO2016.RigaConservazioneDocumenti;
import it.zallavo.entrate.sco.modUNICO2016.RigaElementiConoscitivi;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRivalutazioneBeniPartecipazioni;
import it.zallavo.entrate.sco.modUNICOPF2016.DatiComuniIrpef;
import it.zallavo.entrate.sco.modUNICOPF2016.RigaRitenute;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The class holds no fields of its own; all of its work is the constructor's registration of
 * quadri and their components with the base liquidator.
 */
public class LiquidatoreUNIIntegrale extends Liquidatore {

	public LiquidatoreUNIIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// The base liquidator has to exist before any aggiungi call below, and Java requires this
		// call to come first anyway.
		super(d,doc);
		
		Quadro q;
		Riga riga;
		// Return codes passed to the checks; in assistance mode both are set to 4 for every quadro
		// added below.
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;

		if(d.getInf().ASSISTENZA) {
			rcAppo = 4;
			rcAppoBloccante = 4;
		}

//		RD
		q = new Quadro(d,doc,"RD", quadroDaLiquidare);
		// A quadro and its sections are registered only when isAggiungibile holds; LM, RR, RU, FC
		// and TR are always registered.
		if(q.isAggiungibile) {
			aggiungi(q);

			// RD, RE, RF and RG each get the activity code section first, ahead of their income
			// sections.
			Sezione sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);

			q.aggiungi(new RedditoAttivitaAgricole(d, doc));
			
			sez = new RedditoAttivitaAgricoleImprenditore(d, doc);
			q.aggiungi(sez);
			
			// Uses the RD rows 16 to 18 income fields, with two columns read in row 17.
			sez = new SezioneDeterminazioneReddito(d, doc, "RD",  "RD016001",   "RD017001",  "RD017002", "RD018001");
			q.aggiungi(sez);

		}


//		RE
		q = new QuadroRE(d, doc, quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);
			
			Sezione sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);

			// ParametriStudiCause gets rcAppo, so its severity follows the assistance mode. RE
			// passes B179 here, while RF and RG pass B180.
			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15",  "B16" ,  "B179", rcAppo));

//			CALCOLO REDDITO
			q.aggiungi(new DeterminazioneReddito_LavoroAutonomo(d, doc, true));				

//			INDICATORI DI EFFICIENZA
			sez = new RedditoProfessione(d, doc, "RE");
			q.aggiungi(sez);

			
			// RE has no second column in its determination section, so only three field codes are
			// passed.
			sez = new SezioneDeterminazioneReddito(d, doc, "RE", "RE023001", "RE024001", "RE025001");
			q.aggiungi(sez);

		}

//		RF
		q = new QuadroRF(d, doc, quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);

			Sezione sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);

			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15",  "B16" ,  "B180", rcAppo));
			
//			CALCOLO REDDITO
			q.aggiungi(new DeterminazioneReddito_ImpresaOrdinaria_PF(d, doc));				

//			INDICATORI DI EFFICIENZA

			sez = new RedditoImprenditore(d,doc, q.getQuadro(),63,  98,"RF058003", "B68");
			q.aggiungi(sez);
			
			// QuadroLM reads RF102 col 2 from this row when it caps the LM040 col 3 credit.
			riga = new RigaRitenute(d, doc, q.getQuadro(), 102);
			q.aggiungi(riga);
		}

		
//		RG
		q = new QuadroRG(d, doc, quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);

			Sezione sez = new SezCodAtt(d, doc, q.getQuadro());
			q.aggiungi(sez);

			q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15",  "B16" ,  "B180", rcAppo));

//			CALCOLO REDDITO
			q.aggiungi(new DeterminazioneReddito_ImpresaSemplificata_PF(d, doc));				

//			INDICATORI DI EFFICIENZA

			sez = new RedditoImprenditore(d,doc, q.getQuadro(),31,  33,"RG026003", "B68");
			q.aggiungi(sez);
			
			// Like RF102, RG037 col 2 feeds the LM040 col 3 credit cap in QuadroLM.
			riga = new RigaRitenute(d, doc, q.getQuadro(), 37);
			q.aggiungi(riga);			
		}


//		RH
		q = new QuadroRH(d, doc, quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);

			// RHDettaglio receives the highest RH module number together with the bounds 1 and 6.
			Sezione sez = new RHDettaglio(d, doc, q.getNumMaxMod(), 1, 6);			
			q.aggiungi(sez);
		}

//		LM
		q = new QuadroLM(d, doc, quadroDaLiquidare);
		// The three-argument constructor leaves the RN flag false, so LM's diagnostic levels
		// depend only on ASSISTENZA. When ASSISTENZA is on they stay at 4.
		aggiungi(q);
		
		
//		RQ
		q = new QuadroRQ(d, doc, quadroDaLiquidare);
		if(q.isAggiungibile) {
			aggiungi(q);
			

//			SezioneConferimentiSIIQSIINQ
			q.aggiungi(new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(), 11));
			q.aggiungi(new SezioneImposteSostitutiveRiserveSospensione(d, doc, 15));
			// The ethical tax row is row 49, and B56 is passed with it. QuadroLM also tests B56
			// for LM045.
			q.aggiungi(new RigaTassaEtica(d, doc, q.getQuadro(), 49, true, "B56"));
			
			riga = new RigaAdeguamentoStudi(d, doc, q.getQuadro(), 80);
			q.aggiungi(riga);

			q.aggiungi(new SezioneRivalutazioneBeniPartecipazioni(d,doc));
			
		}
		
		
//		RR
		q = new QuadroRR(d, doc, quadroDaLiquidare);
		aggiungi(q);
		
//		RS
		q = new QuadroRS(d, doc, quadroDaLiquidare);
		// QuadroLM limits LM041 by RS040 plus RS033 col 2 summed over every RS module, so those RS
		// rows feed the LM checks.
		if(q.isAggiungibile) {
			aggiungi(q);

			
//			SEZIONE  ProspettoPlusvalenzeSopravvenienze
			q.aggiungi(new ProspettoPlusvalenzeSopravvenienze(d, doc, q.getQuadro(), q.getNumMaxMod(), 2));

//			SEZIONE  RS
			Sezione  sez = new SezioneRS(d, doc, q.getNumMaxMod());		
			q.aggiungi(sez);

//			SEZIONE  PERDITE
			sez = new SezionePerdite(d, doc, q.getQuadro(),rcAppo);
			q.aggiungi(sez);

//			SEZIONE  CFC
			q.aggiungi(new SezioneCFC(d, doc, q.getNumMaxMod(),  21,  22));

//			SEZIONE  SricevutiCeduti
			q.aggiungi(new SezioneAccontiCedutiRicevuti(d, doc, q.getQuadro(), q.getNumMaxMod(),  23, 24, "0101"+d.getInf().getAnnoRiferimento(), "3112"+d.getInf().getAnnoRiferimento()));
			
//			SEZIONE  AMMORTAMENTO TERRENI
			q.aggiungi(new SezioneAmmortamentoTerreni(d, doc, 25));

//			SEZIONE ACE
			riga = new RigaDeduzioneACE(d, doc, q.getQuadro(), 37, q.getNumMaxMod());
			q.aggiungi(riga);

//			SEZIONE  ELEMENTI CONOSCITIVI
			q.aggiungi(new RigaElementiConoscitivi(d, doc, q.getQuadro(), 38, 9));

//			SEZIONE  RAI
			q.aggiungi(new SezioneCanoneRAI(d, doc, q.getNumMaxMod(),  41,  42, "B69"));
			
//			SEZIONE  PROSPETTO CREDITI
			q.aggiungi(new ProspettoCrediti(d, doc, q.getQuadro(), 48));
			
//			SEZIONE  DATI BILANCIO
			
			DatiBilancio sDB = new DatiBilancio(d, doc, q.getQuadro(), 97,true);
			q.aggiungi(sDB);
			

//			SEZIONE  minusvalenze
			q.aggiungi(new SezioneMinusvalenzeEDifferenzeNegative(d, doc, q.getQuadro(),  118));
			
			
//			RIGA  CONSERVAZIONE FACOLTATIVA
			riga = new RigaConservazioneDocumenti(d, doc, q.getQuadro(), 140, "B28", false);
			q.aggiungi(riga);
			
			
//			SEZIONE  errori contabili
			q.aggiungi(new SezioneErroriContabiliPF(d, doc, q.getQuadro(), q.getNumMaxMod(), 201));

			
//			SEZIONE  ZFU
			sez = new SezioneZoneFrancheUrbanePF(d, doc, q.getQuadro(), q.getNumMaxMod(), 280, 4, "004", rcAppoBloccante, rcAppo);
			q.aggiungi(sez);
		
			
		}

//		CE, solo in assistenza
		if(d.getInf().ASSISTENZA) {
			// DatiComuniIrpef over RN provides the field codes read below. The income passed on is
			// creditiFondi plus complessivo minus perditeCompensabili; for example 1000 + 200 -
			// 300 = 900.
			DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
			// The RN quadro is passed here, so the XN/XE branches of QuadroCE stay inactive for
			// this liquidator.
			q = new QuadroCE(d, doc, quadroDaLiquidare,"U16_SezioneRedditiEsteri_CE",
					L(qn.creditiFondi) + L(qn.complessivo) - L(qn.perditeCompensabili),
					L(qn.impostaLorda), L( qn.impostaNetta),
					Costanti.ALIQUOTE, "U16_SezioneRedditiEsteri_CE_comma6", false, "RN");
			// Because QuadroCE only switches its prospectus to XE when the last argument is XN,
			// passing RN keeps the default prospectus.
			aggiungi(q);
		}	

//		RU

		q = new QuadroRU(d, doc, quadroDaLiquidare,"UNI");
		// RU receives the UNI tag as its last argument. Like FC and TR after it, it is registered
		// without an isAggiungibile test.
		aggiungi(q);

//		FC		
		q = new QuadroFC(d, doc, quadroDaLiquidare);
		aggiungi(q);

//		TR
		q = new QuadroTR(d, doc, quadroDaLiquidare,rcAppoBloccante,rcAppo);
		aggiungi(q);

	}
}
