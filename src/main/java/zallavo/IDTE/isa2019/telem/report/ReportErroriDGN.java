/*
 * Turns validation results into diagnostic record strings and updates shared state along the way.
 * A result may be upgraded to confirmed, and it may raise the maximum error level held in the
 * dialogue area. It may also increment the trace's error count before RecordDGN formats it.
 */
package zallavo.IDTE.isa2019.telem.report;

import zallavo.IDTE.isa2019.telem.decod.RecordDGN;
import zallavo.IDTE.isa2019.telem.dich.AreaColloquioIsa;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;
import it.mef.talvalix.isa.a2019.lib.validation.TipologiaGravitaValidationResult;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.lib.validation.report.Report;

import java.util.List;
import java.util.Vector;

public class ReportErroriDGN implements Report {

	private boolean mFlagConfermaErrori;
	
	/**
	 * Passed unchanged to RecordDGN.creaRecordDgn for every record.
	 */
	private int mSpazioDisponibileParams;
	
	private Trace mTrace;
	
	private ColloquioIsa mAreaColloquioIsa;
	
	public ReportErroriDGN(ColloquioIsa areaColloquioStudi, boolean flagConfermaErrori, int spazioDisponibileParams, Trace trace) {
		this.mAreaColloquioIsa=areaColloquioStudi;
		this.mFlagConfermaErrori=flagConfermaErrori;
		this.mSpazioDisponibileParams=spazioDisponibileParams;
		this.mTrace=trace;
	}

	@Override
	public List<String> creaReport(List<ValidationResult> listaValidationResult) {
		List<String> listaRecordDGN=new Vector<String>();
		for(ValidationResult validationResult:listaValidationResult) {
			// Results with ASSENTE gravity produce no record and change neither the maximum level
			// nor the error count.
			if (TipologiaGravitaValidationResult.ASSENTE.equals(validationResult.getTipologiaGravita()))
				continue;
			// The change is made on the caller's own result object, so the later steps and the
			// caller see SCARTO_CONFERMATO.
			if (this.mFlagConfermaErrori && (TipologiaGravitaValidationResult.SCARTO_CONFERMABILE.equals(validationResult.getTipologiaGravita()))) {
				validationResult.setTipologiaGravita(TipologiaGravitaValidationResult.SCARTO_CONFERMATO);
			}
			// Raising the level needs the dialogue area to be an AreaColloquioIsa instance, since
			// the setter is reached through a cast.
			if (validationResult.getTipologiaGravita().getGravita() > mAreaColloquioIsa.getMaxLivelloErrore()) {
				((AreaColloquioIsa)this.mAreaColloquioIsa).setMaxLivelloErrore(validationResult.getTipologiaGravita().getGravita());
			}
			// Counts confirmed discards and any result at least as severe as a confirmable
			// discard.
			if (validationResult.getTipologiaGravita().getGravita() ==TipologiaGravitaValidationResult.SCARTO_CONFERMATO.getGravita() || validationResult.getTipologiaGravita().getGravita() >= TipologiaGravitaValidationResult.SCARTO_CONFERMABILE.getGravita() ) {
				int numeroErroriRicevute=this.mTrace.getNumeroErroriRicevute();
				numeroErroriRicevute++;
				this.mTrace.setNumeroErroriRicevute(numeroErroriRicevute);
			}
			String recordDGN=RecordDGN.creaRecordDgn(validationResult,mTrace,this.mSpazioDisponibileParams);
			// A null from creaRecordDgn is dropped, so the output can be shorter than the input.
			if (recordDGN!=null) {
				listaRecordDGN.add(recordDGN);
			}
		}
		return listaRecordDGN;
	}

}
