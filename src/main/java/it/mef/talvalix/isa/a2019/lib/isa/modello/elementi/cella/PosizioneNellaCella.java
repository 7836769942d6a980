/*
 * Fixed set of six placement constants an element may report within a cell.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella;

public enum PosizioneNellaCella {
	
	ALTO_SX,
	
	ALTO,
	
	ALTO_DX,
	
	SX,
	
	CENTRO,
	
	DX;

}
