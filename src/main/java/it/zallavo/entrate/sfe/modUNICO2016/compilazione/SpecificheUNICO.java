package it.zallavo.entrate.sfe.modUNICO2016.compilazione;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.compilazione.v4.Specifiche;
import it.zallavo.entrate.dic.documento.v4.Campo;

import java.util.Vector;

public class SpecificheUNICO extends Specifiche {

	Vector<Object> data;

	public SpecificheUNICO(String TIPO_MODELLO, String ANNO, char[] TIPI_RECORD) {
		super(TIPO_MODELLO, ANNO, TIPI_RECORD);
	}

	/** Restituisce il tipo di modello al quale appartiene il tipo record specificato
	 * dipendente dal modello UNICO
	 * @param recType
	 * @return il tipo di modello, oppure null se il tipo record non e' gestito
	 */
	public String getModelloFor(char recType) {
		if (recType == 'C' || recType == 'L')
			return TIPO_MODELLO;
		else if (recType == 'D')
			return "IVA";
		else return null;
	}

	/** estrae le informazioni per la record di chiusura che riguardano il numero di record
	 * 	per la parte allegati, ovvero il numero di record dei tipi ad essa assegnati
	 * @param iniziRiga
	 * @return valoreZ
	 */
	@Override
	protected String[] getValoreZ(int[] iniziRiga) {
		String[] valoreZ = super.getValoreZ(iniziRiga);
		// Without data set, the closing record keeps the parent's values unchanged.
		if (data != null) {
			long[] recZ_ctr = new long[CostantiSdS.TIPI_RECORD_ALLEGATI.length];
			for (int i =0; i < CostantiSdS.TIPI_RECORD_ALLEGATI.length; i++)
				recZ_ctr[i] = 0;
			// Entry i of data must be the buffer for RECORD_ALLEGATI[i]; several entries may share
			// one type index and add up.
			for (int i =0; i < CostantiSdS.RECORD_ALLEGATI.length; i++) {
				int index = CostantiSdS.getIndecesForTipoRecord(CostantiSdS.RECORD_ALLEGATI[i]);
				// Each attachment record is 1900 characters, so the buffer length divided by 1900
				// gives how many records it holds; a 3800-character buffer adds 2 to its type's
				// counter.
				recZ_ctr[index] += ((StringBuffer)data.elementAt(i)).length() / 1900;
			}
			for (int i = 0; i < CostantiSdS.TIPI_RECORD_ALLEGATI.length; i++)
				valoreZ[4+TIPI_RECORD.length-CostantiSdS.TIPI_RECORD_ALLEGATI.length + i] = Util.format(recZ_ctr[i]);
			return valoreZ;
		} else return valoreZ;
	}

	/** dato un campo restituisce il tipo di record corrispondente a seconda
	 * 	del tipo di documento
	 * @param campo
	 * @return tipoRecord
	 */
	protected char tipoRecordDaCampo(Campo campo) {
		String quadro = campo.getQuadro();
		char tipoRec = 'C'; // tipo record principale
		// Only the RU frame maps to L and frames starting with V map to D; all others stay C.
		if (quadro.equals("RU"))
			tipoRec = 'L';
		else if (quadro.startsWith("V"))
			tipoRec = 'D';
		return tipoRec;
	}

	public void setData(Vector<Object> data) {
		this.data = data;
	}

}
