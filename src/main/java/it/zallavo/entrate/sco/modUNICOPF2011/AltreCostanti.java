/*
 * Shared static settings: a fixed ten-entry rate table and switches, studi and parametri among
 * them, read at runtime.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

public final class AltreCostanti 
{	
	final static public float[] aliquote = {45,45,45,45,43,43,43,43,43,43};
	public static boolean integrale = true;
	public static boolean studi=false;
	public static boolean parametri=false;
	public static boolean web;
	
}
