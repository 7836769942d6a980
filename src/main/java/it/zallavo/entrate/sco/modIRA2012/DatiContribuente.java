/*
 * Checks quadro AN after the base Sezione checks. B19 decides whether the person fields B15/B16 or
 * the non-person field B17 must be filled, and data from both kinds raises 1316. Then a non-blank
 * B17 selects the non-person branch (anagraphics, residence, period dates, legal nature);
 * otherwise the person branch runs (anagraphics, residence, regional match, period start). Each
 * branch hands parts to helper sections through liquida(). Phone, fax and email are checked in
 * both cases.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2012.Residenza;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.TelefonoFaxEmail;

/**
 * Descrizione: Classe che gestisce i dati del quadro Anagrafici ed in particolare:
 * -l'identita' giuridica e fiscale del contribuente;
 * -il domicilio fiscale;
 * -il telefono <tel>, il fax <fax>, la email <emailRif>
 */
public class DatiContribuente extends Sezione
{
  /**
   * Passed unchanged to the anagraphic helper sections of both branches.
   */
  int tipoFornitore;
  public DatiContribuente(Trace d,ContenutoDocumento doc, int tipoFornitore) {
    super(d, doc, "AN");
    this.tipoFornitore = tipoFornitore;
    this.d = d;
  }

  @Override
  protected void liquidaComponente() {

    // The base Sezione checks run before the model-specific ones below.
    super.liquidaComponente();
    // CONTROLLI SU DATI DEL FORMATO SCHEDA
    int tipoDic = I("B19");   // modello dichiarato
    String codice = "";
    // Type 1 needs B15 and B16 filled and B17 blank; any type above 1 needs B17 filled and B15/B16
    // blank; 0 or less skips both checks.
    if (tipoDic == 1) {
      codice = "B15";
      if (S(codice).trim().length() == 0) { 
        DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX" + codice), S(codice));
      }
      codice = "B16";
      if (S(codice).trim().length() == 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX" + codice), S(codice));
      }
      codice = "B17";
      if (S(codice).trim().length() != 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4635", restituisciCodiceCampo("XX" + codice), S(codice));
      }
    } else if (tipoDic > 1) {
      codice = "B17";
      if (S(codice).trim().length() == 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4722", restituisciCodiceCampo("XX" + codice), S(codice));
      }
      codice = "B15";
      if (S(codice).trim().length() != 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX" + codice), S(codice));
      }
      codice = "B16";
      if (S(codice).trim().length() != 0) {
        DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX" + codice), S(codice));
      }
    }
    // The branch depends only on B17 being non-blank, not on B19, so an inconsistent B19 still
    // reaches one of the branches.
    boolean isPNF = S("B17").trim().length() != 0 ;
    // Person data means any field in the ranges 15–16 or 24–33 of record B; non-person data means
    // B17 or the range 34–52.
    boolean presenzaPF = Util.esisteAlmenoUnCampo(doc.recB, 15,16) || Util.esisteAlmenoUnCampo(doc.recB, 24,33);
    boolean presenzaPNF = isPNF || Util.esisteAlmenoUnCampo(doc.recB, 34,52);
    
    if (presenzaPF && presenzaPNF) { 
      // esistono dati sia della persona fisica e non fisica
      DIA(d.getInf().BLOCCANTE_NO_BP, "1316", "XXB", "");
    }

    if (isPNF) {
      // Persona non fisica
      AnagraficaPNFContribuente an = new AnagraficaPNFContribuente(d, doc, getQuadro(), tipoFornitore, "B2", "B17");
      an.liquida();
      ResidenzaPNFContribuente re = new ResidenzaPNFContribuente(d, doc, getQuadro(), "IRA12_ResidenzaPNFContribuente",false);
      re.liquida();

      //Period Imposta
      codice  = "B35";
      if(L(codice) != 0) {
        // Characters 4-7 of the trimmed date are taken as the year, assuming the ddmmyyyy form. A
        // value shorter than 8 characters throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        if (Integer.parseInt(S(codice).trim().substring(4, 8)) < 2011)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1467", restituisciCodiceCampo("XX" + codice), S(codice));       
      }
      codice  = "B41";
      if(L(codice) != 0) {
        if (Integer.parseInt(S(codice).trim().substring(4, 8)) < 2011)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1467", restituisciCodiceCampo("XX" + codice), S(codice));
      }        
      // The period dates in B49 and B50 are checked against the presentation year set by
      // updateAnno.
      DatePeriodoImposta dt = new DatePeriodoImposta(d, doc, getQuadro(), "B49", "B50", d.getInf().ANNO_PRESENTAZIONE);
      dt.liquida();
      //Natura Giuridica
      codice = "B34";
      int naturaGiuridica = I(codice);
      // A legal nature of 0 raises 1016; a negative one skips both range checks below.
      if(naturaGiuridica == 0)
      { DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
      }
      if(naturaGiuridica > 0)            
      { 
        // With B54 at 0 the allowed codes are 1–29, 50, 51 and 53–58; with B54 set only 30–44 are
        // allowed. For example, 30 passes only when B54 is non-zero, and 52 fails in both cases.
        if(I("B54") == 0)
        {
          if(naturaGiuridica != 50 && naturaGiuridica != 51 && !(naturaGiuridica >= 1 && naturaGiuridica <= 29) && !(naturaGiuridica >= 53 && naturaGiuridica <= 58))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "");
        }
        if(I("B54") != 0)
        {
          if(!(naturaGiuridica >= 30 && naturaGiuridica <= 44))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX" + codice), "");
        }
      }
      // B51 and B52 must both be non-zero, each raising 1016 on its own.
      codice = "B51";
      if(I(codice) == 0)
      { DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
      }
      codice = "B52";
      if(I(codice) == 0)
      { DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX" + codice), "");
      }
    } else {
      // Persona fisica
      AnagraficaPFContribuente ac = new AnagraficaPFContribuente(d, doc, getQuadro(), tipoFornitore, "IRA12_AnagraficaPF");
      ac.liquida();
      Residenza re = new Residenza(d, doc, getQuadro(), "B28", "B29", "B30", "B32", "B31", d.getInf().BLOCCANTE_NO_BP,true);
      re.liquida();

      // controllo coerenza regionale
      codice = "B29";
      // The province in B29 is mapped to its region code, which must equal the region declared in
      // B9.
      int codiceRegioneResidenza = Integer.parseInt(ComuniProvincia.getRegDaProv(S(codice)));
      if(codiceRegioneResidenza != I("B9"))
        DIA(d.getInf().BLOCCANTE_NO_BP, "4608", restituisciCodiceCampo("XX" + codice), "");

      // Period Imposta
      codice  = "B33";
      if(L(codice) != 0) {
        // Dates up to and including 31 Dec 2010 raise 1467, which matches the year-below-2011 test
        // used for B35 and B41.
        if (Util.isData1minoreUgualeData2(S(codice).trim(),"31122010"))
          DIA(d.getInf().BLOCCANTE_NO_BP, "1467", restituisciCodiceCampo("XX" + codice), S(codice));       
      }
    } // fine persona fisica

    // Runs after either branch, so contact data are checked for both kinds of taxpayer.
    TelefonoFaxEmail tfe = new TelefonoFaxEmail(d, doc, getQuadro(), "IRA12_TelefonoFaxEmail");
    tfe.liquida();
  }
}
