/*
 * Parses section E: a 14-character header split into a 3-character office code and an 11-character
 * act code, then six rows. Each row gets both codes and the record type.
 */
package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.StruttureF24;

/**
 * Sezione Erario del modello (E): codice ufficio e atto, 6 righe.
 */
public class SezioneErario extends SezF24
{
  public SezioneErario(char tipoRecV, String dati)
  {
    super('E');
    String[] parti = leggi(dati, 14, 6, lunghezza(StruttureF24.COL_ERARIO), true);
    if (parti == null)
    {
      return;
    }
    String codUff = parti[0].substring(0, 3).trim();
    String codAtto = parti[0].substring(3, 14).trim();
    for (int r = 1; r < parti.length; r++)
    {
      aggiungi(new RigaErario(tipoRecV, parti[r], codUff, codAtto));
    }
  }
}
