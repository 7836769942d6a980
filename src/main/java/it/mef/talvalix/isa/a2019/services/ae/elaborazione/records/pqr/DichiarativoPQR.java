package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;

import java.util.List;

public class DichiarativoPQR implements Dichiarativo {

	/**
	 * The records list is returned as it is, not copied, so changes made by callers reach this
	 * object.
	 */
	private List<String> mListaRecord;

	private ChiaveRecord mChiave;

	public DichiarativoPQR(Tupla tupla) {
		mChiave = tupla.getChiaveRecord();
		mListaRecord = tupla.getRecords();
	}

	public List<String> getListaRecord() {
		return mListaRecord;
	}

	@Override
	public String getCFDichiarante() {
		// All key values come from the tuple key and not from the records. CHICFDIC is the
		// declarant's tax code.
		String cfDich = mChiave.getValore(CodiceCampo.CHICFDIC.name());
		return cfDich;
	}

	@Override
	public String getCodiceAttivita() {
		String codiceAttivita = mChiave.getValore(CodiceCampo.Y0100101.name());
		return codiceAttivita;
	}

	@Override
	public String getAnnoModello() {
		String annoModello = mChiave.getValore(CodiceCampo.CHIANNOM.name());
		return annoModello;
	}

	@Override
	public String getModelloDichiarazione() {
		String modelloDichiarazione = mChiave.getValore(CodiceCampo.CHIMODIC.name());
		return modelloDichiarazione;
	}

	@Override
	public String getModello() {
		// This is the model code (CHICOMOD), not the declaration model returned by
		// getModelloDichiarazione (CHIMODIC).
		String codiceModello = mChiave.getValore(CodiceCampo.CHICOMOD.name());
		return codiceModello;
	}

}
