/*
 * Validates the taxpayer registry section "AN" of the document after the parent's own liquidation.
 * It first checks B15, B16 and B17 against the declarant type in B19, then reports 1316 when
 * physical-person and non-physical-person fields are both filled. A non-blank B17 then picks one
 * of two paths: the non-physical-person path runs its registry, residence and tax-period
 * sub-sections and checks B35, B41, B34, B51 and B52. The physical-person path runs its registry
 * and residence sub-sections and checks the residence region and B33. Both paths finish with the
 * phone, fax and email sub-section.
 */
package it.zallavo.entrate.sco.modIRA2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2011.Residenza;
import it.zallavo.entrate.sco.liquidatori2011.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.TelefonoFaxEmail;

/**
 * DatiContribuente.
 *    
 */
public class DatiContribuente extends Sezione {

  /**
   * tipoFornitore.
   */
  int tipoFornitore;
  
  /**
   * Liquida il quadro DatiContribuente.
   * @param  doc il documento da liquidare
   * @param  tipoFornitore int
   */
  public DatiContribuente(ContenutoDocumento doc, 
                          int tipoFornitore) {
    // The section code "AN" is fixed here; tipoFornitore is only passed on to the registry
    // sub-sections below.
    super(doc, "AN");
    this.tipoFornitore = tipoFornitore;
  }
  
  /**
   * Liquida il quadro.
   */
  protected void liquidaComponente() {
    // The inherited liquidation runs before any check in this method.
    super.liquidaComponente();

    // B19 equal to 1 requires B15 and B16 and forbids B17; any value above 1 requires B17 and
    // forbids B15 and B16; zero or negative skips both.
    int tipoDic = I("B19");
    String codice = "";
    // codice is reassigned before each check so that every DIA call names the field that was
    // actually tested.
    if (tipoDic == 1) {
      codice = "B15";
      if (S(codice).trim().length() == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4634", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }
      codice = "B16";
      if (S(codice).trim().length() == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4634", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }

      codice = "B17";
      if (S(codice).trim().length() != 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4635", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }
    } else if (tipoDic > 1) {
      codice = "B17";
      if (S(codice).trim().length() == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4722", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }
      codice = "B15";
      if (S(codice).trim().length() != 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4723", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }
      codice = "B16";
      if (S(codice).trim().length() != 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4723", 
            restituisciCodiceCampo("XX" + codice), 
            S(codice));
      }
    }

    // A non-blank B17 selects the non-physical-person path below.
    boolean isPNF = S("B17").trim().length() != 0;

    boolean presenzaPF = 
         Util.esisteAlmenoUnCampo(doc.recB, 15, 16) 
      || Util.esisteAlmenoUnCampo(doc.recB, 24, 33);

    // presenzaPNF is true whenever B17 is filled, even if fields 34 to 52 are all empty.
    boolean presenzaPNF = 
         isPNF
      || Util.esisteAlmenoUnCampo(doc.recB, 34, 52);
    
    // Physical-person fields 15-16 or 24-33 cannot coexist with non-physical-person fields 34-52.
    if (presenzaPF && presenzaPNF) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1316", "XXB", "");
    }

    if (isPNF) {
      // Each sub-section is built and liquidated at once, so its diagnostics are raised before the
      // date checks that follow.
      new AnagraficaPNFContribuente(doc, getQuadro(), tipoFornitore, 
     		                        "B2", 
                                    "B17").liquida();
      
      new ResidenzaPNFContribuente(doc, getQuadro(), 
    		                             "IRA11_ResidenzaPNFContribuente", false).liquida();

      codice = "B35";
      // A zero or empty B35 skips the check, so only filled dates are parsed; e.g. "15032009"
      // gives year 2009, which is below 2010 and raises 1467.
      if (L(codice) != 0) {
        // Characters 4 to 7 of the trimmed value (ddmmyyyy) are read as a year; a value shorter
        // than eight characters or non-numeric there throws.
        if (Integer.parseInt(S(codice).trim().substring(4, 8)) 
         < 2010) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1467", 
              restituisciCodiceCampo("XX" + codice), 
              S(codice));
        }
      }
      
      // B41 follows the same year rule as B35.
      codice = "B41";
      if (L(codice) != 0) {
        if (Integer.parseInt(S(codice).trim().substring(4, 8)) 
         < 2010) {
          DIA(Costanti.BLOCCANTE_NO_BP, "1467", 
              restituisciCodiceCampo("XX" + codice), 
              S(codice));
        }
      }

      // The tax period in B49 and B50 is checked against Costanti.ANNO_PRESENTAZIONE.
      new DatePeriodoImposta(doc, getQuadro(), "B49", "B50", Costanti.ANNO_PRESENTAZIONE).liquida();

      codice = "B34";
      int naturaGiuridica = I(codice);
      // A zero legal nature raises 1016 and skips the range checks, which need a positive value.
      if (naturaGiuridica == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1016", 
        		restituisciCodiceCampo("XX" + codice), 
                "");
      }
      if (naturaGiuridica > 0) {
        // Without B54 the allowed codes are 1-29, 50, 51 and 53-58; with B54 only 30-44 are
        // allowed.
        if (I("B54") == 0) {
          // E.g. code 52 with B54 empty is not 50 or 51 and lies outside 1-29 and 53-58, so it
          // raises 1012; code 50 passes.
          if (   naturaGiuridica != 50
        	  && naturaGiuridica != 51
        	  && (naturaGiuridica < 1 || naturaGiuridica > 29)
        	  && (naturaGiuridica < 53 || naturaGiuridica > 58))  {
            DIA(Costanti.BLOCCANTE_NO_BP, "1012", 
                restituisciCodiceCampo("XX" + codice), 
                "");
          }
        }
        if (I("B54") != 0) {
          // E.g. code 25 with B54 set lies outside 30-44 and raises 1012.
          if (naturaGiuridica < 30 || naturaGiuridica > 44) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1012", 
                restituisciCodiceCampo("XX" + codice), 
                "");
          }
        }
      }

