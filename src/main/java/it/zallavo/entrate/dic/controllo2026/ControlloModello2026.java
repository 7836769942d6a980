package it.zallavo.entrate.dic.controllo2026;

import it.zallavo.entrate.controllo.Controllo;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.controllo.v5.ControlloModello;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

/**
 * Runs the whole settlement of one return against the model chosen by the subclass.
 */
public abstract class ControlloModello2026 extends ControlloModello implements Controllo {

	public ControlloModello2026(String mod, String anno) {
		super(mod, anno);
	}
	
	@Override
	protected void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto) {
		// 1) recupero il modello da liquidare
		ModelloLiquidazione m = getModello();
		
		// 2) determina l'anno presentazione e setta l'istanza di informazioni
		diagnosticaDocumento.setInf(new Information(m.getAnnoPresentazione()));
		
		// 3) imposta il contenitore di diagnostici
		m.setDiagnostici(diagnosticaDocumento);
		
		// 4) imposta i dati della fixed part
		m.setRecordB(contenuto.getRecB());
		m.setDichiarazione(contenuto.getDich());
		// The order matters: fixed-part B is checked and pre-settled before the rest, and the full
		// settlement runs last.
		try {
			// 5) preliquida i dati della fixed part
			m.controllaFissaBfx();
			m.preliquidaFissaB();
			// 6) preliquida il resto della dichiarazione
			m.preliquida();
			// 7) liquida tutta la dichiarazione
			m.liquidaDicFx(diagnosticaDocumento);

		} catch (Exception e) {
			LiquidazioneLogger.error("Errore Liquidazione:" +e.getMessage());
			throw new IllegalStateException("Errore Liquidazione: " +e.getMessage(), e);
		}
		// This only reassigns the local parameter, so the caller's object is unchanged by it.
		diagnosticaDocumento = (DiagnosticaDocumento) m.getDiagnostici();
	}

	/*
	=================================================================================
	======================= METODI ASTRATTI SPECIFICI PER IL MODELLO
	=================================================================================
	*/
	protected abstract ModelloLiquidazione getModello();
}
