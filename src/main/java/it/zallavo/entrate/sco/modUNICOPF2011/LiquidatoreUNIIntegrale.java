/*
 * Builds the liquidation tree for the full UNI form. The constructor creates each quadro for the
 * quadro to liquidate and attaches it only when its isAggiungibile flag is set. It then registers
 * that quadro's sections and rows in the order listed. QuadroNS is added first, and RU, EC and FC
 * are added last with no check. CE is added only in assistance mode. The code rcAppo is chosen
 * once from Costanti and handed to every section that takes one, so they all follow the same mode.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2011.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2011.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2011.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2011.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2011.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2011.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2011.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2011.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2011.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2011.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2011.RigaIncentivoFiscaleReti;
import it.zallavo.entrate.sco.modUNICO2011.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2011.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2011.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2011.Sezione_RE;

public class LiquidatoreUNIIntegrale extends Liquidatore {
	
	/**
	 * All work happens here through super and aggiungi, so whatever the liquidator holds is fixed
	 * once the object is built.
	 */
	public LiquidatoreUNIIntegrale (ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc);
		
		// Set to Costanti.CONFERMA unless Costanti.ASSISTENZA is on, in which case it becomes 4.
		// It is passed unchanged to ParametriStudiCause, ComponentiEC, PlusvalenzeSopravvenienze,
		// SezionePerdite and the two Tremonti rows.
		int rcAppo = Costanti.CONFERMA;
		if (Costanti.ASSISTENZA)
			rcAppo = 4;
		
		// Registered before every other quadro and without an isAggiungibile check, so it is
		// always part of the tree.
		aggiungi(new QuadroNS(doc, quadroDaLiquidare, 5, new int[]{4,5}, 14, new int[]{13,14}, 18));

		Sezione sez;
		Quadro q;		
		
		//Inizio QUADRO RD
		q=new Quadro(doc,"RD",quadroDaLiquidare);
		// A section is attached only after its quadro has been added, and only when the quadro
		// qualifies. Otherwise the whole block, sections included, is skipped.
		if (q.isAggiungibile)
		{	
			aggiungi(q);
			
			q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
			q.aggiungi(new RedditoAttivitaAgricole(doc, false));
			sez=new RedditoAttivitaAgricoleImprenditore(doc);
			q.aggiungi(sez);
			// Field codes are the quadro letters, a three-digit row and a three-digit column, the
			// same scheme Precompilata builds. For example, "RD017002" is row 17, column 2 of RD.
			sez= new SezioneDeterminazioneReddito (doc,"RD","RD016001","RD017001","RD017002","RD018001");
			q.aggiungi(sez);
		}	
		// Fine QUADRO RD
		
		
		//Inizio QUADRO RE
		q=new QuadroRE(doc,quadroDaLiquidare);
		if (q.isAggiungibile)
		{
			aggiungi(q);
			
			q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(doc,q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));
			q.aggiungi(new CorrispettiviNonAnnotati(doc,q.getQuadro(), 5));
			sez= new Sezione_RE(doc,true);
			q.aggiungi(sez);
			sez= new RedditoSostitutiva(doc,q.getQuadro(), "RE021002","RE022001","RE022002", "RE021001");
			q.aggiungi(sez);
			sez= new RedditoProfessione(doc,"RE");
			q.aggiungi(sez);
			sez= new SezioneDeterminazioneReddito(doc,"RE", "RE023001","RE024001", "RE025001");
			q.aggiungi(sez);
		}
		//FINE QUADRO RE
		
		//Inizio QUADRO RF
	    q= new QuadroRF(doc,quadroDaLiquidare);
	    // Same guard as RD, but ComponentiEC is registered here before SezCodAtt, unlike the other
	    // quadri.
	    if(q.isAggiungibile){
	    	aggiungi(q);
	    	Riga riga= new ComponentiEC(doc,q.getQuadro(),4,7,12,18,rcAppo);
	    	q.aggiungi(riga);
	    	q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
	    	q.aggiungi(new ParametriStudiCause(doc,q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));
	    	// Besides its own RF fields, this section is given RS row codes (RS002 to RS005), so
	    	// it reads values from another quadro.
	    	sez= new PlusvalenzeSopravvenienze(doc,q.getQuadro(),"RF005001", "RF005002", "RF006001","RF026001","RF026002", "RF027001","RS002001", "RS002002", "RS003001","RS003002","RS004001","RS005001",rcAppo);
	    	q.aggiungi(sez);
		    q.aggiungi(new CorrispettiviNonAnnotati(doc,q.getQuadro(), 9));
			sez= new RF_analitica(doc);
			q.aggiungi(sez);
			q.aggiungi(new RedditoImpresa(doc, q.getQuadro(), 41));
			sez= new RedditoImprenditore(doc,q.getQuadro(), 47,"RF042003" , false,"B69");
			q.aggiungi(sez);
			riga= new RigaRitenute(doc, q.getQuadro(),52);
			q.aggiungi(riga);
			q.aggiungi(new DatiBilancio(doc, q.getQuadro(), 53, true));
			q.aggiungi(new ProspettoCrediti(doc, q.getQuadro(),74));
	    }	
		//Fine QUADRO RF
	    
	  //Inizio QUADRO RG
	    q= new QuadroRG(doc,quadroDaLiquidare);
	    if(q.isAggiungibile){
	    	aggiungi(q);
	    	q.aggiungi(new SezCodAtt(doc, q.getQuadro()));
	    	q.aggiungi(new ParametriStudiCause(doc,q.getQuadro(), 1, "B15", "B16", "B17", rcAppo));
	    	q.aggiungi(new CorrispettiviNonAnnotati(doc,q.getQuadro(), 4));
	    	// The RG variant takes a shorter list than RF: three RG fields and three RS fields
	    	// (rows 3 and 5).
	    	sez= new PlusvalenzeSopravvenienze(doc,q.getQuadro(),"RG005001", "RG005002", "RG006001", "RS003001","RS003002","RS005001",rcAppo);
	    	q.aggiungi(sez);
	    	sez= new RG_analitica(doc);
	    	q.aggiungi(sez);
	    	q.aggiungi(new RedditoImpresa(doc, q.getQuadro(), 23));
	    	sez=new RedditoSostitutiva(doc,q.getQuadro(),"RG029001", "RG030001", "RG030002");
	    	q.aggiungi(sez);
	    	sez=new RedditoImprenditore(doc,q.getQuadro(),29,"RG024003",true, "B69");
	    	q.aggiungi(sez);
	    	Riga riga= new RigaRitenute(doc,q.getQuadro(),35);
	    	q.aggiungi(riga);
	    }
	    //Fine QUADRO RG
	    
	  //Inizio QUADRO RH
	    q= new QuadroRH(doc,quadroDaLiquidare);
	    if(q.isAggiungibile){
	    	aggiungi(q);
	    	// The module count comes from the quadro just created, so RHDettaglio covers as many
	    	// modules as QuadroRH reports.
	    	sez= new RHDettaglio(doc,q.getNumMaxMod(), 1, 6);
	    	q.aggiungi(sez);
	    }
	    //Fine QUADRO RH
	    
		//Inizio QUADRO CM
		q=new QuadroCM(doc, quadroDaLiquidare);
		if(q.isAggiungibile)
		{
			aggiungi(q);
			q.aggiungi(new SezCodAtt(doc,q.getQuadro()));
		}
		//Fine QUADRO CM
   
		//Inizio QUADRO RQ
		q=new QuadroRQ(doc, quadroDaLiquidare);
		if(q.isAggiungibile)
		{
			aggiungi(q);
			q.aggiungi(new SezioneConferimentiSIIQ_SIINQ (doc,q.getNumMaxMod(), 10));
			q.aggiungi(new SezioneImposteSostitutiveRiserveSospensione (doc,15));
			q.aggiungi(new SezioneImpostaSostitutivaDaRecuperare(doc, 33));
			q.aggiungi(new SezioneImpostaSostitutivaRimanenzeFinali(doc, 37));
			q.aggiungi(new RigaTassaEtica(doc, q.getQuadro(), 45, true));
			
		}
		//Fine QUADRO RQ
	    
		//Inizio QUADRO RR
		q=new QuadroRR(doc, quadroDaLiquidare);
		if(q.isAggiungibile)
		{
			aggiungi(q);
			sez=new SezioneRRGeometri(doc,4);
			q.aggiungi(sez);
		}
		//Fine QUADRO RR
	    
	  //Inizio QUADRO RS
		q = new QuadroRS(doc, quadroDaLiquidare);
		if (q.isAggiungibile)
		{
			aggiungi(q);
			q.aggiungi(new ProspettoPlusvalenzeSopravvenienze (doc, q.getQuadro(), q.getNumMaxMod(), 2));
			sez = new SezioneRS (doc, q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezionePerdite (doc, q.getQuadro(), rcAppo);
			q.aggiungi(sez);
			q.aggiungi(new ProspettiRideterminazione (doc, q.getQuadro(), q.getNumMaxMod(), 14, 20));
			q.aggiungi(new SezioneCFC (doc, q.getNumMaxMod(), 21, 22));
			// The two bounds are built by prefixing the reference year with "0101" and "3112". If
			// Costanti.ANNO_RIFERIMENTO were 2010, they would be "01012010" and "31122010".
			q.aggiungi(new SezioneAccontiCedutiRicevuti (doc, q.getQuadro(), q.getNumMaxMod(), 23, 24,"0101"+Costanti.ANNO_RIFERIMENTO,"3112"+Costanti.ANNO_RIFERIMENTO));			
			q.aggiungi(new SezioneAmmortamentoTerreni (doc, 25));
			Riga r = new RigaIncentivoFiscaleTremontiTer (doc, q.getQuadro(), 29, rcAppo);
			q.aggiungi(r);
			r = new RigaIncentivoFiscaleTremontiTessile (doc, q.getQuadro(), 33, rcAppo);
			q.aggiungi(r);
			q.aggiungi(new RigaIncentivoFiscaleReti (doc, q.getQuadro(), 36));	
		}
	    //Fine QUADRO RS
		
		if (Costanti.ASSISTENZA)
		{
			// Assistance mode only. The complessivo argument is computed as creditiFondi +
			// complessivo − perditeCompensabili from QuadroRN. For example, 1000 + 50000 − 2000 =
			// 49000. All four amounts are evaluated when this constructor runs, not later during
			// liquidation.
			q = new QuadroCE (doc, quadroDaLiquidare, 
					"UNI11_SezioneRedditiEsteri_CE", 
					L(QuadroRN.creditiFondi)+L(QuadroRN.complessivo)-L(QuadroRN.perditeCompensabili), 
					L(QuadroRN.impostaLorda),
					L(QuadroRN.impostaNetta),
					AltreCostanti.aliquote,
					"UNI11_SezioneRedditiEsteri_CE_comma6",
					false);
			aggiungi(q);
		}	
		// RU, EC and FC are appended unconditionally after everything else, each receiving
		// quadroDaLiquidare itself.
		aggiungi(new QuadroRU(doc, quadroDaLiquidare,"UNI"));
		aggiungi(new QuadroEC(doc, quadroDaLiquidare,  7, 12, 18));
		aggiungi(new QuadroFC(doc, quadroDaLiquidare));
	 }
}
