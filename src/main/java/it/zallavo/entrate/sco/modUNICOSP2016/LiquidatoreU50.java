/*
 * Builds, in its constructor, the tree of checking components for this return. It adds a front
 * page with its sections, then one component per form (AC, FC, RJ, RA, RB, RD to RX) with that
 * form's sections, in the order shown. Every component reads field codes from the shared document
 * and reports failures through DIA, with a severity taken from InfUnico. Assistance mode replaces
 * the front-page consistency checks with a single correction-type check and forces severity 4
 * where ctrl is used. The RV forms get a per-module loop of three sections with cross-field
 * checks, and liquidaComponente adds front-page checks on B69 and B60.
 */
package it.zallavo.entrate.sco.modUNICOSP2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.QuadroRiepilogativo;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AmministratoriCond;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2025.CertificazioneTributaria;
import it.zallavo.entrate.dic.liquidatori2025.CodiciStatistici;
import it.zallavo.entrate.dic.liquidatori2025.CorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.liquidatori2025.Rappresentante;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneTerreni;
import it.zallavo.entrate.dic.liquidatori2025.TelefonoFaxEmail;
import it.zallavo.entrate.sco.liquidatori2016.TipoDichiarazioneCorrettivaIntegrativa;
import it.zallavo.entrate.dic.liquidatori2025.VistoConformita;
import it.zallavo.entrate.sco.modUNICO2016.Agevolazioni;
import it.zallavo.entrate.sco.modUNICO2016.CasellaCanoneRAI;
import it.zallavo.entrate.sco.modUNICO2016.CoerenzaFlagsConferma;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_LavoroAutonomo;
import it.zallavo.entrate.sco.modUNICO2016.ImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2016.ParametriStudiCause;
import it.zallavo.entrate.sco.modUNICO2016.QuadroFC;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRB;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRT;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRW;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.sco.modUNICO2016.SezCodAtt;
import it.zallavo.entrate.sco.modUNICO2016.SezionePartecipazioniRivalutate;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRiconciliazione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class LiquidatoreU50 extends Liquidatore {

	/**
	 * Two-digit suffix used to build component resource names, giving for example
	 * "U16_TelefonoFaxEmail" and "U5016_QuadroRB".
	 */
	private String ANNO="16";
	
  public LiquidatoreU50(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore
		   ,int prog_invio, int num_invio
		   ){
    super(d, doc);
    this.d = d;

    // Numbers of the front-page boxes that flag each form of a corrective or supplementary return.
    // They are passed to CorrettivaIntegrativa, and when AN is liquidated each one is turned into
    // a box code "B" plus the number at the end of the constructor.
    String quadri_da_integrare[] = {"11"
                                 ,"12"
                                 ,"13"
                                 ,"14"
                                 ,"15"
                                 ,"16"
                                 ,"108"
                                 ,"109"
                                 ,"110"
                                 ,"111"
                                 ,"112"
                                 ,"113"
                                 ,"114"
                                 ,"115"
                                 ,"118"
                                 ,"119"
                                 ,"120"
                                 ,"121"
                                 ,"122"
                                 ,"123"
                                 ,"124"
                                 ,"125"
                                 ,"126"
                                 ,"127"
                                 ,"128"
                                 ,"129"
                                 ,"130"
                                 ,"136"
                                 ,"137"
                                 ,"141"
                                 };

    // The assistance flag and two severity codes are read once from the shared InfUnico; ctrl
    // below picks between them for each group of forms.
    boolean isAssistenza = ((InfUnico) d.getInf()).ASSISTENZA;
    int ctrlBloccante = ((InfUnico) d.getInf()).BLOCCANTE_NO_BP;
    int ctrlConferma = ((InfUnico) d.getInf()).CONFERMA;
    int ctrl=0;
    
    Frontespizio frontespizio = new Frontespizio(d, doc, quadroDaLiquidare);
    aggiungi(frontespizio);

	// S(dataFine) already reads "B63" here, because field initializers run right after super()
	// returns and before the rest of the constructor body.
	CorrettivaIntegrativa integrativa = new CorrettivaIntegrativa(d, doc, frontespizio.getQuadro(),  "B21", "B22", "B23", "B24", "129", S(dataFine), quadri_da_integrare);
	CoerenzaFlagsConferma conferma = new CoerenzaFlagsConferma(d, doc, frontespizio.getQuadro(),  "B8", 160, 162, new String[]{"B9", "B14"}, new String[]{"B11"}, new String[]{"B15", "B16"});
    // These four checks are built before the branch and kept in locals. Outside assistance they go
    // under the front page, and when liquidating RX the same instances are also added at the top
    // level at the end of the constructor.
    Sezione quadriCompilati = new CaselleQuadriCompilati(d, doc, prog_invio, num_invio);
	CasellaCanoneRAI rai = new CasellaCanoneRAI(d, doc, "B69", 46);

    // In assistance mode only the correction-type check on B21 to B24 is attached, so the
    // compiled-forms, confirmation, corrective and B69 fee-box checks are not placed under the
    // front page.
    if (isAssistenza){
      frontespizio.aggiungi(new TipoDichiarazioneCorrettivaIntegrativa(d, doc, frontespizio.getQuadro(), "B21", "B22", "B23", "B24"));
    } else {
      frontespizio.aggiungi(quadriCompilati);
      frontespizio.aggiungi(conferma);
      frontespizio.aggiungi(integrativa);
	  frontespizio.aggiungi(rai);
      }  
    frontespizio.aggiungi(new AnagraficaPNFContribuente(d, doc, frontespizio.getQuadro(), tipo_fornitore, "B2","B27"));
    frontespizio.aggiungi(new DatePeriodoImposta(d, doc, frontespizio.getQuadro(), "B62","B63", d.getInf().getAnnoPresentazione(), false));
    frontespizio.aggiungi(new CodiciStatistici(d, doc, frontespizio.getQuadro(), "B64", "B65", "B66", "", true));
    frontespizio.aggiungi(new TelefonoFaxEmail(d, doc, frontespizio.getQuadro(), "U" + ANNO + "_TelefonoFaxEmail"));
    frontespizio.aggiungi(new Rappresentante(d, doc, frontespizio.getQuadro(), tipo_fornitore, "U" + ANNO + "_Rappresentante", true));
    frontespizio.aggiungi(new FirmaDichiarante(d, doc, frontespizio.getQuadro(), "B159"));
    frontespizio.aggiungi(new ImpegnoTrasmettere(d, doc, frontespizio.getQuadro(), "U" + ANNO + "_ImpegnoTrasmettere", tipo_fornitore, cf_fornitore, ((InfUnico) d.getInf()).DATA_INIZIO));
    frontespizio.aggiungi(new VistoConformita(d, doc, frontespizio.getQuadro(), "B207", "B208", "B209", "B210", "B11", "B206", true, tipo_fornitore));
    frontespizio.aggiungi(new CertificazioneTributaria(d, doc, frontespizio.getQuadro(), "B211", "B212", "B213", 207, 210, tipo_fornitore));

    Quadro q=null;

    aggiungi(new AmministratoriCond(d, doc,"AC",quadroDaLiquidare,8));
    
    aggiungi(new QuadroFC(d, doc,quadroDaLiquidare));
    
    // ctrl is reassigned before each group, so its value depends on position. In assistance it is
    // always 4. Otherwise RJ uses BLOCCANTE_NO_BP, the RB fee search uses CONFERMA, and RD through
    // RS use BLOCCANTE_NO_BP again from the reassignment before RD.
    ctrl = isAssistenza ? 4 : ctrlBloccante;
    aggiungi(new ImpreseMarittime(d, doc, "RJ", quadroDaLiquidare, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE, ctrl));
    
	// RA is always added, but its land section for rows 1 to 26 is attached only when
	// isAggiungibile is true. The same guard wraps the sections of RB and RT.
	q =  new QuadroRA(d, doc, quadroDaLiquidare, 27, new String[]{"011","012","013" }, false);
	aggiungi(q);
	if(q.isAggiungibile){
		q.aggiungi(new SezioneTerreni(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 26));
	}
	
	ctrl = isAssistenza ? 4 : ctrlConferma;
    q = new QuadroRB(d, doc, quadroDaLiquidare, 10, 9, 10, true);
    aggiungi(q);
	Sezione sez;
	if(q.isAggiungibile){
      q.aggiungi(new SezioneFabbricatiSP(d, doc, q.getQuadro(), q.getNumMaxMod(), 1, 9, "U50" + ANNO + "_QuadroRB"));
      q.aggiungi(new SezioneCanoniConvenzionali(d, doc, q.getQuadro(), q.getNumMaxMod(), 11, 25));
      // Unlike the sections above it, the fee search takes its module count from the document
      // through maxModuliDaQuadro("RB") rather than from q.getNumMaxMod().
      sez = new RicercaCanoniConvenzionali(d, doc, q.getQuadro(),doc.dich.maxModuliDaQuadro("RB"), 1, 10, 11, 25, ctrl);
      q.aggiungi(sez);
	  }
	  
    ctrl = isAssistenza ? 4 : ctrlBloccante;
	// The generic forms RD, RE, RF and RG are added to the liquidator only when addable. The
	// dedicated classes for RA, RB, RH to RU, TR, OP, RW, RN and RX are added unconditionally.
	q =  new Quadro(d, doc,"RD",quadroDaLiquidare);
	if(q.isAggiungibile){
	aggiungi(q);
	q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
	q.aggiungi(new RedditoAttivitaAgricole(d, doc));
     sez = new RedditoAttivitaAgricoleSP(d, doc, ctrl);
	q.aggiungi(sez);
	}
	q =  new Quadro(d, doc,"RE",quadroDaLiquidare);
	if(q.isAggiungibile){
	aggiungi(q);
    q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
	q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B179", ctrl));
	q.aggiungi(new DeterminazioneReddito_LavoroAutonomo(d, doc));
	}
	q =  new Quadro(d, doc,"RF",quadroDaLiquidare);
     if(q.isAggiungibile){
	aggiungi(q);
    q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
	q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B180", ctrl));
	q.aggiungi(new DeterminazioneReddito_ImpresaOrdinaria_SP(d, doc));
	// RF and RG share RedditoImpresaNetto and differ only in the row passed: 63 for RF and 31 for
	// RG.
	sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 63, ctrl );
	q.aggiungi(sez);
	}
	 q =  new Quadro(d, doc,"RG",quadroDaLiquidare);
     if(q.isAggiungibile){
	aggiungi(q);
    q.aggiungi(new SezCodAtt(d,doc,q.getQuadro()));
	q.aggiungi(new ParametriStudiCause(d, doc, q.getQuadro(), 1, "B15", "B16", "B180",ctrl));
	q.aggiungi(new DeterminazioneReddito_ImpresaSemplificata_SP(d, doc));
	sez = new RedditoImpresaNetto(d, doc, q.getQuadro(), 31, ctrl );
	q.aggiungi(sez);
	}
	// RH and RS take the blocking-level ctrl that was set before RD.
	q = new QuadroRH(d, doc, quadroDaLiquidare, ctrl);
	aggiungi(q);
	q = new QuadroRL(d, doc, quadroDaLiquidare);
	aggiungi(q);
	q = new QuadroRM(d, doc, quadroDaLiquidare);
	aggiungi(q);
	q = new QuadroRO(d, doc, quadroDaLiquidare);
	aggiungi(q);
	q = new QuadroRP(d, doc, quadroDaLiquidare);
	aggiungi(q);
	q = new QuadroRQ(d, doc, quadroDaLiquidare);
	aggiungi(q);
    q = new QuadroRS(d, doc, quadroDaLiquidare, ctrl);
	aggiungi(q);
	
    q = new QuadroRT(d, doc, quadroDaLiquidare, false);
    aggiungi(q);
	if(q.isAggiungibile){
	    q.aggiungi(new SezionePartecipazioniRivalutate(d, doc, q.getQuadro(), q.getNumMaxMod(), 105, 106));
	}
	q = new QuadroRU(d, doc, quadroDaLiquidare, "U50");
	aggiungi(q);
	q =  new Quadro(d, doc,"RV",quadroDaLiquidare);
	
	// For RV, the form and a reconciliation section for rows 1 to 9 are added once, and then each
	// module from 1 to getNumMaxMod() gets its own sections.
	if(q.isAggiungibile){
		aggiungi(q);
		aggiungi(new SezioneRiconciliazione(d, doc, q.getNumMaxMod(), 1, 9));
		
	// Each module m gets section I (rows 10 to 22), section II (rows 23 to 48) and section III
	// (rows 49 to 51). Field codes end with m padded to eight digits, so module 1 gives
	// RV01000100000001 and module 2 gives RV01000100000002.
	for(int m=1;m<=q.getNumMaxMod();m++){
		Sezione sezI;
		sezI = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 10, 22);
		aggiungi(sezI);
		if( m == 1 && sezI.isAggiungibile &&
		    L("RV01000100000001") == 0
		  ){
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", "RV01000100000001", S("RV01000100000001"));
		}
		sezI.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 10, 1));
		sezI.aggiungi(new OpStraordinarieDatiOperazione(d, doc, q.getQuadro(), m, 10, sezI.isAggiungibile));
		sezI.aggiungi(new OpStraordinariePatrimonioNetto_CapitaleSociale(d, doc, q.getQuadro(), m, 18, sezI.isAggiungibile));
		
		Sezione sezII;		
		sezII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 23, 48, new int[]{29,30,31,32,34,35,36,37});
		aggiungi(sezII);
		sezII.aggiungi(new OpStraordinarieDatiSocieta_SP(d, doc, q.getQuadro(), m, 23, 2, sezII.isAggiungibile));
		sezII.aggiungi(new OpStraordinarieDisavanzo(d, doc, q.getQuadro(), m, 27, 32, 23));
		sezII.aggiungi(new OpStraordinarieAvanzo(d, doc, q.getQuadro(), m, 33, 37, 23));
		sezII.aggiungi(new OpStraordinarieRiserveFondiAltriDati(d, doc, q.getQuadro(), m, 38));
		sez = new Agevolazioni(d, doc, q.getQuadro(), m, 46);
		sezII.aggiungi(sez); 
		
		// presenza_errata ends false when RV010001 is 1, or when RV010001 and RV023001 are both
		// zero. For example, RV010001 = 0 with RV023001 = 5 leaves it true, and a present section
		// III then raises 4175 on RV047001.
		boolean presenza_errata = true;
		
		if( L("RV010001" + Util.formNum(8, m)) == 1 ||
		    (
			  L("RV010001" + Util.formNum(8, m)) == 0 &&
			  L("RV023001" + Util.formNum(8, m)) == 0
		    )
		  ){
			  presenza_errata = false;
		    }
		
		Sezione sezIII;
		sezIII = new SezioneAggiungibile(d, doc, q.getQuadro(), m, 49, 51);
		aggiungi(sezIII); 
		sezIII.aggiungi(new OpStraordinarieDatiSocieta(d, doc, q.getQuadro(), m, 49, 3, sezIII.isAggiungibile));
		if( presenza_errata &&
			sezIII.isAggiungibile ){
          DIA(((InfUnico) d.getInf()).CONFERMA, "4175", "RV047001" + Util.formNum(8, m), S("RV047001" + Util.formNum(8, m)));	
		}
		// Regardless of the flags above, an existing RV047001 requires RV050001 in the same
		// module, otherwise 1016 is reported at confirmation severity.
		if( doc.dich.esisteCampo("RV047001" + Util.formNum(8, m)) &&
				!doc.dich.esisteCampo("RV050001" + Util.formNum(8, m)) ){
          DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RV050001" + Util.formNum(8, m), S("RV050001" + Util.formNum(8, m)));			
			}
	}
		
	}		
    
	q =  new QuadroTR(d, doc, quadroDaLiquidare);
	aggiungi(q);
	
	q =  new QuadroOP(d, doc, quadroDaLiquidare);
	aggiungi(q);
	
	q =  new QuadroRW(d, doc, quadroDaLiquidare);
	aggiungi(q);
	
	// This second QuadroRS is built with "RS" as the form to liquidate and is never added. It is
	// used only to obtain isSoggettoOperativo, which QuadroRN takes as an argument.
	QuadroRS quadroRS = new QuadroRS(d, doc, "RS", ctrl);
	boolean isSoggettoOperativo = quadroRS.isSoggettoOperativo();
	QuadroRiepilogativo qr;
	qr =  new QuadroRN(d, doc, quadroDaLiquidare, isSoggettoOperativo);
	aggiungi(qr);
	
	q =  new QuadroRX(d, doc, quadroDaLiquidare);
	aggiungi(q);
	
	int ind;
	String codice_casella_quadro;
	// When liquidating AN with B23 and B24 both zero, each box B<n> in the list is normalised (2
	// becomes 1, 3 becomes 0). Its value, read after those writes, is then copied to "MX" plus n
	// padded to six digits plus 00000001. For example, B108 = 2 is rewritten as 1, and 1 is stored
	// in MX00010800000001.
	if(quadroDaLiquidare.equals("AN")      && 
		 L("B23") == 0                     &&
		 L("B24") == 0 
		 ){
		for( ind = 0; ind < quadri_da_integrare.length; ind++ ) {
			codice_casella_quadro = "B" + quadri_da_integrare[ind];         
			if( I(codice_casella_quadro) == 2){ inserisciCampo(codice_casella_quadro, "1"); }
			if( I(codice_casella_quadro) == 3){ inserisciCampo(codice_casella_quadro, "0"); }
			
			inserisciCampo("MX" + Util.formNum(6, quadri_da_integrare[ind]) + "00000001", I(codice_casella_quadro));
		}	
	}
	
	// For RX the four front-page checks are also added at the top level. In assistance mode this
	// is the only place they are added.
	if(quadroDaLiquidare.equals("RX")){
		
		aggiungi(quadriCompilati);
	    aggiungi(conferma);
	    aggiungi(integrativa);
		aggiungi(rai);
	}
   	
  }
  
  /**
   * Box codes for the start and end of the tax period. dataFine feeds CorrettivaIntegrativa in the
   * constructor, and dataInizio feeds the B60 date check below.
   */
  String dataInizio="B62";
  String dataFine="B63";
  
  /**
   * Runs the liquidator's own front-page checks. B69 must be non-zero (1016). A non-zero B60 is
   * accepted only when B66 is 4 or 7 (5208), and it must not be earlier than the period start
   * (5209).
   */
  protected void liquidaComponente()
  {
	  if(L("B69") == 0){
		  DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B69"), "");
	  }
	  
    if(L("B60")!=0 && L("B66")!=4 && L("B66")!=7) {
      DIA(d.getInf().BLOCCANTE_NO_BP, "5208", restituisciCodiceCampo("B60"), "");
    }
    
    // isData1minoreUgualeData2 compares the period start in B62 with B60. If B62 is later than
    // B60, error 5209 is reported against the code XXB60.
    if(L("B60")!=0 && !Util.isData1minoreUgualeData2(S(dataInizio),S("B60"))) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "5209", "XXB60", S("B60"), "");
    }
  }

}
