/*
 * Personal declaration model that sets the run constants in the shared Trace d, builds a document
 * from recordB and dich, and hands it to a calculator. The Inf is replaced by an InfUnico before
 * impostaCostanti runs, which depends on that type. The model also checks where an imported
 * archive came from, resets the intermediary and other record fields, and lists which child quadri
 * of RN or RX still lack confirmation.
 */
package it.zallavo.entrate.sco.modUNICOPF;

import it.zallavo.entrate.dic.common.v4.Assistenza;
import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO.ModelloUnico14;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOPF2014.AltreCostanti;
import it.zallavo.entrate.sco.modUNICOPF2014.LiquidatoreUNI;
import it.zallavo.entrate.sco.modUNICOPF2014.QuadroRXPrepara;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

import java.io.FileNotFoundException;
import java.io.IOException;

//-----------------------------------------------------------------------------
public class ModelloUNI14 extends ModelloUnico14 implements Assistenza {
  public ModelloUNI14() {
    super();
  }

  //--------------------------------------------------------------------
  // Liquida quadri studi di settore
  public int liquidaRXPrepara(boolean studi, boolean parametri) {
    // Runs in assistance mode with the given flags and always returns 0.
    getDiagnostici().setInf(new InfUnico());
    impostaCostanti(true, studi, parametri);
    //
    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);

