/*
 * Checks the contributor section of the declaration and runs its sub-checks. The declaration type
 * in B19 decides which of B15, B16 and B17 must be filled or left blank. A non-blank B17 then
 * selects the non-natural-person path: its own registry and tax period date checks and checks on
 * B34, B51 and B52. Otherwise the natural-person registry check runs. Both paths end with the
 * telephone, fax and email check and the signature component.
 */
package it.zallavo.entrate.sfe.modIRA19;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPNFContribuente;
import it.zallavo.entrate.sco.liquidatori2019.DatePeriodoImposta;
import it.zallavo.entrate.sco.liquidatori2019.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.TelefonoFaxEmail;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** Liquidatore dei dati del contribuente */
public class DatiContribuente extends Sezione {
  /**
   * Supplier type, passed unchanged to both registry checks.
   */
  int tipoFornitore;

  /** Costruttore */
  public DatiContribuente(Trace d, ContenutoDocumento doc, int tipoFornitore) {
    super(d, doc, "AN");
    this.tipoFornitore = tipoFornitore;
    this.d=d;
  }
  
  /** Operazioni da eseguire */
  protected void liquidaComponente() {
    // The parent's checks run before any rule of this section.
    super.liquidaComponente();
    
    // 1 is an original declaration and above 1 a corrective or integrative one; 0 or any negative
    // value skips both sets of checks below.
    int tipoDic =  I("B19");
    String codice = "";
    if (tipoDic == 1) { //ORIGINARIA
      codice = "B15";
      if (S(codice).trim().length()==0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX"+codice), S(codice));
      codice = "B16";
      if (S(codice).trim().length()==0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX"+codice), S(codice));
      codice = "B17";
      if (S(codice).trim().length()!=0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4635", restituisciCodiceCampo("XX"+codice), S(codice));
    }
    else if (tipoDic > 1) { //CORRETTIVA O INTEGRATIVA
      // The reverse of the original case: B17 is required and B15 and B16 must be blank.
      codice = "B17";
      if (S(codice).trim().length()==0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4722", restituisciCodiceCampo("XX"+codice), S(codice));
      codice = "B15";
      if (S(codice).trim().length()!=0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX"+codice), S(codice));
      codice = "B16";
      if (S(codice).trim().length()!=0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX"+codice), S(codice));
    }

    // Only B17 decides the path below, whatever B19 holds.
    boolean isPNF = S("B17").trim().length() != 0;
    //considero la presenza se ho almeno un campo valorizzato
    boolean presenzaPF = Util.esisteAlmenoUnCampo(doc.recB, 15, 16) || Util.esisteAlmenoUnCampo(doc.recB, 24, 26);
    //considero la presenza se ho almeno un campo valorizzato
    boolean presenzaPNF = isPNF || Util.esisteAlmenoUnCampo(doc.recB, 34, 52);

    // For example, B15 filled and B40 filled gives diagnostic 1316 once, and the B17 path is still
    // chosen only by B17.
    if (presenzaPF && presenzaPNF) { //Sono valorizzati nello stesso tempo i dati sia di PF che di PNF
      DIA(d.getInf().BLOCCANTE_NO_BP, "1316", "XXB", "");
    }
    
    if (isPNF==true) {
      //Anagrafica soggetto diverso da persona fisica
      AnagraficaPNFContribuente an = new AnagraficaPNFContribuente(d, doc, getQuadro(), tipoFornitore, "B2", "B17");
      an.liquida();
      
      //Date del periodo d'imposta
      DatePeriodoImposta dt = new DatePeriodoImposta(d, doc, getQuadro(), "B49", "B50", d.getInf().getAnnoPresentazione(),
          tipoDic==2 );
      // Passes true only when B19 is exactly 2, so other corrective or integrative values pass
      // false.
      dt.liquida();

      codice = "B34";
      // Kept in a variable because the situation rule below needs it again.
      int naturaGiuridica = I(codice);
      if (naturaGiuridica == 0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",restituisciCodiceCampo("XX"+codice), "");
      codice = "B51";
      if (I(codice) == 0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",restituisciCodiceCampo("XX"+codice), "");
      codice = "B52";
      if ( I(codice) == 0)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",restituisciCodiceCampo("XX"+codice), "");
      
      // con situazione 8 la natura giuridica deve essere 23
      String situazione = "B52";
      // Situation 8 needs legal nature 23; the severity is 4 in assistance mode and otherwise the
      // confirmation level.
      if (I(situazione) == 8 && naturaGiuridica != 23) 
        DIA(d.getInf().ASSISTENZA?4:d.getInf().CONFERMA,"4606",restituisciCodiceCampo("XX"+situazione), S(situazione));
    }
    else {
      //Anagrafica persona fisica
      AnagraficaPFContribuente ac=new AnagraficaPFContribuente(d, doc, getQuadro(), tipoFornitore, "IRA19_AnagraficaPF");
      // Runs only when B17 is blank.
      ac.liquida();
    }
    

    //TELEFONO FAX EMAIL
    TelefonoFaxEmail tfe = new TelefonoFaxEmail(d, doc, getQuadro(), "IRA19_TelefonoFaxEmail"); 
    // Runs on both paths.
    tfe.liquida();

    //FIRMA
    new FirmaDichiarazione(d, doc, getQuadro(), 65);
  }
}
