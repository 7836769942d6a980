/*
 * Resolves, for a given Soggetto, the string identifier of a quadro.
 */
package it.zallavo.entrate.sfe.mod73021.controllo;

/**
 * Quadro dichiarazione
 * 
 *
 */
public interface QuadroDoc {

	String getValore(Soggetto soggetto);
}
