/*
 * Builds the tree of quadri, sections and rows for one document, all of it inside the constructor.
 * Each quadro gets the same Trace, ContenutoDocumento and quadroDaLiquidare, and is attached and
 * filled only when its isAggiungibile flag is set. rcAppo is derived once at the start and passed
 * to every component here that takes it. QuadroNS, QuadroRU, QuadroEC and QuadroFC are added
 * unconditionally, QuadroCE only when ASSISTENZA is set, and the remaining quadri depend on their
 * own flag.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.CorrispettiviNonAnnotati;
import it.zallavo.entrate.sco.modUNICO2012.DatiBilancio;
import it.zallavo.entrate.sco.modUNICO2012.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2012.PlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.ProspettiRideterminazione;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoCrediti;
import it.zallavo.entrate.sco.modUNICO2012.ProspettoPlusvalenzeSopravvenienze;
import it.zallavo.entrate.sco.modUNICO2012.QuadroEC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2012.QuadroNS;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2012.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2012.RedditoImpresa;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaTrasparenza;
import it.zallavo.entrate.sco.modUNICO2012.RigaIncentivoFiscaleReti;
import it.zallavo.entrate.sco.modUNICO2012.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2012.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAmmortamentoTerreni;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCFC;
import it.zallavo.entrate.sco.modUNICO2012.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2012.SezioneConferimentiSIIQ_SIINQ;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaDaRecuperare;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaSostitutivaRimanenzeFinali;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImposteSostitutiveRiserveSospensione;
import it.zallavo.entrate.sco.modUNICO2012.Sezione_RE;

/**
 * Liquidatore subclass with no methods of its own: its whole configuration is the sequence of
 * aggiungi calls in the constructor.
 */
public class LiquidatoreUNIIntegrale extends Liquidatore {

	public LiquidatoreUNIIntegrale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {

		super(d, doc);
		// rcAppo starts from the CONFERMA value of d.getInf() and is replaced by 4 when ASSISTENZA
		// is set. With ASSISTENZA true, every component below that receives rcAppo gets 4,
		// whatever CONFERMA holds.
		int rcAppo = d.getInf().CONFERMA;
		if(d.getInf().ASSISTENZA) rcAppo = 4;
		
		aggiungi(new QuadroNS(d,doc,quadroDaLiquidare,5,new int[]{4,5},14,new int[]{13,14},18));

		// Shared temporaries. Each block assigns quadro, and each sez or riga, before using it, so
		// a value left from an earlier block is never attached to a later quadro.
		Quadro quadro = null;
		Sezione sez = null;
		Riga riga = null;

		///
		///INIZIO Quadro RD
		///
		quadro = new Quadro(d,doc,"RD", quadroDaLiquidare);
		// A quadro whose isAggiungibile is false is neither attached nor filled, so none of its
		// sections are built. The same pattern guards each conditional quadro below.
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			// SezCodAtt takes the code returned by quadro.getQuadro() rather than a literal, so it
			// follows the code the quadro was built with.
			quadro.aggiungi(new SezCodAtt(d, doc, quadro.getQuadro()));
			quadro.aggiungi(new RedditoAttivitaAgricole(d, doc));
			sez = new RedditoAttivitaAgricoleImprenditore(d, doc);
			quadro.aggiungi(sez);
			sez = new SezioneDeterminazioneReddito(d, doc, "RD", "RD016001", "RD017001", "RD017002", "RD018001");
			quadro.aggiungi(sez);
		}

		///
		///INIZIO Quadro RE
		///
		quadro = new QuadroRE(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			quadro.aggiungi(new SezCodAtt(d, doc, quadro.getQuadro()));
			// rcAppo is passed here and to the other components that take it, so they all see the
			// same value, 4 in assistance mode.
			quadro.aggiungi(new ParametriStudiCause(d, doc, quadro.getQuadro(),1, "B15","B16","B17", rcAppo));
			quadro.aggiungi(new CorrispettiviNonAnnotati(d, doc, quadro.getQuadro(), 5));
			quadro.aggiungi(new Sezione_RE(d,doc, true));
			sez = new RedditoSostitutiva(d, doc,quadro.getQuadro(), "RE021002", "RE022001", "RE022002","RE021001");    
			quadro.aggiungi(sez);
			sez = new RedditoProfessione(d, doc, "RE");    
			quadro.aggiungi(sez);
			sez = new SezioneDeterminazioneReddito(d,doc, "RE", "RE023001", "RE024001", "RE025001");
			quadro.aggiungi(sez);
		}

