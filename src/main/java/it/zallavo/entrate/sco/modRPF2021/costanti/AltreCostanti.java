package it.zallavo.entrate.sco.modRPF2021.costanti;

/**
 * <pre>
 *     Classe di costanti
 * </pre>
 *
 */
public final class AltreCostanti
{
	/**
	 * Public, static and not final, so any caller can change it for every later reader in the same
	 * process.
	 */
	public static boolean integrale=true;
	
	/**
	 * Rappresenta se e' abilitata l'analisi ISA
	 */
	public static boolean isa=false;
}
