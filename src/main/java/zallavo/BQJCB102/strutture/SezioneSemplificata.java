package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione del modello E, F24 semplificato (S): codice ufficio e atto, identificativo dell'operazione, 10 righe.
 */
public class SezioneSemplificata extends SezF24
{
  public SezioneSemplificata(String dati)
  {
    super('S');
    String[] parti = leggi(dati, 32, 10, lunghezza(StruttureF24.COL_SEMPLIF), true);
    if (parti == null)
    {
      return;
    }
    // The 32-character header holds the office code (0-2), the act code (3-13) and the operation
    // identifier (14-31), all copied onto each row.
    String codUff = parti[0].substring(0, 3).trim();
    String codAtto = parti[0].substring(3, 14).trim();
    String idOperazione = parti[0].substring(14, 32).trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaSemplificato(parti[r], codUff, codAtto, idOperazione));
    }
  }
}
