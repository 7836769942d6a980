package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modCUR2016.ConstantCUR16;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Implementa i controlli formali sul file della fornitura
 */
public class FiltroCUR16 implements ConstantCUR16
{

  protected int                  recLetti      = 0;
  protected String               codiceErrore  = "";
  protected long                 lFile         = 0;
  protected boolean              ordinamento   = true;
  protected int                  ctrRecB       = 0;
  protected Vector<Integer>      memNoOrd      = new Vector<Integer>();
  protected Map<String, int[]>   listCtrCertOp = new HashMap<String, int[]>();
  protected Map<String,List<BeanDia>> listDiaCert=new HashMap<String,List<BeanDia>>();

  public void elabora(String archInput, String tipoMod, int lRec, boolean fl_scrivi)
  throws IOException
  {
    try
    {
      boolean fl_Z = false;
      String modulo = new String();
      String currModulo = new String();

      BufferedReader br = new BufferedReader(new FileReader(archInput));

      String rigastring = br.readLine();
      recLetti = 1;
      File x = new File(archInput);
      lFile = x.length();
      // Length may be an exact multiple of lRec or exceed it by one byte; any other remainder is
      // rejected.
      if (lFile%lRec !=0 && lFile%lRec!=1) // Controllo dimensione file multipla
      {
        codiceErrore = "1000";
        br.close();
        return;
      }
      // The extra trailing byte is accepted only when fl_scrivi is true.
      if (lFile%lRec ==1 && !fl_scrivi) // Controllo dimensione file multipla
      {
        codiceErrore = "1060";
        br.close();
        return;
      }

      // readLine strips the line terminator, so 1898 characters fit a physical record of 1900
      // bytes with CR LF.
      if (rigastring == null || rigastring.length() != 1898) // Controllo 1 della dimensione del record fisico
      {
        codiceErrore = "1033";
        br.close();
        return;
      }

      if (rigastring.charAt(0) != 'A') // Controllo di inizio
      {
        codiceErrore = "0007";
        br.close();
        return;
      }

      // Module type is read from columns 15-19 of the A record and must equal tipoMod exactly.
      if (!rigastring.substring(15, 20).equals(tipoMod)) // Controllo tipo modulo
      {
        codiceErrore = "1007";
        br.close();
        return;
      }

      // Controllo tipo fornitore
      String tipoFornitore = rigastring.substring(20, 22);
      if ((tipoFornitore.trim().equals("")) || (tipoFornitore.equals("00")))
      {
        codiceErrore = "1063";
        br.close();
        return;
      }
      if ((!Util.numerico(tipoFornitore)) || (tipoFornitore.indexOf('.') != -1) || (tipoFornitore.indexOf(',') != -1) || (tipoFornitore.indexOf(' ') != -1))
      {
        codiceErrore = "1064";
        br.close();
        return;
      }
      int tipoFor = Integer.parseInt(tipoFornitore);
      // Supplier type must be at least 1 and value 4 is refused; there is no upper limit.
      if (tipoFor < 1 || tipoFor == 4)
      {
        codiceErrore = "1064";
        br.close();
        return;
      }

      // Controllo codice fornitore
      String CFfornitore = rigastring.substring(22, 38);
      if ((CFfornitore.trim().equals("")) || (CFfornitore.trim().equals("00000000000")))
      { // Codice fornitore assente
        codiceErrore = "1061";
        br.close();
        return;
      }

      if (!Util.controlloCFlegacy(CFfornitore)) // codifica errata Codice fornitore
      {
        codiceErrore = "1062";
        br.close();
        return;
      }

      // Files of two 1900-byte records or less are refused, so A and Z alone do not pass.
      if (x.length() <= 3800)
      { // errore formale
        codiceErrore = "1029";
        br.close();
        return;
      }

      /* Controlli su ogni record con struttura sequenziale:
         A = Record di intestazione
         B = Record di testa del singolo sostituto
         C = Record di testa del singolo percipiente - Revoca
         D = Record di testa del singolo percipiente
         G, H = Record di coda del singolo percipiente
         Z = Record di coda
      */

      char record = ' ';                // record corrente
      char recordPrecedente = ' ';      // precedente record
      boolean esisteRecB = false;       // True se esiste almeno un record 'B'
      boolean esisteRecC = false;       // True se esiste un record 'C' nel sostituto corrente
      int ctrRecD = 0;              // Numero di D per ogni sostituto
      int ctrRecG = 0;            // Numero di G per ogni sostituto
      int ctrRecH = 0;            // Numero di H
      List<String> listCfRecB = new ArrayList<String>();  // lista dei codici fiscali presente nei records b
      List<Integer> listProgCerInB = new ArrayList<Integer>(); // lista dei progressivi delle certificazioni del sostituto
      String cfSostituto = "";               // codice fiscale sostituto
      String cfPercipiente = "";        // codice fiscale percipiente
      String cfSostRevVar= "";          // codice fiscale sostituto di revoca/variazione
      String progCertificazione = "00000000"; // progressivo della certificazione
      String progCertCurr ="00000000"; // progressivo della certificazione

      String tipoOperazione = "";     // revoca/variazione

      int numCert;
      int numCertCurr;

      // Each record is checked in turn; the first blocking error sets codiceErrore, closes the
      // reader and returns, so later records are not read.
      while (rigastring != null)
      {
        // Controllo 2 della dimensione del record
        if (rigastring.length() != 1898)
        {
          codiceErrore = "0006";
          br.close();
          return;
        }

        if (fl_Z) // record presenti dopo il record Z
        {
          codiceErrore="0011";
          br.close();
          return;
        }

        switch(rigastring.charAt(0))
        {
          // CONTROLLI SU RECORD TESTA :

          case 'A':
            recordPrecedente = 'A'; // records di intestazione solo nella testa
            // An A record is allowed only as the first line read.
            if(recLetti>1)
            {
              codiceErrore="0008";
              br.close();
              return;
            }
            break;

          case 'B':    // Controllo dei record singoli

            ctrRecB++;                      // Contatore record B
            esisteRecB = true;              // Flag record B
            // Sorting state, module and certificate progressives restart at each B, so ordering is
            // checked per withholding agent.
            ordinamento = true;     // controllo ordinamento
            modulo = new String();          // modulo precedente
            listProgCerInB = new ArrayList<Integer>();// istanzio la lista progressivi delle certificazioni per il sostituto
            // On each new B the previous agent is closed: it must have at least one D, and a C
            // with no G gives non-blocking anomaly 6007.
            if (ctrRecB > 1)
            {
              if (ctrRecD < 1)
              {
                codiceErrore = "6001";
                br.close();
                return;
              }
              if(esisteRecC && ctrRecG < 1)
                addDiaAlSostituto(cfSostituto, new BeanDia("6007","","",""));
            }
            cfSostituto = rigastring.substring(1, 17);

            if(!isCfvalorizzato(cfSostituto))
            {
              codiceErrore = "6014";
              br.close();
              return;
            }
           	//Controllo se è presente un altro B con lo stesso sostituto
            if (listCfRecB.contains(cfSostituto))
            {
              codiceErrore = "6000";
              br.close();
              return;
            }
            listCfRecB.add(cfSostituto);

            // Nuovi contatori record
            ctrRecD = 0;
            ctrRecG = 0;
            ctrRecH = 0;
            esisteRecC = false;
            recordPrecedente = rigastring.charAt(0);
            progCertificazione = "00000000";
            cfPercipiente ="";
            break;

            // CONTROLLI SU ESISTENZA RECORDS DIFFERENTI :

          case 'C' :

            esisteRecC = true;
            record = rigastring.charAt(0);
            cfSostRevVar = rigastring.substring(1, 17);
            currModulo = rigastring.substring(17, 25);

            if(!isCfvalorizzato(cfSostRevVar))
            {
              codiceErrore = "6014";
              br.close();
              return;
            }
            // C resets the previous module to empty, so its module only needs to be numeric and
            // not less than the empty string, which always holds.
            modulo = new String();

            if (!Util.isNumericoAssoluto(currModulo))
            {
              codiceErrore = "6002";
              br.close();
              return;
            }
            esisteRecBordineModulo(esisteRecB, currModulo, modulo);
            if (codiceErrore.length() > 0)
            {
              br.close();
              return;
            }
            // A C record must immediately follow its B.
            if (recordPrecedente != 'B')
            {
              codiceErrore = "6003";
              br.close();
              return;
            }
            if (!cfSostituto.equals(cfSostRevVar))
              addDiaAlSostituto(cfSostituto, new BeanDia("6008","","",""));

            if(!listCtrCertOp.containsKey(cfSostituto))
              listCtrCertOp.put(cfSostituto, new int[6]);
            // Slot 0 of the per-agent counters marks that a C record exists; slots 1-2 hold G and
            // H counts, 3-5 D counts by operation type.
            listCtrCertOp.get(cfSostituto)[0]=1;

            // Controllo ordinamento di tutti i moduli
            modulo = currModulo;
            recordPrecedente = record;
            break;

          case 'D' :

            ctrRecD++;
            record = rigastring.charAt(0);
            cfSostRevVar = rigastring.substring(1, 17);
            currModulo = rigastring.substring(17, 25);
            cfPercipiente = rigastring.substring(25, 41);
            progCertCurr = rigastring.substring(41,46);
            tipoOperazione = rigastring.substring(83,84);

            modulo = new String();           //old modulo

            if(!isCfvalorizzato(cfSostRevVar))
            {
              codiceErrore = "6014";
              br.close();
              return;
            }
            if (!Util.isNumericoAssoluto(currModulo))
            {
              codiceErrore = "6002";
              br.close();
              return;
            }
            if(!isCfvalorizzato(cfPercipiente))
            {
              codiceErrore = "6015";
              br.close();
              return;
            }
            if(!isProgCerValorizzato(progCertCurr))
            {
              codiceErrore = "6013";
              br.close();
              return;
            }
            // The progressive must be unique within the current agent; the list restarts at every
            // B.
            if (listProgCerInB.contains(Integer.parseInt(progCertCurr.trim())))
            {
              codiceErrore = "6013";
              br.close();
              return;
            }
            listProgCerInB.add(Integer.parseInt(progCertCurr.trim()));
            esisteRecBordineModulo(esisteRecB, currModulo, modulo);
            if (codiceErrore.length() > 0)
            {
              br.close();
              return;
            }
            // Once the agent has a C, a D may not follow the B directly.
            if (esisteRecC && recordPrecedente == 'B')
            {
              codiceErrore = "6004";
              br.close();
              return;
            }
            if (!cfSostituto.equals(cfSostRevVar))
              addDiaAlSostituto(cfSostituto, new BeanDia("6009","","",""));

            // Each D progressive must be strictly greater than the previous one in the same agent,
            // e.g. 00003 after 00002 passes, 00002 after 00003 gives 6010; failures here are
            // non-blocking.
            if (Util.isNumericoAssoluto(progCertCurr))
            {
              numCert = Integer.parseInt(progCertificazione);
              numCertCurr = Integer.parseInt(progCertCurr);
              if (numCertCurr <= numCert)
                addDiaAlSostituto(cfSostituto, new BeanDia("6010","","",""));
            }
            else
              addDiaAlSostituto(cfSostituto, new BeanDia("6010","","",""));

            if (!listCtrCertOp.containsKey(cfSostituto))
              listCtrCertOp.put(cfSostituto, new int[6]);
            // Operation type column 83: blank counts into slot 3, A into slot 4, S into slot 5;
            // other values are not counted.
            if (tipoOperazione.equals(" "))
              listCtrCertOp.get(cfSostituto)[3]++;
            else if (tipoOperazione.equals("A"))
              listCtrCertOp.get(cfSostituto)[4]++;
            else if(tipoOperazione.equals("S"))
            	listCtrCertOp.get(cfSostituto)[5]++;

            // Controllo ordinamento di tutti i moduli
            modulo = currModulo;
            recordPrecedente = record;
            progCertificazione = progCertCurr;
            break;

          case 'Z' :

            if (!esisteRecB)
            {
              codiceErrore = "1006";    // almeno un record B è obbligatorio
              br.close();
              return;
            }
            if (ctrRecD < 1)
            {
              codiceErrore = "6001";    // almeno un record D è obbligatorio
              br.close();
              return;
            }
            if(esisteRecC && ctrRecG < 1)
              addDiaAlSostituto(cfSostituto, new BeanDia("6007","","",""));

            fl_Z = true;
            break;

          default :

            record = rigastring.charAt(0);
            if (record != 'G' && record != 'H')  // se non è G né H
            {
              codiceErrore = "1005";
              br.close();
              return;
            }

            if (record == 'G')
              ctrRecG++;  // verifica completezza record congiunti
            if (record == 'H')
              ctrRecH++;
            cfSostRevVar = rigastring.substring(1, 17);
            currModulo = rigastring.substring(17, 25);
            String cfPercRecVar = rigastring.substring(25, 41);
            progCertCurr = rigastring.substring(41,46);


            // Module ordering continues only between records of the same type; a change of type
            // restarts it from empty.
            if(record != recordPrecedente)
              modulo = new String();

      	    // Controllo ordinamento
            if (!Util.isNumericoAssoluto(currModulo))
            {
              codiceErrore = "6002";
              br.close();
              return;
            }
            if (ctrRecD < 1)
            {
              codiceErrore = "6005";
              br.close();
              return;
            }
            // Record types must not go back, so G then H is allowed but H then G gives 6006.
            if (!verificaOrdinamento(record+"", recordPrecedente+""))
            {
              codiceErrore = "6006";
              br.close();
              return;
            }
            if (!verificaOrdinamento(currModulo, modulo))
            {
              codiceErrore = "6006";
              br.close();
              return;
            }
            if (!cfSostituto.equals(cfSostRevVar))
              addDiaAlSostituto(cfSostituto, new BeanDia("6011","","",""));

            // G and H must repeat the agent, recipient and progressive of the D that precedes
            // them; mismatches are non-blocking 6011.
            if (!cfPercipiente.equals(cfPercRecVar))
              addDiaAlSostituto(cfSostituto, new BeanDia("6011","","",""));

            if(!progCertCurr.equals(progCertificazione))
              addDiaAlSostituto(cfSostituto, new BeanDia("6011","","",""));

            // Slots 1 and 2 are overwritten with running totals, so they end up holding the last
            // values seen for that agent.
            listCtrCertOp.get(cfSostituto)[1] = ctrRecG;
            listCtrCertOp.get(cfSostituto)[2] = ctrRecH;
            modulo = currModulo;
            recordPrecedente = record;
            break;
        }
        // fine del controllo su quel singolo record
        rigastring = br.readLine();
        recLetti++;
      }

      // fine del controllo
      if (!fl_Z)
      {
        codiceErrore = "0009";
        br.close();
        return;
      }
      // recLetti was incremented once past the last line, so it is corrected back to the number of
      // records read.
      recLetti--;
      br.close();
      return;
    }
    catch (FileNotFoundException e)
    {
      codiceErrore = "1010";
    }
  }

