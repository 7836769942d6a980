/*
 * Takes a declaration as a field map, turns it into a ContenutoDocumento through DocManager (model
 * code UNI16, or 73016 for 730 input), runs formal checks and liquidation steps on it, and returns
 * the rebuilt map inside a DiagnosticaDocumento, a converted map, a telematic byte file or a
 * summary sentence. Each check method builds its own DiagnosticaDocumento with an InfUnico, then
 * calls initModello to bind a ModelloUNI16 to the content's record B and dichiarazione, and all
 * but preparaQuadroRiepilogativo call impostaCostanti before checking. Every formal check runs
 * verificaFormato before preliquida over the same fields. riempiDichiarazione goes the other way,
 * parsing fixed 1900-byte records back into a model and rejecting the file when the counts in its
 * Z record do not match. In the check methods and esitoLiquidaDocumento, any failure that is not a
 * DocException is wrapped as a DocException with DOC_EXCEPTION.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.web;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICOPF.ModelloUNI16;
import it.zallavo.entrate.sco.modUNICOPF2016.LiquidatoreUNIBase;
import it.zallavo.entrate.sco.modUNICOPF2016.Transformer730toUnico;
import it.zallavo.entrate.sco.modUNICOPF2016.costanti.Costanti;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.FrontespizioUNI;
import it.zallavo.entrate.sco.modUNICOPF2016.frontespizio.ScelteUNI;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.ControlloFormale;
import it.zallavo.entrate.dic.compilazione.v4.DocumentoTelematico;
import it.zallavo.entrate.sfe.compilazione2016.ControlloDocMap;
import it.zallavo.entrate.sfe.compilazione2016.DiagnosticaDocumento;
import it.zallavo.entrate.dic.diagnostica.v4.DocErrorCode;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.documento.v4.DocManager;
import it.zallavo.entrate.sfe.modUNICO2016.compilazione.FileTelematicoUnico;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Implements the ControlloDocMap entry points; every call works on objects it creates itself, and
 * the only instance state is the record-type table read by the telematic and parsing methods.
 */
public class ControlloDocumento implements Costanti, ControlloDocMap{

	/**
	 * Supplier type passed to FileTelematicoUnico by creaMessaggioTelematico; the fake variant
	 * passes "01" instead.
	 */
	static final String TIPO_FORNITORE_WEB = "WEB01";
	/**
	 * Prefix of the supply code set for precompiled declarations; with the suffix "16" it gives
	 * "UPF16".
	 */
	static final String CODICE_PRECOMPILATA = "UPF";
	
	// Logging:
	protected static Logger LOG = Logger.getLogger("liquidazione");

	/**
	 * Record types other than A, B and Z whose counts are checked against the Z record; the order
	 * must match the order of the nine-digit counters in the Z record, since riempiDichiarazione
	 * pairs ctrRecord[k] with ctrRecordZ[k] by index.
	 */
	char[] TIPI_RECORD = {'C', 'D', 'L', 'S', 'T', 'U', 'X'};
	/**
	 * Seven here: the number of per-type counters kept while parsing and read from the Z record.
	 */
	int nRecVar = TIPI_RECORD.length;