		///
		///INIZIO Quadro RF
		///
		quadro = new QuadroRF(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			// RF and RG both point this section at the same "RS020001" field, each with its own
			// pair of field codes and the shared rcAppo.
			sez = new RedditoPerditaTrasparenza(d,doc,"RF","RS020001","RF04200200000001","RF04300200000001", rcAppo);
			quadro.aggiungi(sez);
			riga = new ComponentiEC(d,doc, quadro.getQuadro(), 4, 7, 12, 18, rcAppo);
			quadro.aggiungi(riga);
			quadro.aggiungi(new SezCodAtt(d, doc, quadro.getQuadro()));
			quadro.aggiungi(new ParametriStudiCause(d, doc, quadro.getQuadro(),1, "B15","B16","B17", rcAppo));
			// Here PlusvalenzeSopravvenienze gets twelve field codes, six RF and six RS, while the
			// RG block passes six, three RG and three RS.
			sez = new PlusvalenzeSopravvenienze(d,doc,quadro.getQuadro(),
					"RF005001","RF005002","RF006001","RF026001","RF026002","RF027001",
					"RS002001","RS002002","RS003001","RS003002","RS004001","RS005001", rcAppo);
			quadro.aggiungi(sez);
			quadro.aggiungi(new CorrispettiviNonAnnotati(d, doc,quadro.getQuadro(), 9));
			sez = new RF_analitica(d, doc);
			quadro.aggiungi(sez);
			quadro.aggiungi(new RedditoImpresa(d,doc,quadro.getQuadro(), 41));
			// RF and RG pass different row numbers, field codes and boolean flags to
			// RedditoImprenditore (47, "RF042003", false against 29, "RG024003", true), with the
			// same "B69".
			sez = new RedditoImprenditore(d, doc,quadro.getQuadro(), 47, "RF042003", false, "B69");
			quadro.aggiungi(sez);
			riga = new RigaRitenute(d,doc,quadro.getQuadro(),52);
			quadro.aggiungi(riga);
			quadro.aggiungi(new DatiBilancio(d, doc, quadro.getQuadro(),53, true));
			quadro.aggiungi(new ProspettoCrediti(d, doc, quadro.getQuadro(), 74));
		}

		///
		///INIZIO Quadro RG
		///
		quadro = new QuadroRG(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			sez = new RedditoPerditaTrasparenza(d,doc,"RG","RS020001","RG02400200000001","RG02500200000001", rcAppo);
			quadro.aggiungi(sez);
			quadro.aggiungi(new SezCodAtt(d, doc, quadro.getQuadro()));
			quadro.aggiungi(new ParametriStudiCause(d, doc, quadro.getQuadro(),1, "B15","B16","B17", rcAppo));
			quadro.aggiungi(new CorrispettiviNonAnnotati(d, doc, quadro.getQuadro(), 4));
			sez = new PlusvalenzeSopravvenienze(d,doc,quadro.getQuadro(),"RG005001","RG005002","RG006001","RS003001","RS003002","RS005001", rcAppo);
			quadro.aggiungi(sez);
			sez = new RG_analitica(d, doc);
			quadro.aggiungi(sez);
			quadro.aggiungi(new RedditoImpresa(d,doc,quadro.getQuadro(), 23));
			sez = new RedditoSostitutiva(d, doc,quadro.getQuadro(), "RG029001", "RG030001", "RG030002" );
			quadro.aggiungi(sez);
			sez = new RedditoImprenditore(d, doc,quadro.getQuadro(), 29, "RG024003", true, "B69");
			quadro.aggiungi(sez);
			riga = new RigaRitenute(d,doc,quadro.getQuadro(),35);
			quadro.aggiungi(riga);
		}

		///
		///INIZIO Quadro RH
		///
		quadro = new QuadroRH(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			// RHDettaglio receives the value from quadro.getNumMaxMod() together with the bounds 1
			// and 6, so it depends on the quadro built just above.
			sez = new RHDettaglio(d,doc,quadro.getNumMaxMod(),1,6);
			quadro.aggiungi(sez);
		}

		///
		///INIZIO Quadro CM
		///
		quadro = new QuadroCM(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			quadro.aggiungi(new SezCodAtt(d, doc, quadro.getQuadro()));
		}

