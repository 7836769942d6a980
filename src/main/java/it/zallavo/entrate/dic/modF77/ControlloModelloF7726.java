package it.zallavo.entrate.dic.modF77;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.compilazione.v5.DiagnosticaDocumento;
import it.zallavo.entrate.dic.controllo2026.ControlloModello2026;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;

public class ControlloModelloF7726 extends ControlloModello2026 {
	public ControlloModelloF7726(String mod, String anno) {
		super(mod,anno);
	}

	
	@Override
	protected ModelloLiquidazione getModello() {
		return new ModelloF7726();
	}
	
	/**
	 * Facciamo partire i controlli sulla dichiarazione
	 */
	@Override
	protected void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto){
		// getModello() builds a new model on each call, so only this instance is wired to the
		// diagnostics and content.
		ModelloF7726 m = (ModelloF7726)getModello();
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
