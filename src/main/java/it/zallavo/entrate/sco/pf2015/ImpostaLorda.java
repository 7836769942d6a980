/*
 * Computes the gross tax for one row through a DatiImpostaLorda built from the income totals given
 * to the constructor. The result goes into the field formed by quadro, row and column, and
 * controllaMoltiplicazione then checks that field at CONFERMA level.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2015.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class ImpostaLorda extends Riga {
	
	DatiImpostaLorda il;
	private int colonna = 0;
	/**
	 * True by default and set false only by the constructor without a column; it is not read
	 * within this class.
	 */
	boolean is730 = true;

	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga, float totaleTerreni,float totaleFabbricati,
			float totaleFabbricatiCedolare,float redditoComplessivo,float deduzioneAbitazione,float redditoImponibile,float sportiviTitoloImposta_ACE,float pensione,int giorni_pensione) {
		// Delegates with column 1, and is730 becomes false once delegation has returned.
		this(d,doc,quadro,riga,1,totaleTerreni,totaleFabbricati,totaleFabbricatiCedolare,redditoComplessivo,deduzioneAbitazione,redditoImponibile,sportiviTitoloImposta_ACE,pensione,giorni_pensione);
		is730 = false;
	}

	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga, int colonna, float totaleTerreni,float totaleFabbricati,
			float totaleFabbricatiCedolare,float redditoComplessivo,float deduzioneAbitazione,float redditoImponibile,float sportiviTitoloImposta_ACE,float pensione,int giorni_pensione) {
		super(d, doc, quadro, riga);
		this.il = new DatiImpostaLorda( totaleTerreni, totaleFabbricati,
				 totaleFabbricatiCedolare, redditoComplessivo, deduzioneAbitazione,
				 redditoImponibile, sportiviTitoloImposta_ACE,pensione,giorni_pensione);
		// Unlike the other rows in this package, the column is kept as an int and formatted with
		// Util.formNum(3, …) at use.
		this.colonna = colonna;
	}

	@Override
	protected void liquidaComponente() {
		// The same code string is built twice, once for inserisciCampo and once for the check, so
		// both calls must keep identical parts.
		float imposta = il.determinazioneImposta();
		// campo composto da quadro, riga e colonna
		inserisciCampo(quadro+Util.formNum(3,nRiga)+ Util.formNum(3,colonna) +"00000001", imposta);
		controllaMoltiplicazione(quadro+Util.formNum(3,nRiga)+ Util.formNum(3,colonna) +"00000001", imposta,d.getInf().CONFERMA);
	}
}