	/**
	 * Checks the choice boxes: after the record B formal check, ScelteUNI works directly on
	 * contenuto, and the map is rebuilt from contenuto so whatever the steps wrote into it comes
	 * back in the diagnostic.
	 */
	public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap) throws DocException {
		
		try {
			
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.setInf(new InfUnico());
			
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			// Constants are set before any check runs; every check method that calls this passes
			// the same three flags.
			modello.impostaCostanti(true, false, false);
			
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
			
			// The arguments are passed as they stand; the same call with the same values appears
			// in controllaDocumento and in the non-RX path of the summary-quadro check.
			new ScelteUNI(diagnosticaDocumento, contenuto, "AN", 80, 92, 93, "UNI16_CinquePerMille", 163, "UNI16_DuePerMilleAssCult").liquida();
					
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;

		} catch (DocException e) {
			throw e;						
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}

	}

	/**
	 * Checks one quadro named by the caller: formal check of its fields, then liquidation through
	 * a liquidator built for that quadro; record B is not formally checked here, unlike
	 * controllaScelte and controllaFrontespizio.
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, String quadro)
			throws DocException {
		
		try {
			
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.setInf(new InfUnico());
			
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
			
			controllaQuadroContabile(quadro, modello, contenuto, diagnosticaDocumento);

			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;

		} catch (DocException e) {
			throw e;						
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
		
	}

	/**
	 * Loads the controls for the model's type and year and runs the format check and
	 * pre-liquidation on the fields of the given quadro only, then asks the model for a liquidator
	 * for that quadro and runs it. The liquidator gets a new ContenutoDocumento wrapping the
	 * record B and dichiarazione that initModello put on the model, so this must run after
	 * initModello.
	 */
	private void controllaQuadroContabile(String quadro, ModelloUNI16 modello, ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento)
    		throws FileNotFoundException, IOException {
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		
    	ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
    	Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, quadro);
    	newmodello.liquida();
	}

	/**
	 * Checks the front page: formal check on record B, then FrontespizioUNI liquidation on a
	 * content built from the model's record B and dichiarazione.
	 */
	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap)
			throws DocException {
		
		try {
			
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			
			ContenutoDocumento  contenuto	= new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			
			// Inf is set before initModello, which writes currentSystem and currentContext into
			// it.
			diagnosticaDocumento.setInf(new InfUnico());
			
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
			
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
			
			ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
			
			FrontespizioUNI frontespizio = new FrontespizioUNI(diagnosticaDocumento, doc, "AN");
			frontespizio.liquida();
			
			// When field B18 holds "A", the RV quadro is removed from the dichiarazione of doc;
			// any other value keeps it.
			if (doc.S("B18").equals("A"))
				doc.dich.eliminaQuadro("RV");
			
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;

		} catch (DocException e) {
			throw e;						
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
				
	}

	
	/**
	 * Full check of the document: record B formal check, choices, then liquidation of the whole
	 * model. A null tipoDocumento makes equals throw after liquidation, and that surfaces as a
	 * DocException.
	 */
	public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap, String tipoDocumento)
		   throws DocException {
		
		try {
		
			DiagnosticaDocumento diagnosticaDocumento	= new DiagnosticaDocumento (); 
			diagnosticaDocumento.setInf(new InfUnico());

			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			// The choices are checked on contenuto itself, so their changes reach the returned map.
			initModello(contenuto, diagnosticaDocumento).impostaCostanti(true, false, false);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
			new ScelteUNI(diagnosticaDocumento, contenuto, "AN", 80, 92, 93, "UNI16_CinquePerMille", 163, "UNI16_DuePerMilleAssCult").liquida();
			// A second model is built over the same contenuto after the choices step, and this is
			// the one that is liquidated.
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
		
			modello.liquida();
			
			// For ALL_AGG the RV quadro is dropped from contenuto after liquidation, so it is
			// absent from the map rebuilt below.
			if (tipoDocumento.equals("ALL_AGG"))
				contenuto.dich.eliminaQuadro("RV");
		
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;
		}
		catch (DocException e) {
			throw e;						
		} 
		catch (Exception e) {
    		throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
    	}
		
	}

	/**
	 * Binds a fresh ModelloUNI16 to the content. The trimmed declarant tax code is used as both
	 * the declarant and the supplier code, the supplier type is 1, and the model gets the
	 * content's record B and dichiarazione. It also changes the caller's Inf, setting
	 * currentSystem 0 and currentContext 1, so callers set an InfUnico on the diagnostic first;
	 * riempiDichiarazione builds its model without this method and uses currentSystem 6.
	 */
	protected ModelloUNI16 initModello(ContenutoDocumento contenuto, Trace diagnostici) {
		
		ModelloUNI16 modello = new ModelloUNI16();

		String codFisc = contenuto.getCfDichiarante().trim();
		modello.setcodFiscDichiarante(codFisc);
		modello.setTipoFornitore(1);
		modello.setCodFiscFornitore(codFisc);
		

		RecordParser recordB=contenuto.getRecB();

        modello.setRecordB(recordB);
        
        modello.setDichiarazione(contenuto.getDich());
        
        diagnostici.getInf().currentSystem = 0;
        diagnostici.getInf().currentContext = 1;
        
        modello.setDiagnostici(diagnostici);
        
		return modello;
	}

	public Map<String, String> preparaModificaDocumento(
			Map<String, String> documentoMap) throws DocException {
		
		return null;
	}

	/**
	 * Formal check of record B alone, using the record-B controls for UNI year 16 restricted to
	 * the three codes below; verificaFormato runs before preliquida on the same record.
	 */
	private void controlloFormaleFrontespizio(ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException {
		
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		
		Controlli controlliFrontespizio = BaseTelem.getInstance().getRecordBcontrolli("UNI", "16"); 
	
		String[] codiciRecB = {"XXB", "XXX", "XXY"};
		RecordParser recB = contenuto.getRecB();
	    controlloFormale.verificaFormato(recB, codiciRecB, controlliFrontespizio);
		controlloFormale.preliquida(recB, codiciRecB, controlliFrontespizio);
	
	}

	/**
	 * Checks a summary quadro; the work is done in the private overload with the same name, which
	 * picks its path from the quadro name.
	 */
	public DiagnosticaDocumento controllaQuadroRiepilogativo(
			Map<String, String> documentoMap, String quadro) throws DocException {
		
		try {
			
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.setInf(new InfUnico());
			
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false, false);
			
			controllaQuadroRiepilogativo(quadro, modello, contenuto, diagnosticaDocumento);

			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;

		} catch (DocException e) {
			throw e;						
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
				
	}

	/**
	 * Prepares the summary quadro through liquidaRXPrepara on a model from initModello, without
	 * calling impostaCostanti first, unlike the check methods.
	 */
	public DiagnosticaDocumento preparaQuadroRiepilogativo(
			Map<String, String> documentoMap, String quadro) throws DocException {
		
		try {
			
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
			diagnosticaDocumento.setInf(new InfUnico());
			
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
			
			ModelloUNI16 modello = initModello(contenuto, diagnosticaDocumento);
			modello.liquidaRXPrepara(false, false);
			
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			
			return diagnosticaDocumento;

		} catch (DocException e) {
			throw e;						
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}

		
	}

	/**
	 * Has two paths. For RX or ALL_AGG: formal check of that quadro's fields, then a liquidator
	 * created with an empty quadro name, and for ALL_AGG the removal of RV afterwards. For any
	 * other quadro: front page, choices, base liquidation, formal checks of the given quadro and
	 * of RV, then the RN path of controllaQuadroContabile. A null quadro throws at the first
	 * equals.
	 */
	private void controllaQuadroRiepilogativo(String quadro, ModelloUNI16 modello, ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento)
    		throws FileNotFoundException, IOException {
		ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
		if (quadro.equals("RX") || quadro.equals("ALL_AGG")) {
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
	    	Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, "");
	    	newmodello.liquida();
	    	if (quadro.equals("ALL_AGG"))
	    		doc.dich.eliminaQuadro("RV");
		}
		else {
			FrontespizioUNI frontespizio = new FrontespizioUNI(diagnosticaDocumento, doc, "AN");
			frontespizio.liquida();
			
			new ScelteUNI(diagnosticaDocumento, contenuto, "AN", 80, 92, 93, "UNI16_CinquePerMille", 163, "UNI16_DuePerMilleAssCult").liquida();
			
			// LiquidatoreUNIBase runs on doc after the front page and the choices, and before the
			// quadro-specific checks.
			Liquidatore base = new LiquidatoreUNIBase(diagnosticaDocumento, doc);
	    	base.liquida();
			
			String quadroDaLiquidare;
			quadroDaLiquidare = "";
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RV");
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			
			// RN is passed rather than the requested quadro, so on this path RN fields are checked
			// again and RN is the quadro liquidated.
			controllaQuadroContabile("RN", modello, contenuto, diagnosticaDocumento);
		}
	}

	/**
	 * Drops the PL quadro from the 730, then round-trips through a map into the
	 * correttivo/integrativo conversion, so the result is that conversion without PL.
	 */
	public Map<String, String> converti730_to_Unico(Map<String, String> documentoMap) throws DocException {
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73016");
		contenuto730.dich.eliminaQuadro("PL");

		return converti730ToUnicoCorrettivoIntegrativo(new DocManager().getMapFromContenuto(contenuto730));
	}

	/**
	 * Parses the map as a 730 (code 73016), converts it with Transformer730toUnico and returns the
	 * UNICO content as a map.
	 */
	public Map<String, String> converti730ToUnicoCorrettivoIntegrativo(Map<String, String> documentoMap) throws DocException {
		
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73016");
		ContenutoDocumento contenutoUnico = new Transformer730toUnico().converti730_to_Unico(contenuto730);
		
		return new DocManager().getMapFromContenuto(contenutoUnico);
	}

	/**
	 * Copies the column 3 values of RX rows 1 to 4, module 1, into RN042 column 4, RV006 column 4,
	 * RV014 column 4 and RB011 column 9. Keys read as quadro, 3-digit row, 3-digit column and
	 * 8-digit module: RX00100300000001 is RX row 001, column 003, module 00000001. The RX values
	 * are copied and left in place.
	 */
	public Map<String, String> convertiUnicoToUnicoCorrettivoIntegrativo(Map<String, String> documentoMap) throws DocException {
		ContenutoDocumento contenutoUnico = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
		
		//contenutoUnico contiene la dichiarazione iniziale quindi le migrazioni di quadri vanno su quel contenuto
		contenutoUnico.dich.scriviValoreCampo("RN04200400000001",
								contenutoUnico.dich.prendiValoreCampo("RX00100300000001"));
		contenutoUnico.dich.scriviValoreCampo("RV00600400000001",
								contenutoUnico.dich.prendiValoreCampo("RX00200300000001"));
		contenutoUnico.dich.scriviValoreCampo("RV01400400000001",
				contenutoUnico.dich.prendiValoreCampo("RX00300300000001"));
		contenutoUnico.dich.scriviValoreCampo("RB01100900000001",
				contenutoUnico.dich.prendiValoreCampo("RX00400300000001"));

		return new DocManager().getMapFromContenuto(contenutoUnico);
	}

	/**
	 * Builds the telematic file bytes for UNI year 16 with the WEB01 supplier type; for
	 * precompiled declarations the supply code becomes UPF16. A return code above 8 raises
	 * DocException unless the declaration is precompiled: rc 8 passes and rc 9 fails, while with
	 * isPrecompilata any rc passes.
	 */
	public byte[] creaMessaggioTelematico(Map<String, String> documentoMap, String cfFornitore, boolean isPrecompilata)
    			throws Exception {

    	FileTelematicoUnico ft = new FileTelematicoUnico(documentoMap, "UNI", "16", TIPI_RECORD, TIPO_FORNITORE_WEB, cfFornitore, getVersionDate());

    	if (isPrecompilata)
    			ft.setCodiceFornitura(CODICE_PRECOMPILATA+"16");
		
    	DocumentoTelematico docTelematico = ft.preparaFileTelematico();
    
    	ByteArrayOutputStream out = docTelematico.getFileTelematico(); 	
    
    	DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
        diagnosticaDocumento.setInf(new InfUnico());
    
    	if (docTelematico.getRc() > 8 && !isPrecompilata)
    		throw new DocException(DocErrorCode.DOC_EXCEPTION);
    
		return out.toByteArray();
	}

	
	/**
	 * Builds the file the same way as creaMessaggioTelematico, but with supplier type "01" and no
	 * return-code check, so the bytes come back whatever rc is.
	 */
	public byte[] creaMessaggioTelematicoFake(Map<String, String> documentoMap, String cfFornitore, boolean isPrecompilata)
    			throws Exception {
    
    	FileTelematicoUnico ft = new FileTelematicoUnico(documentoMap, "UNI", "16", TIPI_RECORD, "01", cfFornitore, getVersionDate());

    	if (isPrecompilata)
    		ft.setCodiceFornitura("UPF"+"16");
		
    	DocumentoTelematico docTelematico = ft.preparaFileTelematico();
    
    	ByteArrayOutputStream out = docTelematico.getFileTelematico(); 	
    
    	DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
        diagnosticaDocumento.setInf(new InfUnico());
    
    	return out.toByteArray();
    	
	}

	public String getVersion() {
		return "1.0.3";
	}

	/**
	 * Turns the version dots into zeros and adds a leading zero, then appends getDate: "1.0.3"
	 * becomes "10003", then "010003", followed by the getDate string.
	 */
	private String getVersionDate() {
		String version = "0"+getVersion().replaceAll("\\.", "0");
		return version + getDate();
	}

	private String getDate() {
		return "02082016";
	}


		public DiagnosticaDocumento controllaDocumento(
				Map<String, String> documentoMap) throws DocException {
			return null;
		}
	
 

	/**
	 * Converts a 730 into an additional UNICO, then writes "1" into four record-B positions of the
	 * converted content before serialising it, so those values are in the returned map.
	 */
	public Map<String, String> converti730ToUnicoAggiuntivo(Map<String, String> documentoMap) throws DocException {
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73016");
		ContenutoDocumento contenutoUnico = new Transformer730toUnico().converti730ToUnicoAggiuntivo(contenuto730);

		// caselle del frontespizio impostate a 1 (selezionate)
		contenutoUnico.recB.impostaValore("1", 92);
		contenutoUnico.recB.impostaValore("1", 106); 	
		contenutoUnico.recB.impostaValore("1", 165); 
		contenutoUnico.recB.impostaValore("1", 169); 
		
		return new DocManager().getMapFromContenuto(contenutoUnico);
	}

	/**
	 * Parses a telematic byte file back into a field map; returns null when riempiDichiarazione
	 * rejects the file.
	 */
	public Map<String, String> creaDocumentoUnicoMap(byte[] out) throws Exception {
		
		ContenutoDocumento documento = riempiDichiarazione(new ByteArrayInputStream(out));
		
		if (documento != null)		
			return new DocManager().getMapFromContenuto(documento);
		else
			return null;
	}

	/**
	 * Reads the stream in 1900-byte records, and the first must be type A, else null. A loads the
	 * header, and a second A gives null. B loads record B and remembers the tax code at offsets
	 * 1–16. Z stores the expected counts. Any other type fills the dichiarazione and must carry
	 * the last B's tax code. Reading stops at the first short read, which is -1 at end of stream.
	 * Counts are then checked against Z, and selected numeric fields are rewritten as plain
	 * integers.
	 */
	private ContenutoDocumento riempiDichiarazione(ByteArrayInputStream out) throws IOException {
		
		int i=0,ctrRecB=0,ctrRecBZ=0,j=0;
    	String rigastring, CF="";
		boolean fl_A=false;
		boolean fl_Z=false;
		int ctrRecord[]=new int[nRecVar];
		int ctrRecordZ[]=new int[nRecVar];
		// One record is exactly 1900 bytes; new String decodes it with the platform default
		// charset.
		byte rigabyte[]=new byte[1900];
		i=out.read(rigabyte);
		rigastring=new String(rigabyte);
		ModelloUNI16 m=new ModelloUNI16();

		// costruisce un modello senza scrivere nulla nel contenitore controlli
		m.setDichiarazione(new Dichiarazione());
		m.setNomeDGN("");
		InfUnico inf=new InfUnico();
		inf.currentSystem=6;
		m.getDiagnostici().setInf(inf);
		m.riempiControlli();

		// if riga di tipo A, ok; se no, return null
		if (rigastring.charAt(0)=='A') {
			// ciclo esterno
			while (true) {
				// esce quando la lettura non restituisce un record completo
				if (i!=1900)
					break;
				 
				// Any record read after Z makes the file invalid.
				if (fl_Z) return null;
				 
				// elaborazione per tipo record
				switch (rigastring.charAt(0)) {
				case 'A':	if (fl_A) 
								return null;
							fl_A=true;
							m.setRecordA(new RecordParser(rigastring));
							m.riempiRecordA();
							break;
				// The tax code of the latest B record is the one later records must match.
				case 'B':	ctrRecB++;
							CF=rigastring.substring(1,17).trim();
							RecordParser recB=new RecordParser(rigastring);
							m.setRecordB(recB);
							m.riempiRecordB();
							break;
				case 'Z':	fl_Z=true;
							// Z layout: the B count sits at offsets 15–23, then one nine-digit
							// counter per record type from offset 24, in TIPI_RECORD order. With
							// seven types z runs 24, 33, …, 78, so the last counter ends at offset
							// 86; a non-numeric counter throws NumberFormatException.
							ctrRecBZ=Integer.parseInt(rigastring.substring(15,24));
							for (int z=24;z<1900 && j<nRecVar;z+=9)
    							ctrRecordZ[j++]=Integer.parseInt(rigastring.substring(z,z+9));
							break;
				default:
							char tipoRec=rigastring.charAt(0);
							// D records are not loaded when the model type starts with U, but they
							// are still counted and tax-code checked below.
							if (!(m.getTipoModello().charAt(0)=='U' && tipoRec=='D')) {
								m.riempiDichiarazione(rigastring,89);
							}
    						// A type missing from TIPI_RECORD is loaded but not counted.
    						for (int k=0;k<nRecVar;k++)
    							if (TIPI_RECORD[k]==tipoRec){
    								ctrRecord[k]++;
    								break;
    							}
    						if (!rigastring.substring(1,17).trim().equals(CF)) 
    							return null;
    						break;
    			} // fine switch
        		
				// nuova lettura, se esce con valore no 1900 allora l'ultima;
				i=out.read(rigabyte);
				
				rigastring=null;
	    		rigastring=new String(rigabyte);
			}
    	}
		else
			return null;
	
		// i contatori dei record devono coincidere con quelli del record Z (a zero senza record Z)
		if (ctrRecB!=ctrRecBZ)
			return null;
		for (int k=0;k<nRecVar;k++)
			if (ctrRecord[k]!=ctrRecordZ[k])
				return null;
		
		//chiusura dell'inputstream
		out.close();
		out=null;
		
		// riscrive i valori numerici dei campi seguenti come interi

		Dichiarazione dich = m.getDichiarazione();
		String quadro, modulo, riga, valoreCampo;

		// Each present row's value is rewritten through Integer.parseInt, which drops leading
		// zeros, so "0001500" becomes "1500"; an empty or non-numeric value throws
		// NumberFormatException. RB covers column 2 of rows 1–9 in every module.
		quadro="RB";
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++){
			// Keys follow the layout of literal keys such as RV00400100000001: quadro, row,
			// column, module.
			modulo=Util.formNum(8, mod);
			for (int r=1; r<=9; r++){
				riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					int valoreCampo1 =Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"002"+modulo));
					dich.scriviValoreCampo(quadro+riga+"002"+modulo, valoreCampo1+"");
				}
			}
		}

		// FA: rows 1–6, columns 5 and 6.
		quadro="FA";
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++){
			modulo=Util.formNum(8, mod);
			for (int r=1; r<=6; r++){
				riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					int valoreCampo1 =Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"005"+modulo));
					dich.scriviValoreCampo(quadro+riga+"005"+modulo, valoreCampo1+"");
					
					int valoreCampo2 =Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"006"+modulo));
					dich.scriviValoreCampo(quadro+riga+"006"+modulo, valoreCampo2+"");
				}
			}
		}
		
		// RP: rows 61–64, column 5.
		quadro="RP";
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++){
			modulo=Util.formNum(8, mod);
			for (int r=61; r<=64; r++){
				riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					int valoreCampo1 =Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"005"+modulo));
					dich.scriviValoreCampo(quadro+riga+"005"+modulo, valoreCampo1+"");
				}
			}
		}
		
		// RW: rows 1–5, column 3.
		quadro="RW";
		for (int mod=1; mod<=dich.maxModuliDaQuadro(quadro); mod++){
			modulo=Util.formNum(8, mod);
			for (int r=1; r<=5; r++){
				riga = Util.formNum(3, r);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo))
				{
					int valoreCampo1 =Integer.parseInt(dich.prendiValoreCampo(quadro+riga+"003"+modulo));
					dich.scriviValoreCampo(quadro+riga+"003"+modulo, valoreCampo1+"");
				}
			}
		}
		
		// RV row 4, column 1 of module 1 is read without an existence check, so it must hold an
		// integer.
		quadro="RV";
		valoreCampo = dich.prendiValoreCampo(quadro+"004001"+"00000001");
		int importo=Integer.parseInt(valoreCampo);
		dich.scriviValoreCampo(quadro+"004001"+"00000001", importo+"");
		
		// The returned content wraps the model's record B and dichiarazione; record A is not part
		// of it.
		return new ContenutoDocumento(m.getRecordB(), m.getDichiarazione());
	}
 
	/**
	 * Builds a sentence from the total credits, debts and advances summed over fixed fields, with
	 * keys laid out as quadro, 3-digit row, 3-digit column and 8-digit module; only positive
	 * totals are reported.
	 */
	public String esitoLiquidaDocumento(
			Map<String, String> documentoMap, String tipoDocumento)
			throws DocException {
		try {
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento();
		diagnosticaDocumento.setInf(new InfUnico());
		ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "UNI16");
		long crediti = 0, debiti = 0, acconti = 0;
		// crediti
		for (int indriga=1; indriga<=38; indriga++) {
			String riga = Util.formNum(3, indriga);
			crediti +=contenuto.L("RX"+riga+"003"+"00000001") + contenuto.L("RX"+riga+"004"+"00000001");
		}
		for (int indriga=51; indriga<=57; indriga++) {
			String riga = Util.formNum(3, indriga);
			crediti +=contenuto.L("RX"+riga+"004"+"00000001") + contenuto.L("RX"+riga+"005"+"00000001");
		}
		
		// debiti
		debiti += contenuto.L("RB01101100000001");
		debiti += contenuto.L("RN04500200000001");
		debiti += contenuto.L("RV00700100000001");
		debiti += contenuto.L("RV01500100000001");
		debiti += contenuto.L("CS00200500000001");
		debiti += contenuto.L("RM01600200000001");
		debiti += contenuto.L("RM01800500000001");
		debiti += contenuto.L("RM02800600000001");
		debiti += contenuto.L("RM02900500000001");
		debiti += contenuto.L("RM03000200000001");
		debiti += contenuto.L("RT01000100000001");
		debiti += contenuto.L("RT02900100000001");
		debiti += contenuto.L("RW00600500000001") + contenuto.L("RW00700500000001");
		
		// acconti
		acconti += contenuto.L("RB01200100000001");
		acconti += contenuto.L("RB01200200000001");
		acconti += contenuto.L("RN06200100000001");
		acconti += contenuto.L("RN06200200000001");
		acconti += contenuto.L("RV01700800000001");
		acconti += contenuto.L("RM01400200000001");
		
		// importi dei moduli del quadro RM
		for (int m=1; m<=contenuto.dich.maxModuliDaQuadro("RM"); m++) {
			String modulo = Util.formNum(8, m);
			
			if (contenuto.L("RM"+"012"+"006"+modulo)==0)
				debiti += contenuto.L("RM"+"012"+"005"+modulo);
			
			debiti += contenuto.L("RM"+"013"+"002"+modulo);
			
			debiti += contenuto.L("RM"+"024"+"007"+modulo);
			
			acconti += contenuto.L("RM"+"025"+"021"+modulo);
			
			acconti += contenuto.L("RM"+"025"+"038"+modulo);
			
			acconti += contenuto.L("RM"+"025"+"040"+modulo);
			
			acconti += contenuto.L("RM"+"026"+"002"+modulo);
			
			acconti += contenuto.L("RM"+"027"+"004"+modulo);
		}
		
		diagnosticaDocumento.setDocumentoMap(documentoMap);
		String messaggio = "Dalla dichiarazione emerge";
		
		// Joining rules: with both credit and debt, "," is used if an advance follows, else " e";
		// an advance is preceded by " e" whenever something came before. Totals 100, 50 and 20
		// give "…credito totale di … euro, un debito totale di … euro e un acconto totale di …
		// euro".
		if (crediti>0)
				messaggio += " un credito totale di " + formattaImporto(crediti) + " euro";
	
		if (debiti>0) {
			if (crediti>0) {
				if (acconti>0)
					messaggio += ",";
				else
					messaggio += " e";
			}
			messaggio += " un debito totale di " + formattaImporto(debiti) + " euro";
		}
		
		if (acconti>0) {
			if (crediti>0 || debiti >0)
				messaggio += " e";
			messaggio += " un acconto totale di " + formattaImporto(acconti) + " euro";
		}
		
		// Zero or negative totals add nothing, so when all three are 0 or less the fixed sentence
		// saying there are no credits or debts is returned.
		if (messaggio.equals("Dalla dichiarazione emerge"))
			messaggio = "Dalla dichiarazione non emergono crediti e debiti";
		
		return messaggio;
	} catch (DocException e) {
		throw e;						
	} catch (Exception e) {
		throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
	}
	}

				/**
				 * Formats an amount through Util.format, then Util.arrotondaDecimaliCOBOL with 2
				 * decimals, then Util.aggiungiMigliaia, in that order.
				 */
				private String formattaImporto(long importo) {
					return Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(importo),2));
				}

				
}
//vedi ControlloDocMap per external interface
