/*
 * Checks, recomputes and converts RPF 2020 income declarations that arrive as maps of field codes
 * to string values. Most entry points parse the map into a ContenutoDocumento and bind a
 * ModelloRPF20 to it through initModello. They then run format checks, preliquidation and one or
 * more liquidators on that content, and return a fresh DiagnosticaDocumento holding the content
 * serialized back to a map. The TIPOMODELLO code in infoModello decides the pruning for additional
 * declarations and the corrective/integrative handling; the many public wrappers only fix that
 * code and a quadro name. Other methods convert 730 maps to RPF, write the fixed-width telematic
 * file, read such a file back into a map, and summarize credits, debts and advances as a sentence.
 * Apart from constant fields nothing is kept between calls, so each call works only on the map it
 * receives.
 */
package it.zallavo.entrate.sco.modRPF2020.web;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sco.common.v3.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRPF.ModelloRPF20;
import it.zallavo.entrate.sco.modRPF2020.LiquidatoreRPFBase;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CorrettivoIntegrativo;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.ScelteRPF;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.ControlloFormale;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.compilazione.v4.DocumentoTelematico;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.sfe.modRedditi2020.compilazione.FileTelematicoRedditi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

public class ControlloDocumento implements Costanti {
  /**
   * Passed as the supplier type to FileTelematicoRedditi when the telematic file is written.
   */
  static final String TIPO_FORNITORE_WEB = "WEB01";
  /**
   * Prefix of the supply code set on files meant for import; with the "20" suffix it becomes
   * "UPF20".
   */
  static final String CODICE_PRECOMPILATA = "UPF";
  protected static Logger LOG = Logger.getLogger("liquidazione");

  /**
   * Record types counted in riempiDichiarazione and passed to FileTelematicoRedditi; their order
   * fixes which trailer counter each is compared with, C first and R last.
   */
  char[] TIPI_RECORD = {'C', 'P', 'Q', 'R'};

  /**
   * Number of counted record types, 4, which sizes both counter arrays and bounds the trailer
   * loop.
   */
  int nRecVar = TIPI_RECORD.length;

  /**
   * Tax year 2020, used to build every DiagnosticaDocumento and InfRedditi here.
   */
  int anno = Integer.parseInt("2020");

