/*
 * Read-only queries on the highest error level and on which quadri RE, RF, RG exist.
 */
package it.zallavo.entrate.sco.modRedditi2020;

public interface ColloquioIsa {
	
	public int getMaxLivelloErrore();
	public boolean esisteQuadroRE();
	public boolean esisteQuadroRF();
	public boolean esisteQuadroRG();
	public boolean esisteQuadroREeCodAtt_821909_o_829991();
}
