/*
 * Builds the liquidation tree for the complete individual return. The constructor creates each
 * form section (quadro), attaches its sub-sections and rows, and registers it with the inherited
 * liquidator through aggiungi, in the order written. RD to RS are built first and registered only
 * when their isAggiungibile flag is set. NS, RU, FC and TR are registered unconditionally, and CE
 * only in assistance mode. The local variable q is reused for every quadro, so each block must
 * finish attaching children before the next assignment. Two severity codes, rcAppo and
 * rcAppoBloccante, are computed once and passed to the components that take a severity.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.DatiBilancio;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroLM;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRH;
import it.zallavo.entrate.sco.modRPF2020.integrale.QuadroRQ;
import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoImprenditore;
import it.zallavo.entrate.sco.modRPF2020.integrale.RedditoProfessione;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.RHDettaglio;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.SezioneRS;
import it.zallavo.entrate.sco.modUNICOPF2016.integrale.RedditoAttivitaAgricoleImprenditore;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modUNICO2014.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2016.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2014.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2016.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaAttivitaNoleggio;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2016.SezioneMinusvalenzeEDifferenzeNegative;

public class LiquidatoreUNIIntegrale extends Liquidatore {
			
	public LiquidatoreUNIIntegrale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d,doc);
		// Default severities come from the trace's info object: rcAppo starts at the confirmation
		// level and rcAppoBloccante at the non-BP blocking level. Every component below that
		// receives either value shares these two settings.
		int rcAppo = d.getInf().CONFERMA;
		int rcAppoBloccante = d.getInf().BLOCCANTE_NO_BP;
		
		// In assistance mode both severities are replaced by the fixed code 4, so the components
		// that receive them report at that level instead of the defaults.
		if(d.getInf().ASSISTENZA){
			rcAppo = 4;
			rcAppoBloccante = 4;
		}
		
		//Quadro NS
		aggiungi(new QuadroNS(d,doc,quadroDaLiquidare,5,new int[] {4,5},14,new int[] {13,14},18));
		
		//Quadro RD
		Quadro q = new Quadro(d,doc,"RD",quadroDaLiquidare);		
		// Children are attached only when the quadro is addable. When isAggiungibile is false, the
		// constructed quadro is dropped and none of its sub-sections are built.
		if(q.isAggiungibile){			
			aggiungi(q);			
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));			
			q.aggiungi(new RedditoAttivitaAgricole(d,doc));			
			Sezione sez = new RedditoAttivitaAgricoleImprenditore(d,doc);
			q.aggiungi(sez);
			// The RD income-determination section receives four field codes built as quadro + row
			// + column. The RE variant further down receives three, so the overload chosen depends
			// on how many fields that quadro uses.
			sez = new SezioneDeterminazioneReddito(d, doc, "RD", "RD016001", "RD017001", "RD017002", "RD018001");
			q.aggiungi(sez);
		}
		
		//Quadro RE
		q = new QuadroRE(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);		
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
			// Study-parameter causes get module 1, a set of B-codes and rcAppo. RF and RG pass the
			// same arguments except B180 in place of B179.
			q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17","B179","B18",rcAppo));
			q.aggiungi(new DeterminazioneReddito_LavoroAutonomo(d,doc,true));
			
			Sezione sez = new RedditoSostitutiva(d,doc,q.getQuadro(),"RE021002","RE022001","RE022002","RE021001");
			q.aggiungi(sez);
			sez = new RedditoProfessione(d,doc,"RE");
			q.aggiungi(sez);
			
			sez = new SezioneDeterminazioneReddito(d, doc, "RE", "RE023001", "RE024001", "RE025001");
			q.aggiungi(sez);
		}
		
		//Quadro RF
		q = new QuadroRF(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){					
			aggiungi(q);		
			// The RF transparency income/loss section reads RS020001 and is given RF058002 of
			// module 1 in both field positions. RG passes two different rows, 026 and 027.
			Sezione sez = new RedditoPerditaTrasparenza(d,doc,"RF","RS020001","RF05800200000001","RF05800200000001",rcAppo);
			q.aggiungi(sez);
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17","B180","B18",rcAppo));
			q.aggiungi(new DeterminazioneReddito_ImpresaOrdinaria_PF(d, doc));
			sez = new RedditoImprenditore(d,doc,q.getQuadro(),63,98,"RF058003","B69");
			q.aggiungi(sez);
			Riga riga = new RigaRitenute(d,doc,q.getQuadro(),102);
			q.aggiungi(riga);
		}
		
		//Quadro RG
		q = new QuadroRG(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);
			Sezione sez = new RedditoPerditaTrasparenza(d,doc,"RG","RS020001","RG02600200000001","RG02700200000001",rcAppo);
			q.aggiungi(sez);			
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(),1,"B15","B16","B17","B180","B18",rcAppo));
			q.aggiungi(new DeterminazioneReddito_ImpresaSemplificata_PF(d, doc));
			sez = new RedditoSostitutiva(d,doc,q.getQuadro(),"RG031001","RG032001","RG032002");
			q.aggiungi(sez);
			sez = new RedditoImprenditore(d,doc,q.getQuadro(),31,33,"RG026003","B69");
			q.aggiungi(sez);
			Riga riga = new RigaRitenute(d,doc,q.getQuadro(),37);
			q.aggiungi(riga);
		}
		
		//Quadro RH
		q = new QuadroRH(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);
			// The RH, RQ, RR and RS sections are sized with getNumMaxMod of their own quadro. They
			// must therefore be built from q after that quadro exists.
			Sezione sez = new RHDettaglio(d,doc,q.getNumMaxMod(),1,6);
			q.aggiungi(sez);
		}		
		
		//Quadro LM
		q = new QuadroLM(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));		
		}
		
		//Quadro RQ
		q = new QuadroRQ(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){						
			aggiungi(q);
			q.aggiungi(new SezioneConferimentiSIIQ_SIINQ(d, doc, q.getNumMaxMod(),10));
			q.aggiungi(new SezioneImposteSostitutiveRiserveSospensione(d, doc,15));
			q.aggiungi(new RigaTassaEtica(d, doc, q.getQuadro(),49,true));
			q.aggiungi(new SezioneImpostaSostitutivaAttivitaNoleggio(d, doc));
			q.aggiungi(new SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(d, doc));
		}
		
		//Quadro RR
		q = new QuadroRR(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);
			Sezione sez = new SezioneRRProfessionisti(d, doc, q.getNumMaxMod(),5);
			q.aggiungi(sez);		
			sez = new SezioneRRGeometri(d, doc,4);
			q.aggiungi(sez);
		}
		
		//Quadro RS
		q = new QuadroRS(d,doc,quadroDaLiquidare);
		if(q.isAggiungibile){			
			aggiungi(q);
			q.aggiungi(new ProspettoPlusvalenzeSopravvenienze(d,doc,q.getQuadro(),q.getNumMaxMod(),2));
			Sezione sez = new SezioneRS(d,doc,q.getNumMaxMod());
			q.aggiungi(sez);
			sez = new SezionePerdite(d,doc,q.getQuadro(),rcAppo);
			q.aggiungi(sez);			
			q.aggiungi(new ProspettiRideterminazione(d,doc,q.getQuadro(),q.getNumMaxMod(),14,20));
			q.aggiungi(new SezioneCFC(d,doc,q.getNumMaxMod(),21,22));
			// The two date strings prefix the reference year with 0101 and 3112, giving the first
			// and last day of that year in day-month-year form.
			q.aggiungi(new SezioneAccontiCedutiRicevuti(d,doc,q.getQuadro(),q.getNumMaxMod(),23,24,"0101"+d.getInf().getAnnoRiferimento(),"3112"+d.getInf().getAnnoRiferimento()));
			q.aggiungi(new SezioneAmmortamentoTerreni(d,doc,25));
			Riga r = new RigaDeduzioneACE(d,doc,q.getQuadro(),37,q.getNumMaxMod());
			q.aggiungi(r);
			q.aggiungi(new SezioneCanoneRAI(d, doc,q.getNumMaxMod(),38,39,"B70"));
			q.aggiungi(new ProspettoCrediti(d,doc,q.getQuadro(),48));
			q.aggiungi(new DatiBilancio(d,doc,q.getQuadro(),97,true));
			q.aggiungi(new SezioneMinusvalenzeEDifferenzeNegative(d, doc, q.getQuadro(),118));
			q.aggiungi(new SezioneErroriContabiliPF(d,doc,q.getQuadro(),q.getNumMaxMod(),201));
			// The urban free-zone section is the only RS component given both severities, the
			// blocking one first.
			sez = new SezioneZoneFrancheUrbanePF(d,doc,q.getQuadro(),q.getNumMaxMod(),280,2,"004",rcAppoBloccante,rcAppo);
			q.aggiungi(sez);
		}
				
		//Quadro CE
		if(d.getInf().ASSISTENZA){
			// The income argument is RN credit funds plus total income minus compensable losses;
			// for example, 1,000 + 50,000 − 2,000 = 49,000. Gross and net tax are taken from RN
			// unchanged, net-tax checking is off, and the income quadro is RN.
			q = new QuadroCE(d,doc,quadroDaLiquidare,"U14_SezioneRedditiEsteri_CE",
					 L(QuadroRN.getCreditiFondi()) + L(QuadroRN.getRedditoComplessivo()) - L(QuadroRN.getPerditeCompensabili()),
					 L(QuadroRN.getImpostaLorda()),
					 L(QuadroRN.getImpostaNetta()),
					 AltreCostanti.aliquote,
					 "U14_SezioneRedditiEsteri_CE_comma6",
					 false,"RN");
			aggiungi(q);
		}
		
		//Quadro RU
		q = new QuadroRU(d,doc,quadroDaLiquidare,"UNI");
		// RU is tagged UNI and registered without an isAggiungibile check, like FC and TR. TR is
		// given the blocking severity.
		aggiungi(q);
		
		aggiungi(new QuadroFC(d, doc,quadroDaLiquidare));
		
		//Quadro TR
		q = new QuadroTR(d,doc,quadroDaLiquidare,rcAppoBloccante);
		aggiungi(q);	
	}

}
