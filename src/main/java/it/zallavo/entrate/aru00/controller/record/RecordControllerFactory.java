/*
 * Chooses the validator for a record from its first character, the record-type code. The six
 * controllers are created once and shared by all callers.
 */
package it.zallavo.entrate.aru00.controller.record;

public class RecordControllerFactory {

	private static final Record0Controller record0Controller = new Record0Controller();
	private static final Record1Controller record1Controller = new Record1Controller();
	private static final Record2Controller record2Controller = new Record2Controller();
	private static final Record3Controller record3Controller = new Record3Controller();
	private static final Record4Controller record4Controller = new Record4Controller();
	private static final Record9Controller record9Controller = new Record9Controller();

	/**
	 * An empty buffer throws ArrayIndexOutOfBoundsException before the switch runs.
	 */
	public static final RecordController getController(char[] recordBuffer) {
		char tipoRecord = recordBuffer[0];

		switch (tipoRecord) {
		case '0':
			return record0Controller;
		case '1':
			return record1Controller;
		case '2':
			return record2Controller;
		case '3':
			return record3Controller;
		case '4':
			return record4Controller;
		case '9':
			return record9Controller;
		}

		// Callers receive null for any type other than 0 to 4 or 9.
		return null;
	}

}
