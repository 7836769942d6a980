/*
 * Runs the web-side checks and calculations for an RPF19 income declaration held as a flat
 * key/value map, and converts between that map, a 730 map and the fixed-width telematic file. Each
 * check method rebuilds a ContenutoDocumento from the map through DocManager and attaches a fresh
 * DiagnosticaDocumento carrying an InfRedditi. It then binds a ModelloRPF19 to the same record B
 * and declaration via initModello, runs formal checks and one or more liquidators that edit the
 * content, and serializes the content back into the map stored on the diagnostics. Apart from the
 * constant fields no state is kept between calls, so each public method stands alone.
 * Supplementary, corrective and integrative variants differ only in the TIPOMODELLO code they pass
 * down.
 */
package it.zallavo.entrate.sco.modRPF2019.web;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.sco.common.v3.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRPF.ModelloRPF19;
import it.zallavo.entrate.sco.modRPF2019.LiquidatoreRPFBase;
import it.zallavo.entrate.sco.modRPF2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.CorrettivoIntegrativo;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.FrontespizioRPF;
import it.zallavo.entrate.sco.modRPF2019.frontespizio.ScelteRPF;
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
import it.zallavo.entrate.sfe.modRedditi2019.compilazione.FileTelematicoRedditi;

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

/**
 * <i>Business Delegate</i> del modello RPF finalizzato al controllo dei
 * documenti in contesto WEB.
 */
public class ControlloDocumento implements Costanti {

