/*
 * Computes the gross tax of one row through DatiImpostaLorda, writes it to the row's column in
 * module 1, and checks the declared amount against it at CONFERMA level. The first constructor
 * targets column 1 and passes decadenzaDetrazioneStartup. The second takes the column as a
 * parameter and passes 0 in its place.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ImpostaLorda extends Riga {
	DatiImpostaLorda il;
	private int colonna=1;
	boolean is730=true;

	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga, double totaleTerreni, double totaleFabbricati,double totaleFabbricatiCedolare, double redditoComplessivo, double deduzioneAbitazione,double redditoImponibile, double sportiviTitoloImposta_ACE,double pensione,int giorni_pensione,long decadenzaDetrazioneStartup){
		super(d,doc,quadro,riga);
		
		il=new DatiImpostaLorda(totaleTerreni,totaleFabbricati,totaleFabbricatiCedolare,redditoComplessivo,deduzioneAbitazione,redditoImponibile,sportiviTitoloImposta_ACE,pensione,giorni_pensione,decadenzaDetrazioneStartup);
		// is730 is cleared only by this constructor.
		is730=false;
	}
	
	public ImpostaLorda(Trace d, ContenutoDocumento doc, String quadro, int riga,int colonna, double totaleTerreni, double totaleFabbricati,double totaleFabbricatiCedolare, double redditoComplessivo, double deduzioneAbitazione,double redditoImponibile, double sportiviTitoloImposta_ACE,double pensione,int giorni_pensione){
		super(d,doc,quadro,riga);

		il=new DatiImpostaLorda(totaleTerreni,totaleFabbricati,totaleFabbricatiCedolare,redditoComplessivo,deduzioneAbitazione,redditoImponibile,sportiviTitoloImposta_ACE,pensione,giorni_pensione,0);
		this.colonna=colonna;
	}

	@Override
	protected void liquidaComponente(){
		double imposta=il.determinazioneImposta();
		// The field code is quadro, three-digit row, three-digit column and module 1: quadro RN,
		// row 5 and column 1 give RN00500100000001.
		inserisciCampo(quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+"00000001",imposta);

		controllaMoltiplicazione(quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+"00000001", imposta, d.getInf().CONFERMA);
	}
}