      // B51 and B52 must both be nonzero, each reporting 1016 on its own field.
      codice = "B51";
      if (I(codice) == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1016",
            restituisciCodiceCampo("XX" + codice),
            "");
      }

      codice = "B52";
      if (I(codice) == 0) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1016",
            restituisciCodiceCampo("XX" + codice),
            "");
      }
    } else {
      // The physical-person registry is checked through the "IRA11_AnagraficaPF" set of rules.
      new AnagraficaPFContribuente(doc, getQuadro(), tipoFornitore, 
    		                       "IRA11_AnagraficaPF").liquida();

      // Residence fields B28, B29, B30, B32 and B31 are passed in this order.
      new Residenza(doc, getQuadro(), 
    		        "B28", "B29", "B30", "B32", "B31", 
    		        Costanti.BLOCCANTE_NO_BP, true).liquida();

      codice = "B29";
      // getRegDaProv must return a numeric string, otherwise parseInt throws.
      int codiceRegioneResidenza = 
           Integer.parseInt(ComuniProvincia.getRegDaProv(S(codice)));
      // The region derived from the province in B29 must equal the integer in B9, otherwise 4608
      // is raised.
      if (codiceRegioneResidenza != I("B9")) {
        DIA(Costanti.BLOCCANTE_NO_BP, "4608", 
            restituisciCodiceCampo("XX" + codice), 
            "");
      }

      codice = "B33";
      // Dates on or before 31 December 2008 are rejected.
      if (L(codice) != 0) 
        if (  Util.isData1minoreUgualeData2(S(codice).trim(), "31122008")) 
          DIA(Costanti.BLOCCANTE_NO_BP, "1467", 
        	  restituisciCodiceCampo("XX" + codice), 
              S(codice));
    }
    
    // This runs on both paths, after either set of registry checks.
    new TelefonoFaxEmail(doc, getQuadro(), 
    		             "IRA11_TelefonoFaxEmail").liquida();
  }
}