  protected void verificaRecordDettaglio (String rigastring, String tipoRec, String modulo)
  {
  }

  public String getCodiceErrore()
  {
    return codiceErrore;
  }

  public int getCtrRecB()
  {
    return ctrRecB;
  }

  public long getLFile()
  {
    return lFile;
  }

  public Vector<Integer> getMemNoOrd()
  {
  	if (memNoOrd == null)
  	{
      try
      {
        memNoOrd = new Vector<Integer>();
      }
      catch (Throwable exception)
      {
        System.err.println("Exception creating memNoOrd property.");
      }
    }
    return memNoOrd;
  }

  public boolean getOrdinamento()
  {
    return ordinamento;
  }

  public int getRecLetti()
  {
    return recLetti;
  }

  public Map<String,List<BeanDia>> getListDiaCert()
  {
    return listDiaCert;
  }

  public Map<String, int[]> getListCtrCertOp()
  {
    return listCtrCertOp;
  }

  /**
   * Sets 1006 if no B was seen, or 1079 if currMod sorts below modulo; callers must check
   * codiceErrore afterwards.
   */
  private void esisteRecBordineModulo(boolean esisteRecB, String currMod, String modulo)
  {
    if (!esisteRecB)
    {
      codiceErrore = "1006";          // almeno un record B è obbligatorio
      return;
    }
    if (!verificaOrdinamento(currMod, modulo))
    {
      codiceErrore = "1079";
      return;
    }
  }

