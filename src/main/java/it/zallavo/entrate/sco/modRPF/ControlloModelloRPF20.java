package it.zallavo.entrate.sco.modRPF;

import it.zallavo.entrate.dam.bdf.controllo.ControlloModello;
import it.zallavo.entrate.sco.common.v3.BaseTelem;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.CorrettivoIntegrativo;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.ScelteRPF;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.resources.v4.Controlli;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.compilazione.v4.ControlloFormale;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ControlloModelloRPF20 extends ControlloModello {

	public ControlloModelloRPF20(String mod, String anno) {
		super(mod, anno);
	}

	/**
	 * Esegue i controlli formali e di coerenza sul contenuto del documento.
	 */
	@Override
	protected void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto) {
		Map<String, String> infoModello = new HashMap<String, String>(); 
		infoModello.put("TIPOMODELLO", "RPF");
		
		try {
			/**
			 * Si riempie record B.
			 */
			ModelloRPF20 modello = initModello(contenuto, diagnosticaDocumento);
			
			/**
			 * Inizializzazione delle informazioni comuni a tutte le fasi
			 */
			diagnosticaDocumento.setInf(new InfRedditi(modello.getAnnoPresentazione()));
			diagnosticaDocumento.getInf().currentSystem = 0;
			diagnosticaDocumento.getInf().currentContext = 1;
			// The diagnostics context is set to 1 first, so impostaCostanti takes its assistance
			// branch and all three severity levels become 16.
			modello.impostaCostanti(true, false);
			
			/**
			 * In base al tipo modello e all'anno
			 * si ottiene l'insieme dei controlli formali
			 * da eseguire
			 */
			Controlli controlliModello = BaseTelem.getInstance().getControlli(modello.TIPO_MODELLO, modello.ANNO);

			/**
			 * Vengono svolti i controlli formali
			 */
			ControlloFormale controlloFormale = new ControlloFormale(diagnosticaDocumento, contenuto.getCfDichiarante().trim());
			Vector<Campo> campiQuadro = contenuto.getDich().ricavaCampi();
			
			// The format check runs before preliquidation, so derived fields are computed only
			// after the raw values have been checked.
			controlloFormale.verificaFormato(campiQuadro, controlliModello);
			
			/**
			 * Preliquidazione dei campi del record B
			 * (quadri B, X, Y).
			 */
			controlloFormale.preliquida(contenuto.getRecB(), 
								        new String[] { "B", "X", "Y" },
										BaseTelem.getInstance().getRecordBcontrolli(modello.TIPO_MODELLO, modello.ANNO));
			// Preliquidazione dei campi dei quadri
			controlloFormale.preliquida(campiQuadro, controlliModello);
			
			/**
			 * Ora si e' finalmente pronti a creare un nuovo documento e a controllare la coerenza logica del modello
			 */
			ContenutoDocumento doc = new ContenutoDocumento(modello.getRecordB(), modello.getDichiarazione());

			// Integrative and corrective checks run on the original contenuto before the new
			// document is liquidated.
			controllaCorrettivoIntegrativo(diagnosticaDocumento, contenuto, "AN", infoModello);
			
			Liquidatore newmodello = modello.createModelloUnico(diagnosticaDocumento, doc, "");
			newmodello.liquida();
			
			// Controllo del Frontespizio scelte RPF
			new ScelteRPF(diagnosticaDocumento,  contenuto).liquida();
			

			
			
			// infoModello always holds "RPF", which none of the type checks match, so the
			// integrative, corrective and additional branches are not taken here.
			if (isAggiuntivo(infoModello.get("TIPOMODELLO")))
				doc.dich.eliminaQuadro("RV");

		} catch (Exception e) {
			// Any exception is only printed, so the controls stop partway and the diagnostics stay
			// as they were at that point.
			e.printStackTrace();
		}
	}

	private ModelloRPF20 initModello(ContenutoDocumento contenuto, Trace d) {
		ModelloRPF20 modello = new ModelloRPF20();
		
		String codFisc = contenuto.getCfDichiarante().trim();
		
		modello.setcodFiscDichiarante(codFisc);
		modello.setTipoFornitore(1);
		modello.setCodFiscFornitore(codFisc);
		RecordParser recordB = contenuto.getRecB();
		modello.setRecordB(recordB);
		modello.setDichiarazione(contenuto.getDich());
		modello.setDiagnostici(d);
	
		return modello;
	}
	
	private void controllaCorrettivoIntegrativo(DiagnosticaDocumento diagnosticaDocumento,  ContenutoDocumento contenuto, String quadroDaLiquidare, Map<String, String> infoModello) {
		if (isIntegrativo(infoModello.get("TIPOMODELLO"))) 
			contenuto.inserisciCampo("B21", "0");
		
		CorrettivoIntegrativo frontespizio = new CorrettivoIntegrativo(diagnosticaDocumento, contenuto, quadroDaLiquidare, isCorrettivo(infoModello.get("TIPOMODELLO")), isIntegrativo(infoModello.get("TIPOMODELLO")));
		frontespizio.liquida();
	}
	
	/*
	 * Metodo che restituisce true se la dichiarazione è integrativa.
	 */
	private boolean isIntegrativo(String tipoModello) {
		return tipoModello.equals("RPFI") || tipoModello.equals("RPFAI");
	}
	
	/**
	 * Metodo che restituisce true se il modello è di tipo correttivo.
	 */
	private boolean isCorrettivo(String tipoModello) {
		return tipoModello.equals("RPFC") || tipoModello.equals("RPFAC");
	}
	
	/**
	 * @return True se viene identificata una dichiarazione aggiuntiva.
	 */
	private boolean isAggiuntivo(String tipoModello) {
		return tipoModello.equals("RPFA") || tipoModello.equals("RPFAC") || tipoModello.equals("RPFAI");
	}



}