  /**
   * Runs only the frontespizio checks and the choices liquidator, then returns the diagnostics
   * with the content serialized back to a map. A DocException passes through unchanged and any
   * other exception is wrapped as DOC_EXCEPTION, so callers only ever see DocException.
   */
  public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap) throws DocException {
    try {
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      // "RPF20" selects the layout used to turn the flat map into record B and the dichiarazione.
      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

      ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

      // Model constants are set before any check, as in every check entry point except
      // preparaQuadroRiepilogativo.
      modello.impostaCostanti(true, false);

      controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);

      new ScelteRPF(diagnosticaDocumento, contenuto).liquida();

      // The map is rebuilt from contenuto so any changes the checks made to it appear in the
      // returned diagnostics.
      documentoMap = new DocManager().getMapFromContenuto(contenuto);

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      return diagnosticaDocumento;
    } catch(DocException e) {
      throw e;
    } catch(Exception e) {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Checks and liquidates the single quadro named by the caller, leaving frontespizio and choices
   * alone; parsing, serializing and exception wrapping are the same as in controllaScelte.
   */
  public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, String quadro) throws DocException {
    try {
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

      ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

      modello.impostaCostanti(true, false);

      controllaQuadroContabile(quadro, modello, contenuto, diagnosticaDocumento);

      documentoMap = new DocManager().getMapFromContenuto(contenuto);

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      return diagnosticaDocumento;
    } catch(DocException e) {
      throw e;
    } catch(Exception e) {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Validates the fields of one quadro against the model rules, preliquidates them, and then runs
   * the liquidator that createModelloUnico picks for that quadro. The format check comes before
   * preliquidation, which is the same order used for record B in controlloFormaleFrontespizio.
   */
  private void controllaQuadroContabile(String quadro, ModelloRPF20 modello,
      ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException
  {
    // The rules are looked up by the model's TIPO_MODELLO and ANNO.
    Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO,modello.ANNO);

    ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

    Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);

    controlloFormale.verificaFormato(campiQuadro,controlliModello);

    controlloFormale.preliquida(campiQuadro,controlliModello);

    // The liquidator gets a content built from the model's record B and dichiarazione, which
    // initModello took from contenuto.
    ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());

    Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, quadro);

    newmodello.liquida();
  }

  /**
   * Shared body of the six public controllaFrontespizio variants. It checks record B's format,
   * prunes additional declarations, applies corrective/integrative handling and then runs the
   * frontespizio liquidator on quadro "AN". Unlike the public check methods it does not wrap
   * exceptions. infoModello must hold TIPOMODELLO, because isAggiuntivo calls equals on it.
   */
  private DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException, FileNotFoundException, IOException {
    ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

    DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
    diagnosticaDocumento.setInf(new InfRedditi(anno));

    ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

    modello.impostaCostanti(true, false);

    controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);

    // For RPFA, RPFAC and RPFAI the choices, blacklisted quadri and RM rows are reset before the
    // corrective step and the frontespizio liquidator see the content.
    if(isAggiuntivo(infoModello.get("TIPOMODELLO")))
      preliquidaAggiuntivo(contenuto);

    // Correttivi e integrativi
    controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

    FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
    frontespizio.liquida();

    // For additional declarations RV is dropped after liquidation, so the returned map is built
    // without it.
    if(isAggiuntivo(infoModello.get("TIPOMODELLO")))
  	  contenuto.dich.eliminaQuadro("RV");

    documentoMap = new DocManager().getMapFromContenuto(contenuto);

    diagnosticaDocumento.setDocumentoMap(documentoMap);

    return diagnosticaDocumento;
  }

  /**
   * Full check of a declaration: choices, then corrective/integrative handling, then the summary
   * liquidation. A missing TIPOMODELLO key raises a NullPointerException inside the try, which is
   * wrapped as DOC_EXCEPTION.
   */
  public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException
  {
    try
    {
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

      // The choices are checked on contenuto itself, so their changes reach the returned map.
      initModello(contenuto, diagnosticaDocumento).impostaCostanti(true, false);
      controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
      new ScelteRPF(diagnosticaDocumento, contenuto).liquida();

      controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

      // A second model is built on the same contenuto after the choices and the corrective step
      // have changed it, and liquidaRiepilogo runs on that model.
      ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);
      modello.impostaCostanti(true, false);
      modello.liquidaRiepilogo();

      if(isAggiuntivo(infoModello.get("TIPOMODELLO")))
    	  contenuto.dich.eliminaQuadro("RV");

      documentoMap = new DocManager().getMapFromContenuto(contenuto);

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      return diagnosticaDocumento;
    }
    catch(DocException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Binds a new ModelloRPF20 to the content's record B and dichiarazione and to the given
   * diagnostics. The declarant's trimmed tax code is also set as the supplier code, with supplier
   * type 1. It writes currentSystem 0 and currentContext 1 into diagnostica's InfRedditi, so the
   * caller must set one first, as every caller here does.
   */
  protected ModelloRPF20 initModello(final ContenutoDocumento contenuto, final Trace diagnostica){
    final ModelloRPF20 modello = new ModelloRPF20();

    String codFisc = contenuto.getCfDichiarante().trim();
    modello.setcodFiscDichiarante(codFisc);

    modello.setTipoFornitore(1);
    modello.setCodFiscFornitore(codFisc);

    RecordParser recordB = contenuto.getRecB();
    modello.setRecordB(recordB);

    modello.setDichiarazione(contenuto.getDich());

    diagnostica.getInf().currentSystem=0;
    diagnostica.getInf().currentContext=1;

    modello.setDiagnostici(diagnostica);
    return modello;
  }

  /**
   * Checks record B, format first and then preliquidation, using the RPF year 20 record B rules
   * and the three record codes below.
   */
  private void controlloFormaleFrontespizio(ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException {
    ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

    Controlli controlliFrontespizio = BaseTelem.getInstance().getRecordBcontrolli("RPF","20");

    String[] codiciRecB = {"XXB","XXX","XXY"};

    RecordParser recB = contenuto.getRecB();

    controlloFormale.verificaFormato(recB,codiciRecB,controlliFrontespizio);

    controlloFormale.preliquida(recB,codiciRecB,controlliFrontespizio);
  }

  /**
   * Checks one summary quadro ("RN" or "RX" from the public wrappers). It runs format checks and
   * preliquidation on the quadro's fields, then corrective/integrative handling, the model
   * liquidator and finally the choices liquidator. Exceptions other than DocException are wrapped
   * as DOC_EXCEPTION.
   */
  private DiagnosticaDocumento controllaQuadroRiepilogativo(Map<String, String> documentoMap, final String quadro, Map<String, String> infoModello) throws DocException
  {
    try
    {
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

      ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

      modello.impostaCostanti(true, false);

      // Quadro riepilogativo
      Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO,modello.ANNO);

      ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

      Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);

      controlloFormale.verificaFormato(campiQuadro,controlliModello);

      controlloFormale.preliquida(campiQuadro,controlliModello);

      ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());

      // Here the corrective step follows preliquidation of the quadro and precedes the liquidator,
      // whereas in controllaDocumento it follows the choices.
      controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

      // An empty quadro name is passed here, whereas controllaQuadroContabile passes the quadro it
      // checked.
      Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, "");
      newmodello.liquida();

      // Scelte
      new ScelteRPF(diagnosticaDocumento, contenuto).liquida();

      // RV is removed through doc's dichiarazione, while the returned map is built from contenuto.
      if(isAggiuntivo(infoModello.get("TIPOMODELLO")))
    	  doc.dich.eliminaQuadro("RV");

      documentoMap = new DocManager().getMapFromContenuto(contenuto);

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      return diagnosticaDocumento;
    }
    catch(DocException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Runs only liquidaRXPrepara(false) on the bound model, without impostaCostanti or format
   * checks, and returns the resulting map in the diagnostics.
   */
  public DiagnosticaDocumento preparaQuadroRiepilogativo(Map<String, String> documentoMap, final String quadro) throws DocException
  {
    try
    {
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

      ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

      modello.liquidaRXPrepara(false);

      documentoMap = new DocManager().getMapFromContenuto(contenuto);

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      return diagnosticaDocumento;
    }
    catch(DocException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Computes the IRPEF part of a plain declaration in a fixed order. Corrective/integrative
   * handling and the frontespizio liquidator on "AN" come first, then the choices and the base
   * liquidator. Format checks and preliquidation of RN and RV follow, and the RN liquidator runs
   * last. Exceptions are not wrapped here; the public controllaIrpef declares them.
   */
  private DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap, Map<String, String> infoModello) throws FileNotFoundException, IOException, DocException {

    DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
    diagnosticaDocumento.setInf(new InfRedditi(anno));

    ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

    ModelloRPF20 modello = initModello( contenuto,diagnosticaDocumento);

    modello.impostaCostanti(true, false);

    // Correttivi e integrativi
    controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);

    FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
    frontespizio.liquida();

    // Scelte
    new ScelteRPF(diagnosticaDocumento, contenuto).liquida();

    // Base
    Liquidatore base = new LiquidatoreRPFBase(diagnosticaDocumento, contenuto);
    base.liquida();

    Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO,modello.ANNO);

    ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());

    Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RN");

    controlloFormale.verificaFormato(campiQuadro,controlliModello);

    controlloFormale.preliquida(campiQuadro,controlliModello);

    campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RV");

    controlloFormale.verificaFormato(campiQuadro,controlliModello);

    controlloFormale.preliquida(campiQuadro,controlliModello);

    // controllaQuadroContabile repeats the RN format and preliquidation steps before it runs the
    // RN liquidator.
    controllaQuadroContabile("RN", modello, contenuto, diagnosticaDocumento);

    documentoMap = new DocManager().getMapFromContenuto(contenuto);

    diagnosticaDocumento.setDocumentoMap(documentoMap);

    return diagnosticaDocumento;
  }

  /**
   * Parses the map with the "73020" layout, lets Transformer730toRPF build the RPF content, and
   * serializes that content.
   */
  public Map<String, String> converti730ToRPF(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException
  {
    ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap,"73020");

    ContenutoDocumento contenutoUnico = new Transformer730toRPF().converti730ToRPF(contenuto730, infoModello);

    return new DocManager().getMapFromContenuto(contenutoUnico);
  }

  /**
   * Same conversion as converti730ToRPF, after which the listed RN, RV, LC and RM fields are
   * removed from the result, each named by quadro, row and column.
   */
  public Map<String, String> converti730Integrativo2ToRPF(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException
  {
    ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap,"73020");

    ContenutoDocumento contenutoUnico = new Transformer730toRPF().converti730ToRPF(contenuto730, infoModello);

    contenutoUnico.dich.eliminaQuadroRigaColonna("RN", "042", "001");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RN", "042", "003");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RV", "006", "001");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RV", "006", "003");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RV", "014", "001");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RV", "014", "003");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RV", "017", "007");
    contenutoUnico.dich.eliminaQuadroRigaColonna("LC", "001", "010");
    contenutoUnico.dich.eliminaQuadroRigaColonna("LC", "001", "011");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RM", "014", "002");
    contenutoUnico.dich.eliminaQuadroRigaColonna("RM", "026", "002");

    return new DocManager().getMapFromContenuto(contenutoUnico);
  }

  /**
   * Parses the map with the RPF20 layout and serializes it back; no field is changed in between.
   */
  public Map<String, String> convertiRPFToRPFCorrettivoIntegrativo(Map<String, String> documentoMap) throws DocException {
    ContenutoDocumento contenutoUnico = new DocManager().getContenutoFromMap(documentoMap,"RPF20");

    return new DocManager().getMapFromContenuto(contenutoUnico);
  }

  /**
   * Writes the telematic file for the declaration. The map is normalized first, and the file is
   * built with the RPF year 20 layout, the web supplier type, the caller's supplier code and the
   * version stamp. The file's bytes are returned, unless the return code exceeds 8 for a file not
   * meant for import; then a DocTelemException carries the diagnostics and the file text decoded
   * as UTF-8.
   */
  public byte[] creaMessaggioTelematico(Map<String, String> documentoMap, final String cfFornitore, final boolean isFileDaImportare) throws Exception {
    documentoMap = Util.normalizeMap(documentoMap);
    FileTelematicoRedditi ft = new FileTelematicoRedditi(documentoMap, "RPF", "20", TIPI_RECORD, TIPO_FORNITORE_WEB, cfFornitore, getVersionDate());

    // Files for import get supply code "UPF20" in place of the default.
    if(isFileDaImportare)
      ft.setCodiceFornitura(CODICE_PRECOMPILATA+"20");

    DocumentoTelematico docTelematico = ft.preparaFileTelematico();

    ByteArrayOutputStream out = docTelematico.getFileTelematico();

    DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
    diagnosticaDocumento.setInf(new InfRedditi(anno));

    // Files for import are returned even when the return code is above 8.
    if(docTelematico.getRc() > 8 && !isFileDaImportare) {
      ArrayList<IDiagnostico> dgnList = diagnosticaDocumento.getDgnList();
      List<DgnControllo> list = new ArrayList<DgnControllo>();
      // The list comes from the DiagnosticaDocumento created just above, and each entry is cast to
      // DgnControllo, so an entry of another IDiagnostico type would throw ClassCastException.
      for (Iterator<IDiagnostico> iterator = dgnList.iterator(); iterator.hasNext();) {
        DgnControllo dgnControllo = (DgnControllo) iterator.next();
        list.add(dgnControllo);
      }
      throw new DocTelemException(DocErrorCode.DOC_EXCEPTION, list, new String(out.toByteArray(),"UTF-8"));
    }

    return out.toByteArray();
  }

  /**
   * Also feeds getVersionDate, so changing it changes the version stamp written into every
   * telematic file.
   */
  public String getVersion(){
    return "1.0.3";
  }

  /**
   * Builds the version stamp by replacing every dot with 0 and prefixing "0", so "1.0.3" becomes
   * "010003", and then appending the string from getDate.
   */
  private String getVersionDate() {
    String version = "0"+getVersion().replaceAll("\\.","0");
    return version+getDate();
  }

  private String getDate() {
    return "29072020";
  }

  /**
   * Reads a telematic file back into a field map, or returns null when riempiDichiarazione rejects
   * the file.
   */
  public Map<String, String> creaDocumentoUnicoMap(byte[] out) throws Exception {
    ContenutoDocumento documento = riempiDichiarazione(new ByteArrayInputStream(out));
    if (documento!= null)
      return new DocManager().getMapFromContenuto(documento);
    else
      return null;
  }

  /**
   * Parses a telematic file of fixed 1900-byte records into an RPF content. 'B' records set record
   * B and the current tax code, 'Z' stores the trailer counters, and any other record is loaded
   * into the dichiarazione and counted by type. It returns null on a second 'A', on any record
   * after 'Z', on a data record whose tax code differs from the last 'B', or when the counts
   * disagree with the trailer.
   */
  private ContenutoDocumento riempiDichiarazione(ByteArrayInputStream out) throws IOException
  {
    boolean fl_A= false;
    boolean fl_Z= false;

    int ctrRecB = 0;
    int ctrRecBZ= 0;

    int i=0;
    int j=0;
    String CF="";

    int[] ctrRecord = new int[nRecVar];
    int[] ctrRecordZ= new int[nRecVar];

    // One buffer is reused for every record, and each read fills it from position 0.
    byte[] rigabyte = new byte[1900];
    i = out.read(rigabyte);

    // The record is decoded with the platform default charset.
    String rigastring = new String(rigabyte);

    ModelloRPF20	m = new ModelloRPF20();

    m.setDichiarazione(new Dichiarazione());
    m.setNomeDGN("");
    InfRedditi inf = new InfRedditi(anno);
    inf.currentSystem=6;
    m.getDiagnostici().setInf(inf);
    m.riempiControlli();
    // A file whose first record is not 'A' is rejected with null.
    if ( rigastring.charAt(0)== 'A')
    {
      // read returns -1 at end of stream, or a smaller count for a short last chunk, and either
      // ends the loop.
      while ( i== 1900 )
      {
        if ( fl_Z ) return null;

        switch( rigastring.charAt(0))
        {
        case 'A' :
          if ( fl_A ) return null;
          fl_A = true;
          m.setRecordA(new RecordParser(rigastring));
          m.riempiRecordA();
          break;
        case 'B' :
          ctrRecB++;
          // Characters 1 to 16 hold the tax code, and later data records are compared against it.
          CF = rigastring.substring(1,17).trim();
          RecordParser recB = new RecordParser(rigastring);
          m.setRecordB(recB);
          m.riempiRecordB();
          break;
        case 'Z' :
          fl_Z = true;
          // The trailer holds the 'B' count in characters 15 to 23, then one 9-digit counter per
          // TIPI_RECORD entry from 24: C at 24, P at 33, Q at 42 and R at 51. Non-digit text
          // throws NumberFormatException.
          ctrRecBZ= Integer.parseInt( rigastring.substring(15,24) );
          for ( int Z=24;Z<1900 && j<nRecVar; j++, Z+=9)
            ctrRecordZ[j] = Integer.parseInt( rigastring.substring(Z,Z+9) );
          break;
        default:
          char tipoRec = rigastring.charAt(0);
          // The record is loaded into the model's dichiarazione; a type not listed in TIPI_RECORD
          // is still loaded but not counted.
          m.riempiDichiarazione(rigastring,89);
          for ( int k=0; k<nRecVar; k++)
            if ( TIPI_RECORD[k] == tipoRec )
            {
              ctrRecord[k]++;
              break;
            }
          // A data record whose tax code differs from the one in the latest 'B' record rejects the
          // whole file.
          if ( !rigastring.substring(1,17).trim().equals(CF) )
            return null;
        }
        i = out.read(rigabyte);
        rigastring = null;
        // A new String is decoded from the whole buffer after each read.
        rigastring = new String(rigabyte);
      }
      // The record counts are compared with the trailer counters; without a trailer these stay at
      // zero, so a file without one passes only if it has no 'B' and no counted data records.
      if ( ctrRecB!=ctrRecBZ) return null;
      for ( int k=0; k<nRecVar; k++)
        if (ctrRecord[k]!=ctrRecordZ[k] ) return null;
      out.close();
      out = null;
      // Selected numeric fields are rewritten through Integer.parseInt, which drops leading zeros:
      // "000150" is written back as "150". Each block below covers every module of one quadro and
      // only the rows that exist.
      Dichiarazione dich = m.getDichiarazione();
      String quadro = "RB";
      // RB rows 1 to 9, column 2.
      for ( int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++)
      {
        String modulo = Util.formNum(8,mod);
        for ( int r=1; r<=9; r++)
        {
          String riga = Util.formNum(3,r);
          if ( dich.esisteQuadroRigaModello(quadro, riga, modulo))
          {
            int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"002"+modulo));
            dich.scriviValoreCampo(quadro+riga+"002"+modulo, ""+valoreCampo);
          }
        }
      }
      // FA rows 1 to 6, columns 5 and 6.
      quadro = "FA";
      for ( int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++)
      {
        String modulo = Util.formNum(8,mod);
        for ( int r=1; r<=6; r++)
        {
          String riga = Util.formNum(3,r);
          if ( dich.esisteQuadroRigaModello(quadro, riga, modulo))
          {
            int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"005"+modulo));
            dich.scriviValoreCampo(quadro+riga+"005"+modulo, ""+valoreCampo);
            valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"006"+modulo));
            dich.scriviValoreCampo(quadro+riga+"006"+modulo, ""+valoreCampo);
          }
        }
      }
      // RP rows 61 to 64, column 5.
      quadro = "RP";
      for ( int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++)
      {
        String modulo = Util.formNum(8,mod);
        for ( int r=61; r<=64; r++)
        {
          String riga = Util.formNum(3,r);
          if ( dich.esisteQuadroRigaModello(quadro, riga, modulo))
          {
            int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"005"+modulo));
            dich.scriviValoreCampo(quadro+riga+"005"+modulo, ""+valoreCampo);
          }
        }
      }
      // RW rows 1 to 5, column 3.
      quadro = "RW";
      for ( int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++)
      {
        String modulo = Util.formNum(8,mod);
        for ( int r=1; r<=5; r++)
        {
          String riga = Util.formNum(3,r);
          if ( dich.esisteQuadroRigaModello(quadro, riga, modulo))
          {
            int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"003"+modulo));
            dich.scriviValoreCampo(quadro+riga+"003"+modulo, ""+valoreCampo);
          }
        }
      }
      // Only RV row 4, column 1 of the first module is rewritten here.
      quadro = "RV";
      int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro+"004001"+"00000001"));
      dich.scriviValoreCampo(quadro+"004001"+"00000001", ""+valoreCampo);
      return new ContenutoDocumento(m.getRecordB(), m.getDichiarazione());
    }
    else
    {
      return null;
    }
  }

  /**
   * Builds an Italian sentence reporting total credits, debts and advances. The map is only
   * parsed, not liquidated, so the totals are the values the fields already hold.
   */
  public String esitoLiquidaDocumento(Map<String, String> documentoMap, final String tipoDocumento) throws DocException {
    try{
      DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
      diagnosticaDocumento.setInf(new InfRedditi(anno));

      ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap,"RPF20");
      long crediti = 0;
      long debiti = 0;
      long acconti = 0;

      // RX rows 1 to 39 add columns 4 and 5 to credits and column 1 to debts. Row 12, column 1 is
      // left out of the debts and is counted among the advances below.
      for ( int indriga=1; indriga<=39; indriga++ ) {
        String riga = Util.formNum(3,indriga);
        crediti += contenuto.L("RX"+riga+"004"+"00000001")+contenuto.L("RX"+riga+"005"+"00000001");
        if ( indriga!=12 )
          debiti  += contenuto.L("RX"+riga+"001"+"00000001");
      }
      // RX rows 51 to 57 add only to credits.
      for ( int indriga=51; indriga<=57; indriga++ ) {
          String riga = Util.formNum(3,indriga);
          crediti += contenuto.L("RX"+riga+"004"+"00000001")+contenuto.L("RX"+riga+"005"+"00000001");
      }
      // Each key is the quadro, a 3-digit row, a 3-digit column and an 8-digit module; all keys
      // here use module 1.
      acconti = contenuto.L("LC00200100000001")+contenuto.L("LC00200200000001")+contenuto.L("RN06200100000001")+contenuto.L("RN06200200000001")+contenuto.L("RV01700800000001")+contenuto.L("RX01200100000001");

      diagnosticaDocumento.setDocumentoMap(documentoMap);

      // When credits, debts and advances are all positive the sentence reads "... un credito
      // totale di X euro, un debito totale di Y euro e un acconto totale di Z euro". With only
      // credits and debts the two parts are joined by " e". When no total is positive the fixed
      // "non emergono" sentence is returned.
      String messaggio = "Dalla dichiarazione emerge";
      if(crediti > 0)
        messaggio += " un credito totale di "+formattaImporto(crediti)+" euro";
      if(debiti > 0) {
        if(crediti > 0){
          if(acconti > 0)
            messaggio += ",";
          else
            messaggio += " e";
        }
        messaggio += " un debito totale di "+formattaImporto(debiti)+" euro";
      }
      if(acconti > 0) {
        if(crediti > 0 || debiti > 0)
          messaggio += " e";
        messaggio += " un acconto totale di "+formattaImporto(acconti)+" euro";
      }
      if(messaggio.equals("Dalla dichiarazione emerge"))
        messaggio = "Dalla dichiarazione non emergono crediti e debiti";

      return messaggio;
    } catch(DocException e) {
      throw e;
    } catch(Exception e) {
      throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    }
  }

  /**
   * Passes the amount through Util.format, then arrotondaDecimaliCOBOL with 2, then
   * aggiungiMigliaia.
   */
  private String formattaImporto(long importo) {
    return Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(importo), 2));
  }

  /**
   * The six public controllaFrontespizio variants differ only in the TIPOMODELLO code.
   * isAggiuntivo matches RPFA, RPFAC and RPFAI, isCorrettivo matches RPFC and RPFAC, isIntegrativo
   * matches RPFI and RPFAI, and RPF matches none.
   */
  public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPF");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaFrontespizioAggiuntivo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFA");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaFrontespizioAggiuntivoCorrettivo(
      Map<String, String> documentoMap) throws DocException, PrecomException,
      FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFAC");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaFrontespizioAggiuntivoIntegrativo(
      Map<String, String> documentoMap) throws DocException, PrecomException,
      FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFAI");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaFrontespizioCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFC");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaFrontespizioIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFI");

    return controllaFrontespizio(documentoMap, infoModello);
  }

  /**
   * tipoModello must not be null, because equals is called on it; the same holds for isCorrettivo
   * and isIntegrativo.
   */
  boolean isAggiuntivo(String tipoModello){
    return tipoModello.equals("RPFA") || tipoModello.equals("RPFAC") || tipoModello.equals("RPFAI");
  }

  boolean isCorrettivo(String tipoModello){
    return tipoModello.equals("RPFC") || tipoModello.equals("RPFAC");
  }

  boolean isIntegrativo(String tipoModello){
    return tipoModello.equals("RPFI") || tipoModello.equals("RPFAI");
  }
  /**
   * Prepares an additional declaration. scelte8 is set to "0" and scelte5 and scelte2 to empty,
   * and B84, B100 and B105 are set to 1 after their groups, so that value holds even if a group
   * lists the same code. The blacklisted quadri and RM fields are then removed.
   */
  private void preliquidaAggiuntivo(ContenutoDocumento doc) {
    for(int s=0; s<CostantiWeb.scelte8.length; s++)
      doc.inserisciCampo(CostantiWeb.scelte8[s], "0");
    doc.inserisciCampo("B84", "1");
    for(int s=0; s<CostantiWeb.scelte5.length; s++)
      doc.inserisciCampo(CostantiWeb.scelte5[s], "");
    doc.inserisciCampo("B100", "1");
    for(int s=0; s<CostantiWeb.scelte2.length; s++)
      doc.inserisciCampo(CostantiWeb.scelte2[s], "");
    doc.inserisciCampo("B105", "1");
    for(int s=0; s<CostantiWeb.blackListQuadriAggiuntivo.length; s++)
      doc.dich.eliminaQuadro(CostantiWeb.blackListQuadriAggiuntivo[s]);
    for(int s=0; s<CostantiWeb.blackListCampiRMAggiuntivo.length; s++)
      doc.dich.eliminaQuadroRigaColonna(CostantiWeb.blackListCampiRMAggiuntivo[s]);
    for(int m=1; m<=doc.getMaxModulo("RM"); m++) { // elimina le righe RM da 3 a 7 con codice B, C, E o G
      String modulo = Util.formNum(8,m);
      for(int r=3; r<=7; r++) {
        String riga = Util.formNum(3,r);
        if(doc.S("RM"+riga+"001"+modulo).equals("B") || doc.S("RM"+riga+"001"+modulo).equals("C")  || doc.S("RM"+riga+"001"+modulo).equals("E")  || doc.S("RM"+riga+"001"+modulo).equals("G"))
          doc.dich.eliminaQuadroModuloRiga("RM", modulo, riga);
      }
    }
  }

  /**
   * The plain IRPEF check goes through the full private controllaIrpef, while the corrective and
   * integrative variants below use controllaQuadroRiepilogativo on "RN".
   */
  public DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap) throws DocException, PrecomException, FileNotFoundException, IOException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPF");

    return controllaIrpef(documentoMap, infoModello);
  }

  public DiagnosticaDocumento controllaIrpefCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFC");

    return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
  }

  public DiagnosticaDocumento controllaIrpefIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFI");

    return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
  }

  /**
   * The RX summary variants differ only in the TIPOMODELLO code they pass, which decides RV
   * removal and the corrective/integrative handling.
   */
  public DiagnosticaDocumento controllaRiepilogo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPF");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  public DiagnosticaDocumento controllaRiepilogoAggiuntivo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFA");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  public DiagnosticaDocumento controllaRiepilogoAggiuntivoCorrettivo(
      Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFAC");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  public DiagnosticaDocumento controllaRiepilogoAggiuntivoIntegrativo(
      Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFAI");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  public DiagnosticaDocumento controllaRiepilogoCorrettivo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFC");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  public DiagnosticaDocumento controllaRiepilogoIntegrativo(Map<String, String> documentoMap) throws DocException, PrecomException {
    Map<String, String> infoModello = new HashMap<String, String>();
    infoModello.put("TIPOMODELLO", "RPFI");

    return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
  }

  /**
   * For integrative types B21 is set to "0" before CorrettivoIntegrativo runs. That liquidator
   * gets the correttivo and integrativo flags derived from TIPOMODELLO and liquidates the given
   * quadro.
   */
  private void controllaCorrettivoIntegrativo(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto, String quadroDaLiquidare, Map<String, String> infoModello) {
    if(isIntegrativo(infoModello.get("TIPOMODELLO")))
      contenuto.inserisciCampo("B21", "0");

    CorrettivoIntegrativo frontespizio = new CorrettivoIntegrativo(diagnosticaDocumento, contenuto, quadroDaLiquidare, isCorrettivo(infoModello.get("TIPOMODELLO")), isIntegrativo(infoModello.get("TIPOMODELLO")));
    frontespizio.liquida();
  }
}
