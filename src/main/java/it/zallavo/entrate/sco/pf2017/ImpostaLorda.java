/*
 * Computes the gross tax for one row of a quadro and writes it into that row's field, with a
 * confirmation-level check on the same field code. Each constructor packs the incomes and
 * deductions into a DatiImpostaLorda. The first constructor passes decadenzaDetrazioneStartup and
 * keeps the column at 1, while the second takes the column from the caller and passes 0L for that
 * amount.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ImpostaLorda extends Riga {
	
	/**
	 * Holds the constructor inputs; liquidaComponente gets the tax from its determinazioneImposta.
	 */
	DatiImpostaLorda il;
	/**
	 * Selects the column part of the field code, e.g. row 5 and column 1 give
	 * quadro+"005"+"001"+"00000001".
	 */
	private int colonna = 1;
	boolean is730 = true;

	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga,
			double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare,
			double redditoComplessivo, double deduzioneAbitazione, double redditoImponibile,
			double sportiviTitoloImposta_ACE, double pensione, int giorni_pensione,
			long decadenzaDetrazioneStartup) {
		
		super( d, doc, quadro, riga );
		il = new DatiImpostaLorda(totaleTerreni, totaleFabbricati, totaleFabbricatiCedolare,
				redditoComplessivo, deduzioneAbitazione, redditoImponibile, sportiviTitoloImposta_ACE,
				pensione, giorni_pensione, decadenzaDetrazioneStartup);
		// This constructor leaves colonna at its default of 1 and clears is730.
		is730 = false;
	}
	
	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga, int colonna,
			double totaleTerreni, double totaleFabbricati, double totaleFabbricatiCedolare,
			double redditoComplessivo, double deduzioneAbitazione, double redditoImponibile,
			double sportiviTitoloImposta_ACE, double pensione, int giorni_pensione) {
		
		super( d, doc, quadro, riga );
		il = new DatiImpostaLorda(totaleTerreni, totaleFabbricati, totaleFabbricatiCedolare,
				redditoComplessivo, deduzioneAbitazione, redditoImponibile, sportiviTitoloImposta_ACE,
				pensione, giorni_pensione, 0L);
		this.colonna = colonna;
	}

	@Override
	protected void liquidaComponente() {
		
		// The tax is computed once, so the inserted value and the checked value are always the
		// same number.
		double imposta = il.determinazioneImposta();
		
		// The field code is quadro plus a three-digit row, a three-digit column and module
		// "00000001"; a mismatch only asks for confirmation.
		inserisciCampo(quadro+Util.formNum(3, nRiga)+Util.formNum(3, colonna)+"00000001", imposta);
		controllaMoltiplicazione(quadro+Util.formNum(3, nRiga)+Util.formNum(3, colonna)+"00000001",
				imposta, d.getInf().CONFERMA);

	}

}
