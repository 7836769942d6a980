/*
 * Holds the data of one supply: a temporary flag, an Origine value (F24Web unless set), the
 * supplier's Anagrafica and an ordered list of DatiPagamento. The constructor creates the list
 * empty, and setPagamenti can replace it as a whole.
 */
package zallavo.BQJCB102.strutture;

import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;

public class DatiF24
{
  private boolean _temporaneo = false;
  private Origine _flagOrigine = Origine.F24Web;
  private Anagrafica _fornitore = null;
  private Vector<DatiPagamento> pagamenti = null;

  public DatiF24()
  {
    pagamenti = new Vector<DatiPagamento>();
  }

  public boolean isTemporaneo()
  {
    return _temporaneo;
  }

  public void setTemporaneo(boolean newTemporaneo)
  {
    _temporaneo = newTemporaneo;
  }

  public Origine getFlagOrigine()
  {
    return _flagOrigine;
  }

  public void setFlagOrigine(Origine newOrigine) throws CtrlSysException
  {
    _flagOrigine = newOrigine;
  }

  public Anagrafica getFornitore()
  {
    return _fornitore;
  }

  public void setFornitore(Anagrafica anag)
  {
    _fornitore = anag;
  }
  
  public DatiPagamento getPagamento(int nRecM)
  {
    // nRecM counts from 1: with three payments, 3 returns the third (index 2) and 4 returns null
    // instead of throwing.
    return pagamenti.size() < nRecM ? null : pagamenti.elementAt(nRecM - 1);
  }
  
  public Vector<DatiPagamento> getPagamenti()
  {
    // Returns the held Vector itself, so adding to it changes this object's payments.
    return pagamenti;  
  }

  public void setPagamenti(Vector<DatiPagamento> pagamenti)
  {
    this.pagamenti = pagamenti;
  }
}
