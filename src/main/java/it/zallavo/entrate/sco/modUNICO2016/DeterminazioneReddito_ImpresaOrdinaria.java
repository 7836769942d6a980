/*
 * Checks the ordinary-accounting business income in quadro RF, one module at a time. For each
 * module it runs the delegated section and row checkers. It then sums the increase rows 7–31 into
 * RF032 and the decrease rows 34–55 into RF056, stores each total with inserisciCampo and raises a
 * blocking 1018 when the declared value differs. Checks that concern the whole return run only in
 * the first module. Subclasses supply the field codes in the protected fields and the abstract
 * checks, and liquidaDeterminazioneRedditoImpresa runs last for each module.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori.v4.SommaColonne;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
* Sezione "IL - DETERMINAZIONE DEL REDDITO D'IMPRESA (REDDITO DI IMPRESA ORDINARIA)"
*/
public abstract class DeterminazioneReddito_ImpresaOrdinaria extends Sezione
{
  /**
   * These field codes are passed to PlusvalenzeSopravvenienze in the first module only. They are
   * not assigned here, so subclasses set them.
   */
  protected String plusvalenze_complessive_col1;
  protected String plusvalenze_complessive_col2;
  protected String quota_plusvalenze_col1;
  protected String quota_plusvalenze_col2;
  protected String sopravvenienze_complessive;
  protected String quota_sopravvenienze;
  protected String reddito_imprese_marittime;
  /**
   * This is reset at each run of liquidaComponente, from BLOCCANTE_NO_BP or to 4 in assistance
   * mode, so it holds the level for the current run only.
   */
  protected int rcAppoBloccante;
  protected String codice_colonna_reddito_esente = "002";
  protected boolean partecipazione_societa_capitali = false;
  /**
   * These are the columns holding the totals of rows 31 and 55; the default 37 is read as column
   * 037, e.g. RF031037 followed by the module.
   */
  protected int colonna_totale_variazioni_aumento = 37;
  protected int colonna_totale_variazioni_diminuzione = 37;

  public DeterminazioneReddito_ImpresaOrdinaria(Trace d, ContenutoDocumento doc)
  {
    super(d, doc, "RF");
  }

