package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Modello;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.diagnostica.v5.DocException;
import it.zallavo.entrate.dic.documento.v5.Campo;
import it.zallavo.entrate.dic.documento.v5.Dichiarazione;
import it.zallavo.entrate.dic.documento.v5.DocManager;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.RecordParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class FileTelematico 
{
  protected DiagnosticaDocumento diagnosticaDocumento = null;

  public DiagnosticaDocumento getDiagnostica() {
    return diagnosticaDocumento;
  }

  protected int selectedModello = 0;

  protected String codiceFornitura;

  protected String tipoFornitore;

  protected String cfFornitore;

  protected String vers_data;

  public static int SCARTO_FILE = 24;

  protected Dichiarazione dich = null;

  /**
   * valori del record B
   */
  protected RecordParser valoreB = null;
  protected Specifiche specifiche = null;

  protected int loop = 1;
  protected int nRecVar;

  int[] cursori75;
  int[] iniziRiga;
  int[] ultimiLoop;

  protected StringBuffer bufferFissaA;
  protected StringBuffer bufferFissaB;
  protected StringBuffer bufferFissaZ;

  protected int posizioneProdSoft;

  protected ByteArrayOutputStream out = new ByteArrayOutputStream();

  private ByteArrayOutputStream[] tmpFilesWeb = null;
  private ByteArrayOutputStream[] buffersWeb = null;

  /**
   * costruttore vuoto
   * @param tipoModello String
   * @param anno String
   * @param tipiRecord char[]
   */
  public FileTelematico(String tipoModello, String anno, char[] tipiRecord)
  {
  }

  /**
   * Costruttore
   * @param dich Dichiarazione
   * @param recordB RecordParser informazioni relative al record b ed all'intermediario
   * @param tipoModello String tipo modello
   * @param anno String
   * @param tipiRecord char[]
   * @param posizioneProdSoft int
   * @param tipoFornitore String
   * @param cfFornitore String
   * @param vers_data String
   */
  public FileTelematico(Dichiarazione dich, RecordParser recordB, String tipoModello, String anno, char[] tipiRecord, int posizioneProdSoft, String tipoFornitore, String cfFornitore, String vers_data) {

    createSpecifiche( tipoModello, anno, tipiRecord );

    this.posizioneProdSoft = posizioneProdSoft;

    nRecVar = 0;
    if (specifiche.getTIPI_RECORD() != null) {
      nRecVar = specifiche.getTIPI_RECORD().length;
    }
    // One buffer, cursor and row counter for each record type. Indices follow the order of
    // specifiche.getTIPI_RECORD().
    tmpFilesWeb = new ByteArrayOutputStream[nRecVar];
    buffersWeb = new ByteArrayOutputStream[nRecVar];
    cursori75 = new int[nRecVar];
    iniziRiga = new int[nRecVar];
    ultimiLoop = new int[nRecVar];
    for (int i = 0; i < nRecVar; i++) {
      tmpFilesWeb[i] = new ByteArrayOutputStream();
      cursori75[i] = 1;
      iniziRiga[i] = 0;
      ultimiLoop[i] = 0;
    }

    this.dich = dich;
    // Works on a clone, because fissaB overwrites positions 1, 3 and the producer position of this
    // record.
    valoreB = (RecordParser)recordB.clone();
    this.tipoFornitore = tipoFornitore;
    this.cfFornitore = cfFornitore;
    this.vers_data = vers_data;
    // Used as the supply code in the A record, unless setCodiceFornitura replaces it.
    codiceFornitura = tipoModello + anno;
  }

  /**
   * Costruttore con posizione del produttore software pari a 7
   * @param dich Dichiarazione
   * @param recordB RecordParser
   * @param TIPO_MODELLO String
   * @param ANNO String
   * @param TIPI_RECORD char[]
   * @param tipoFornitore String
   * @param cfFornitore String
   * @param vers_data String
   */
  public FileTelematico(Dichiarazione dich, RecordParser recordB, String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD, String tipoFornitore, String cfFornitore, String vers_data) {
    this(dich, recordB, TIPO_MODELLO, ANNO, TIPI_RECORD, 7, tipoFornitore, cfFornitore, vers_data);
  }


  /**
   * Costruttore a partire dalla mappa del documento
   * @param documentoMap Map
   * @param TIPO_MODELLO String tipo modello
   * @param ANNO String
   * @param TIPI_RECORD char[]
   * @param tipoFornitore String
   * @param cfFornitore String
   * @param vers_data String
   */
  public FileTelematico(Map<String, String> documentoMap, String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD, String tipoFornitore, String cfFornitore, String vers_data) throws DocException {
    // The document map is parsed twice, once for the declaration and once for record B, because
    // both are needed inside the this() call.
    this(new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getDich(), new DocManager().getContenutoFromMap(documentoMap, TIPO_MODELLO + ANNO).getRecB(), TIPO_MODELLO, ANNO, TIPI_RECORD, 7, tipoFornitore, cfFornitore, vers_data);
  }

  /**
   * Completa la riga corrente del buffer e, se richiesto, ne avvia una nuova
   * @param indexTipoRec int
   * @param appendFissa boolean
   * @throws IOException
   */
  private void aCapoBuffer(int indexTipoRec, boolean appendFissa) throws IOException
  {
    String space = "                        ";
    char tipoRec = specifiche.getRecordVariabile(indexTipoRec);
    // Pads the rest of the row with one 24-space slot per unused field position, so every row has
    // the same length. With the cursor at 10, this writes 66 slots of 24 spaces.
    for(int i = 1; i <= 76 - cursori75[indexTipoRec]; i++) buffersWeb[indexTipoRec].write(space.getBytes());
    cursori75[indexTipoRec] = 1;
    // Every variable-record row ends with this fixed tail. Changing it shifts the row length that
    // the reading side expects.
    buffersWeb[indexTipoRec].write(new String("        A\r\n").getBytes());
    // A new row repeats the fixed header of the record type for the current module, so each row
    // can be read on its own. The final close in preparaFileTelematico passes false, so no empty
    // header is left after the last row.
    if(appendFissa) buffersWeb[indexTipoRec].write(specifiche.fissaRecVariabili(tipoRec, valoreB.prendiValore(2), dich, loop).toString().getBytes());
    // Counts the rows closed for each record type. These totals go to fissaZ, so every row must
    // pass through here exactly once.
    iniziRiga[indexTipoRec]++;
  }


  /**
   * Aggiunge dati al buffer
   * @param tipoRec char
   * @param valoreCampo String
   * @param codice String
   * @throws IOException
   */
  private void appendBuffer(char tipoRec, String valoreCampo, String codice) throws IOException
  {
    boolean vuoto = false;

    String token;
    int indexTipoRec = specifiche.getIndiceRecordVariabile(tipoRec);
    // The first field of a record type opens that type's buffer and writes its fixed header. No
    // new row is opened for it, because none exists yet.
    if(buffersWeb[indexTipoRec] == null) {
      vuoto = true;
      try {
        buffersWeb[indexTipoRec] = tmpFilesWeb[indexTipoRec];
        buffersWeb[indexTipoRec].write(specifiche.fissaRecVariabili(tipoRec, valoreB.prendiValore(2), loop).toString().getBytes());
      }
      catch(IOException e) {
        LiquidazioneLogger.error("Errore files Temporanei", e);
      }
    }
    // The module number has moved past the last one written for this type, so the current row is
    // closed and a new one starts with the new module's header. ultimiLoop starts at 1, which
    // keeps the first module from closing a row that was just opened.
    if(ultimiLoop[indexTipoRec] < loop) {
      if(!vuoto) {
        aCapoBuffer(indexTipoRec, true);
      }
      ultimiLoop[indexTipoRec] = loop;
    }
    token = "";
    boolean entraIn16 = false;

    // Values longer than 16 characters are split. The first 16 go in this slot, and the rest goes
    // into later slots with the same code, each starting with "+". A 20-character value takes two
    // slots: 16 characters, then "+" plus 4 characters padded to 16.
    if(valoreCampo.length() > 16) {
      token = valoreCampo.substring(0, 16);
      valoreCampo = valoreCampo.substring(16);
    }
    else {
      token = Util.formStr(16, valoreCampo, specifiche.getAllineamento());
      entraIn16 = true;
    }
    // A row holds 75 fields, because the cursor starts at 1. A row opens when the 76th field
    // arrives, not right after the 75th is written, so a full last row is never followed by an
    // empty one.
    if(cursori75[indexTipoRec] >= 76) {
      aCapoBuffer(indexTipoRec, true);
    }
    buffersWeb[indexTipoRec].write( (new String(codice + token)).getBytes());
    cursori75[indexTipoRec]++;
    // Recursion ends once the remaining text, including its "+", fits in 16 characters. Each level
    // shortens the value by 15.
    if(entraIn16 == false) {
      appendBuffer(tipoRec, "+" + valoreCampo, codice);
    }
  }


  /**
   * Costruisce il StringBuffer per il record B
   * @throws FileNotFoundException
   * @throws IOException
   */
  private void fissaB() throws FileNotFoundException, IOException
  {
    valoreB.impostaValore("B", 1); // tipo record
    valoreB.impostaValore("00000001", 3); // progressivo
    valoreB.impostaValore("02327910580     ", posizioneProdSoft); // produttore software
    bufferFissaB = new StringBuffer(1900);
    specifiche.fissaB(bufferFissaB, valoreB);
  }


  /**
   * scorre i campi relativi a ciascun quadro richiamando per ciascuno di essi
   * il metodo per la scrittura del record
   * @throws FileNotFoundException
   * @throws IOException
   */
  protected void scorriCampi()
      throws FileNotFoundException, IOException
  {

    Vector<String> dirQuadri = new Vector<String>();
    Vector<Campo> moduliRestanti = dich.ricavaCampi(null, null, null, null, true);

    // A module numbered all zeros stops the whole walk, and no variable record is written. The
    // file then has only the A, B and Z records.
    if (dich.esisteModulo("00000000")) {
      LiquidazioneLogger.info("Attenzione presenti Moduli a 0");
      return;
    }

    boolean altriModuli = true;
    // Each pass writes the fields of module number loop and keeps the rest for the next pass.
    // dirQuadri is never filled here, so the loop ends once no fields remain.
    while (altriModuli) {

      if (moduliRestanti.size() > 0) {
        moduliRestanti = scorriDichBase(moduliRestanti);
      }

      altriModuli = moduliRestanti.size() > 0 || dirQuadri.size() > 0;
      loop++;
    }
  }

  /**
   * scrive i campi del modulo corrente e restituisce quelli dei moduli successivi
   * @param dich Vector
   * @throws FileNotFoundException
   * @throws IOException
   * @return Vector
   */
  protected Vector<Campo> scorriDichBase(Vector<Campo> dich) throws FileNotFoundException, IOException {

    Vector<Campo> moduliRestanti = new Vector<Campo>();

    Campo campo = null;

    for (int i = 0; i < dich.size(); i++) {
      campo = dich.elementAt(i);

      campo = specifiche.modificaCampo(campo);

      char tipoRec = specifiche.getRecordVariabile(campo);
      // solo i campi che appartengono a un record variabile

      if (tipoRec != 0) {
        // Throws NumberFormatException if the module number is not numeric. Fields of later
        // modules are kept in their original order.
        if (Integer.parseInt(campo.getNumModello()) ==loop) {
          scriviRecord(campo, tipoRec); //scrive le righe
        } else {
          moduliRestanti.addElement(campo);
        }
      }

    }
    return moduliRestanti;
  }



  /***************************************************************************/
  /******************** CREAZIONE FILE TELEMATICO ****************************/
  /***************************************************************************/
  /**
   * Prepara il file telematico
   * @return DocumentoTelematico
   */
  public DocumentoTelematico preparaFileTelematico() {

    try {

      // Resets the walk state, so the file can be prepared again from the same instance.
      loop = 1;
      out = new ByteArrayOutputStream();

      for( int i=0; i< nRecVar; i++) {
        ultimiLoop[i] = 1;
        buffersWeb[i] = null;
        tmpFilesWeb[i] = new ByteArrayOutputStream();
        cursori75[i] = 1;
        iniziRiga[i] = 0;
      };

      if (nRecVar > 0) {
        scorriCampi();
      }

      // Closes the last open row of each record type without a new header. Only then is iniziRiga
      // complete.
      for( int i=0; i< nRecVar; i++) {
        if(buffersWeb[i] != null)aCapoBuffer(i, false);
      }

      for( int i=0; i< nRecVar; i++) {
        if(buffersWeb[i] != null)
        {
          buffersWeb[i].flush();
          buffersWeb[i].close();
        }
      }

      bufferFissaA = new StringBuffer(1900);

      // Supplier type "01" takes its fiscal code from record B. The WEB codes are changed to their
      // plain code before the A record is built.
      if (tipoFornitore.equals("01"))
        cfFornitore = getValoreAPersonale();
      else if (tipoFornitore.equals("WEB01"))
        tipoFornitore = "01";
      else if (tipoFornitore.equals("WEB10"))
        tipoFornitore = "10";

      specifiche.fissaA(bufferFissaA, codiceFornitura, tipoFornitore, cfFornitore, vers_data, valoreB);
      bufferFissaA.append("A\r\n");
      fissaB();
      bufferFissaB.append("A\r\n");


      // File order is A, then B, then the variable records grouped by type in specifiche order,
      // then any extra records, then Z.
      out.write(bufferFissaA.toString().getBytes());
      bufferFissaA = null;
      out.write(bufferFissaB.toString().getBytes());
      bufferFissaB = null;


      ByteArrayInputStream[] readTmpFile = new ByteArrayInputStream[nRecVar];


        try {
          for( int i=0; i< nRecVar; i++) {
            if (buffersWeb[i] != null) {
              // buffersWeb[i] is the same stream as tmpFilesWeb[i] once opened, so this reads the
              // rows written for type i.
              ByteArrayInputStream cr = new ByteArrayInputStream(tmpFilesWeb[i].toByteArray());
              int count;
              readTmpFile[i] = cr;
              byte[] buf = new byte[512];

              while ( (count = readTmpFile[i].read(buf)) > 0) {
                out.write(buf, 0, count);
              }
              readTmpFile[i].close();
            }
          }

        }
        catch(IOException e) {
          LiquidazioneLogger.error("Errore nella scrittura del file telematico web", e);
          out = null;
        }

        // Subclasses can write extra records here, before Z. If the copy failed, out is null when
        // this runs.
        trattamentiParticolari(out);

        bufferFissaZ = new StringBuffer(1900);

        // Z carries the per-type row counts that verificaFile later compares against the rows it
        // reads.
        specifiche.fissaZ(bufferFissaZ, iniziRiga);
        bufferFissaZ.append("A\r\n");

        out.write(bufferFissaZ.toString().getBytes());
        bufferFissaZ = null;

        out.flush();

    }
    catch(IOException e) {
      LiquidazioneLogger.error("Errore nella creazione del file\n\nChiudere l'applicazione e creare nuovamente il file\n\nSe l'errore persiste contattare l'assistenza tecnica", e);
      out = null;
    }

    // 24 means the file is rejected. A null out always gives this code, and the document is
    // returned with a null stream.
    int rc = 0;
    if (out == null) {
      rc = SCARTO_FILE;
    }else{
      // INIZIO CONTROLLO ASSISTENZA FILE ///
      rc = controllaFileTelematico();
    }

    DocumentoTelematico docTelematico = new DocumentoTelematico();
    docTelematico.setFileTelematico(out);
    docTelematico.setRc(rc);
    docTelematico.setInternetFile(isInternetFile());

    return docTelematico;

  }

  /**
   * Controlla il file telematico preparato
   * @return int
   */
  protected int controllaFileTelematico() {
    // Any failure during checking, including Errors, rejects the file.
    try {
      return verificaFile(new ByteArrayInputStream(out.toByteArray()));
    } catch (Throwable e) {
      LiquidazioneLogger.error("Eccezione verifica assistenza ", e);
      out = null;
      return SCARTO_FILE;
    }
  }

  /**
   * punto di estensione per scrivere eventuali record aggiuntivi prima del record Z.
   * @param out ByteArrayOutputStream
   */
  protected void trattamentiParticolari(ByteArrayOutputStream out){}



  /**
   * scrive nel file richiamando il metodo per ricavare lo specifico valore
   * riferito al record impostato
   * @param campo Campo
   * @param tipoRec char
   * @throws IOException
   */
  private void scriviRecord(Campo campo, char tipoRec) throws
      IOException {

    String codice;

    if (tipoRec != 0) {

      codice = campo.getQuadro() + campo.getRiga() +
          campo.getColonna();

      appendBuffer(tipoRec, campo.getValore(), codice);
    }
  }




  public int verificaFile(ByteArrayInputStream out) throws Exception {

    boolean fl_A = false; //flag che viene impostato a true quando va in lettura il record A
    boolean fl_Z = false;

    int ctrRecB = 0; //contatori record B
    int ctrRecBZ = 0; //numero di record B dichiarato nel record Z

    int i=0; //gestione riga letta
    int j=0; //gestione lettura recordZ

    int rcErroriFormali=0;

    String CF=""; //codice fiscale del record B corrente

    int ctrRecord[] = new int[nRecVar];
    int ctrRecordZ[] = new int[nRecVar]; //numero di record dichiarati nel record Z
    byte[] rigabyte = new byte[1900];

    // Reads the file in fixed blocks of 1900 bytes. Reading stops at the first short read, so each
    // record must be exactly 1900 bytes long.
    i = out.read(rigabyte);
    String rigastring = new String(rigabyte);

    // codice assistenza
    int NON_AUTENTICA = 16;

    // getModInstance returns null if the model class cannot be loaded. The cast and the calls
    // below then fail, and controllaFileTelematico turns that into a rejection.
    Modello mod = getModInstance(); //il modello in cui devo trasferire i vari parametri è sempre lo stesso

    /********************* INIZIO il blocco di Codice di Assistenza File *************/

    mod.setDichiarazione( new Dichiarazione() );
    diagnosticaDocumento = getDiagnosticaDocumento();
    diagnosticaDocumento.setInf( new Information( ( (ModelloLiquidazione) mod).getAnnoPresentazione()));

    Information inf = diagnosticaDocumento.getInf();
    inf.currentSystem = 6;
    mod.setDiagnostici( diagnosticaDocumento );

    // carica i controlli telematici del modello
    if(nRecVar > 0)
    {
      BaseTelem.getInstance().riempiControlli(mod.TIPO_MODELLO, mod.ANNO);
    }

    /********************* FINE il blocco di Codice di Assistenza File *************/

    int rc = 0;

    impostazioniVariabiliControlliAggiuntivi();

    if (rigastring.charAt(0) == 'A') {
      while (i == 1900) {

        // No record may follow Z.
        if(fl_Z == true)
        {
          out.close();
          return SCARTO_FILE;
        }

        switch(rigastring.charAt(0)) {

          case('A'):
                   // A second A record rejects the file.
                   if(fl_A == true) return SCARTO_FILE;
                   fl_A = true;

                   mod.setRecordA(new RecordParser(rigastring)); //prende la riga e la spezza in chunk!
                   mod.riempiRecordA();

                   break;
          case('B'):

                  // Before record B is replaced, the previous declaration, if any, is checked. Any
                  // step above 8 marks the result 16. The || stops at the first failing step, so
                  // the later steps are not run.
                  if((++ctrRecB > 1) && ( (rcErroriFormali > 8) || (mod.controllaFissaBfx() > 8) || (mod.preliquidaFissaB() > 8) || (mod.preliquida() > 8) || (mod.liquida() > 8) ) )
                                rc = NON_AUTENTICA;


                  // Columns 1 to 16 hold the fiscal code. Every following variable record must
                  // have the same code.
                  CF = rigastring.substring(1,17).trim(); //prendo il CF

                  if(controlliAggiuntiviRecB(rigastring) > 8)
                    rc = NON_AUTENTICA;



                  RecordParser recB = new RecordParser(rigastring);
                  mod.setRecordB(recB); //salva il record B
                  mod.riempiRecordB();

                  mod.setDichiarazione( new Dichiarazione()); //nuova dichiarazione per il record B corrente

                  break;
          case('Z'):
                  fl_Z = true;

                  // The Z record gives the B count at columns 15 to 23, then one 9-digit count per
                  // record type starting at column 24.
                  ctrRecBZ = Integer.parseInt(rigastring.substring(15,24));


                  for (int z=24; z < 1900 && j<nRecVar; j++, z+=9)
                   ctrRecordZ[j] = Integer.parseInt(rigastring.substring(z,z+9));

                  break;
          //default: va a riempire la dichiarazione
          default:

                  char tipoRec = rigastring.charAt(0);

                  rcErroriFormali = mod.riempiDichiarazione(rigastring, 89); //riempie la dichiarazione

                  for (int k = 0; k < nRecVar; k++) {
                    if (specifiche.getTIPI_RECORD()[k] == tipoRec) {
                      ctrRecord[k]++;
                      break;
                    }
                  }


                  // A variable record whose fiscal code differs from the current B record rejects
                  // the whole file.
                  if( rigastring.substring(1,17).trim().equals(CF) == false) {
                    return SCARTO_FILE;
                  }

                  if(controlliAggiuntiviDefault(rigastring) > 8)
                    rc = NON_AUTENTICA;

                  break;

        }

        i = out.read(rigabyte);

        rigastring = null;
        rigastring = new String(rigabyte);

      }

      //verifica dei CTR
      if(ctrRecB != ctrRecBZ) {
        out.close();
        return SCARTO_FILE;
      }

      for (int k = 0; k < nRecVar; k++) {
        if (ctrRecord[k] != ctrRecordZ[k]) {
          out.close();
          return SCARTO_FILE;
        }
      }

      out.close();

      if(diagnosticaDocumento.getInf().currentSystem!=1) {
        out=null;
      }

      if(rcErroriFormali>8)
        rc = NON_AUTENTICA;
    }

    else {
      out.close();
      return SCARTO_FILE;
    }


    // The last declaration is checked here, after reading ends, because no later B record triggers
    // its check.
    if(mod.controllaFissaBfx() > 8)
      rc = NON_AUTENTICA;

    // richiamo metodo preliquidaFissaB
    if(mod.preliquidaFissaB() > 8)
      rc = NON_AUTENTICA;

    if(mod.preliquida() > 8)
      rc = NON_AUTENTICA;

    if(mod.liquida() > 8)
      rc = NON_AUTENTICA;

/********************************** BLOCCO CONTROLLI AGGIUNTIVI **********************************************/

    if(controlliAggiuntivi() > 8)
      rc=SCARTO_FILE;

/********************************** FINE BLOCCO CONTROLLI AGGIUNTIVI *****************************************/

    return rc;
  }


    /**
     * Punto di estensione eseguito prima della verifica del file.
     */

    protected void impostazioniVariabiliControlliAggiuntivi() {

    }

    /**
     * Controlli aggiuntivi sul singolo model, overridabile
     * per consentire i controlli necessari.
     */
    protected int controlliAggiuntivi() {
      return 0;
    }





  protected int controlliAggiuntiviRecB(String rigastring) {
    return 0;

  }

  protected int controlliAggiuntiviDefault(String rigastring) {
    return 0;
  }


  protected Modello getModInstance() {
    Modello retModello = null;


    String modName = specifiche.getTIPO_MODELLO() + specifiche.getANNO();
    try {
      // Class name is package + "." + model + ".Modello" + model + year. Subclasses change the
      // package or folder through getModelloDefaultPackage and getModello.
      retModello = (Modello) Class.forName(getModelloDefaultPackage() + getModello(specifiche.getTIPO_MODELLO()) + '.' +
          "Modello"+modName).newInstance();
    }
    catch (Exception e) { LiquidazioneLogger.error(
        "Controller: eccezione nella creazione del modello " + modName + " (metodo 'getModInstance')",
        e); }
    return retModello;
  }

  // package di default
  protected String getModelloDefaultPackage() {
    return "it.zallavo.entrate.dic.mod";
  }

  protected String getModello(String mod) {
    return mod;
  }


  protected void createSpecifiche(String tipoModello, String anno, char[] tipiRecord) {
    specifiche = new Specifiche( tipoModello, anno, tipiRecord );
  }


  protected boolean isInternetFile() {
    return true;
  }

  protected String getValoreAPersonale() {
    return valoreB.prendiValore( 2 );
  }

  public void setCodiceFornitura(String codiceFornitura) {
    this.codiceFornitura = codiceFornitura;
  }

  protected DiagnosticaDocumento getDiagnosticaDocumento() {
    return null;
  }

  public DiagnosticaDocumento getDiagnosticaDocumentoWebLight() {

    return diagnosticaDocumento;
  }

}