	/**
	 * Passed to FileTelematicoRedditi as the supplier type whenever a telematic file is built.
	 */
	static final String TIPO_FORNITORE_WEB = "WEB01";
	/**
	 * Combined with the suffix "19" as the supply code of files built for import.
	 */
	static final String CODICE_PRECOMPILATA = "UPF";
	protected static Logger LOG = Logger.getLogger("liquidazione");
	/**
	 * Record types counted one by one while reading a file; each letter's position picks both its
	 * counter in ctrRecord and the matching nine-digit total read from the 'Z' record, so
	 * reordering the array breaks the count check.
	 */
	char[] TIPI_RECORD = { 'C', 'P', 'Q', 'R' };
	int nRecVar = TIPI_RECORD.length;
	/**
	 * Year handed to every DiagnosticaDocumento and InfRedditi built in this class.
	 */
	int anno = Integer.parseInt("2019");

	
	/**
	 * Checks record B formally, then liquidates only the choices section with ScelteRPF on the
	 * same content; record B preliquidation has therefore already run when ScelteRPF starts.
	 */
	public DiagnosticaDocumento controllaScelte(Map<String, String> documentoMap)
			throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager()
					.getContenutoFromMap(documentoMap, "RPF19");
			ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
			// Sets the model constants before any check runs; among the methods that call
			// initModello, only preparaQuadroRiepilogativo skips this step.
			modello.impostaCostanti(true, false);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
			new ScelteRPF(diagnosticaDocumento,contenuto).liquida();
			// Reassigning the parameter only changes the local reference and leaves the caller's
			// map untouched, so the updated values must be read from the returned diagnostics.
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Runs the formal check, preliquidation and liquidation of the single section named by quadro,
	 * for example "RN", without the record B checks or the choices section.
	 */
	public DiagnosticaDocumento controllaQuadro(Map<String, String> documentoMap, String quadro) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
			ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false);
			controllaQuadroContabile(quadro, modello, contenuto, diagnosticaDocumento);
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Fetches the model-wide control table for the model type and year, and checks format and
	 * preliquidates only the fields of the given section. It then has the model build a
	 * Liquidatore for that section over a new ContenutoDocumento wrapping the record B and
	 * declaration that initModello took from contenuto.
	 */
	private void controllaQuadroContabile(String quadro, ModelloRPF19 modello, ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento) throws FileNotFoundException, IOException {
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(),
				modello.getDichiarazione());
		Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento,doc,quadro);
		newmodello.liquida();
	}

	/**
	 * Shared body of the six public frontispiece checks. infoModello must hold TIPOMODELLO,
	 * because isAggiuntivo calls equals on the value. Unlike most public methods, it lets
	 * DocException, FileNotFoundException and IOException out without wrapping them.
	 */
	private DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap, Map<String, String> infoModello) throws DocException, FileNotFoundException, IOException {
		ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
		diagnosticaDocumento.setInf(new InfRedditi(anno));
		ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
		modello.impostaCostanti(true, false);
		controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
		// For supplementary forms the choice fields and the excluded sections are reset before the
		// frontispiece is liquidated, so FrontespizioRPF works on the reduced declaration.
		if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
			preliquidaAggiuntivo(contenuto);
		}
		controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
		FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
		frontespizio.liquida();
		// RV is removed after liquidation for supplementary forms, so whatever RV content exists
		// at this point, including anything the liquidators wrote, is left out of the returned
		// map.
		if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
			contenuto.dich.eliminaQuadro("RV");
		}
		documentoMap = new DocManager().getMapFromContenuto(contenuto);
		diagnosticaDocumento.setDocumentoMap(documentoMap);
		return diagnosticaDocumento;
	}

	/**
	 * Full check of the declaration: record B formal check, choices, corrective or integrative
	 * handling, then the summary liquidation, all on one shared content. infoModello must carry
	 * TIPOMODELLO.
	 */
	public DiagnosticaDocumento controllaDocumento(Map<String, String> documentoMap, Map<String, String> infoModello)
			throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
			// This first model only has its constants set before the formal check and is then
			// dropped.
			initModello(contenuto, diagnosticaDocumento).impostaCostanti(true, false);
			controlloFormaleFrontespizio(contenuto, diagnosticaDocumento);
			new ScelteRPF(diagnosticaDocumento, contenuto).liquida();
			controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
			// A second model is bound to contenuto after the choices and corrective steps, so
			// liquidaRiepilogo works on the record B and declaration that contenuto holds at this
			// point.
			ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false);
			modello.liquidaRiepilogo();
			if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
				contenuto.dich.eliminaQuadro("RV");
			}
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Binds a new ModelloRPF19 to the record B and declaration of contenuto. The trimmed declarant
	 * code is also used as the supplier code, with supplier type 1, and the model's diagnostics
	 * point at d. It writes currentSystem 0 and currentContext 1 into d's InfRedditi, so a caller
	 * must attach one with setInf first, as every caller here does.
	 */
	protected ModelloRPF19 initModello(ContenutoDocumento contenuto, Trace d) {
		ModelloRPF19 modello = new ModelloRPF19();
		String codFisc = contenuto.getCfDichiarante().trim();
		modello.setcodFiscDichiarante(codFisc);
		modello.setTipoFornitore(1);
		modello.setCodFiscFornitore(codFisc);
		RecordParser recordB = contenuto.getRecB();
		modello.setRecordB(recordB);
		modello.setDichiarazione(contenuto.getDich());
		d.getInf().currentSystem = 0;
		d.getInf().currentContext = 1;
		modello.setDiagnostici(d);
		return modello;
	}

	/**
	 * Checks format and preliquidates record B against the RPF/19 record B controls, limited to
	 * the three record codes listed below.
	 */
	private void controlloFormaleFrontespizio(ContenutoDocumento contenuto, DiagnosticaDocumento diagnosticaDocumento)
			throws FileNotFoundException, IOException {
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento,
				contenuto.getCfDichiarante().trim());
		Controlli controlliFrontespizio = BaseTelem.getInstance().getRecordBcontrolli("RPF", "19");
		String[] codiciRecB = { "XXB", "XXX", "XXY" };
		RecordParser recB = contenuto.getRecB();
		controlloFormale.verificaFormato(recB, codiciRecB, controlliFrontespizio);
		controlloFormale.preliquida(recB, codiciRecB, controlliFrontespizio);
	}

	/**
	 * Shared body of the corrective and integrative Irpef checks (section RN) and of all summary
	 * checks (section RX). Only the chosen section gets the formal check. Corrective or
	 * integrative handling follows, then the liquidator built with an empty section code, and
	 * ScelteRPF runs last, after that liquidation.
	 */
	private DiagnosticaDocumento controllaQuadroRiepilogativo(Map<String, String> documentoMap, String quadro,
			Map<String, String> infoModello) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
			ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
			modello.impostaCostanti(true, false);
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento,
					contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro(quadro);
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			controlloFormale.preliquida(campiQuadro, controlliModello);
			ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());
			controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
			Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, "");
			newmodello.liquida();
			new ScelteRPF(diagnosticaDocumento,contenuto).liquida();
			if (isAggiuntivo(infoModello.get("TIPOMODELLO"))) {
				doc.dich.eliminaQuadro("RV");
			}
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	
	/**
	 * Prepares the summary through liquidaRXPrepara(false) alone, with no formal check and no
	 * impostaCostanti call, then returns the rebuilt map.
	 */
	public DiagnosticaDocumento preparaQuadroRiepilogativo(Map<String, String> documentoMap, String quadro) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
			ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
			modello.liquidaRXPrepara(false);
			documentoMap = new DocManager().getMapFromContenuto(contenuto);
			diagnosticaDocumento.setDocumentoMap(documentoMap);
			return diagnosticaDocumento;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}

	/**
	 * Liquidates the frontispiece, the choices and the base RPF liquidator in that order, then
	 * checks format and preliquidates sections RN and RV. Finally it runs controllaQuadroContabile
	 * on RN, which checks RN once more and liquidates it. Within this class only the public
	 * controllaIrpef(Map) reaches it, with TIPOMODELLO "RPF".
	 */
	private DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap, Map<String, String> infoModello)
			throws FileNotFoundException, IOException, DocException {
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
		diagnosticaDocumento.setInf(new InfRedditi(anno));
		ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
		ModelloRPF19 modello = initModello(contenuto, diagnosticaDocumento);
		modello.impostaCostanti(true, false);
		controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
		FrontespizioRPF frontespizio = new FrontespizioRPF(diagnosticaDocumento, contenuto, "AN");
		frontespizio.liquida();
		new ScelteRPF(diagnosticaDocumento,contenuto).liquida();
		Liquidatore base = new LiquidatoreRPFBase(diagnosticaDocumento, contenuto);
		base.liquida();
		Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);
		ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
		Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RN");
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		campiQuadro = contenuto.getDich().ricavaCampoDaQuadro("RV");
		controlloFormale.verificaFormato(campiQuadro, controlliModello);
		controlloFormale.preliquida(campiQuadro, controlliModello);
		controllaQuadroContabile("RN", modello, contenuto, diagnosticaDocumento);
		documentoMap = new DocManager().getMapFromContenuto(contenuto);
		diagnosticaDocumento.setDocumentoMap(documentoMap);
		return diagnosticaDocumento;
	}

	/**
	 * Parses the map as a "73019" document and converts it with Transformer730toRPF. No
	 * diagnostics are built, and exceptions raised during conversion are not wrapped here.
	 */
	public Map<String, String> converti730ToRPF(Map<String, String> documentoMap, Map<String, String> infoModello)
			throws DocException {
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73019");
		ContenutoDocumento contenutoUnico = new Transformer730toRPF().converti730ToRPF(contenuto730, infoModello);
		return new DocManager().getMapFromContenuto(contenutoUnico);
	}
	
	public Map<String, String> converti730Integrativo2ToRPF(Map<String, String> documentoMap, Map<String, String> infoModello)
    		throws DocException {
		//Conversione integrativo 730 in Irpef
		ContenutoDocumento contenuto730 = new DocManager().getContenutoFromMap(documentoMap, "73019");
		// Same conversion as converti730ToRPF; the eleven field removals below are the only
		// difference.
		ContenutoDocumento contenutoUnico = new Transformer730toRPF().converti730ToRPF(contenuto730, infoModello);
		//Elimina i campi dei righi RN 042, RV 006, RV 014, RV 017, LC 001, RM 014 e 026
		contenutoUnico.dich.eliminaQuadroRigaColonna("RN","042","001");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RN","042","003");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RV","006","001");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RV","006","003");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RV","014","001");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RV","014","003");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RV","017","007");
		contenutoUnico.dich.eliminaQuadroRigaColonna("LC","001","010");
		contenutoUnico.dich.eliminaQuadroRigaColonna("LC","001","011");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RM","014","002");
		contenutoUnico.dich.eliminaQuadroRigaColonna("RM","026","002");

    	return new DocManager().getMapFromContenuto(contenutoUnico);
	}

	
	
	/**
	 * Round-trips the map through a ContenutoDocumento, so the result holds the keys and values as
	 * DocManager re-serializes them; no field is edited here.
	 */
	public Map<String, String>  convertiRPFToRPFCorrettivoIntegrativo(Map<String, String> documentoMap) throws DocException {
		ContenutoDocumento contenutoUnico = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
		return new DocManager().getMapFromContenuto(contenutoUnico);
	}
	
	/**
	 * Builds the fixed-width telematic file from the normalized map with the four record types,
	 * supplier type WEB01, the given supplier code and the version string. A file built for import
	 * gets supply code "UPF19" and is returned whatever its return code. Otherwise a return code
	 * above 8 raises DocTelemException carrying the diagnostics and the file text decoded as
	 * UTF-8: rc 8 still returns the bytes, rc 9 throws.
	 */
	public byte[] creaMessaggioTelematico(Map<String, String> documentoMap, String cfFornitore, boolean isFileDaImportare) throws Exception {
		documentoMap = Util.normalizeMap(documentoMap);
		FileTelematicoRedditi ft = new FileTelematicoRedditi(documentoMap, "RPF", "19", TIPI_RECORD, TIPO_FORNITORE_WEB, cfFornitore, getVersionDate());
		if(isFileDaImportare)
			ft.setCodiceFornitura(CODICE_PRECOMPILATA + "19");
		DocumentoTelematico docTelematico = ft.preparaFileTelematico();
		ByteArrayOutputStream out = docTelematico.getFileTelematico();
		DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
		diagnosticaDocumento.setInf(new InfRedditi(anno));
		if (docTelematico.getRc() > 8 && !isFileDaImportare) { 
			ArrayList<IDiagnostico> dgnList = diagnosticaDocumento.getDgnList();
			List<DgnControllo> list = new ArrayList<>();
			for(Iterator<IDiagnostico> iterator= dgnList.iterator(); iterator.hasNext();){
				// Each entry is cast to DgnControllo, so an entry of any other IDiagnostico type
				// raises ClassCastException here.
				DgnControllo dgnControllo = (DgnControllo) iterator.next();
				list.add(dgnControllo);
			}
			throw new DocTelemException(DocErrorCode.DOC_EXCEPTION, list, new String(out.toByteArray(), "UTF-8"));
		}
		return out.toByteArray();
	}
	
	/**
	 * Also feeds getVersionDate, so changing it changes the string passed to FileTelematicoRedditi
	 * for every telematic file.
	 */
	public String getVersion() {
		return "1.1.2";
	}
	
	private String getVersionDate() {
		// Each dot becomes 0 and a 0 is put in front: "1.1.2" gives "0" + "10102" = "010102". The
		// length follows the digits, so "1.10.2" would give the seven characters "0110102".
		String version = "0" + getVersion().replaceAll("\\.", "0");
		return version + getDate();
	}

	private String getDate() {
		return "05092019";
	}

	/**
	 * Returns null when riempiDichiarazione rejects the bytes. That covers no leading 'A' record,
	 * a second 'A', any record after 'Z', a data record whose code differs from the last 'B', or
	 * counts that disagree with the 'Z' totals.
	 */
	public Map<String, String> creaDocumentoUnicoMap(byte[] out) throws Exception{
		ContenutoDocumento documento = riempiDichiarazione(new ByteArrayInputStream(out));
		if(documento != null)
			return new DocManager().getMapFromContenuto(documento);
		else
			return null;
	}

	/**
	 * Reads the stream in chunks of 1900 bytes, one record per chunk, and dispatches on the first
	 * character. The loop ends at the first read returning any other count, including -1 at end of
	 * stream. The counts are then checked, some numeric fields are rewritten and the content is
	 * returned. Every rejection returns null instead of throwing.
	 */
	private ContenutoDocumento riempiDichiarazione(ByteArrayInputStream out) throws IOException {
		boolean fl_A = false, fl_Z = false;
		int ctrRecB = 0;
		int ctrRecBZ = 0;
		int i = 0;
		int j = 0;
		String CF = "";
		int[] ctrRecord = new int[nRecVar];
		int[] ctrRecordZ = new int[nRecVar];
		byte[] rigabyte = new byte[1900];
		String rigastring;
		i = out.read(rigabyte);
		// new String(byte[]) decodes with the platform default charset.
		rigastring = new String(rigabyte);
		ModelloRPF19 m = new ModelloRPF19();
		m.setDichiarazione(new Dichiarazione());
		m.setNomeDGN("");
		InfRedditi inf = new InfRedditi(anno);
		inf.currentSystem = 6;
		m.getDiagnostici().setInf(inf);
		m.riempiControlli();
		// Only this first chunk is inspected here; the loop then processes the same chunk as its
		// first record, which sets fl_A.
		if (rigastring.charAt(0) != 'A')
			return null;
		for (;;) {
			if (i != 1900) {
				// The 'B' and data record counts must match those of the 'Z' record. Without a 'Z'
				// record the expected totals stay at zero, so the file passes only if it also had no
				// 'B' records and no counted data records.
				if (ctrRecB != ctrRecBZ) {
					return null;
				}
				for (int k = 0; k < nRecVar; k++) {
					if (ctrRecord[k] != ctrRecordZ[k]) {
						return null;
					}
				}
				out.close();
				out = null;
				Dichiarazione dich = m.getDichiarazione();
				// normalizza i valori numerici riscrivendoli senza zeri iniziali
				String quadro = "RB";
				// Keys are section, three-character row, three-character column and
				// eight-character module, as in "RB" "003" "002" "00000002". Each existing RB row
				// from 001 to 009 has column 002 parsed and written back, so "000012" becomes
				// "12". A blank or non-numeric value makes parseInt throw NumberFormatException
				// out of this method.
				for (int mod = 1; mod <= dich.maxModuliDaQuadro(quadro); mod++) {
					String modulo = Util.formNum(8, mod);
					for (int r = 1; r <= 9; r++) {
						String riga = Util.formNum(3, r);
						if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
							int valoreCampo = Integer.parseInt(dich
									.prendiValoreCampo(quadro + riga + "002"
											+ modulo));
							dich
									.scriviValoreCampo(quadro + riga + "002"
											+ modulo, valoreCampo + "");
						}
					}
				}
				// FA rows 001 to 006 get the same rewrite on both columns 005 and 006.
				quadro = "FA";
				for (int mod = 1; mod <= dich.maxModuliDaQuadro(quadro); mod++) {
					String modulo = Util.formNum(8, mod);
					for (int r = 1; r <= 6; r++) {
						String riga = Util.formNum(3, r);
						if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
							int valoreCampo = Integer.parseInt(dich
									.prendiValoreCampo(quadro + riga + "005"
											+ modulo));
							dich.scriviValoreCampo(quadro + riga
									+ "005" + modulo, valoreCampo
									+ "");
							valoreCampo = Integer.parseInt(dich
									.prendiValoreCampo(quadro + riga
											+ "006" + modulo));
							dich.scriviValoreCampo(quadro + riga
									+ "006" + modulo, valoreCampo
									+ "");
						}
					}
				}
				// RP rows 061 to 064 get the rewrite on column 005.
				quadro = "RP";
				for (int mod = 1; mod <= dich
						.maxModuliDaQuadro(quadro); mod++) {
					String modulo = Util.formNum(8, mod);
					for (int r = 61; r <= 64; r++) {
						String riga = Util.formNum(3, r);
						if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
							int valoreCampo = Integer.parseInt(dich
									.prendiValoreCampo(quadro + riga + "005"
											+ modulo));
							dich
									.scriviValoreCampo(quadro + riga + "005"
											+ modulo, valoreCampo + "");
						}
					}
				}
				// RW rows 001 to 005 get the rewrite on column 003.
				quadro = "RW";
				for (int mod = 1; mod <= dich
						.maxModuliDaQuadro(quadro); mod++) {
					String modulo = Util.formNum(8, mod);
					for (int r = 1; r <= 5; r++) {
						String riga = Util.formNum(3, r);
						if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
							int valoreCampo = Integer.parseInt(dich
									.prendiValoreCampo(quadro + riga + "003"
											+ modulo));
							dich
									.scriviValoreCampo(quadro + riga + "003"
											+ modulo, valoreCampo + "");
						}
					}
				}
				quadro = "RV";
				// Unlike the loops above, this single field of module 1 is rewritten without an
				// existence check.
				int valoreCampo = Integer.parseInt(dich.prendiValoreCampo(quadro
						+ "004" + "001" + "00000001"));
				dich.scriviValoreCampo(quadro + "004" + "001" + "00000001",
						valoreCampo + "");
				return new ContenutoDocumento(m.getRecordB(), m.getDichiarazione());
			}
			// Reaching a full chunk after 'Z' has been seen rejects the file.
			if (fl_Z) {
				return null;
			}
			switch (rigastring.charAt(0)) {
			case 'A':
				// A second 'A' record rejects the file.
				if (fl_A) {
					return null;
				}
				fl_A = true;
				m.setRecordA(new RecordParser(rigastring));
				m.riempiRecordA();
				break;
			case 'B':
				// Each 'B' replaces the model's record B and sets CF to characters 1 to 16, which
				// every following data record must repeat.
				ctrRecB++;
				CF = rigastring.substring(1, 17).trim();
				RecordParser recB = new RecordParser(rigastring);
				m.setRecordB(recB);
				m.riempiRecordB();
				break;
			case 'Z':
				fl_Z = true;
				// Characters 15 to 23 hold the expected number of 'B' records. From 24 on,
				// nine-character totals follow in TIPI_RECORD order: 24–32 for 'C', 33–41 for 'P',
				// 42–50 for 'Q' and 51–59 for 'R'.
				ctrRecBZ = Integer.parseInt(rigastring.substring(15, 24));
				int z = 24;
				while (z < 1900 && j < nRecVar) {
					ctrRecordZ[j] = Integer.parseInt(rigastring.substring(z,
							z + 9));
					j++;
					z += 9;
				}
				break;
			default:
				// Any other record type is loaded into the declaration, but only C, P, Q and R are
				// counted, so other letters pass without a count. A data record before any 'B' is
				// compared with the empty CF, so it is accepted only if its code field is blank.
				char tipoRec = rigastring.charAt(0);
				m.riempiDichiarazione(rigastring, 89);
				for (int k = 0; k < nRecVar; k++) {
					if (TIPI_RECORD[k] == tipoRec) {
						ctrRecord[k]++;
						break;
					}
				}
				if (!rigastring.substring(1, 17).trim().equals(CF)) {
					return null;
				}
				break;
			}
			// The buffer is reused, so after a short final read its tail still holds bytes of the
			// previous record; that chunk is never parsed, because the count differs from 1900.
			i = out.read(rigabyte);
			rigastring = null;
			rigastring = new String(rigabyte);
		}
	}
	
	/**
	 * Builds an Italian summary sentence from amounts already present in the map, read from module
	 * 00000001 fields with contenuto.L; no liquidation is run.
	 */
	public String esitoLiquidaDocumento(Map<String, String> documentoMap, String tipoDocumento) throws DocException {
		try {
			DiagnosticaDocumento diagnosticaDocumento = new DiagnosticaDocumento(anno);
			diagnosticaDocumento.setInf(new InfRedditi(anno));
			ContenutoDocumento contenuto = new DocManager().getContenutoFromMap(documentoMap, "RPF19");
			// calcolo del totale crediti, debiti e acconti
			long crediti = 0, debiti = 0, acconti = 0;
			// Credits add columns 004 and 005 of RX rows 001 to 038 and 051 to 058. Debts add
			// column 001 of rows 001 to 038 except row 012, whose column 001 is summed with the
			// advances below.
			for (int indriga = 1; indriga <= 38; indriga++) {
				String riga = Util.formNum(3, indriga);
				crediti += contenuto.L("RX" + riga + "004" + "00000001") 
						+ contenuto.L("RX" + riga + "005" + "00000001");
				if (indriga != 12) {
					debiti += contenuto.L("RX" + riga + "001" + "00000001");
				}
			}
			for (int indriga = 51; indriga <= 58; indriga++) {
				String riga = Util.formNum(3, indriga);
				crediti += contenuto.L("RX" + riga + "004" + "00000001") 
						+ contenuto.L("RX" + riga + "005" + "00000001");
			}
			// Advances are the sum of six fixed fields from LC, RN, RV and RX.
			acconti = contenuto.L("LC" + "002" + "001" + "00000001") 
					+ contenuto.L("LC" + "002" + "002" + "00000001")
					+ contenuto.L("RN" + "062" + "001" + "00000001")
					+ contenuto.L("RN" + "062" + "002" + "00000001")
					+ contenuto.L("RV" + "017" + "008" + "00000001")
					+ contenuto.L("RX" + "012" + "001" + "00000001"); 

			diagnosticaDocumento.setDocumentoMap(documentoMap);
			String messaggio = "Dalla dichiarazione emerge";
			// Only totals above zero are reported. With credits and debts but no advances the text
			// reads "… credito … euro e un debito … euro". With advances as well, a comma replaces
			// that " e", and " e" goes before the advance instead.
			if (crediti > 0) {
				messaggio += " un credito totale di " + formattaImporto(crediti) + " euro";
			}
			if (debiti > 0) {
				if (crediti > 0) {
					if (acconti > 0) {
						messaggio += ",";
					} else {
						messaggio += " e";
					}
				}
				messaggio += " un debito totale di " + formattaImporto(debiti) + " euro";
			}
			if (acconti > 0) {
				if (crediti > 0 || debiti > 0) {
					messaggio += " e";
				} 
				messaggio += " un acconto totale di " + formattaImporto(acconti) + " euro";
			}
			// No positive total leaves the opening text unchanged, which selects the fallback
			// sentence.
			if (messaggio.equals("Dalla dichiarazione emerge")) {
				messaggio = "Dalla dichiarazione non emergono crediti e debiti";
			}
			return messaggio;
		} catch (DocException de) {
			throw de;
		} catch (Exception e) {
			throw new DocException(e, DocErrorCode.DOC_EXCEPTION);
		}
	}
	
	/**
	 * Formats the three totals of esitoLiquidaDocumento, each a long, for the sentence.
	 */
	private String formattaImporto(long importo) {
		return Util.aggiungiMigliaia(Util.arrotondaDecimaliCOBOL(Util.format(importo), 2));
	}
	
	/**
	 * The six frontispiece entry points differ only in TIPOMODELLO: RPF, RPFA, RPFAC, RPFAI, RPFC
	 * and RPFI, tested by isAggiuntivo, isCorrettivo and isIntegrativo.
	 */
	public DiagnosticaDocumento controllaFrontespizio(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaFrontespizioAggiuntivo(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFA");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaFrontespizioAggiuntivoCorrettivo(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAC");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaFrontespizioAggiuntivoIntegrativo(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAI");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaFrontespizioCorrettivo(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaFrontespizioIntegrativo(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaFrontespizio(documentoMap, infoModello);
	}
	
	/**
	 * A null code throws NullPointerException, so every path that reaches this method must set
	 * TIPOMODELLO.
	 */
	boolean isAggiuntivo(String tipoModello) {
		if ( (tipoModello.equals("RPFA") 
				|| tipoModello.equals("RPFAC")
				|| tipoModello.equals("RPFAI")) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * RPFAC counts as both supplementary and corrective, so it gets both treatments.
	 */
	boolean isCorrettivo(String tipoModello) {
		if ((tipoModello.equals("RPFC") || tipoModello.equals("RPFAC"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * RPFAI counts as both supplementary and integrative.
	 */
	boolean isIntegrativo(String tipoModello) {
		if ((tipoModello.equals("RPFI") || tipoModello.equals("RPFAI"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Prepares a supplementary form. Fields in scelte8 are set to "0" with B84 at "1", and fields
	 * in scelte5 and scelte2 are blanked with B100 and B105 at "1". The listed sections and RM
	 * fields are removed, then each RM module loses its rows 003 to 007 whose column 001 holds B,
	 * C, E or G.
	 */
	private void preliquidaAggiuntivo(ContenutoDocumento doc) {
		for (int s = 0; s < CostantiWeb.scelte8.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte8[s], "0");
		}
		doc.inserisciCampo("B84", "1");
		for (int s = 0; s < CostantiWeb.scelte5.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte5[s], "");
		}
		doc.inserisciCampo("B100", "1");
		for (int s = 0; s < CostantiWeb.scelte2.length; s++) {
			doc.inserisciCampo(CostantiWeb.scelte2[s], "");
		}
		doc.inserisciCampo("B105", "1");
		for (int s = 0; s < CostantiWeb.blackListQuadriAggiuntivo.length; s++) {
			doc.dich.eliminaQuadro(CostantiWeb.blackListQuadriAggiuntivo[s]);
		}
		for (int s = 0; s < CostantiWeb.blackListCampiRMAggiuntivo.length; s++) {
			doc.dich.eliminaQuadroRigaColonna(CostantiWeb.blackListCampiRMAggiuntivo[s]);
		}
		for (int m = 1; m <= doc.getMaxModulo("RM"); m++) {
			String modulo = Util.formNum(8, m);
			for (int r = 3; r <= 7; r++) {
				String riga = Util.formNum(3, r);
				if (doc.S("RM" + riga + "001" + modulo).equals("B") 
						|| doc.S("RM" + riga + "001" + modulo).equals("C") 
						|| doc.S("RM" + riga + "001" + modulo).equals("E") 
						|| doc.S("RM" + riga + "001" + modulo).equals("G")) {
					doc.dich.eliminaQuadroModuloRiga("RM", modulo, riga);
				}
			}
		}
	}
	
	/**
	 * The plain Irpef check runs the full controllaIrpef sequence, while the corrective and
	 * integrative variants below go through controllaQuadroRiepilogativo on RN.
	 */
	public DiagnosticaDocumento controllaIrpef(Map<String, String> documentoMap)
			throws DocException, PrecomException, FileNotFoundException, IOException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaIrpef(documentoMap, infoModello);
	}
	
	public DiagnosticaDocumento controllaIrpefCorrettivo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
	}
	
	public DiagnosticaDocumento controllaIrpefIntegrativo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaQuadroRiepilogativo(documentoMap, "RN", infoModello);
	}
	
	/**
	 * The summary checks on RX below cover every form code; for the supplementary codes, RV is
	 * also dropped.
	 */
	public DiagnosticaDocumento controllaRiepilogo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPF");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	public DiagnosticaDocumento controllaRiepilogoAggiuntivo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFA");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	public DiagnosticaDocumento controllaRiepilogoAggiuntivoCorrettivo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAC");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	public DiagnosticaDocumento controllaRiepilogoAggiuntivoIntegrativo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFAI");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	public DiagnosticaDocumento controllaRiepilogoCorrettivo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFC");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	public DiagnosticaDocumento controllaRiepilogoIntegrativo(Map<String, String> documentoMap)
			throws DocException, PrecomException {
		Map<String, String> infoModello = new HashMap<String, String>();
		infoModello.put("TIPOMODELLO", "RPFI");
		return controllaQuadroRiepilogativo(documentoMap, "RX", infoModello);
	}
	
	/**
	 * For integrative forms B21 is forced to "0" before CorrettivoIntegrativo is built, so its
	 * liquidation sees that value. The liquidator then runs for every form code, including plain
	 * RPF, where both flags are false.
	 */
	private void controllaCorrettivoIntegrativo(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto, String quadroDaLiquidare, Map<String, String> infoModello) {
		if (isIntegrativo(infoModello.get("TIPOMODELLO"))) {
			contenuto.inserisciCampo("B21", "0");
		}
		CorrettivoIntegrativo frontespizio = new CorrettivoIntegrativo(diagnosticaDocumento, contenuto, quadroDaLiquidare, isCorrettivo(infoModello.get("TIPOMODELLO")), isIntegrativo(infoModello.get("TIPOMODELLO")));
		frontespizio.liquida();
	}

}
