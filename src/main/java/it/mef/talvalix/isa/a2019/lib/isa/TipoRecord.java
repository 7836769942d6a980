/*
 * Maps the one-letter record codes P, Q and R to enum constants, and back from a letter by
 * scanning every constant with equals.
 */
package it.mef.talvalix.isa.a2019.lib.isa;

public enum TipoRecord {
	TIPO_RECORD_P("P"),
	TIPO_RECORD_Q("Q"),
	TIPO_RECORD_R("R");
	private String tipoRecord;
	TipoRecord(String tipoRecord) {
		this.tipoRecord = tipoRecord;
	}
	public String getTipoRecord() {
		return tipoRecord;
	}
	
	public static TipoRecord getTipoRecord(String letteraRecord) {
		for (TipoRecord tipoRecord : TipoRecord.values()) {
			if (tipoRecord.getTipoRecord().equals(letteraRecord)) {
				return tipoRecord;
			}
		}
		// A null or unknown letter ends here; the message appends the letter with no separator.
		throw new IllegalArgumentException("Tipo record non gestito"+letteraRecord);
	}
}
