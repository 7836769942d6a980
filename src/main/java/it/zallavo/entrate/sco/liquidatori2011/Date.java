package it.zallavo.entrate.sco.liquidatori2011;

/**
 * Classe per la gestione del controllo coerenza delle date.
 */
public class Date extends Sezione {

  /**
   * Attributi di classe.
   */
  protected String dataInizio;
  protected String dataFine;

  /**
   * Costruisce un controllo tra le date.
   * 
   * @param doc documento
   * @param quadro quadro
   * @param dataInizio codice campo 1 (data di inizio)
   * @param dataFine codice campo 2 (data di fine)
   */
  public Date(
      final ContenutoDocumento doc,
      final String quadro,
      final String dataInizio,
      final String dataFine) {
    super(doc, quadro);
    this.dataInizio = dataInizio;
    this.dataFine = dataFine;
  }

  /**
   * Esegue i controlli concordati.
   */
  @Override
  protected void liquidaComponente() {
    // If only one date is filled, the missing one is reported; both empty is accepted here.
    if (L(dataInizio) != 0 || L(dataFine) != 0) {
      if (L(dataInizio) == 0) {
        DIA(
            Costanti.BLOCCANTE_NO_BP,
            "1352",
            restituisciCodiceCampo("XX" + dataInizio),
            "",
            "");
      }
      if (L(dataFine) == 0) {
        DIA(
            Costanti.BLOCCANTE_NO_BP,
            "1352",
            restituisciCodiceCampo("XX" + dataFine),
            "",
            "");
      }
    }

    if (L(dataInizio) != 0 && L(dataFine) != 0) {
      if (!isDateCongruenti(S(dataInizio), S(dataFine))) {
        DIA(Costanti.BLOCCANTE_NO_BP, "1361", "XX" + dataInizio, "", "");
      }
    }
  }

  /**
   * Verifica se la prima data e' minore o uguale alla seconda.
   * 
   * @return boolean
   */
  private boolean isDateCongruenti(final String data1, final String data2) {
    int dataInizio = 0;
    int dataFine = 0;
    // Dates are rebuilt from ddmmyyyy as yyyymmdd so integer order matches calendar order, e.g.
    // 15032010 becomes 20100315; a date not 8 long counts as 0.
    if (data1.length() == 8) {
      dataInizio =
          Integer.parseInt(
              data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
    }

    if (data2.length() == 8) {
      dataFine =
          Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
    }

    // Equal dates count as congruent.
    if (dataFine >= dataInizio) {
      return true;
    }
    return false;
  }
}
