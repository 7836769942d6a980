package it.zallavo.entrate.sco.modIVA;

import it.zallavo.entrate.dic.liquidatori.v4.ModelloLiquidazione;

/**
 * The IVA part (D records) of a 2016 UNICO declaration, as the 2016 driver
 * (<code>modUNICO2016.MainUnico</code>) uses it: it takes the declaration's record B and
 * diagnostics, loads the IVA16 control table and checks each D field against it
 * (<code>riempiDichiarazione</code>, <code>preliquida</code>). The rules of the 2016 IVA quadri
 * are not in the project, so {@link #liquida()} adds none of its own.
 */
public class ModelloIVA16 extends ModelloLiquidazione {

	/** Which unified model holds this IVA part (U50, U60, U61...); null outside UNICO. */
	protected String tipo_modello_unico;

	public ModelloIVA16(String tipo_modello_unico) {
		super();
		this.tipo_modello_unico = tipo_modello_unico;
	}

	public ModelloIVA16() {
		this(null);
	}

	@Override
	public int liquida() {
		// Returns the return code already collected, so the outcome rests entirely on the checks
		// made by preliquida.
		return d.restituisciRC();
	}

	@Override
	protected String getVersione() {
		return "1.0.0";
	}
}
