package zallavo.BQJCB102.strutture;

import java.util.Vector;

/**
 * Una sezione del record V: eventuale testata, righe di lunghezza fissa, totale a debito, totale
 * a credito (se la sezione li ammette), segno e saldo. La sezione legge la sua parte della stringa
 * ricevuta e lascia in getResto() quella delle sezioni che seguono.
 */
public abstract class SezF24
{
  private final char tipoSezione;
  private final Vector<RigaF24> righe = new Vector<RigaF24>();
  private boolean ok = false;
  private boolean conCrediti = true;
  private long totaleDebito = 0L;
  private long totaleCredito = 0L;
  private long saldo = 0L;
  private String segnoSaldo = " ";
  private String resto = "";

  protected SezF24(char tipoSezione)
  {
    this.tipoSezione = tipoSezione;
  }

  /** Lunghezza di una riga dalle colonne del tracciato (-1 = importo di 15 cifre). */
  protected static int lunghezza(int[] colonne)
  {
    // Any negative width counts as a 15-digit amount, e.g. {4, 20, 4, 4, -1, -1} gives 62.
    int n = 0;
    for (int c : colonne)
    {
      n += c < 0 ? 15 : c;
    }
    return n;
  }

  /**
   * Legge testata, righe e totali; restituisce le righe come testo (la testata e' la prima voce),
   * o null se la stringa e' troppo corta o i totali non sono numerici.
   */
  protected String[] leggi(String dati, int lungTesta, int nRighe, int lungRiga, boolean conCrediti)
  {
    this.conCrediti = conCrediti;
    // The totals take 46 characters: 15 for the debit, 15 for the credit, 1 for the sign and 15
    // for the balance. Without credits they take 31.
    int lungTotali = 15 + (conCrediti ? 15 : 0) + 1 + 15;
    // E.g. no header and 6 rows of 62 need 0 + 372 + 46 = 418 characters.
    int lung = lungTesta + nRighe * lungRiga + lungTotali;
    if (dati == null || dati.length() < lung)
    {
      return null;
    }
    String[] parti = new String[nRighe + 1];
    // The header is always at index 0, even when lungTesta is 0 and it is "".
    parti[0] = dati.substring(0, lungTesta);
    for (int r = 0; r < nRighe; r++)
    {
      int da = lungTesta + r * lungRiga;
      parti[r + 1] = dati.substring(da, da + lungRiga);
    }
    int pos = lungTesta + nRighe * lungRiga;
    try
    {
      totaleDebito = Long.parseLong(dati.substring(pos, pos + 15));
      pos += 15;
      if (conCrediti)
      {
        totaleCredito = Long.parseLong(dati.substring(pos, pos + 15));
        pos += 15;
      }
      segnoSaldo = dati.substring(pos, pos + 1);
      pos += 1;
      saldo = Long.parseLong(dati.substring(pos, pos + 15));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
    // The text after this section is left for the next section. resto and ok change only when the
    // whole read succeeds.
    resto = dati.substring(lung);
    ok = true;
    return parti;
  }

  /** Le righe senza alcun dato non fanno parte della sezione. */
  protected void aggiungi(RigaF24 riga)
  {
    if (!riga.isVuota())
    {
      righe.addElement(riga);
    }
  }

  private static long importo(String s)
  {
    try
    {
      // A row amount that is not a number counts as zero, so the total check fails rather than
      // throwing.
      return Long.parseLong(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0L;
    }
  }

  private long sommaDebiti()
  {
    long n = 0L;
    for (RigaF24 r : righe)
    {
      n += importo(r.getDebito());
    }
    return n;
  }

  private long sommaCrediti()
  {
    long n = 0L;
    for (RigaF24 r : righe)
    {
      n += importo(r.getCredito());
    }
    return n;
  }

  public char getTipoSezione() { return tipoSezione; }
  /**
   * This is the internal Vector. Rows added through aggiungi() are the ones kept free of empty
   * rows.
   */
  public Vector<RigaF24> getRighe() { return righe; }
  public int getNRows() { return righe.size(); }
  public String getResto() { return resto; }
  public boolean isOK() { return ok; }
  public long getTotaleDebito() { return totaleDebito; }
  public long getTotaleCredito() { return totaleCredito; }
  public long getSaldo() { return saldo; }
  public String getSegnoSaldo() { return segnoSaldo; }

  /** Il totale a debito e' la somma dei debiti delle righe. */
  public boolean isTotDebOK()
  {
    return totaleDebito == sommaDebiti();
  }

  /** Il totale a credito e' la somma dei crediti delle righe. */
  public boolean isTotCredOK()
  {
    return !conCrediti || totaleCredito == sommaCrediti();
  }

  /** Il saldo e' la differenza tra debiti e crediti, senza segno. */
  public boolean isSaldoOK()
  {
    // E.g. debit 10000 and credit 2500 need a saldo of 7500; debit 10000 and credit 12000 need
    // 2000.
    return saldo == Math.abs(totaleDebito - totaleCredito);
  }

  /** 'P' con debiti maggiori o uguali ai crediti, 'N' se i crediti sono maggiori, ' ' per una sezione non utilizzata. */
  public boolean isSegnoOK()
  {
    // An unused section has no rows and both totals at zero, and must have a blank sign.
    if (righe.isEmpty() && totaleDebito == 0 && totaleCredito == 0)
    {
      return segnoSaldo.equals(" ");
    }
    // Equal non-zero totals take "P"; credit 12000 against debit 10000 takes "N".
    return segnoSaldo.equals(totaleCredito > totaleDebito ? "N" : "P");
  }
}
