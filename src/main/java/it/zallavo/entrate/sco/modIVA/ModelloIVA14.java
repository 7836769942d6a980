package it.zallavo.entrate.sco.modIVA;

/**
 * IVA model of 2014 on the dic.*.v4 framework, standing alone (MIVA14) or inside the UNICO 2014
 * supplies (MUNI14, MU5014: their D records). Written from its callers, after the structure of
 * ModelloIVA12 and ModelloIVA21, on the 2016 IVA part that the UNICO driver holds: the rules of the 2014 IVA quadri are in no file, so the model
 * holds none. Its fields get the format checks of the base model (preliquida, from the IVA14
 * control table), and liquida adds no check of its own.
 */
public class ModelloIVA14 extends ModelloIVA16 {

	/** Whether the IVA declaration is part of a UNICO model (UNI, U50, ...), not the IVA model on its own. */
	private boolean isUnificata;

	public ModelloIVA14(String tipo_modello_unico) {
		super(tipo_modello_unico);
		// Any non-null type, even an empty one, marks the declaration as unified.
		isUnificata = (tipo_modello_unico != null);
	}

	public ModelloIVA14() {
		this(null);
	}

	/**
	 * No 2014 IVA quadro rule stands in any file: nothing is added to what preliquida reported.
	 */
	public int liquida() {
		// The declarant's code is read from field 2 of record B. The method returns 0 whatever
		// preliquida recorded, unlike ModelloIVA16, which returns the collected code.
		codFiscDichiarante = BS(2);
		return 0;
	}

	/**
	 * The version of MIVA14.
	 */
	protected String getVersione() {
		return "1.1.0";
	}
}
