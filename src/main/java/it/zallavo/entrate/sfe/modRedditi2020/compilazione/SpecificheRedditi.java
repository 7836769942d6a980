package it.zallavo.entrate.sfe.modRedditi2020.compilazione;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;

import java.util.Vector;

/**
 * Implementa la gestione delle specifiche del mod. Redditi.
 */
public class SpecificheRedditi extends Specifiche {
	
	/**
	 * Data.
	 */
	Vector<Object> data;
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.Specifiche#Specifiche(java.lang.String, java.lang.String, char[])
	 * @param TIPO_MODELLO
	 * @param ANNO
	 * @param TIPI_RECORD
	 */
	public SpecificheRedditi(final String TIPO_MODELLO, final String ANNO, final char[] TIPI_RECORD) {
		super(TIPO_MODELLO, ANNO, TIPI_RECORD);
	}
	
	/**
	 * @see it.zallavo.entrate.sfe.compilazione.v3.Specifiche#getValoreZ(int[])
	 * @param iniziRiga
	 * @return String[]
	 */
	@Override
	protected String[] getValoreZ(final int[] iniziRiga) {
		
		final String[] valoreZ = super.getValoreZ(iniziRiga);

		if(data != null){
			
			final long[] recZ_ctr = new long[CostantiISA.TIPI_RECORD_ALLEGATI.length];
			for(int i=0; i<CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				recZ_ctr[i] = 0;
			}
						
			for(int i=0; i<CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				final int index = CostantiISA.getIndecesForTipoRecord(CostantiISA.TIPI_RECORD_ALLEGATI[i]);
				// Every 1900 characters count as one record, so a buffer of 3800 characters adds 2
				// to the counter.
				recZ_ctr[index] += ((StringBuffer)data.elementAt(i)).length()/1900;
			}
				
			//Inserimento dei contatori dei record allegati {PQR}
			for(int i=0; i<CostantiISA.TIPI_RECORD_ALLEGATI.length; i++) {
				// The P, Q and R counters go in the last three variable-record slots, after the
				// four fixed Z fields; with 10 record types they fill positions 11, 12 and 13.
				valoreZ[4+(TIPI_RECORD.length-CostantiISA.TIPI_RECORD_ALLEGATI.length)+i] = Util.format(recZ_ctr[i]);
			}
		}
		return valoreZ;
	}
	
	/**
	 * @param data the data to set
	 */
	public void setData(final Vector<Object> data) {
		this.data = data;
	}	
}
