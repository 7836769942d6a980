/*
 * Extends the base specification so that, once setData has supplied the exported buffers,
 * getValoreZ also writes record counts for the attached record types into the Z-record values.
 * Without data, the base values come back unchanged.
 */
package it.zallavo.entrate.sfe.modRedditi2019.compilazione;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;

import it.zallavo.entrate.sfe.modRedditi2020.compilazione.CostantiISA;

import java.util.Vector;

public class SpecificheRedditi extends Specifiche {

	// memorizzazione dati esportati
	Vector<Object> data;

	public SpecificheRedditi(String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD) {
		super(TIPO_MODELLO, ANNO, TIPI_RECORD);

	}

	@Override
	protected String[] getValoreZ(int[] iniziRiga) {
		String[] valoreZ = super.getValoreZ(iniziRiga);
		// popolamento conteggi record allegati
		if (data != null) {
			long[] recZ_ctr = new long[CostantiISA.TIPI_RECORD_ALLEGATI.length];
			// azzeramento conteggio record allegati
			for (int i = 0; i < CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				recZ_ctr[i] = 0;
			}
			for (int i = 0; i < CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				int index = CostantiISA.getIndecesForTipoRecord(CostantiISA.TIPI_RECORD_ALLEGATI[i]);
				// Integer division counts whole 1900-character blocks, so 5700 characters add 3
				// and 3899 add 2. Buffer i is added to the slot that the index lookup returns.
				recZ_ctr[index] += ((StringBuffer) data.elementAt(i)).length() / 1900;
			}
			for (int i = 0; i < CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				// Counts fill the last TIPI_RECORD_ALLEGATI.length slots of the range that starts
				// at 4 and is TIPI_RECORD.length long. With 10 record types and 3 attached ones,
				// they land at 11, 12 and 13.
				valoreZ[4 + TIPI_RECORD.length - CostantiISA.TIPI_RECORD_ALLEGATI.length + i] = Util.format(recZ_ctr[i]);
			}

			return valoreZ;
		}

		return valoreZ;
	}

	/**
	 * Must be called before getValoreZ for the counts to be written.
	 */
	public void setData(Vector<Object> data) {
		this.data = data;
	}

}
