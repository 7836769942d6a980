/*
 * Builds a Chiave from one fixed-width record, storing each ComponentePosizionaleRecord's slice
 * under its identificativo.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records;

import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;

import java.util.List;

public class ChiaveRecord extends Chiave {
	public ChiaveRecord(List<ComponentePosizionaleRecord> listaComponentiChiave, String record) {
		super();
		
		for (ComponentePosizionaleRecord componente : listaComponentiChiave) {
			String codiceChiave = componente.getIdentificativo();
			int inizio = componente.getInizio();
			int fine = componente.getFine();
			
			// Start is inclusive and end exclusive: inizio 2 and fine 5 on "ABCDEFG" give "CDE". A
			// record shorter than fine throws StringIndexOutOfBoundsException.
			String valore = record.substring(inizio, fine);
			
			addValore(codiceChiave, valore);
		}
	}
}
