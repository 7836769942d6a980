/*
 * Writes the diagnostic records of a validation run to the trace. When the service holds results,
 * they pass through ReportErroriDGN, and each resulting string is written in list order. With no
 * results, nothing is written and the trace and dialogue area stay untouched.
 */
package zallavo.IDTE.isa2019.telem.report;

import zallavo.IDTE.isa2019.telem.dich.AreaColloquioIsa;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.lib.validation.report.Report;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.util.List;

public class ScritturaTrace {


	public void scriviValidationResult(ValidationService validationService, AreaColloquioIsa areaColloquioIsa, boolean flagConfermaErrori, Trace trace) {
		if (validationService.presenzaValidationResult()) {
			List<ValidationResult> listaValidationResult=validationService.getListaValidationResult();
			
			
			// 60 is passed as the space available for parameters when each record is built.
			Report report=new ReportErroriDGN(areaColloquioIsa, flagConfermaErrori, 60, trace);
			
			List<String> listaRecordDgn=report.creaReport(listaValidationResult);
			
			for(String recordDGN:listaRecordDgn) {
				trace.scriviDiagnostici2(recordDGN);
			}
		}
	}


}
