package it.zallavo.entrate.sco.modUNICO2016;

/**
 * Read-only view of the studies data, with the highest error level, the records and which of
 * sections RE, RF and RG exist.
 */
public interface ColloquioStudi
{

	/** 
	 * Vedi metodo getMaxLivelloErrore().
	 * @return int
	 */
	abstract public int getMaxLivelloErrore();

	/** 
	 * Vedi metodo getV_recordStudi().
	 * @return java.util.Vector
	 */
	abstract public java.util.Vector<String> getV_recordStudi();

	/** 
	 * Vedi metodo esisteQuadroRE().
	 * @return boolean
	 */
	abstract public boolean esisteQuadroRE();

	/** 
	 * Vedi metodo esisteQuadroRF().
	 * @return boolean
	 */
	abstract public boolean esisteQuadroRF();

	/** 
	 * Vedi metodo esisteQuadroRG().
	 * @return boolean
	 */
	abstract public boolean esisteQuadroRG();

}