  protected void liquidaComponente()
  {
    StringBuilder codice;
    long calcolato;
    
    // In assistance mode both levels become 4, but rcAppoConferma reaches only the first-module
    // plusvalenze and maritime-income checks, while the other checks keep their fixed levels.
    int rcAppoConferma = ((InfUnico)d.getInf()).CONFERMA;
    rcAppoBloccante = ((InfUnico)d.getInf()).BLOCCANTE_NO_BP;

    if (((InfUnico)d.getInf()).ASSISTENZA)
    {
      rcAppoConferma = 4;
      rcAppoBloccante = 4;
    }

    for (int m = 1; m <= doc.getMaxModulo(quadro); m++)
    {
      // The module number is padded to eight digits, so 1 becomes 00000001, and appended to every
      // field code so each module is checked on its own values.
      String modulo = Util.formNum(8, m);

      Sezione sez = new SezioneIAS(d, doc, 3, modulo);
      sez.liquida();
      
      if (doc.dich.esisteCampo("RF004001" + modulo) && doc.dich.esisteCampo("RF005001" + modulo))
      {
        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4469", "RF004001" + modulo, "");
      }
      
      Riga r = new SommaColonne(d, doc, quadro, 6, m, 4, d.getInf().BLOCCANTE_NO_BP);
      r.liquida();
      
      if (m == 1)        // controlli solo nel primo modulo
      {
        sez = new PlusvalenzeSopravvenienze(d, doc, quadro, "RF007001", "RF007002", "RF008001", "RF034001", "RF034002", "RF035001", plusvalenze_complessive_col1, plusvalenze_complessive_col2, quota_plusvalenze_col1, quota_plusvalenze_col2, sopravvenienze_complessive, quota_sopravvenienze, rcAppoConferma);
        sez.liquida();

        controlloRegimeForfetario();
        
        sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, reddito_imprese_marittime + "00000001", "RF00900100000001", "RF03700100000001", rcAppoConferma);
        sez.liquida();
      }

      codice = new StringBuilder("RF011001").append(modulo);
      // An amount in RF011 with RF010 at zero only asks for confirmation (4115); RF039 below gets
      // the same check.
      if ((L(codice.toString()) > 0) && (L("RF010001"+modulo) == 0))
      {
        DIA(((InfUnico)d.getInf()).CONFERMA, "4115", codice.toString(), S(codice.toString()));
      }

      sez = new CorrispettiviNonAnnotati(d, doc, quadro, modulo, 12);
      sez.liquida();
        
      controlloInteressiIndeducibili(modulo);

      // The column numbers given to these row checkers match the columns the increase total below
      // reads for the same rows (e.g. row 21 uses 3 here and column 003 there), so the two must
      // change together.
      r = new MaggioreSommaColonne(d, doc, quadro, 15, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new MaggioreSommaColonne(d, doc, quadro, 17, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new MaggioreSommaColonne(d, doc, quadro, 19, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new MaggioreSommaColonne(d, doc, quadro, 21, m, 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();
      
      r = new MaggioreSommaColonne(d, doc, quadro, 22, m, 4, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();
      
      r = new MaggioreSommaColonne(d, doc, quadro, 23, m, 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new MaggioreSommaColonne(d, doc, quadro, 25, m, 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();
      
      r = new MaggioreSommaColonne(d, doc, quadro, 26, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();
      
      r = new MaggioreSommaColonne(d, doc, quadro, 30, m, 3, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new RigaAltreVariazioni(d, doc, quadro, 31, m, colonna_totale_variazioni_aumento, true, "RF105001" + modulo);
      r.liquida();

      // totale delle variazioni in aumento (righe 7-31)
      calcolato = 0;
      // Each row adds only one column. Row 7 reads RF007002, row 22 reads RF022004, row 31 reads
      // RF031037 with the default field, and rows without a special case read column 001.
      for (int indriga = 7; indriga <= 31; indriga++)
      {
        String riga = Util.formNum(3, indriga);

        String colonna;
        if ((indriga == 7) || (indriga == 15) || (indriga == 17) || (indriga == 19) || (indriga == 26)) colonna = "002";
        else if ((indriga == 12) || (indriga == 21) || (indriga == 23) || (indriga == 25) || (indriga == 30)) colonna = "003";
        else if (indriga == 22) colonna = "004";
        else if (indriga == 31) colonna = Util.formNum(3, colonna_totale_variazioni_aumento);
        else                    colonna = "001";

        calcolato += L(quadro+riga+colonna+modulo);
      }
      
      codice = new StringBuilder("RF032001").append(modulo);
      inserisciCampo(codice.toString(), calcolato);
      // The declared total is compared with the recomputed sum after inserisciCampo, and any
      // difference is blocking.
      if (L(codice.toString()) != calcolato)
      {
        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", codice.toString(), S(codice.toString()), calcolato);
      }
      
      codice = new StringBuilder("RF039001").append(modulo);
      if ((L(codice.toString()) > 0) && (L("RF010001"+modulo) == 0))
      {
        DIA(((InfUnico)d.getInf()).CONFERMA, "4115", codice.toString(), S(codice.toString()));
      }
      
      codice = new StringBuilder("RF042003").append(modulo);
      calcolato = L("RF042001"+modulo) + L("RF042002"+modulo);

      controllaMaggioreUguale(codice.toString(), calcolato, d.getInf().BLOCCANTE_NO_BP);

      codice = new StringBuilder("RF043001").append(modulo);
      // The limit is 75% of RF023001, rounded, with a tolerance of 1. For example, RF023001 = 1001
      // gives 751, so RF043001 up to 752 passes and 753 raises 1027 for confirmation.
      calcolato = Math.round(D("RF023001"+modulo) * 0.75);
      if (L(codice.toString()) > calcolato + 1)
      {
        DIA(((InfUnico)d.getInf()).CONFERMA, "1027", codice.toString(), S(codice.toString()), calcolato);
      }
        
      codice = new StringBuilder("RF043003").append(modulo);
      calcolato = L("RF043002"+modulo);
      if (L(codice.toString()) < calcolato)
      {
        DIA(((InfUnico)d.getInf()).CONFERMA, "1406", codice.toString(), S(codice.toString()), calcolato);
      }

      r = new MaggioreSommaColonne(d, doc, quadro, 46, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      r = new MaggioreSommaColonne(d, doc, quadro, 47, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      controlloRedditoEsente(modulo);

      r = new MaggioreSommaColonne(d, doc, quadro, 52, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();
      
      if (m == 1)        // controlli solo nel primo modulo
      {
        r = new SpeseCFC(d, doc, quadro, 52, m, 2, quadro+"029001");
        r.liquida();
      }

      r = new MaggioreSommaColonne(d, doc, quadro, 53, m, 2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
      r.liquida();

      // RF118002 minus RF121003 is stored under the auxiliary code XF055037 of this module. It
      // must be inserted before the row 55 checker, which receives that code.
      calcolato = L("RF118002" + modulo) - L("RF121003" + modulo);
      inserisciCampo("XF055037"+modulo, calcolato);
      
      r = new RigaAltreVariazioni(d, doc, quadro, 55, m, colonna_totale_variazioni_diminuzione, false, "XF055037"+modulo);
      r.liquida();
      
      // Models whose name starts with U50 also add RF048002, on top of RF048001, which the loop
      // already summed.
      calcolato = calcolaVariazioniInDiminuzione(modulo);
      
      if (d.getInf().getNomeModello().startsWith("U50"))
      {
        calcolato += L("RF048002" + modulo);
      }
      
      codice = new StringBuilder("RF056001").append(modulo);
      inserisciCampo(codice.toString(), calcolato);
      if (L(codice.toString()) != calcolato)
      {
        DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1018", codice.toString(), S(codice.toString()), calcolato);
      }

      liquidaDeterminazioneRedditoImpresa(modulo);            
    }
  }

  abstract protected void liquidaDeterminazioneRedditoImpresa(String modulo);

  /**
   * Sums rows 34–55 of one module, reading one column per row: 002 for rows 34, 46, 47, 52 and 53,
   * 003 for rows 42 and 43, codice_colonna_reddito_esente for row 50, the configured total column
   * for row 55, and 001 otherwise. The result becomes RF056 before any model-specific addition.
   */
  protected long calcolaVariazioniInDiminuzione(String modulo)
  {
    long calcolato = 0;
    for (int indriga = 34; indriga <= 55; indriga++)
    {
      String riga = Util.formNum(3, indriga);

      String colonna;
      if ((indriga == 34) || (indriga == 46) || (indriga == 47) || (indriga == 52) || (indriga == 53)) colonna = "002";
      else if ((indriga == 42) || ((indriga == 43))) colonna = "003";
      else if (indriga == 50) colonna = codice_colonna_reddito_esente;
      else if (indriga == 55) colonna = Util.formNum(3, colonna_totale_variazioni_diminuzione);
      else                    colonna = "001";

      calcolato += L(quadro+riga+colonna+modulo);
    }
    return calcolato;
  }

  /**
   * These hooks run once per module (interest, exempt income) or in the first module only
   * (flat-rate regime).
   */
  abstract protected void controlloInteressiIndeducibili(String modulo);

  abstract protected void controlloRegimeForfetario();
  
  abstract protected void controlloRedditoEsente(String modulo);

} // fine Classe DeterminazioneReddito_ImpresaOrdinaria
