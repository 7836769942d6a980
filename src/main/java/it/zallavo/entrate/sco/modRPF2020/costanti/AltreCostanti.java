/*
 * Two public static boolean switches, the first set true and the second false.
 */
package it.zallavo.entrate.sco.modRPF2020.costanti;

public final class AltreCostanti {
	public static boolean integrale = true;
	public static boolean isa = false;
}
