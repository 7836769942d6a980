package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione del modello F, importi predeterminati (P): 10 righe, senza crediti.
 */
public class SezionePredeterminata extends SezF24
{
  public SezionePredeterminata(String dati)
  {
    super('P');
    String[] parti = leggi(dati, 0, 10, lunghezza(StruttureF24.COL_PREDET), false);
    if (parti == null)
    {
      return;
    }
    // parti[0] carries no header data here; the ten rows follow from index 1.
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaPredeterminato(parti[r]));
    }
  }
}
