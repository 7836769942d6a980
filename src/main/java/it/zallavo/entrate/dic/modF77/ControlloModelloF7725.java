package it.zallavo.entrate.dic.modF77;

import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.controllo2025.ControlloModello2025;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

public class ControlloModelloF7725 extends ControlloModello2025 {
	public ControlloModelloF7725(String mod, String anno) {
		super(mod,anno);
	}

	
	@Override
	protected ModelloLiquidazione getModello() {
		return new ModelloF7725();
	}
	
	/**
	 * Facciamo partire i controlli sulla dichiarazione
	 */
	@Override
	protected void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto){
		// getModello() builds a new model on each call, so only this instance is wired to the
		// diagnostics and content.
		ModelloF7725 m = (ModelloF7725)getModello();
		diagnosticaDocumento.setInf(new Information(m.getAnnoPresentazione()));				
		m.setDiagnostici(diagnosticaDocumento);
		m.setRecordB(contenuto.getRecB());
		m.setDichiarazione(contenuto.getDich());				
		// The steps run in a fixed order: fixed B checks, formal checks per quadro,
		// pre-liquidation, then liquidation. The first exception skips the remaining steps and
		// reaches the caller.
		try {
			m.controllaFissaBfx();
			m.controlliFormaliAssistenza();
			m.preliquidaFissaB();
			m.preliquida();
			m.liquidaDicFx(diagnosticaDocumento);
		} catch (Exception e) {			
			LiquidazioneLogger.error("Errore Liquidazione:"+e.getMessage());
			throw new IllegalStateException("Errore Liquidazione: "+e.getMessage(),e);
		}
		diagnosticaDocumento = (DiagnosticaDocumento)m.getDiagnostici();
	}		
	

}
