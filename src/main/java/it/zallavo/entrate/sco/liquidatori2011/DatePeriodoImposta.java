package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Controllo coerenza delle date con previsione del periodo di imposta.
 */
public class DatePeriodoImposta extends Date {
  
  int anno_modello;
  boolean USP;

  /**
   * Esegue un controllo tra due date e tenendo conto del periodo di imposta.
   * @param doc documento
   * @param quadro quadro
   * @param dataInizio codice data inizio contabilizzazione 
   * @param dataFine codice data fine contabilizzazione
   * @param anno_modello anno del modello 
   * @param USP true = usp 
   */
  public DatePeriodoImposta(
      final ContenutoDocumento doc,
      final String quadro,
      final String dataInizio,
      final String dataFine,
      final int anno_modello,
      final boolean USP) {
    super(doc, quadro, dataInizio, dataFine);

    this.anno_modello = anno_modello;
    this.USP = USP;
  }
  
  /**
   * Esegue un controllo tra due date e tenendo conto del periodo di imposta.
   * @param doc documento
   * @param quadro quadro
   * @param dataInizio codice data inizio contabilizzazione 
   * @param dataFine codice data fine contabilizzazione
   * @param anno_modello anno del modello 
   */
  public DatePeriodoImposta(
      final ContenutoDocumento doc,
      final String quadro,
      final String dataInizio,
      final String dataFine,
      final int anno_modello) {
    this(doc, quadro, dataInizio, dataFine, anno_modello, false);
  }

  @Override
  protected void liquidaComponente() {
    // Here both dates are mandatory, so empty dates are reported before the parent checks run.
    if (L(dataInizio) == 0) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX" + dataInizio, "");
    }
    if (L(dataFine) == 0) {
      DIA(Costanti.BLOCCANTE_NO_BP, "1016", "XX" + dataFine, "");
    }
    super.liquidaComponente();
    
    // USP declarations skip the tax-period bounds.
    if (!USP) {
      // The end date must not be later than 30 December of the model year.
      if (!Util.isData1minoreUgualeData2(S(dataFine), "3012" + anno_modello)) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1367", "XX" + dataFine, S(dataFine), "");
      }
      // An end date on or before 30 December of the year before the model year is only a warning,
      // same code as the blocking case.
      if (Util.isData1minoreUgualeData2(S(dataFine), "3012" + (anno_modello - 1))) { 
        DIA(Costanti.WARNING, "1367", "XX" + dataFine, S(dataFine), "");
      }
    }
  }
}
