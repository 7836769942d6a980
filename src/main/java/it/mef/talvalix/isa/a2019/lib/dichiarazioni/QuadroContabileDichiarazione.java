/*
 * Lists the accounting declaration schedules RE, RF and RG.
 */
package it.mef.talvalix.isa.a2019.lib.dichiarazioni;

public enum QuadroContabileDichiarazione {

	QUADRO_RE,
	QUADRO_RF,
	QUADRO_RG

}
