/*
 * Groups the sectioners whose fields sit at fixed offsets; it adds nothing to SezionaRecordPQR.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

public abstract class SezionaRecordPosizionale extends SezionaRecordPQR {

	public SezionaRecordPosizionale(MapperPQR mapper) throws Exception {
		super(mapper);
	}

}
