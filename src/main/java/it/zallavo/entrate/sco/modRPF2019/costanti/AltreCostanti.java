/*
 * Two process-wide mutable static flags: integrale starts true, isa false.
 */
package it.zallavo.entrate.sco.modRPF2019.costanti;

public final class AltreCostanti
{
	public static boolean integrale = true;
	public static boolean isa = false;
}
