/*
 * Exposes one tuple of P, Q and R records as a Dichiarativo. The constructor keeps the tuple's key
 * and its raw record lines. Each getter reads one named component of that key through
 * ChiaveRecord.getValore, using the name of the CodiceCampo constant as the lookup string.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.Tupla;

import java.util.List;

public class DichiarativoPQR implements Dichiarativo {

	private List<String> mListaRecord;

	private ChiaveRecord mChiave;

	public DichiarativoPQR(Tupla tupla) {
		mChiave = tupla.getChiaveRecord();
		mListaRecord = tupla.getRecords();
	}

	/**
	 * Raw record lines in tuple order; MapperPQR hands each one to a sectioner according to its
	 * leading type prefix.
	 */
	public List<String> getListaRecord() {
		return mListaRecord;
	}

	@Override
	public String getCFDichiarante() {
		return mChiave.getValore(CodiceCampo.CHICFDIC.name());
	}

	@Override
	public String getCodiceAttivita() {
		return mChiave.getValore(CodiceCampo.Y0100101.name());
	}

	@Override
	public String getAnnoModello() {
		return mChiave.getValore(CodiceCampo.CHIANNOM.name());
	}

	@Override
	public String getModelloDichiarazione() {
		return mChiave.getValore(CodiceCampo.CHIMODIC.name());
	}

	@Override
	public String getModello() {
		return mChiave.getValore(CodiceCampo.CHICOMOD.name());
	}

}
