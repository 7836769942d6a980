package zallavo.BQJCB102.strutture;

import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;

/**
 * Un pagamento del file F24 telematico: il record M (dati del contribuente e del versamento) e i
 * record V che lo seguono (un modello ciascuno), tenuti come testo di 1898 caratteri.
 */
public class PagamentoF24
{
  /** Posizione del tipo modello nel record V. */
  public static final int POS_TIPO_MOD = 89;

  private String recM = null;
  /**
   * Kept in the order added. getRecV numbers them from 1 in that order.
   */
  private Vector<String> vRecV = new Vector<String>();

  public String getRecM()
  {
    return recM;
  }

  public void setRecM(String newRecM)
  {
    recM = newRecM;
  }

  public void addRecV(String recV)
  {
    vRecV.addElement(recV);
  }

  public Vector<String> getRecsV()
  {
    // This is the internal Vector, so changes made through it change this payment.
    return vRecV;
  }

  public int getNumRecV()
  {
    return vRecV.size();
  }

  /**
   * @param progRecV progressivo del record V nel pagamento, da 1
   */
  public String getRecV(int progRecV)
  {
    // A progRecV outside 1..getNumRecV() throws ArrayIndexOutOfBoundsException.
    return vRecV.elementAt(progRecV - 1);
  }

  /**
   * Tipo modello del record V indicato (' ' o '1', '2', '3', '4', '5', '8', '9', 'A', 'B', 'E',
   * 'F').
   */
  public char getTipoRecordV(int progRecV)
  {
    // The record must be at least 90 characters long, or charAt throws.
    return getRecV(progRecV).charAt(POS_TIPO_MOD);
  }

  /**
   * IBAN del conto di addebito, senza spazi; "" se non indicato.
   */
  public String getIban()
  {
    return getCampoM("IBAN").trim();
  }

  /**
   * Saldo finale del pagamento come scritto nel record M, es. "1.234,56".
   */
  public String getSaldoDisplay()
  {
    return getCampoM("DISPLAY_SALDO_TOT").trim();
  }

  private String getCampoM(String nomeCampo)
  {
    try
    {
      StrField f = StruttureF24.getStrField("MC", nomeCampo);
      // recM must already be set. Position and length come from the "MC" layout.
      return recM.substring(f.getInizio(), f.getInizio() + f.getLunghezza());
    }
    catch (CtrlSysException e)
    {
      // Turns the checked layout error into an unchecked one, keeping only its message, so the
      // public getters need no throws clause.
      throw new IllegalStateException(e.getMessage());
    }
  }
}
