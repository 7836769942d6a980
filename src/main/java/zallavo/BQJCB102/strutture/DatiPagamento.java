/*
 * Models one payment: taxpayer and payer details, identifying codes, IBAN, payment date and a list
 * of RigaF24 rows. addRiga appends rows and keeps _saldoFinale as debits minus credits. The
 * balance matches the rows only while rows go through addRiga and not straight into the Vector
 * from getRigheF24, and only until setSaldoFinale overwrites it.
 */
package zallavo.BQJCB102.strutture;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;

public class DatiPagamento
{
  private String _rifCliente = "";
  private Anagrafica _contribuente = null;
  private boolean _esercizioACavallo = false;
  private String _tipoVersante = "0";
  private AnagPF _versante = null;
  private String _codiceIdentificativo = "";
  private String _cfCoobbligato = "";
  private String _cfFiduciario = "";
  private String _iban = "";
  private Date _dataVersamento = null;
  private long _saldoFinale = 0;
  private String _tipoModello = "";
  private Vector<RigaF24> _righeF24 = null;

  public DatiPagamento()
  {
  }

  public Date getDataVersamento()
  {
    return _dataVersamento;
  }

  public void setDataVersamento(String newDataVersamento) throws CtrlSysException
  {
    // Parses strictly as day, month and four-digit year. With lenient mode off, an impossible day
    // such as 31 in a 30-day month is rejected instead of rolling into the next month, and any
    // failure leaves the previous date untouched.
    SimpleDateFormat frm = new SimpleDateFormat("ddMMyyyy", Locale.ITALY);
    frm.setLenient(false);
    Date appo = null;
    try
    {
      appo = frm.parse(newDataVersamento);
    }
    catch (ParseException e)
    {
      throw new CtrlSysException("DatiF24.setDataVersamento(): Indicare una data nel formato GGMMAAAA.");
    }
    _dataVersamento = appo;
    frm = null;
  }

  public boolean isEsercizioACavallo()
  {
    return _esercizioACavallo;
  }
  
  public String getRifCliente()
  {
    return _rifCliente;
  }

  public void setRifCliente(String string)
  {
    _rifCliente = string;
  }

  public Anagrafica getContribuente()
  {
    return _contribuente;
  }

  public void setContribuente(Anagrafica anag, boolean esercizioACavallo)
  {
    _contribuente = anag;
    // The flag is kept only for an AnagPNF contribuente; any other type, or null, forces it to
    // false whatever the caller passed.
    _esercizioACavallo = anag instanceof AnagPNF && esercizioACavallo;
  }

  public String getTipoVersante()
  {
    return _tipoVersante;
  }

  public AnagPF getVersante()
  {
    return _versante;
  }

  public void setVersante(AnagPF anag, String tipoVersante) throws CtrlSysException
  {
    _versante = anag;
    _tipoVersante = tipoVersante;
  }

  public String getCfCoobbligato()
  {
    return _cfCoobbligato;
  }

  public void setCfCoobbligato(String string)
  {
    _cfCoobbligato = string;
  }

  public String getCodiceIdentificativo()
  {
    return _codiceIdentificativo;
  }

  public void setCodiceIdentificativo(String string)
  {
    _codiceIdentificativo = string;
  }

  public String getCfFiduciario()
  {
    return _cfFiduciario;
  }

  public void setCfFiduciario(String string)
  {
    _cfFiduciario = string;
  }

  public String getTipoModello()
  {
    return _tipoModello;
  }

  public void setTipoModello(String newMod) throws CtrlSysException
  {
    _tipoModello = newMod;
  }

  public String getIban()
  {
    return _iban;
  }

  public void setIban(String newIban)
  {
    _iban = newIban;
  }

  public long getSaldoFinale()
  {
    return _saldoFinale;
  }

  public void setSaldoFinale(long saldoFinale)
  {
    _saldoFinale = saldoFinale;
  }

  public Vector<RigaF24> getRigheF24()
  {
    // Created lazily, so callers always get a Vector, empty when no row has been added.
    if (_righeF24 == null)
    {
      _righeF24 = new Vector<RigaF24>();
    }
    return _righeF24;
  }

  public void addRiga(RigaF24 riga) throws CtrlSysException
  {
    if (riga == null)
    {
      return;
    }
    // Both amounts must be numeric strings; otherwise parseLong throws an unwrapped
    // NumberFormatException before anything changes.
    long credito = Long.parseLong(riga.getCredito());
    long debito = Long.parseLong(riga.getDebito());
    if (_righeF24 == null)
    {
      _righeF24 = new Vector<RigaF24>();
    }
    // A row counts only when exactly one amount is positive. Credit 200 takes the balance from 500
    // to 300, and debit 500 raises it from 0 to 500. Both positive throws without adding, and both
    // zero drops the row silently.
    if (credito > 0)
    {
      if (debito > 0)
      {
        throw new CtrlSysException("DatiF24.addRiga(): Non è possibile valorizzare contemporaneamente Credito e Debito.");
      }
      _saldoFinale -= credito;
      _righeF24.addElement(riga);
    }
    else if (debito > 0)
    {
      _saldoFinale += debito;
      _righeF24.addElement(riga);
    }
  }
}
