package it.zallavo.entrate.sco.modIVA;

/**
 * The IVA part of a 2015 UNICO declaration. The 2015 programs run on the 2016 driver, whose IVA
 * model is a {@link ModelloIVA16}; this class differs only in its year, which (from the class
 * name) selects the IVA15 control table.
 */
public class ModelloIVA15 extends ModelloIVA16 {

	public ModelloIVA15(String tipo_modello_unico) {
		super(tipo_modello_unico);
	}

	public ModelloIVA15() {
		// Null means the IVA declaration stands alone, outside UNICO.
		this(null);
	}
}