    Quadro RX = new QuadroRXPrepara(d, doc, "RX");
    RX.liquida();
    return 0;
  }

  //--------------------------------------------------------------------
  public int liquidaWeb() {
    getDiagnostici().setInf(new InfUnico());
    boolean studi = false;
    boolean parametri = false;
    // Each flag is set when its record field is 1 or 2; assistance mode is off here.
    if( BL( 15 ) == 1 || BL( 15 ) == 2 )
      studi = true;
    if( BL( 16 ) == 1 || BL( 16 ) == 2 )
      parametri = true;
    impostaCostanti( false, studi, parametri );
    // costruisco il documento
    ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
    Liquidatore newmodello = createModelloUnico(d, doc);
    newmodello.liquida();
    return d.restituisciRC();
  }

  //---------------------------------------------------------------------------
  // Verifica che l'archivio importato provenga da Uniconline PF
  public String controllaImportazione() {
    int[] campi = { 4, 5, 6, 19, 20, 27, 48 };
    boolean errore = false;
    String msg = ""; // OK
    // Any of the listed fields being present, or field 7 differing from the fixed code, marks the
    // archive as foreign. Fields 58–69 are checked only if neither test failed. An empty string
    // means the archive passed.
    if (Util.esisteAlmenoUnCampo(recordB, campi))
      errore = true;
    if (!BS(7).trim().equals("02327910580"))
      errore = true;
    if(! errore) {
      if (Util.esisteAlmenoUnCampo(recordB, 58, 69))
        errore =true;
    }
    if (errore)
      msg = "Si sta tentando di importare un archivio che non è stato creato da Uniconline PF. \n"
          + "La dichiarazione potrebbe essere non corretta";
    return msg;
  }

  //--------------------------------------------------------------------
  // Aggiorna il record con i dati del professionista scelto
  public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {
    //recB è il recordb

    recB.impostaValore("0", 158); //intermedConsenso

    recB.impostaValore("0", 170); //impegno
    recB.impostaValore("0", 171); //firmato da

    // Index 0 of datiIntermediario is the type code, and indexes 1 and 2 are the two tax codes, so
    // the array needs at least three entries.
    recB.impostaValore(datiIntermediario[1], 201); //cf intermediario
    recB.impostaValore(datiIntermediario[2], 202); //cf fornitore
    recB.impostaValore("0", 203); //sez b
    recB.impostaValore("0", 204); //firma ou
    recB.impostaValore("", 205); //data invio
    recB.impostaValore("0", 206); //ricezione ou

    // Either branch leaves field 206 at "1"; only type "13" gets today's date in 205, and any
    // other type gets "0".
    if (datiIntermediario[0].equals("13")) {
      recB.impostaValore(Util.getDataCorrente(), 205); //data invio
      recB.impostaValore("1", 206); //ricezione ou
    } else {
      recB.impostaValore("0", 205); //data invio
      recB.impostaValore("1", 206); //ricezione ou

    }
    // Fields 207–213 are kept only for type "10".
    if (!datiIntermediario[0].equals("10")) {
      //pulizia dei campi 207-213
      for (int i = 207; i <= 213; i++) {
        recB.impostaValore("", i);
      }
    }
  }

  protected void azzeraTRecB() throws FileNotFoundException, IOException {

    // Fields cleared here come on top of those the superclass resets: 5, 8, 89, 105, 107, 160–162
    // and 215–224.
    super.azzeraTRecB();

    recordB.impostaValore("", 5);
    recordB.impostaValore("", 8);

    recordB.impostaValore("", 89); //CF_CED
    recordB.impostaValore("", 105); //codice famiglia
    recordB.impostaValore("", 107); // telefono
    for (int i = 160; i <= 162; i++) {
      recordB.impostaValore("", i);
    }

    for (int i = 215; i <= 224; i++) {
      recordB.impostaValore("", i);
    }
  }

  //---------------------------------------------------------------------------
  public void controlliFormaliAssistenza(String quadro) throws NumberFormatException,
    FileNotFoundException, IOException {
      super.controlliFormaliAssistenza(quadro);

      // Checking RN also runs the RV checks.
      if (quadro.equals("RN")) {
        super.controlliFormaliAssistenza("RV");
      }
    }

    //--------------------------------------------------------------------
    // Imposta le costanti del Trace
    protected void impostaCostanti(boolean assistenza, boolean studi, boolean parametri) {
      d.getInf().setNomeModello("UNI14");
      d.getInf().setAnnoPresentazione(2014);
      // The reference year is the presentation year minus one, so 2013, and DATA_FINE becomes
      // "31122013".
      d.getInf().setAnnoRiferimento(d.getInf().getAnnoPresentazione() - 1);
      d.azzeraRC();
      d.getInf().ASSISTENZA = assistenza;
      if (!assistenza) {
        // Outside assistance, CONFERMA is 8 when field 160 is 1 and 14 otherwise, and
        // BLOCCANTE_NO_BP is 4 only for supplier type 7 with field 221 at 1. In assistance mode,
        // all three levels are 16.
        if (BL(160) == 1)
          d.getInf().CONFERMA = 8;
        else
          d.getInf().CONFERMA = 14;
        //setto il bloccante della sola BP
        if( tipoFornitore == 7 && BL(221) == 1 )
          d.getInf().BLOCCANTE_NO_BP = 4;
        else
          d.getInf().BLOCCANTE_NO_BP = 16;
      } else {
        d.getInf().WARNING_CONTROLLI = 16;
        d.getInf().CONFERMA = 16;
        d.getInf().BLOCCANTE_NO_BP = 16;
      }
      // These values are static, so they are shared by every model and calculator that reads
      // AltreCostanti.
      AltreCostanti.studi = studi;
      AltreCostanti.parametri = parametri;
      AltreCostanti.web = d.getInf().currentContext == 1;
      ((InfUnico) d.getInf()).DATA_FINE = "3112" + d.getInf().getAnnoRiferimento();
    }

    protected String getVersione() {
      return "1.0.7";
    }

    protected Liquidatore createModelloUnico(Trace d, ContenutoDocumento doc, String quadro,
      int tipo_fornitore, String cf_fornitore, int prog_invio,
      int num_invio) {
        LiquidatoreUNI l =
          new LiquidatoreUNI(d, doc, quadro, tipo_fornitore, cf_fornitore, prog_invio, num_invio);
        return l;
      }

    private String restituisciListaQuadriDaConfermare(String[] listaQuadriFigli) {
      String listaQuadriDaConfermare = "";
      for (int i = 0; i < listaQuadriFigli.length; i++) {
        // A quadro that is absent from the declaration is skipped, except RN, which is always
        // checked.
        if (!dich.esisteQuadro(listaQuadriFigli[i])
          && !listaQuadriFigli[i].equals("RN"))
          continue;

        // A quadro is added when its confirmation field is not 1. For RX, the list {"RN"} gives
        // "RN" when RN is unconfirmed and "" when it is confirmed.
        if (L(listaQuadriFigli[i] + "99999900000001") != 1) {
          listaQuadriDaConfermare = listaQuadriDaConfermare + listaQuadriFigli[i];
        }
      }
      return listaQuadriDaConfermare;
    }

    public String impostaGerarchia(String quadro) {
      String[] listaQuadriFigli = new String[0];

      if (quadro.equals("RN"))
        listaQuadriFigli = new String[] { "AN", "RA", "RB", "RC", "FA", "RP", "CR", "RL", "RM", "RT", "RW", "AC", "CS" };
      else if (quadro.equals("RX"))
        listaQuadriFigli = new String[] { "RN" };
      // Any quadro other than RN or RX leaves the list empty, and an empty string is returned.
      return restituisciListaQuadriDaConfermare(listaQuadriFigli);
    }

    public String impostaGerarchiaMini(String quadro) {

      String[] listaQuadriFigli = null;

      if (quadro.equals("RN"))
        listaQuadriFigli = new String[] { "AN", "RA", "RB", "RC", "FA", "RP", "RL" };
      else if (quadro.equals("RX"))
        listaQuadriFigli = new String[] { "RN" };
      return restituisciListaQuadriDaConfermare(listaQuadriFigli);
    }

  }
