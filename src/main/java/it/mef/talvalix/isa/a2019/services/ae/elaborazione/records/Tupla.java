/*
 * Pairs the ChiaveRecord taken from a tuple's first line with that tuple's raw lines, holding the
 * list passed in rather than a copy.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records;

import java.util.List;

public class Tupla {
	private ChiaveRecord chiaveRecord;
	private List<String> records;

	public Tupla(ChiaveRecord chiaveRecord, List<String> records) {
		super();
		this.chiaveRecord = chiaveRecord;
		this.records = records;
	}

	public ChiaveRecord getChiaveRecord() {
		return chiaveRecord;
	}

	public List<String> getRecords() {
		return records;
	}
}