  private boolean verificaOrdinamento(String current, String previous)
  {
    // Lexicographic comparison; for equal-length numeric strings it matches numeric order.
    if (current.compareTo(previous) < 0)
      return false;
    return true;
  }

  //inserisco il sostituto nella memoria per le segnalazioni non bloccanti
  //e le associo la lista delle anomalie non bloccanti
  private void addDiaAlSostituto(String cfSostituto, BeanDia beanDia)
  {
    if(!listDiaCert.containsKey(cfSostituto))
      listDiaCert.put(cfSostituto, new ArrayList<BeanDia>());
    listDiaCert.get(cfSostituto).add(beanDia);
  }
  //controllo che il codice fiscale sia valorizzato
  private boolean isCfvalorizzato(String cf)
  {
    if(cf.trim().length()==0)
      return false;

    if (Util.isNumericoAssoluto(cf.trim()))
    {
      if(Long.parseLong(cf.trim())==0)
      	return false;
    }
    return true;
  }
  //controllo che il progressivo certificazione sia valorizzato
  private boolean isProgCerValorizzato(String progCert)
  {
    if (!Util.isNumericoAssoluto (progCert))
    {
      return false;
    }

    if (Integer.parseInt(progCert.trim()) == 0)
    {
      return false;
    }
    return true;

  }



} //filtro cur16
