package it.zallavo.entrate.sco.modIVA;

/**
 * Liquidatore della dichiarazione IVA 2013: le regole dei quadri sono quelle di ModelloIVA12.
 * Il nome della classe da' al modello tipo e anno (IVA, 13): codice fornitura IVA13, tracciati e
 * tabelle IVA13_*, anno di presentazione 2013 (riferimento 2012).
 */
public class ModelloIVA13 extends ModelloIVA12 {

	/**
	 * @param tipo_modello_unico
	 *        tipo del modello unificato (UNI, U50 ...), <code>null</code> per il modello non unificato
	 */
	public ModelloIVA13( String tipo_modello_unico ) {
		super( tipo_modello_unico );
	}

	public ModelloIVA13() {
		// Null selects the IVA model on its own, outside a unified model.
		this( null );
	}
}
