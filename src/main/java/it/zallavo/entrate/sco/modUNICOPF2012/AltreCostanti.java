/*
 * Holds a ten-entry rate table and static switches; studi, parametri and web are overwritten by
 * ModelloUNI12.impostaCostanti before each calculation.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

public final class AltreCostanti {

	
    static public final float [] aliquote = {
    	(float)45,
    	(float)45,
    	(float)45,
    	(float)43,
    	(float)43,
    	(float)43,
    	(float)43,
    	(float)43,
    	(float)43,
    	(float)43
    };  

	
	static public boolean integrale = true;
	
	static public boolean studi = false;
	static public boolean parametri = false;

	static public boolean web;
}
