/*
 * Reads a PQR record stream through SchedarioRecord, supplying the hooks that base class needs:
 * reading a line, the key components that identify a tuple, checking a tuple and wrapping it as a
 * DichiarativoPQR. Tuple checks run through TuplaValidation and are stored in this class's own
 * ValidationService, separate from the one in MapperPQR.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.SchedarioRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;
import it.mef.talvalix.isa.a2019.services.validation.Validabile;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;
import it.mef.talvalix.isa.a2019.services.validation.validators.records.TuplaValidation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SchedarioPQR extends SchedarioRecord implements Validabile {

	private ValidationService mValidationService;

	private TuplaValidation mTuplaValidation;

	private ChiaveIsaSvc mChiaveIsaSvc;

	public SchedarioPQR(InputStream fisRecordPQR) throws Exception {
		super(TipoRecord.TIPO_RECORD_P.getTipoRecord(), fisRecordPQR);
		mChiaveIsaSvc = new ChiaveIsaSvc();

		// il validatore dei records
		mValidationService = new ValidationService();
		// Must be built after mValidationService, since it records its results into that instance.
		mTuplaValidation = new TuplaValidation(mValidationService);
	}

	@Override
	protected String readLine(BufferedReader reader) throws IOException {
		return mReader.readLine();
	}

	@Override
	protected Dichiarativo creaDichiarativo(Tupla tupla) {
		return new DichiarativoPQR(tupla);
	}

	@Override
	protected List<ComponentePosizionaleRecord> getListaComponentiChiave() {
		// Key components come from a ChiaveIsaSvc, the same source SezionaRecordP uses to cut the
		// key fields out of P records.
		return mChiaveIsaSvc.getListaComponentePosizionaleRecord();	}

	@Override
	protected void verificaTupla(Tupla tupla) throws Exception {
		mTuplaValidation.valida(tupla.getChiaveRecord(), tupla.getRecords());
	}

	@Override
	public ValidationService getValidationService() {
		return mValidationService;
	}
}
