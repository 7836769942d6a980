/*
 * Mutable holder for ISA results handed back through ColloquioIsa: the highest error severity and
 * which accounting sections (RE, RF, RG, and RE with the two named activity codes) the return
 * contains. Setters fill it and the interface methods read it. It checks nothing.
 */
package zallavo.IDTE.isa2019.telem.dich;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioIsa;

public class AreaColloquioIsa implements ColloquioIsa {

	/**
	 * Starts at zero. The setter replaces it without comparing, so callers must pass the maximum
	 * themselves.
	 */
	private int maxLivelloErrore = 0; // Massimo livello di gravità degli errori emessi

	private boolean esisteQuadroRE;
	private boolean esisteQuadroRF;
	private boolean esisteQuadroRG;
	private boolean esisteQuadroREeCodAtt_821909_o_829991;
	

	@Override
	public int getMaxLivelloErrore() {
		return maxLivelloErrore;
	}


	public void setMaxLivelloErrore(int maxLivelloErrore) {
		this.maxLivelloErrore = maxLivelloErrore;
	}


	public void setEsisteQuadroRE(boolean esiste)	{
		esisteQuadroRE = esiste;
	}
	@Override
	public boolean esisteQuadroRE()	{
		return esisteQuadroRE;
	}


	public void setEsisteQuadroRF(boolean esiste)	{
		esisteQuadroRF = esiste;
	}
	@Override
	public boolean esisteQuadroRF()	{
		return esisteQuadroRF;
	}


	public void setEsisteQuadroRG(boolean esiste)	{
		esisteQuadroRG = esiste;
	}
	@Override
	public boolean esisteQuadroRG()	{
		return esisteQuadroRG;
	}

	
	public void setEsisteQuadroREeCodAtt_821909_o_829991(boolean esisteQuadroREeCodAtt_821909_o_829991)	{
		this.esisteQuadroREeCodAtt_821909_o_829991 = esisteQuadroREeCodAtt_821909_o_829991;
	}
	@Override
	public boolean esisteQuadroREeCodAtt_821909_o_829991()	{
		return esisteQuadroREeCodAtt_821909_o_829991;
	}

}
