package zallavo.BQJCB102.strutture;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;

/**
 * Un record V (un modello F24) letto come testo: le sezioni seguono il tipo modello in posizione
 * 89.
 */
public class RecordV
{
  private final String content;

  public RecordV(String content)
  {
    // Null is kept as "" so the length checks below never meet null.
    this.content = content == null ? "" : content;
  }

  /** Il testo delle sezioni del modello, dalla posizione 90. */
  public String getSezioniTutte()
  {
    // A record of 90 characters or fewer has no section text and gives "".
    return content.length() > PagamentoF24.POS_TIPO_MOD + 1 ? content.substring(PagamentoF24.POS_TIPO_MOD + 1) : "";
  }

  /** Il campo SALDO del modello. */
  public String getSaldoFinale() throws CtrlSysException
  {
    // A record too short to hold the type character is read with the '3' layout.
    char tipoMod = content.length() > PagamentoF24.POS_TIPO_MOD ? content.charAt(PagamentoF24.POS_TIPO_MOD) : '3';
    StrField f = StruttureF24.getStrField("V" + tipoMod, "SALDO");
    // Throws instead of returning a cut-off field.
    if (content.length() < f.getInizio() + f.getLunghezza())
      throw new CtrlSysException("Record V non completo.");
    return content.substring(f.getInizio(), f.getInizio() + f.getLunghezza());
  }
}
