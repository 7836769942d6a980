package it.zallavo.entrate.sco.modIVA;

/**
 * Liquidatore della dichiarazione IVA 2011: le regole dei quadri sono quelle di ModelloIVA12.
 * Il nome della classe da' al modello tipo e anno (IVA, 11): codice fornitura IVA11, tracciati e
 * tabelle IVA11_*, anno di presentazione 2011 (riferimento 2010).
 */
public class ModelloIVA11 extends ModelloIVA12 {

	/**
	 * @param tipo_modello_unico
	 *        tipo del modello unificato (UNI, U50 ...), <code>null</code> per il modello non unificato
	 */
	public ModelloIVA11( String tipo_modello_unico ) {
		super( tipo_modello_unico );
	}

	public ModelloIVA11() {
		// Null selects the IVA model on its own, outside a unified model.
		this( null );
	}
}
