/*
 * Runs a yearly model's liquidation as a model check. The subclass supplies the model through
 * getModello. The model is given the diagnostics, an Information built from its presentation year,
 * record B and the declaration, and then runs its steps. Any exception from those steps is logged
 * and rethrown as IllegalStateException, keeping the cause.
 */
package it.zallavo.entrate.dic.controllo2025;

import it.zallavo.entrate.controllo.Controllo;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.compilazione.v4.DiagnosticaDocumento;
import it.zallavo.entrate.dic.controllo.ControlloModello;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

public abstract class ControlloModello2025  extends ControlloModello implements Controllo{
	public ControlloModello2025(String mod, String anno){
		super(mod, anno);
	}
	@Override
	protected void startControlli(DiagnosticaDocumento diagnosticaDocumento, ContenutoDocumento contenuto) {
		// getModello is called once per run. Every setter and step below acts on that one
		// instance.
		ModelloLiquidazione m=getModello();
		// The Information is attached before the model receives the diagnostics, so the steps see
		// it from the start.
		diagnosticaDocumento.setInf(new Information(m.getAnnoPresentazione()));
		m.setDiagnostici(diagnosticaDocumento);
		m.setRecordB(contenuto.getRecB()); 
		m.setDichiarazione(contenuto.getDich());
		// The steps run in this fixed order, each after the one before. The first exception skips
		// the remaining steps and reaches the caller.
		try {
			m.controllaFissaBfx();
			m.preliquidaFissaB();
			m.preliquida();
			m.liquidaDicFx(diagnosticaDocumento);
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore Liquidazione:"+e.getMessage());
			// The wrapping turns checked exceptions into an unchecked one, which startControlli
			// may throw without declaring it.
			throw new IllegalStateException("Errore Liquidazione: "+e.getMessage(),e);
		}
		diagnosticaDocumento=(DiagnosticaDocumento) m.getDiagnostici();
		
	}
	abstract protected ModelloLiquidazione getModello();
}
