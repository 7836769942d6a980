/*
 * Builds the list of components that liquidate the declaration, in the order shown: the front page
 * (Frontespizio) with its own sub-components, then each quadro, then the quadri added only under
 * certain conditions. Every component shares the same Trace d and ContenutoDocumento doc. The
 * quadroDaLiquidare string steers several choices: "RX" holds back a group of front-page checks
 * until the end, and "AN" copies the integrative flags into MX fields. The ASSISTENZA flag also
 * changes what is added: QuadroCE is added only with assistance, and without RX the held-back
 * group is skipped under assistance.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.BanchePoste;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.sco.liquidatori2016.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2016.TipoDichiarazioneCorrettivaIntegrativa;
import it.zallavo.entrate.sco.liquidatori2017.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.Trust;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.CaselleQuadriCompilati;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroPN;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRA_SC;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRB_SC;
import it.zallavo.entrate.sco.modUNICOSC2016.QuadroRN;
import it.zallavo.entrate.sco.modUNICOSE2015.SezioneDeterminazioneReddito_LavoroAutonomo;

/**
* Classe di liquidazione del modello UNICO Enti non commerciali.
*/
public class LiquidatoreU61 extends Liquidatore{
	
	/**
	* Costruttore della classe, document e frontespizio vengono creati ed inseriti nella
	* lista dei componenti da liquidare. Gli altri quadri sono opzionali e
	* vengono aggiunti in base alla presenza di righi esposti.
	*/
	public LiquidatoreU61(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int prog_invio, int num_invio)
	{
		super(d,doc);
		// These codes are shared by CorrettivaIntegrativa and the adhesion loop further down,
		// which turns each code into a box name, such as "11" into "B11", and into an MX field
		// name, so the two must stay in step.
		String[] quadri_da_integrare = {"11","12","13","14","15","16","108","109","110","111","112","113","114","115","116","117","118","119","120","121","123","125","126","127","129","131","134","136","137","156" };

		// Sub-components are attached to the frontespizio through its own aggiungi; the
		// frontespizio itself is added to this liquidator only once they are in place.
		Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);