		///
		///INIZIO Quadro RQ
		///
		quadro = new QuadroRQ(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			// Only some RQ sections take quadro.getNumMaxMod(); the others receive just a row
			// number.
			quadro.aggiungi(new SezioneConferimentiSIIQ_SIINQ(d,doc,quadro.getNumMaxMod(),10));
			quadro.aggiungi(new SezioneImposteSostitutiveRiserveSospensione(d,doc,15));
			quadro.aggiungi(new SezioneImpostaSostitutivaDaRecuperare(d,doc,quadro.getNumMaxMod(),33));
			quadro.aggiungi(new SezioneImpostaSostitutivaRimanenzeFinali(d,doc,37));
			quadro.aggiungi(new RigaTassaEtica(d,doc,quadro.getQuadro(),45,true));
		}

		///
		///INIZIO Quadro RR
		///
		quadro = new QuadroRR(d,doc,quadroDaLiquidare);
		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			sez = new SezioneRRGeometri(d,doc,4);
			quadro.aggiungi(sez);
		}

		///
		///INIZIO Quadro RS
		///
		quadro = new QuadroRS(d,doc,quadroDaLiquidare);

		if (quadro.isAggiungibile) {
			aggiungi(quadro);
			// Most RS components take both the quadro code and quadro.getNumMaxMod(), so they are
			// built only after the quadro exists.
			quadro.aggiungi(new ProspettoPlusvalenzeSopravvenienze(d,doc,quadro.getQuadro(),quadro.getNumMaxMod(),2));
			sez = new SezioneRS(d,doc,quadro.getNumMaxMod());
			quadro.aggiungi(sez);
			sez = new SezionePerdite(d,doc,quadro.getQuadro(), rcAppo);
			quadro.aggiungi(sez);
			quadro.aggiungi(new ProspettiRideterminazione(d,doc,quadro.getQuadro(),quadro.getNumMaxMod(),14,20));
			quadro.aggiungi(new SezioneCFC(d,doc,quadro.getNumMaxMod(),21,22));
			// The two strings are "0101" and "3112" followed by ANNO_RIFERIMENTO. With a value of
			// 2011 they become "01012011" and "31122011".
			quadro.aggiungi(new SezioneAccontiCedutiRicevuti(d,doc,quadro.getQuadro(),quadro.getNumMaxMod(),23,24,"0101"+d.getInf().ANNO_RIFERIMENTO,"3112"+d.getInf().ANNO_RIFERIMENTO));
			quadro.aggiungi(new SezioneAmmortamentoTerreni(d,doc,25));
			quadro.aggiungi(new RigaIncentivoFiscaleReti(d,doc,quadro.getQuadro(),34));
			riga = new RigaDeduzioneACE(d,doc,quadro.getQuadro(),37, quadro.getNumMaxMod());
			quadro.aggiungi(riga);
			quadro.aggiungi(new SezioneCanoneRAI(d,doc,quadro.getNumMaxMod(),38,39,"B70"));
		}

		//quadro CE, solo in assistenza
		if (d.getInf().ASSISTENZA) {
                        // The first numeric argument is L of creditiFondi plus L of complessivo
                        // minus L of perditeCompensabili, read from QuadroRN. For example, 100 +
                        // 50 - 30 gives 120.
                        aggiungi(new QuadroCE(
                                d,
                                doc,
                                quadroDaLiquidare,
                                "UNI12_SezioneRedditiEsteri_CE",
                                (
                                    L(QuadroRN.creditiFondi)+
                                    L(QuadroRN.complessivo)-
                                    L(QuadroRN.perditeCompensabili)
                                ),
                                L(QuadroRN.impostaLorda),
                                L(QuadroRN.impostaNetta),
                                AltreCostanti.aliquote,
                                "UNI12_SezioneRedditiEsteri_CE_comma6",
                                false
                                )
                         );
        }
                
                
		
		// From here on the quadri are added without any isAggiungibile or ASSISTENZA check, after
		// all the conditional ones.
		aggiungi(new QuadroRU(d,doc,quadroDaLiquidare,"UNI"));

		///
		///INIZIO Quadro EC
		///
		aggiungi(new QuadroEC(d,doc,quadroDaLiquidare,7,12,18));

		///
		///INIZIO Quadro FC
		///
		aggiungi(new QuadroFC(d,doc,quadroDaLiquidare));
		
	}

}