		// Tipo dichiarazione
		frontespizio.aggiungi(new TipoDichiarazioneCorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21","B22","B23","B24"));
		// Trust
		Trust trust = new Trust(d, doc, frontespizio.getQuadro(), "B17", "B156", "B120");
		// Correttiva nei termini
		CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21","B22","B23","B24", "129", S("B63"), quadri_da_integrare );
		// Coerenza fra le caselle confermate	
		CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(), "B8", 160, 162, new String[]{"B9","B14"}, new String[]{"B11"}, new String[]{"B15","B16"} );  
		//Caselle (fittizie) di compilazione dei quadri
		Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
		// Canone RAI
		CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 81);

		// Outside assistance mode these components are added here, except when liquidating RX;
		// in that case they are added only in the RX block further down.
		if (!((InfUnico) d.getInf()).ASSISTENZA && !(quadroDaLiquidare.equals("RX")))
		{
			// These instances are created before the branch so that the same objects can go either
			// here or into the RX block. With assistance and no RX, they are never added. With RX,
			// they go only into the later block. In every other case they go here.
			aggiungi(quadriCompilati);	
			aggiungi(trust);
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);
			aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, d.getInf().getNomeModello(), "U16_BanchePoste"));
		}

		frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2", "B27"));
		
		// This anonymous liquidator only adds a mandatory check on box B69, the same box that
		// CasellaCanoneRAI reads, before the inherited liquidation step runs.
		Liquidatore controlloPresenzaCanone = new Liquidatore(d, doc){
			protected void liquidaComponente(){
				controllaCampoObbligatorio("B69");
				super.liquidaComponente();
			}
		};
		frontespizio.aggiungi(controlloPresenzaCanone);
		frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62", "B63", ((InfUnico) d.getInf()).ANNO_MODELLO));	
		frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64","B65", "B66", "", true));
		frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U"+d.getInf().ANNO_CORRENTE+"_TelefonoFaxEmail"));

		frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U16_Rappresentante", true));

		frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
		frontespizio.aggiungi(new FirmaDichiarazione(d, doc, frontespizio.getQuadro(), 86, 85, 11));
		frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U16_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico) d.getInf()).DATA_INIZIO));
		frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", tipo_fornitore ));
		frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore ));
		
		aggiungi(frontespizio);
		
		aggiungi(new QuadroRA_SC(d, doc, quadroDaLiquidare, 52, new String[]{"009","010"}, false));
		// QuadroRS is built early because its isSoggettoOperativo result is passed to
		// QuadroRH_ENC, QuadroRQ, QuadroRN and QuadroPN. It joins the list only at its own
		// position further down.
		QuadroRS quadroRS = new QuadroRS(d, doc, quadroDaLiquidare, true);
		
		boolean isOperativo = quadroRS.isSoggettoOperativo();
		aggiungi(new QuadroRB_SC(d, doc, quadroDaLiquidare, 35, 10, false));
		aggiungi(new QuadroRC(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRD(d, doc, "RD", quadroDaLiquidare));
		aggiungi(new QuadroRE(d, doc, "RE", quadroDaLiquidare));
		aggiungi(new QuadroRF(d, doc, quadroDaLiquidare, true));
		
		aggiungi(new QuadroRG(d, doc, quadroDaLiquidare, true));
		
		aggiungi(new QuadroRH_ENC(d, doc, quadroDaLiquidare, isOperativo, true));
		aggiungi(new QuadroRI(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRK(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRL(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRM(d, doc, quadroDaLiquidare, true));
		aggiungi(new QuadroRO(d, doc, quadroDaLiquidare));
		aggiungi(new QuadroRQ(d, doc, quadroDaLiquidare, isOperativo));
		aggiungi(quadroRS);
		// The variable q is reused later for QuadroTR.
		Quadro q = new QuadroRT(d, doc, quadroDaLiquidare, true);
		aggiungi(q);

		aggiungi(new QuadroRU_ENC(d, doc, quadroDaLiquidare, "U61"));
		aggiungi(new QuadroRW(d, doc, quadroDaLiquidare));
		aggiungi(new QuadroRZ(d, doc, quadroDaLiquidare));
		aggiungi(new AmministratoriCond(d, doc, "AC", quadroDaLiquidare, 8));

		if (((InfUnico) d.getInf()).ASSISTENZA)
		{
			// The total taxable income is the sum of six RN fields, read from the document as it
			// stands when this constructor runs.
			long complessivo = (L("RN01300200000001") + L("RN01300300000001") + L("RN01300400000001") + L("RN01300500000001") + L("RN01300600000001") + L("RN01400300000001"));
			long impostaLorda = L("RN01900100000001");
			long impostaNetta = L("RN02100200000001");
			// A negative net tax is passed on as zero, so -150 becomes 0, while the gross tax is
			// passed on as read.
			if (impostaNetta < 0)
			{
				impostaNetta = 0;
			}
			// Both section file names are built from ANNO_CORRENTE, so they follow the current
			// year set in the trace info.
			String file_sezI = "U" + d.getInf().ANNO_CORRENTE + "_SezioneRedditiEsteri_CE";
			double[] aliquote = ((InfUnico) d.getInf()).aliquote;
			String file_sezII = "U" + d.getInf().ANNO_CORRENTE + "_SezioneRedditiEsteri_CE_comma6";
			aggiungi(new QuadroCE(d, doc, quadroDaLiquidare, file_sezI, complessivo, impostaLorda, impostaNetta, aliquote, file_sezII, true));
		}

		aggiungi(new QuadroFC(d, doc, quadroDaLiquidare));
			
		
		// The trust flag B17 picks the final quadri. A value of 2 adds only QuadroPN, 3 adds both
		// QuadroRN and QuadroPN, and any other value, including 0, adds only QuadroRN.
		int trust1 = I("B17");
			if (trust1 != 2)
			{	
				aggiungi(new QuadroRN(d, doc, quadroDaLiquidare, isOperativo));
			}
			
			if ((trust1 == 2) || (trust1 == 3))
			{
				Quadro quadroPN = new QuadroPN(d, doc, quadroDaLiquidare, isOperativo);
				aggiungi(quadroPN);
			}
			
		
		aggiungi(new QuadroRX(d, doc, quadroDaLiquidare));
		
		// Liquidazione dell'adesione: copia i valori delle caselle "Integrativa a favore" per i relativi quadri
		if ( (quadroDaLiquidare.equals("AN") && (L("B23") == 0) && (L("B24") == 0)) )
		{		
			for ( int ind = 0; ind < quadri_da_integrare.length; ind++ )
			{				
				String codice_casella_quadro = "B" + quadri_da_integrare[ind];
				
				// se il flag è forzato a 2, integra con "1"
				if ( I( codice_casella_quadro ) == 2 )
				{
					inserisciCampo( codice_casella_quadro, "1" );
				}
				
				// se il flag è forzato a 3, integra con "0"
				if ( I( codice_casella_quadro ) == 3 )
				{
					inserisciCampo( codice_casella_quadro, "0" );
				}
				
				// The box is read again after any rewrite, so B11 = 2 is stored in its MX field as
				// 1.
				inserisciCampo( "MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I( codice_casella_quadro ) );
			}	
		}
		
		if (quadroDaLiquidare.equals("RX"))
		{
			aggiungi(quadriCompilati);	
			// In the RX case the trust component is attached to the frontespizio, not to the
			// top-level list.
			frontespizio.aggiungi(trust);
			aggiungi(conferma);
			aggiungi(integrativa);
			aggiungi(rai);		
			aggiungi(new BanchePoste(d, doc, frontespizio.getQuadro(), tipo_fornitore, d.getInf().getNomeModello(), "U16_BanchePoste"));
		}

		// QuadroTR is added last, after every conditional addition, including the RX group.
		q = new QuadroTR(d, doc, quadroDaLiquidare, true);
		aggiungi(q);
	}

	/**
	 * The RG quadro is built only when it is aggiungibile: activity codes first, then the study
	 * parameters with boxes B15, B16 and B179, then the simplified-income section for these
	 * entities, and then the net business income.
	 */
	private Quadro createQuadroRG(String quadroDaLiquidare,boolean isOperativo, int rcAppo){
		Quadro q = new Quadro(d,doc,"RG",quadroDaLiquidare);
		// When the quadro is not aggiungibile, it is returned with no sections.
		if (q.isAggiungibile)
		{
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(), 1, "B15","B16",  "B179", rcAppo));
			Sezione sez = new DeterminazioneReddito_ImpresaSemplificata_ENC(d,doc);
			q.aggiungi(sez);		
			sez = new RedditoImpresaNetto(d,doc,q.getQuadro(), 31, isOperativo);
			q.aggiungi(sez);
		}
		return q;
	}
	
	
	private Quadro createQuadroRE(String quadroDaLiquidare,int rcAppo)
	{
		// Before liquidation, this quadro calls inizializzaCampiOutput with its own code and its
		// maximum module count.
		Quadro q = new Quadro(d,doc,"RE",quadroDaLiquidare)
		{
			protected void preliquidaComponente()
			{
				inizializzaCampiOutput(getQuadro(), getNumMaxMod());
			}
		};
		// Only an aggiungibile quadro gets the activity codes, the study parameters and the
		// self-employment income section.
		if (q.isAggiungibile)
		{
			q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
			q.aggiungi(new ParametriStudiCause(d,doc,q.getQuadro(), 1, "B15","B16",  "B179", rcAppo));
			Sezione sez = new SezioneDeterminazioneReddito_LavoroAutonomo(d,doc);
			q.aggiungi(sez);
		}		
		return q;
	}

}
